/*
 * Holds one user record that Gson fills from JSON, taking each field from the key named in its
 * SerializedName annotation. It has no setters, so values arrive only through deserialization, and
 * four of them can be read back through getters.
 */
package ecom.balancika.com.android_pos.screen.login.enity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("uname")
    @Expose
    private String uname;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("empName")
    @Expose
    private String empName;
    @SerializedName("empId")
    @Expose
    private String empId;
    @SerializedName("app")
    @Expose
    private String app;
    @SerializedName("pwd")
    @Expose
    private String pwd;

    public String getUname() {
        return uname;
    }

    public String getUid() {
        return uid;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEmpId() {
        return empId;
    }
}
