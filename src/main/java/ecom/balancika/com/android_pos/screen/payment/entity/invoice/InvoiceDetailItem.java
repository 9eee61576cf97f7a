/*
 * Single invoice line bound to JSON by Gson through the @SerializedName keys, with getters and
 * setters for Java callers and a toString that prints each field. As in Invoice, amounts come in
 * fun-prefixed and unprefixed pairs (funSub and sub, funNet and net, funPrice and price) plus tax
 * fields with and without a 1 suffix. None of them is computed from qty, price or the Per fields.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.invoice;

import com.google.gson.annotations.SerializedName;

/**
 * Until set, doubles read 0.0, ints 0 and Strings null, both for new instances and for keys absent
 * from parsed JSON.
 */
public class InvoiceDetailItem{

	@SerializedName("sub")
	private double sub;

	/**
	 * batchno is a double, so a JSON integer such as 12 reads back as 12.0 and prints that way in
	 * toString.
	 */
	@SerializedName("batchno")
	private double batchno;

	@SerializedName("wht")
	private double wht;

	@SerializedName("funTaxDol1")
	private double funTaxDol1;

	/**
	 * line is a plain int; nothing here checks that line values are unique or ordered across the
	 * items of one invoice.
	 */
	@SerializedName("line")
	private int line;

	@SerializedName("funPrice")
	private double funPrice;

	@SerializedName("funSvcDol")
	private double funSvcDol;

	/**
	 * ac1 to ac5 are five separate int fields declared in the order ac1, ac3, ac2, ac5, ac4, and
	 * toString follows that same order, so look them up by name rather than by position.
	 */
	@SerializedName("ac1")
	private int ac1;

	@SerializedName("disPer")
	private double disPer;

	@SerializedName("point")
	private int point;

	@SerializedName("uc")
	private int uc;

	@SerializedName("taxDol1")
	private double taxDol1;

	@SerializedName("ac3")
	private int ac3;

	@SerializedName("ac2")
	private int ac2;

	@SerializedName("ac5")
	private int ac5;

	@SerializedName("ac4")
	private int ac4;

	@SerializedName("funDisDol")
	private double funDisDol;

	@SerializedName("price")
	private double price;

	@SerializedName("taxDol")
	private double taxDol;

	/**
	 * id, itemId, uomId and locId are Strings, so a missing key leaves them null and they drop out
	 * of default Gson output.
	 */
	@SerializedName("id")
	private String id;

	@SerializedName("net")
	private double net;

	@SerializedName("locId")
	private String locId;

	/**
	 * svc is a double held apart from svcDol and svcPer; the three are set independently.
	 */
	@SerializedName("svc")
	private double svc;

	@SerializedName("taxPer1")
	private double taxPer1;

	/**
	 * vat is an int while the tax amounts are doubles, and nothing links it to taxPer or taxDol.
	 */
	@SerializedName("vat")
	private int vat;

	@SerializedName("uomId")
	private String uomId;

	@SerializedName("svcDol")
	private double svcDol;

	@SerializedName("funNet")
	private double funNet;

	@SerializedName("itemId")
	private String itemId;

	@SerializedName("disDol")
	private double disDol;

	@SerializedName("taxPer")
	private double taxPer;

	@SerializedName("funSub")
	private double funSub;

	@SerializedName("funTaxDol")
	private double funTaxDol;

	/**
	 * qty is a double, so fractional quantities such as 0.5 are kept as they are.
	 */
	@SerializedName("qty")
	private double qty;

	@SerializedName("svcPer")
	private double svcPer;

	@SerializedName("foc")
	private int foc;

	@SerializedName("desc")
	private String desc;

	public double getSub() {
		return sub;
	}

	public void setSub(double sub) {
		this.sub = sub;
	}

	public double getBatchno() {
		return batchno;
	}

	public void setBatchno(double batchno) {
		this.batchno = batchno;
	}

	public double getWht() {
		return wht;
	}

	public void setWht(double wht) {
		this.wht = wht;
	}

	public double getFunTaxDol1() {
		return funTaxDol1;
	}

	public void setFunTaxDol1(double funTaxDol1) {
		this.funTaxDol1 = funTaxDol1;
	}

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	public double getFunPrice() {
		return funPrice;
	}

	public void setFunPrice(double funPrice) {
		this.funPrice = funPrice;
	}

	public double getFunSvcDol() {
		return funSvcDol;
	}

	public void setFunSvcDol(double funSvcDol) {
		this.funSvcDol = funSvcDol;
	}

	public int getAc1() {
		return ac1;
	}

	public void setAc1(int ac1) {
		this.ac1 = ac1;
	}

	public double getDisPer() {
		return disPer;
	}

	public void setDisPer(double disPer) {
		this.disPer = disPer;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public int getUc() {
		return uc;
	}

	public void setUc(int uc) {
		this.uc = uc;
	}

	public double getTaxDol1() {
		return taxDol1;
	}

	public void setTaxDol1(double taxDol1) {
		this.taxDol1 = taxDol1;
	}

	public int getAc3() {
		return ac3;
	}

	public void setAc3(int ac3) {
		this.ac3 = ac3;
	}

	public int getAc2() {
		return ac2;
	}

	public void setAc2(int ac2) {
		this.ac2 = ac2;
	}

	public int getAc5() {
		return ac5;
	}

	public void setAc5(int ac5) {
		this.ac5 = ac5;
	}

	public int getAc4() {
		return ac4;
	}

	public void setAc4(int ac4) {
		this.ac4 = ac4;
	}

	public double getFunDisDol() {
		return funDisDol;
	}

	public void setFunDisDol(double funDisDol) {
		this.funDisDol = funDisDol;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getTaxDol() {
		return taxDol;
	}

	public void setTaxDol(double taxDol) {
		this.taxDol = taxDol;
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

	public String getLocId() {
		return locId;
	}

	public void setLocId(String locId) {
		this.locId = locId;
	}

	public double getSvc() {
		return svc;
	}

	public void setSvc(double svc) {
		this.svc = svc;
	}

	public double getTaxPer1() {
		return taxPer1;
	}

	public void setTaxPer1(double taxPer1) {
		this.taxPer1 = taxPer1;
	}

	public int getVat() {
		return vat;
	}

	public void setVat(int vat) {
		this.vat = vat;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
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

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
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

	public double getQty() {
		return qty;
	}

	/**
	 * Only stores qty; sub, net and their fun-prefixed partners keep their earlier values until
	 * set separately.
	 */
	public void setQty(double qty) {
		this.qty = qty;
	}

	public double getSvcPer() {
		return svcPer;
	}

	public void setSvcPer(double svcPer) {
		this.svcPer = svcPer;
	}

	public int getFoc() {
		return foc;
	}

	public void setFoc(int foc) {
		this.foc = foc;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Every field appears in declaration order. Strings are single-quoted, so an unset desc prints
	 * as desc='null'.
	 */
	@Override
	public String toString() {
		return "InvoiceDetailItem{" +
				"sub=" + sub +
				", batchno=" + batchno +
				", wht=" + wht +
				", funTaxDol1=" + funTaxDol1 +
				", line=" + line +
				", funPrice=" + funPrice +
				", funSvcDol=" + funSvcDol +
				", ac1=" + ac1 +
				", disPer=" + disPer +
				", point=" + point +
				", uc=" + uc +
				", taxDol1=" + taxDol1 +
				", ac3=" + ac3 +
				", ac2=" + ac2 +
				", ac5=" + ac5 +
				", ac4=" + ac4 +
				", funDisDol=" + funDisDol +
				", price=" + price +
				", taxDol=" + taxDol +
				", id='" + id + '\'' +
				", net=" + net +
				", locId='" + locId + '\'' +
				", svc=" + svc +
				", taxPer1=" + taxPer1 +
				", vat=" + vat +
				", uomId='" + uomId + '\'' +
				", svcDol=" + svcDol +
				", funNet=" + funNet +
				", itemId='" + itemId + '\'' +
				", disDol=" + disDol +
				", taxPer=" + taxPer +
				", funSub=" + funSub +
				", funTaxDol=" + funTaxDol +
				", qty=" + qty +
				", svcPer=" + svcPer +
				", foc=" + foc +
				", desc='" + desc + '\'' +
				'}';
	}
}
