/*
 * Wraps a list of BaseOrderDetails for an order. It has no Gson annotations, so under Gson's
 * default naming the field name "BaseOrderDetails" would be the JSON key.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.entity;

import ecom.balancika.com.android_pos.entity.BaseOrderDetails;

import java.util.List;

public class NewOrder {

    /**
     * Null until set. The setter stores the given list reference without copying it.
     */
    private List<BaseOrderDetails> BaseOrderDetails;

    public NewOrder() {
    }

    public List<BaseOrderDetails> getBaseOrderDetails() {
        return BaseOrderDetails;
    }

    public void setBaseOrderDetails(List<BaseOrderDetails> baseOrderDetails) {
        BaseOrderDetails = baseOrderDetails;
    }

    @Override
    public String toString() {
        return "NewOrder{" +
                "BaseOrderDetails=" + BaseOrderDetails +
                '}';
    }
}
