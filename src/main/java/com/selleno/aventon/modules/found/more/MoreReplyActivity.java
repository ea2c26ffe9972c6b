/*
 * Shows one comment with its replies and lets the user like it, delete it and reply to it or to
 * any reply. initView reads the "postedComment" extra and fills the header views; processLogic
 * then builds MoreReplyAdapter, connects it to this activity and to the presenter, and requests
 * the first page. The presenter returns pages through setSuccess, which replaces the list on page
 * 1 and appends on later pages; it reads the paging state through getP and getI and advances it
 * through addPageNum. The send button posts mWord's text with postedId, remarkId and toRemarkId,
 * and isSend blocks a second post until sendComplete clears it.
 */
package com.selleno.aventon.modules.found.more;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.callback.LoadingCallback;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.enums.TopBarType;
import com.selleno.aventon.base.common.utils.KeyboardUtils;
import com.selleno.aventon.modules.found.OnReplyWordListener;
import com.selleno.aventon.network.parameter.bean.AllResBean;
import com.selleno.aventon.network.parameter.bean.CommentRefListBean;
import com.selleno.aventon.network.parameter.bean.PostedCommentBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import javax.inject.Inject;

public class MoreReplyActivity extends BaseListActivity<MoreReplyView> implements MoreReplyView, OnReplyWordListener {
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.icon)
  RoundedImageView mIcon;
  @BindView(R.id.date)
  TextView mCreateTime;
  @BindView(R.id.y_axis)
  View mYAxis;
  @BindView(R.id.delete)
  TextView mDelete;
  @BindView(R.id.likeNum)
  CheckBox mLikeNum;
  @BindView(R.id.word)
  EditText mWord;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.content)
  TextView mContent;
  @BindView(R.id.name)
  TextView mNickName;
  @BindView(R.id.send)
  ImageButton sendBut;
  @BindView(R.id.content_layout)
  LinearLayout mContentLayout;

  /**
   * The comment shown in the header. Its id keys the reply list requests, is the adapter's id and
   * is the default reply target.
   */
  private PostedCommentBean.PostedComment postedComment;
  private MoreReplyAdapter moreReplyAdapter;
  @Inject
  MoreReplyPresenter mPresenter;
  /**
   * postedId, remarkId and toRemarkId are sent with every new reply. They start as "" and are
   * filled from postedComment in initView, then retargeted by onReplyWord or the header's reply
   * control.
   */
  private String postedId = "";
  private String remarkId = "";
  private String toRemarkId = "";

  @Override
  protected BasePresenter<MoreReplyView> createPresenter() {
    return mPresenter;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Only on Android 8.0 (API 26), and only when the activity is translucent or floating, is the
    // orientation left unspecified, because that release throws when such an activity requests a
    // fixed orientation. Every other case locks to portrait.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    // If the "postedComment" extra is absent, the method returns here, so the header views and the
    // like listener below are never set up.
    postedComment = getIntent().getParcelableExtra("postedComment");
    if (postedComment == null) {
      return;
    }
    postedId = postedComment.postedId;
    remarkId = postedComment.id;
    // Both ids start as the shown comment's id, so text sent before picking a reply answers the
    // comment itself.
    toRemarkId = postedComment.id;
    Glide.with(this).load(postedComment.headImg)
      .placeholder(R.mipmap.pic_thedefault_120)
      .into(mIcon);
    mCreateTime.setText(postedComment.getCreateTime());
    mContent.setText(postedComment.content);
    mNickName.setText(postedComment.nickName);
    // A count of zero shows blank text rather than "0".
    if (postedComment.getLikeNum() != 0) {
      mLikeNum.setText(String.valueOf(postedComment.getLikeNum()));
    } else {
      mLikeNum.setText("");
    }
    mLikeNum.setChecked(postedComment.getMeLike());
    mLikeNum.setOnCheckedChangeListener((buttonView, isChecked) -> {
      // isPressed is false when the box changes through setChecked in code, such as the call just
      // above. Only a real tap therefore sends a like request.
      if (!buttonView.isPressed()) {
        return;
      }
      mPresenter.posted_comment_like(mLikeNum, postedComment);
    });
    // getDel alone decides whether the delete control and its separator are shown.
    if (postedComment.getDel()) {
      mDelete.setVisibility(View.VISIBLE);
      mYAxis.setVisibility(View.VISIBLE);
    } else {
      mDelete.setVisibility(View.GONE);
      mYAxis.setVisibility(View.GONE);
    }
    mPresenter.init();
  }

  @Override
  protected int getRootLayoutResID() {
    return R.layout.activity_more_reply;
  }

  private void initTitle() {
    // The count is the number of replies loaded so far, not a server total. For example, 3 loaded
    // replies format more_reply with 3, and 0 shows no_reply.
    mTitle.setText(moreReplyAdapter.getData().size() == 0  ? getString(R.string.no_reply): getString(R.string.more_reply, moreReplyAdapter.getData().size()));
  }

  @Override
  protected boolean isBarDarkFont() {
    return false;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Every touch hides the soft keyboard before normal dispatch, including taps that land on the
    // send button.
    KeyboardUtils.hideSoftInput(this);
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected boolean isKeyboardEnable() {
    return true;
  }

  @Override
  protected TopBarType getTopBarType() {
    return TopBarType.None;
  }

  @Override
  protected void setListener() {
    super.setListener();
    setOnClick(R.id.ctv_title_bar_left, v -> onClickLeftCtv());
    setOnClick(R.id.send, v -> {
      // The trimmed text must be non-empty, so "   " is never sent. isSend stays true until
      // sendComplete, so taps made while a post is still running do nothing.
      if (!TextUtils.isEmpty(mWord.getText().toString().trim()) && !isSend) {
        isSend = true;
        String content = mWord.getText().toString().trim();
        mPresenter.posted_comment(mWord, content, postedId, remarkId, toRemarkId);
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
        // The selected state of the send button follows the untrimmed length, so spaces alone
        // select it even though the send click ignores them.
        if (s.length() != 0) {
          sendBut.setSelected(true);
        } else {
          sendBut.setSelected(false);
        }
      }
    });
    KeyboardUtils.registerSoftInputChangedListener(MoreReplyActivity.this, height -> {
      // A height of 0 means the keyboard has closed. The hint then drops any "reply to" name and
      // shows the first-comment or general hint, depending on whether the adapter holds any
      // replies.
      if (height == 0) {
        mWord.setHint(getString(moreReplyAdapter.getData().size() == 0 ? R.string.first_comment_hint : R.string.say_hint));
      }
    });
    setOnClick(R.id.replay, v -> {
      // Sets the reply target back to the shown comment, undoing an earlier onReplyWord.
      remarkId = postedComment.id;
      toRemarkId = postedComment.id;
      KeyboardUtils.showSoftInput(mWord);
    });
    setOnClick(mDelete, v -> {
      // Deleting the header comment passes position 0, the comment's own id and true. Adapter rows
      // pass their own position and id with false.
      mPresenter.posted_comment(moreReplyAdapter, 0, getId(), true);
    });
  }

  @Override
  protected void processLogic(Bundle savedInstanceState) {
    // The adapter is created here, so it exists only after initView. setId lets each row compare
    // its toRemarkId with the shown comment's id.
    moreReplyAdapter = new MoreReplyAdapter();
    moreReplyAdapter.setOnReplyWordListener(this);
    moreReplyAdapter.setId(postedComment.id);
    moreReplyAdapter.setPresenter(mPresenter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(moreReplyAdapter);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = linearManager.getItemCount();
        int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        Log.i("lastPosition --> ", lastPosition + "");
        Log.i("itemCount  --> ", itemCount + " ");
        // Load the next page once the last five items come into view
        if (lastPosition >= itemCount - 5 && pages >= pageNum) {
          request();
        }
      }
    });
    // The content view is registered, the loading placeholder is shown, and only then is the first
    // page requested.
    onContentViewLoad(mContentLayout);
    showLayout(LoadingCallback.class);
    request();
  }

  @Override
  protected boolean isOpenDagger() {
    return true;
  }

  @Override
  public void setFail() {
    super.setFail();
    // After a failure, load-more is switched off and the refresh layout's bottom margin is reset
    // to 0.
    mRefresh.setEnableLoadMore(false);
    setRefreshBottom(0);
  }

  @Override
  public void addPageNum() {
    // pageNum moves forward only while pages >= pageNum. For example, with pages 3 and pageNum 3
    // it becomes 4, and later calls leave it at 4.
    if (pages >= pageNum) {
      pageNum++;
    }
  }

  @Override
  protected boolean isAllViewLoadService() {
    return false;
  }

  @Override
  public void onRefresh() {
    // A refresh restarts at page 1 through a different presenter call from request.
    pageNum = 1;
    mPresenter.get_comment_reflasht_ref_list(postedComment.id, pageNum, pageSize, false);
  }

  @Override
  public void sendComplete() {
    isSend = false;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    request();
  }

  private void setRefreshBottom(int dp) {
    FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mRefresh.getLayoutParams();
    // Skips the layout pass when the margin already has the requested value.
    if (param.bottomMargin == dp) {
      return;
    }
    param.bottomMargin = dp;
    mRefresh.setLayoutParams(param);
  }

  @Override
  protected void request() {
    // Fetches page pageNum of size pageSize for the shown comment. pageNum changes only through
    // addPageNum and onRefresh.
    mPresenter.posted_comment_ref_list(postedComment.id, pageNum, pageSize, false);
  }

  @Override
  protected void setEmptyLayout() {
    showSuccess();
  }

  @Override
  public void setSuccess(AllResBean allResBean) {
    super.setSuccess(allResBean);
    CommentRefListBean commentRefListBean = (CommentRefListBean) allResBean;
    // Page 1 replaces the list and scrolls to the top if it has any items; later pages are
    // appended.
    if (pageNum == 1) {
      moreReplyAdapter.setList(commentRefListBean.list);
      if (commentRefListBean.list.size() >= 1) {
        mRecyclerView.scrollToPosition(0);
      }
    } else {
      moreReplyAdapter.addData(commentRefListBean.list);
    }
    // The hint follows the size of this page alone.
    if (commentRefListBean.list.size() == 0) {
      mWord.setHint(getString(R.string.first_comment_hint));
    } else {
      mWord.setHint(getString(R.string.say_hint));
    }
    // The adapter is redrawn before the title is rebuilt from its new item count.
    moreReplyAdapter.notifyDataSetChanged();
    initTitle();
  }

  @Override
  protected StatusBarMode showBarStatus() {
    return StatusBarMode.Screen;
  }

  @Override
  public void onReplyWord(String toRemarkId, String remarkId, String nickname) {
    // remarkId always stays the shown comment's id. toRemarkId becomes the tapped reply's id,
    // which the adapter passes as the first argument. The remarkId parameter is not used.
    this.remarkId = postedComment.id;
    this.toRemarkId = toRemarkId;
    mWord.setHint(getString(R.string.reply_people, nickname));
    KeyboardUtils.showSoftInput(mWord);
  }

  @Override
  public String getId() {
    return postedComment.id;
  }

  @Override
  public int getP() {
    return pageNum;
  }

  @Override
  public int getI() {
    return pageSize;
  }

  @Override
  public BaseListActivity<MoreReplyView> getBaseActivity() {
    return this;
  }

  /**
   * True from a send tap until sendComplete; it is checked only in the send click.
   */
  private boolean isSend = false;
}
