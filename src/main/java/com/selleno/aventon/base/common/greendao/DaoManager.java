/*
 * Holds the app's one greenDAO session for the bikeWiseBle.db file. getDaoSession opens it lazily
 * on the first call; closeConnection tears it down, and the next getDaoSession call builds a fresh
 * helper, master and session. All three fields are set and cleared together under the DaoManager
 * class lock.
 */
package com.selleno.aventon.base.common.greendao;

import com.selleno.aventon.base.common.utils.Utils;
import com.selleno.aventon.greendao.gen.DaoMaster;
import com.selleno.aventon.greendao.gen.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DaoManager {
    private static final String DB_NAME = "bikeWiseBle.db";
    /**
     * Volatile so that the unlocked null check in getDaoSession sees the session only once it has
     * been assigned after full construction.
     */
    private volatile DaoSession sDaoSession;
    private DaoMaster sDaoMaster;
    private DaoMaster.OpenHelper sHelper;

    private DaoManager() {
    }

    private static class SingletonHolder {
        private static final DaoManager INSTANCE = new DaoManager();
    }

    public static DaoManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public DaoSession getDaoSession() {
        if (sDaoSession == null) {
            synchronized (DaoManager.class) {
                if (sDaoSession == null) {
                    // When the schema version rises, tables that the new version adds are
                    // created and the stored rows stay.
                    sHelper = new DaoMaster.OpenHelper(Utils.getApp(), DB_NAME, null) {
                        @Override
                        public void onUpgrade(Database db, int oldVersion, int newVersion) {
                            DaoMaster.createAllTables(db, true);
                        }
                    };
                    // Getting the writable database creates the file on first use. It then runs
                    // table creation or onUpgrade, as the stored schema version requires.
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
                // Clearing drops the session's cached entities, so none of them are handed out
                // again after a reopen.
                sDaoSession.clear();
                sDaoSession = null;
                sDaoMaster = null;
                // Closing the helper closes the database. The nulled session makes the next
                // getDaoSession call reopen everything.
                sHelper.close();
                sHelper = null;
            }
        }
    }
}
