/*
 * Looks up a product by barcode through SearchApi and reports the result to a ScanBarCodeView. The
 * request runs on the io scheduler and the result returns on the main thread. A failed lookup
 * reaches getItemByScanFailed with a fixed message.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.mvp;

import ecom.balancika.com.android_pos.api.SearchApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.search.entity.SearchProductResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScanBarCodePresenterImp implements RetailContract.ScanBarCodePresenter {
    private RetailContract.ScanBarCodeView view;

    public ScanBarCodePresenterImp(RetailContract.ScanBarCodeView view) {
        this.view = view;
    }

    @Override
    public void getItemByScan(String currency, String barcode, String priceCode) {
        // A SearchApi service is created per call. currency, barcode and priceCode are forwarded
        // unchanged, and no blank-barcode check is made here.
        ServiceGenerator.createService(SearchApi.class)
                .searchProductByBarCode(currency, barcode, priceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchProductResponse>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onNext(SearchProductResponse searchProductResponse) {
                        // The response type is unwrapped, so a non-2xx reply surfaces as an error
                        // in onError rather than here.
                        view.getItemByScan(searchProductResponse);
                    }

                    @Override public void onError(Throwable e) {
                        view.getItemByScanFailed("Load data failed!");
                    }

                    @Override public void onComplete() {

                    }
                });
    }
}
