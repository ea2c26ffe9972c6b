/*
 * Edits the signed-in user's profile (avatar, nickname, birthday, gender, country, city) and saves
 * it to the server. initView reads the user data from Global and fills the views. Each dialog
 * callback writes its choice straight into that userData object and sets isRevise. The city stays
 * only in its EditText until a save. The right title-bar button calls user(false), which posts a
 * UserBody built from userData plus the city text; on success it stores userData in Hawk and
 * clears isRevise. Nickname changes come back from InfoNickNameActivity through onActivityResult.
 * A picked avatar file is uploaded first, and its returned url is kept as headImg for the next
 * save.
 */
package com.selleno.aventon.modules.my.revise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.LocalFileUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ThreadUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.dialog.ChooseDateDialog;
import com.selleno.aventon.modules.dialog.ChooseDialog;
import com.selleno.aventon.modules.dialog.CityDialog;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.dialog.PhotoDialog;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.network.AppApiManager;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.UploadBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.selleno.aventon.network.parameter.req.UserBody;
import com.selleno.aventon.send.LoginEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReviseInfoActivity extends BaseActivity<BaseView> implements PhotoDialog.TackFileListener, ChooseDateDialog.OnChooseDateListener{

    @BindView(R.id.icon)
    RoundedImageView mIcon;
    @BindView(R.id.nickName)
    TextView mNickName;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.gender)
    TextView mGender;
    @BindView(R.id.country)
    TextView mCountry;
    @BindView(R.id.city)
    EditText mCity;


    private PhotoDialog photoDialog;

    private ChooseDateDialog chooseDateDialog;
    /**
     * The date dialog opens at year, month and day, with month counted from zero. They are not
     * read from userData.birthday and change only in onChooseDate.
     */
    private int year = 1991;
    private int month = 0;
    private int day =0;

    private ChooseDialog chooseDialog;

    private CityDialog cityDialog;

    private PromptDialog promptDialog;

    private PromptDialog quitLoginDialog;

    /**
     * Request code that onActivityResult uses to recognise the nickname editor's result.
     */
    private static final int NICK_NAME_CODE=17;

    /**
     * The dialog callbacks and onActivityResult write into this object directly, and user() builds
     * the request from it.
     */
    private UserData userData;

    /**
     * Set by every edit except typing in the city field, and cleared only when a save succeeds.
     */
    private boolean isRevise= false;

    @Inject
    public AppApiManager mApi;

    @Inject
    LocalFileUtils localFileUtils;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_revise_info;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.revise_info));

        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        userData= Global.getUserData();
        mNickName .setText(userData.nickName);
        Glide.with(this)
                .load(userData.headImg)
                .placeholder(R.mipmap.pic_thedefault_120)
                .into(mIcon);
        mDate.setText(userData.birthday);
        // Gender codes: 1 shows sex_man, 2 shows sex_girl, and any other value, 0 included, shows
        // sex_keep.
        if (userData.gender==1){
            mGender.setText(getString(R.string.sex_man));
        }else if (userData.gender==2){
            mGender.setText(getString(R.string.sex_girl));
        }else {
            mGender.setText(getString(R.string.sex_keep));
        }
        mCountry.setText(userData.country);
        mCity.setText(userData.city);

        mTitleBar.showRightCtv(true);
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_000000));
        mTitleBar.setRightText(getString(R.string.save));
    }

    @Override
    public void onClickRightCtv() {
        // Passes false so the screen stays open after a successful save.
        user(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // KEYCODE_BACK  重写返回键
        if((keyCode == KeyEvent.KEYCODE_BACK)){
            onClickLeftCtv();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClickLeftCtv() {
        // Leaves directly only when nothing was revised and the city text is unchanged. With a
        // stored city "Paris", the text " Paris " trims to equal and counts as unchanged. With a
        // null stored city, only an empty field counts as unchanged. Anything else shows the
        // discard prompt.
        if (!isRevise && ( (userData.city !=null && mCity.getText().toString().trim().equals(userData.city))
                ||(userData.city ==null && TextUtils.isEmpty(mCity.getText().toString().trim())))){
            onBackPressed();
        }else {
            promptDialog.show();
        }

    }

    @Override
    protected void setListener() {
        setOnClick(R.id.icon,(View view) -> { photoDialog.show();});
        setOnClick(R.id.nick_name_layout,(View view) -> {nickNameLayout();});
        setOnClick(R.id.date_layout,(View view) -> {
            // Reopens the dialog at the last picked date, or at the field defaults if no date has
            // been picked.
            chooseDateDialog.setDate(year,month,day);
            chooseDateDialog.show();
        });
        setOnClick(R.id.gender_layout,(View view) -> {chooseDialog.show();});
        setOnClick(R.id.country_layout,(View view) -> {cityDialog.show();});
        setOnClick(R.id.quit_login,(View view) -> quitLoginDialog.show());

        // Puts the caret at the end of the prefilled city text.
        mCity.setSelection(mCity.getText().length());
        mCity.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            if (hasFocus) {
                // Deferred by 100 ms so the selection is applied after the focus change has
                // finished.
                ThreadUtils.runOnUiThreadDelayed(()->{
                    mCity.setSelection(mCity.getText().length());
                },100);
            }
        });
    }

    private void nickNameLayout(){
        Bundle bundle= new Bundle();
        // The displayed nickname becomes the editor's starting value and its baseline for
        // detecting unsaved edits.
        bundle.putString(InfoNickNameActivity.NICK_NAME,mNickName.getText().toString());
        ActivityUtils.startActivityForResult(bundle,this,InfoNickNameActivity.class,NICK_NAME_CODE);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // All the dialogs are created here; the click handlers from setListener use them, so they
        // must exist before any tap.
        photoDialog= new PhotoDialog(this);
        photoDialog.setOpenCrop(true);
        photoDialog.setTackFileListener(this);
        chooseDateDialog=new ChooseDateDialog(this);
        chooseDateDialog.setOnChooseDateListener(this);

        cityDialog=new CityDialog(this,localFileUtils);
        // Preselects the user's current country.
        cityDialog.setCurrentItem(userData.country);
        cityDialog.setOnCityDialogListener((String city) -> {
            isRevise=true;
            userData.country=city;
            mCountry.setText(city);
        });

        String[] genderArray= getResources().getStringArray(R.array.gender_array);
        chooseDialog=new ChooseDialog(this);
        chooseDialog.setList(Arrays.asList(genderArray));
        chooseDialog.setTitleStr(getString(R.string.sex));
        chooseDialog.setOnChooseDateListener((String string, int position) -> {
                isRevise= true;
                // Maps the list position to a gender code: position 0 gives 1 (shown as sex_man)
                // and position 1 gives 2. This depends on the order of gender_array.
                userData.gender= position+1;
                mGender.setText(string);
        });

        promptDialog= new PromptDialog(this)
                .setMsg(getString(R.string.prompth_02))
                .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {
                        onBackPressed();
                    }

                    @Override
                    public void onPromptCancel() {

                    }
                });

        quitLoginDialog= new PromptDialog(this)
                .setMsg(getString(R.string.quit_login_hint))
                .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {
                        // Logout deletes all local device records and the three stored Hawk keys,
                        // including the one user() writes. It then posts a LoginEvent to RxBus
                        // subscribers before leaving.
                        DaoUtilsStore.getInstance().getCarDeviceBeanUtils().deleteAll();
                        Hawk.delete("ACTION_KEY_LOGIN_USER");
                        Hawk.delete("ACTION_KEY_USER_DATA");
                        Hawk.delete("ACTION_KEY_BIKE_LIST");

                        LoginEvent event = new LoginEvent();
                        event.is_request_bike_user_list = 2;
                        event.isChangeFragment = true;
                        RxBus.send(event);
                        onBackPressed();
                    }

                    @Override
                    public void onPromptCancel() {

                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to photoDialog first so it can handle its own requests. The
        // nickname is taken only for this request code with RESULT_OK and a non-null intent.
        photoDialog.setResult(requestCode,resultCode,data);
        if (requestCode ==NICK_NAME_CODE && resultCode==RESULT_OK && data!=null){
            isRevise= true;
            mNickName.setText(data.getStringExtra(InfoNickNameActivity.NICK_NAME));
            // Read back from the TextView so userData matches what is displayed; a missing extra
            // shows as empty text and is stored as "".
            userData.nickName= mNickName.getText().toString();
        }
    }

    @Override
    protected boolean isOpenDagger() {
        // Injection is on because mApi and localFileUtils come from Dagger.
        return true;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    //头像选取
    @Override
    public void tackFile(File file) {
        // Marked as revised before the upload starts, so it stays marked even if the upload does
        // not succeed.
        isRevise= true;
        oss_upload(file);
    }

    //选择日期
    @Override
    public void onChooseDate(int currentYear, int month, int dayOfMonth) {
        isRevise= true;
        year = currentYear;
        // The field keeps a zero-based month for setDate, but the text uses the month as received.
        // For example, onChooseDate(2000, 3, 9) shows "3-9-2000" and stores month = 2.
        this.month = month-1;
        this.day = dayOfMonth;

        String birthday= month+"-"+dayOfMonth+"-"+currentYear;
        mDate.setText(birthday);
        userData.birthday= birthday;
    }


    /**
     * When isFiish is true, a successful save also leaves the screen; this class calls it only
     * with false.
     */
    private  void user(boolean isFiish){
        UserBody userBody= new UserBody();
        userBody.birthday= userData.birthday;
        // The city comes from the text field, not from userData, so unsaved typing is sent too.
        userBody.city= mCity.getText().toString().trim();
        userBody.country= userData.country;
        // The numeric gender code is sent as text, for example 2 becomes "2".
        userBody.gender= String.valueOf(userData.gender);
        userBody.headImg= userData.headImg;
        userBody.nickName= userData.nickName;

        // The last observeOn moves the callbacks onto the main thread so they can touch views;
        // each request gets its own LoadingDialog.
        mApi.getReq().user(userBody)
                .observeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(this)) {
                    @Override
                    public void onNext(String s) {
                        isRevise= false;
                        ToastUtils.showLong(R.string.revise_success);
                        // The city is copied into userData only after success, so a failed save
                        // keeps the old city as the baseline for onClickLeftCtv.
                        userData.city= mCity.getText().toString().trim();
                        // Persists the profile under the same key that logout deletes.
                        Hawk.put("ACTION_KEY_USER_DATA",userData);
                        if (isFiish){
                            onBackPressed();
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }

    private void oss_upload(File file){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        MultipartBody multipartBody = builder.build();

        mApi.getReq().oss_upload(multipartBody)
                .observeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UploadBean>(new LoadingDialog(this)) {
                    @Override
                    public void onNext(UploadBean s) {

                        // Shows the local file rather than fetching the returned url. The new
                        // headImg reaches the server only when user() runs next.
                        Glide.with(ReviseInfoActivity.this)
                                .load(file)
                                .into(mIcon);
                        userData.headImg= s.url;
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });

    }

}
