/*
 * Bottom dialog that runs a BLE self-check and reveals the results one item at a time. initView
 * marks the first item as checking and writes CMD_BLE_34. A failed write is resent up to three
 * times while no reply has been parsed. When a CMD_BLE_35 notification arrives, byte 3 becomes a
 * bit string with one bit per item. A 3-second interval then marks each item in turn as normal or
 * abnormal, moves the spinner to the next item, and stops after the last. Dismissing the dialog
 * disposes the interval.
 */
package com.selleno.aventon.modules.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.clj.fastble.exception.BleException;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.base.common.utils.ThreadUtils;
import com.selleno.aventon.base.common.widget.refresh.drawable.ProgressDrawable;
import com.selleno.aventon.ble.BleAnalyseBean;
import com.selleno.aventon.ble.BleApiClient;
import com.selleno.aventon.ble.BleWriteNotifyListener;
import com.selleno.aventon.ble.CmdUtils;
import com.selleno.aventon.ble.Commands;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelfCheckingSuccessDialog extends BaseDialogFragment implements BleWriteNotifyListener {
    private List<SelfCheckingBean> lists;
    private RecyclerView mRecyclerView;
    private SelfCheckingAdapter selfCheckingAdapter;
    private BleAnalyseBean bleAnalyseBean;
    /**
     * Counts CMD_BLE_34 write failures, for the retry limit in onWriteFailure.
     */
    private int CMD_BLE_35_num = 0;
    private Disposable disposable;
    /**
     * Index of the next item to reveal. It advances once per interval tick.
     */
    private int position = 0;

    public SelfCheckingSuccessDialog() {
    }

    public SelfCheckingSuccessDialog(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void setLists(List<SelfCheckingBean> lists) {
        // Only the list is copied. The status writes in initView change the same bean objects the
        // caller passed.
        this.lists = new ArrayList<>(lists);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_self_checking_success;
    }

    @Override
    public int bindTheme() {
        return R.style.ChooseDataDialogStyle;
    }

    @Override
    public void initView(BaseDialogFragment dialog, View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        selfCheckingAdapter = new SelfCheckingAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(selfCheckingAdapter);
        if (lists != null){
            for (int j = 0; j < lists.size(); j++) {
                if (j == 0){
                    // Status 1, checking, shows the spinner on the first item. All other items
                    // start at 0, waiting.
                    this.lists.get(j).status = 1;
                }else {
                    this.lists.get(j).status = 0;
                }
            }
            // The adapter gets the list 50 ms later. The interval then reads items through
            // getData.
            ThreadUtils.runOnUiThreadDelayed(() -> selfCheckingAdapter.setList(lists),50);
        }

        setOnClick(R.id.i_know, view1 -> dismiss());
        // Reset so each run starts revealing from the first item.
        position = 0;
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_34, null));
    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }

    @Override
    public void onWriteSuccess(int cmd, int type, byte[] writeValue) {

    }



    @Override
    public void onWriteFailure(BleException exception,int cmd) {
        // Trace: the first three failures each resend, while the count is 0, 1 and 2. A fourth
        // failure does not. Once a notification has created bleAnalyseBean, no resend happens.
        if(cmd == Commands.CMD_BLE_34){
            // 未收到自检结果时最多重发3次
            if (bleAnalyseBean == null) {
                if (CMD_BLE_35_num < 3) BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_34, null));
            }
            CMD_BLE_35_num++;
        }
    }


    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (bleAnalyseBean == null) {
            // Created on the first notification. Being non-null also stops the write retries.
            bleAnalyseBean = new BleAnalyseBean();
        }
        // Only data that resolvingBleData accepts is used. The second byte picks the command.
        if(bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)){
            if (data[1] == Commands.CMD_BLE_35){
                // Example: byte 3 giving 5 becomes "101". With 8 items, five zeros are added in
                // front to make "00000101". Character i then belongs to item i. When the bits
                // outnumber the items, no padding is added and nothing is cut.
                char [] char1 = Integer.toBinaryString(DataUtils.byteToInt(data[3])).toCharArray();
                StringBuilder stringBuffer = new StringBuilder();
                // 高位补0，使位数与自检项数量一致
                if (char1.length != selfCheckingAdapter.getData().size()){
                    for (int i = 0; i < selfCheckingAdapter.getData().size() - char1.length; i++) {
                        stringBuffer.append("0");
                    }
                }
                stringBuffer.append(String.valueOf(char1));
                startConnectToBleDisposable(stringBuffer.toString().toCharArray());
            }
        }
    }
    /**
     * Each call cancels any earlier interval but does not reset position, so a repeated
     * notification carries on from the current item. The first result shows 3 seconds after the
     * call.
     */
    public void startConnectToBleDisposable(char[] number){
        stopConnectToBleDisposable();
        disposable = Flowable.interval(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer()
                .doOnNext(aLong -> {
                    if (position < selfCheckingAdapter.getData().size()){
                        // A '0' bit marks the item abnormal (2), and any other bit marks it normal
                        // (3). The next item becomes checking (1).
                        selfCheckingAdapter.getData().get(position).status = number[position] == '0' ? 2 : 3;
                        if ((position + 1) < selfCheckingAdapter.getData().size()) selfCheckingAdapter.getData().get(position + 1).status = 1;
                        selfCheckingAdapter.notifyDataSetChanged();
                        // When the sixth item is revealed, the list scrolls toward its end.
                        if (position == 5) mRecyclerView.smoothScrollToPosition(selfCheckingAdapter.getData().size() + 1);
                    }else{
                        // The tick after the last item disposes the interval.
                        stopConnectToBleDisposable();
                    }
                    position ++ ;
                })
                .subscribe();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the ticks, so no adapter updates happen after the dialog is gone.
        stopConnectToBleDisposable();
        super.onDismiss(dialog);
    }

    private void stopConnectToBleDisposable() {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    public static class SelfCheckingBean{
        public String name;
        /**
         * 0 waiting, 1 checking, 2 abnormal, 3 normal. convert shows each state differently.
         */
        public int status;
    }

    public static class SelfCheckingAdapter extends BaseQuickAdapter<SelfCheckingBean, BaseViewHolder> {
        public SelfCheckingAdapter(@Nullable List<SelfCheckingBean> data) {
            super(R.layout.item_dialog_self_checking, data);
        }

        public SelfCheckingAdapter() {
            this(new ArrayList<>());
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, SelfCheckingBean item) {
            helper.setText(R.id.name, item.name);
            TextView abnormal = helper.getView(R.id.abnormal);
            ImageView img = helper.getView(R.id.img);
            ImageView loading = helper.getView(R.id.loading);
            // The abnormal label is hidden by default and shown again only for status 2, so
            // recycled rows don't keep it.
            abnormal.setVisibility(View.GONE);
            if (item.status == 0){
                loading.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
            }else if (item.status == 1){
                img.setVisibility(View.GONE);
                // Each bind of a checking row starts a new spinner drawable in the brand color.
                ProgressDrawable progressDrawable = new ProgressDrawable(ContextCompat.getColor(getContext(),R.color.main_color_DCD932));
                loading.setImageDrawable(progressDrawable);
                progressDrawable.start();
                loading.setVisibility(View.VISIBLE);
            }else if (item.status == 2){
                abnormal.setVisibility(View.VISIBLE);
                img.setImageResource(R.mipmap.icon_abnormal);
                img.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }else if (item.status == 3){
                img.setImageResource(R.mipmap.icon_zhengchang);
                img.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
        }
    }
}
