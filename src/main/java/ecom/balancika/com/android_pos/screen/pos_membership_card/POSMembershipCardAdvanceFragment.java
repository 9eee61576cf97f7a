/*
 * Fills the advanced-search criteria list for the membership-card report whose mode name is passed
 * to setCriteriaType. Each of the three cases loads that report's criteria from
 * PointOfSaleConstant, shows them through setRvCriteria, registers a round-type detail view for
 * each criterion flagged as round type, and then selects the first criterion. An unrecognised name
 * leaves the list empty and selects nothing.
 */
package ecom.balancika.com.android_pos.screen.pos_membership_card;

import ecom.balancika.com.android_pos.screen.report.entity.adavance_search.ReportCriteria;
import ecom.balancika.com.android_pos.util.BaseReportAdvanSearchFragment;
import ecom.balancika.com.android_pos.util.CriteriaDetailRoundTypeCustomView;
import ecom.balancika.com.android_pos.util.PointOfSaleConstant;

import java.util.ArrayList;
import java.util.List;

public class POSMembershipCardAdvanceFragment extends BaseReportAdvanSearchFragment {
    /**
     * The list is created once per fragment and only ever appended to, so calling setCriteriaType
     * twice would show each criterion twice.
     */
    private List<ReportCriteria> listCriteria = new ArrayList<>();

    @Override
    public void setCriteriaType(String criteria) {
        switch (criteria){
            case "Membership Card Listing":
                listCriteria.addAll(PointOfSaleConstant.membershipCardListing(getActivity()));
                setRvCriteria(listCriteria);
                for (ReportCriteria r: listCriteria) {
                    if (r.isRoundType()){
                        // Only round-type criteria get a CriteriaDetailRoundTypeCustomView, built
                        // from the criterion's name and search flag.
                        getCriteriaView(r.getCriteriaName(),new CriteriaDetailRoundTypeCustomView(getContext(),r.getCriteriaName(),r.isSearch()));
                    }
                }
                // get(0) requires the loaded list to be non-empty, since an empty list throws
                // IndexOutOfBoundsException.
                onCriteriaSelected(listCriteria.get(0).getCriteriaName());
                break;
            case "Card Transaction Register":
                listCriteria.addAll(PointOfSaleConstant.cardTransactionRegister(getActivity()));
                setRvCriteria(listCriteria);
                for (ReportCriteria r: listCriteria) {
                    if (r.isRoundType()){
                        getCriteriaView(r.getCriteriaName(),new CriteriaDetailRoundTypeCustomView(getContext(),r.getCriteriaName(),r.isSearch()));
                    }
                }
                onCriteriaSelected(listCriteria.get(0).getCriteriaName());
                break;
            case "Card Transaction History (Running Balance)":
                listCriteria.addAll(PointOfSaleConstant.cardTransactionHistory(getActivity()));
                setRvCriteria(listCriteria);
                for (ReportCriteria r: listCriteria) {
                    if (r.isRoundType()){
                        getCriteriaView(r.getCriteriaName(),new CriteriaDetailRoundTypeCustomView(getContext(),r.getCriteriaName(),r.isSearch()));
                    }
                }
                onCriteriaSelected(listCriteria.get(0).getCriteriaName());
                break;
        }
    }
}
