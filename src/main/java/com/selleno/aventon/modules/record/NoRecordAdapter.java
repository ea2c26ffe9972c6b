/*
 * Binds records that have no track to list rows, each showing the riding time, the day and the
 * distance. The unit flag used by convert is set through setList(list, isKm).
 */
package com.selleno.aventon.modules.record;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.network.parameter.bean.BikeTrackNotBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NoRecordAdapter extends BaseQuickAdapter<BikeTrackNotBean, BaseViewHolder> {


    private boolean isKm;

    public NoRecordAdapter(List<BikeTrackNotBean> data) {
        super(R.layout.item_no_record_fragment, data);
    }

    public void setList(Collection<? extends BikeTrackNotBean> list, boolean isKm) {
        this.isKm = isKm;
        // The flag is set before super.setList triggers rebinds, so convert uses the new unit.
        super.setList(list);
    }

    public NoRecordAdapter() {
        this(new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, BikeTrackNotBean item) {
        //骑行 时间 枚举时间
        helper.setText(R.id.ridingTime, item.getRidingTime());
        SimpleDateFormat sdfSource = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        // Formatting the epoch-millisecond string in GMT+08 and then parsing it back in the device
        // zone shows the calendar day as seen in GMT+08. For example, an instant at 20:00 UTC
        // becomes the next day in GMT+08, and that is the day displayed.
        sdfSource.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        // Long.parseLong throws if item.date is null or not numeric, and that exception is not
        // caught here.
        String date = sdfSource.format(new Date(Long.parseLong(item.date)));
        // If parsing fails, the current date is shown instead.
        Date dateObject = new Date();
        try {
            dateObject = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.data, String.format(Locale.getDefault(), "%tb %td, %tY", dateObject, dateObject, dateObject));
        //骑行 里程m
        double mileage = DataUtils.getMileage(item.getMileage(), isKm);
        helper.setText(R.id.mileage, getContext().getString(R.string.ble_unit_type_11, mileage));
        helper.setText(R.id.unit, getContext().getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));

    }

}
