package ecom.balancika.com.android_pos.screen.report.mvp;

/**
 * Each lookup passes its modeId string to the API unchanged.
 */
public interface SearchReportContract {
    interface SearchReportPresenter {
        void getDate(String modeId);
        void getStatus(String modeId);
        void getType(String modeId);
    }

    interface SearchReportView {
        <E>void getDate(E data);
        <E>void getStatus(E data);
        <E>void getType(E data);
        /**
         * Reached from a transport or conversion error, and from a non-2xx reply to getStatus or getType.
         */
        void onFail(String message);
    }
}
