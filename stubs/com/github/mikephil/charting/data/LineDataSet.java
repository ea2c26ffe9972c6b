/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves; a line
 * through its entries, with circles on the points.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
