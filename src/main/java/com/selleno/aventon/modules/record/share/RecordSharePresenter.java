/*
 * Sends a share post to the server. oss_batch_upload collects photo files that still exist,
 * compresses them with Luban off the main thread, uploads them in one multipart request and passes
 * the returned URLs, joined by commas, to posted; with no usable file it calls posted directly.
 * posted sends the text and image path and, on success, clears the saved draft, announces the new
 * post on RxBus and finishes the activity. Both requests show a loading dialog on the activity
 * taken from the attached view.
 */
package com.selleno.aventon.modules.record.share;

import android.content.Intent;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.UploadBean;
import com.selleno.aventon.network.parameter.req.PostedBody;
import com.selleno.aventon.send.RecordShareEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class RecordSharePresenter extends BasePresenter<RecordShareView> {
    @Inject
    public RecordSharePresenter() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void shareUsingTwitterNativeComposer() {
    }


    public void oss_batch_upload(String trim, List<RecordShareBean> data) {

        // Only entries with a non-zero id and a file still on disk count; the same test filters
        // the paths below, so files deleted since picking are skipped rather than uploaded.
        boolean isFile = false;
        for (RecordShareBean recordShareBean : data) {
            if (recordShareBean.id != 0 && FileUtils.isFileExists(recordShareBean.file))
                isFile = true;
        }
        if (!isFile) {
            posted(trim, "");
            return;
        }


        // observeOn(Schedulers.io()) moves the mapping steps, compression and request building
        // included, onto an IO thread; results return to the main thread before the subscriber
        // runs.
        Flowable.just(data)
                .observeOn(Schedulers.io())
                .map(picturesBeans -> {
                    List<String> s = new ArrayList<>();
                    for (int i = 0; i < picturesBeans.size(); i++) {
                        if (picturesBeans.get(i).id != 0) {
                            if (FileUtils.isFileExists(picturesBeans.get(i).file))
                                s.add(picturesBeans.get(i).file.getAbsolutePath());
                        }
                    }
                    return s;
                })
                .map(list -> Luban.with(get().getBaseActivity()).load(list).get())
                .map(files -> {
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);
                    for (File file : files) {
                        if (FileUtils.isFileExists(file)) {
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                            // Every image goes under the same form field name "file", with its
                            // compressed file name.
                            builder.addFormDataPart("file", file.getName(), requestFile);
                        }
                    }

                    return builder;
                })
                .flatMap(builder -> mApi.getReq().oss_batch_upload(builder.build()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<UploadBean>>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(List<UploadBean> indemnify) {
                        // Joins the returned URLs with commas and drops the last comma: URLs a and
                        // b build "a,b," and post "a,b".
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < indemnify.size(); i++) {
                            sb.append(indemnify.get(i).url);
                            sb.append(",");
                        }
                        posted(trim, sb.substring(0, sb.length() - 1));
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMessage) {
                    }
                });

    }

    /**
     * The body carries the text and an image path string that is empty when there are no photos;
     * the request is bound to the activity's lifecycle.
     */
    public void posted(String trim, String path) {
        PostedBody body = new PostedBody(trim, path);
        mApi.getReq().posted(body)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {

                    @Override
                    public void onNext(String buddy_list) {
                        // Success clears both draft keys written by the share screen so its next
                        // visit starts empty.
                        Hawk.delete("ACTION_KEY_RECORD_SHARE_BEAN");
                        Hawk.delete("ACTION_KEY_RECORD_SHARE_CONTENT");
                        ToastUtils.showLong(get().getBaseActivity().getString(R.string.share_record_success));
                        //发送刷新消息
                        RxBus.send(new RecordShareEvent());
                        get().getBaseActivity().finish();
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMessage) {
                    }
                });
    }


}
