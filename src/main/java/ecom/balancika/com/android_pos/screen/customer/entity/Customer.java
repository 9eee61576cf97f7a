/*
 * Gson model of a paged customer reply, holding the total pages, the total records and the current
 * page's customers. Only the list has a getter, and the totals appear only in toString.
 */
package ecom.balancika.com.android_pos.screen.customer.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Customer{

	@SerializedName("totalPages")
	@Expose
	private int totalPages;

	@SerializedName("customers")
	@Expose
	private List<CustomersItem> customers;

	@SerializedName("totalRecords")
	@Expose
	private int totalRecords;

	/**
	 * Null when the JSON has no "customers" key.
	 */
	public List<CustomersItem> getCustomers() {
		return customers;
	}

	@Override
	public String toString(){
		return 
			"Customer{" +
			"totalRecords = '" + totalRecords + '\'' + 
			",totalPages = '" + totalPages + '\'' + 
			",customers = '" + customers + '\'' + 
			"}";
		}
}
