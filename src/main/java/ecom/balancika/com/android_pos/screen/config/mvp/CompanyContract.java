/*
 * Defines the three roles of the company-config screen. The interactor fetches company, language
 * and location data and reports to a CompanyCallBack. The presenter starts those fetches. The view
 * shows the loading state and receives each result.
 */
package ecom.balancika.com.android_pos.screen.config.mvp;

import ecom.balancika.com.android_pos.screen.config.callback.CompanyCallBack;

public interface CompanyContract {
    interface CompanyInteractor{
        void getCompany(String url, CompanyCallBack companyCallBack);
        void getLanguage(CompanyCallBack companyCallBack);
        void getLocation(CompanyCallBack companyCallBack);
    }

    interface CompanyPresenter{
        void getCompany(String url);
        void getLanguage();
        void getLocation();

    }
    interface CompanyView{
        void onShowLoading();

        void onHideLoading();

        <E> void onSuccess(E data);

        <E> void getLanguageSuccess(E data);

        <E> void getLocation(E data);

        /**
         * Language failures have their own method, while company and location failures share
         * onError.
         */
        void getLanguageFail(String error);

        void onError(String error);
    }

}
