/*
 * Serializable holder for a list of BaseOrderDetails. It has no JSON annotations and no toString
 * of its own.
 */
package ecom.balancika.com.android_pos.entity;

import java.io.Serializable;
import java.util.List;

public class ListBaseOrderDetail implements Serializable {

    /**
     * Starts as null and stays so until setListBaseOrderDetails is called.
     */
    private List<BaseOrderDetails> listBaseOrderDetails;

    public List<BaseOrderDetails> getListBaseOrderDetails() {
        return listBaseOrderDetails;
    }

    public void setListBaseOrderDetails(List<BaseOrderDetails> listBaseOrderDetails) {
        this.listBaseOrderDetails = listBaseOrderDetails;
    }
}
