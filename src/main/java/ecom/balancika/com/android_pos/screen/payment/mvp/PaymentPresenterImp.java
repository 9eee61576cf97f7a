/*
 * Connects the payment view to the interactor. Each method may show the loading indicator, then
 * starts the matching request and sends the result to that request's view method. The view is set
 * at construction and the interactor is created there, so each presenter has its own interactor.
 * Every error path hides the loading indicator. On success, only getNetAmount, getBillKitchen and
 * getBill hide it; after getPaymentMethod, addInvoice or getBillReport succeed, the indicator is
 * left showing.
 */
package ecom.balancika.com.android_pos.screen.payment.mvp;

import ecom.balancika.com.android_pos.screen.customer.callback.Callback;
import ecom.balancika.com.android_pos.screen.payment.entity.invoice.AddInvoice;

public class PaymentPresenterImp implements PaymentContract.PaymentPresenter {

    private PaymentContract.PaymentView view;
    private PaymentContract.PaymentInteractor interactor;

    public PaymentPresenterImp(PaymentContract.PaymentView view) {
        this.view = view;
        this.interactor = new PaymentInteractorImp();
    }

    @Override
    public void getPaymentMethod() {
        view.onShowLoading();
        interactor.getPaymentMethod(new Callback() {
            @Override
            public <E> void onSuccess(E e) {
                view.onSuccess(e);
            }

            @Override
            public void onError(String error) {
                view.onError(error);
                view.onHideLoading();
            }
        });
    }

    @Override
    public void getNetAmount() {
        // This method never calls onShowLoading, yet both outcomes hide the indicator, so it can
        // close one opened by an earlier call such as getPaymentMethod.
        interactor.getNetAmount(new Callback() {
            @Override
            public <E> void onSuccess(E e) {
                view.onChangeAmountSuccess(e);
                view.onHideLoading();
            }

            @Override
            public void onError(String error) {
                view.onChangeAmountFail(error);
                view.onHideLoading();
            }
        });
    }

    @Override
    public void addInvoice(AddInvoice addInvoice) {
        view.onShowLoading();
        interactor.addInvoice(addInvoice, new Callback() {
            @Override
            public <E> void onSuccess(E e) {
                view.addInvoiceSuccess(e);
            }

            @Override
            public void onError(String error) {
                view.addInvoiceFail(error);
                view.onHideLoading();
            }
        });
    }

    @Override
    public void getBillReport(int billId, String otlId) {
        view.onShowLoading();
        interactor.getBillReport(billId, otlId, new Callback() {
            @Override
            public <E> void onSuccess(E e) {
                view.getReportBillSuccess(e);
            }

            @Override
            public void onError(String error) {
                view.getReportBillFail(error);
                view.onHideLoading();
            }
        });
    }

    @Override
    public void getBillKitchen(String otlId) {
        view.onShowLoading();
        interactor.getBillKitchen(otlId, new Callback() {
            @Override
            public <E> void onSuccess(E e) {
               view.getBillKitchen(e);
               view.onHideLoading();
            }

            @Override
            public void onError(String error) {
                // Kitchen and bill failures go to the general onError, the same view method
                // getPaymentMethod uses, so the view cannot tell from the method alone which
                // request failed.
                view.onError(error);
                view.onHideLoading();
            }
        });
    }

    @Override
    public void getBill(String otlId) {
        // Like getNetAmount, this does not show the loading indicator first.
        interactor.getBill(otlId, new Callback() {
            @Override
            public <E> void onSuccess(E e) {
                view.getBill(e);
                view.onHideLoading();
            }

            @Override
            public void onError(String error) {
                view.onError(error);
                view.onHideLoading();
            }
        });
    }
}
