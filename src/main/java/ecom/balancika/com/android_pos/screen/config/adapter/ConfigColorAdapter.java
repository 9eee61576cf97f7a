/*
 * Shows a list of ConfigColor entries as colored buttons in a RecyclerView and reports taps back
 * to the ConfigColorActivity that created it. Each row's button is filled with the entry's color
 * code. Its surrounding layout turns gray when the entry is checked and white otherwise. A tap
 * passes the row's position to the activity's getColorCode.
 */
package ecom.balancika.com.android_pos.screen.config.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.config.ConfigColorActivity;
import ecom.balancika.com.android_pos.screen.config.entity.ConfigColor;

import java.util.ArrayList;

public class ConfigColorAdapter extends RecyclerView.Adapter<ConfigColorAdapter.ConfigColorViewHolder> {

private ArrayList<ConfigColor>configColorArrayList;
private int position;


private ConfigColorActivity configColorActivity;
/**
 * The context must be a ConfigColorActivity because it is cast here and later receives the clicks;
 * any other context throws ClassCastException.
 */
public ConfigColorAdapter(ArrayList<ConfigColor> configColorArrayList, Context context) {
        this.configColorArrayList = configColorArrayList;
    configColorActivity = (ConfigColorActivity) context;
        }

class ConfigColorViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image_color)
    Button btn_color;

    @BindView(R.id.layout_btn)
    LinearLayout layout;

    ConfigColorViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields btn_color and layout from itemView, so they are set before
        // onBindViewHolder touches them.
        ButterKnife.bind(this, itemView);
    }
}

    @Override
    public ConfigColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View list_color = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_configcolor_item, parent, false);
        return new ConfigColorViewHolder(list_color);
    }

    @Override
    public void onBindViewHolder(ConfigColorViewHolder personViewHolder, int i) {
        // The position is copied into a final local so the click listener below can capture the
        // position this row was bound at.
        final int index = i;
        final ConfigColor configColor = configColorArrayList.get(index);
        // Color.parseColor accepts codes such as "#FF0000", which paints the button red; a code it
        // cannot parse throws IllegalArgumentException.
        personViewHolder.btn_color.setBackgroundColor(Color.parseColor(configColor.getCodeColor()));

        personViewHolder.btn_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                configColorActivity.getColorCode(index);
            }
        });

       // A checked entry gets a light gray (#C0C0C0) backdrop and any other entry gets white. Both
       // branches set a color, so a recycled row never keeps the previous row's backdrop.
       if(!configColorArrayList.get(index).isCheck()){
            personViewHolder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            personViewHolder.layout.setBackgroundColor(Color.parseColor("#C0C0C0"));
        }

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return configColorArrayList != null ? configColorArrayList.size() : 0;
    }
}
