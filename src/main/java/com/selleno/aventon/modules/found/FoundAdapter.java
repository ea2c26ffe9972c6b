/*
 * Binds PostedList posts into rows of the item_my_info_activity layout: avatar, name, a role
 * badge, date, content, an image grid, a like toggle and a comment count. The type field picks
 * which presenter handles likes and opening details: 0 uses FoundPresenter and any other value
 * uses MyInfoPresenter, so the matching setter must be called before rows bind. Tapping the
 * comment count or empty grid space opens FoundDetailsActivity with the post in a Bundle under
 * "postedList".
 */
package com.selleno.aventon.modules.found;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.LogUtils;
import com.selleno.aventon.base.common.widget.MyGridView;
import com.selleno.aventon.modules.adapter.CurrencyInfoAdapter;
import com.selleno.aventon.modules.found.details.FoundDetailsActivity;
import com.selleno.aventon.modules.my.info.MyInfoActivity;
import com.selleno.aventon.modules.my.info.MyInfoPresenter;
import com.selleno.aventon.network.parameter.bean.PostedListBean.PostedList;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FoundAdapter extends CurrencyInfoAdapter<PostedList, BaseViewHolder> {
    private FoundPresenter foundPresenter;
    private MyInfoPresenter myInfoPresenter;
    /**
     * Defaults to 0 and only setMyInfoPresenter changes it; the value 1 also turns off the tap
     * that opens MyInfoActivity.
     */
    private int type;

    public FoundAdapter(List<PostedList> foundInfoList) {
        super(R.layout.item_my_info_activity, foundInfoList);
    }

    public void setFoundPresenter(FoundPresenter foundPresenter) {
        this.foundPresenter = foundPresenter;
    }

    public void setMyInfoPresenter(int type, MyInfoPresenter myInfoPresenter) {
        this.type = type;
        this.myInfoPresenter = myInfoPresenter;

    }

    public FoundAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PostedList item) {
        if (item == null) {
            return;
        }
        List<String> imagesList = new ArrayList<>();
        // Image URLs arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two entries; a
        // null or empty value leaves the list empty.
        if (!TextUtils.isEmpty(item.getImgs())) {
            // 逗号分隔
            imagesList = Arrays.asList(item.getImgs().split(","));
        }

        MyGridView gridView = helper.getView(R.id.grid_view);
        notifyGridView(gridView, imagesList);

        gridView.setOnTouchInvalidPositionListener(() -> {
            startFoundDetailsActivity(helper, item);
        });

        RoundedImageView iconImageView = helper.getView(R.id.icon);
        Glide.with(getContext()).load(item.headName).placeholder(R.mipmap.pic_thedefault_120).into(iconImageView);

        helper.setText(R.id.name, item.nickName);

        TextView textView = helper.getView(R.id.car_master);
        if (item.getUserType() == 1) {
            textView.setText(getContext().getString(R.string.car_master));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_DCD932));
            textView.setBackgroundResource(R.drawable.login_color_0077ff_background_5_bg);
        } else {
            textView.setText(getContext().getString(R.string.authority));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.login_color_999999));
            textView.setBackgroundResource(R.drawable.login_color_999999_background_5_bg);
        }

        helper.setText(R.id.date, item.getCreateTime());
        helper.setText(R.id.content, item.content);

        final CheckBox likeNumView = helper.getView(R.id.likeNum);
        TextView shareView = helper.getView(R.id.share);

        // A count of 0 shows blank text instead of "0".
        if (item.getLikeNum() != 0) {
            likeNumView.setText(String.valueOf(item.getLikeNum()));
        } else {
            likeNumView.setText("");
        }
        likeNumView.setChecked(item.getMeLike());
        // isPressed() lets only user taps through. setChecked calls made while binding are
        // ignored, including those on recycled rows that still hold an earlier row's listener.
        likeNumView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            // When isLogin() is false, the tap is undone by unchecking the box and no like request
            // is sent.
            if (!isLogin()) {
                likeNumView.setChecked(false);
                return;
            }
            if (type == 0) {
                foundPresenter.posted_like(likeNumView, item);
            } else {
                myInfoPresenter.posted_like(likeNumView, item);
            }
        });

        TextView commentNumTextView = helper.getView(R.id.commentNum);
        commentNumTextView.setText(String.valueOf(item.getCommentNum()));
        setOnClick(commentNumTextView, view1 -> {
            startFoundDetailsActivity(helper, item);
        });

        // With type 1 no listener is attached here, so tapping the info area does nothing in that
        // list.
        if (type != 1) {
            setOnClick(helper.getView(R.id.info_layout), view -> {
                if (type == 1) return;
                Bundle bundle = new Bundle();
                bundle.putParcelable("postedList", item);
                ActivityUtils.startActivity(bundle, MyInfoActivity.class);
            });
        }

        View dividerView = helper.getView(R.id.divider_view);
        // Hides the divider under the last row only: with 5 items, position 4 gets INVISIBLE,
        // which keeps its space in the layout.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            dividerView.setVisibility(View.INVISIBLE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Before opening details, it marks the owning view to request the read count; the MyInfo path
     * also passes the row's adapter position.
     */
    private void startFoundDetailsActivity(BaseViewHolder helper, PostedList item) {
        if (type == 0) {
            foundPresenter.getFoundView().setRequestReadNum(true);
        } else {
            myInfoPresenter.getMyInfoView().setRequestReadNum(true, helper.getAdapterPosition());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("postedList", item);
        ActivityUtils.startActivity(bundle, FoundDetailsActivity.class);
    }

    @Override
    protected boolean setOnItemLongClick(View view, int position) {
        LogUtils.e("+++++++++++");
        return super.setOnItemLongClick(view, position);
    }
}
