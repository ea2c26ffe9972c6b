/*
 * Backs the screen that lists the replies under one comment: it pages the reply list, toggles
 * likes, posts new replies and deletes replies, all through mApi with results delivered on the
 * main thread. Paging is guarded by three fields. isRequest allows one page load at a time.
 * isrReflash blocks paging from the moment a reply is posted until get_comment_reflasht_ref_list
 * finishes. refreshGen lets a page that was fetched before a post be discarded. Each request is
 * tied to the activity lifecycle, and changes are announced to other screens through RxBus
 * UpdateReplyEvents.
 */
package com.selleno.aventon.modules.found.more;

import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.CommentRefListBean;
import com.selleno.aventon.network.parameter.bean.PostedCommentBean;
import com.selleno.aventon.network.parameter.req.PostedCommentBody;
import com.selleno.aventon.send.UpdateReplyEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The presenter talks to its view only through get(), so every method here assumes a view is
 * attached.
 */
public class MoreReplyPresenter extends BasePresenter<MoreReplyView> {
    /**
     * Set under the lock before a page request starts and cleared in both callbacks, so
     * overlapping page loads are refused.
     */
    private boolean isRequest = false;
    /**
     * Becomes true after a successful post, and only get_comment_reflasht_ref_list sets it back to
     * false; while it is true, paging is refused and paging results are ignored.
     */
    private boolean isrReflash = false;
    /**
     * Bumped on each successful post; a page request compares it with the value it captured to
     * detect a post made meanwhile.
     */
    private int refreshGen = 0;
    /**
     * Built in init, so init must run before the delete method, which shows this dialog.
     */
    private PromptDialog promptDialog;

    @Inject
    public MoreReplyPresenter() {
    }

    public void init() {
        promptDialog = new PromptDialog(get().getBaseActivity()).setMsg(get().getBaseActivity().getString(R.string.delete_comment));
    }

    public void posted_comment_ref_list(String id, int page, int pageSize, boolean isReflash) {
        Log.e("TAG", "posted_comment_ref_list: ");
        // The check and the set happen in one synchronized block, so two quick calls cannot both
        // pass the guard.
        synchronized (this) {
            if (isRequest || isrReflash) {
                return;
            }
            isRequest = true;
        }
        // Captures the generation at send time. If a reply is posted before this page returns, gen
        // no longer equals refreshGen and the stale page is dropped.
        final int gen = refreshGen;
        // bindToLifecycle ends the stream with the activity, so callbacks do not touch a view that
        // has gone away.
        mApi.getReq().posted_comment_ref_list(id, String.valueOf(page), String.valueOf(pageSize))
                .observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<CommentRefListBean>() {
                    @Override
                    public void onNext(CommentRefListBean string) {
                        // addPageNum runs only when the page was actually applied, so a dropped
                        // page does not advance the page counter.
                        if (!isrReflash && gen == refreshGen) {
                            get().setSuccess(string);
                            get().addPageNum();
                        }
                        // Cleared whatever happened to the result, so the next page can always be
                        // requested.
                        isRequest = false;
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        // A paging failure during a refresh is not shown, since the refresh
                        // reports its own result.
                        if (!isrReflash) {
                            get().setFail();
                        }
                        isRequest = false;
                    }
                });
    }

    /**
     * The server answers with the new like count as text, and an empty answer keeps the old count.
     * For example, with an old count of 4, "5" checks the box, sets meLike to 1 and shows 5, while
     * "3" unchecks it and sets meLike to 0.
     */
    public void posted_comment_like(CheckBox cb, CommentRefListBean.CommentRef postedList) {
        mApi.getReq().posted_comment_like(postedList.id).observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        int likeNum = TextUtils.isEmpty(result) ? postedList.getLikeNum() : Integer.parseInt(result);
                        cb.setChecked(likeNum > postedList.getLikeNum());
                        postedList.meLike = String.valueOf(likeNum > postedList.getLikeNum() ? 1 : 0);
                        postedList.likeNum = String.valueOf(likeNum);
                        // A count of zero shows blank text instead of "0".
                        if (likeNum == 0) {
                            cb.setText("");
                        } else {
                            cb.setText(postedList.likeNum);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        // On an error the checkbox is flipped back from its current state, and the
                        // stored counts stay as they were.
                        cb.setChecked(!cb.isChecked());
                    }
                });
    }

    public void posted_comment_like(CheckBox cb, PostedCommentBean.PostedComment postedList) {
        mApi.getReq().posted_comment_like(postedList.id).observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        int likeNum = TextUtils.isEmpty(result) ? postedList.getLikeNum() : Integer.parseInt(result);
                        cb.setChecked(likeNum > postedList.getLikeNum());
                        postedList.meLike = String.valueOf(likeNum > postedList.getLikeNum() ? 1 : 0);
                        // Unlike the CommentRef overload, this keeps the server string as is and
                        // broadcasts a type 2 event carrying the new count and like state.
                        postedList.likeNum = result;
                        if (likeNum == 0) {
                            cb.setText("");
                        } else {
                            cb.setText(result);
                        }
                        UpdateReplyEvent replyEvent = new UpdateReplyEvent();
                        replyEvent.type = 2;
                        replyEvent.likeNum = postedList.likeNum;
                        replyEvent.meLike = postedList.meLike;
                        RxBus.send(replyEvent);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        cb.setChecked(!cb.isChecked());
                    }
                });
    }

    /**
     * Sends a new reply built from the message and the post, reply and ref ids.
     */
    public void posted_comment(EditText et, String message, String postId, String replyId, String refId) {
        PostedCommentBody body = new PostedCommentBody(message, postId, replyId, refId);
        mApi.getReq().posted_comment(body).observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<PostedCommentBody>() {
            @Override
            public void onNext(PostedCommentBody notHeadBody) {
                et.setText("");
                UpdateReplyEvent replyEvent = new UpdateReplyEvent();
                replyEvent.type = 3;
                RxBus.send(replyEvent);
                // Both flags are set before onRefresh, so any page already in flight is ignored
                // and no new page can start while the list reloads.
                isrReflash = true;
                refreshGen++;
                get().onRefresh();
                get().sendComplete();
            }

            // sendComplete runs on failure as well, so the view can leave its sending state either
            // way.
            @Override
            protected void onAppErrorCode(int code, String message) {
                get().sendComplete();
            }
        });
    }

    /**
     * 获取最新评论id的ref列表
     *
     * @param id   顶级评论id
     * @param page 页码
     */
    public void get_comment_reflasht_ref_list(String id, int page, int pageSize, boolean isReflash) {
        // This request bypasses the isRequest guard and clears isrReflash on success or failure,
        // which opens paging again.
        mApi.getReq().posted_comment_ref_list(id, String.valueOf(page), String.valueOf(pageSize))
                .observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<CommentRefListBean>() {
            @Override
            public void onNext(CommentRefListBean data) {
                get().setSuccess(data);
                get().addPageNum();
                isrReflash = false;
            }

            @Override
            protected void onAppErrorCode(int code, String message) {
                get().setFail();
                isrReflash = false;
            }
        });
    }

    /**
     * 删除评论
     */
    public void posted_comment(MoreReplyAdapter adapter, int position, String id, boolean isFinish) {
        // The listener is replaced on every call, so confirming acts only on the row from the
        // latest call.
        promptDialog.setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
            @Override
            public void onPromptConfirm() {
                // The delete request is sent only after the user confirms; cancelling does
                // nothing.
                mApi.getReq().posted_comment(id)
                        .observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AppRemoteSubscriber<String>() {
                            @Override
                            public void onNext(String result) {
                                ToastUtils.showLong(get().getBaseActivity().getString(R.string.delete_success));
                                UpdateReplyEvent replyEvent = new UpdateReplyEvent();
                                // When isFinish is set the page is closed and a type 1 event is
                                // sent. Otherwise the row at position is removed and a type 3
                                // event is sent.
                                if (isFinish) {
                                    replyEvent.type = 1;
                                    get().getBaseActivity().onBackPressed();
                                } else {
                                    replyEvent.type = 3;
                                    adapter.remove(position);
                                }
                                RxBus.send(replyEvent);
                            }

                            // A failed delete is silent: no toast is shown and no event is sent.
                            @Override
                            protected void onAppErrorCode(int code, String message) {
                            }
                        });
            }

            @Override
            public void onPromptCancel() {
            }
        });
        promptDialog.show();
    }
}
