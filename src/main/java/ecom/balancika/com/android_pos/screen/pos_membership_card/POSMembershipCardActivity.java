/*
 * Builds one of three membership-card PDF reports, chosen by the mode name in the launching
 * Intent, and then previews or saves it. Preview and download each set REQUEST_TYPE, check storage
 * permissions and call requestData, which sends the report body to the PointOfSale presenter. The
 * presenter answers through onPreview or onDownload with the PDF bytes, which are written under
 * the public Downloads folder and opened in a PDF viewer through a FileProvider URI. The fragment
 * returned by getFragment switches on the same three mode names.
 */
package ecom.balancika.com.android_pos.screen.pos_membership_card;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.report.mvp.PointOfSaleContract;
import ecom.balancika.com.android_pos.screen.report.mvp.PointOfSalePresenterImpl;
import ecom.balancika.com.android_pos.util.BaseReportSelectActivity;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.ReportEnum;
import ecom.balancika.com.android_pos.util.RequestBody;
import ecom.balancika.com.android_pos.util.UserManager;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.ResponseBody;

public class POSMembershipCardActivity extends BaseReportSelectActivity implements PointOfSaleContract.PointOfSaleView {

    private UserManager userManager;

    private String criteria;

    private PointOfSaleContract.PointOfSalePresenter presenter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_p_o_s_membership_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestData switches on criteria, so it must be non-null, and only the three names
        // listed there produce a report.
        criteria = getIntent().getStringExtra(ReportEnum.ReportIntentKey.MODE_NAME.toString());
        presenter = new PointOfSalePresenterImpl(this);

        criteria = getIntent().getStringExtra(ReportEnum.ReportIntentKey.MODE_NAME.toString());
        // UserManager is built over the private USER preferences, and the stored username is
        // copied into the static Constant.userName field.
        SharedPreferences preferences = getSharedPreferences("USER", MODE_PRIVATE);
        userManager = UserManager.getInstance(preferences);
        Constant.userName = userManager.getUsername();
    }

    /**
     * Set by previewReport or downloadReport just before checkPermission, and passed as the last
     * argument of every presenter call, so each request carries whether it is a preview or a
     * download.
     */
    private String REQUEST_TYPE;

    public void requestData() {
        // getAllData is called before defaultBodyFields and reportSearchFields are read to build
        // the request body and the report name.
        getAllData();
        Log.e("oooooooooooooooooooooC", criteria);
        switch (criteria){
            case "Membership Card Listing":
                presenter.createMembershipCardListing(RequestBody.getMembershipCardListing(defaultBodyFields),"pdf",reportSearchFields.getReportName(),REQUEST_TYPE);
                break;
            case "Card Transaction Register":
                presenter.createCardTransactionRegister(RequestBody.getCardTransactionRegister(defaultBodyFields),"pdf",reportSearchFields.getReportName(),REQUEST_TYPE);
                break;
            case "Card Transaction History (Running Balance)":
                presenter.createCardTransactionHistory(RequestBody.getCardTransactionHistory(defaultBodyFields),"pdf",reportSearchFields.getReportName(),REQUEST_TYPE);
                break;
            default:
                // Reached for any mode name other than the three above, in which case no request
                // is sent.
                Toast.makeText(this, "Report isn't available!", Toast.LENGTH_SHORT).show();

        }
    }


    @Override
    public Fragment getFragment() {
        return new POSMembershipCardAdvanceFragment();
    }

    @Override
    protected void previewReport() {
        // REQUEST_TYPE must be set before checkPermission, because requestData reads it either
        // right away from there or later from onRequestPermissionsResult.
        REQUEST_TYPE = Constant.PREVIEW;
        checkPermission();

    }

    @Override
    protected void downloadReport() {
        REQUEST_TYPE = Constant.DOWNLOAD;
        checkPermission();
    }

    @Override
    public void onShowLoading() {
        CustomDialog.showLoading(this);
    }

    @Override
    public void onHideLoading() {
        CustomDialog.hideLoading();
    }

    @Override
    public void onPreview(ResponseBody responseBody) {
        try{

            // Every preview is written to the same Downloads/Preview/Preview.pdf, so each one
            // replaces the last.
            File path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                            + "/Preview");
            // Make sure the path directory exists.
            path.mkdirs();

            File pdfFile = new File(path, "Preview.pdf");
            // createNewFile returns false when the file already exists, so it is the exists check
            // below that decides whether writing goes ahead.
            pdfFile.createNewFile();
            if(pdfFile.exists()) {
                FileOutputStream fos = null;

                fos = new FileOutputStream(pdfFile);

                try {
                    // bytes reads the whole response body into memory before writing, and the
                    // finally block closes the stream even if the write fails.
                    fos.write(responseBody.bytes());
                } finally {
                    fos.close();
                }
                // The authority string must match a provider declared for this app, or
                // getUriForFile throws and the catch shows the failure toast.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "ecom.balancika.com.android_pos_retail.provider",
                        pdfFile);
                Intent target = new Intent(Intent.ACTION_VIEW);
                target.setDataAndType(photoURI,"application/pdf");
                target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The read grant lets the external PDF viewer open the content URI without storage
                // permission of its own.
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(target);
            } else {
                Toast.makeText(this, "Unable to Preview.", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e){
            Toast.makeText(this, "Unable to Preview.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDownload(ResponseBody responseBody, String reportName) {
        try{

            File path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                            + "/POS");
            // Make sure the path directory exists.
            path.mkdirs();

            // The file is saved as the report name plus .pdf under Downloads/POS, so a second
            // download of the same report overwrites the first.
            File pdfFile = new File(path, reportName+".pdf");
            pdfFile.createNewFile();
            if(pdfFile.exists()) {
                FileOutputStream fos = null;

                fos = new FileOutputStream(pdfFile);

                try {
                    fos.write(responseBody.bytes());
                } finally {
                    fos.close();
                }
                Uri photoURI = FileProvider.getUriForFile(this,
                        "ecom.balancika.com.android_pos_retail.provider",
                        pdfFile);
                Intent target = new Intent(Intent.ACTION_VIEW);
                target.setDataAndType(photoURI,"application/pdf");
                target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(target);
            } else {
                Toast.makeText(this, "Unable to Download.", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e){
            Toast.makeText(this, "Unable to Download.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    public void checkPermission() {
        // Runtime permission checks start at API 23, so on older versions the data is requested
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                requestData();
            } else {
                // Uses request code 1. The result comes back through onRequestPermissionsResult,
                // which does not check the code.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else {
            requestData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denial stops the request. An empty grantResults array, as when the request is
        // interrupted, passes the loop and still calls requestData.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return;
            }
        }
        requestData();
    }
}
