/*
 * Lets the user pick add-ons for one order item. It pages through the add-ons offered for the item
 * id, lets a search narrow them, and keeps a second list of chosen add-ons seeded from the order
 * detail. Tapping an offered add-on moves it into the chosen list or raises the quantity of one
 * already there. Removing a chosen one resets its quantity to 1 and puts it back at the top of the
 * offered list. The presenter reports pages through getAddOnSuccess, which advances the page
 * counter and sets the flag that lets a scroll to the bottom fetch the next page.
 */
package ecom.balancika.com.android_pos.screen.addon;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.QTYCallback;
import ecom.balancika.com.android_pos.screen.addon.adapter.AddOnAdapter;
import ecom.balancika.com.android_pos.screen.addon.adapter.AddOnSelectedAdapter;
import ecom.balancika.com.android_pos.screen.addon.entity.AddOnItem;
import ecom.balancika.com.android_pos.screen.addon.entity.ListAddOnResponse;
import ecom.balancika.com.android_pos.screen.addon.mvp.AddOnConTract;
import ecom.balancika.com.android_pos.screen.addon.mvp.AddOnPresenterImp;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailData;
import ecom.balancika.com.android_pos.util.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class AddOnFragment extends Fragment implements AddOnConTract.AddOnView, QTYCallback {
    RecyclerView rvAddOn;
    RecyclerView rvSelectedAddOn;
    EditText edSearch;
    NestedScrollView nestedScrollView;
    private String itemId;
    private DetailData detailData;
    private AddOnConTract.AddOnPresenter presenter;
    /**
     * Next page to request, starting at 1; it only advances when a full page of limit items
     * arrives.
     */
    private int page = 1;
    private int limit = 30;
    private AddOnAdapter adapter;
    private AddOnSelectedAdapter selectedAdapter;
    private List<AddOnItem> listAddOn = new ArrayList<>();
    private List<AddOnItem> listSelectedAddOn = new ArrayList<>();
    /**
     * Set when another page may exist and cleared when a page is requested, so one scroll to the
     * bottom sends at most one request until the reply arrives.
     */
    private boolean request = false;
    /**
     * Search text of the current result set, reused by scroll paging so later pages keep the same
     * filter.
     */
    private String keySearch = "";

    public static AddOnFragment newInstance(DetailData items, String itemId) {
        AddOnFragment fragment = new AddOnFragment();
        Bundle args = new Bundle();
        args.putSerializable("ITEMID", itemId);
        args.putSerializable("DETAIL", items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_on, container, false);
        ButterKnife.bind(this, view);
        // Arguments are expected from newInstance; without them these lookups throw a
        // NullPointerException.
        itemId = getArguments().getString("ITEMID");
        detailData = (DetailData) getArguments().getSerializable("DETAIL");
        // Order matters: views are bound first, and init creates the adapters that
        // setUpRecyclerview attaches.
        init();
        eventSearch();
        setUpRecyclerview();
        return view;
    }

    private void init() {
        presenter = new AddOnPresenterImp(this);
        adapter = new AddOnAdapter(getActivity(), listAddOn, this);
        selectedAdapter = new AddOnSelectedAdapter(getActivity(), listSelectedAddOn, this);
        // The first page is requested with an empty filter; detailData must be non-null because it
        // is dereferenced next.
        presenter.getAddOn("", itemId, page, limit);
        if (detailData.getListAddOnItem() != null) {
            if (detailData.getListAddOnItem().size() != 0) {
                listSelectedAddOn.addAll(detailData.getListAddOnItem());
            }
        }
    }

    private void eventSearch() {
        edSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new search starts over: the offered list is emptied and the page reset to 1
                // before page 1 of the new filter is fetched.
                listAddOn.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                keySearch = edSearch.getText().toString();
                presenter.getAddOn(edSearch.getText().toString(), itemId, page, limit);

                FragmentActivity fa = getActivity();
                InputMethodManager imm = (InputMethodManager) fa.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // Returning false leaves the action unconsumed, so default editor handling still runs.
            return false;
        });
    }

    private void setUpRecyclerview() {
        rvAddOn.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvAddOn.setAdapter(adapter);

        rvSelectedAddOn.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvSelectedAddOn.setAdapter(selectedAdapter);

        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Load the next page once the user has scrolled to the bottom.
                if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getBottom()
                        - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()) == 0) {
                    // The bottom test above is zero when the last child's bottom equals the
                    // visible bottom, for example bottom 2000, height 800 and scrollY 1200.
                    if (request) {
                        request = false;
                        presenter.getAddOn(keySearch, itemId, page, limit);
                    }
                }
            });
        }
    }

    @Override
    public void showLoading() {
        CustomDialog.showLoading(getActivity());
    }

    @Override
    public void hideLoading() {
        CustomDialog.hideLoading();
    }

    @Override
    public <E> void getAddOnSuccess(E response) {
        ListAddOnResponse result = (ListAddOnResponse) response;
        if (result.getData() != null) {
            listAddOn.addAll(result.getData().getItems());
            adapter.notifyDataSetChanged();
            // A full page suggests more may follow: with limit 30, a page of 30 items moves paging
            // to page 2 and enables the scroll fetch, while a page of 12 items ends paging.
            if (result.getData().getItems().size() == limit) {
                page++;
                request = true;
            } else {
                request = false;
            }
        }
    }

    @Override
    public void onError(String msg) {
        // A failed next page may be asked for again at the bottom.
        if (page > 1) request = true;
    }

    /**
     * Looks up the tapped add-on in the chosen list by item id. A match gets its quantity raised
     * by 1; otherwise the offered object itself is added. In both cases the item leaves the
     * offered list.
     */
    public void selectAddOn(int position) {
        if (listSelectedAddOn.size() != 0) {
            int index = 0;
            boolean check = false;
            for (int i = 0; i < listSelectedAddOn.size(); i++) {
                if (listSelectedAddOn.get(i).getItemId().equals(listAddOn.get(position).getItemId())) {
                    check = true;
                    index = i;
                    break;
                }
            }
            if (check) {
                listSelectedAddOn.get(index).setQty(listSelectedAddOn.get(index).getQty() + 1);
            } else {
                listSelectedAddOn.add(listAddOn.get(position));
            }
        } else {
            listSelectedAddOn.add(listAddOn.get(position));
        }
        listAddOn.remove(position);
        adapter.notifyDataSetChanged();
        selectedAdapter.notifyDataSetChanged();

    }

    /**
     * The quantity is reset to 1 before the same object returns to the front of the offered list,
     * so a later selection starts from 1.
     */
    public void removeSelectedAddOn(int position) {
        listSelectedAddOn.get(position).setQty(1);
        listAddOn.add(0, listSelectedAddOn.get(position));
        listSelectedAddOn.remove(position);
        adapter.notifyDataSetChanged();
        selectedAdapter.notifyDataSetChanged();
    }

    /**
     * Called through QTYCallback with a position into listSelectedAddOn; the new quantity replaces
     * the old one.
     */
    @Override
    public void getQty(double qty, int position) {
        listSelectedAddOn.get(position).setQty(qty);
        selectedAdapter.notifyDataSetChanged();
    }

    /**
     * Rescales every selected qty from base oldQty to newQty, e.g. 4 with oldQty 2 and newQty 3
     * becomes (4/2)*3 = 6. oldQty must be nonzero; double division by zero yields Infinity or NaN,
     * not an exception.
     */
    public void updateAddOnQTY(double oldQty, double newQty) {
        if (listSelectedAddOn.size() != 0) {
            for (int j = 0; j < listSelectedAddOn.size(); j++) {
                Log.e("oooooooooooooooQ", "" + listSelectedAddOn.get(j).getQty() / oldQty);
                listSelectedAddOn.get(j).setQty((listSelectedAddOn.get(j).getQty() / oldQty) * newQty);
            }
        }
        selectedAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the fragment's own list, not a copy, so callers see and can change the chosen
     * add-ons directly.
     */
    public List<AddOnItem> getAddon() {
        return listSelectedAddOn;
    }
}
