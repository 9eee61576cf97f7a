/*
 * Counts the items on a bill. It fetches the bill by receipt id through BillApi on an IO thread,
 * then on the main thread sums qty over every order detail of every data entry. It saves the total
 * in UserManager and reports it to the context, which must implement ItemCountCallBack. Errors are
 * ignored, so nothing is saved or reported when the request fails.
 */
package ecom.balancika.com.android_pos.util;

import android.content.Context;
import android.util.Log;

import ecom.balancika.com.android_pos.api.BillApi;
import ecom.balancika.com.android_pos.callback.ItemCountCallBack;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen._bill.entity.BillResponse;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ITEMCOUNT {
    /**
     * Overwritten by each getCount call, so the result goes to whichever context called last when
     * the response arrives.
     */
    public static ItemCountCallBack countCallBack;

    public static void getCount(String receipt, Context context) {
        countCallBack = (ItemCountCallBack) context;
        final UserManager userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));
        BillApi api = ServiceGenerator.createService(BillApi.class);
        Single<Response<BillResponse>> getBill = api.getBill(receipt);
        getBill.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<BillResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Response<BillResponse> billResponseResponse) {
                        double itemcount = 0;
                        // A missing body or data list leaves the count at 0, which is still saved
                        // and reported.
                        if (billResponseResponse.body() != null && billResponseResponse.body().getData() != null) {
                            for (int i = 0; i < billResponseResponse.body().getData().size(); i++) {
                                for (int j = 0; j < billResponseResponse.body().getData().get(i).getOrderDetails().size(); j++) {
                                    itemcount += billResponseResponse.body().getData().get(i).getOrderDetails().get(j).getQty();
                                }
                            }
                        }
                        Log.e("ooooooooooooooCo", "" + itemcount);
                        // The cast truncates a fractional total, e.g. 2.5 becomes 2.
                        userManager.saveItemCount((int) itemcount);
                        countCallBack.getItemCount((int) itemcount);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

}
