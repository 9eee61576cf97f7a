/*
 * Gson-mapped shift payload: the shift record plus a list of default cash-in lines per currency,
 * both read-only after parsing.
 */
package ecom.balancika.com.android_pos.screen.retail.entity.shift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("def_cash_in")
    @Expose
    private List<Def_cash_in> def_cash_in = null;
    @SerializedName("shift")
    @Expose
    private Shift shift;

    public Shift getShift() {
        return shift;
    }

    public List<Def_cash_in> getDef_cash_in() {
        return def_cash_in;
    }
}
