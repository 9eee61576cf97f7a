/*
 * Gson-mapped page of outlet groups: the keys totalRecords, otlGroup and totalPages fill the
 * matching fields, and the setters let code build or change a page by hand.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.floor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Floor {

	@SerializedName("totalRecords")
	private int totalRecords;

	/**
	 * Stays null when the JSON has no otlGroup key, so code iterating getOtlGroup must check for
	 * null first.
	 */
	@SerializedName("otlGroup")
	private List<OtlGroupItem> otlGroup;

	@SerializedName("totalPages")
	private int totalPages;

	public void setTotalRecords(int totalRecords){
		this.totalRecords = totalRecords;
	}

	public int getTotalRecords(){
		return totalRecords;
	}

	public void setOtlGroup(List<OtlGroupItem> otlGroup){
		this.otlGroup = otlGroup;
	}

	public List<OtlGroupItem> getOtlGroup(){
		return otlGroup;
	}

	public void setTotalPages(int totalPages){
		this.totalPages = totalPages;
	}

	public int getTotalPages(){
		return totalPages;
	}

	/**
	 * Prints the list through each OtlGroupItem's own toString.
	 */
	@Override
 	public String toString(){
		return 
			"Floor{" + 
			"totalRecords = '" + totalRecords + '\'' + 
			",otlGroup = '" + otlGroup + '\'' + 
			",totalPages = '" + totalPages + '\'' + 
			"}";
		}
}
