/*
 * Runs the device version query and the firmware update over Bluetooth LE for the about screen. It
 * asks the device for its version with CMD_BLE_04 and decodes replies in onCharacteristicChanged.
 * On request it checks the server for a newer release, and confirming the prompt downloads the
 * file. The transfer is a chain where each device reply triggers the next send: 20, then 22 with
 * length and CRC8 after reply 21, then one packet per reply 25 after reply 23, then 26 and a final
 * reply 27. fileBytes, sendBytes, position and errorNum are shared across these callbacks, and
 * RxBus UploadBleEvent reports whether an update is running.
 */
package com.selleno.aventon.modules.car.about;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.base.common.utils.FileIOUtils;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.base.common.utils.LogUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.ble.BleAnalyseBean;
import com.selleno.aventon.ble.BleApiClient;
import com.selleno.aventon.ble.BleStateChangeListener;
import com.selleno.aventon.ble.BleWriteNotifyListener;
import com.selleno.aventon.ble.CmdUtils;
import com.selleno.aventon.ble.Commands;
import com.selleno.aventon.ble.SendDataUtils;
import com.selleno.aventon.modules.dialog.LoadingFragmentDialog;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.MyDownLoadListener;
import com.selleno.aventon.network.MyTask;
import com.selleno.aventon.network.parameter.bean.SysVersion;
import com.selleno.aventon.send.UploadBleEvent;
import com.liulishuo.okdownload.DownloadTask;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/***
 * 关于车 Presenter
 *
 */
public class AboutCarPresenter extends BasePresenter<AboutCarView> implements BleWriteNotifyListener, PromptDialog.OnPromptClickListener, BleStateChangeListener {

    @Inject
    public AboutCarPresenter() {
    }

    /**
     * Created in init, so init must run before sys_version can show it.
     */
    private PromptDialog newVersionDialog;
    private LoadingFragmentDialog loadingDialog;
    /**
     * Release chosen by sys_version; onPromptConfirm downloads its downLink, and its versionName
     * is stored after a successful install.
     */
    private SysVersion sysVersion;
    private MyTask myTask;
    /**
     * Holds the decoded device replies; ble05 carries the device's version and model and is read
     * by sys_version and onConnectSuccess.
     */
    private BleAnalyseBean bleAnalyseBean;

    /**
     * position indexes the next packet in sendBytes; errorNum counts consecutive failed replies
     * for the current packet.
     */
    private int errorNum = 0, position;
    private List<byte[]> sendBytes;

    /**
     * Raw firmware read after download; input to the checksum, the length message and the packet
     * split.
     */
    private byte[] fileBytes;
    private String TAG = "UpdateBle";
    //    仪表型号，用于查询固件版本
    private String computerModel = "";

    /**
     * Must run before any reply or button click, because onCharacteristicChanged, sys_version and
     * onConnectSuccess dereference bleAnalyseBean.
     */
    public void init() {
        bleAnalyseBean = new BleAnalyseBean();
        newVersionDialog = new PromptDialog(get().getBaseActivity())
                .setConfirmStr(get().getBaseActivity().getString(R.string.update_firmware_hint))
                .setOnPromptClickListener(this);
    }

    /**
     * 查询车端版本信息
     */
    public void send_CMD_BLE_04() {
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_04, null));
    }

    /**
     * 开始发送升级文件
     * 14
     */
    public void send_CMD_BLE_20() {
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_20, null));
    }

    /**
     * 开始发送升级文件长度
     */
    public void send_CMD_BLE_22() {
        // CRC8 over the whole file; DataUtils.int2Byte packs the file length together with this
        // checksum into the command payload.
        byte crc = FileUtils.calcCrc8(fileBytes);
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_22, DataUtils.int2Byte(fileBytes.length, crc, true)));
    }

    /**
     * 发送升级文件数据包
     */
    public void send_CMD_BLE_24() {
        LogUtils.e(TAG, "次数：" + position);
        if (loadingDialog != null) {
            // Percent of packets already sent, e.g. position 5 of 20 packets gives (int)(5 * 5.0)
            // = 25, so the last packet shows just under 100.
            loadingDialog.onUpdateTimer((int) (position * (100f / sendBytes.size())));
        }
        // Sends the prepared packet as is; packets from SendDataUtils.cmdFile are not passed
        // through cmdSum again.
        BleApiClient.getInstance().write(sendBytes.get(position));

    }

    /**
     * 发送升级完成
     */
    public void send_CMD_BLE_26() {
        LogUtils.e(TAG, "写入完成");
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_26, null));
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        // Marks the version as unknown (-1), the value that sys_version and onConnectSuccess treat
        // as not yet reported.
        if (bleAnalyseBean != null && bleAnalyseBean.ble05 != null) {
            bleAnalyseBean.ble05.versionCode = -1;
        }
        super.onDestroy(owner);
        if (myTask != null) {
            myTask.cancelDown();
        }
    }

    @Override
    public void onConnectFail(boolean b, BleDevice bleDevice) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        // Re-queries the version only while it is unknown (-1); an UploadBleEvent with false is
        // sent after every successful connection.
        if (bleAnalyseBean.ble05.versionCode == -1) {
            send_CMD_BLE_04();
        }
        sendUploadBleEvent(false);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.showLong(R.string.error_06);
    }

    @Override
    public void onStartConnect(boolean b) {

    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] bytes) {

    }

    @Override
    public void onWriteFailure(BleException exception, int cmd) {
        LogUtils.e(TAG, "写入失败：" + cmd);
        // A failed start or length write abandons the update, with no retry for these two steps.
        if (cmd == Commands.CMD_BLE_20 || cmd == Commands.CMD_BLE_22) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            sendUploadBleEvent(false);
            ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
        }
        if (cmd == Commands.CMD_BLE_24) {
            // A failed packet write is resent at the same position, without changing errorNum, as
            // long as the device stays connected.
            if (get().isConnectBle()) {
                send_CMD_BLE_24();
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                sendUploadBleEvent(false);
                ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
            }
        }
        // The finish command is likewise resent while connected; otherwise the update is
        // abandoned.
        if (cmd == Commands.CMD_BLE_26) {
            if (get().isConnectBle()) {
                send_CMD_BLE_26();
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                sendUploadBleEvent(false);
                ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
            }
        }
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // Drops frames that resolvingBleData rejects; on success it has filled the matching fields
        // of bleAnalyseBean, which the cases below read.
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)) {
            return;
        }
        // The second byte of the frame selects the reply type.
        switch (data[1]) {
            case Commands.CMD_BLE_05:
                // Keeps the device's model code for the server query in sys_version, and saves the
                // version name so the next visit shows it before any new reply.
                computerModel = bleAnalyseBean.ble05.instrumentListCode;
                Hawk.put(get().getActionKeyBleSoftVersion(), bleAnalyseBean.ble05.versionName);
                get().CMD_BLE_05_success(bleAnalyseBean.ble05.versionName);
                break;
            case Commands.CMD_BLE_21:
                // The device acknowledged the start command, so length and checksum go next.
                send_CMD_BLE_22();
                break;
            case Commands.CMD_BLE_23:
                // ble_23 of 1 means the device accepted the length; only then is the file split
                // into packets and packet 0 sent, since onPromptConfirm reset position.
                if (bleAnalyseBean.ble_23 == 1) {
                    sendBytes = SendDataUtils.cmdFile(fileBytes);
                    send_CMD_BLE_24();
                } else {
                    ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    sendUploadBleEvent(false);
                }
                break;
            case Commands.CMD_BLE_25:
                // ble_25 of 0 confirms the current packet: the error count resets and the next
                // packet goes out, or the finish command once position reaches the packet count.
                // For example, with 20 packets the reply to packet 19 makes position 20 and
                // triggers CMD_BLE_26.
                if (bleAnalyseBean.ble_25 == 0) {
                    errorNum = 0;
                    position++;
                    if (position < sendBytes.size()) {
                        send_CMD_BLE_24();
                    } else {
                        send_CMD_BLE_26();
                    }
                } else {
                    // Otherwise the same packet is resent while errorNum is 0, 1 or 2, giving
                    // three resends, and the fourth consecutive failure abandons the update;
                    // errorNum is raised after the check.
                    if (errorNum < 3) {
                        send_CMD_BLE_24();
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        sendUploadBleEvent(false);
                        ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
                    }
                    ++errorNum;
                }
                break;
            case Commands.CMD_BLE_27:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // ble_27 of 1 reports a successful install; the stored version becomes "V" plus
                // the server version name, e.g. 1.2 gives V1.2.
                if (bleAnalyseBean.ble_27 == 1) {
                    sendUploadBleEvent(false);
                    Hawk.put(get().getActionKeyBleSoftVersion(), "V" + sysVersion.versionName);
                    ToastUtils.showLong(get().getBaseActivity().getString(R.string.update_firmware_success));
                } else {
                    sendUploadBleEvent(false);
                    ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
                }
                break;
        }
    }


    /**
     * 版本监测
     */
    @SuppressLint("CheckResult")
    public void sys_version() {
        // Without a decoded device version the comparison below cannot be made, so the device is
        // queried again and error_23 is shown.
        if (bleAnalyseBean.ble05.versionCode == -1) {
            send_CMD_BLE_04();
            ToastUtils.showLong(R.string.error_23);
            return;
        }
        // Queries releases for the model code from the last version reply; results are delivered
        // on the main thread and the request is bound to the activity lifecycle.
        mApi.getReq().sys_version(computerModel, "1")
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<SysVersion>>() {
                    @Override
                    public void onNext(List<SysVersion> sysVersionList) {
                        // Takes the first release whose getType() is false; later entries are
                        // ignored.
                        for (int i = 0; i < sysVersionList.size(); i++) {
                            if (!sysVersionList.get(i).getType()) {
                                sysVersion = sysVersionList.get(i);
                                break;
                            }
                        }
                        // A missing matching release, or one without a download link, is reported
                        // as already up to date.
                        if (sysVersion == null) {
                            ToastUtils.showLong(AboutCarPresenter.this.get().getBaseActivity().getString(R.string.now_new_version_hint));
                            return;
                        }
                        if (TextUtils.isEmpty(sysVersion.downLink)) {
                            ToastUtils.showLong(AboutCarPresenter.this.get().getBaseActivity().getString(R.string.now_new_version_hint));
                            return;
                        }
                        // Offers the update only when the device's versionCode is strictly lower,
                        // e.g. device 3 and server 4 shows the dialog, while equal codes do not.
                        if (bleAnalyseBean.ble05.versionCode < sysVersion.getVersionCode()) {
                           newVersionDialog.setMsg(AboutCarPresenter.this.get().getBaseActivity().getString(R.string.new_version_hint, sysVersion.versionName));
                           newVersionDialog.show();
                        } else {
                            ToastUtils.showLong(AboutCarPresenter.this.get().getBaseActivity().getString(R.string.now_new_version_hint));
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }

    @Override
    public void onPromptConfirm() {
        // Runs when the user confirms the new-version dialog; shows a progress dialog and resets
        // packet position and error count for a fresh transfer.
        loadingDialog = new LoadingFragmentDialog(get().getBaseActivity());
        loadingDialog.showProgress();
        loadingDialog.show();
        position = 0;
        errorNum = 0;
        // The timestamp gives each download its own file name.
        String fileName = System.currentTimeMillis() + "_bikeWise_meter";
        // Announces the update as running before the download starts; the failure and completion
        // paths send false.
        sendUploadBleEvent(true);
        myTask = new MyTask(sysVersion.downLink, fileName);
        myTask.enqueue(new MyDownLoadListener() {
            @Override
            public void progress(DownloadTask task, float percent) {
            }

            @Override
            public void completed(DownloadTask task) {
                File file = task.getFile();
                // Reads the whole file into memory; the transfer then starts with CMD_BLE_20, and
                // reply 21 continues it in onCharacteristicChanged.
                fileBytes = FileIOUtils.readFile2BytesByStream(file);
                send_CMD_BLE_20();
            }

            @Override
            public void error() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                sendUploadBleEvent(false);
                ToastUtils.showLong(R.string.error_16);
            }
        });
    }

    @Override
    public void onPromptCancel() {

    }


    /**
     * 通过 RxBus 发送 UploadBleEvent
     *
     * @param isUpData 是否正在升级
     */
    private void sendUploadBleEvent(boolean isUpData) {
        // Broadcasts on RxBus whether a firmware transfer is in progress; only onPromptConfirm
        // sends true.
        UploadBleEvent uploadBleEvent = new UploadBleEvent();
        uploadBleEvent.isUpload = isUpData;
        RxBus.send(uploadBleEvent);
    }
}
