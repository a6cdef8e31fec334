// Stand-in for MPAndroidChart's ILineDataSet: a series of entries drawn as one line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    void addEntry(Entry entry);

    int getColor();
}
