/*
 * Gson model of one customer, with each field read from the JSON key of the same name. It is
 * Serializable, so it can be passed in an Intent or Bundle. Only the name and currency have
 * setters, and CustomerAdapter shows the name, currency, id and price code.
 */
package ecom.balancika.com.android_pos.screen.customer.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomersItem  implements Serializable {

	@SerializedName("tel1")
	@Expose
	private String tel1;

	@SerializedName("tel2")
	@Expose
	private String tel2;

	@SerializedName("cusId")
	@Expose
	private String cusId;

	@SerializedName("cusName")
	@Expose
	private String cusName;

	@SerializedName("currency")
	@Expose
	private String currency;

	@SerializedName("priCode")
	@Expose
	private String priCode;

	public String getTel2() {
		return tel2;
	}

	public String getCusId() {
		return cusId;
	}

	public void setCusName(String cusname) {
		this.cusName = cusname;
	}

	public String getCusName() {
		return cusName;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrency() {
		return currency;
	}

	public String getPriCode() {
		return priCode;
	}
	public String getTel1() {
		return tel1;
	}

	/**
	 * Prints all six fields, including tel1 and tel2, which no shown screen displays.
	 */
	@Override
	public String toString(){
		return 
			"CustomersItem{" + 
			"tel1 = '" + tel1 + '\'' + 
			",tel2 = '" + tel2 + '\'' + 
			",cusId = '" + cusId + '\'' + 
			",cusName = '" + cusName + '\'' + 
			",currency = '" + currency + '\'' + 
			",priCode = '" + priCode + '\'' + 
			"}";
		}

}
