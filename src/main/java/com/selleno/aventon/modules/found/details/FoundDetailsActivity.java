/*
 * Shows one feed post passed in the launch Intent, with its header, images and a paged list of
 * comments, and lets the user like the post, comment on it or reply to a comment. initView fills
 * the header from the Intent extra, setListener wires the scroll, keyboard, send and event-bus
 * handlers, and processLogic builds the adapter and fires the first page request. The presenter
 * reports back through setSuccess, setFail, addPageNum and sendComplete, and reads paging state
 * through getP, getI and getPostedId. The fields pageNum, id, isSend and selPosition are shared
 * between these callbacks and the click handlers.
 */
package com.selleno.aventon.modules.found.details;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.callback.LoadingCallback;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.enums.TopBarType;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.JMNum;
import com.selleno.aventon.base.common.utils.KeyboardUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.widget.MyGridView;
import com.selleno.aventon.modules.found.OnReplyWordListener;
import com.selleno.aventon.modules.found.more.MoreReplyActivity;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.network.parameter.bean.AllResBean;
import com.selleno.aventon.network.parameter.bean.PostedCommentBean;
import com.selleno.aventon.network.parameter.bean.PostedListBean;
import com.selleno.aventon.send.UpdateReplyEvent;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 发现详情
 */
public class FoundDetailsActivity extends BaseListActivity<FoundDetailsView>
    implements FoundDetailsView, NestedScrollView.OnScrollChangeListener, OnReplyWordListener {

    @Inject
    FoundDetailsPresenter mPresenter;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;    //滚动控件
    @BindView(R.id.parallax)
    RelativeLayout parallax;        // 头部
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;     // 评论列表
    @BindView(R.id.grid_view)
    MyGridView mImgGridView;    // 图片列表
    @BindView(R.id.seat_view)
    View mSeatView; //  编辑评论占位
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;    // 帖子内容
    @BindView(R.id.input_layout)
    LinearLayout mInputLayout;      // 输入布局

    @BindView(R.id.icon)
    RoundedImageView mIcon; // 头像
    @BindView(R.id.name)
    TextView mNickName; // 昵称
    @BindView(R.id.car_master)
    TextView mCarMaster;    // 车主
    @BindView(R.id.date)
    TextView mCreateTime;   // 时间
    @BindView(R.id.content)
    TextView mContent;  // 帖子内容
    @BindView(R.id.commentNum)
    TextView mCommentNum;   // 浏览数量
    @BindView(R.id.likeNum)
    CheckBox mLikeNum;  // 点赞数量
    @BindView(R.id.backImg)
    ImageView mBackImg; // 背景图

    @BindView(R.id.word)
    EditText mWord; // 评论词语

    @BindView(R.id.send)
    ImageButton sendBut;  // 发布词语
    /**
     * Value of UpdateReplyEvent.type that carries a like change for one comment; any other event
     * type triggers a full reload of the comments.
     */
    private static final int TYPE_LIKE = 2;        // 点赞
    private ImmersionBar immersionBar;
    /**
     * Scroll offset seen on the previous onScrollChange; the header fade only updates while this
     * is below height.
     */
    private int lastScrollY = 0;                    // 滚动距离的长度
    private FoundDetailsAdapter foundDetailsAdapter;
    /**
     * Title bar color with its alpha byte cleared, so onScrollChange can OR in an alpha that grows
     * with the scroll offset.
     */
    private int titleColor; // 标题颜色
    /**
     * Header fade distance in pixels, set to 270dp in processLogic; also the cap for the parallax
     * offset.
     */
    private int height;     // 背景的高度
    LinearLayoutManager linearLayoutManager;

    private int lastItemCount = 0;
    /**
     * Blocks a second send while a comment request is in flight; cleared again by sendComplete.
     */
    private boolean isSend = false;     // 是否点击了发送按钮

    private PostedListBean.PostedList postedList;  // 帖子实体
    /**
     * Stays empty if initView finds no post extra, so requests made then use an empty id.
     */
    private String id = ""; // 帖子编号
    /**
     * Adapter position of the comment opened in MoreReplyActivity, or -1; used to patch that row
     * on a like event and to scroll back to it after a reload.
     */
    private int selPosition = -1; // 之前点击的ITEM

    /**
     * Returns the injected presenter, so injection has to happen before the base class calls this.
     */
    @Override
    protected BasePresenter<FoundDetailsView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar = findViewById(R.id.titleBar);

        // Without the post extra the header stays unfilled and id stays empty.
        postedList = getIntent().getParcelableExtra("postedList");
        if (postedList == null) {
            return;
        }
        mTitleBar.setTitleText(postedList.nickName);

        id = postedList.id;
        // The input's tag holds the target of the next comment; the post id here means a top-level
        // comment on the post.
        mWord.setTag(id);
        Glide.with(this).load(postedList.headName).placeholder(R.mipmap.pic_thedefault_120).into(mIcon);
        Glide.with(this).load(JMNum.getScreen(postedList.backImg)).placeholder(R.mipmap.my_default).into(mBackImg);
        mNickName.setText(postedList.nickName);
        // User type 1 gets the car-master badge and colors; every other type gets the authority
        // badge.
        if (postedList.getUserType() == 1) {
            mCarMaster.setText(getString(R.string.car_master));
            mCarMaster.setTextColor(ContextCompat.getColor(this, R.color.main_color_DCD932));
            mCarMaster.setBackgroundResource(R.drawable.login_color_0077ff_background_5_bg);
        } else {
            mCarMaster.setText(getString(R.string.authority));
            mCarMaster.setTextColor(ContextCompat.getColor(this, R.color.login_color_999999));
            mCarMaster.setBackgroundResource(R.drawable.login_color_999999_background_5_bg);
        }
        mCreateTime.setText(postedList.getCreateTime());
        mContent.setText(postedList.content);
        mCommentNum.setText(getString(R.string.read_num, postedList.getReadNum()));
        // A count of 0 shows no number at all rather than "0".
        if (postedList.getLikeNum() != 0) {
            mLikeNum.setText(String.valueOf(postedList.getLikeNum()));
        }else{
            mLikeNum.setText("");
        }
        mLikeNum.setChecked(postedList.getMeLike());
        mLikeNum.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed filters out setChecked calls made by code, such as the initial state above
            // or the revert below, so only a real user tap sends a like request.
            if (!buttonView.isPressed()) {
                return;
            }
            if (!isLogin()) {
                // Undo the tap, since no like is sent while logged out.
                mLikeNum.setChecked(false);
                return;
            }
            mPresenter.posted_like(mLikeNum,postedList);
        });
        mRefresh.setHeaderInsetStartPx(SizeUtils.dp2px(16));

    }

    /**
     * 判断是否登录
     */
    private boolean isLogin() {
        // Reports logged out when there is no user data, and in that case also shows a toast and
        // opens the login screen, so callers only need to return on false.
        if (Global.getUserData() == null) {
            ToastUtils.showLong(getString(R.string.please_login));
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }


    @Override
    protected void setListener() {
        scrollView.setOnScrollChangeListener(this);
        setOnClick(mTitleBar.getLeftCtv(),v -> onClickLeftCtv());

        // The lambda's height is the soft keyboard height and shadows the field of the same name;
        // using it as the bottom margin lifts the input bar above the keyboard.
        KeyboardUtils.registerSoftInputChangedListener(getWindow(), height -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mInputLayout.getLayoutParams();
            layoutParams.bottomMargin = height;
            mInputLayout.requestLayout();
            // Keyboard closed: drop any pending reply so the next send is a top-level comment
            // again, and hide the tap-catching seat view.
            if (height == 0) {
                mWord.setTag(id);
                mWord.setHint(getString(R.string.say_hint));
                mSeatView.setVisibility(View.GONE);
            } else {
                mSeatView.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the placeholder view shown while typing closes the keyboard.
        setOnClick(mSeatView, v -> KeyboardUtils.hideSoftInput(this));
        setOnClick(R.id.send, v -> {
            if (!isLogin()) {
                return;
            }
            // Whitespace-only text is not sent, and nothing is sent while an earlier send is still
            // pending.
            if (!TextUtils.isEmpty(mWord.getText().toString().trim()) && !isSend){
                isSend = true;
                String content = mWord.getText().toString().trim();
                String postedId = id;
                String toId = "";
                // The default hint means a comment on the post with an empty toId; any other hint
                // was set by onReplyWord, so the tag holds the reply target.
                if (mWord.getHint().equals(getString(R.string.say_hint))){
                    postedId = id;
                }else{
                    toId = mWord.getTag().toString();
                }
                mPresenter.posted_comment(mWord, content,postedId,toId,toId);
            }

        });
        mWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button shows its selected look only while the input has text.
                if (s.length() == 0){
                    sendBut.setSelected(false);
                }else{
                    sendBut.setSelected(true);
                }
            }
        });

        // The subscription is tied to this activity's lifecycle.
        RxBus.toObservableAndBindToLifecycle(UpdateReplyEvent.class,this).subscribe(
                updateReplyEvent -> {
                    if (updateReplyEvent.type == TYPE_LIKE){
                        // Patches the comment opened from the list in place using selPosition,
                        // instead of reloading all pages.
                        PostedCommentBean.PostedComment postedComment = foundDetailsAdapter.getData().get(selPosition);
                        postedComment.likeNum = updateReplyEvent.likeNum;
                        postedComment.meLike = updateReplyEvent.meLike;
                        foundDetailsAdapter.notifyDataSetChanged();
                    }else{
                        // Any other event reloads page 1, playing the refresh header animation
                        // without going through its refresh callback.
                        mRefresh.autoRefreshAnimationOnly();
                        onRefresh();
                    }
               });

    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setTitleView(mTitleBar);
        // 270dp converted to pixels, for example 810px on a 3x density screen.
        height = SizeUtils.dp2px(270);
        // 获取ToolBar颜色值
        titleColor = ContextCompat.getColor(getApplicationContext(), R.color.main_color_FFFFFF) & 0x00ffffff;
        foundDetailsAdapter = new FoundDetailsAdapter();
        foundDetailsAdapter.setOnReplyWordListener(this);
        foundDetailsAdapter.setPresenter(mPresenter);
        linearLayoutManager = new LinearLayoutManager((this));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(foundDetailsAdapter);

        // Loads the next page early: it requests only once the last visible row is within 5 of the
        // end, e.g. with 20 items from position 15 on, and not once pageNum has passed pages.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = layoutManager.getItemCount();
                int lastPosition = layoutManager.findLastVisibleItemPosition();

                Log.i("lastPosition --> ", "" + lastPosition);
                Log.i("itemCount  --> ", itemCount + " ");


                if (lastPosition < itemCount - 5) {
                    return;
                }
                if (pages < pageNum) {
                    return;
                }

                request();

            }
        });



        onContentViewLoad(mContentLayout);
        List<String> list = new ArrayList<>();
        // Image URLs arrive as one comma-separated string; with none, the grid gets an empty list.
        if (postedList != null && !TextUtils.isEmpty(postedList.getImgs())){
            String[] imgs = postedList.getImgs().split(",");
            list = Arrays.asList(imgs);
        }
        foundDetailsAdapter.notifyGridView(mImgGridView,list);
        foundDetailsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isLogin()) {
                return;
            }
            selPosition = position;
            PostedCommentBean.PostedComment postedComment = foundDetailsAdapter.getItem(position);
            // The comment carries the post id along into MoreReplyActivity.
            postedComment.postedId = postedList.id;
            Bundle bundle = new Bundle();
            bundle.putParcelable("postedComment",postedComment);
            ActivityUtils.startActivity(bundle,MoreReplyActivity.class);
        });
        // Show the loading state, then fetch the first page of comments.
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, including the return from MoreReplyActivity.
        selPosition = -1;
    }

    /**
     * Turns the input into a reply: the tag takes the first argument as the reply target and the
     * hint names the person, which the send handler uses to tell a reply from a post comment.
     */
    @Override
    public void onReplyWord(String postedId, String toId, String nickName) {
        mWord.setTag(postedId);
        mWord.setHint(getString(R.string.reply_people,nickName));
        KeyboardUtils.showSoftInput(mWord);
    }

    @Override
    public void setFail() {
        super.setFail();
        // On failure no more pages load, the input bar is hidden, and the list's bottom margin
        // goes back to 0 since no bar needs room.
        mRefresh.setEnableLoadMore(false);
        mInputLayout.setVisibility(View.GONE);
        setRefreshBottom(0);
    }

    @Override
    public void setSuccess(AllResBean allResBean) {
        super.setSuccess(allResBean);
        mInputLayout.setVisibility(View.VISIBLE);
        PostedCommentBean comment = (PostedCommentBean) allResBean;
        // Page 1 replaces the list, as after a refresh; later pages are appended.
        if (pageNum == 1) {
            // After a refresh the scroll view is moved back near the top.
            if (mPresenter.isrReflash){
                scrollView.fullScroll(View.FOCUS_UP);
                scrollView.scrollTo(20, 100);
            }
            foundDetailsAdapter.setList(comment.list);
        } else {
            foundDetailsAdapter.addData(comment.list);
        }
        // A height of 0 means the input bar just made visible has not been laid out yet, so its
        // height is read after layout through post.
        if (mInputLayout.getMeasuredHeight() == 0){
            mInputLayout.post(() -> setRefreshBottom(mInputLayout.getMeasuredHeight()));
        }else{
            setRefreshBottom(mInputLayout.getMeasuredHeight());
        }
        // Scroll back to the row opened earlier so the user keeps their place.
        if (selPosition != -1){
            linearLayoutManager.scrollToPositionWithOffset(selPosition, 0);
        }
    }

    /**
     * Gives the refresh layout a bottom margin equal to the input bar height so the last comments
     * are not hidden under it; skipped when unchanged to avoid a needless layout pass.
     */
    private void setRefreshBottom(int measuredHeight) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRefresh.getLayoutParams();
        if (layoutParams.bottomMargin == measuredHeight){
            return;
        }
        layoutParams.bottomMargin = measuredHeight;
        mRefresh.setLayoutParams(layoutParams);
    }

    /**
     * Page number the presenter reads for its request.
     */
    @Override
    public int getP() {
        return pageNum;
    }

    /**
     * Page size the presenter reads for its request.
     */
    @Override
    public int getI() {
        return pageSize;
    }

    @Override
    public void addPageNum() {
        // Advances only while pageNum has not passed pages: with pages 3, pageNum goes from 3 to 4
        // and then stays, which the scroll listener reads as no more pages.
        if (pages < pageNum) {
            return;
        }
        pageNum++;
    }

    @Override
    public void sendComplete() {
        // Called when a comment request finishes, letting the send button post again.
        isSend = false;
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 and uses the presenter's refresh call.
        pageNum = 1;
        mPresenter.get_posted_comment_reflash(id, pageNum,  pageSize,false);
    }

    @Override
    protected void request() {
        System.out.println("请求数据————"+total);
        // Fetches pageNum as it stands; the page index only advances through addPageNum.
        mPresenter.get_posted_comment(id, pageNum,  pageSize,false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        request();
    }

    /**
     * Smooth scroller that settles its target at the start edge of the list, both vertically and
     * horizontally.
     */
    class TopSmoothScroller extends LinearSmoothScroller {
        public TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the keyboard listener registered in setListener.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    @Override
    protected void setBarScreen() {
        // Content draws under a transparent status bar so the header image reaches the top of the
        // screen.
        immersionBar = ImmersionBar.with(this)
            .fitsSystemWindows(false)
            //透明状态栏，不写默认透明色
            .transparentStatusBar();
        immersionBar.init();
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // Once the previous offset reached height, the header keeps its final state and only
        // lastScrollY is tracked.
        if(lastScrollY < height) {
            scrollY = Math.min(height, scrollY);
            scrollY = Math.min(scrollY, height);
            // Moves the header up by the scroll offset, capped at height.
            parallax.setTranslationY(0 - scrollY);
            float rate = 1.0f * scrollY / height;
            // At the very top the bar stays transparent with a white title.
            if (rate <= 0) {
                setWhiteTitle();
            } else {
                // Alpha grows from 0 to 255 across height; e.g. with height 810 and scrollY 405,
                // alpha is 405 * 255 / 810 = 127, shifted into the top byte.
                mTitleBar.setBackgroundColor(((scrollY * 255 / height) << 24) | titleColor);
                setBlackTitle();
            }
        }
        lastScrollY = scrollY;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected boolean isShowSuccess() {
        return false;
    }

    @Override
    protected void setEmptyLayout() {
        // An empty comment list still shows the post instead of an empty page.
        showSuccess();
    }

    private void setWhiteTitle() {
        // Transparent bar over the header image: white title and back icon, light status bar
        // icons.
        mTitleBar.setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent));
        mTitleBar.getTitleCtv().setTextColor(ContextCompat.getColor(this,R.color.main_color_FFFFFF));
        mTitleBar.setLeftDrawable(R.drawable.jimi_icon_return_white_selector);
        immersionBar.statusBarDarkFont(false,0.2f);
        immersionBar.init();
    }

    private void setBlackTitle() {
        // Once the bar gains color: dark back icon and title, dark status bar icons.
        mTitleBar.setLeftDrawable(R.drawable.jimi_icon_return_selector);
        mTitleBar.getTitleCtv().setTextColor(ContextCompat.getColor(this,R.color.main_color_222222));
        immersionBar.statusBarDarkFont(true,0.2f);
        immersionBar.init();
    }

    @Override
    protected boolean isAllViewLoadService() {
        return false;
    }

    @Override
    public String getPostedId() {
        return id;
    }

    @Override
    public BaseListActivity<FoundDetailsView> getBaseActivity() {
        return this;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_found_details;
    }

}
