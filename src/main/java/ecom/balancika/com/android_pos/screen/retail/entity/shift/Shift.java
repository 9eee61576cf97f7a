/*
 * Gson-mapped shift record: id, location id, name, description, and start and end times, each kept
 * as the raw JSON string with no parsing or checks.
 */
package ecom.balancika.com.android_pos.screen.retail.entity.shift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Shift {

    @SerializedName("shiftId")
    @Expose
    private String shiftId;
    @SerializedName("locId")
    @Expose
    private String locId;
    @SerializedName("shiftName")
    @Expose
    private String shiftName;
    @SerializedName("shiftDesc")
    @Expose
    private String shiftDesc;
    @SerializedName("shiftEnd")
    @Expose
    private String shiftEnd;
    /**
     * Start and end stay plain strings. Any comparison of times must parse them first, and a
     * missing key leaves them null.
     */
    @SerializedName("shiftStart")
    @Expose
    private String shiftStart;

    public String getLocId() {
        return locId;
    }

    public String getShiftStart() {
        return shiftStart;
    }

    public String getShiftEnd() {
        return shiftEnd;
    }

    public String getShiftDesc() {
        return shiftDesc;
    }

    public String getShiftName() {
        return shiftName;
    }

    public String getShiftId() {
        return shiftId;
    }
}
