/*
 * Gson-mapped page of table entries with record and page counts; the list comes from the
 * capitalised key Records, unlike the camel-case count keys.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Table{

	@SerializedName("totalRecords")
	private int totalRecords;

	@SerializedName("totalPages")
	private int totalPages;

	/**
	 * Null when the response has no Records key, so check it before iterating.
	 */
	@SerializedName("Records")
	private List<TableItem> records;

	public void setTotalRecords(int totalRecords){
		this.totalRecords = totalRecords;
	}

	public int getTotalRecords(){
		return totalRecords;
	}

	public void setTotalPages(int totalPages){
		this.totalPages = totalPages;
	}

	public int getTotalPages(){
		return totalPages;
	}

	public void setRecords(List<TableItem> records){
		this.records = records;
	}

	public List<TableItem> getRecords(){
		return records;
	}

	@Override
 	public String toString(){
		return 
			"Table{" + 
			"totalRecords = '" + totalRecords + '\'' + 
			",totalPages = '" + totalPages + '\'' + 
			",records = '" + records + '\'' + 
			"}";
		}
}
