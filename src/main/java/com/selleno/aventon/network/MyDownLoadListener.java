/*
 * Reduces okdownload's speed-aware listener to a smaller abstract callback set: subclasses get
 * progress as a percentage, a completion call and an optional error hook. infoReady stores the
 * total length that progress divides by, so progress values mean something only after infoReady
 * has run. taskEnd sends the end cause to completed, to a log line only, or to error. The
 * connection and block callbacks do nothing.
 */
package com.selleno.aventon.network;

import com.selleno.aventon.base.common.utils.LogUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;

public abstract class MyDownLoadListener extends DownloadListener4WithSpeed {
    private long totalLength;

    @Override
    public void infoReady(DownloadTask task, BreakpointInfo info
    , boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        this.totalLength = info.getTotalLength();
    }

    @Override
    public void progress(DownloadTask task, long currentOffset,
                         SpeedCalculator taskSpeed) {

        // Gives the percent of the whole file: 512000 of 2048000 bytes gives 25.0. While
        // totalLength is still 0, the float division yields Infinity, or NaN at offset 0.
        progress(task,(float) currentOffset/totalLength*100);
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause,
                        Exception realCause, SpeedCalculator taskSpeed) {
        if(cause == EndCause.COMPLETED){
            LogUtils.e("MyDownLoadListener","成功");
            completed(task);
        }else if(cause == EndCause.CANCELED){
            LogUtils.e("MyDownLoadListener","取消");
        }else{
            // Any other cause prints the underlying exception when one is given, then calls
            // error().
            LogUtils.e("MyDownLoadListener","错误");
            if(realCause != null){
                realCause.printStackTrace();
            }
            error();
        }

    }

    @Override
    public void connectStart(DownloadTask task, int blockIndex,
                             Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode,
                           Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void taskStart(DownloadTask task) {

    }

    @Override
    public void progressBlock(DownloadTask task,
                              int blockIndex, long currentBlockOffset,
                              SpeedCalculator blockSpeed) {

    }

    @Override
    public void blockEnd(DownloadTask task, int blockIndex,
                         BlockInfo info, SpeedCalculator blockSpeed) {

    }

    public abstract void progress(DownloadTask task,float progress);
    public abstract void completed(DownloadTask task);
    public void error(){}//如果需要监听，复写此方法

}
