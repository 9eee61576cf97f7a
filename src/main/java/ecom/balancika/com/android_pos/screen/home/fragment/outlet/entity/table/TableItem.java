/*
 * Holds one table's state as read from JSON or built in code: its id and name, a busy value, a
 * customer count, a start date and the customer's id, name, phone and address. The constructor
 * fills only the id, busy value, name and customer id and name, leaving the count at 0 and the
 * date, phone and address null.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table;

import com.google.gson.annotations.SerializedName;

public class TableItem {

	@SerializedName("otlId")
	private String otlId;

	@SerializedName("cusCount")
	private int cusCount;

	@SerializedName("dateStart")
	private String dateStart;

	/**
	 * Stored as an int and passed through unchanged; this class reads no meaning into its values.
	 */
	@SerializedName("tableBusy")
	private int tableBusy;

	@SerializedName("otlName")
	private String otlName;

	@SerializedName("tel")
	private String tel;

	@SerializedName("addr")
	private String addr;

	@SerializedName("custId")
	private String custId;

	@SerializedName("custName")
	private String custName;

	public TableItem(String otlId, int tableBusy, String otlName, String custId, String custName) {
		this.otlId = otlId;
		this.tableBusy = tableBusy;
		this.otlName = otlName;
		this.custId = custId;
		this.custName = custName;
 	}

	public void setOtlId(String otlId){
		this.otlId = otlId;
	}

	public String getOtlId(){
		return otlId;
	}

	public void setCusCount(int cusCount){
		this.cusCount = cusCount;
	}

	public int getCusCount(){
		return cusCount;
	}

	public void setDateStart(String dateStart){
		this.dateStart = dateStart;
	}

	public String getDateStart(){
		return dateStart;
	}

	public void setTableBusy(int tableBusy){
		this.tableBusy = tableBusy;
	}

	public int getTableBusy(){
		return tableBusy;
	}

	public void setOtlName(String otlName){
		this.otlName = otlName;
	}

	public String getOtlName(){
		return otlName;
	}

	/**
	 * tel, addr, custId and custName have getters but no setters, so only Gson or the constructor
	 * sets them.
	 */
	public String getTel() {
		return tel;
	}

	public String getAddr() {
		return addr;
	}

	public String getCustId() {
		return custId;
	}

	public String getCustName() {
		return custName;
	}

	/**
	 * Leaves out tel, addr, custId and custName, so a logged TableItem shows no customer details.
	 */
	@Override
 	public String toString(){
		return 
			"TableItem{" + 
			"otlId = '" + otlId + '\'' + 
			",cusCount = '" + cusCount + '\'' + 
			",dateStart = '" + dateStart + '\'' + 
			",tableBusy = '" + tableBusy + '\'' + 
			",otlName = '" + otlName + '\'' + 
			"}";
		}
}
