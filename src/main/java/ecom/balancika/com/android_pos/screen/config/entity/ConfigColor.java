/*
 * Holds one selectable color: its code string, which ConfigColorAdapter passes to
 * Color.parseColor, and a checked flag that decides whether the row is drawn as selected.
 */
package ecom.balancika.com.android_pos.screen.config.entity;

public class ConfigColor {
    private String codeColor ;
    private boolean isCheck ;

    public ConfigColor(String codeColor, boolean isCheck) {
        this.codeColor = codeColor;
        this.isCheck = isCheck;
    }

    public String getCodeColor() {
        return codeColor;
    }

    public void setCodeColor(String codeColor) {
        this.codeColor = codeColor;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Only the color code is printed; the checked flag is left out.
     */
    @Override
    public String toString() {
        return "ConfigColor{" +
                "codeColor='" + codeColor + '\'' +
                '}';
    }
}
