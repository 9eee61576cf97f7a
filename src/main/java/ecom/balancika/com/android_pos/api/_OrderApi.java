/*
 * Order edits on an open bill: change quantity, merge bills, read the order, delete a line, send
 * the order and apply a discount. Most changes return AddOrderResponse, so the caller handles
 * every result the same way.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;
import ecom.balancika.com.android_pos.screen.product.enity.order_by_bill_response.OrderByBillResponse;
import ecom.balancika.com.android_pos.screen.product.enity.request.ItemRequest;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface _OrderApi {
    //add quantity
    @PUT("api/orders/order/qty")
    Single<Response<AddOrderResponse>> addQty(@Body ItemRequest itemRequest);

    //bill merge
    @PUT("api/orders/bill/merge")
    Single<Response<AddOrderResponse>> getMerge(
            @Query("otlId") String otlId
    );

    /**
     * Reads one bill's order; the by and id values go to the server unchanged.
     */
    @GET("api/orders/order/get/info")
    Single<Response<OrderByBillResponse>> getOrderByBill(
            @Query("bill") int bill,
            @Query("by") String by,
            @Query("id") String id
    );

    /**
     * Parameters are sent under short wire names: tableId as otl, billId as bill, uomId as item
     * and lineNo as line. The line number selects which order line is removed.
     */
    @DELETE("api/orders/order/item/delete")
    Single<Response<AddOrderResponse>> deleteItem(
            @Query("otl") String tableId,
            @Query("bill") int billId,
            @Query("item") String uomId,
            @Query("line") int lineNo
    );

    /**
     * Sending the order uses GET, though it is keyed by bill and table like the other changes.
     */
    @GET("api/orders/order/send-order")
    Single<Response<AddOrderResponse>> getSendOrder(
            @Query("billId") int billId,
            @Query("otlId") String otlId
    );

    /**
     * Sends the discount as an amount (disDol) and a percentage (disPer) at once, as doubles.
     */
    @GET("api/orders/order/discount")
    Single<Response<AddOrderResponse>> getOrderDiscount(
            @Query("billId") int billId,
            @Query("disDol") double disDol,
            @Query("disPer") double disPer,
            @Query("otlId") String otlId
    );
}
