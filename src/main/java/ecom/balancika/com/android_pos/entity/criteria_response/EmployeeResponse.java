/*
 * Gson model of the employee criteria reply, in which data is directly a list of Employee entries,
 * each an empID and an empName.
 */
package ecom.balancika.com.android_pos.entity.criteria_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeResponse {

    /**
     * Null when the reply has no data key; unlike CustomerRes, there is no wrapper object around
     * the list.
     */
    @SerializedName("data")
    @Expose
    private List<Employee> data = null;

    public List<Employee> getData() {
        return data;
    }

    public static class Employee {

        @SerializedName("empID")
        @Expose
        private String empID;
        @SerializedName("empName")
        @Expose
        private String empName;

        public String getEmpID() {
            return empID;
        }

        public String getEmpName() {
            return empName;
        }
    }
}
