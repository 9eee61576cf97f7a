/*
 * Declares a presenter that fetches four report filter lists, and a view that receives any one of
 * them or an error message.
 */
package ecom.balancika.com.android_pos.screen.report.mvp;

public interface CriteriaContract {
    interface CriteriaPresenter {
        void getLocation();

        void getEmployee();

        void getItemGroup();

        void getCard();
    }

    interface CriteriaView {
        <E>void getCriteriaSuccess(E datum);

        void getError(String message);
    }
}
