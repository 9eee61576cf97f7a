/*
 * Shows one order line for editing: its name, image, quantity, price, note and unit choices, plus
 * type and price-code choices when the server enables them. onCreateView binds the views, reads
 * the DetailData argument, asks the presenter for the customize settings, then fills the fields
 * and the unit grid; onResponse later builds the type and price-code grids. Quantity changes go to
 * the host activity through the UpdateAddOnQTY callback as an old and a new value. Choosing a
 * price code asks the presenter for fresh item detail. getDetailData writes the edited values and
 * recalculated amounts back into the shared detailData.
 */
package ecom.balancika.com.android_pos.screen.addon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.UpdateAddOnQTY;
import ecom.balancika.com.android_pos.screen.addon.adapter.PriceCodeAdapter;
import ecom.balancika.com.android_pos.screen.addon.adapter.TypeAdapter;
import ecom.balancika.com.android_pos.screen.addon.adapter.UOMAdapter;
import ecom.balancika.com.android_pos.screen.addon.entity.customresponse.CustomResponse;
import ecom.balancika.com.android_pos.screen.addon.entity.customresponse.Lists;
import ecom.balancika.com.android_pos.screen.addon.entity.customresponse.OptionType;
import ecom.balancika.com.android_pos.screen.addon.mvp.OptionContract;
import ecom.balancika.com.android_pos.screen.addon.mvp.OptionPresenterImp;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailData;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.UOMs;
import ecom.balancika.com.android_pos.util.CalculateData;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class OptionsFragment extends Fragment implements OptionContract.OptionView {

    @BindView(R.id.product_img)
    ImageView productImg;

    @BindView(R.id.product_name)
    TextView tvProductName;

    @BindView(R.id.ed_qty)
    EditText edQty;

    @BindView(R.id.btn_sum)
    ImageView btnSum;

    @BindView(R.id.btn_minus)
    ImageView btnMinus;

    @BindView(R.id.ed_price)
    EditText edPrice;

    @BindView(R.id.rv_option_item)
    RecyclerView rvOptionItem;

    @BindView(R.id.rv_type)
    RecyclerView rvType;

    @BindView(R.id.rv_price_code)
    RecyclerView rvPriceCode;

    @BindView(R.id.tvPriceBackground)
    LinearLayout tvPriceBg;

    @BindView(R.id.ed_note)
    EditText edNote;

    @BindView(R.id.bl_type)
    LinearLayout blType;

    @BindView(R.id.bl_price_code)
    LinearLayout blPriceCode;

    /**
     * The item being edited. It is read from the arguments in onCreateView and changed in place by
     * getProductDetail and getDetailData, which returns this same object.
     */
    private DetailData detailData;
    /**
     * Backing lists for the type, price-code and unit grids. The adapters receive these lists, and
     * getDetailData and getProductDetail read their check flags back.
     */
    private List<OptionType> listType = new ArrayList<>();
    private List<Lists> listPriceCode = new ArrayList<>();
    private List<UOMs> listUOMS = new ArrayList<>();

    private OptionContract.OptionPresent presenter;

    private UpdateAddOnQTY addOnCallback;

    /**
     * Quantity before the current edit, sent as the first value to updateAddOnQTY. It is set on
     * focus gain and at the start of each button click, with an empty field counted as 1.
     */
    private double oldQTY;


    /**
     * Stores the item under ITEM, which onCreateView reads back, and otlName under OTLID.
     */
    public static OptionsFragment newInstance(DetailData detailData, String otlName) {
        OptionsFragment optionsFragment = new OptionsFragment();
        Bundle args = new Bundle();
        args.putSerializable("ITEM", detailData);
        args.putString("OTLID", otlName);
        optionsFragment.setArguments(args);
        return optionsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_options, container, false);
        ButterKnife.bind(this, view);
        // detailData must be set before getCustomize and initView, since initView and the later
        // onResponse both read it.
        detailData = (DetailData) getArguments().getSerializable("ITEM");
        presenter = new OptionPresenterImp(this);
        presenter.getCustomize();
        initView();
        setUpOptionRecyclerView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement UpdateAddOnQTY; otherwise attaching fails with a
            // ClassCastException that carries the context's text.
            addOnCallback = (UpdateAddOnQTY) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(context.toString() + " must implement LogoutUser");
        }
    }

    private void initView() {
        tvPriceBg.setBackground(Constant.getBackgroundRadius(5, Constant.getBaseColor(getActivity())));
        btnSum.setBackground(Constant.getBackgroundRadius(10, Constant.getBaseColor(getContext())));
        tvProductName.setText(Constant.checkString(detailData.getItemName()));
        // A stored quantity of 0 is shown as 1, so a new line starts at one. Other values print as
        // doubles, e.g. 2 becomes 2.0.
        edQty.setText(detailData.getQty() == 0 ? "1" : detailData.getQty() + "");
        // The price text is the currency, a space, then the price rounded to that currency's
        // decimal count. getDetailData strips the currency again to parse it.
        edPrice.setText(Constant.getCurrency(getContext()) + " " + Constant.setDecimal(detailData.getItemPrice(), Constant.getDecimalByCurrency(getActivity(), Constant.getCurrency(getActivity())).getDecAmt()));
        Picasso.get().load(detailData.getItemImg()).placeholder(R.drawable.pic_default).into(productImg);
        edPrice.setSelection(edPrice.getText().length());
        edNote.setText(detailData.getNote());
        edPrice.setBackground(Constant.getBackgroundRadius(5, "#FFFFFF"));
        btnMinus.setOnClickListener(view -> {
            // Quantity never drops below 1. An empty field counts as 1, and e.g. 3.0 becomes 2.0
            // while 1.0 or 0.5 is set to 1. The callback then gets the value before and after the
            // change.
            oldQTY = edQty.getText().toString().equals("") ? 1 : Double.parseDouble(edQty.getText().toString());
            double qty = Double.parseDouble(edQty.getText().toString().equals("") ? "1" : edQty.getText().toString());
            if (qty <= 1) {
                edQty.setText("1");
            } else {
                edQty.setText(Double.parseDouble(edQty.getText().toString()) - 1 + "");
            }
            edQty.setSelection(edQty.getText().length());
            updateAddOnQTY(oldQTY, Double.parseDouble(edQty.getText().toString()));
        });

        btnSum.setOnClickListener(view -> {
            oldQTY = edQty.getText().toString().equals("") ? 1 : Double.parseDouble(edQty.getText().toString());
            // An empty field counts as 0 here, so the first tap gives 1.0; otherwise 2.0 becomes
            // 3.0.
            edQty.setText(Double.parseDouble(edQty.getText().toString().equals("") ? "0" : edQty.getText().toString()) + 1 + "");
            edQty.setSelection(edQty.getText().length());
            updateAddOnQTY(oldQTY, Double.parseDouble(edQty.getText().toString()));
        });

        // Taking the quantity on focus gain gives the Done action below an old value to report
        // against the typed one.
        edQty.setOnFocusChangeListener((view, b) -> {
            if (b) {
                oldQTY = edQty.getText().toString().equals("") ? 1 : Double.parseDouble(edQty.getText().toString());
            }
        });
        edQty.setOnEditorActionListener((textView, actionCode, event) -> {
            if (actionCode == EditorInfo.IME_ACTION_DONE) {
                // Only the Done action reports the typed quantity, with an empty field sent as 1.
                // Returning false leaves the event unconsumed.
                updateAddOnQTY(oldQTY, edQty.getText().toString().equals("") ? 1 : Double.parseDouble(edQty.getText().toString()));
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
            }
            return false;
        });
    }

    private void setUpOptionRecyclerView() {
        UOMAdapter adapter = new UOMAdapter(listUOMS, getContext(), OptionsFragment.this);
        if (detailData.getDefaultUOM() != null) {
            // Each unit whose key equals the default is flagged checked, and the adapter's
            // setCheck is called, before the units are copied into listUOMS.
            for (int i = 0; i < detailData.getUOMs().size(); i++) {
                if (detailData.getUOMs().get(i).getKey().equals(detailData.getDefaultUOM())) {
                    detailData.getUOMs().get(i).setCheck(true);
                    adapter.setCheck();
                }
            }
        }
        // Units are appended, so a rebuild must clear listUOMS first, as getProductDetail does.
        listUOMS.addAll(detailData.getUOMs());
        // The units are shown in a three-column grid.
        rvOptionItem.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvOptionItem.setAdapter(adapter);
    }

    /**
     * Reformats a price the same way initView does, rounding it to the currency's decimals and
     * moving the cursor to the end.
     */
    public void updatePrice(double price) {
        tvPriceBg.setBackground(Constant.getBackgroundRadius(5, Constant.getBaseColor(getActivity())));
        edPrice.setText(Constant.getCurrency(getContext()) + " " + Constant.setDecimal(price, Constant.getDecimalByCurrency(getActivity(), Constant.getCurrency(getActivity())).getDecAmt()));
        edPrice.setSelection(edPrice.getText().length());
    }

    /**
     * Forwards both quantities to the host activity captured in onAttach.
     */
    public void updateAddOnQTY(double oldQty, double newQTY) {
        addOnCallback.updateAddOnQTY(oldQty, newQTY);
    }

    public DetailData getDetailData() {
        // Quantity and price are written first because formulaData reads them from detailData. An
        // empty quantity is saved as 1.
        detailData.setQty(edQty.getText().toString().equals("") ? 1 : Double.parseDouble(edQty.getText().toString()));
        detailData.setItemPrice(Double.parseDouble(edPrice.getText().toString().replace(Constant.getCurrency(getActivity()), "")));
        detailData.setNote(edNote.getText().toString());
        // If more than one unit were checked, the last one in list order would become the default
        // UOM.
        for (UOMs uoms : listUOMS) {
            if (uoms.isCheck()) {
                detailData.setDefaultUOM(uoms.getKey());
            }
        }

        // Discount, tax, VAT, service charge and net are recomputed from the edited price and
        // quantity and the item's stored percentages.
        CalculateData calculateData =  CalculateData.formulaData(detailData.getItemPrice(), detailData.getQty(), detailData.getTaxPer(), detailData.getVatPer(), detailData.getServiceCharge(), detailData.getDisPer());

        detailData.setDisDol(calculateData.getDisDol());
        detailData.setTaxDol1(calculateData.getsTaxDol());
        detailData.setTaxDol(calculateData.getVatDol());
        detailData.setSvcDol(calculateData.getSvcDol());
        detailData.setNet(calculateData.getNetTotal());

        for (OptionType optionType : listType) {
            if (optionType.isCheck()) {
                // The label None is saved as an empty type, so choosing None clears an earlier
                // type. When no option is checked, the type is left unchanged.
                detailData.setType(optionType.getLabel().equals("None") ? "" : optionType.getLabel());
            }
        }
        return detailData;
    }

    @Override
    public void onLoading() {
        // Shows the shared loading dialog while a presenter request runs.
        CustomDialog.showLoading(getActivity());
    }

    @Override
    public void onHideLoading() {
        CustomDialog.hideLoading();
    }

    @Override
    public <E> void onResponse(E response) {
        // Loading is hidden before parsing. With no data, neither grid is built and both sections
        // stay visible.
        CustomDialog.hideLoading();
        CustomResponse customResponse = (CustomResponse) response;
        if (customResponse.getData() != null) {
            // When check_type is enabled, each server label becomes a type option, checked if it
            // equals the item's current type. When it is disabled, the whole type block is hidden.
            if (customResponse.getData().getCheck_type().getValues()) {
                if (customResponse.getData().getCheck_type().getList() != null) {
                    for (String ct : customResponse.getData().getCheck_type().getList()) {
                        listType.add(new OptionType(ct, detailData.getType().equals(ct)));
                    }
                    rvType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    rvType.setAdapter(new TypeAdapter(listType, getActivity(), OptionsFragment.this));
                }
            } else {
                blType.setVisibility(View.GONE);
            }

            // The price-code section follows the same pattern: options are built only when enabled
            // and a list is present, and the block is hidden otherwise.
            if (customResponse.getData().getCheck_pricecode().getValues()) {
                if (customResponse.getData().getCheck_pricecode().getList() != null) {
                    for (Lists lists : customResponse.getData().getCheck_pricecode().getList()) {
                        // An item without its own price code checks the global one from Constant.
                        // Otherwise the item's code is also stored as the custom price code and
                        // checked.
                        if(detailData.getPriceCode().equals("")){
                            lists.setCheck(lists.getKey().equals(Constant.getPriceCode()));
                        }else{
                            Constant.setCustomPriceCode(detailData.getPriceCode());
                            lists.setCheck(lists.getKey().equals(detailData.getPriceCode()));
                        }
                        listPriceCode.add(lists);
                    }
                    rvPriceCode.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    rvPriceCode.setAdapter(new PriceCodeAdapter(listPriceCode, getActivity(), OptionsFragment.this));
                }
            } else {
                blPriceCode.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reply to changePriceCode. Price code, price and the units with their prices are taken from
     * the server, then the whole view is rebuilt.
     */
    @Override
    public <E> void getProductDetail(E response) {
        DetailResponse productDetailResponse = (DetailResponse) response;
        if (productDetailResponse.getData() != null) {
            detailData.setPriceCode(productDetailResponse.getData().getPriceCode());
            detailData.setItemPrice(productDetailResponse.getData().getItemPrice());
            detailData.setUOMs(productDetailResponse.getData().getUOMs());
            // The old units are dropped so that setUpOptionRecyclerView does not append the new
            // ones after them.
            listUOMS.clear();
            // initView also resets quantity and note from detailData, so the typed values are
            // kept and put back afterwards.
            String qtyText = edQty.getText().toString();
            String noteText = edNote.getText().toString();
            initView();
            edQty.setText(qtyText);
            edNote.setText(noteText);
            setUpOptionRecyclerView();
            // The price code still checked in the grid becomes the custom price code held by
            // Constant.
            for (Lists lists : listPriceCode) {
                if (lists.isCheck()) {
                    Constant.setCustomPriceCode(lists.getKey());
                }
            }
        }
    }


    @Override
    public void getError() {

    }

    /**
     * position indexes listPriceCode in grid order. The request also carries the current currency
     * and the item's id.
     */
    public void changePriceCode(int position) {
        presenter.getItemDetail(Constant.getCurrency(getActivity()), detailData.getItemId(), listPriceCode.get(position).getKey());
    }
}
