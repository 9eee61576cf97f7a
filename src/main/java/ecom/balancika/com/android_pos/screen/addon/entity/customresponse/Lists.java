/*
 * Gson reads key and text from each JSON item. check has no SerializedName mapping; screens flip
 * it with setCheck to mark the chosen item.
 */
package ecom.balancika.com.android_pos.screen.addon.entity.customresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One price code choice. check is the on-screen selection only.
 */
public class Lists {
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("text")
    @Expose
    private String text;

    private boolean check;

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
