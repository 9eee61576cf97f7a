/*
 * Exposes one public static, non-final String field that any code can read or reassign.
 */
package ecom.balancika.com.android_pos.util;

public class COMPANYID {
    public static String YZ = "C00179";
}
