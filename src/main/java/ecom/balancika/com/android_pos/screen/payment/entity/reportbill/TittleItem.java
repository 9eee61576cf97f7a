/*
 * Shop header strings for a bill report, together with the bill's billId, tableId and locId, read
 * by Gson from the "tittle" array in Report. Unlike receipt.TittleItem it has a setter for every
 * field and no taxId, so code can build or patch a header without JSON. Gson fills the fields
 * directly by reflection and does not call these setters.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.reportbill;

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
    /**
     * billId is an int while tableId and locId are strings. Gson accepts a numeric string such as
     * "12" for billId, but a fractional or non-numeric value fails the parse, and an absent key
     * reads as 0.
     */
    @SerializedName("billId")
    private int billId;
    @SerializedName("tableId")
    private String tableId;
    @SerializedName("invFooter")
    private String invFooter;
    /**
     * invLogo is stored as a plain string; nothing here loads or checks it.
     */
    @SerializedName("invLogo")
    private String invLogo;
    @SerializedName("addr")
    private String addr;
    @SerializedName("locId")
    private String locId;

    /**
     * The setters only assign, with no validation, so null or blank values pass straight through
     * to whatever prints the header.
     */
    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public String getTel1() {
        return tel1;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    public String getTel2() {
        return tel2;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public String getWifi() {
        return wifi;
    }

    public void setAddrNameKh(String addrNameKh) {
        this.addrNameKh = addrNameKh;
    }

    public String getAddrNameKh() {
        return addrNameKh;
    }

    public void setAddrNameEng(String addrNameEng) {
        this.addrNameEng = addrNameEng;
    }

    public String getAddrNameEng() {
        return addrNameEng;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public int getBillId() {
        return billId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setInvFooter(String invFooter) {
        this.invFooter = invFooter;
    }

    public String getInvFooter() {
        return invFooter;
    }

    public void setInvLogo(String invLogo) {
        this.invLogo = invLogo;
    }

    public String getInvLogo() {
        return invLogo;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAddr() {
        return addr;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getLocId() {
        return locId;
    }

    /**
     * Every value, billId included, is printed inside quotes, so the output does not show which
     * fields are numbers, and null strings print as 'null'.
     */
    @Override
    public String toString() {
        return
                "TittleItem{" +
                        "tel1 = '" + tel1 + '\'' +
                        ",tel2 = '" + tel2 + '\'' +
                        ",wifi = '" + wifi + '\'' +
                        ",addrNameKh = '" + addrNameKh + '\'' +
                        ",addrNameEng = '" + addrNameEng + '\'' +
                        ",billId = '" + billId + '\'' +
                        ",tableId = '" + tableId + '\'' +
                        ",invFooter = '" + invFooter + '\'' +
                        ",invLogo = '" + invLogo + '\'' +
                        ",addr = '" + addr + '\'' +
                        ",locId = '" + locId + '\'' +
                        "}";
    }
}
