package com.selleno.aventon.base.common.greendao;

import com.selleno.aventon.base.common.utils.Utils;
import com.selleno.aventon.greendao.gen.DaoMaster;
import com.selleno.aventon.greendao.gen.DaoSession;

/**
 * Lazily opens the single app database and shares one session.
 */
public class DaoManager {
    private static final String DB_NAME = "bikeWiseBle.db";
    private volatile DaoSession sDaoSession;
    private DaoMaster sDaoMaster;
    private DaoMaster.DevOpenHelper sHelper;

    private DaoManager() {
    }

    private static class SingletonHolder {
        private static final DaoManager INSTANCE = new DaoManager();
    }

    public static DaoManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public DaoSession getDaoSession() {
        // Double-checked locking. The field is volatile so other threads never see a half-built
        // session.
        if (sDaoSession == null) {
            synchronized (DaoManager.class) {
                if (sDaoSession == null) {
                    // greenDAO's DevOpenHelper drops and recreates all tables when the schema
                    // version rises, so stored rows are lost.
                    sHelper = new DaoMaster.DevOpenHelper(Utils.getApp(), DB_NAME, null);
                    sDaoMaster = new DaoMaster(sHelper.getWritableDatabase());
                    sDaoSession = sDaoMaster.newSession();
                }
            }
        }
        return sDaoSession;
    }

    public synchronized void closeConnection() {
        if (sDaoSession == null) {
            return;
        }
        synchronized (DaoManager.class) {
            if (sDaoSession != null) {
                sDaoSession.clear();
                sDaoSession = null;
                sDaoMaster = null;
                sHelper.close();
                sHelper = null;
            }
        }
    }
}
