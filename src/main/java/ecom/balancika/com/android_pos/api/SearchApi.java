/*
 * Looks up products: a paged text search, a single item's details and a barcode lookup, each
 * filtered by currency and a price code.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailResponse;
import ecom.balancika.com.android_pos.screen.search.entity.SearchProductResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {
    /**
     * Page-based search: limit is the page size and page the index, with groupId narrowing results
     * to one group.
     */
    @GET("api/item")
    Observable<SearchProductResponse> searchProduct(
            @Query("currency") String currency,
            @Query("filter") String filter,
            @Query("groupId") String groupId,
            @Query("limit") int limit,
            @Query("page") int page,
            @Query("priCode") String priCode
    );

    /**
     * The price code goes out as priceCode here, but as priCode in the two search calls.
     */
    @GET("api/item/detail")
    Observable<DetailResponse> getProductDetail(
            @Query("currency") String currency,
            @Query("itemId") String itemId,
            @Query("priceCode") String priceCode
    );

    /**
     * Barcode lookup returns the same SearchProductResponse as the text search but takes no paging
     * parameters.
     */
    @GET("api/item/uom/barcode")
    Observable<SearchProductResponse> searchProductByBarCode(
            @Query("currency") String currency,
            @Query("filter") String filter,
            @Query("priCode") String priCode
    );
}
