/*
 * Hosts a two-tab screen in which one button shows a ProductFragment and the other an
 * OrderFragment in the same container. Both fragments are built from the OTLID intent extra.
 * isShowDineIn records which tab is active, so a fragment is replaced only when the tab actually
 * changes. As ChangeItemCallback it switches tabs when the fragments ask. As ItemCountCallBack it
 * asks ITEMCOUNT for a count while userManager reports busy as 1, and shows that count in tvCount.
 */
package ecom.balancika.com.android_pos.screen.product;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.ChangeItemCallback;
import ecom.balancika.com.android_pos.callback.ItemCountCallBack;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.ITEMCOUNT;
import ecom.balancika.com.android_pos.util.UserManager;

public class ProductActivity extends AppCompatActivity implements ChangeItemCallback, ItemCountCallBack {
    /**
     * Starts false so the upDateButton(true) call in onCreate treats the product tab as not yet
     * shown and creates its fragment.
     */
    private boolean isShowDineIn = false;

    Button btnProduct;
    Button btnOrderItem;
    FrameLayout container;
    TextView tvCount;
    private UserManager userManager;

    private FragmentManager fg;

    private ProductFragment productFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // Binding must come before upDateButton, because showProductFragment styles the bound
        // buttons.
        ButterKnife.bind(this);
        init();
        upDateButton(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count key depends on the mode. The OTLID extra is used when getDineIn equals "Dine
        // In" exactly; otherwise the getQUE value is used. This activity is passed as the
        // callback.
        if (userManager.getBusy() == 1) {
            ITEMCOUNT.getCount(userManager.getDineIn().equals("Dine In") ? getIntent().getStringExtra("OTLID") : userManager.getQUE(), this);
        }


    }

    /**
     * onResume and updateCount read userManager, so it must be set here during onCreate. It is
     * backed by the "USER" shared preferences.
     */
    private void init() {
        userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        fg = getSupportFragmentManager();
    }

    public void clickDineIn() {
        upDateButton(true);
    }

    public void clickTakeAway() {

        upDateButton(false);
    }


    public void upDateButton(boolean isDineIn) {
        if (isDineIn) {
            // show dine in layout
            showProductFragment();
        } else {
            // show take away layout
            showOrderFragment();
        }
    }

    public void showProductFragment() {
        // set dine in background & text color
        btnProduct.setBackground(Constant.getBGRadii(
                Constant.getBaseColor(this),
                new float[]{0f, 0f, 0f, 0f, 30f, 30f, 30f, 30f}));
        btnProduct.setTextColor(getResources().getColor(R.color.white));
        // set take away background & text color
        btnOrderItem.setBackground(Constant.getBGRadii("#FFFFFF", new float[]{0f, 0f, 0f, 0f, 30f, 30f, 30f, 30f}));
        btnOrderItem.setTextColor(getResources().getColor(R.color.label));
        // if current display take away layout
        if (!isShowDineIn) {
            // The instance is kept so that getItemChange can forward changes to it.
            productFragment = ProductFragment.newInstance(getIntent().getStringExtra("OTLID"), getIntent().getStringExtra("OTLNAME"));
            fg.beginTransaction().replace(R.id.container, productFragment).commit();

        }
        isShowDineIn = true;
    }

    public void showOrderFragment() {
        // set dine in background & text color
        btnProduct.setBackground(Constant.getBGRadii("#FFFFFF", new float[]{0f, 0f, 0f, 0f, 30f, 30f, 30f, 30f}));
        btnProduct.setTextColor(getResources().getColor(R.color.label));
        // set take away background & text color
        btnOrderItem.setBackground(Constant.getBGRadii(Constant.getBaseColor(this),
                new float[]{0f, 0f, 0f, 0f, 30f, 30f, 30f, 30f}));
        btnOrderItem.setTextColor(getResources().getColor(R.color.white));
        // if current display dine in layout
        if (isShowDineIn) {
            fg.beginTransaction().replace(R.id.container, OrderFragment.newInstance(getIntent().getStringExtra("OTLID"))).commit();

        }
        isShowDineIn = false;
    }

    @Override
    public void getItemChange(int line, double qty, String itemId, String itemName, String uomId) {
        // Switching to the product tab first makes sure productFragment is set before the change
        // is forwarded. If that tab was already showing, the existing fragment receives the
        // change.
        showProductFragment();
        productFragment.getItemChange(line, qty, itemId, itemName, uomId);
    }

    @Override
    public void updateCount() {
        // Uses the same busy check and key choice as onResume.
        if (userManager.getBusy() == 1) {
            ITEMCOUNT.getCount(userManager.getDineIn().equals("Dine In") ? getIntent().getStringExtra("OTLID") : userManager.getQUE(), this);
        }
    }

    @Override
    public void itemChangeFragment() {
        showOrderFragment();
    }

    @Override
    public void getItemCount(int count) {
        tvCount.setText(count + "");
    }
}
