/*
 * Grid adapter for the share screen's photos. The list holds chosen photos, newest first, followed
 * by one shared placeholder entry with id 0 that draws the add button and is dropped while nine
 * photos are present. Photos get increasing ids from fileId, which the delete button uses to find
 * its item; taps on the placeholder go to the activity's listener, which opens the photo picker,
 * and picked files come back through tackFile.
 */
package com.selleno.aventon.modules.record.share;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.adapter.BaseImgQuickAdapter;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.modules.big.BigImgInfo;
import com.selleno.aventon.modules.dialog.PhotoDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecordShareAdapter extends BaseImgQuickAdapter<RecordShareBean, BaseViewHolder> implements PhotoDialog.TackFileListener {
    private GridLayoutManager gridLayoutManager;
    /**
     * Last id handed out; 0 belongs to the placeholder, so the first photo gets 1.
     */
    private int fileId = 0;
    private RecordShareBean normRecordShareBean;
    private View.OnClickListener onClickListener;

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    /**
     * Raises fileId to the highest restored id so new photos never reuse one: restored ids 1, 2
     * and 5 leave fileId at 5, and the next pick gets 6. The placeholder goes back at the end
     * unless nine photos were restored.
     */
    @Override
    public void setList(@Nullable Collection<? extends RecordShareBean> list) {
        super.setList(list);
        // continue numbering after the highest restored id
        for (int index = 0; index < getData().size(); index++) {
            if (fileId < getData().get(index).id)
                fileId = getData().get(index).id;
        }

        if (getData().size() < 9) {
            addData(getData().size(), normRecordShareBean);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public RecordShareAdapter() {
        this(new ArrayList<>());
    }

    public RecordShareAdapter(@Nullable List<RecordShareBean> data) {
        super(R.layout.item_record_share_activity, data);
        normRecordShareBean = new RecordShareBean();
        normRecordShareBean.id = 0;
        addData(normRecordShareBean);

    }

    @Override
    protected void convert(BaseViewHolder holder, RecordShareBean item) {
        ImageButton del = holder.getView(R.id.del);
        RoundedImageView img = holder.getView(R.id.img);

        // The placeholder draws the add button without delete button or rounding; photo cells fall
        // back to a default image when their file is gone.
        if (item.id == 0) {
            del.setVisibility(View.GONE);
            img.setCornerRadius(0);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(R.drawable.btn_share_add_selector);
        } else {
            del.setVisibility(View.VISIBLE);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setCornerRadius(SizeUtils.dp2px(4));
            if (FileUtils.isFileExists(item.file)) {
                Glide.with(getContext()).load(item.file).into(img);
            } else {
                img.setImageResource(R.mipmap.default_graph);
            }

        }

        // Removes the first item whose id matches, then counts the photos left. Exactly eight
        // means the list was full at nine with no placeholder, so the add cell is appended again;
        // with five photos before the delete the placeholder is already there and nothing is
        // added.
        del.setOnClickListener(v -> {
            for (int i = 0; i < getData().size(); i++) {
                if (item.id == getData().get(i).id) {
                    getData().remove(i);
                    break;
                }
            }
            int id_num = 0;
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).id != 0)
                    id_num++;
            }

            if (id_num == 8) {
                addData(getData().size(), normRecordShareBean);
            }
            notifyDataSetChanged();
        });
        // For a photo, rebuilds the viewer list from all photo paths and opens it at this cell's
        // position; because the placeholder sits after the photos, that position matches the
        // photo's index in the list.
        img.setOnClickListener(v -> {
            if (item.id != 0) {
                mThumbViewInfoList.clear();
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).id != 0) {
                        mThumbViewInfoList.add(new BigImgInfo(getData().get(i).file.getAbsolutePath()));
                    }
                }
                computeBoundsBackward(gridLayoutManager, gridLayoutManager.findFirstVisibleItemPosition(), R.id.img);
                startImgBigActivity(holder.getAdapterPosition());
            } else {
                onClickListener.onClick(v);
            }
        });
    }

    /**
     * Gives the file the next id and puts it first. When the list already has nine items (eight
     * photos and the placeholder), the placeholder is removed before the insert, leaving nine
     * photos and no add cell.
     */
    @Override
    public void tackFile(File file) {
        fileId++;
        RecordShareBean recordShareBean = new RecordShareBean();
        recordShareBean.id = fileId;
        recordShareBean.file = file;
        if (getData().size() + 1 == 10) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).id == 0) {
                    getData().remove(i);
                    break;
                }
            }
        }
        getData().add(0, recordShareBean);
        notifyDataSetChanged();
    }
}
