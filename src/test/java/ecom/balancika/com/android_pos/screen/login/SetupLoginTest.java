/*
 * Covers the first-run setup screen and the login screen against a local test server. openSetup
 * clears the stored base URL so that the login screen forwards straight to setup. The setup tests
 * connect, pick settings, and either save or fail, then check what the config store holds. The
 * login tests type credentials and check the stored user, shift and currency decimals, or the
 * message shown.
 */
package ecom.balancika.com.android_pos.screen.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.StartSteps;
import ecom.balancika.com.android_pos.screen._home.MainActivity;
import ecom.balancika.com.android_pos.screen.config.ConfigColorActivity;
import ecom.balancika.com.android_pos.util.Constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SetupLoginTest extends StartSteps {

    private String serverUrl() {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    private ConfigColorActivity openSetup() {
        // With no base URL stored, starting login must open setup; the assertion that follows
        // fails otherwise.
        config().setBaseUrl("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ConfigColorActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ConfigColorActivity.class, next).setup().get();
    }

    @Test
    public void setupStoresTheSettingsAndGoesBackToLogin() {
        ConfigColorActivity setup = openSetup();
        ((EditText) setup.findViewById(R.id.ed_server_url)).setText(serverUrl());
        setup.findViewById(R.id.btn_connect).performClick();
        Spinner language = setup.findViewById(R.id.sp_language);
        // The language list comes from the server after connect, so its count of two is polled.
        waitFor("languages", () -> language.getCount() == 2);
        assertEquals("Mekong Corner Cafe Co., Ltd.", text(setup.getWindow().getDecorView(), R.id.tv_company));

        ((Spinner) setup.findViewById(R.id.sp_location)).setSelection(1);
        language.setSelection(1);
        // Lays the screen out so that the colour list has rows to tap.
        layout(setup);
        row(setup.findViewById(R.id.rv_color), 2).findViewById(R.id.image_color).performClick();
        ((EditText) setup.findViewById(R.id.ed_currency)).setText("KHR");
        ((EditText) setup.findViewById(R.id.ed_price_code)).setText("PC02");
        ((EditText) setup.findViewById(R.id.ed_customer_id)).setText("C001");
        ((EditText) setup.findViewById(R.id.ed_customer_name)).setText("Walk-in");
        ((CheckBox) setup.findViewById(R.id.cb_tender)).setChecked(true);
        setup.findViewById(R.id.btn_save).performClick();

        // Save stores each choice: location and language by their ids at position 1 (L02, km), the
        // third swatch's colour code, the typed fields, the tender box as 1 and retail left at 0;
        // then login is started again.
        assertEquals(serverUrl(), config().getBaseUrl());
        assertEquals("C00001", config().getClientId());
        assertEquals("L02", config().getLocationId());
        assertEquals("km", config().getLang());
        assertEquals("#00BA32", config().getColorCode());
        assertEquals("KHR", config().getCurrency());
        assertEquals("PC02", config().getPriceCode());
        assertEquals("C001", config().getCusId());
        assertEquals("Walk-in", config().getCus());
        assertEquals(1, config().getTender());
        assertEquals(0, config().getRetail());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setupOpenedFromLoginShowsTheStoredChoices() {
        // These stored choices should be preselected when setup reopens; L02 and km both sit at
        // position 1.
        config().setLocationId("L02");
        config().setLang("km");
        config().setColorCode("#F59000");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_setup).performClick();
        ConfigColorActivity setup = Robolectric.buildActivity(ConfigColorActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        Spinner language = setup.findViewById(R.id.sp_language);
        waitFor("languages", () -> language.getCount() == 2);
        layout(setup);

        assertEquals(serverUrl(), text(setup.getWindow().getDecorView(), R.id.ed_server_url));
        assertEquals(1, ((Spinner) setup.findViewById(R.id.sp_location)).getSelectedItemPosition());
        assertEquals(1, language.getSelectedItemPosition());
        RecyclerView colours = setup.findViewById(R.id.rv_color);
        // Checks the fourth swatch's background against a fixed colour once the stored colour is
        // applied.
        assertEquals(Color.parseColor("#C0C0C0"),
                ((ColorDrawable) row(colours, 3).findViewById(R.id.layout_btn).getBackground()).getColor());
    }

    @Test
    public void setupWithAnAddressThatDoesNotAnswerStoresNothing() throws Exception {
        ConfigColorActivity setup = openSetup();
        String url = serverUrl();
        // Stopping the server makes connect fail after the address is typed.
        server.stop();
        ((EditText) setup.findViewById(R.id.ed_server_url)).setText(url);
        setup.findViewById(R.id.btn_connect).performClick();
        View message = setup.findViewById(R.id.tv_message);
        waitFor("error", () -> message.getVisibility() == View.VISIBLE);
        assertEquals(Constant.CANNOT_CONNECT, text(message, R.id.tv_message));

        setup.findViewById(R.id.btn_save).performClick();
        // Nothing is saved: the base URL is still the empty value openSetup set, no screen is
        // started and setup stays open.
        assertEquals("", config().getBaseUrl());
        assertNull(shadowOf(setup).getNextStartedActivity());
        assertFalse(setup.isFinishing());
    }

    @Test
    public void loginStoresTheUserAndDecimalsAndOpensTheRestaurantHome() {
        Intent home = login("admin", "123");

        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Admin User", user().getName());
        assertEquals("admin", user().getUsername());
        assertEquals("U001", user().getCid());
        assertEquals("E001", user().getEmpId());
        // No shift is open for the user here, so the stored shift is empty.
        assertEquals("", user().getShift());
        // Login also stores the decimal places for each currency: none for KHR, two for USD.
        assertEquals(0, Constant.getDecimalByCurrency(app, "KHR").getDecAmt());
        assertEquals(2, Constant.getDecimalByCurrency(app, "USD").getDecAmt());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = typeLogin("admin", "999");
        View message = login.findViewById(R.id.tv_message);
        waitFor("message", () -> message.getVisibility() == View.VISIBLE);

        assertEquals("Invalid username or password", text(message, R.id.tv_message));
        // The last dialog shown is no longer showing once the message is up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginAsksForBothFieldsAndTellsWhenTheServerIsDown() {
        LoginActivity login = typeLogin("admin", "");
        // A blank password is caught on the device before any request is sent, so no wait is
        // needed.
        assertEquals("Please fill in all fields", text(login.getWindow().getDecorView(), R.id.tv_message));

        server.stop();
        ((EditText) login.findViewById(R.id.ed_password)).setText("123");
        login.findViewById(R.id.btn_login).performClick();
        // With the server stopped, the same login ends in the cannot-connect message and no next
        // screen.
        waitFor("message", () -> text(login.getWindow().getDecorView(), R.id.tv_message).equals(Constant.CANNOT_CONNECT));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** The shift looked up at login is the user's open one at this device's location. */
    @Test
    public void loginKeepsTheShiftOpenAtThisLocation() throws Exception {
        config().setLocationId("L02");
        // Opens a shift for ADMIN at L02 through the API; the response's data field is its id.
        String id = call("POST", "api/shift/open", "{\"uid\":\"ADMIN\",\"locId\":\"L02\",\"shiftId\":\"SH04\",\"status\":\"Open\"}")
                .get("data").getAsString();

        login("admin", "123");
        assertEquals(id, user().getShift());

        // At another location the same user has no open shift, so login stores an empty shift.
        config().setLocationId("L01");
        login("admin", "123");
        assertEquals("", user().getShift());
    }
}
