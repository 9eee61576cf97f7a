/*
 * Shop header and footer strings for a printed receipt, read by Gson from the "tittle" array in
 * Receipt. It shares its simple name with reportbill.TittleItem. That class adds billId, tableId
 * and locId and has setters, while this one adds taxId and has getters only. The import in the
 * calling code decides which of the two it gets.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.receipt;

import com.google.gson.annotations.SerializedName;

public class TittleItem {
    @SerializedName("tel1")
    private String tel1;
    @SerializedName("tel2")
    private String tel2;
    @SerializedName("wifi")
    private String wifi;
    @SerializedName("addrNameKh")
    private String addrNameKh;
    @SerializedName("addrNameEng")
    private String addrNameEng;
    @SerializedName("invFooter")
    private String invFooter;
    /**
     * invLogo is kept as a plain string; this class neither loads nor decodes it.
     */
    @SerializedName("invLogo")
    private String invLogo;
    @SerializedName("addr")
    private String addr;
    /**
     * taxId does not appear in the toString output below, so logged instances do not show it.
     */
    @SerializedName("taxId")
    private String taxId;

    public String getTel1() {
        return tel1;
    }

    public String getTel2() {
        return tel2;
    }

    public String getWifi() {
        return wifi;
    }

    public String getAddrNameKh() {
        return addrNameKh;
    }

    public String getAddrNameEng() {
        return addrNameEng;
    }

    public String getInvFooter() {
        return invFooter;
    }

    public String getInvLogo() {
        return invLogo;
    }

    public String getAddr() {
        return addr;
    }

    public String getTaxId() {
        return taxId;
    }

    @Override
    public String toString() {
        return "TittleItem{" +
                "tel1 = '" + tel1 + '\'' +
                ",tel2 = '" + tel2 + '\'' +
                ",wifi = '" + wifi + '\'' +
                ",addrNameKh = '" + addrNameKh + '\'' +
                ",addrNameEng = '" + addrNameEng + '\'' +
                ",invFooter = '" + invFooter + '\'' +
                ",invLogo = '" + invLogo + '\'' +
                ",addr = '" + addr + '\'' +
                "}";
    }
}
