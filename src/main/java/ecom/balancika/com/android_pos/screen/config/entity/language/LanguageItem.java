/*
 * Carries one language entry read from JSON through Gson: its index, id and display name, each
 * mapped to the key of the same name and read through getters.
 */
package ecom.balancika.com.android_pos.screen.config.entity.language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageItem {
  @SerializedName("langIndex")
  @Expose
  private int langIndex;
  @SerializedName("langId")
  @Expose
  private String langId;
  @SerializedName("langName")
  @Expose
  private String langName;

  public int getLangIndex() {
    return langIndex;
  }

  public String getLangId() {
    return langId;
  }

  public String getLangName() {
    return langName;
  }
}
