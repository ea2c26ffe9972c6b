/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves; the data set labels in their colours, drawn at the top left when enabled.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
