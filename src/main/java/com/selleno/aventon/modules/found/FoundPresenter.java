/*
 * Makes the feed's network calls through mApi and hands results to the attached FoundView. Each
 * call moves results to the IO scheduler, binds the stream to the fragment's lifecycle so it stops
 * with the fragment, and switches to the main thread before touching views. posted_list lets only
 * one page load at a time through loadStatus; success passes data to the view and then advances
 * the page, and an error code calls setFail. posted_like updates a CheckBox and the post in place
 * from the like count the server returns. Every method dereferences get() when called, so a view
 * must be attached at that point.
 */
package com.selleno.aventon.modules.found;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.PostedListBean;
import com.selleno.aventon.network.parameter.bean.PostedNoticeBean;
import com.selleno.aventon.network.parameter.bean.PostedReadNumBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FoundPresenter extends BasePresenter<FoundView> {

    /**
     * True from the start of posted_list until its onNext or onAppErrorCode runs.
     */
    private boolean loadStatus = false;

    @Inject
    public FoundPresenter() {
    }

    public FoundView getFoundView() {
        return get();
    }

    /**
     * Error codes are ignored, so the header keeps its last state.
     */
    public void posted_notice(){
        mApi.getReq().posted_notice()
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<PostedNoticeBean>() {
                    @Override
                    public void onNext(PostedNoticeBean data) {
                        if (get() != null) {
                            get().posted_notice_success(data);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }

    /**
     * On success, a toast is shown and the view reloads the list.
     */
    public void delete_posted(String id){
        mApi.getReq().delete_posted(id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        if (get() != null) {
                            ToastUtils.showLong(get().getBaseFragment().getString(R.string.delete_success));
                            get().delete_posted_success();
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }

    public void posted_list(int pageNum, int pageSize){
        // Returns without a request while a page is still pending, so bursts of scroll callbacks
        // produce one request.
        if (loadStatus) {
            return;
        }
        synchronized (this) {
            loadStatus = true;
            mApi.getReq().posted_list("", String.valueOf(pageNum), String.valueOf(pageSize))
                    .observeOn(Schedulers.io())
                    .compose(get().getBaseFragment().bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppRemoteSubscriber<PostedListBean>() {
                        @Override
                        public void onNext(PostedListBean data) {
                            // setSuccess runs before addPageNum so it still sees the page number
                            // that was requested, which decides between replace and append.
                            if (get() != null) {
                                get().setSuccess(data);
                                get().addPageNum();
                            }
                            // Cleared even when the view is gone, so later loads are not blocked.
                            loadStatus = false;
                        }

                        @Override
                        protected void onAppErrorCode(int code, String msg) {
                            if (get() != null) {
                                get().setFail();
                            }
                            loadStatus = false;
                        }
                    });
        }
    }


    /**
     * The server returns the new like count as text; empty text keeps the stored count. With a
     * stored count of 4, "5" checks the box, sets meLike to "1", likeNum to "5" and the text to
     * "5"; "3" unchecks and sets meLike to "0". meLike is computed before likeNum is overwritten,
     * because both comparisons need the old count. A count of 0 blanks the text, and non-numeric
     * text throws from parseInt.
     */
    public void posted_like(CheckBox cb, PostedListBean.PostedList postedList){
        mApi.getReq().posted_like(postedList.id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        int count;
                        if (TextUtils.isEmpty(s)){
                            count = postedList.getLikeNum();
                        }else{
                            count = Integer.parseInt(s);
                        }
                        cb.setChecked(count > postedList.getLikeNum());
                        postedList.meLike = String.valueOf(count > postedList.getLikeNum() ? 1 : 0);
                        postedList.likeNum = String.valueOf(count);
                        if (count != 0){
                            cb.setText(String.valueOf(count));
                        }else{
                            cb.setText("");
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        // On an error code the checkbox is flipped back from its current state.
                        cb.setChecked(!cb.isChecked());
                    }
                });
    }

    /**
     * The row position travels with the request, so the view updates the row that was tapped.
     */
    public void posted_read_num_id(String id, int selPositionRead) {
        mApi.getReq().posted_read_num_id(id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<PostedReadNumBean>() {
                    @Override
                    public void onNext(PostedReadNumBean data) {
                        if (get() != null) {
                            get().posted_read_num_id(data, selPositionRead);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }
}
