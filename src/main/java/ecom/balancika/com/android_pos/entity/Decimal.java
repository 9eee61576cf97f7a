/*
 * Maps one JSON object of seven integer settings plus a curId string. Gson writes straight into
 * the public fields, and the class offers only getters, so nothing is changed after parsing except
 * by direct field access. An absent key leaves its int at 0 and curId at null. Nothing here checks
 * that values are non-negative or fit any range.
 */
package ecom.balancika.com.android_pos.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Decimal {

    @SerializedName("decPrice")
    @Expose
    public int decPrice;
    @SerializedName("decRate")
    @Expose
    public int decRate;
    @SerializedName("decLine")
    @Expose
    public int decLine;
    @SerializedName("decCost")
    @Expose
    public int decCost;
    @SerializedName("decQty")
    @Expose
    public int decQty;
    @SerializedName("decPer")
    @Expose
    public int decPer;
    @SerializedName("decAmt")
    @Expose
    public int decAmt;
    /**
     * The only non-numeric field. It is a string read from key "curId" and is null when that key
     * is missing.
     */
    @SerializedName("curId")
    @Expose
    public String curId;

    public int getDecPrice() {
        return decPrice;
    }

    public int getDecRate() {
        return decRate;
    }

    public int getDecLine() {
        return decLine;
    }

    public int getDecCost() {
        return decCost;
    }

    public int getDecQty() {
        return decQty;
    }

    public int getDecPer() {
        return decPer;
    }

    public int getDecAmt() {
        return decAmt;
    }

    public String getCurId() {
        return curId;
    }

    /**
     * Lists every field in declaration order. curId is wrapped in single quotes, which makes a
     * null value print as 'null'.
     */
    @Override
    public String toString() {
        return "Decimal{" +
                "decPrice=" + decPrice +
                ", decRate=" + decRate +
                ", decLine=" + decLine +
                ", decCost=" + decCost +
                ", decQty=" + decQty +
                ", decPer=" + decPer +
                ", decAmt=" + decAmt +
                ", curId='" + curId + '\'' +
                '}';
    }
}
