package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.all_invoices.entity.InvoiceResponse;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InvoiceApi {
    /**
     * Callers pass the end date first and the start date last (dd-MM-yyyy), with the search text
     * second; an empty value leaves that filter out.
     */
    @GET("api/invoice")
    Single<Response<InvoiceResponse>> getAllInvoice(
            @Query("endDate") String endDate,
            @Query("search") String search,
            @Query("page") int page,
            @Query("size") int size,
            @Query("startDate") String startDate
    );

    /**
     * The receipt of one invoice; otlId may be "".
     */
    @GET("api/invoice/receipt")
    Single<Response<ReceiptResponse>> getRePrintInvoice(
            @Query("invId") String invId,
            @Query("otlId") String otlId
    );
}
