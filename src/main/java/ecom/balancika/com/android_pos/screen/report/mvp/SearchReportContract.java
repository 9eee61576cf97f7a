package ecom.balancika.com.android_pos.screen.report.mvp;

/**
 * Each lookup passes its model string to the API unchanged.
 */
public interface SearchReportContract {
    interface SearchReportPresenter {
        void getDate(String model);
        void getStatus(String model);
        void getType(String model);
    }

    interface SearchReportView {
        <E>void getDate(E data);
        <E>void getStatus(E data);
        <E>void getType(E data);
        /**
         * Reached only from a transport or conversion error, never from a non-2xx reply.
         */
        void onFail(String message);
    }
}
