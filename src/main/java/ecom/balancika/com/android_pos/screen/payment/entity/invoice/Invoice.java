/*
 * Invoice header carried as JSON through Gson: each private field is bound to the key named in its
 * @SerializedName annotation, and Gson reads and writes those fields directly, so the getters and
 * setters serve Java callers only. The class holds no logic, and none of its amount fields is
 * computed from another. Whoever fills the object must keep related values such as net and funNet,
 * or paid and change, consistent. Line items hang off invoiceDetail as InvoiceDetailItem objects,
 * and AddInvoice pairs one Invoice with a payment list. toString dumps every field.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.invoice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every String and
 * the list at null, each double at 0.0 and each int at 0 until a setter or Gson fills it.
 */
public class Invoice {

    /**
     * date, like dateCreate, dateto and datefrom, is plain text; nothing here parses or checks its
     * format, so the JSON carries whatever string was set.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("prefix")
    private String prefix;

    @SerializedName("dateCreate")
    private String dateCreate;

    @SerializedName("type")
    private String type;

    /**
     * disPer is a primitive double, so a payload without the key leaves it at 0.0 rather than
     * null, and the two cases cannot be told apart afterwards.
     */
    @SerializedName("disPer")
    private double disPer;

    @SerializedName("priceCode")
    private String priceCode;

    /**
     * Each fun-prefixed field here has an unprefixed partner (funDisDol and disDol, funNet and
     * net, funTip and tip, funPaid and paid, funChange and change, and so on), and the two are set
     * independently.
     */
    @SerializedName("funDisDol")
    private double funDisDol;

    @SerializedName("cusId")
    private String cusId;

    /**
     * taxDol, taxPer and taxBfDisc sit beside a second set suffixed 1 (taxDol1, taxPer1,
     * funTaxDol1); no method here relates a Per field to its Dol field or one set to the other.
     */
    @SerializedName("taxDol")
    private double taxDol;

    @SerializedName("dateto")
    private String dateto;

    @SerializedName("create")
    private String create;

    @SerializedName("taxBfDisc")
    private double taxBfDisc;

    @SerializedName("tip")
    private double tip;

    /**
     * cardAmt pairs with cardFunAmt, which puts Fun in the middle of the name rather than in
     * front, so a search for fun-prefixed fields misses it.
     */
    @SerializedName("cardAmt")
    private double cardAmt;

    /**
     * Under Gson's default settings a null String such as id is left out of the output, while
     * every primitive field is always written, even one never set, as 0.0 or 0.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("net")
    private double net;

    @SerializedName("svcDol")
    private double svcDol;

    @SerializedName("svcPer")
    private double svcPer;

    @SerializedName("funNet")
    private double funNet;

    @SerializedName("funTip")
    private double funTip;

    /**
     * billId is the only field ending in Id that is held as an int; the others are Strings, so a
     * missing key gives 0 here but null there.
     */
    @SerializedName("billId")
    private int billId;

    @SerializedName("cardId")
    private String cardId;

    @SerializedName("datefrom")
    private String datefrom;

    @SerializedName("desc")
    private String desc;

    /**
     * status and type are free Strings rather than enums, so any text set here passes unchanged
     * into the JSON.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("cur")
    private String cur;

    @SerializedName("empId")
    private String empId;

    /**
     * Held by reference: setInvoiceDetail stores the caller's list and getInvoiceDetail returns
     * that same list, so adding to it afterwards changes what this invoice serializes. It is null
     * until set, and Gson then omits the key under default settings.
     */
    @SerializedName("invoiceDetail")
    private List<InvoiceDetailItem> invoiceDetail;

    @SerializedName("sub")
    private double sub;

    @SerializedName("funTaxDol1")
    private double funTaxDol1;

    @SerializedName("funSvcDol")
    private double funSvcDol;

    @SerializedName("salManId")
    private String salManId;

    @SerializedName("taxDol1")
    private double taxDol1;

    @SerializedName("otlid")
    private String otlid;

    /**
     * rate and rate1 are stored values only; no method in this class multiplies or divides any
     * amount by them.
     */
    @SerializedName("rate")
    private double rate;

    @SerializedName("rate1")
    private double rate1;

    @SerializedName("funChange")
    private double funChange;

    @SerializedName("cardFunAmt")
    private double cardFunAmt;

    @SerializedName("locId")
    private String locId;

    @SerializedName("shiftId")
    private String shiftId;

    @SerializedName("taxPer1")
    private double taxPer1;

    @SerializedName("change")
    private double change;

    @SerializedName("macId")
    private String macId;

    @SerializedName("disDol")
    private double disDol;

    @SerializedName("taxPer")
    private double taxPer;

    @SerializedName("funSub")
    private double funSub;

    @SerializedName("funTaxDol")
    private double funTaxDol;

    @SerializedName("paid")
    private double paid;

    @SerializedName("funPaid")
    private double funPaid;

    /**
     * cusCount is declared last, but its getter, setter and toString entry come right after net,
     * together with rate1.
     */
    @SerializedName("cusCount")
    private int cusCount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getDateCreate() {
        return dateCreate;
    }

    public void setDateCreate(String dateCreate) {
        this.dateCreate = dateCreate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getDisPer() {
        return disPer;
    }

    public void setDisPer(double disPer) {
        this.disPer = disPer;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public double getFunDisDol() {
        return funDisDol;
    }

    public void setFunDisDol(double funDisDol) {
        this.funDisDol = funDisDol;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public double getTaxDol() {
        return taxDol;
    }

    public void setTaxDol(double taxDol) {
        this.taxDol = taxDol;
    }

    public String getDateto() {
        return dateto;
    }

    public void setDateto(String dateto) {
        this.dateto = dateto;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public double getTaxBfDisc() {
        return taxBfDisc;
    }

    public void setTaxBfDisc(double taxBfDisc) {
        this.taxBfDisc = taxBfDisc;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public double getCardAmt() {
        return cardAmt;
    }

    public void setCardAmt(double cardAmt) {
        this.cardAmt = cardAmt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getNet() {
        return net;
    }

    public void setNet(double net) {
        this.net = net;
    }

    public int getCusCount() {
        return cusCount;
    }

    public void setCusCount(int cusCount) {
        this.cusCount = cusCount;
    }

    public double getRate1() {
        return rate1;
    }

    public void setRate1(double rate1) {
        this.rate1 = rate1;
    }

    public double getSvcDol() {
        return svcDol;
    }

    public void setSvcDol(double svcDol) {
        this.svcDol = svcDol;
    }

    public double getFunNet() {
        return funNet;
    }

    public void setFunNet(double funNet) {
        this.funNet = funNet;
    }

    public double getFunTip() {
        return funTip;
    }

    public void setFunTip(double funTip) {
        this.funTip = funTip;
    }

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getDatefrom() {
        return datefrom;
    }

    public void setDatefrom(String datefrom) {
        this.datefrom = datefrom;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCur() {
        return cur;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public List<InvoiceDetailItem> getInvoiceDetail() {
        return invoiceDetail;
    }

    /**
     * No copy and no null check: passing null clears the list, and the key then drops out of
     * default Gson output.
     */
    public void setInvoiceDetail(List<InvoiceDetailItem> invoiceDetail) {
        this.invoiceDetail = invoiceDetail;
    }

    public double getSub() {
        return sub;
    }

    public void setSub(double sub) {
        this.sub = sub;
    }

    public double getFunTaxDol1() {
        return funTaxDol1;
    }

    public void setFunTaxDol1(double funTaxDol1) {
        this.funTaxDol1 = funTaxDol1;
    }

    public double getFunSvcDol() {
        return funSvcDol;
    }

    public void setFunSvcDol(double funSvcDol) {
        this.funSvcDol = funSvcDol;
    }

    public String getSalManId() {
        return salManId;
    }

    public void setSalManId(String salManId) {
        this.salManId = salManId;
    }

    public double getTaxDol1() {
        return taxDol1;
    }

    public void setTaxDol1(double taxDol1) {
        this.taxDol1 = taxDol1;
    }

    public String getOtlid() {
        return otlid;
    }

    public void setOtlid(String otlid) {
        this.otlid = otlid;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getFunChange() {
        return funChange;
    }

    public void setFunChange(double funChange) {
        this.funChange = funChange;
    }

    public double getCardFunAmt() {
        return cardFunAmt;
    }

    public void setCardFunAmt(double cardFunAmt) {
        this.cardFunAmt = cardFunAmt;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public double getTaxPer1() {
        return taxPer1;
    }

    public void setTaxPer1(double taxPer1) {
        this.taxPer1 = taxPer1;
    }

    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public String getMacId() {
        return macId;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public double getDisDol() {
        return disDol;
    }

    public void setDisDol(double disDol) {
        this.disDol = disDol;
    }

    public double getTaxPer() {
        return taxPer;
    }

    public void setTaxPer(double taxPer) {
        this.taxPer = taxPer;
    }

    public double getFunSub() {
        return funSub;
    }

    public void setFunSub(double funSub) {
        this.funSub = funSub;
    }

    public double getFunTaxDol() {
        return funTaxDol;
    }

    public void setFunTaxDol(double funTaxDol) {
        this.funTaxDol = funTaxDol;
    }

    public double getSvcPer() {
        return svcPer;
    }

    public void setSvcPer(double svcPer) {
        this.svcPer = svcPer;
    }

    public double getPaid() {
        return paid;
    }

    /**
     * Setting paid does not touch funPaid, change or net; each related field must be set on its
     * own.
     */
    public void setPaid(double paid) {
        this.paid = paid;
    }

    public double getFunPaid() {
        return funPaid;
    }

    public void setFunPaid(double funPaid) {
        this.funPaid = funPaid;
    }

    /**
     * Prints all 50 fields, though not in declaration order: cusCount and rate1 follow net, and
     * svcPer comes after funTaxDol. Strings are wrapped in single quotes, so an unset one shows as
     * 'null', while numbers print bare; an untouched invoice shows disPer=0.0 and billId=0.
     */
    @Override
    public String toString() {
        // invoiceDetail is joined in through List.toString, which calls toString on each
        // InvoiceDetailItem, so the output grows with the number of lines.
        return "Invoice{" +
                "date='" + date + '\'' +
                ", prefix='" + prefix + '\'' +
                ", dateCreate='" + dateCreate + '\'' +
                ", type='" + type + '\'' +
                ", disPer=" + disPer +
                ", priceCode='" + priceCode + '\'' +
                ", funDisDol=" + funDisDol +
                ", cusId='" + cusId + '\'' +
                ", taxDol=" + taxDol +
                ", dateto='" + dateto + '\'' +
                ", create='" + create + '\'' +
                ", taxBfDisc=" + taxBfDisc +
                ", tip=" + tip +
                ", cardAmt=" + cardAmt +
                ", id='" + id + '\'' +
                ", net=" + net +
                ", cusCount=" + cusCount +
                ", rate1=" + rate1 +
                ", svcDol=" + svcDol +
                ", funNet=" + funNet +
                ", funTip=" + funTip +
                ", billId=" + billId +
                ", cardId='" + cardId + '\'' +
                ", datefrom='" + datefrom + '\'' +
                ", desc='" + desc + '\'' +
                ", status='" + status + '\'' +
                ", cur='" + cur + '\'' +
                ", empId='" + empId + '\'' +
                ", invoiceDetail=" + invoiceDetail +
                ", sub=" + sub +
                ", funTaxDol1=" + funTaxDol1 +
                ", funSvcDol=" + funSvcDol +
                ", salManId='" + salManId + '\'' +
                ", taxDol1=" + taxDol1 +
                ", otlid='" + otlid + '\'' +
                ", rate=" + rate +
                ", funChange=" + funChange +
                ", cardFunAmt=" + cardFunAmt +
                ", locId='" + locId + '\'' +
                ", shiftId='" + shiftId + '\'' +
                ", taxPer1=" + taxPer1 +
                ", change=" + change +
                ", macId='" + macId + '\'' +
                ", disDol=" + disDol +
                ", taxPer=" + taxPer +
                ", funSub=" + funSub +
                ", funTaxDol=" + funTaxDol +
                ", svcPer=" + svcPer +
                ", paid=" +paid +
                ", funPaid=" + funPaid +
                '}';
    }
}
