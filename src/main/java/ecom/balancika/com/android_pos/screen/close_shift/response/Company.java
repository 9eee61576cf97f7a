/*
 * Read-only company details that Gson fills by reflection. With no setters, each field is either
 * parsed from JSON or left null. Implementing Serializable lets it be held by Data, which is
 * Serializable too.
 */
package ecom.balancika.com.android_pos.screen.close_shift.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Company implements Serializable{
    @SerializedName("wifi")
    @Expose
    private String wifi;
    @SerializedName("tel2")
    @Expose
    private String tel2;
    @SerializedName("tel1")
    @Expose
    private String tel1;
    /**
     * invLogo and invFooter are kept as the raw strings received; nothing here loads or formats
     * them.
     */
    @SerializedName("invLogo")
    @Expose
    private String invLogo;
    @SerializedName("invFooter")
    @Expose
    private String invFooter;
    @SerializedName("addrNameKh")
    @Expose
    private String addrNameKh;
    @SerializedName("addrNameEng")
    @Expose
    private String addrNameEng;
    @SerializedName("addr")
    @Expose
    private String addr;

    /**
     * Getters return the stored values with no defaults, so callers must handle null for any key
     * missing from the JSON.
     */
    public String getAddr() {
        return addr;
    }

    public String getInvLogo() {
        return invLogo;
    }

    public String getInvFooter() {
        return invFooter;
    }

    public String getAddrNameKh() {
        return addrNameKh;
    }

    public String getAddrNameEng() {
        return addrNameEng;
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
}
