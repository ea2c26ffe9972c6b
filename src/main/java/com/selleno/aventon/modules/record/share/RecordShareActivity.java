/*
 * Screen for composing a post of text plus up to nine photos in a three-column grid, with a draft
 * kept in Hawk storage. processLogic wires the adapter, restores the draft and builds the photo
 * and option dialogs; picked files flow from the photo dialog into the adapter, and the title
 * bar's right button hands the text and photos to the presenter. Leaving with content opens the
 * option dialog, whose save or quit branch writes or clears the two Hawk keys before closing.
 * createPresenter returns the injected presenter, so injection has to happen before it is called.
 */
package com.selleno.aventon.modules.record.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.widget.MarginDecoration;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.dialog.OptionDialog;
import com.selleno.aventon.modules.dialog.PhotoDialog;
import com.orhanobut.hawk.Hawk;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecordShareActivity extends BaseActivity<RecordShareView> implements RecordShareView, View.OnClickListener, OptionDialog.OnOptionDialogListener {
    @Inject
    RecordSharePresenter mPresenter;
    @BindView(R.id.photo_recycler_view)
    RecyclerView mPhotoRecyclerView;
    @BindView(R.id.desc)
    EditText mDesc;
    private PhotoDialog photoDialog;
    private RecordShareAdapter recordShareAdapter;
    private int type;
    private OptionDialog optionDialog;
    private LoadingDialog preLoadingDialog;

    public RecordShareActivity() {
    }

    @Override
    protected BasePresenter<RecordShareView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        setTitle(getString(R.string.share_time));
        // The right-hand title text acts as the publish button; pressing it runs onClickRightCtv.
        mTitleBar.setRightText(getString(R.string.publish));
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_000000));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // Created once and reused by sharedToIns for every Instagram share.
        preLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClickRightCtv() {
        // The adapter keeps the add-photo placeholder in its list while fewer than nine photos
        // exist, so size 1 means no photo: then text is required and the post goes out with an
        // empty image path. Any other size goes to the batch upload, which itself falls back to a
        // text-only post when none of the files still exists.
        String trim = mDesc.getText().toString().trim();
        if (recordShareAdapter.getData().size() == 1) {
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.showLong(getString(R.string.error_50029));
                return;
            }
            mPresenter.posted(trim, "");
        } else {
            mPresenter.oss_batch_upload(trim, recordShareAdapter.getData());
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        recordShareAdapter = new RecordShareAdapter();
        recordShareAdapter.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recordShareAdapter.setGridLayoutManager(gridLayoutManager);
        mPhotoRecyclerView.setLayoutManager(gridLayoutManager);
        mPhotoRecyclerView.setAdapter(recordShareAdapter);
        mPhotoRecyclerView.addItemDecoration(new MarginDecoration());
        // Restores a saved draft; the adapter's setList appends the placeholder after the restored
        // photos and continues id numbering above their highest id.
        List<RecordShareBean> obj = Hawk.get("ACTION_KEY_RECORD_SHARE_BEAN");
        if (obj != null) {
            recordShareAdapter.setList(obj);
        }

        String share_record_content = Hawk.get("ACTION_KEY_RECORD_SHARE_CONTENT", "");
        mDesc.setText(share_record_content);
        photoDialog = new PhotoDialog(this);
        photoDialog.setOpenCrop(false);
        photoDialog.setMoreChoose(true);
        // Each file the dialog returns goes to the adapter's tackFile, which inserts it at the
        // front of the grid.
        photoDialog.setTackFileListener(recordShareAdapter);
        // Shown when leaving with unsaved content; its save and quit choices call onSave and
        // onQuit below.
        optionDialog = new OptionDialog(this).setOnOptionDialogListener(this).setSaveStr(getString(R.string.rough_draft)).setQuitStr(getString(R.string.no_save));

        setOnClick(R.id.twitter, v -> mPresenter.shareUsingTwitterNativeComposer());

        // Computes a SHA digest of each signing certificate of the package com.selleno.aventon and
        // logs it in Base64; if no package of that name is installed or SHA is unavailable, the
        // exception is swallowed and logging stops.
        try {
            PackageInfo info;


            info = getPackageManager().getPackageInfo(
                    "com.selleno.aventon", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest messageDigest;
                messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                Log.d("KeyHash:",
                        Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        } catch (NoSuchAlgorithmException ignored) {
        }
        // Shares to Instagram only when its package is found; otherwise a short toast is shown.
        setOnClick(R.id.instagram, v -> {
            if (checkAppInstalled(getApplicationContext(), "com.instagram.android")) {
                sharedToIns();
            } else {
                ToastUtils.showShort("未安装Ins");
            }
        });
    }

    /**
     * Builds an image send intent aimed at the Instagram package. When the grid holds more than
     * one item, the first entry with a non-zero id is attached as EXTRA_STREAM through the
     * FileProvider authority of the package name plus ".provider"; with only the placeholder the
     * intent carries no image. The loading dialog is dismissed as soon as startActivity returns,
     * not when sharing ends.
     */
    private void sharedToIns() {
        preLoadingDialog.show();
        Intent feedIntent = new Intent(Intent.ACTION_SEND);
        feedIntent.setType("image/*");

        //分享图片到instagram
        if (recordShareAdapter.getData().size() > 1) {

            ArrayList<Uri> uris = new ArrayList<>();

            for (RecordShareBean userPictures : recordShareAdapter.getData()) {
                if (userPictures.id != 0) {
                    Log.e("TAG", "sharedToIns: " + userPictures.file.getPath());
                    //EXTRA_STREAM是图片的Uri
                    feedIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(),
                            getApplicationContext().getPackageName() + ".provider", userPictures.file));
                    uris.add(FileProvider.getUriForFile(getApplicationContext(),
                            getApplicationContext().getPackageName() + ".provider", userPictures.file));
                    // Stops at the first photo, so at most one image is attached even when several
                    // are chosen.
                    break;
                }
            }

        }
        feedIntent.putExtra(Intent.EXTRA_TITLE, "share oneHope");

        //com.instagram.android，这是Instagram的包名
        feedIntent.setPackage("com.instagram.android");
        startActivity(feedIntent);
        preLoadingDialog.dismiss();
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：应用包名
     */
    private boolean checkAppInstalled(Context context, String packageName) {
        if (packageName == null || "".equals(packageName)) {
            // no early return; the lookup below decides
        }
        android.content.pm.PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }

    @Override
    public void onClickLeftCtv() {
        // Any text, or any photo beside the lone placeholder, counts as unsaved content and asks
        // whether to keep a draft; otherwise old draft keys are cleared and the screen closes.
        if (!TextUtils.isEmpty(mDesc.getText().toString().trim()) || recordShareAdapter.getData().size() > 1) {
            optionDialog.show();
        } else {
            Hawk.delete("ACTION_KEY_RECORD_SHARE_BEAN");
            Hawk.delete("ACTION_KEY_RECORD_SHARE_CONTENT");
            super.onClickLeftCtv();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Sends the hardware back key through the same draft check as the title bar's back button
        // and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickLeftCtv();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The photo dialog handles the result first so its picks reach the adapter; the presenter
        // then receives the same result.
        photoDialog.setResult(requestCode, resultCode, data);

        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_record_share;
    }

    /**
     * Called by the adapter when the placeholder is tapped. The pick limit is nine minus the
     * photos shown: three photos plus the placeholder give size 4 and a limit of 9 - 3 = 6.
     */
    @Override
    public void onClick(View v) {

        photoDialog.setMaxSelectable(9 - (recordShareAdapter.getData().size() - 1));
        photoDialog.show();
    }

    @Override
    public void onSave() {
        List<RecordShareBean> data = recordShareAdapter.getData();
        // The placeholder (id 0) is left out so that a restored list never holds two of them.
        // The draft keeps what the screen shows, so no photo and empty text are stored as well.
        List<RecordShareBean> recordShareBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id != 0) {
                recordShareBeans.add(data.get(i));
            }
        }
        Hawk.put("ACTION_KEY_RECORD_SHARE_BEAN", recordShareBeans);
        String trim = mDesc.getText().toString().trim();
        Hawk.put("ACTION_KEY_RECORD_SHARE_CONTENT", trim);
        // Calling onBackPressed directly does not go through onKeyDown, so closing here does not
        // reopen the option dialog.
        onBackPressed();
    }

    @Override
    public void onQuit() {
        // Quitting without saving drops both draft keys so the next visit starts empty.
        Hawk.delete("ACTION_KEY_RECORD_SHARE_BEAN");
        Hawk.delete("ACTION_KEY_RECORD_SHARE_CONTENT");
        onBackPressed();
    }

    /**
     * Logs a Base64 SHA digest of each signing certificate of this app's own package; any
     * exception is ignored.
     */
    private void sharedToFace() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);

            for (Signature signature : packageInfo.signatures) {
                MessageDigest messageDigest = null;
                messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                //打印KeyHash
                Log.e("获取应用KeyHash", "KeyHash: " + Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hands the presenter this activity, which it uses for strings, dialogs, lifecycle binding and
     * finishing.
     */
    @Override
    public BaseActivity<RecordShareView> getBaseActivity() {
        return this;
    }
}
