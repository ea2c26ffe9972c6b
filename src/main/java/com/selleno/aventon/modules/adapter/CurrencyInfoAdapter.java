/*
 * Subclasses implement convert and call three helpers from it: isLogin gates actions on
 * Global.getUserData, setOnClick wraps a view's clicks in a 500 ms throttle, and notifyGridView
 * fills a MyGridView through the private ImgGridAdapter. Nothing is cached between calls: the
 * login state is read again each time, and each grid call installs a new adapter.
 */
package com.selleno.aventon.modules.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding3.view.RxView;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.widget.MyGridView;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.main.Global;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 帖子/评论 通用适配器
 * Base of the post and comment lists: the login check before a like or reply, throttled clicks,
 * and the grid of a post's images.
 */
public abstract class CurrencyInfoAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * With 3 columns, 5 urls fill one full row and a second row of 2.
     */
    private static final int GRID_COLUMNS = 3;

    public CurrencyInfoAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 显示图片九宫格
     * Shows the image urls in the grid, three to a row, in the order given.
     */
    public void notifyGridView(MyGridView gridView, List<String> urls) {
        gridView.setNumColumns(GRID_COLUMNS);
        // The new adapter holds the list passed in, not a copy, so the grid reflects that list's
        // current contents whenever it asks for views.
        gridView.setAdapter(new ImgGridAdapter(urls));
    }

    /**
     * 是否登录
     * Logged out: shows a toast, opens the login page and returns false.
     */
    protected boolean isLogin() {
        // A null user means logged out.
        if (Global.getUserData() == null) {
            ToastUtils.showLong(getContext().getString(R.string.please_login));
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    @SuppressLint("CheckResult")
    protected void setOnClick(View v, Consumer<Object> consumer) {
        // throttleFirst passes the first click and drops the rest within 500 ms, so taps at 0, 300
        // and 600 ms fire at 0 and 600. observeOn keeps the consumer on the UI thread.
        RxView.clicks(v).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    /**
     * One square-cropped image per url.
     */
    private static class ImgGridAdapter extends BaseAdapter {
        private final List<String> urls;

        ImgGridAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public String getItem(int position) {
            return urls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // A recycled view is always an ImageView built below, so the cast holds.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(parent.getContext());
                // Each cell is 100 dp tall and as wide as its column; CENTER_CROP fills it and
                // trims the overflow.
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(100)));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Loading into a reused view replaces its earlier Glide request, so a fast scroll
            // cannot show another row's image.
            Glide.with(parent.getContext()).load(urls.get(position)).placeholder(R.mipmap.pic_moren).into(imageView);
            return imageView;
        }
    }
}
