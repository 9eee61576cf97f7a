/*
 * Robolectric tests for assigning staff to an order line. The assign screen is opened with
 * position 2. Its add button starts the staff screen, where rows are ticked, found by search and
 * paged by scrolling. follow and back move between the two screens. The picks merge into the
 * assign list without duplicates, and removed employees stay out. Done returns the position and a
 * Staff object under "AMOUNT STAFF".
 */
package ecom.balancika.com.android_pos.screen;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.assignstaff.AssignStaffActivity;
import ecom.balancika.com.android_pos.screen.staff.StaffActivity;
import ecom.balancika.com.android_pos.screen.staff.entity.Staff;
import ecom.balancika.com.android_pos.screen.staff.entity.StaffItem;

import static ecom.balancika.com.android_pos.screen.GuestsAndCustomerTest.back;
import static ecom.balancika.com.android_pos.screen.GuestsAndCustomerTest.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Staff for an order line, as the checkout opens it (position): employees picked (search, paging) and assigned. */
public class StaffTest extends OrderEditingTestBase {

    /**
     * Position 2 is the line index the screen must hand back unchanged in its result.
     */
    private AssignStaffActivity open() {
        return start(AssignStaffActivity.class, new Intent(app, AssignStaffActivity.class).putExtra("position", 2));
    }

    private static RecyclerView employees(StaffActivity s) {
        return s.findViewById(R.id.recyclerview_staff);
    }

    /** Picks the employees at these rows of the staff screen and returns to the assign screen. */
    private static void pick(AssignStaffActivity a, StaffActivity s, int... rows) {
        // Ticks each given row, confirms on the staff screen, then returns to the assign screen so
        // the next reads see its list.
        for (int r : rows) ((CheckBox) row(employees(s), r).findViewById(R.id.checkbox_staff)).performClick();
        click(s.findViewById(R.id.btn_done_staff));
        back(a, s, StaffActivity.class);
    }

    private static List<String> assigned(AssignStaffActivity a) {
        // Sorted so the assertions do not depend on the order rows are shown.
        List<String> ids = texts(a.findViewById(R.id.recyclerview_assignstaff), R.id.txt_staff_id);
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void pickedEmployeesAreAssignedToTheLine() {
        AssignStaffActivity a = open();
        click(a.findViewById(R.id.btAdd));
        StaffActivity s = follow(a, StaffActivity.class);
        // The first page of the employee list holds 10 rows.
        waitFor("the employees", () -> count(employees(s)) == 10);
        type(s.findViewById(R.id.search_staff), "waiter", EditorInfo.IME_ACTION_SEARCH);
        // The search "waiter" narrows the list to three.
        waitFor("the waiters", () -> count(employees(s)) == 3);
        assertEquals(Arrays.asList("Chea Vanna", "Ly Kimheng", "Touch Visal"), texts(employees(s), R.id.txt_staff));
        // Rows 0 and 2 are Chea Vanna and Touch Visal, assigned as E002 and E010.
        pick(a, s, 0, 2);
        assertEquals(Arrays.asList("E002", "E010"), assigned(a));

        click(a.findViewById(R.id.btAdd));
        StaffActivity s2 = follow(a, StaffActivity.class);
        waitFor("the employees", () -> count(employees(s2)) == 10);
        pick(a, s2, 1, 4); // Chea Vanna again, and Mao Sothea
        // Picking Chea Vanna a second time adds nothing: three ids, not four.
        assertEquals(Arrays.asList("E002", "E005", "E010"), assigned(a));

        click(a.findViewById(R.id.btn_done_assignstaff));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        // The position extra comes back as sent.
        assertEquals(2, result.getIntExtra("position", -1));
        List<String> ids = new ArrayList<>();
        for (StaffItem i : ((Staff) result.getSerializableExtra("AMOUNT STAFF")).getEmpoyees()) ids.add(i.getEmpId());
        Collections.sort(ids);
        assertEquals(Arrays.asList("E002", "E005", "E010"), ids);
    }

    @Test
    public void aNewSearchShowsItsRowsUnticked() {
        AssignStaffActivity a = open();
        click(a.findViewById(R.id.btAdd));
        StaffActivity s = follow(a, StaffActivity.class);
        waitFor("the employees", () -> count(employees(s)) == 10);
        // Every row is ticked before the empty search reloads the list. The next loop checks that
        // the reloaded rows start unticked.
        for (int r = 0; r < 10; r++) ((CheckBox) row(employees(s), r).findViewById(R.id.checkbox_staff)).performClick();
        type(s.findViewById(R.id.search_staff), "", EditorInfo.IME_ACTION_SEARCH);
        waitFor("the employees again", () -> count(employees(s)) == 10);
        for (int r = 0; r < 10; r++) assertFalse(((CheckBox) row(employees(s), r).findViewById(R.id.checkbox_staff)).isChecked());
    }

    @Test
    public void aRemovedEmployeeStaysRemovedAfterTheNextPick() {
        AssignStaffActivity a = open();
        click(a.findViewById(R.id.btAdd));
        StaffActivity s = follow(a, StaffActivity.class);
        waitFor("the employees", () -> count(employees(s)) == 10);
        pick(a, s, 0, 1);
        RecyclerView rv = a.findViewById(R.id.recyclerview_assignstaff);
        // Rows are located by id rather than by index, since the check does not rely on their
        // order.
        int admin = texts(rv, R.id.txt_staff_id).indexOf("E001");
        click(row(rv, admin).findViewById(R.id.delete));
        // Rows 0 and 1 gave E001 and E002, and deleting E001 leaves E002.
        assertEquals(Arrays.asList("E002"), assigned(a));

        click(a.findViewById(R.id.btAdd));
        StaffActivity s2 = follow(a, StaffActivity.class);
        waitFor("the employees", () -> count(employees(s2)) == 10);
        pick(a, s2, 2);
        // The new pick adds E003 and does not bring back the removed E001.
        assertEquals(Arrays.asList("E002", "E003"), assigned(a));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xxhdpi") // a till in landscape, where 10 employees fill more than the screen
    public void scrollingLoadsTheNextPageOfEmployees() {
        AssignStaffActivity a = open();
        click(a.findViewById(R.id.btAdd));
        StaffActivity s = follow(a, StaffActivity.class);
        waitFor("page 1", () -> count(employees(s)) == 10);
        // Laid out first so the measured heights used for the scroll exist.
        layout(s);
        NestedScrollView sv = s.findViewById(R.id.nestedScrollView_staff);
        // Scrolls to the bottom: content height minus viewport height. This makes the screen load
        // the second page, which brings the count to 12.
        sv.scrollTo(0, sv.getChildAt(0).getMeasuredHeight() - sv.getMeasuredHeight());
        waitFor("page 2", () -> count(employees(s)) == 12);
        assertEquals("Kong Pisey", texts(employees(s), R.id.txt_staff).get(11));
    }
}
