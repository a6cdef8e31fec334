// Stand-in for MPAndroidChart's LineData: the data sets of a line chart and their bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;

    public LineData() {
        this(new ArrayList<ILineDataSet>());
    }

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** Null when there is no set at index. */
    public ILineDataSet getDataSetByIndex(int index) {
        // A negative index throws here, whereas MPAndroidChart returns null for any index out of
        // range.
        return index < dataSets.size() ? dataSets.get(index) : null;
    }

    public void addDataSet(ILineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public void addEntry(Entry entry, int dataSetIndex) {
        dataSets.get(dataSetIndex).addEntry(entry);
    }

    /** The bounds are read from the entries on each call, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return bound(true, false);
    }

    public float getXMax() {
        return bound(true, true);
    }

    public float getYMin() {
        return bound(false, false);
    }

    public float getYMax() {
        return bound(false, true);
    }

    private float bound(boolean ofX, boolean max) {
        float bound = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float value = ofX ? entry.getX() : entry.getY();
                bound = max ? Math.max(bound, value) : Math.min(bound, value);
            }
        }
        return bound;
    }
}
