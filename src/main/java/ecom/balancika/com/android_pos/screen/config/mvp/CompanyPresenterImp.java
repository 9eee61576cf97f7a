/*
 * Drives the company-config view by passing each request to a CompanyInteractorImp and turning its
 * callback into view calls. Each request shows the loading indicator first and hides it in both
 * outcomes, so onShowLoading and onHideLoading always come in pairs. Results go to onSuccess,
 * getLanguageSuccess or getLocation, depending on the request.
 */
package ecom.balancika.com.android_pos.screen.config.mvp;

import ecom.balancika.com.android_pos.screen.config.callback.CompanyCallBack;

public class CompanyPresenterImp implements CompanyContract.CompanyPresenter {
    private CompanyContract.CompanyView companyView;
    private CompanyContract.CompanyInteractor companyInteractor;

    public CompanyPresenterImp(CompanyContract.CompanyView companyView) {
        this.companyView = companyView;
        // The interactor is created here rather than passed in, so each presenter uses its own
        // CompanyInteractorImp.
        companyInteractor = new CompanyInteractorImp();
    }

    @Override
    public void getCompany(String url) {
        companyView.onShowLoading();
        companyInteractor.getCompany(url, new CompanyCallBack() {
            @Override
            public <E> void onSuccess(E data) {
                // On success the result is delivered before the loading indicator is hidden; the
                // error branch below reverses that order.
                companyView.onSuccess(data);
                companyView.onHideLoading();
            }

            @Override
            public void onError(String error) {
                companyView.onHideLoading();
                companyView.onError(error);
            }
        });
    }

    @Override
    public void getLanguage() {
        companyView.onShowLoading();
        companyInteractor.getLanguage(new CompanyCallBack() {
            @Override
            public <E> void onSuccess(E data) {
                companyView.getLanguageSuccess(data);
                companyView.onHideLoading();
            }

            @Override
            public void onError(String error) {
                // Language errors go to getLanguageFail, so the view can tell them apart from
                // company and location errors, which both reach onError.
                companyView.getLanguageFail(error);
                companyView.onHideLoading();
            }
        });
    }

    @Override
    public void getLocation() {
        companyView.onShowLoading();
        companyInteractor.getLocation(new CompanyCallBack() {
            @Override
            public <E> void onSuccess(E data) {
                companyView.getLocation(data);
                companyView.onHideLoading();
            }

            @Override
            public void onError(String error) {
                companyView.onError(error);
                companyView.onHideLoading();
            }
        });
    }
}
