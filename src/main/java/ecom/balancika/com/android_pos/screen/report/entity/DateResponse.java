/*
 * Gson reply carrying report dates as plain strings under "dateList". The null initialiser remains
 * if the key is missing.
 */
package ecom.balancika.com.android_pos.screen.report.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DateResponse {

    @SerializedName("dateList")
    @Expose
    private List<String> dateList = null;

    public List<String> getDateList() {
        return dateList;
    }
}
