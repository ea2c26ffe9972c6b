/*
 * Collects a feedback form and submits it: a type picked from a string array, free text, and up to
 * nine photos. Tapping the submit row runs oss_batch_upload, which either sends the text at once
 * or first compresses the chosen images with Luban and posts them as one multipart request. It
 * then joins the returned URLs with commas and passes them to feedback. The photo grid adapter
 * also receives the files from PhotoDialog, so onActivityResult must forward results to the dialog
 * for picked images to reach it. typeNum and descStr carry state from the form into the final
 * request.
 */
package com.selleno.aventon.modules.my.feedback.have;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.widget.MarginDecoration;
import com.selleno.aventon.modules.dialog.ChooseDialog;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.dialog.PhotoDialog;
import com.selleno.aventon.modules.record.share.RecordShareAdapter;
import com.selleno.aventon.modules.record.share.RecordShareBean;
import com.selleno.aventon.network.AppApiManager;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.UploadBean;
import com.selleno.aventon.network.parameter.req.FeedBackBody;
import com.selleno.aventon.send.FeedBackEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class HaveFeedBackActivity extends BaseActivity<BaseView> implements View.OnClickListener, ChooseDialog.OnChooseDialogListener {

    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.desc)
    EditText mDesc;
    @BindView(R.id.photo_recycler_view)
    RecyclerView mPhotoRecyclerView;

    @Inject
    public AppApiManager mApi;

    private PhotoDialog photoDialog;
    private RecordShareAdapter recordShareAdapter;
    private ChooseDialog chooseDialog;
    /**
     * Zero-based index into the feedback-type array; onChoose sets it, and feedback sends it
     * one-based as typeNum + 1.
     */
    private int typeNum = 0;
    /**
     * Trimmed description captured when submit is tapped and read later by feedback, which may run
     * only after the image upload has finished.
     */
    private String descStr;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_have_feed_back;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.have_feedback));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // One array feeds both the dialog list and the initial label, so positions reported by
        // onChoose match these indexes and typeNum = 0 shows the first entry.
        String[] stringArray = getResources().getStringArray(R.array.feek_back_array);
        chooseDialog = new ChooseDialog(this, Arrays.asList(stringArray));
        chooseDialog.setTitleStr(getString(R.string.feed_back_type));
        mType.setText(stringArray[typeNum]);
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.type_layout, o -> {
            // Preselects the stored type so reopening the dialog starts on the last choice.
            chooseDialog.setCurrentItem(typeNum);
            chooseDialog.show();
        });
        // Relies on chooseDialog already existing from initView; calling this before initView
        // would hit a null dialog.
        chooseDialog.setOnChooseDateListener(this);
        setOnClick(R.id.submit_to, o -> {
            oss_batch_upload();
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        recordShareAdapter = new RecordShareAdapter();
        // The activity is the adapter's click listener, so a click in the grid lands in onClick
        // below and opens the photo picker.
        recordShareAdapter.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recordShareAdapter.setGridLayoutManager(gridLayoutManager);
        mPhotoRecyclerView.setLayoutManager(gridLayoutManager);
        mPhotoRecyclerView.setAdapter(recordShareAdapter);
        mPhotoRecyclerView.addItemDecoration(new MarginDecoration());

        photoDialog = new PhotoDialog(this);
        photoDialog.setOpenCrop(false);
        photoDialog.setMoreChoose(true);
        // Picked files go straight to the adapter, whose data oss_batch_upload later reads as the
        // image list.
        photoDialog.setTackFileListener(recordShareAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and gallery results so PhotoDialog can deliver the chosen files to the
        // adapter.
        photoDialog.setResult(requestCode, resultCode, data);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // No presenter; both network calls go directly through mApi.
        return null;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void onClick(View v) {
        // Counts size - 1 entries as photos already chosen, which matches oss_batch_upload
        // treating a size of 1 as no photos; for example, 3 entries leave 9 - 2 = 7 selectable.
        photoDialog.setMaxSelectable(9 - (recordShareAdapter.getData().size() - 1));
        photoDialog.show();
    }

    @Override
    public void onChoose(String contentStr, int position) {
        mType.setText(contentStr);
        // Keeps the position so feedback can send it as typeNum + 1.
        typeNum = position;
    }

    /**
     * oss批量上传
     */
    private void oss_batch_upload() {

        descStr = mDesc.getText().toString().trim();
        // A single entry means there are no photos, so text is required here and an empty trimmed
        // description stops with a toast.
        if (recordShareAdapter.getData().size() == 1) {
            if (TextUtils.isEmpty(descStr)) {
                ToastUtils.showLong(R.string.error_07);
                return;
            }
            feedback("");
            return;
        }
        boolean isSend = false;
        // Only entries with a non-zero id whose file still exists count as photos; if none
        // qualify, feedback goes out without images and without the empty-text check.
        for (RecordShareBean recordShareBean : recordShareAdapter.getData()) {
            if (recordShareBean.id != 0 && FileUtils.isFileExists(recordShareBean.file)) {
                isSend = true;
            }
        }
        if (!isSend) {
            feedback("");
            return;
        }

        // On the IO scheduler, filters the same entries into paths, compresses them synchronously
        // with Luban's get(), and builds a form body with one "file" part per compressed file that
        // still exists.
        Flowable.just(recordShareAdapter.getData())
                .observeOn(Schedulers.io()).map(recordShareBeans -> {
                    List<String> list = new ArrayList<>();
            for (int i = 0; i < recordShareBeans.size(); i++) {
                if (recordShareBeans.get(i).id != 0 && FileUtils.isFileExists(recordShareBeans.get(i).file)) {
                    list.add(recordShareBeans.get(i).file.getAbsolutePath());
                }
            }
            return list;
        }).map(list -> Luban.with(this).load(list).get()).map(files -> {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (File file : files) {
                //判断文件是否存在
                if (FileUtils.isFileExists(file)) {
                    builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                }
            }
            return builder;
        }).flatMap(builder -> mApi.getReq().oss_batch_upload(builder.build()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<UploadBean>>(new LoadingDialog(this)) {
                    @Override
                    public void onNext(List<UploadBean> uploadBeans) {
                        // Joins the URLs as "a,b,c": each URL gets a trailing comma, and substring
                        // drops the last one.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < uploadBeans.size(); i++) {
                            stringBuilder.append(uploadBeans.get(i).url);
                            stringBuilder.append(",");
                        }
                        HaveFeedBackActivity.this.feedback(stringBuilder.substring(0, stringBuilder.length() - 1));
                    }

                    @Override
                    protected void onAppErrorCode(int resultCode, String resultMsg) {

                    }
                });

    }

    private void feedback(String imgUrl) {
        // Sends the description, the comma-joined URLs or "", and the one-based type; for example,
        // the first array entry goes as "1".
        FeedBackBody body = new FeedBackBody(descStr, imgUrl, String.valueOf(typeNum + 1));
        // Bound to the activity lifecycle, with the result handled on the main thread.
        mApi.getReq().feedback(body).observeOn(Schedulers.io())
                .compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(this)) {
                    @Override
                    public void onNext(String s) {
                        ToastUtils.showLong(R.string.feed_back_success);
                        // On success, posts a FeedBackEvent on RxBus so listeners can react, then
                        // closes this screen.
                        RxBus.send(new FeedBackEvent());
                        ActivityUtils.finishActivity(HaveFeedBackActivity.this);
                    }

                    @Override
                    protected void onAppErrorCode(int resultCode, String resultMsg) {

                    }
                });
    }
}
