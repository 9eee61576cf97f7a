/*
 * Shows a vertical list of form names and, when a name is tapped, swaps the matching DynamicForm
 * view into a container. onCreate builds three FormName entries with the first marked selected,
 * puts one DynamicForm per name into map, and shows the first. FormNameAdapter works on the
 * activity's own list: a tap marks only that row selected, calls menuSelected and redraws every
 * row so its colors follow the flag. The button logs the value of the form whose name equals
 * label, and menuSelected keeps label current.
 */
package ecom.balancika.com.android_pos.screen;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.DynamicForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicActivity extends AppCompatActivity {

    TextView tvLabel;
    RecyclerView rvFormName;
    LinearLayout viewContainer;
    Button btnClick;

    /**
     * Keys are form names and values are DynamicForm views; a repeated name would replace the
     * earlier view.
     */
    Map<String, View> map = new HashMap<>();
    List<FormName> listData = new ArrayList<>();
    /**
     * Name of the form currently shown; it starts as the first entry's name.
     */
    String label = "Name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        // Must run after setContentView, because the binder looks the views up in the content just
        // set.
        ButterKnife.bind(this);

        // Only the first entry starts selected, so its row is highlighted to match the default
        // view shown below.
        FormName nameForm = new FormName("Name", true);
        FormName genderForm = new FormName("Gender", false);
        FormName telForm = new FormName("Tel", false);
        listData.add(nameForm);
        listData.add(genderForm);
        listData.add(telForm);
        FormNameAdapter adapter = new FormNameAdapter(this, listData);
        rvFormName.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFormName.setAdapter(adapter);

        //set view to form name
        for (FormName form : listData) {
            // map must be filled before the default menuSelected call, since that call looks up
            // the view to show here.
            map.put(form.name, new DynamicForm(this, form.name));
        }

        //default view
        menuSelected(listData.get(0).getName());

        btnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get value from forms
                for (Map.Entry<String, View> entry : map.entrySet()) {
                    if (entry.getKey().equals(label)) {
                        // The cast holds because every value put into map is a DynamicForm.
                        Log.e("ooooooooooooooLa", ((DynamicForm) entry.getValue()).getValue());
                    }
                }
            }
        });
    }

    /**
     * label is updated even when no key matches; in that case the container keeps its old view.
     * The container is emptied first because a view can have only one parent, so showing the same
     * form again would otherwise attach it twice.
     */
    public void menuSelected(String name) {
        label = name;
        for (Map.Entry<String, View> entry : map.entrySet()) {
            if (entry.getKey().equals(name)) {
                viewContainer.removeAllViews();
                viewContainer.addView(entry.getValue());
            }
        }
    }

    /**
     * Inflates the label layout without a parent and keeps its TextView in tvLabel, so getValue
     * reads the text of the last view made here.
     */
    public View getView(String label) {
        View view = LayoutInflater.from(DynamicActivity.this).inflate(R.layout.cu_dynamic_layout, null);
        tvLabel = view.findViewById(R.id.label);
        tvLabel.setText(label);
        return view;
    }

    /**
     * tvLabel is null until getView has run.
     */
    public String getValue() {
        return tvLabel.getText().toString();
    }

    class FormName {
        String name;
        boolean isSelected;

        public FormName(String name, boolean isSelected) {
            this.name = name;
            this.isSelected = isSelected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * The list passed in is the activity's own, so the flags set here are the same ones onCreate
     * set. context must be a DynamicActivity because it is cast to one.
     */
    class FormNameAdapter extends RecyclerView.Adapter<FormNameAdapter.ViewHolder> {

        private Context context;
        private List<FormName> listData;
        DynamicActivity activity;

        public FormNameAdapter(Context context, List<FormName> listData) {
            this.context = context;
            this.listData = listData;
            this.activity = (DynamicActivity) context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
            // only for its layout params.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_report_main_category, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            holder.tvMainCategory.setText(listData.get(position).getName());

            // The listener keeps the position it was bound with. notifyDataSetChanged after each
            // tap rebinds every row, so listeners get current positions.
            holder.tvMainCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaves exactly one entry selected: the tapped one.
                    for (int i = 0; i < listData.size(); i++) {
                        if (i == position) {
                            listData.get(i).setSelected(true);
                        } else {
                            listData.get(i).setSelected(false);
                        }
                    }

                    menuSelected(listData.get(position).getName());
                    notifyDataSetChanged();
                }
            });

            // Both branches set colors because row views are reused. A selected row gets white
            // text on the base color, and other rows get black text on white.
            if (listData.get(position).isSelected) {
                holder.tvMainCategory.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvMainCategory.setBackgroundColor(Color.parseColor(Constant.getBaseColor(context)));
            } else {
                holder.tvMainCategory.setTextColor(Color.parseColor("#000000"));
                holder.tvMainCategory.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            holder.tvMainCategory.setGravity(Gravity.CENTER);


        }

        @Override
        public int getItemCount() {
            return listData.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvMainCategory;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
