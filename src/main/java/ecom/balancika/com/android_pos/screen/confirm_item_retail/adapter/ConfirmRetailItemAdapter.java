/*
 * Declares a package-private class with no fields or methods.
 */
package ecom.balancika.com.android_pos.screen.confirm_item_retail.adapter;

class ConfirmRetailItemAdapter {
}
