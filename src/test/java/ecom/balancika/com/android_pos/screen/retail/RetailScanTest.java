/*
 * Tests the three ways an item reaches the cart in scan mode: a scanner broadcast through scan(),
 * the camera screen ScanProductActivity, and the item search with its UOM picker. Each test starts
 * from RetailTestBase.login(1) and checks the cart rows or the total label. Where another screen
 * is involved, the test builds that activity itself from the intent the sale screen started, and
 * hands any result back by hand.
 */
package ecom.balancika.com.android_pos.screen.retail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.scan.ScanProductActivity;
import ecom.balancika.com.android_pos.screen.search_retail_item.SearchRetailItemActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Scan mode: items reach the cart from the scanner, the camera screen and the item search. */
public class RetailScanTest extends RetailTestBase {

    private RecyclerView cart() {
        return retail.findViewById(R.id.rv_retail_item);
    }

    @Test
    public void scannerBroadcastAddsTheItem() {
        login(1);
        scan("8850001000011");
        assertEquals(1, cart().getAdapter().getItemCount());
        View row = rows(cart()).get(0);
        assertEquals("Espresso", text(row, R.id.product_name));
        assertEquals("1.00", text(row, R.id.tv_qty));
        // Espresso costs 2.00; with 10% VAT the total reads 2.20.
        assertEquals("USD 2.20", text(retail.getWindow().getDecorView(), R.id.tv_total_price));
    }

    /** The same item in the same UOM raises its line; another UOM of it makes a line of its own. */
    @Test
    public void scanningAgainRaisesTheLineAndAnotherUomAddsOne() {
        login(1);
        scan("8850001000011");
        scan("8850001000011");
        scan("8850001000012");
        List<View> rows = rows(cart());
        // Two scans of the same code raise the first line to 2.00, and the other UOM code opens a
        // second line.
        assertEquals(2, rows.size());
        assertEquals("2.00", text(rows.get(0), R.id.tv_qty));
        assertEquals("1.00", text(rows.get(1), R.id.tv_qty));
        // 2 x 2.00 and 1 x 3.20, each with 10% VAT
        assertEquals("USD 7.92", text(retail.getWindow().getDecorView(), R.id.tv_total_price));
    }

    @Test
    public void unknownCodeLeavesTheCartAsItWas() {
        login(1);
        scan("8850001000151");
        // A code the server does not know must add nothing. The Croissant line stays at 1.00 and
        // 1.65, which is 1.50 plus VAT.
        scan("0000000000000");
        assertEquals(1, cart().getAdapter().getItemCount());
        assertEquals("1.00", text(rows(cart()).get(0), R.id.tv_qty));
        assertEquals("USD 1.65", text(retail.getWindow().getDecorView(), R.id.tv_total_price));
    }

    @Test
    public void cameraScanAddsTheItem() {
        login(1);
        // Grants the camera permission first, so no permission request stands between the click
        // and the camera screen.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        // The device plays the scan beep.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        click(retail.findViewById(R.id.btn_scan));
        Intent started = shadowOf(retail).getNextStartedActivity();
        assertEquals(ScanProductActivity.class.getName(), started.getComponent().getClassName());
        // The sale screen only records the started intent; the test builds the camera activity
        // from it.
        ScanProductActivity camera = Robolectric.buildActivity(ScanProductActivity.class, started).setup().get();
        // The test plays the camera: the decoded code goes to the screen's result handler.
        camera.handleResult(new Result("8850001000151", null, null, BarcodeFormat.EAN_13));
        settle();
        // The decoded product shows on the camera screen and also lands in the sale screen's cart;
        // settle() waits for the server lookup in between.
        assertEquals("Croissant", text(camera.getWindow().getDecorView(), R.id.productName));
        assertEquals("Croissant", text(rows(cart()).get(0), R.id.product_name));
    }

    @Test
    public void searchedItemWithSeveralUomsIsAddedInThePickedOne() {
        login(1);
        click(retail.findViewById(R.id.btn_search));
        // The search is started for a result, which is delivered back to the sale screen by hand
        // below.
        Intent started = shadowOf(retail).getNextStartedActivityForResult().intent;
        SearchRetailItemActivity search = Robolectric.buildActivity(SearchRetailItemActivity.class, started).setup().get();
        layout(search);
        RecyclerView found = search.findViewById(R.id.rv_search_retail);
        settle();
        EditText box = search.findViewById(R.id.btn_search);
        box.setText("latte");
        // Firing the IME search action runs the search as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        List<View> rows = rows(found);
        assertEquals(1, rows.size());
        click(rows.get(0));
        RecyclerView uoms = ShadowDialog.getLatestDialog().findViewById(R.id.rv_uom);
        List<View> uomRows = rows(uoms);
        assertEquals(2, uomRows.size());
        // Picks the second of the two UOMs; the unit price 3.50 on the cart line shows that this
        // UOM was used.
        click(uomRows.get(1));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(retail).receiveResult(started, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // Lets the main looper run so the sale screen handles the delivered result before the cart
        // is read.
        idle();
        View row = rows(cart()).get(0);
        assertEquals("Iced Latte", text(row, R.id.product_name));
        assertEquals("Unit price: USD 3.50", text(row, R.id.tv_unit_price));
    }

    /** Coming back to the sale screen (here from the item search) leaves one scan one unit. */
    @Test
    public void aScanAfterComingBackAddsOneUnit() {
        login(1);
        click(retail.findViewById(R.id.btn_search));
        // Takes the sale screen through stop and restart as leaving for the search and coming back
        // would, without delivering any result.
        controller.pause().stop();
        controller.restart().start().resume();
        scan("8850001000011");
        // One scan after returning must still add exactly 1.00.
        assertEquals("1.00", text(rows(cart()).get(0), R.id.tv_qty));
    }
}
