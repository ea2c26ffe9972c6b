/*
 * Bottom-aligned photo picker dialog with album, camera and cancel buttons that gets the needed
 * storage and camera permissions and then launches the matching picker through the host activity.
 * The host must pass its activity results to setResult on this same instance. The launch code
 * stores mTempPhotoPath and imageUri, and setResult reads them back when the result arrives. When
 * isOpenCrop is set, camera and single-album results go through a second step, a square system
 * crop. Multi-pick results skip the crop. Every resulting File goes to TackFileListener.tackFile,
 * once per image.
 */
package com.selleno.aventon.modules.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.base.common.utils.JMPermissions;
import com.selleno.aventon.base.common.utils.UriUtils;
import com.selleno.aventon.base.common.utils.Utils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoDialog extends BaseDialogFragment implements JMPermissions.OnRequestPermissionsListener {
    /**
     * The request codes are compile-time constants, which lets setResult use them as case labels.
     * They must stay distinct, or one result would be handled as another.
     */
    private final int miCameraRequestCode = 101;//拍照请求码
    private final int miAlbumRequestCode = 102;//相册请求码
    private final int miCropRequestCode = 103;
    private final int miFrameCode = 104;
    /**
     * A new value is set before each camera or crop launch. It is read back below N for the camera
     * and below R for the crop.
     */
    private String mTempPhotoPath;
    /**
     * Holds the camera's output target. startPhotoZoom replaces it with the crop input.
     */
    private Uri imageUri;
    private TackFileListener mTackFileListener;
    /**
     * Set on R and above, first when the crop is launched and again from FileUtils.uri_ when the
     * crop returns.
     */
    File imageCropFile;
    /**
     * Defaults to true, so camera and single-pick results are cropped to 150 by 150 unless this is
     * turned off.
     */
    private boolean isOpenCrop = true;
    /**
     * Read only by the Matisse multi-pick path.
     */
    private int maxSelectable = 9;

    public void setTackFileListener(TackFileListener tackFileListener) {
        mTackFileListener = tackFileListener;
    }

    public void setMaxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    public void setOpenCrop(boolean openCrop) {
        isOpenCrop = openCrop;
    }

    /**
     * Defaults to false, which means the system single-image pick. When true, Matisse is used with
     * up to maxSelectable images.
     */
    private boolean isMoreChoose;

    public void setMoreChoose(boolean moreChoose) {
        isMoreChoose = moreChoose;
    }

    public PhotoDialog() {
    }

    public PhotoDialog(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_photo;
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }

    @Override
    public void initView(BaseDialogFragment dialog, View view) {
        setOnClick(R.id.cancel, view1 -> dismiss());
        setOnClick(R.id.album, view1 -> albumClick());
        setOnClick(R.id.camera, view1 -> CameraClick());
    }

    private void albumClick() {
        // On API 29 and above, read storage is also requested. R.id.album is passed as the tag
        // that onAllPermissionsGranted receives. The dialog closes at once, without waiting for
        // the user's answer.
        JMPermissions.requestPermissions(this, Build.VERSION.SDK_INT >= 29 ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE} :  new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},PhotoDialog.this,R.id.album);
        dismiss();
    }

    private void CameraClick() {
        // Same as the album path, plus CAMERA, with R.id.camera as the tag.
        JMPermissions.requestPermissions(this,Build.VERSION.SDK_INT >= 29 ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},PhotoDialog.this,R.id.camera);
        dismiss();
    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }

    @Override
    public void onPermissionsDenied(ArrayList<String> permissionsDenied, ArrayList<String> permissionsDeniedForever) {

    }

    @Override
    public void onAllPermissionsGranted(Object o) {
        // The tag comes back as an Object and is cast to int. Any tag other than R.id.album opens
        // the camera.
        if ((int) o == R.id.album) {
            if(isMoreChoose){
                // Images only, numbered selection capped at maxSelectable, thumbnails at 0.85
                // scale, Glide loading and no preview. The result comes back under miFrameCode.
                Matisse.from(ActivityUtils.getTopActivity())
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(maxSelectable)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .showPreview(false)
                        .forResult(miFrameCode);
            }else{
                // Single pick from external images, returned under miAlbumRequestCode.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                mActivity.startActivityForResult(intent, miAlbumRequestCode);
            }
        } else {
            openCameraIntent();
        }
    }

    private void initTempPhotoPath() {
        mTempPhotoPath = FileUtils.getTempPhotoPath();
    }

    private void openCameraIntent() {
        // The temp path is refreshed first, because below N the camera writes to it through a file
        // Uri.
        initTempPhotoPath();
        // From N the camera writes into a new MediaStore row. Below N it writes to the temp file
        // through a file Uri.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = createImageUri();
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(new File(mTempPhotoPath));
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The read grant travels with the intent, so the camera app can open imageUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        mActivity.startActivityForResult(intent, miCameraRequestCode);
    }

    /**
     * Inserts an empty image row into external storage when it is mounted, and into internal
     * storage otherwise. It returns that row's Uri for the camera to write into.
     */
    private Uri createImageUri() {
        Uri contentUri;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }
        ContentResolver contentResolver = mActivity.getContentResolver();
        ContentValues cv = new ContentValues();
        return contentResolver.insert(contentUri, cv);
    }

    /**
     * 裁剪
     *
     * @param dataUri 待裁剪图片的Uri
     * @param size    裁剪输出的宽高
     */
    private void startPhotoZoom(Uri dataUri, int size) {
        initTempPhotoPath();
        // imageUri now names the crop source, whether that is the camera photo or a picked image.
        imageUri = dataUri;

        Intent intent = new Intent("com.android.camera.action.CROP");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(dataUri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        //outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", size);
        // With the 150 passed from setResult, the output is 150 by 150. That matches the 1:1
        // aspect set above.
        intent.putExtra("outputY", size);
        // Lets a source smaller than the output size be scaled up to fill it.
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        //输出图形格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // 不直接返回 bitmap，裁剪结果写入 EXTRA_OUTPUT 指定的 Uri
        intent.putExtra("return-data", false);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On R and above, the crop writes to FileUtils.uri_. The crop result branch reads the
            // same static back, so nothing may change it between launch and return.
            imageCropFile = FileUtils.createImageFile(Utils.getApp());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.uri_);
        } else {
            // Below R, the crop writes to the temp file that the result branch reads.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
        }
        mActivity.startActivityForResult(intent, miCropRequestCode);
    }

    /**
     * 处理拍照、相册、裁剪的返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回数据
     */
    public void setResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        // Only RESULT_OK is handled. Cancelled or failed results are dropped, and the listener
        // gets no call.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case miCameraRequestCode:
                    if (isOpenCrop) {
                        // The cropped file reaches the listener only later, under
                        // miCropRequestCode.
                        startPhotoZoom(imageUri, 150);
                    } else {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // From N, imageUri is a MediaStore row and has to be converted to a
                            // File. Below N the camera wrote straight to mTempPhotoPath.
                            File file = UriUtils.uriToFile(imageUri, mActivity);
                            mTackFileListener.tackFile(file);
                        } else {
                            mTackFileListener.tackFile(new File(mTempPhotoPath));
                        }
                    }
                    break;
                case miAlbumRequestCode:
                    if (isOpenCrop) {
                        // The picked image's Uri becomes the crop input.
                        startPhotoZoom(data.getData(), 150);
                    } else {
                        // A missing Uri means nothing is handed to the listener.
                        if (data.getData() != null) {
                            // Q and above convert through the activity. Older versions use
                            // uri2File on the Uri alone.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                File file = UriUtils.uriToFile(data.getData(), mActivity);
                                mTackFileListener.tackFile(file);
                            } else {
                                File file1 = UriUtils.uri2File(data.getData());
                                mTackFileListener.tackFile(file1);
                            }
                        }
                    }
                    break;
                case miCropRequestCode:
                    // Follows the same R split as startPhotoZoom, so the file read here is the one
                    // the crop was told to write.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (FileUtils.uri_ != null) {
                            imageCropFile = FileUtils.getCropFile(Utils.getApp(), FileUtils.uri_);
                            if (mTackFileListener != null){
                                mTackFileListener.tackFile(imageCropFile);
                            }
                        }
                    } else {
                        if (mTackFileListener != null){
                            mTackFileListener.tackFile(new File(mTempPhotoPath));
                        }
                    }
                    break;
                case miFrameCode:
                    // Each selected Uri is converted and delivered in selection order. For
                    // example, three picked images give three tackFile calls.
                    List<Uri> mSelectPath = Matisse.obtainResult(data);
                    //导入图片
                    for (int i = 0; i < mSelectPath.size(); i++) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File file1 = UriUtils.uriToFile(mSelectPath.get(i), mActivity);
                            mTackFileListener.tackFile(file1);
                        } else {
                            File file1 = UriUtils.uri2File(mSelectPath.get(i));
                            mTackFileListener.tackFile(file1);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Receives each chosen or cropped image as a File, one call per image.
     */
    public interface TackFileListener {
        void tackFile(File file);
    }
}
