/*
 * Serializable employee row with id, name and position read from JSON, plus a mutable check flag
 * that starts false and is carried along when the object is serialised.
 */
package ecom.balancika.com.android_pos.screen.staff.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StaffItem implements Serializable {
    @SerializedName("empId")
    @Expose
    private String empId;
    @SerializedName("empName")
    @Expose
    private String empName;
    @SerializedName("position")
    @Expose
    private String position;

    private boolean check;

    public String getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getPosition() {
        return position;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
