/*
 * Base for quick adapters whose rows show thumbnails. mThumbViewInfoList holds one BigImgInfo per
 * image, indexed like the adapter positions. computeBoundsBackward records where each thumbnail
 * sits on screen, and startImgBigActivity opens one image's url in a system image viewer.
 */
package com.selleno.aventon.base.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding3.view.RxView;
import com.selleno.aventon.modules.big.BigImgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 带图片预览的列表适配器：mThumbViewInfoList 是预览的图片列表。
 */
public abstract class BaseImgQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    protected List<BigImgInfo> mThumbViewInfoList = new ArrayList<>();

    public BaseImgQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Unlike the base activity and fragment versions, the consumer receives the click event
     * object, not the view.
     */
    protected void setOnClick(View v, Consumer<Object> consumer) {
        // Only the first click in each 500 ms window gets through.
        RxView.clicks(v).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    /**
     * 记录每张缩略图在屏幕上的位置，从 firstVisiblePos 起；不在屏幕上的是空的 Rect。
     */
    protected void computeBoundsBackward(GridLayoutManager layoutManager, int firstVisiblePos, @IdRes int imgViewId) {
        // Example: with 6 images, firstVisiblePos 2 and positions 2 to 4 laid out, positions 2 to
        // 4 get their screen rects, 5 gets an empty Rect, and 0 and 1 keep the bounds they had.
        for (int i = firstVisiblePos; i < mThumbViewInfoList.size(); i++) {
            View itemView = layoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                View thumb = itemView.findViewById(imgViewId);
                if (thumb != null) {
                    // Global coordinates, clipped to the part of the thumbnail that is visible.
                    thumb.getGlobalVisibleRect(bounds);
                }
            }
            mThumbViewInfoList.get(i).mBounds = bounds;
        }
    }

    /** 用系统的图片查看器打开第 position 张 */
    protected void startImgBigActivity(int position) {
        // Out-of-range positions are ignored instead of throwing.
        if (position < 0 || position >= mThumbViewInfoList.size()) {
            return;
        }
        Context context = getContext();
        String url = mThumbViewInfoList.get(position).url;
        // A url starting with http, https included, is used as is. Anything else is treated as a
        // local file path shared through a FileProvider, which must be declared with the package
        // name plus .provider as its authority or getUriForFile throws.
        Uri uri = url.startsWith("http")
                ? Uri.parse(url)
                : FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(url));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        // The read grant lets the viewer open a content Uri; NEW_TASK allows starting from a
        // context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no installed app can show images, nothing happens.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
