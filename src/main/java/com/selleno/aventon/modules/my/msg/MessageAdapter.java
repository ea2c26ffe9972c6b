/*
 * Binds each notice to the item_message_activity layout and picks which parts show from getType().
 * Avatar and attached image load through Glide with placeholders. Type 1 shows the reply text and
 * an image when one exists; type 2 shows the reply text and the quoted toContent without an image;
 * types 3 and 4 show the heart icon and the image with no text. Any other type changes no
 * visibility, so those views keep the state of the item the row last showed.
 */
package com.selleno.aventon.modules.my.msg;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.network.parameter.bean.MessageBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.Message, BaseViewHolder> {
    /**
     * The list passed in becomes the adapter's data and may be null.
     */
    public MessageAdapter(@Nullable List<MessageBean.Message> data) {
        super(R.layout.item_message_activity, data);
    }

    public MessageAdapter() {
        // Starts with an empty list so setList and addData have data to work on.
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.Message item) {
        RoundedImageView iconImg = helper.getView(R.id.icon);
        Glide.with(getContext())
                .load(item.headName)
                .placeholder(R.mipmap.pic_thedefault_120)
                .into(iconImg);
        helper.setText(R.id.nickName, item.nickName)
                .setText(R.id.createTime, item.getCreateTime());
        RoundedImageView img = helper.getView(R.id.img);
        TextView toMsg = helper.getView(R.id.toContent);

        ImageView heart = helper.getView(R.id.social_heart);
        TextView msg = helper.getView(R.id.msg);
        if (item.getType() == 1) {
            heart.setVisibility(View.GONE);
            msg.setVisibility(View.VISIBLE);
            // The reply_msg_color string takes the target nickname and the content as its two
            // arguments and is parsed as HTML.
            msg.setText(Html.fromHtml(getContext().getString(R.string.reply_msg_color, item.getToNickName(), item.getContent())));
            toMsg.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getImgs())) {
                // Without an image the view is hidden so a recycled row shows no old picture.
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(item.getImgs())
                        .placeholder(R.mipmap.default_graph)
                        .into(img);
            }
        } else if (item.getType() == 2) {
            heart.setVisibility(View.GONE);
            msg.setVisibility(View.VISIBLE);
            msg.setText(Html.fromHtml(getContext().getString(R.string.reply_msg_color, item.getToNickName(), item.getContent())));

            img.setVisibility(View.GONE);
            // toContent is read as a field here, unlike the getters used elsewhere.
            if (TextUtils.isEmpty(item.toContent)) {
                toMsg.setVisibility(View.GONE);
            } else {
                toMsg.setVisibility(View.VISIBLE);
                toMsg.setText(item.toContent);
            }


        } else if (item.getType() == 3 || item.getType() == 4) {
            // Types 3 and 4 show only the heart and the optional image; both text views are
            // hidden.
            heart.setVisibility(View.VISIBLE);
            msg.setVisibility(View.GONE);
            toMsg.setVisibility(View.GONE);

            if (TextUtils.isEmpty(item.getImgs())) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(item.getImgs())
                        .placeholder(R.mipmap.default_graph)
                        .into(img);
            }
        }

    }
}
