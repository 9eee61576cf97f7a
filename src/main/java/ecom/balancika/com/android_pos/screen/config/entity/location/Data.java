/*
 * Carries one location entry, an id and a name, filled from the JSON keys locId and locName
 * through Gson.
 */
package ecom.balancika.com.android_pos.screen.config.entity.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
  @SerializedName("locId")
  @Expose
  private String locId;
  @SerializedName("locName")
  @Expose
  private String locName;

  public String getLocName() {
    return locName;
  }

  public String getLocId() {
    return locId;
  }
}
