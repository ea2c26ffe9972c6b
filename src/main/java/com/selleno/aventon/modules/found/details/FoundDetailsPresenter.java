/*
 * Makes the post-detail page's network calls: posting a comment, paging through comments,
 * reloading the list after a post, and toggling likes on the post and on comments. Each request is
 * bound to the activity lifecycle and reports back on the main thread. Posting a comment sets
 * isrReflash, bumps refreshGen and asks the view to refresh. While isrReflash is set,
 * get_posted_comment does nothing and drops its results. Only get_posted_comment_reflash clears
 * the flag, on success or on error.
 */
package com.selleno.aventon.modules.found.details;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.KeyboardUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.PostedCommentBean;
import com.selleno.aventon.network.parameter.bean.PostedListBean;
import com.selleno.aventon.network.parameter.req.PostedCommentBody;
import com.selleno.aventon.send.UpdateFountEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 *  发现详情 页面
 */
public class FoundDetailsPresenter extends BasePresenter<FoundDetailsView> {
    /**
     * Set once a comment is posted; it blocks and silences paging until get_posted_comment_reflash
     * ends.
     */
    public boolean isrReflash=false;
    /**
     * Counts posted comments, so a page request can tell whether a post happened while it was in
     * flight.
     */
    private int refreshGen = 0;

    @Inject
    public FoundDetailsPresenter() {
    }


    //发表评论
    public void posted_comment(final EditText editText,String postedId,String content,String parentClubRemarkId,String refRemarkId) {


        // Arguments go in the order post id, text, parent comment id, referenced comment id.
        PostedCommentBody postedCommentBody = new PostedCommentBody(
                 postedId
                ,content
                 ,parentClubRemarkId
                ,refRemarkId
        );
        // Observing on main thread after the lifecycle binding means every view call in onNext and
        // onAppErrorCode runs on the main thread.
        mApi.getReq().posted_comment(postedCommentBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<PostedCommentBody>() {
                    @Override
                    public void onNext(PostedCommentBody o) {
                        //清空输入框，收起键盘
                        editText.setText("");
                        KeyboardUtils.hideSoftInput(editText);
                        //刷新
                        isrReflash=true;
                        // Bumped before onRefresh, so any page request already in flight sees a
                        // new generation and drops its stale page.
                        refreshGen++;
                        get().onRefresh();
                        get().sendComplete();
                    }

                    // On an error the typed text and the keyboard are left as they are.
                    // sendComplete is called on both outcomes.
                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        get().sendComplete();
                    }

                });
    }




    /**是否正在请求评论列表*/
    private boolean isRequest =false;
    //获取评论列表
    public void get_posted_comment(String postedId,int pageNum,int pageSize,final boolean isRefresh) {
        // One page request at a time. A call made while one is pending, or while a post-triggered
        // refresh is pending, is dropped, not queued.
        if (isRequest||isrReflash){
            return;
        }


        synchronized (this){
            isRequest =true;
        // Snapshot of refreshGen. If it is 2 here and a comment is posted before the reply
        // arrives, it becomes 3, and this page is neither shown nor counted.
        final int gen = refreshGen;
        mApi.getReq().get_posted_comment(postedId,String.valueOf(pageNum),String.valueOf(pageSize))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<PostedCommentBean>() {
                    @Override
                    public void onNext(PostedCommentBean o) {
if (!isrReflash && gen == refreshGen) {
    get().setSuccess(o);
    get().addPageNum();
}
                        // Cleared on every success, whether the page was shown or not, so the next
                        // page can be requested.
                        isRequest = false;

                    }
                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        // Errors during a post-triggered refresh are not reported as a failed
                        // page.
                        if (!isrReflash) {
                            get().setFail();
                        }
                        isRequest =false;

                    }
                });
    }}

    //刷新评论列表
    public void get_posted_comment_reflash(String postedId, int pageNum, int pageSize, final boolean isRefresh) {


            // Ignores isRequest and isrReflash, so it still runs while a paging call is pending or
            // right after a post.
            mApi.getReq().get_posted_comment(postedId,String.valueOf(pageNum),String.valueOf(pageSize))
                    .observeOn(Schedulers.io())
                    .compose(get().getBaseActivity().bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppRemoteSubscriber<PostedCommentBean>() {
                        @Override
                        public void onNext(PostedCommentBean o) {

                                get().setSuccess(o);
                                get().addPageNum();
                                // Clearing the flag here and in the error path lets
                                // get_posted_comment run again.
                                isrReflash =false;

                        }

                        @Override
                        protected void onAppErrorCode(int code, String message) {
                                get().setFail();
                            isrReflash =false;

                        }
                    });
        }

    //喜欢点赞
    public void posted_like(final CheckBox cb,final PostedListBean.PostedList postedList) {
        mApi.getReq().posted_like(postedList.id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String likeNum) {
                        // The reply is the new total as text, and an empty reply keeps the stored
                        // count.
                        int like;
                        if (TextUtils.isEmpty(likeNum)) {
                            like = postedList.getLikeNum();
                        } else {
                            like = Integer.parseInt(likeNum);
                        }
                        // The box is checked only when the total went up. With 5 stored, a reply
                        // of 6 means liked, while 4 or 5 means not liked.
                        cb.setChecked(like > postedList.getLikeNum());
                        // The post object is updated in place, so later reads of it see the new
                        // count and state.
                        postedList.meLike = like > postedList.getLikeNum() ? "1" : "0";
                        postedList.likeNum = String.valueOf(like);
                        if (like!=0) {
                            cb.setText(postedList.likeNum);
                        }else{
                            cb.setText("");
                        }

                        // Listeners on RxBus receive the post id, the new count and the like flag.
                        RxBus.send(new UpdateFountEvent(postedList.id, postedList.likeNum, postedList.meLike));
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        // The tap already flipped the box, so an error flips it back.
                        cb.setChecked(!cb.isChecked());
                    }

                });
    }

    //评论点赞
    public void posted_comment_like(final CheckBox cb,final PostedCommentBean.PostedComment postedList) {
        // Follows the same flow as posted_like but for one comment, and sends no RxBus event.
        mApi.getReq().posted_comment_like(postedList.id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String likeNum) {
                        int like;
                        if (TextUtils.isEmpty(likeNum)) {
                            like = postedList.getLikeNum();
                        } else {
                            like = Integer.parseInt(likeNum);
                        }
                        cb.setChecked(like > postedList.getLikeNum());
                        // The comment's meLike and likeNum are updated in place, so rebinding its
                        // row shows the new state.
                        postedList.meLike = like > postedList.getLikeNum() ? "1" : "0";
                        postedList.likeNum = String.valueOf(like);
                        if (like!=0) {
                            cb.setText(postedList.likeNum);
                        }else{
                            cb.setText("");
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        cb.setChecked(!cb.isChecked());
                    }

                });
    }

}
