/*
 * One outlet group with its name and id read from JSON, plus a selection flag kept for the screen.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.floor;

import com.google.gson.annotations.SerializedName;

public class OtlGroupItem{

	@SerializedName("otlName")
	private String otlName;

	@SerializedName("otlId")
	private String otlId;

	/**
	 * Has no SerializedName, so Gson maps it by the field name isSeleted; toString leaves it out.
	 */
	boolean isSeleted;

	public void setOtlId(String otlId){
		this.otlId = otlId;
	}

	public String getOtlId(){
		return otlId;
	}

	public void setOtlName(String otlName){
		this.otlName = otlName;
	}

	public String getOtlName(){
		return otlName;
	}

	public boolean isSeleted() {
		return isSeleted;
	}

	public void setSeleted(boolean seleted) {
		isSeleted = seleted;
	}

	@Override
 	public String toString(){
		return 
			"OtlGroupItem{" + 
			"otlId = '" + otlId + '\'' + 
			",otlName = '" + otlName + '\'' + 
			"}";
		}
}
