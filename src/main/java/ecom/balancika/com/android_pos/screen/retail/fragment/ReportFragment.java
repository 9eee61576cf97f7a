/*
 * Shows the report menu as two vertical lists: main categories in one RecyclerView and the entries
 * under one category in the other. onCreateView binds the views, attaches the main list to
 * listData and requests categories from the activity-scoped ReportCategoryViewModel. Each response
 * refills listData, marks entry 0 as selected and builds the second list for index 0. The main
 * adapter receives a reference to this fragment, and listSubCategory is public.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.retail.entity.Data;
import ecom.balancika.com.android_pos.screen.retail.entity.ReportCategoryResponse;
import ecom.balancika.com.android_pos.screen.retail.fragment.adapter.ReportCategoryAdapter;
import ecom.balancika.com.android_pos.screen.retail.fragment.adapter.ReportMainCategoryAdapter;
import ecom.balancika.com.android_pos.screen.retail.fragment.mvvm.ReportCategoryViewModel;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends Fragment {

    @BindView(R.id.rv_report_main_category)
    RecyclerView rvReportMainCategory;
    @BindView(R.id.rv_report_sub_category)
    RecyclerView rvReportSubCategory;

    /**
     * This list is cleared and refilled in place, never reassigned. The same reference is passed
     * to both adapters.
     */
    private List<Data> listData = new ArrayList<>();
    /**
     * A new adapter replaces this one on every listSubCategory call.
     */
    private ReportCategoryAdapter adapter;
    private ReportMainCategoryAdapter reportMainCategoryAdapter;
    private ConfigManager configManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_report, container, false);
        // Binding must run before rvReportMainCategory is touched, because the field is null until
        // then.
        ButterKnife.bind(this, v);
        configManager = ConfigManager.getInstance(getActivity().getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        reportMainCategoryAdapter = new ReportMainCategoryAdapter(getActivity(), listData, this);
        rvReportMainCategory.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvReportMainCategory.setAdapter(reportMainCategoryAdapter);
        // The adapter is attached before the load starts, so the first emission has an adapter to
        // notify.
        getMainCategory();
        return v;

    }

    /**
     * The view model is scoped to the activity and the observer to this view. Each emission
     * replaces the contents of listData.
     */
    public void getMainCategory() {
        ReportCategoryViewModel cateModel = ViewModelProviders.of(getActivity()).get(ReportCategoryViewModel.class);
        // Observing with the view's lifecycle owner means callbacks stop once this view is
        // destroyed, while the view model outlives it.
        cateModel.getReportCategory(true, "admin").observe(getViewLifecycleOwner(), (ReportCategoryResponse response) -> {
            // A null response counts as failure and shows a toast. A response whose data is null
            // changes nothing, but the loading dialog is still hidden.
            if (response != null) {
                if (response.getData() != null) {
                    listData.clear();
                    listData.addAll(response.getData());
                    // With an empty result nothing is selected and the second list keeps its
                    // previous adapter.
                    if (listData.size() != 0) {
                        // Index 0 is marked selected and its entries are shown on every emission,
                        // whatever was chosen before the reload.
                        listData.get(0).setSeleted(true);
                        listSubCategory(0);
                    }
                    // The notify call runs after the flag is set, so the main list redraws with
                    // entry 0 highlighted.
                    reportMainCategoryAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(getActivity(), "Load Report failed", Toast.LENGTH_SHORT).show();
            }
            // This runs on every emission, whether or not it succeeded.
            CustomDialog.hideLoading();
        });
    }

    /**
     * Builds a fresh ReportCategoryAdapter from the whole of listData plus the given index, resets
     * the layout manager and attaches the list animation. The index is passed on unchecked, so it
     * must lie within listData.
     */
    public void listSubCategory(int position) {
        adapter = new ReportCategoryAdapter(getActivity(), listData, position);
        rvReportSubCategory.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvReportSubCategory.setAdapter(adapter);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_recyclerview);
        rvReportSubCategory.setAnimation(animation);
    }
}
