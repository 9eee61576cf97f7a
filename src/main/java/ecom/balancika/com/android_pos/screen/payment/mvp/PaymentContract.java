/*
 * Defines the three roles of the payment screen. The view receives loading toggles and a success
 * or failure call for each request. The presenter has one method per request. The interactor runs
 * the same requests and reports back through a Callback. Each presenter method has a matching
 * interactor method that takes the same arguments plus the Callback.
 */
package ecom.balancika.com.android_pos.screen.payment.mvp;

import ecom.balancika.com.android_pos.screen.customer.callback.Callback;
import ecom.balancika.com.android_pos.screen.payment.entity.invoice.AddInvoice;

public interface PaymentContract {


    interface PaymentView {
        void onShowLoading();

        void onHideLoading();

        <E> void onSuccess(E e);

        void onError(String error);

        <E> void onChangeAmountSuccess(E e);

        void onChangeAmountFail(String error);

        <E> void addInvoiceSuccess(E e);

        void addInvoiceFail(String error);

        <E> void getReportBillSuccess(E e);

        void getReportBillFail(String error);

        <E> void getBillKitchen(E e);

        <E> void getBill(E e);
    }

    interface PaymentPresenter {

        void getPaymentMethod();

        void getNetAmount();

        void addInvoice(AddInvoice addInvoice);

        void getBillReport(int billId, String otlId);

        void getBillKitchen(String otlId);

        void getBill(String otlId);
    }

    interface PaymentInteractor {

        void getPaymentMethod(Callback callback);

        void getNetAmount(Callback callback);

        void addInvoice(AddInvoice addInvoice, Callback callback);

        void getBillReport(int billId, String otlId, Callback callback);

        void getBillKitchen(String otlId, Callback callback);

        void getBill(String otlId, Callback callback);
    }
}
