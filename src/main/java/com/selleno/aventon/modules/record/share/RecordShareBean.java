/*
 * One grid entry: id 0 marks the add-photo placeholder and leaves file unset, other ids pair with
 * a chosen photo file.
 */
package com.selleno.aventon.modules.record.share;

import java.io.File;

public class RecordShareBean {
    public int id;
    public File file;

    public RecordShareBean(int id, File file) {
        this.id = id;
        this.file = file;
    }

    public RecordShareBean() {
    }
}
