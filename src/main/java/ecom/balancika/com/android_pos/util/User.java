/*
 * Holds a user's name, login name, uId and employee id, set once by the constructor and read back
 * by UserManager.saveUser.
 */
package ecom.balancika.com.android_pos.util;

public class User {

    private String name,userName, uId,empId;

    public User(String name, String userName, String uId, String empId) {
        this.name = name;
        this.userName = userName;
        this.uId = uId;
        this.empId = empId;
    }

    public String getName() {
        return name;
    }

    public String getuId() {
        return uId;
    }

    public String getEmpId() {
        return empId;
    }

    public String getUserName() {
        return userName;
    }
}
