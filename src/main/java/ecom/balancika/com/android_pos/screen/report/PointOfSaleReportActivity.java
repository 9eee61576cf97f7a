/*
 * Runs the point-of-sale report screen: it sends a PDF request for the report named in the
 * launching intent and opens the returned file in a PDF viewer. The base class calls previewReport
 * or downloadReport, which record the mode in REQUEST_TYPE and then check storage permissions.
 * Once permission is held, either at once or after the system prompt, requestData picks the
 * presenter call that matches criteria. The presenter reports back through onShowLoading,
 * onHideLoading, onPreview, onDownload or onFailed.
 */
package ecom.balancika.com.android_pos.screen.report;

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
import ecom.balancika.com.android_pos.screen.report.fragment.PointOfSaleAdvanceSearchFragment;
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

public class PointOfSaleReportActivity extends BaseReportSelectActivity implements PointOfSaleContract.PointOfSaleView {


    /**
     * Report name taken from the MODE_NAME intent extra; it chooses the branch in requestData.
     * Switching on a null String throws, so it must be set before a report is requested.
     */
    public String criteria;
    private PointOfSaleContract.PointOfSalePresenter presenter;
    /**
     * Holds Constant.PREVIEW or Constant.DOWNLOAD and is passed to every presenter call. It is a
     * field rather than a parameter because requestData may run later, from
     * onRequestPermissionsResult.
     */
    private String REQUEST_TYPE;
    private UserManager userManager;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_point_of_sale_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity as its view, so its results arrive in the callbacks
        // below.
        this.presenter = new PointOfSalePresenterImpl(this);
        criteria = getIntent().getStringExtra(ReportEnum.ReportIntentKey.MODE_NAME.toString());
        // Copies the stored username from the private "USER" preferences into the static
        // Constant.userName.
        SharedPreferences pref = getSharedPreferences("USER", MODE_PRIVATE);
        userManager = UserManager.getInstance(pref);
        Constant.userName = userManager.getUsername();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any loading dialog still showing when the activity returns to the front, for
        // example after the PDF viewer closes.
        CustomDialog.hideLoading();
    }

    @Override
    protected void previewReport() {
        // The mode must be stored before checkPermission, because requestData may be called from
        // that method or from the permission callback.
        REQUEST_TYPE = Constant.PREVIEW;
        checkPermission();
    }

    @Override
    protected void downloadReport() {
        REQUEST_TYPE = Constant.DOWNLOAD;
        checkPermission();
    }

    public void requestData() {
        // Runs before the switch, which reads the inherited defaultBodyFields and
        // reportSearchFields.
        getAllData();
        Log.e("oooooooooooooooooooooC", criteria);
        // Each case pairs a report name with its RequestBody builder and presenter method. Every
        // case asks for "pdf" and passes the report name and REQUEST_TYPE. Any name that matches
        // no case only shows a toast.
        switch (criteria) {
            case "Sales By Invoice":
                presenter.createSaleByInvoice(RequestBody.getSaleByInvoice(defaultBodyFields), "pdf", reportSearchFields.getReportName(), REQUEST_TYPE);
                break;
            case "Sales By Item":
                presenter.createSaleByItem(RequestBody.getSaleByItem(defaultBodyFields), "pdf", reportSearchFields.getReportName(), REQUEST_TYPE);

                break;
            case "Monthly Sales":
                presenter.createMonthlySale(RequestBody.getMonthlySale(defaultBodyFields), "pdf", reportSearchFields.getReportName(), REQUEST_TYPE);
                break;
            case "Sales Register":
                presenter.createSaleRegister(RequestBody.getSaleRegister(defaultBodyFields), "pdf", reportSearchFields.getReportName(), REQUEST_TYPE);
                break;
            case "Daily Sales":
                presenter.createDailySale(RequestBody.getDailySale(defaultBodyFields), "pdf", reportSearchFields.getReportName(), REQUEST_TYPE);
                break;
            case "Membership Card Balance":
                presenter.createMembershipCardBalance(RequestBody.getMemberShipCardBalance(defaultBodyFields), "pdf", reportSearchFields.getReportName(), REQUEST_TYPE);
                break;
            case "Membership Card Transaction History":
                presenter.createMembershipCardTransaction(RequestBody.getMembershipCardTransaction(defaultBodyFields), "pdf", reportSearchFields.getReportName(), REQUEST_TYPE);
                break;
            case "POS Settlement":
                presenter.createPOSSettlement(RequestBody.getPOSSettlement(defaultBodyFields), "pdf", reportSearchFields.getReportName(), REQUEST_TYPE);
                break;
            case "Authorization Log Report":
                presenter.createAuthorizationLogReport(RequestBody.getAuthorizationLogReport(defaultBodyFields), "pdf", reportSearchFields.getReportName(), REQUEST_TYPE);
                break;
            case "POS Settlement\u200b Daily By Item Group":
                presenter.createPOSSettlementDailyByItem(RequestBody.getPOSSettlementDailyByItem(defaultBodyFields), "pdf", reportSearchFields.getReportName(), REQUEST_TYPE);
                break;
            default:
                Toast.makeText(this, "Report not available", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public Fragment getFragment() {
        return new PointOfSaleAdvanceSearchFragment();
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
        // Writes the response to Downloads/Preview/Preview.pdf, so each preview replaces the
        // previous one, and opens it through a content URI. Any exception shows the same toast,
        // including a failed write, a path the provider does not cover, or a device with no app
        // that handles the intent.
        try {
            File storageDir = Environment
                    .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS + "/Preview");
            storageDir.mkdirs();
            File file = new File(storageDir, "Preview.pdf");
            // Returns false when the file already exists. The exists check still passes, and the
            // FileOutputStream then truncates the old content.
            file.createNewFile();
            if (file.exists()) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    fileOutputStream.write(responseBody.bytes());
                }

                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws and the catch below handles it.
                Uri pdfUri = FileProvider.getUriForFile(this, "ecom.balancika.com.android_pos_retail.provider", file);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(pdfUri, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Grants read access on the content URI so the viewer app can open the file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } else
                Toast.makeText(this, "Unable to Preview.", Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {
            Toast.makeText(this, "Unable to Preview.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDownload(ResponseBody responseBody, String name) {
        // Works like onPreview but writes Downloads/POS/<name>.pdf. A report downloaded again
        // under the same name overwrites the earlier file.
        try {
            File storageDir = Environment
                    .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS + "/POS");
            storageDir.mkdirs();
            File file = new File(storageDir, name + ".pdf");
            file.createNewFile();
            if (file.exists()) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    fileOutputStream.write(responseBody.bytes());
                }
                Uri pdfUri = FileProvider.getUriForFile(this, "ecom.balancika.com.android_pos_retail.provider", file);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(pdfUri, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } else
                Toast.makeText(this, "Unable to Download.", Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {
            Toast.makeText(this, "Unable to Download.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String message) {
        // Shows the presenter's failure message as it is given.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void checkPermission() {
        // From API 23 both storage permissions must be granted at runtime. If either is missing,
        // the app requests both with request code 1, and the answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                requestData();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else {
            // Storage permissions are granted at install time before API 23
            requestData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission ends the flow without a message. If grantResults is empty the loop
        // does nothing and requestData still runs.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return;
            }
        }
        requestData();
    }

}
