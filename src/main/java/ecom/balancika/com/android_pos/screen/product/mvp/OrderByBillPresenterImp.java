/*
 * Carries out each bill-order presenter call by building a Retrofit service through
 * ServiceGenerator, running the request on the RxJava io scheduler and delivering the outcome on
 * the Android main thread to the view passed to the constructor. Every path ends by hiding the
 * view's loading indicator. Retrofit-wrapped replies reach the view only when the HTTP status is
 * successful, and thrown failures go to onError. Item detail instead arrives unwrapped and is
 * judged by its status field. No Disposable is kept, so nothing here cancels a request.
 */
package ecom.balancika.com.android_pos.screen.product.mvp;

import ecom.balancika.com.android_pos.api.OrderApi;
import ecom.balancika.com.android_pos.api.OutletService;
import ecom.balancika.com.android_pos.api._OrderApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen._home.entity.BillResponse;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailResponse;
import ecom.balancika.com.android_pos.screen.product.enity.order_by_bill_response.OrderByBillResponse;
import ecom.balancika.com.android_pos.screen.product.enity.request.ItemRequest;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class OrderByBillPresenterImp implements OrderByBillContract.getOrderByIdPresenter {
    /**
     * Receives every result, loading and error callback; it is set once in the constructor and
     * each anonymous observer holds it until its request finishes.
     */
    OrderByBillContract.OrderByBillView view;

    public OrderByBillPresenterImp(OrderByBillContract.OrderByBillView view) {
        this.view = view;
    }

    @Override
    public void getOrderByBill(int bill, String by, String id) {
        // Sends the bill number and the by/id pair unchanged; unlike the other calls it does not
        // call onLoading, yet it still hides the indicator when done.
        ServiceGenerator.createService(_OrderApi.class).getOrderByBill(bill, by, id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<OrderByBillResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Response<OrderByBillResponse> orderByBillResponseResponse) {
                // A non-2xx reply gives the view neither the body nor onError, only onHideLoading.
                if (orderByBillResponseResponse.isSuccessful()) {
                    view.getOrderByBill(orderByBillResponseResponse.body());
                }
                // Hiding after the result callback means the view handles the body while the
                // indicator is still showing.
                view.onHideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Any thrown failure, such as no connection or a body that cannot be parsed, ends
                // here instead of onSuccess.
                view.onError();
                view.onHideLoading();

            }
        });
    }

    @Override
    public void addQty(ItemRequest request) {
        view.onLoading();
        // Sends the ItemRequest as given; a successful AddOrderResponse body goes to getAddQty.
        ServiceGenerator.createService(_OrderApi.class).addQty(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<AddOrderResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Response<AddOrderResponse> addOrderResponseResponse) {
                if (addOrderResponseResponse.isSuccessful()) {
                    view.getAddQty(addOrderResponseResponse.body());
                }
                view.onHideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
                view.onHideLoading();
            }
        });
    }

    @Override
    public void addDelete(String otlId, int billId, String itemId, int line) {
        view.onLoading();
        // All four arguments are forwarded to deleteItem as given; a successful body goes to
        // getDelete.
        ServiceGenerator.createService(_OrderApi.class).deleteItem(otlId, billId, itemId, line).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<AddOrderResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Response<AddOrderResponse> addOrderResponseResponse) {
                if (addOrderResponseResponse.isSuccessful()) {
                    view.getDelete(addOrderResponseResponse.body());
                }
                view.onHideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
                view.onHideLoading();
            }
        });
    }

    @Override
    public void getBill(String outletId) {
        view.onLoading();
        // Loads the outlet's bills through OutletService rather than _OrderApi, and is the only
        // call here that reports a non-2xx reply as an error.
        ServiceGenerator.createService(OutletService.class).getBillByOTLId(outletId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<BillResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<BillResponse> billResponseResponse) {
                        // A non-2xx reply has a null body and is reported through onError.
                        if (billResponseResponse.isSuccessful()) {
                            view.getBill(billResponseResponse.body());
                        } else {
                            view.onError();
                        }
                        view.onHideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError();
                        view.onHideLoading();
                    }
                });
    }

    @Override
    public void getItemDetail(String currency, String itemId, String priceCode) {
        view.onLoading();
        // Uses OrderApi with a plain Observer, so the reply arrives as a DetailResponse without
        // HTTP metadata and success is read from its status field.
        ServiceGenerator.createService(OrderApi.class).getItemDetail(currency, itemId, priceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DetailResponse detailResponse) {
                        // Only the exact string SUCCESS counts; any other status, including a
                        // different letter case, calls onError.
                        if (detailResponse.getStatus().equals("SUCCESS")) {
                            view.getProductDetail(detailResponse);
                        } else {
                            view.onError();
                        }
                        view.onHideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the indicator is hidden before onError, the reverse of the failure
                        // order in the other methods.
                        view.onHideLoading();
                        view.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addDiscount(int billId, double disDol, double disPer, String otlId) {
        view.onLoading();
        // Both disDol and disPer are forwarded to getOrderDiscount unchanged.
        ServiceGenerator.createService(_OrderApi.class).getOrderDiscount(billId, disDol, disPer, otlId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<AddOrderResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Response<AddOrderResponse> addOrderResponseResponse) {
                if (addOrderResponseResponse.isSuccessful()) {
                    // The reply goes through getAddQty, the same callback as a quantity change, so
                    // the view handles both results in one place.
                    view.getAddQty(addOrderResponseResponse.body());
                }
                view.onHideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
                view.onHideLoading();
            }
        });
    }

    @Override
    public void addSendOrder(int billId, String otlId) {
        view.onLoading();
        // Sends the bill and outlet ids; a successful body goes to the view's getSendOrder.
        ServiceGenerator.createService(_OrderApi.class).getSendOrder(billId, otlId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<AddOrderResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Response<AddOrderResponse> addOrderResponseResponse) {
                if (addOrderResponseResponse.isSuccessful()) {
                    view.getSendOrder(addOrderResponseResponse.body());
                }
                view.onHideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
                view.onHideLoading();
            }
        });
    }

    @Override
    public void mergeBill(String otlId) {
        view.onLoading();
        // Sends only the outlet id; a successful body goes to getMergeBill.
        ServiceGenerator.createService(_OrderApi.class).getMerge(otlId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<AddOrderResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Response<AddOrderResponse> addOrderResponseResponse) {
                if (addOrderResponseResponse.isSuccessful()) {
                    view.getMergeBill(addOrderResponseResponse.body());
                }
                view.onHideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
                view.onHideLoading();
            }
        });
    }
}
