/*
 * Binds each comment of a post's detail page into a list row: avatar, name, date, like count and
 * the user's like state, the text, and a preview of the first reply with a count of the rest. The
 * like checkbox and the reply button call out of the adapter. Likes go to the presenter given by
 * setPresenter, and replies go to the listener given by setOnReplyWordListener. Both need isLogin
 * to pass, and setPresenter must be called before a like can be tapped.
 */
package com.selleno.aventon.modules.found.details;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.modules.adapter.CurrencyInfoAdapter;
import com.selleno.aventon.modules.found.OnReplyWordListener;
import com.selleno.aventon.network.parameter.bean.PostedCommentBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现详情 评论列表 适配器
 */
public class FoundDetailsAdapter extends CurrencyInfoAdapter<PostedCommentBean.PostedComment, BaseViewHolder> {
    private FoundDetailsPresenter mPresenter;
    private OnReplyWordListener onReplyWordListener;

    public void setPresenter(FoundDetailsPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public FoundDetailsAdapter(List<PostedCommentBean.PostedComment> data) {
        super(R.layout.item_found_details_activity, data);
    }

    public void setOnReplyWordListener(OnReplyWordListener onReplyWordListener) {
        this.onReplyWordListener = onReplyWordListener;
    }

    public FoundDetailsAdapter() {
        this(new ArrayList<PostedCommentBean.PostedComment>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PostedCommentBean.PostedComment item) {
        // A null item is left unbound, and its row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        //头像
        RoundedImageView icon = helper.getView(R.id.icon);
        Glide.with(getContext()).load(item.headImg).placeholder(R.mipmap.pic_thedefault_120).into(icon);
        //名字
        helper.setText(R.id.name, item.nickName);
        //日期
        helper.setText(R.id.date, item.getCreateTime());
        //喜欢人数
        CheckBox likeNum = helper.getView(R.id.likeNum);
        // A zero count shows an empty label rather than "0". Text is set on both paths because
        // recycled rows would otherwise keep an earlier row's count.
        if (item.getLikeNum()!=0){
            likeNum.setText(String.valueOf(item.getLikeNum()));
        }else{
            likeNum.setText("");

        }
        //是否喜欢
        likeNum.setChecked(item.getMeLike());
        //按钮监听
        likeNum.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only real taps reach the server. Calls to setChecked while binding a recycled row,
            // whose old listener is still attached, are not presses, and neither are the
            // presenter's own setChecked calls, so both are ignored here.
            if (!buttonView.isPressed()) {
                return;
            }

            // A guest's tap is undone by unchecking the box again.
            if (!isLogin()) {
                likeNum.setChecked(false);
                return;
            }


                // The presenter sends the toggle, then sets the box state and the count from the
                // server's reply.
                mPresenter.posted_comment_like(likeNum, item);
        });
        //内容
        helper.setText(R.id.content, item.content);


        //子评论
        LinearLayout child_layout = helper.getView(R.id.child_layout);
        // Only the first reply is shown inline; the whole block is hidden when the reply list is
        // null or empty.
        if (item.remarkRefList != null && item.remarkRefList.size() != 0) {
            child_layout.setVisibility(View.VISIBLE);
            PostedCommentBean.RemarkRef remarkRef = item.remarkRefList.get(0);

            //子头像
            RoundedImageView child_icon = helper.getView(R.id.child_icon01);
            Glide.with(getContext()).load(remarkRef.headImg).placeholder(R.mipmap.pic_thedefault_120).into(child_icon);
            //子名字
            helper.setText(R.id.child_name01, remarkRef.nickName);
            //子日期
            helper.setText(R.id.child_date01,remarkRef.getCreateTime());
            //子内容
            if (remarkRef.toRemarkId.equals(item.id)){
                // A reply whose toRemarkId equals this comment's id is shown as plain text. A
                // reply to another reply is shown through the HTML template with the target's
                // nickname.
                helper.setText(R.id.child_content01, remarkRef.content);
            }else{
                helper.setText(R.id.child_content01, Html.fromHtml(getContext().getString(R.string.reply_found_details_color, remarkRef.toNickName, remarkRef.content)));

            }
            ConstraintLayout contentLayout = helper.getView(R.id.child_content_layout);
            TextView more_content = helper.getView(R.id.more_content);
            // The inline reply counts as one of getRemarkRefNum replies, so the link shows the
            // rest: with 4 replies it offers 3 more, and with 1 or 0 it is hidden.
            int i = item.getRemarkRefNum() - 1;
            if (i > 0) {
                more_content.setVisibility(View.VISIBLE);
                more_content.setText(getContext().getString(R.string.see_more_content, i));
            } else {
                more_content.setVisibility(View.GONE);
            }
        } else {
            child_layout.setVisibility(View.GONE);
        }


        //回复
        setOnClick(helper.getView(R.id.reply), v -> {
            if (!isLogin()) {
                return;
            }
            if (onReplyWordListener != null) {
                // The listener gets the comment id, an empty second argument and the comment
                // author's nickname.
                onReplyWordListener.onReplyWord(item.id, "", item.nickName);
            }
        });


    }


}
