package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.payment.entity.invoice.AddInvoice;
import ecom.balancika.com.android_pos.screen.payment.entity.kitchen.KitchenResponse;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddInvoiceApi {
    /**
     * Issues the invoice for the bill and answers with its receipt.
     */
    @POST("api/invoice")
    Observable<ReceiptResponse> addInvoice(@Body AddInvoice addInvoice);

    /**
     * Kitchen tickets for the lines of the table (otl) not yet sent to the kitchen.
     */
    @GET("api/orders/order/kitchen")
    Single<Response<KitchenResponse>> getKitchen(
            @Query("otlId") String otlId
    );
}
