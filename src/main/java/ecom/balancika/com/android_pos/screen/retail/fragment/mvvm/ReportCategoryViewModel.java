/*
 * Exposes the category report as LiveData for the UI, fetching it through the shared
 * ReportCategoryRepository.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ecom.balancika.com.android_pos.screen.retail.Callback;
import ecom.balancika.com.android_pos.screen.retail.entity.ReportCategoryResponse;

public class ReportCategoryViewModel extends ViewModel {
    /**
     * One LiveData is created per ViewModel and returned by every getReportCategory call, so each
     * new fetch updates the same observers.
     */
    private MutableLiveData<ReportCategoryResponse> response;

    private ReportCategoryRepository reportCategoryRepository;

    public ReportCategoryViewModel() {
        response = new MutableLiveData<>();
        reportCategoryRepository = ReportCategoryRepository.getInstance();
    }

    public LiveData<ReportCategoryResponse> getReportCategory(boolean today, String dateFormat) {
        reportCategoryRepository.getCategoryReport(today, dateFormat, new Callback() {
            @Override
            public <E> void onResponse(E data) {
                // setValue is allowed because the repository delivers on the main thread. A failed
                // fetch sets null, which observers must handle.
                response.setValue((ReportCategoryResponse) data);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
        return response;
    }
}
