/*
 * Runs a camera barcode scanner that looks each scanned code up as a product and hands the result
 * to the sale screen. The scanner view calls handleResult with the decoded text. That method plays
 * a sound, passes the text with the current currency and price code to the presenter, and later
 * re-arms the scanner. The presenter answers through getItemByScan, which builds a one-unit order
 * line from the first matching item, shows it on screen and broadcasts it with TOKEN. The camera
 * runs only between onResume and onPause.
 */
package ecom.balancika.com.android_pos.screen.scan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Item;
import ecom.balancika.com.android_pos.screen.retail.fragment.mvp.RetailContract;
import ecom.balancika.com.android_pos.screen.retail.fragment.mvp.ScanBarCodePresenterImp;
import ecom.balancika.com.android_pos.screen.search.entity.SearchProductResponse;
import ecom.balancika.com.android_pos.util.CalculateData;
import ecom.balancika.com.android_pos.util.Constant;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import java.util.UUID;

public class ScanProductActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler, RetailContract.ScanBarCodeView {

    /** Marks this process's scan broadcasts; the sale screen takes a built line only with it. */
    public static final String TOKEN = UUID.randomUUID().toString();

    private ZXingScannerView mScannerView;
    private RetailContract.ScanBarCodePresenter presenter;

    @BindView(R.id.product_img)
    ImageView productImage;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.tvPrice)
    TextView productPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_product);
        // Binding must follow setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        presenter = new ScanBarCodePresenterImp(this);
        mScannerView = findViewById(R.id.ZXingScannerView);
    }

    @OnClick(R.id.btn_back)
    public void backScreen(){
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(com.google.zxing.Result result) {
        Log.e("oooooooooooooo", result.getText());
        MediaPlayer mp;
        // Each scan creates its own MediaPlayer, and the completion listener releases it so
        // players do not pile up across scans.
        mp = MediaPlayer.create(this, R.raw.sound);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
        presenter.getItemByScan(Constant.getCurrency(this), result.getText(), Constant.getPriceCode());
        // The scanner view delivers one result and then waits. Resuming the preview after 2000 ms
        // lets it read the next code, and a code held in front of the camera is looked up at most
        // about once every two seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mScannerView.resumeCameraPreview(ScanProductActivity.this);
            }
        }, 2000);
    }

    @Override
    public <E> void getItemByScan(E response) {
        SearchProductResponse productResponse = (SearchProductResponse) response;
        if (productResponse.getData() != null) {
            // Only the first returned item is used, even when several items match the code.
            Item item = productResponse.getData().getItems().get(0);
            // Totals for quantity 1.0 come from the item's price and its tax, VAT and discount
            // percentages, with 0.0 as the fifth argument; the derived amounts fill the line
            // below.
            CalculateData data = CalculateData.formulaData(item.getItemPrice(), 1.0, item.getDetailData().getTaxPer(), item.getDetailData().getVatPer(), 0.0, item.getDetailData().getDisPer());
            BaseOrderDetails b = new BaseOrderDetails();
            b.setItemId(item.getItemId());
            b.setItemImg(item.getStringImg());
            b.setItemName(item.getString_name());
            b.setPrice(item.getItemPrice());
            b.setUomId(item.getUomId());
            b.setSub(data.getSubTotal());
            b.setQty(1.0);
            b.setDisDol(data.getDisDol());
            b.setTaxDol1(data.getsTaxDol());
            b.setTaxDol(data.getVatDol());
            b.setSvcDol(data.getSvcDol());
            b.setNet(data.getNetTotal());
            b.setTaxPer1(item.getDetailData().getTaxPer());
            b.setTaxPer(item.getDetailData().getVatPer());
            b.setDisPer(item.getDetailData().getDisPer());
            // The line counts as tax-inclusive whenever the VAT rate is non-zero: a VAT of 10
            // gives true and 0 gives false.
            b.setIncludeTax(item.getDetailData().getVatPer() != 0);
            b.setSvcPer(item.getDetailData().getServiceCharge());
            Picasso.get().load(b.getItemImg()).placeholder(R.drawable.pic_default).into(productImage);
            productName.setText(b.getItemName());
            productPrice.setText(Constant.getCurrency(this) + " " + b.getPrice());
            // The built line goes out as the 'item' extra, on the scanner action string, next to a
            // fixed 'data' marker and TOKEN; putExtra needs BaseOrderDetails to be serializable or
            // parcelable.
            Intent intent = new Intent();
            intent.putExtra("data", "Zing_Code");
            intent.putExtra("item", b);
            intent.putExtra("token", TOKEN);
            intent.setAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
            sendBroadcast(intent);
        } else {
            Toast.makeText(this, "Item not found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getItemByScanFailed(String message) {

    }
}
