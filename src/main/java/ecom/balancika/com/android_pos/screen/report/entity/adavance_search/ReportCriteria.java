/*
 * Mutable holder for one report criteria, a name plus four boolean flags, each read and written
 * through a plain getter and setter; every flag starts false.
 */
package ecom.balancika.com.android_pos.screen.report.entity.adavance_search;

public class ReportCriteria {
    private String criteriaName;
    /**
     * The advance search fragment passes this flag unchanged into the round-type detail view it
     * builds.
     */
    private boolean isSearch;
    /**
     * When true, the advance search fragment creates a round-type detail view for this criteria.
     */
    private boolean roundType;
    private boolean isSelected;
    private boolean isEditTextType;

    public String getCriteriaName() {
        return criteriaName;
    }

    public void setCriteriaName(String criteriaName) {
        this.criteriaName = criteriaName;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public boolean isRoundType() {
        return roundType;
    }

    public void setRoundType(boolean roundType) {
        this.roundType = roundType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isEditTextType() {
        return isEditTextType;
    }

    public void setEditTextType(boolean editTextType) {
        isEditTextType = editTextType;
    }
}
