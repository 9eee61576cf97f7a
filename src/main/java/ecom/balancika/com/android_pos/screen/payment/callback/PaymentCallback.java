/*
 * Single-method callback interface: an implementer receives a list of CurrencyItem objects through
 * parseChange.
 */
package ecom.balancika.com.android_pos.screen.payment.callback;

import ecom.balancika.com.android_pos.screen.invoice.entity.currency.CurrencyItem;

import java.util.List;

public interface PaymentCallback {
    void parseChange( List<CurrencyItem> data);
}
