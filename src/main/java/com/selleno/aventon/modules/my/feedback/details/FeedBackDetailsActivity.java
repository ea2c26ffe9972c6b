/*
 * Flow of the screen: initView reads the id, and processLogic sets up the reply list and asks
 * FeedBackDetailsPresenter to load the feedback. feedbackSuccess fills the header views, image
 * grid and replies. The send button posts the typed text through feedback_msg. feedbackMsgSuccess
 * then appends the reply locally, clears the box and hides the keyboard.
 */
package com.selleno.aventon.modules.my.feedback.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.KeyboardUtils;
import com.selleno.aventon.base.common.widget.MyGridView;
import com.selleno.aventon.network.parameter.bean.FeedBackDetails;
import com.selleno.aventon.network.parameter.bean.FeedBackMsgBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 反馈详情
 * One feedback (type, text, time, images) with its replies, and a box to send a reply. The
 * feedback's id comes in the "id" extra.
 */
public class FeedBackDetailsActivity extends BaseActivity<FeedBackDetailsView> implements FeedBackDetailsView {

    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.createTime)
    TextView mCreateTime;
    @BindView(R.id.grid_view)
    MyGridView mImgGridView;
    @BindView(R.id.msg_recycler_view)
    RecyclerView mMsgRecyclerView;
    @BindView(R.id.word)
    EditText mWord;

    @Inject
    FeedBackDetailsPresenter mPresenter;

    private FeedBackMsgAdapter feedBackMsgAdapter;
    /**
     * Null when the "id" extra is missing; it is then passed as it is to both requests.
     */
    private String id;

    @Override
    protected BasePresenter<FeedBackDetailsView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.feed_back_details_title));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.send, v -> {
            // Whitespace-only text is not sent.
            String msg = mWord.getText().toString().trim();
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            // The reply is attached to the feedback being viewed, through its id.
            mPresenter.feedback_msg(id, msg);
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mMsgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        feedBackMsgAdapter = new FeedBackMsgAdapter();
        mMsgRecyclerView.setAdapter(feedBackMsgAdapter);
        // The load starts only after the adapter exists, because feedbackSuccess writes into it.
        mPresenter.feedback(id);
    }

    @Override
    public void feedbackSuccess(FeedBackDetails feedBackDetails) {
        mType.setText(feedBackDetails.getType(this));
        mDesc.setText(feedBackDetails.desc);
        mCreateTime.setText(feedBackDetails.getCreateTime());
        // Image urls arrive as one comma-separated string; empty gives an empty grid.
        List<String> imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(feedBackDetails.getImgs())) {
            // For example, "u1,u2" gives [u1, u2], and "u1,u2," also gives two, since split drops
            // trailing empty strings. Arrays.asList returns a fixed-size list.
            imgs = Arrays.asList(feedBackDetails.getImgs().split(","));
        }
        // When there are no images, an empty list is passed here, never null.
        feedBackMsgAdapter.notifyGridView(mImgGridView, imgs);
        // setList replaces the replies shown before, so a repeated load does not duplicate them.
        feedBackMsgAdapter.setList(feedBackDetails.msgList);
    }

    @Override
    public void feedbackMsgSuccess(FeedBackMsgBean feedBackMsgBean) {
        // The sent reply is appended as the rider's message, without reloading the thread.
        FeedBackDetails.MsgList msgList = new FeedBackDetails.MsgList();
        msgList.msg = feedBackMsgBean.msg;
        msgList.msgType = feedBackMsgBean.msgType;
        msgList.createTime = feedBackMsgBean.createTime;
        // senderType is fixed to "1" for this locally added row, not taken from the response.
        msgList.senderType = "1";
        feedBackMsgAdapter.addData(msgList);
        // After addData the size is at least 1, so this scrolls to the row just added.
        mMsgRecyclerView.scrollToPosition(feedBackMsgAdapter.getData().size() - 1);
        // The box is cleared only on success. The presenter's error handler does nothing, so typed
        // text survives a failed send.
        mWord.setText("");
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public BaseActivity<FeedBackDetailsView> getBaseActivity() {
        return this;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_feed_back_details;
    }
}
