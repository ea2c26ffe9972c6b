/*
 * Shows a profile header and a paged list of that user's posts. Without a "postedList" extra it
 * shows the signed-in user; with one, it shows that post's author. processLogic picks userId and
 * the header images, then request asks MyInfoPresenter for page pageNum, and the presenter answers
 * through setSuccess, setFail, delete_posted_success, posted_read_num_id and oss_upload_success.
 * Scrolling moves the header up and fades in the title bar. Only on the user's own profile can the
 * header open the option dialog to pick and upload a new background image.
 */
package com.selleno.aventon.modules.my.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.enums.TopBarType;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.widget.TitleBar;
import com.selleno.aventon.modules.dialog.DelShareDialog;
import com.selleno.aventon.modules.dialog.OptionDialog;
import com.selleno.aventon.modules.dialog.PhotoDialog;
import com.selleno.aventon.modules.found.FoundAdapter;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.modules.my.msg.MessageActivity;
import com.selleno.aventon.network.parameter.bean.AllResBean;
import com.selleno.aventon.network.parameter.bean.PostedListBean;
import com.selleno.aventon.network.parameter.bean.PostedReadNumBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import javax.inject.Inject;

public class MyInfoActivity extends BaseListActivity<MyInfoView> implements MyInfoView, NestedScrollView.OnScrollChangeListener, OptionDialog.OnOptionDialogListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.content_layout)
    RelativeLayout mContentLayout;

    @BindView(R.id.icon)
    RoundedImageView mIcon;
    @BindView(R.id.name)
    TextView mNickName;
    @BindView(R.id.backImg)
    ImageView mBackImg;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.parallax)
    RelativeLayout parallax;

    @Inject
    MyInfoPresenter mPresenter;

    private FoundAdapter myInfoAdapter;
    /**
     * Offset from the previous scroll callback; onScrollChange uses it to decide whether to update
     * the header.
     */
    private int lastScrollY = 0;
    /**
     * Header scroll range in pixels (250dp), reached when the title bar becomes fully opaque.
     */
    private int height;
    /**
     * Title bar color with its alpha byte cleared, so onScrollChange can OR in its own alpha.
     */
    private int titleColor;
    private ImmersionBar immersionBar;
    private OptionDialog optionDialog;
    private PhotoDialog photoDialog;
    /**
     * Whose posts are listed; set once in processLogic and passed to every posted_list request.
     */
    private String userId = "";
    /**
     * When setRequestReadNum has set this, onResume reloads the read and comment counts of the
     * post at selPositionRead.
     */
    private boolean isRequestReadNum;
    private int selPositionRead;

    @Override
    protected BasePresenter<MyInfoView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.titleBar);
        setTitleView(mTitleBar);
        myInfoAdapter = new FoundAdapter();
        myInfoAdapter.setMyInfoPresenter(1, mPresenter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(myInfoAdapter);
        optionDialog = new OptionDialog(this).setSaveStr(getString(R.string.update_back_img)).setOnOptionDialogListener(this);
        photoDialog = new PhotoDialog(this);
        photoDialog.setOpenCrop(false);
        // Cropping is off and the picked file is uploaded through the presenter, which reports
        // back in oss_upload_success.
        photoDialog.setTackFileListener(file -> {
            mPresenter.oss_upload(file);
        });
    }

    @Override
    public void posted_read_num_id(PostedReadNumBean postedReadNumBean, int selPosition) {
        // Patches the counts in place on the row the presenter names, then redraws the whole list.
        PostedListBean.PostedList postedList = myInfoAdapter.getData().get(selPosition);
        postedList.commentNum = postedReadNumBean.remarkNum;
        postedList.readNum = postedReadNumBean.readNum;
        myInfoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The size check skips the reload if the list no longer reaches the stored position, for
        // example after a refresh or delete.
        if (isRequestReadNum && myInfoAdapter.getData().size() > selPositionRead) {
            PostedListBean.PostedList postedList = myInfoAdapter.getData().get(selPositionRead);
            mPresenter.posted_read_num_id(postedList.id, selPositionRead);
        }
    }

    @Override
    public void setRequestReadNum(boolean isRequestReadNum, int selPositionRead) {
        this.isRequestReadNum = isRequestReadNum;
        this.selPositionRead = selPositionRead;
    }

    @Override
    public void delete_posted_success(int selPosition) {
        // With fewer than 5 loaded posts, the list reloads from page 1 instead of removing the row
        // locally.
        if (myInfoAdapter.getData().size() < 5) {
            onRefresh();
        } else {
            myInfoAdapter.remove(selPosition);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoDialog.setResult(requestCode, resultCode, data);
    }

    @Override
    protected void setListener() {
        super.setListener();
        scrollView.setOnScrollChangeListener(this);
        setOnClick(mTitleBar.getLeftCtv(), o -> onClickLeftCtv());
        setOnClick(mTitleBar.getRightCtv(), o -> {
            // A null user gets a toast and the login screen instead of the message list.
            if (!isLogin()) {
                return;
            }
            ActivityUtils.startActivity(MessageActivity.class);
        });
        // Offers deletion only when a user is signed in and owns the post; returning false leaves
        // the long press unconsumed.
        myInfoAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            PostedListBean.PostedList postedList = myInfoAdapter.getData().get(position);
            UserData userData = Global.getUserData();
            if (userData != null) {
                if (postedList != null) {
                    if (userData.id.equals(postedList.userId)) {
                        DelShareDialog delShareDialog = new DelShareDialog(this);
                        delShareDialog.setConsumer(o -> {
                            delShareDialog.dismiss();
                            mPresenter.delete_posted(postedList.id, position);
                        });
                        delShareDialog.show();
                    }
                }
            }
            return false;
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        height = SizeUtils.dp2px(250f);
        // Keeps only the RGB bits; for example, 0xFF123456 becomes 0x00123456.
        titleColor = ContextCompat.getColor(this.getApplicationContext(), R.color.main_color_FFFFFF) & 0x00ffffff;

        PostedListBean.PostedList postedList = getIntent().getParcelableExtra("postedList");
        // Without the extra this is the user's own profile. It reads Global.getUserData() with no
        // null check, so a signed-in user is required, and only here does tapping mView open the
        // background dialog.
        if (postedList == null) {
            UserData userData = Global.getUserData();
            userId = userData.id;
            initImg(userData.headImg, userData.backImg);
            mNickName.setText(userData.nickName);
            setOnClick(mView, o -> {
                optionDialog.show();
            });
        } else {
            userId = postedList.userId;
            initImg(postedList.headName, postedList.backImg);
            mNickName.setText(postedList.nickName);
        }

        onContentViewLoad(mContentLayout);
        mTitleBar.showRightCtv(true);
        request();
    }

    private void initImg(String headImgStr, String backStr) {
        Glide.with(this).load(headImgStr).placeholder(R.mipmap.pic_thedefault_120).into(mIcon);
        Glide.with(this).load(backStr).placeholder(R.mipmap.my_default).into(mBackImg);
    }

    @Override
    public void setFail() {
        super.setFail();
        mRefresh.setEnableLoadMore(false);
    }

    @Override
    public void setSuccess(AllResBean allResBean) {
        super.setSuccess(allResBean);
        PostedListBean postedListBean = (PostedListBean) allResBean;
        // Page 1 replaces the list and scrolls to the top when it has items; later pages are
        // appended.
        if (pageNum == 1) {
            myInfoAdapter.setList(postedListBean.list);
            if (postedListBean.list.size() >= 1) {
                mRecyclerView.scrollToPosition(0);
            }
        } else {
            myInfoAdapter.addData(postedListBean.list);
        }
    }

    @Override
    public void addPageNum() {
        // pageNum advances only while it does not exceed pages; with pages = 3 it rises to 4 and
        // then stays there.
        if (pages >= pageNum) {
            pageNum += 1;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting pageNum makes setSuccess replace the list rather than append to it.
        pageNum = 1;
        request();
    }

    @Override
    protected void request() {
        mPresenter.posted_list(userId, pageNum, pageSize, false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Loads whatever page pageNum points at; advancing it is left to addPageNum.
        request();
    }

    @Override
    protected void setBarScreen() {
        // A transparent status bar with content drawn beneath it, so the header image reaches the
        // top of the screen.
        immersionBar = ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar();
        immersionBar.init();
    }

    private boolean isLogin() {
        if (Global.getUserData() == null) {
            ToastUtils.showLong(getString(R.string.please_login));
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected boolean isAllViewLoadService() {
        return false;
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_my_info;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Updates run only when the previous offset was below height. Clamping sets lastScrollY to
        // height once the end is reached, so later events are skipped until the offset drops back
        // under it.
        if (lastScrollY < height) {
            scrollY = Math.min(height, scrollY);
            scrollY = Math.min(scrollY, height);
            parallax.setTranslationY(0 - scrollY);
            mView.setTranslationY(0 - scrollY);
            // Maps the offset to an alpha; with height 750px and scrollY 375 this gives the byte
            // 127 and the float 0.5.
            int alphaByte = scrollY * 255 / height;
            float alpha = scrollY * 1f / height;
            // At the very top the bar is transparent with white text and icons; any scroll
            // switches to dark text and icons on a bar whose alpha follows the offset.
            if (alpha <= 0.0f) {
                setWhiteTitle();
            } else {
                mTitleBar.setBackgroundColor(alphaByte << 24 | titleColor);
                setBlackTitle();
            }

        }
        lastScrollY = scrollY;
    }

    private void setWhiteTitle() {
        mTitleBar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        mTitleBar.getTitleCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_FFFFFF));
        mTitleBar.setLeftDrawable(R.drawable.jimi_icon_return_white_selector);
        mTitleBar.setRightDrawable(R.mipmap.btn_dian_bai_n);
        // Light status bar icons over the header image; setBlackTitle switches them to dark ones.
        immersionBar.statusBarDarkFont(false, 0.2f);
        immersionBar.init();
    }

    private void setBlackTitle() {
        mTitleBar.setLeftDrawable(R.drawable.jimi_icon_return_selector);
        mTitleBar.getTitleCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_222222));
        mTitleBar.setRightDrawable(R.mipmap.btn_dian_black_n);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }

    @Override
    public void onSave() {
        photoDialog.show();
    }

    @Override
    public void onQuit() {

    }

    @Override
    public void oss_upload_success(String imgUrl) {
        // Shows the uploaded image as the background using the URL the presenter returns.
        Glide.with(this).load(imgUrl).placeholder(R.mipmap.my_default).into(mBackImg);
    }

    @Override
    public BaseListActivity<MyInfoView> getBaseActivity() {
        return this;
    }
}
