/*
 * Binds ridden track records to list rows. Each row shows the distance in the chosen unit, the
 * riding time, a start date and time, and a track image loaded by Glide. The unit flag and the
 * no_track_record string array are set through setList(list, isKm), which keeps the flag matched
 * to the data it is used with.
 */
package com.selleno.aventon.modules.record;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.CalendarUtil;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.network.parameter.bean.BikeTrackBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HaveRecordAdapter extends BaseQuickAdapter<BikeTrackBean, BaseViewHolder> {

    /**
     * Filled in setList after the data is handed over; convert does not read it.
     */
    private String[] noTrackRecords;

    /**
     * False by default, so until setList sets it, mileage goes through DataUtils.getMph and the
     * ble_unit_type_12 unit string is used.
     */
    private boolean isKm;

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private SimpleDateFormat simpleDateDayFormat = new SimpleDateFormat("dd", Locale.getDefault());

    public void setList(Collection<? extends BikeTrackBean> list, boolean isKm) {
        this.isKm = isKm;
        // The flag is set before super.setList because that call starts the rebinds, and convert
        // must already see the new unit.
        super.setList(list);
        noTrackRecords = getContext().getResources().getStringArray(R.array.no_track_record);
    }

    public HaveRecordAdapter(List<BikeTrackBean> data) {
        super(R.layout.item_have_record_fragment, data);
    }

    public HaveRecordAdapter() {
        this(new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, BikeTrackBean item) {
        //骑行 里程m
        double mileage = isKm ? item.getMileage() : DataUtils.getMph((float) item.getMileage());
        helper.setText(R.id.mileage, getContext().getString(R.string.ble_unit_type_11, mileage));
        helper.setText(R.id.unit, getContext().getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));
        //骑行 时间 枚举时间
        helper.setText(R.id.ridingTime, item.getRidingTime());
        //骑行开始 年月 枚举时间
        Date date = new Date(item.getStartTime());
        // The same date fills three conversions: the month name in the device locale, a two-digit
        // day and a four-digit year.
        String headString = String.format(Locale.getDefault(), "%tb %td, %tY", date, date, date);
        helper.setText(R.id.start_time, getContext().getString(R.string.record_start, headString, CalendarUtil.formatDefaultTime1(date)));
        RoundedImageView imageView = helper.getView(R.id.img);
        // The default_graph placeholder shows while the pointImg image is still loading.
        Glide.with(getContext()).load(item.pointImg).placeholder(R.mipmap.default_graph).into(imageView);
    }
}
