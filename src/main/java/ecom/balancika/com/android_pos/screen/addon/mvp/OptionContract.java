package ecom.balancika.com.android_pos.screen.addon.mvp;

public interface OptionContract {
    interface OptionPresent {
        void getCustomize();

        /**
         * type and priceCode reach the API exactly as given, with no checks here.
         */
        void getItemDetail(String itemId, String type, String priceCode);
    }

    interface OptionView {
        <E> void onResponse(E response);

        void onLoading();

        void onHideLoading();

        <E> void getProductDetail(E response);

        void getError();
    }
}
