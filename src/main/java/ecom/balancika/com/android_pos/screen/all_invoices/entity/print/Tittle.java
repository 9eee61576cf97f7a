/*
 * Holds the header strings of a printed invoice as Gson reads them: addrNameEng, addrNameKh, addr,
 * tel1, tel2, wifi, invLogo and invFooter. All are plain strings with getters only. The class
 * neither formats nor checks them, so an absent key reaches callers as null.
 */
package ecom.balancika.com.android_pos.screen.all_invoices.entity.print;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tittle {

    @SerializedName("addrNameEng")
    @Expose
    private String addrNameEng;
    @SerializedName("addrNameKh")
    @Expose
    private String addrNameKh;
    @SerializedName("invFooter")
    @Expose
    private String invFooter;
    /**
     * invLogo stays the raw string from the JSON; this class does no decoding of it.
     */
    @SerializedName("invLogo")
    @Expose
    private String invLogo;
    @SerializedName("wifi")
    @Expose
    private String wifi;
    @SerializedName("tel2")
    @Expose
    private String tel2;
    @SerializedName("tel1")
    @Expose
    private String tel1;
    @SerializedName("addr")
    @Expose
    private String addr;

    public String getAddrNameEng() {
        return addrNameEng;
    }

    public String getAddrNameKh() {
        return addrNameKh;
    }

    public String getInvFooter() {
        return invFooter;
    }

    public String getInvLogo() {
        return invLogo;
    }

    public String getWifi() {
        return wifi;
    }

    public String getTel2() {
        return tel2;
    }

    public String getTel1() {
        return tel1;
    }

    public String getAddr() {
        return addr;
    }

}
