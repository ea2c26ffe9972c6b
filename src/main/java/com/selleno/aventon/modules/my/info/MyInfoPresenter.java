/*
 * Drives the user's info screen: it loads pages of the user's posts, toggles likes, fetches read
 * counts, deletes posts and replaces the profile background image. Each request goes through mApi
 * and is bound to the activity's lifecycle, and its callbacks run on the Android main thread so
 * they can update the MyInfoView returned by get(). Changing the background is a two-step chain:
 * oss_upload sends the image file, then user saves the returned URL to the profile, caches the
 * updated user data and notifies the view. The loadingDialog field is shared, so a posts-list
 * callback may cancel a dialog that delete_posted opened.
 */
package com.selleno.aventon.modules.my.info;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.PostedListBean;
import com.selleno.aventon.network.parameter.bean.PostedReadNumBean;
import com.selleno.aventon.network.parameter.bean.UploadBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.selleno.aventon.network.parameter.req.UserBody;
import com.selleno.aventon.send.RecordShareEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Describe 我的信息模块
 */

public class MyInfoPresenter extends BasePresenter<MyInfoView> {

    /**
     * Set only by delete_posted, and cancelled by the posted_list and delete_posted callbacks when
     * it is showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Guards posted_list so that a call made while a page request is pending is ignored; it is
     * cleared in the success and app-error callbacks.
     */
    private boolean isRequest = false;

    @Inject
    public MyInfoPresenter() {
    }

    /**
     * On success the view receives the page and is then asked to advance its page number.
     */
    public void posted_list(String user_id, int page, int pageSize, boolean isLoadingDing) {
        if (!isRequest) {
            synchronized (this) {
                isRequest = true;
                // Page and page size go to the API as strings; for example, page 2 with size 20
                // becomes "2" and "20".
                mApi.getReq().posted_list(user_id,  String.valueOf(page), String.valueOf(pageSize))
                        .observeOn(Schedulers.io())
                        .compose(get().getBaseActivity().bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AppRemoteSubscriber<PostedListBean>() {
                            @Override
                            public void onNext(PostedListBean data) {
                                get().setSuccess(data);
                                get().addPageNum();
                                isRequest = false;
                            }
                            @Override
                            protected void onAppErrorCode(int errorCode, String msg) {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.cancel();
                                }
                                get().setFail();
                                isRequest = false;
                            }
                            @Override
                            public void onComplete() {
                                // Cancels the dialog only while the inherited isOnNext flag is
                                // false, then runs the base completion handling.
                                if (!isOnNext && loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.cancel();
                                }
                                super.onComplete();
                            }
                        });
            }
        }
    }

    /**
     * Sends a like request for the post, then syncs the checkbox and the model with the like count
     * the server returns.
     */
    public void posted_like(final CheckBox cb, final PostedListBean.PostedList model) {

        mApi.getReq().posted_like(model.id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String likeNum) {
                        // An empty reply keeps the stored count; a non-numeric reply makes
                        // parseInt throw NumberFormatException.
                        int likeNumInt = TextUtils.isEmpty(likeNum) ? model.getLikeNum() : Integer.parseInt(likeNum);
                        // A count above the stored one means the post is now liked. With a stored
                        // count of 5, a reply of "6" checks the box, sets meLike to "1" and shows
                        // "6"; a reply of "4" unchecks it and sets meLike to "0".
                        cb.setChecked(likeNumInt > model.getLikeNum());
                        model.meLike = String.valueOf(likeNumInt > model.getLikeNum() ? 1 : 0);
                        model.likeNum = String.valueOf(likeNumInt);
                        // A zero count shows no number rather than "0".
                        if (likeNumInt != 0) {
                            cb.setText(model.likeNum);
                        } else {
                            cb.setText("");
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {
                        // Inverts whatever checked state the box has when the error arrives.
                        cb.setChecked(!cb.isChecked());
                    }
                });
    }

    /**
     * Uploads the file as the multipart form part "file", using the file's own name and an image
     * media type; on success the returned URL is passed to user.
     */
    public void oss_upload(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        MultipartBody body = builder.build();
        mApi.getReq().oss_upload(body)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UploadBean>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(UploadBean data) {
                        user(data.url);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {
                    }
                });
    }

    /**
     * Saves the uploaded image URL as the profile's backImg, then mirrors that value into the
     * global user data.
     */
    private void user(final String backImg) {
        UserBody userBody = new UserBody();
        userBody.backImg = backImg;
        mApi.getReq().user(userBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String data) {
                        // The global user data object is changed in place and stored again in Hawk
                        // under ACTION_KEY_USER_DATA before the view is told the upload succeeded.
                        UserData userData = Global.getUserData();
                        userData.backImg = backImg;
                        Hawk.put("ACTION_KEY_USER_DATA", userData);
                        get().oss_upload_success(backImg);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {
                    }
                });
    }

    public MyInfoView getMyInfoView() {
        return get();
    }

    /**
     * selPositionRead is passed through unchanged, so the view gets back the same position along
     * with the returned read count.
     */
    public void posted_read_num_id(String id, int selPositionRead) {
        mApi.getReq().posted_read_num_id(id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<PostedReadNumBean>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(PostedReadNumBean data) {
                        get().posted_read_num_id(data, selPositionRead);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {
                    }

                });
    }

    /**
     * Creates and shows its own dialog before the request and keeps it in the shared field, so the
     * callbacks below can cancel it.
     */
    public void delete_posted(String id, final int position) {
        loadingDialog = new LoadingDialog(get().getBaseActivity());
        loadingDialog.show();
        mApi.getReq().delete_posted(id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String data) {
                        // Broadcasts a RecordShareEvent on RxBus, then shows the toast and calls
                        // delete_posted_success with the original position.
                        RxBus.send(new RecordShareEvent());
                        ToastUtils.showLong(get().getBaseActivity().getString(R.string.delete_success));
                        get().delete_posted_success(position);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!isOnNext && loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        super.onComplete();
                    }
                });
    }

}
