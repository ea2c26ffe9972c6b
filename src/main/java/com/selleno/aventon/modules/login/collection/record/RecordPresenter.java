/*
 * Holds the record screen's presenter, whose shown work is copying a file from app storage into a
 * content Uri during export.
 */
package com.selleno.aventon.modules.login.collection.record;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.network.AppApiManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import javax.inject.Inject;

public class RecordPresenter extends BasePresenter<RecordView> {
    private String TAG = getClass().getSimpleName();

    @Inject
    AppApiManager mApi;

    @Inject
    public RecordPresenter() {
    }

    /**
     * Opens the target through the ContentResolver first, then streams the source in 1024-byte
     * chunks, flushing after each. Returns true whenever no exception is thrown, including when
     * the source file does not exist and nothing is written. Any exception is logged and yields
     * false. The finally block closes whichever streams are still open; externalOS is nulled after
     * its early close so it is not closed twice.
     */
    public boolean copySandFileToExternalUri(Context context, String sandPath, Uri externalUri) {
        ContentResolver resolver = context.getContentResolver();
        FileInputStream sandIS = null;
        OutputStream externalOS = null;
        try {
            externalOS = resolver.openOutputStream(externalUri);
            File sandFile = new File(sandPath);
            if (sandFile.exists()) {
                sandIS = new FileInputStream(sandFile);
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = sandIS.read(buffer)) != -1) {
                    externalOS.write(buffer, 0, len);
                    externalOS.flush();
                }
            }
            if (externalOS != null) {
                externalOS.close();
                externalOS = null;
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "copy SandFile To ExternalUri. e = " + e.toString());
        } finally {
            try {
                if (sandIS != null) {
                    sandIS.close();
                }
                if (externalOS != null) {
                    externalOS.close();
                }
                Log.d(TAG, " input stream and output stream close successful.");
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e(TAG, " input stream and output stream close fail. e = " + ex.toString());
            }
        }
        return false;
    }

}
