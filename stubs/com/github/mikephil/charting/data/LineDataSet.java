// Stand-in for MPAndroidChart's LineDataSet: the entries of one line and its drawing settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    public enum Mode {
        CUBIC_BEZIER
    }

    private List<Entry> values;
    private final String label;
    private int color = Color.BLACK;
    private boolean highlightEnabled = true;
    private boolean drawFilled;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private Mode mode;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
        this.label = label;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public void addEntry(Entry entry) {
        values.add(entry);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    /**
     * The mode is stored but ignored, as are the fill, circle, value and highlight flags: this
     * stub's chart always draws straight segments, while MPAndroidChart curves the line for
     * CUBIC_BEZIER.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
