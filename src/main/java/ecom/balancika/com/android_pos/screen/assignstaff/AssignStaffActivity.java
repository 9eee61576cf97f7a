/*
 * Lets the user build a list of staff for one entry and returns it to the caller. The add button
 * opens StaffActivity for a result; each returned selection is merged into the shared list mData,
 * deduplicated by employee id and shown through AssignStaffAdapter, whose delete buttons remove
 * rows from the same list. Done packs mData into a Staff and returns it with the caller's
 * position, and the button and status bar colours follow the theme colour from ConfigManager.
 */
package ecom.balancika.com.android_pos.screen.assignstaff;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.assignstaff.adapter.AssignStaffAdapter;
import ecom.balancika.com.android_pos.screen.staff.StaffActivity;
import ecom.balancika.com.android_pos.screen.staff.entity.Staff;
import ecom.balancika.com.android_pos.screen.staff.entity.StaffItem;
import ecom.balancika.com.android_pos.util.ConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AssignStaffActivity extends AppCompatActivity {

    @BindView(R.id.btAdd)
    Button button;

    @BindView(R.id.close_asiignstaff)
    Button close;

    @BindView(R.id.recyclerview_assignstaff)
    RecyclerView recyclerView;

    @BindView(R.id.staff_layout)
    LinearLayout linearLayout;

    private AssignStaffAdapter adapter;

    private GradientDrawable shape = new GradientDrawable();

    @BindView(R.id.btn_done_assignstaff)
    Button btn_done_assignStaff;

    /**
     * Shared with the adapter, so row deletions there change what done returns.
     */
    private ArrayList<StaffItem> mData = new ArrayList<>();

    /**
     * Holds the latest Staff returned by StaffActivity and is reused as the result object on done.
     */
    private Staff data = new Staff();

    /**
     * Must match the check in onActivityResult; results with other request codes are ignored
     * there.
     */
    int REQUEST_CODE = 1;

    ArrayList<StaffItem> item = new ArrayList<>();

    ConfigManager configManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_assign_staff);
        ButterKnife.bind(this);

        adapter = new AssignStaffAdapter(mData);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // ConfigManager reads the theme colour from this file.
        SharedPreferences sharedPreferences = getSharedPreferences("CONFIG", MODE_PRIVATE);
        configManager = ConfigManager.getInstance(sharedPreferences);

        String color_config = configManager.getColorCode();
        shape.setCornerRadius(10);
        // Color.parseColor throws IllegalArgumentException if the stored code is not a valid
        // colour string.
        shape.setColor(Color.parseColor(color_config));
        btn_done_assignStaff.setBackground(shape);

        // Only these six theme colours set a status bar colour; any other code leaves the window's
        // default.
        switch (color_config) {
            case "#E70A09":
                getWindow().setStatusBarColor(Color.parseColor("#8B0000"));
                break;
            case "#5A91CC":
                getWindow().setStatusBarColor(Color.parseColor("#3d628a"));
                break;
            case "#00BA32":
                getWindow().setStatusBarColor(Color.parseColor("#014d15"));
                break;
            case "#F59000":
                getWindow().setStatusBarColor(Color.parseColor("#b56b02"));
                break;
            case "#3C4752":
                getWindow().setStatusBarColor(Color.parseColor("#252c33"));
                break;
            case "#814015":
                getWindow().setStatusBarColor(Color.parseColor("#5c2502"));
                break;
        }

        btn_done_assignStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an empty list the screen closes without setResult, so the caller receives
                // RESULT_CANCELED and no extras.
                if (mData.size() != 0){
                    data.setEmpoyees(mData);
                    Intent intent = new Intent();
                    intent.putExtra("AMOUNT STAFF",data);
                    // Echoes the position the caller sent in, defaulting to 0, so the caller can
                    // tell which entry the staff belong to.
                    intent.putExtra("position",getIntent().getIntExtra("position",0));
                    setResult(RESULT_OK,intent);

                    finish();
                }else {
                    finish();
                }

            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AssignStaffActivity.this, StaffActivity.class);
                // If StaffActivity is already in this task, the activities above it are cleared
                // instead of another copy being started on top.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i,REQUEST_CODE);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignStaffActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // With no intent, this.data keeps the previous Staff, whose employees are merged again
            // below.
            if (data != null) {
                this.data = (Staff) data.getExtras().getSerializable("staff");
            }

            // item accumulates every pick across returns, so earlier selections survive later
            // ones; those removed from the list since are dropped first.
            item.retainAll(mData);
            for (StaffItem staffItem : this.data.getEmpoyees()) {
                item.add(staffItem);
            }
            // Drop duplicates by employee id
            Map<String, StaffItem> hash = new HashMap<String, StaffItem>();
            // Later entries overwrite earlier ones with the same id; for example, picks A, B and
            // then B, C give item A, B, B, C and three rows A, B, C, using the most recent B.
            for (StaffItem staffItem : item) {
                hash.put(staffItem.getEmpId(), staffItem);
            }
            mData.clear();
            // Row order follows HashMap iteration, not the order in which staff were picked.
            for (StaffItem staffItem : hash.values()) {
                mData.add(staffItem);
            }
            adapter.notifyDataSetChanged();
            // The empty-state layout is only hidden here; nothing on this screen shows it again.
            if (mData.size() != 0){
                linearLayout.setVisibility(View.GONE);
            }
        }

    }
}
