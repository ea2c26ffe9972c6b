/*
 * Shows one store's details from a StoreBean.Store passed in the launching intent under the
 * "store" key: cover image, name, address, distance, contact fields and per-day hours. initView
 * reads that store into a field and fills the bound views. removeUnderline restyles the contact
 * fields, and handlerDayLayout shows or hides each weekday row while counting empty days in the
 * shared num field. setListener then wires the phone and address clicks from the same store field,
 * so it depends on initView having assigned it first.
 */
package com.selleno.aventon.modules.my.sale.details;

import android.os.Bundle;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.IntentUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.modules.dialog.MapSelectDialog;
import com.selleno.aventon.network.parameter.bean.StoreBean;
import com.makeramen.roundedimageview.RoundedImageView;

import javax.inject.Inject;

public class PostSaleDetalsActivity extends BaseActivity<PostSaleDetalsView> implements PostSaleDetalsView {

    @Inject
    PostSaleDetalsPresenter mPresenter;

    @BindView(R.id.img)
    RoundedImageView mImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.distance)
    TextView mDistance;
    @BindView(R.id.contactPhone)
    TextView mContactPhone;
    @BindView(R.id.contactEmail)
    TextView mContactEmail;
    @BindView(R.id.manager)
    TextView mManager;

    @BindView(R.id.monday)
    TextView mMonday;
    @BindView(R.id.tuesday)
    TextView mTuesday;
    @BindView(R.id.wednesday)
    TextView mWednesday;
    @BindView(R.id.thursday)
    TextView mThursday;
    @BindView(R.id.friday)
    TextView mFriday;
    @BindView(R.id.saturday)
    TextView mSaturday;
    @BindView(R.id.sunday)
    TextView mSunday;

    @BindView(R.id.monday_layout)
    LinearLayout mMondayLayout;
    @BindView(R.id.tuesday_layout)
    LinearLayout mTuesdayLayout;
    @BindView(R.id.wednesday_layout)
    LinearLayout mWednesdayLayout;
    @BindView(R.id.thursday_layout)
    LinearLayout mThursdayLayout;
    @BindView(R.id.friday_layout)
    LinearLayout mFridayLayout;
    @BindView(R.id.saturday_layout)
    LinearLayout mSaturdayLayout;
    @BindView(R.id.sunday_layout)
    LinearLayout mSundayLayout;
    /**
     * Set in initView from the intent extra; a missing extra leaves it null and the first
     * dereference after that throws.
     */
    private StoreBean.Store store;
    private MapSelectDialog mapSelectDialog;
    /**
     * Number of weekdays seen empty so far. handlerDayLayout increments it and nothing resets it,
     * so it only counts correctly across the single run of seven calls in initView.
     */
    private int num = 0;

    @Override
    protected BasePresenter<PostSaleDetalsView> createPresenter() {
        // Returns the injected field, so injection must have happened before the base class asks
        // for the presenter.
        return mPresenter;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_post_sale_detals;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.post_sale_details));
        store = getIntent().getParcelableExtra("store");
        // The measured size of the image view is passed as the two arguments of getCoverImg. The
        // image is loaded only when that call returns non-empty text; otherwise the view keeps its
        // layout content.
        int[] ints = SizeUtils.measureView(mImg);
        if (!TextUtils.isEmpty(store.getCoverImg(ints[0], ints[1])))
            Glide.with(this).load(store.getCoverImg(ints[0], ints[1])).placeholder(R.mipmap.default_graph).into(mImg);
        mAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_social_positioning, 0, 0, 0);
        mName.setText(store.name);
        mAddress.setText(store.address);
        mDistance.setText(store.getDistanceStr(this));
        mContactPhone.setText(store.contactPhone);
        mContactEmail.setText(store.contactEmail);
        mManager.setText(store.website);
        // These run after setText because the span attaches to the text object each view holds at
        // this moment; setting new text later would drop it.
        removeUnderline(mContactPhone);
        removeUnderline(mContactEmail);
        removeUnderline(mManager);
        // Calls go from Monday to Sunday in a fixed order, which matters because num counts empty
        // days across calls.
        handlerDayLayout(store.monday, mMondayLayout, mMonday);
        handlerDayLayout(store.tuesday, mTuesdayLayout, mTuesday);
        handlerDayLayout(store.wednesday, mWednesdayLayout, mWednesday);
        handlerDayLayout(store.thursday, mThursdayLayout, mThursday);
        handlerDayLayout(store.friday, mFridayLayout, mFriday);
        handlerDayLayout(store.saturday, mSaturdayLayout, mSaturday);
        handlerDayLayout(store.sunday, mSundayLayout, mSunday);

    }

    /**
     * Acts only when the view's text is Spannable; plain text is left untouched. The anonymous
     * span covers the whole text and, when drawn, paints it in the paint's link color with
     * underlining turned off.
     */
    private void removeUnderline(TextView textView) {
        if (textView.getText() instanceof Spannable) {
            Spannable s = (Spannable) textView.getText();
            UnderlineSpan underlineSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            };
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the range falls inside the
            // span and text inserted at the end falls outside.
            s.setSpan(underlineSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Null or empty hours hide the row; non-empty hours show the row and put the text in its inner
     * view.
     */
    private void handlerDayLayout(String day, LinearLayout linearLayout, TextView textView) {
        if (TextUtils.isEmpty(day)) {
            // The pre-increment counts this empty day first. With all seven days empty, Monday to
            // Saturday reach 1 to 6 and become GONE, and Sunday reaches 7 and becomes INVISIBLE,
            // keeping its space in the layout. With fewer empty days, every empty row is GONE.
            if (++num >= 7) {
                linearLayout.setVisibility(View.INVISIBLE);
            } else
                linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            textView.setText(day);
        }
    }

    @Override
    protected void setListener() {
        // The dialog is built once here from the store's coordinates and name, then reused on each
        // address click.
        mapSelectDialog = new MapSelectDialog(this, store.getLatitude(), store.getLongitude(), store.name);
        // Tapping the phone view starts a dial intent for the store's contact phone.
        setOnClick(R.id.phone, aVoid -> ActivityUtils.startActivity(IntentUtils.getDialIntent(store.contactPhone)));
        setOnClick(R.id.address, aVoid -> mapSelectDialog.show());
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public BaseActivity<PostSaleDetalsView> getBaseActivity() {
        return this;
    }
}
