/*
 * Binds each reply row: avatar, name, date, like box, text, and delete and reply controls. Before
 * any row is bound, the activity calls setPresenter, setId and setOnReplyWordListener. In convert,
 * the presenter handles likes and deletes, id decides whether the text gets a "reply to" prefix,
 * and the listener receives reply taps.
 */
package com.selleno.aventon.modules.found.more;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.adapter.BaseImgQuickAdapter;
import com.selleno.aventon.modules.found.OnReplyWordListener;
import com.selleno.aventon.network.parameter.bean.CommentRefListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MoreReplyAdapter extends BaseImgQuickAdapter<CommentRefListBean.CommentRef, BaseViewHolder> {
  private MoreReplyPresenter presenter;
  /**
   * The id of the comment whose replies are listed. A row whose toRemarkId equals it is a direct
   * reply.
   */
  private String id;
  private OnReplyWordListener onReplyWordListener;

  public void setPresenter(MoreReplyPresenter presenter) {
    this.presenter = presenter;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setOnReplyWordListener(OnReplyWordListener onReplyWordListener) {
    this.onReplyWordListener = onReplyWordListener;
  }

  public MoreReplyAdapter(List<CommentRefListBean.CommentRef> data) {
    super(R.layout.item_more_reply_activity, data);
  }

  public MoreReplyAdapter() {
    this(new ArrayList<CommentRefListBean.CommentRef>());
  }

  @Override
  protected void convert(BaseViewHolder helper, CommentRefListBean.CommentRef item) {
    // A null item returns early, so a recycled row keeps the values it was last bound with.
    if (item == null) {
      return;
    }
    RoundedImageView icon = helper.getView(R.id.icon);
    Glide.with(getContext()).load(item.headImg)
      .placeholder(R.mipmap.pic_thedefault_120)
      .into(icon);
    helper.setText(R.id.name, item.nickName);
    helper.setText(R.id.date, item.getCreateTime());
    CheckBox likeNum = helper.getView(R.id.likeNum);
    if (item.getLikeNum() != 0) {
      likeNum.setText(String.valueOf(item.getLikeNum()));
    } else {
      likeNum.setText("");
    }
    likeNum.setChecked(item.getMeLike());
    likeNum.setOnCheckedChangeListener((buttonView, isChecked) -> {
      // Skips the setChecked call just above and any other change made in code, so only a user tap
      // triggers a like request.
      if (!buttonView.isPressed()) {
        return;
      }
      presenter.posted_comment_like(likeNum, item);
    });
    // A direct reply shows its plain content. Any other reply is wrapped in the
    // reply_found_details_color format with the target's nickname and passed through
    // Html.fromHtml. toRemarkId must not be null here.
    if (item.toRemarkId.equals(id)) {
      helper.setText(R.id.content, item.content);
    } else {
      // Both strings are HTML-escaped first, so user text such as "<b>" appears as literal
      // "&lt;b&gt;" and is not treated as markup.
      helper.setText(R.id.content, Html.fromHtml(getContext().getString(R.string.reply_found_details_color, htmlEncode(item.toNickName), htmlEncode(item.content))));
    }
    View view = helper.getView(R.id.y_axis);
    TextView del = helper.getView(R.id.delete);
    if (item.getDel()) {
      view.setVisibility(View.VISIBLE);
      del.setVisibility(View.VISIBLE);
    } else {
      view.setVisibility(View.GONE);
      del.setVisibility(View.GONE);
    }
    setOnClick(del, v -> {
      // The position is read when the user clicks, not when the row is bound, so it reflects any
      // moves since then. false marks a row deletion, unlike the activity's header delete.
      presenter.posted_comment(this, helper.getAdapterPosition(), item.id, false);
    });
    setOnClick(helper.getView(R.id.replay), v -> {
      if (onReplyWordListener != null) {
        // The order matters: item.id goes into the listener's toRemarkId slot and item.toRemarkId
        // into its remarkId slot.
        onReplyWordListener.onReplyWord(item.id, item.toRemarkId, item.nickName);
      }
    });
  }

  private static String htmlEncode(String text) {
    // A null text stays null instead of being escaped.
    return text == null ? null : TextUtils.htmlEncode(text);
  }

}
