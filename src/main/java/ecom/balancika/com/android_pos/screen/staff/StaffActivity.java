/*
 * Lets the user pick staff members from a paged, searchable list and returns the checked ones to
 * the caller. onCreate themes the done button and status bar from the saved colour, then asks the
 * presenter for page 1. The presenter reports back through onShowLoading, onHideLoading, onSuccess
 * and onError. Scrolling to the bottom requests the next page, a search from the keyboard restarts
 * at page 1 with the new filter, and Done packs the checked StaffItems into a Staff extra.
 */
package ecom.balancika.com.android_pos.screen.staff;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.staff.adapter.StaffAdapter;
import ecom.balancika.com.android_pos.screen.staff.entity.Staff;
import ecom.balancika.com.android_pos.screen.staff.entity.StaffItem;
import ecom.balancika.com.android_pos.screen.staff.entity.StaffResponse;
import ecom.balancika.com.android_pos.screen.staff.mvp.StaffContract;
import ecom.balancika.com.android_pos.screen.staff.mvp.StaffPresenterImp;
import ecom.balancika.com.android_pos.util.ConfigManager;

import java.util.ArrayList;
import java.util.List;

public class StaffActivity extends AppCompatActivity implements StaffContract.StaffView {

    @BindView(R.id.recyclerview_staff)
    RecyclerView recyclerView;

    @BindView(R.id.btn_done_staff)
    Button btn_done;

    @BindView(R.id.progress_staff)
    ProgressBar progressBar;

    @BindView(R.id.nestedScrollView_staff)
    NestedScrollView nestedScrollView;

    @BindView(R.id.search_staff)
    EditText search_staff;

    @BindView(R.id.txt_nostaff)
    TextView no_staff;

    @BindView(R.id.txt_cancel_staff)
    TextView txt_cancel;

    /**
     * Every page returned by onSuccess is appended to this list. A search clears it, and the
     * adapter is notified after each change so the list on screen stays current.
     */
    private ArrayList<StaffItem> staffArrayList = new ArrayList<>();

    private StaffAdapter staffAdapter;

    private GradientDrawable shape = new GradientDrawable();

    String color;

    /**
     * The page number is 1-based. It grows before each scroll request, is reset to 1 on a new
     * search, and is stepped back by onError.
     */
    int page = 1;

    int limit = 10;

    String filter = "";

    ConfigManager configManager;

    StaffContract.StaffPresenter staffPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff);
        ButterKnife.bind(this);

        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG",MODE_PRIVATE));
        color = configManager.getColorCode();
        shape.setCornerRadius(10);
        shape.setColor(Color.parseColor(color));
        btn_done.setBackground(shape);

        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG",MODE_PRIVATE));
        color = configManager.getColorCode();
        // Status bar uses a darker shade of the theme colour
        switch (color){
            case "#00BA32":
                getWindow().setStatusBarColor(Color.parseColor("#014d15"));
                break;
            case "#5A91CC":
                getWindow().setStatusBarColor(Color.parseColor("#3d628a"));
                break;
            case "#E70A09":
                getWindow().setStatusBarColor(Color.parseColor("#8B0000"));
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

        staffPresenter = new StaffPresenterImp(this);

        filter = search_staff.getText().toString();

        staffPresenter.getStaff(filter,limit,page);

        staffAdapter = new StaffAdapter(staffArrayList,this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(StaffActivity.this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(staffAdapter);

        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Load the next page once scrolled to the bottom
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())){
                        progressBar.setVisibility(View.VISIBLE);
                        page = page + 1;
                        staffPresenter.getStaff(filter,limit,page);
                    }
                }
            });
        }

        search_staff.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The old results are cleared and the adapter notified before the new request,
                    // so rows from the previous filter never mix with the new ones.
                    staffArrayList.clear();
                    staffAdapter.notifyDataSetChanged();
                    page = 1;
                    filter = search_staff.getText().toString();
                    staffPresenter.getStaff(filter,limit,page);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Staff staff = new Staff();
                List<StaffItem> staffItem = new ArrayList<>();
                for (StaffItem item : staffArrayList){
                    if(item.isCheck()) {
                        staffItem.add(item);
                    }
                }
                // The result and the "staff" extra are set only when at least one item is checked.
                // Otherwise the activity finishes without calling setResult, so the caller
                // receives RESULT_CANCELED.
                if(staffItem.size() != 0) {
                    staff.setEmpoyees(staffItem);

                    Intent intent = new Intent();
                    // putExtra with an object accepts only Serializable or Parcelable values, so
                    // Staff must be one of them.
                    intent.putExtra("staff", staff);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else
                    finish();
            }
        });
    }

    @Override
    public void onShowLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public <E> void onSuccess(E data) {
        // This cast requires every success delivered by the presenter to this view to carry a
        // StaffResponse.
        StaffResponse staffResponse = (StaffResponse) data;
        if(staffResponse.getData().getEmpoyees().size() != 0) {
            staffArrayList.addAll(staffResponse.getData().getEmpoyees());
            staffAdapter.notifyDataSetChanged();
        }
        // The empty-state label depends on the whole accumulated list, not on the latest page. An
        // empty later page keeps the earlier rows and hides the label.
        if((staffArrayList.size() == 0)){
            no_staff.setVisibility(View.VISIBLE);
            no_staff.setText(getResources().getText(R.string.no_staff));
        }
        else
            no_staff.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        progressBar.setVisibility(View.GONE);
        // Rolling back the failed page means the next bottom scroll requests it again. For
        // example, if page 3 fails, page drops to 2 and the next scroll asks for 3 once more.
        if (page > 1) {
            page--;
        }
        Toast.makeText(StaffActivity.this,message,Toast.LENGTH_SHORT).show();
    }
}
