/*
 * A label with a selection flag, built in code through the constructor with no Gson mapping.
 * setCheck changes the flag in place so a list can redraw it.
 */
package ecom.balancika.com.android_pos.screen.addon.entity.customresponse;

public class OptionType {
    private String label;
    private boolean check;

    public OptionType(String label, boolean check) {
        this.label = label;
        this.check = check;
    }

    public String getLabel() {
        return label;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
