/*
 * Serializable holder for a list of BaseOrderDetails. The list is stored and returned by
 * reference, with no copying and no null check.
 */
package ecom.balancika.com.android_pos.entity;

import java.io.Serializable;
import java.util.List;

public class ItemAndAddon implements Serializable {

    private List<BaseOrderDetails> listItem;

    public List<BaseOrderDetails> getListItem() {
        return listItem;
    }

    public void setListItem(List<BaseOrderDetails> listItem) {
        this.listItem = listItem;
    }

    @Override
    public String toString() {
        // Delegates to the list's own toString, which prints each element with its toString.
        return "ItemAndAddon{" +
                "listItem=" + listItem +
                '}';
    }
}
