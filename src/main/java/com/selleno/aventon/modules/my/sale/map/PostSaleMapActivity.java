/*
 * Provides the base screen for searching stores on a map and showing one in a detail panel. It
 * starts from coordinates passed in the intent and sends the search text with the current position
 * to the presenter on start and on each search. setSuccess is left to the map subclasses, which
 * place markers and call handlerStore when one is picked. Tapping the panel opens the detail
 * screen for the chosen store, and the phone button dials its number.
 */
package com.selleno.aventon.modules.my.sale.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.IntentUtils;
import com.selleno.aventon.base.common.utils.KeyboardUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.modules.my.sale.details.PostSaleDetalsActivity;
import com.selleno.aventon.network.parameter.bean.StoreBean;
import com.makeramen.roundedimageview.RoundedImageView;

import javax.inject.Inject;

public abstract class PostSaleMapActivity extends BaseActivity<PostSaleMapView> implements PostSaleMapView {
    @Inject
    PostSaleMapPresenter mPresenter;
    @BindView(R.id.img)
    RoundedImageView mImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.distance)
    TextView mDistance;
    @BindView(R.id.key)
    EditText mKey;
    @BindView(R.id.post_sale_layout)
    RelativeLayout mPostSaleLayout;
    /**
     * Start coordinates from the intent, 0 when absent; subclasses may replace them with a map
     * fix.
     */
    protected double longitude=0d;//经度
    protected double latitude = 0d;//纬度
    /**
     * Store last shown in the panel; null until handlerStore runs.
     */
    private StoreBean.Store store;

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected BasePresenter<PostSaleMapView> createPresenter() {
        // Returns the field filled by injection.
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.post_sale));
        longitude=getIntent().getDoubleExtra("longitude",0);
        latitude=getIntent().getDoubleExtra("latitude",0);
    }

    protected void handlerStore(StoreBean.Store store) {
        this.store = store;
        // Measures the image view so the cover URL is asked for at its size; an empty URL skips
        // loading and leaves the image unchanged.
        int[] wh = SizeUtils.measureView(mImg);
        if (!TextUtils.isEmpty(store.getCoverImg(wh[0], wh[1])))
            Glide.with(this).load(store.getCoverImg(wh[0], wh[1])).placeholder(R.mipmap.default_graph).into(mImg);
        mName.setText(store.name);
        mAddress.setText(store.address);

        mDistance.setText(store.getDistanceStr(this));
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.phone, o -> ActivityUtils.startActivity(IntentUtils.getDialIntent(store.contactPhone)));
        mKey.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs a search; returning false leaves other
            // actions to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mKey);//隐藏键盘
                request();
                return true;//已处理
            }
            return false;
        });
        setOnClick(R.id.search, o -> {
            request();
        });
        setOnClick(mPostSaleLayout, o -> {
            Bundle bundle = new Bundle();
            // The chosen store is passed whole as a Parcelable to the detail screen.
            bundle.putParcelable("store",store);
            ActivityUtils.startActivity(bundle, PostSaleDetalsActivity.class);
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        request();
    }

    private void request() {
        String key = mKey.getText().toString().trim();
        // getLongitude and getLatitude are overridden by the map subclasses to prefer the map's
        // fix.
        mPresenter.store_list(getLongitude(), getLatitude(), key);
    }

    @Override
    public void setSuccess(StoreBean body) {
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public BaseActivity<PostSaleMapView> getBaseActivity() {
        return this;
    }
}
