/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves; the x axis: its side, and one label (the selected position) drawn in its own colour.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.TOP;
    private int selTextColor;
    private int selPosition = -1;

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /** The colour of the label at the selected position. */
    public void setSelTextColor(int color) {
        selTextColor = color;
    }

    public int getSelTextColor() {
        return selTextColor;
    }

    /** The x value whose label is drawn in the selected colour; -1 for none. */
    public void setSelPosition(int position) {
        selPosition = position;
    }

    public int getSelPosition() {
        return selPosition;
    }
}
