/*
 * Loads the criteria for one point-of-sale report into an inherited advanced-search screen.
 * setCriteriaType matches the report title and appends a list built by PointOfSaleConstant from
 * the host activity to listCriteria. It passes that list to setRvCriteria and gives
 * getCriteriaView a CriteriaDetailRoundTypeCustomView for each round-type criteria. It then calls
 * onCriteriaSelected with the first name. All nine cases run these same steps and differ only in
 * the PointOfSaleConstant method used.
 */
package ecom.balancika.com.android_pos.screen.report.fragment;

import ecom.balancika.com.android_pos.screen.report.entity.adavance_search.ReportCriteria;
import ecom.balancika.com.android_pos.util.BaseReportAdvanSearchFragment;
import ecom.balancika.com.android_pos.util.CriteriaDetailRoundTypeCustomView;
import ecom.balancika.com.android_pos.util.PointOfSaleConstant;

import java.util.ArrayList;
import java.util.List;

public class PointOfSaleAdvanceSearchFragment extends BaseReportAdvanSearchFragment {
    /**
     * Only addAll in setCriteriaType changes this list and this class never clears it, so each
     * call appends to what earlier calls left.
     */
    private List<ReportCriteria> listCriteria = new ArrayList<>();

    /**
     * Titles must match exactly and are case-sensitive.
     */
    @Override
    public void setCriteriaType(String type) {
        // A null type throws NullPointerException from the string switch. A title with no case
        // reaches the end with no default, so the list and screen stay as they were.
        switch (type) {
            case "Sales By Invoice":
                listCriteria.addAll(PointOfSaleConstant.saleByInvoiceList(getActivity()));
                setRvCriteria(listCriteria);
                for (ReportCriteria criteria : listCriteria) {
                    // Entries without the round-type flag stay in the list but get no detail view
                    // here. The view is built from the fragment context, the criteria name and its
                    // isSearch flag.
                    if (criteria.isRoundType())
                        getCriteriaView(criteria.getCriteriaName(), new CriteriaDetailRoundTypeCustomView(getContext(), criteria.getCriteriaName(), criteria.isSearch()));
                }
                // Example: a Sales By Invoice call puts three entries in the list, and a later
                // Monthly Sales call adds its own after them. get(0) then still returns the first
                // Sales By Invoice name. On a first call, an empty source list makes get(0) throw
                // IndexOutOfBoundsException.
                onCriteriaSelected(listCriteria.get(0).getCriteriaName());
                break;
            // From here each case repeats the append, show, build views and select-first sequence,
            // so changing the sequence means editing every case.
            case "Sales By Item":
                listCriteria.addAll(PointOfSaleConstant.saleByItem(getActivity()));
                setRvCriteria(listCriteria);
                for (ReportCriteria criteria : listCriteria) {
                    if (criteria.isRoundType())
                        getCriteriaView(criteria.getCriteriaName(), new CriteriaDetailRoundTypeCustomView(getContext(), criteria.getCriteriaName(), criteria.isSearch()));
                }
                onCriteriaSelected(listCriteria.get(0).getCriteriaName());
                break;
            case "Monthly Sales":
                listCriteria.addAll(PointOfSaleConstant.monthlySales(getActivity()));
                setRvCriteria(listCriteria);
                for (ReportCriteria criteria : listCriteria) {
                    if (criteria.isRoundType())
                        getCriteriaView(criteria.getCriteriaName(), new CriteriaDetailRoundTypeCustomView(getContext(), criteria.getCriteriaName(), criteria.isSearch()));
                }
                onCriteriaSelected(listCriteria.get(0).getCriteriaName());
                break;
            case "Sales Register":
                listCriteria.addAll(PointOfSaleConstant.saleRegisterList(getActivity()));
                setRvCriteria(listCriteria);
                for (ReportCriteria criteria : listCriteria) {
                    if (criteria.isRoundType())
                        getCriteriaView(criteria.getCriteriaName(), new CriteriaDetailRoundTypeCustomView(getContext(), criteria.getCriteriaName(), criteria.isSearch()));
                }
                onCriteriaSelected(listCriteria.get(0).getCriteriaName());
                break;
            case "Daily Sales":
                listCriteria.addAll(PointOfSaleConstant.sailySalesList(getActivity()));
                setRvCriteria(listCriteria);
                for (ReportCriteria criteria : listCriteria) {
                    if (criteria.isRoundType())
                        getCriteriaView(criteria.getCriteriaName(), new CriteriaDetailRoundTypeCustomView(getContext(), criteria.getCriteriaName(), criteria.isSearch()));
                }
                onCriteriaSelected(listCriteria.get(0).getCriteriaName());
                break;
            case "Membership Card Balance":
                listCriteria.addAll(PointOfSaleConstant.membershipCardBalanceList(getActivity()));
                setRvCriteria(listCriteria);
                for (ReportCriteria criteria : listCriteria) {
                    if (criteria.isRoundType())
                        getCriteriaView(criteria.getCriteriaName(), new CriteriaDetailRoundTypeCustomView(getContext(), criteria.getCriteriaName(), criteria.isSearch()));
                }
                onCriteriaSelected(listCriteria.get(0).getCriteriaName());
                break;
            case "Membership Card Transaction History":
                listCriteria.addAll(PointOfSaleConstant.membershipCardTransactionHistory(getActivity()));
                setRvCriteria(listCriteria);
                for (ReportCriteria criteria : listCriteria) {
                    if (criteria.isRoundType())
                        getCriteriaView(criteria.getCriteriaName(), new CriteriaDetailRoundTypeCustomView(getContext(), criteria.getCriteriaName(), criteria.isSearch()));
                }
                onCriteriaSelected(listCriteria.get(0).getCriteriaName());
                break;
            case "POS Settlement":
                listCriteria.addAll(PointOfSaleConstant.posSettlement(getActivity()));
                setRvCriteria(listCriteria);
                for (ReportCriteria criteria : listCriteria) {
                    if (criteria.isRoundType())
                        getCriteriaView(criteria.getCriteriaName(), new CriteriaDetailRoundTypeCustomView(getContext(), criteria.getCriteriaName(), criteria.isSearch()));
                }
                onCriteriaSelected(listCriteria.get(0).getCriteriaName());
                break;
            // This label contains a zero-width space (U+200B) after "Settlement", so the incoming
            // title must carry that same character to match.
            case "POS Settlement\u200b Daily By Item Group":
                listCriteria.addAll(PointOfSaleConstant.posSettlementDailyByItemGroup(getActivity()));
                setRvCriteria(listCriteria);
                for (ReportCriteria criteria : listCriteria) {
                    if (criteria.isRoundType())
                        getCriteriaView(criteria.getCriteriaName(), new CriteriaDetailRoundTypeCustomView(getContext(), criteria.getCriteriaName(), criteria.isSearch()));
                }
                onCriteriaSelected(listCriteria.get(0).getCriteriaName());
                break;


        }
    }
}
