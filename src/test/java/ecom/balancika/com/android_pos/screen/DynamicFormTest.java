/*
 * Builds DynamicActivity under Robolectric and checks that its name list and form area stay in
 * step. The chosen name is drawn white and the others black, and the container holds exactly one
 * form, whose label matches the chosen name. The button then logs that label. The screen opens on
 * "Name" at index 0, and clicking index 1 switches it to "Gender".
 */
package ecom.balancika.com.android_pos.screen;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import ecom.balancika.com.android_pos.R;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DynamicFormTest {

    /**
     * Measures and lays out the list in a 1080 by 1920 frame before every lookup, because
     * findViewHolderForAdapterPosition finds only rows that have been laid out; colours must also
     * be read after a click has rebound the rows.
     */
    private static TextView name(DynamicActivity a, int i) {
        RecyclerView rv = a.findViewById(R.id.rv_form_name);
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.report_main_category);
    }

    /**
     * Fails unless the container has exactly one child, so a switch that adds the new form without
     * removing the old one is caught.
     */
    private static String shownForm(DynamicActivity a) {
        LinearLayout container = a.findViewById(R.id.view_container);
        assertEquals(1, container.getChildCount());
        return ((TextView) container.getChildAt(0).findViewById(R.id.label)).getText().toString();
    }

    @Test
    public void theChosenNameShowsItsFormAndGivesItsValue() {
        DynamicActivity a = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        assertEquals("Name", shownForm(a));
        assertEquals(Color.WHITE, name(a, 0).getCurrentTextColor());

        name(a, 1).performClick();
        assertEquals("Gender", shownForm(a));
        assertEquals(Color.WHITE, name(a, 1).getCurrentTextColor());
        // The old choice must lose its highlight, not just the new one gain it.
        assertEquals(Color.BLACK, name(a, 0).getCurrentTextColor());

        a.findViewById(R.id.btn_click).performClick();
        // The button's effect is visible only in the log; the last entry under this tag must be
        // the current form's label.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ooooooooooooooLa");
        assertEquals("Gender", logs.get(logs.size() - 1).msg);
    }
}
