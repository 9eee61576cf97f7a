/*
 * Builds the report search form: it reads the submenu and mode name from the host activity's
 * intent, fills the report-name and sort spinners from delimited strings, and asks a presenter for
 * the date, type and status lists, which come back through the getDate, getType and getStatus
 * callbacks. The date spinner decides whether the From/To fields can be edited; in "Range" mode a
 * date picker edits them and keeps From strictly before To. Six mode names hide the type and
 * status controls, and getSearchDataFields then leaves those values out. onViewCreated must set
 * subMenu, presenter and criteria before the setup methods run, because each of them reads these
 * fields.
 */
package ecom.balancika.com.android_pos.screen.report.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.criteria_request.ReportSearchFields;
import ecom.balancika.com.android_pos.screen.report.entity.DateResponse;
import ecom.balancika.com.android_pos.screen.report.entity.DefaultResponse;
import ecom.balancika.com.android_pos.screen.report.mvp.SearchReportContract;
import ecom.balancika.com.android_pos.screen.report.mvp.SearchReportPresenterImp;
import ecom.balancika.com.android_pos.screen.retail.entity.SubMenu;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.ReportEnum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReportSearchFragment extends Fragment implements SearchReportContract.SearchReportView {

    /**
     * Read from the activity intent in onViewCreated; it supplies the report names, sort options
     * and the mode id sent to the presenter.
     */
    private SubMenu subMenu;
    /**
     * This and the other option lists are only appended to and never cleared, and each adapter
     * wraps its list directly.
     */
    private List<String> lstReportName = new ArrayList<>();
    private List<String> lstSortBy = new ArrayList<>();
    ArrayAdapter<String> reportNameAdapter;
    ArrayAdapter<String> reportSortByAdapter;
    ArrayAdapter<String> dateAdapter;
    ArrayAdapter<String> statusAdapter;
    ArrayAdapter<String> typeAdapter;
    private SearchReportContract.SearchReportPresenter presenter;
    private List<String> lstDate = new ArrayList<>();
    private List<String> lstStatus = new ArrayList<>();
    private List<String> lstType = new ArrayList<>();
    /**
     * One format is used both to show dates in tvFrom/tvTo and to parse them back, and
     * getSearchDataFields depends on its day/month/year slash layout.
     */
    private SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    /**
     * Today's date, formatted once when the fragment is created; both From and To start at this
     * value.
     */
    private String date = df.format(Calendar.getInstance().getTime());
    /**
     * Set by whichever date field was tapped, just before the picker opens, so dateClick knows
     * which field the picked day belongs to.
     */
    private boolean isDateFrom;
    /**
     * Mode name from the intent; it chooses which controls are shown and which values are sent.
     */
    private String criteria;

    /**
     * Holds the last picked day and seeds the next picker; it keeps that day even when the pick is
     * rejected.
     */
    final Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener dateClick = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (isDateFrom) {
                try {
                    // Formatting and then parsing drops the time of day, so only whole days are
                    // compared with the parsed To text.
                    Date firstDate = df.parse(df.format(myCalendar.getTime()));
                    Date secondDate = df.parse(tvTo.getText().toString());
                    // The comparison is strict, so picking the same day as the other field is
                    // rejected just like a later one.
                    if (firstDate.compareTo(secondDate) < 0) {
                        tvFrom.setText(df.format(myCalendar.getTime()));
                    } else {
                        Toast.makeText(getActivity(), "From date must before To date", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Date firstDate = df.parse(tvFrom.getText().toString());
                    Date secondDate = df.parse(df.format(myCalendar.getTime()));
                    // Mirror of the From case: the picked day must fall strictly after the current
                    // From day before it becomes To.
                    if (firstDate.compareTo(secondDate) < 0) {
                        tvTo.setText(df.format(myCalendar.getTime()));
                    } else {
                        Toast.makeText(getActivity(), "From date must before To date", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @BindView(R.id.sp_report_name)
    Spinner spReportName;
    @BindView(R.id.sp_sort_by)
    Spinner spSortBy;
    @BindView(R.id.date_spinner)
    Spinner spDate;
    @BindView(R.id.status_spinner)
    Spinner spStatus;
    @BindView(R.id.type_spinner)
    Spinner spType;
    @BindView(R.id.block_criteria)
    ConstraintLayout blockCriteria;
    @BindView(R.id.tv_criteria)
    TextView tvCriteria;
    @BindView(R.id.view_keep_scroll_criteria)
    ConstraintLayout criteriaContent;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.sw_foreign_currency)
    Switch swForeignCurrency;
    @BindView(R.id.sw_a_to_z)
    Switch swAtoZ;
    @BindView(R.id.text_type_label)
    TextView tvTypeLabel;
    @BindView(R.id.spinner_type)
    LinearLayout spTypeBlock;
    @BindView(R.id.text_status_label)
    TextView tvStatusLabel;
    @BindView(R.id.spinner_status)
    LinearLayout spStatusBlock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both extras come from the activity's intent, so the fragment only works inside an
        // activity that was started with them.
        subMenu = (SubMenu) getActivity().getIntent().getSerializableExtra(ReportEnum.ReportIntentKey.SUB_MENU.toString());
        presenter = new SearchReportPresenterImp(this);
        criteria = getActivity().getIntent().getStringExtra(ReportEnum.ReportIntentKey.MODE_NAME.toString());
        init();
        setValueToReportName();
        setValueToSortBy();
        setReportCriteria();
        showLayout();
    }

    private void showLayout() {
        Log.e("ooooooooooooocr", criteria);
        // The case list must match checkCriteria exactly: hidden type and status controls are
        // neither loaded nor read.
        switch (criteria) {
            case "POS Settlement":
            case "Membership Card Balance":
            case "Authorization Log Report":
            case "Card Transaction History (Running Balance)":
            case "Membership Card Listing":
            // The escaped character is part of the mode name, so it must match the intent extra
            // character for character.
            case "POS Settlement\u200b Daily By Item Group":
                tvTypeLabel.setVisibility(View.GONE);
                spTypeBlock.setVisibility(View.GONE);
                tvStatusLabel.setVisibility(View.GONE);
                spStatusBlock.setVisibility(View.GONE);
                break;
        }
    }

    public void setValueToReportName() {
        // Report names are separated by semicolons, so a value of "A;B" yields two spinner
        // entries, "A" and "B".
        String[] rptName = subMenu.getRptName().split(";");
        lstReportName.addAll(Arrays.asList(rptName));
        reportNameAdapter = new ArrayAdapter<String>(getContext(), R.layout.cu_spinner_config, lstReportName);
        reportNameAdapter.setDropDownViewResource(R.layout.cu_spinner_dropdown);
        spReportName.setAdapter(reportNameAdapter);
    }

    private void setValueToSortBy() {
        // Sort options are separated by commas, unlike report names.
        String[] sortBy = subMenu.getRptSort().split(",");
        lstSortBy.addAll(Arrays.asList(sortBy));
        reportSortByAdapter = new ArrayAdapter<String>(getContext(), R.layout.cu_spinner_config, lstSortBy);
        reportSortByAdapter.setDropDownViewResource(R.layout.cu_spinner_dropdown);
        spSortBy.setAdapter(reportSortByAdapter);
    }

    public void init() {
        // Color.parseColor throws on a string it cannot parse, so the stored base color must be a
        // valid color string.
        String baseColor = Constant.getBaseColor(getActivity());
        blockCriteria.setBackgroundColor(Color.parseColor(baseColor));
        tvCriteria.setTextColor(Color.parseColor(baseColor));
    }

    @OnClick(R.id.block_criteria)
    public void clickCriteria() {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the first tap
        // from INVISIBLE shows the panel.
        if (criteriaContent.getVisibility() == View.VISIBLE) {
            criteriaContent.setVisibility(View.GONE);
        } else {
            criteriaContent.setVisibility(View.VISIBLE);
        }
    }

    private void setReportCriteria() {
        // The date list is always requested; type and status lists are requested only for modes
        // whose controls stay visible.
        presenter.getDate(subMenu.getModeId());
        if (!checkCriteria()) {
            presenter.getType(subMenu.getModeId());
            presenter.getStatus(subMenu.getModeId());
        }
        tvFrom.setText(date);
        tvTo.setText(date);
        spDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the "Range" choice enables the From/To fields; every other choice disables
                // them and dims them to half opacity while keeping their text.
                if (!spDate.getSelectedItem().equals("Range")) {
                    tvFrom.setEnabled(false);
                    tvFrom.setAlpha(0.5f);
                    tvTo.setEnabled(false);
                    tvTo.setAlpha(0.5f);
                } else {
                    tvFrom.setEnabled(true);
                    tvFrom.setAlpha(1f);
                    tvTo.setEnabled(true);
                    tvTo.setAlpha(1f);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tvFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handlers check for "Range" again, so the picker opens only while a
                // range is selected.
                if ("Range".equals(spDate.getSelectedItem())) {
                    isDateFrom = true;
                    showCalender();
                }
            }
        });
        tvTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("Range".equals(spDate.getSelectedItem())) {
                    isDateFrom = false;
                    showCalender();
                }
            }
        });
    }

    public void showCalender() {
        // The picker opens on myCalendar's day, which is today at first and afterwards the last
        // day picked, even if that pick was rejected.
        new DatePickerDialog(getActivity(), dateClick, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    @Override
    public <E> void getDate(E data) {
        // The data is cast without a check, so the presenter must pass a DateResponse; a repeated
        // callback appends the list again and duplicates entries.
        DateResponse dateResponse = (DateResponse) data;
        lstDate.addAll(dateResponse.getDateList());
        dateAdapter = new ArrayAdapter<String>(getContext(), R.layout.cu_spinner_config, lstDate);
        dateAdapter.setDropDownViewResource(R.layout.cu_spinner_dropdown);
        spDate.setAdapter(dateAdapter);
    }

    @Override
    public <E> void getStatus(E data) {
        // Status and type responses share the DefaultResponse shape and differ only in the target
        // list and spinner.
        DefaultResponse dateResponse = (DefaultResponse) data;
        lstStatus.addAll(dateResponse.getListData());
        statusAdapter = new ArrayAdapter<String>(getContext(), R.layout.cu_spinner_config, lstStatus);
        statusAdapter.setDropDownViewResource(R.layout.cu_spinner_dropdown);
        spStatus.setAdapter(statusAdapter);
    }

    @Override
    public <E> void getType(E data) {
        DefaultResponse dateResponse = (DefaultResponse) data;
        lstType.addAll(dateResponse.getListData());
        typeAdapter = new ArrayAdapter<String>(getContext(), R.layout.cu_spinner_config, lstType);
        typeAdapter.setDropDownViewResource(R.layout.cu_spinner_dropdown);
        spType.setAdapter(typeAdapter);
    }

    @Override
    public void onFail(String errMessage) {
        // Presenter failures only show a toast; the affected spinner stays empty.
        Toast.makeText(getActivity(), errMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the current selection of every control, so it assumes each spinner has a selected item
     * and both date fields hold day/month/year text.
     */
    public ReportSearchFields getSearchDataFields() {
        ReportSearchFields searchFields = new ReportSearchFields();
        searchFields.setReportName(spReportName.getSelectedItem().toString());
        searchFields.setSortBy(spSortBy.getSelectedItem().toString());
        // The currency switch is sent as "1" for on and "0" for off.
        searchFields.setForeignCurrency(swForeignCurrency.isChecked() ? "1" : "0");
        searchFields.setSortType(swAtoZ.isChecked() ? "A-Z" : "z-a");
        searchFields.setDate(spDate.getSelectedItem().toString());
        // Splitting on "/" and joining the parts in reverse order turns the dd/MM/yyyy text into
        // yyyy-MM-dd.
        String from[] = tvFrom.getText().toString().split("/");
        String to[] = tvTo.getText().toString().split("/");
        searchFields.setFromDate(from[2] + "-" + from[1] + "-" + from[0]);
        searchFields.setToDate(to[2] + "-" + to[1] + "-" + to[0]);
        // Type and status are set only for modes whose spinners were loaded; otherwise they stay
        // at whatever ReportSearchFields starts with.
        if (!checkCriteria()) {
            searchFields.setType(spType.getSelectedItem().toString());
            searchFields.setStatus(spStatus.getSelectedItem().toString());
        }
        return searchFields;
    }

    public boolean checkCriteria() {
        // Exact, case-sensitive matches against the same six names that showLayout hides the type
        // and status controls for.
        return criteria.equals("Membership Card Balance")
                || criteria.equals("POS Settlement")
                || criteria.equals("Authorization Log Report")
                || criteria.equals("POS Settlement\u200b Daily By Item Group")
                || criteria.equals("Membership Card Listing")
                || criteria.equals("Card Transaction History (Running Balance)");
    }
}
