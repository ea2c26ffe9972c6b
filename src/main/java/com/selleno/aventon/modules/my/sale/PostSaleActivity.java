/*
 * Shows a paged list of stores that the user can sort in one of two orders and filter by a search
 * keyword. Tapping a row opens that store's details, and the title bar's right button opens a map
 * of stores. On creation it asks the presenter to start location tracking. processLogic then
 * builds the adapter and calls request, which passes the page number, page size, sort code and
 * trimmed keyword to the presenter, and results come back through setSuccess. Sort changes, the
 * search button and the keyboard search action all reload through the same refresh path that
 * BaseListActivity provides.
 */
package com.selleno.aventon.modules.my.sale;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.callback.LoadingCallback;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.KeyboardUtils;
import com.selleno.aventon.base.common.utils.LanguageUtils;
import com.selleno.aventon.modules.map.MyLatLng;
import com.selleno.aventon.modules.my.sale.details.PostSaleDetalsActivity;
import com.selleno.aventon.modules.my.sale.map.GaodePostSaleActivity;
import com.selleno.aventon.modules.my.sale.map.GooglePostSaleActivity;
import com.selleno.aventon.network.parameter.bean.AllResBean;
import com.selleno.aventon.network.parameter.bean.StoreBean;

import javax.inject.Inject;

public class PostSaleActivity extends BaseListActivity<PostSaleView> implements PostSaleView, RadioGroup.OnCheckedChangeListener {

    @Inject
    PostSalePresenter mPresenter;

    @BindView(R.id.sort_group)
    RadioGroup mSortGroup;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.key)
    EditText mKey;

    private PostSaleAdapter postSaleAdapter;

    /**
     * Sort code sent with each request: 1 when the range_sort button is checked and 2 for any
     * other button. It starts at 1 before any check change.
     */
    private int sort = 1;

    /**
     * Button that was made bold by the previous check change, so its typeface can be set back to
     * normal. It is null until the first change.
     */
    private RadioButton lastRb;


    @Override
    protected BasePresenter<PostSaleView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.post_sale));
        mTitleBar.setRightDrawable(R.drawable.btn_map_selector);
        // Starts location early so that a position may already exist when the first list request
        // and the map button read it.
        mPresenter.location();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mSortGroup.setOnCheckedChangeListener(this);
        setOnClick(R.id.search, v->{
            // Like a sort change, a new search reloads the list through the refresh path.
            mRefresh.autoRefreshAnimationOnly();
            onRefresh(mRefresh);
        });

        mKey.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed. Returning false for other actions
            // leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mKey);
                mRefresh.autoRefreshAnimationOnly();
                onRefresh(mRefresh);
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClickRightCtv() {
        Bundle bundle = new Bundle();
        // With no location fix yet, the presenter returns 0,0, and the map screen opens with those
        // coordinates.
        MyLatLng latLng = mPresenter.getMyLatLng();
        bundle.putDouble("longitude", latLng.longitude);
        bundle.putDouble("latitude", latLng.latitude);
        // Chinese-language devices open the Gaode map screen and all others open the Google map
        // screen. Both receive the same two coordinates.
        if (LanguageUtils.isZh()) {
            ActivityUtils.startActivity(bundle, GaodePostSaleActivity.class);
        } else {
            ActivityUtils.startActivity(bundle, GooglePostSaleActivity.class);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        postSaleAdapter = new PostSaleAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(postSaleAdapter);
        postSaleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked store is passed whole as a Parcelable under the key "store".
            StoreBean.Store store = postSaleAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("store", store);
            ActivityUtils.startActivity(bundle, PostSaleDetalsActivity.class);
        });
        // The loading state stays on screen until a response or an error replaces it.
        showLayout(LoadingCallback.class);

        request();


    }

    @Override
    public void setSuccess(AllResBean bean) {
        // A null response leaves both the list and the base class state untouched.
        if (bean == null) {
            return;
        }
        super.setSuccess(bean);
        StoreBean storeBean = (StoreBean) bean;

        if (storeBean.list == null)
            return;

        // Page 1 replaces the rows, so a reload after a sort or search change drops the old
        // results. Later pages append to them.
        if (pageNum == 1) {
            postSaleAdapter.setList(storeBean.list);
        } else {
            postSaleAdapter.addData(storeBean.list);
        }
    }

    @Override
    protected void showErrorLayout() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_error, null);
        // Clearing the data first makes the adapter show the inflated error view instead of stale
        // rows.
        postSaleAdapter.setList(null);
        postSaleAdapter.setEmptyView(view);
    }

    @Override
    protected void setEmptyLayout() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        postSaleAdapter.setList(null);
        postSaleAdapter.setEmptyView(view);
    }

    @Override
    protected void request() {
        // The keyword is read and trimmed at request time, so text edited since the last search
        // also applies to the next page load.
        mPresenter.store_list(String.valueOf(pageNum), String.valueOf(pageSize), String.valueOf(sort), mKey.getText().toString().trim());
    }

    @Override
    public int getSort() {
        return sort;
    }

    @Override
    public String getKeyStr() {
        return mKey.getText().toString().trim();
    }

    @Override
    public int getPageSize() {
        return pageNum * pages;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_post_sale;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Bolds the newly checked button and resets the previous one, so only the current choice
        // stays bold.
        RadioButton checkedRb = group.findViewById(checkedId);
        setTypeface(checkedRb, Typeface.BOLD);
        if (lastRb != null) {
            setTypeface(lastRb, Typeface.NORMAL);
        }
        lastRb = checkedRb;

        if (checkedId == R.id.range_sort) {
            sort = 1;
        } else {
            sort = 2;
        }
        // A sort change reloads the list through the same refresh path as a search.
        mRefresh.autoRefreshAnimationOnly();
        onRefresh(mRefresh);
    }

    private void setTypeface(RadioButton radioButton, int style)
    {
        radioButton.setTypeface(Typeface.defaultFromStyle(style));
    }

    @Override
    public void requestLocation(StoreBean storeBean) {
        // Updates the distances of rows already shown instead of replacing the list.
        postSaleAdapter.notifyData(storeBean);
    }

    @Override
    public BaseListActivity<PostSaleView> getBaseActivity() {
        return this;
    }

    @Override
    public int getPageNum() {
        return 1;
    }
}
