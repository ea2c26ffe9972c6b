/*
 * Wraps one okdownload DownloadTask fixed at construction. It lets callers enqueue it with a
 * MyDownLoadListener, cancel it, check completion, get its file and read its progress. Every
 * method acts on that same task.
 */
package com.selleno.aventon.network;

import com.selleno.aventon.base.common.utils.PathUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import java.io.File;

public class MyTask {
    private DownloadTask task;
    public MyTask(String url, File parentPathFile, String name){
        // A single connection fetches the file as one stream instead of splitting it.
        task = new DownloadTask.Builder(url, parentPathFile)
                .setFilename(name)
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(16)
                // download again even if the same task has already completed in the past.
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1)
                .build();
    }

    public MyTask(String url, String name){
        this(url,PathUtils.getCacheFile(),name);
    }

    public boolean isDownCompleted(){
        return  (StatusUtil.getStatus(task)).equals(StatusUtil.Status.COMPLETED);
    }

    public File getDownFile(){
        return task.getFile();
    }

    public void enqueue(MyDownLoadListener downloadListener){
        task.enqueue(downloadListener);
    }

    public void cancelDown(){
        task.cancel();
    }

    /**
     * Scales downloaded bytes to the range 0 to max and truncates: 300 of 1200 bytes with max 100
     * gives 25. It returns 0 when no info is recorded or the length is zero.
     */
    public int getDownProgress(int max){
        BreakpointInfo bpInfo = StatusUtil.getCurrentInfo(task);
        if(bpInfo == null){
            return 0;
        }
        long totalOffset = bpInfo.getTotalOffset();
        long totalLength = bpInfo.getTotalLength();


        if(totalLength == 0){
            return 0;
        }

        return  ((int)((float)totalOffset/totalLength*max));
    }

}
