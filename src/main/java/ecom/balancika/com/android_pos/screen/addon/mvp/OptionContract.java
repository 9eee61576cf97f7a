package ecom.balancika.com.android_pos.screen.addon.mvp;

public interface OptionContract {
    interface OptionPresent {
        void getCustomize();

        /**
         * itemId and priceCode reach the API exactly as given, with no checks here.
         */
        void getItemDetail(String currency, String itemId, String priceCode);
    }

    interface OptionView {
        <E> void onResponse(E response);

        void onLoading();

        void onHideLoading();

        <E> void getProductDetail(E response);

        void getError();
    }
}
