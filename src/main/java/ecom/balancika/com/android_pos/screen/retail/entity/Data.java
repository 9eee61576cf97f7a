/*
 * Gson-mapped report category: a main menu label with its list of SubMenu entries, plus a
 * selection flag. ReportFragment sets that flag on the first entry after each load.
 */
package ecom.balancika.com.android_pos.screen.retail.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("mainMenu")
    @Expose
    private String mainMenu;
    @SerializedName("subMenu")
    @Expose
    private List<SubMenu> subMenu = null;
    /**
     * This field has no Gson annotations and is changed only through setSeleted. Its value starts
     * as false.
     */
    private boolean isSeleted = false;


    public String getMainMenu() {
        return mainMenu;
    }

    public List<SubMenu> getSubMenu() {
        return subMenu;
    }

    public boolean isSeleted() {
        return isSeleted;
    }

    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }
}
