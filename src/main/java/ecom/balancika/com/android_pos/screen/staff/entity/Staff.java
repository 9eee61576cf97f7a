/*
 * Serializable holder for the list read from the "employees" key, so it can be passed as an Intent
 * or Bundle extra; the setter replaces the whole list.
 */
package ecom.balancika.com.android_pos.screen.staff.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Staff implements Serializable {
    @SerializedName("employees")
    @Expose
    private List<StaffItem> empoyees;

    public List<StaffItem> getEmpoyees() {
        return empoyees;
    }

    public void setEmpoyees(List<StaffItem> empoyees) {
        this.empoyees = empoyees;
    }
}
