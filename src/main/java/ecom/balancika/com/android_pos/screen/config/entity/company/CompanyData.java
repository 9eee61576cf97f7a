/*
 * Carries one company record read from JSON through Gson. The client id, company id and name map
 * to their keys through @SerializedName. third_party holds a map of string-keyed maps, which
 * getMap returns as is. The private fields have no setters, so their values come from
 * deserialization.
 */
package ecom.balancika.com.android_pos.screen.config.entity.company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CompanyData {
  @SerializedName("clientId")
  @Expose
  private String clientId;
  Map<String, Map<String, String>> third_party;
  @SerializedName("comId")
  @Expose
  private String comId;
  @SerializedName("comName")
  @Expose
  private String comName;

  public String getComId() {
    return comId;
  }

  public String getComName() {
    return comName;
  }

  public Map<String, Map<String, String>> getMap() {
    return third_party;
  }

  public String getClientId() {
    return clientId;
  }

  /**
   * third_party is not included in this text.
   */
  @Override
  public String toString() {
    return "CompanyData{" +
        "clientId = '" + clientId + '\'' +
        ",comId = '" + comId + '\'' +
        ",comName = '" + comName + '\'' +
        "}";
  }
}
