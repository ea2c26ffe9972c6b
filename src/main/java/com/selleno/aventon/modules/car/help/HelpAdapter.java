/*
 * Renders each help document as a row with a title, a description and a cover image loaded with
 * Glide. The image height is computed once in the constructor from the screen width and applied to
 * every row, so all covers keep the same shape.
 */
package com.selleno.aventon.modules.car.help;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.ScreenUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.network.parameter.bean.DocHelpBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<DocHelpBean.DocHelp, BaseViewHolder> {

    /**
     * Cover height in pixels: the screen width minus 10dp on each side, scaled by 115/255. On a
     * 1080px-wide screen at 3x density this gives (1080 - 60) * 115 / 255 = 460.
     */
    private int imgHeight;

    public HelpAdapter(List<DocHelpBean.DocHelp> data) {
        super(R.layout.item_help_activity, data);
        imgHeight = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10f) * 2) * 115 / 255f);
    }

    public HelpAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DocHelpBean.DocHelp item) {
        baseViewHolder.setText(R.id.title, item.title);
        baseViewHolder.setText(R.id.reply, item.desc);
        TextView createTime = baseViewHolder.getView(R.id.createTime);
        RoundedImageView img = baseViewHolder.getView(R.id.img);
        // The cast requires the image's parent in item_help_activity to be a LinearLayout; any
        // other parent throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img.getLayoutParams();
        params.height = imgHeight;

        img.setLayoutParams(params);

        // The default graphic is shown until the cover URL loads.
        Glide.with(getContext()).load(item.cover).placeholder(R.mipmap.default_graph).into(img);
    }
}
