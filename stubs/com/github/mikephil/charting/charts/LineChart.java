// Stand-in for MPAndroidChart's LineChart: holds the data and settings LineChartUtils sets and
// draws each data set as a plain line, with the axis labels its formatters give.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawBorders;
    private boolean drawGridBackground;
    private int gridBackgroundColor;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    // The x at the left edge, once moveViewToX was called.
    private float viewX = -Float.MAX_VALUE;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Drops the data; the chart draws nothing until setData. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** The bounds are read from the data on each draw, so there is nothing to recompute. */
    public void notifyDataSetChanged() {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public void setVisibleXRangeMaximum(float visibleXRangeMaximum) {
        this.visibleXRangeMaximum = visibleXRangeMaximum;
        invalidate();
    }

    public void moveViewToX(float x) {
        viewX = x;
        invalidate();
    }

    /**
     * The touch flags are only stored: this stub handles no touch, so it never drags, zooms or
     * highlights, unlike MPAndroidChart, whose chart acts on these flags.
     */
    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    /**
     * Stored only: no border or grid background is ever drawn, unlike MPAndroidChart, which draws
     * both when they are enabled.
     */
    public void setDrawBorders(boolean drawBorders) {
        this.drawBorders = drawBorders;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setGridBackgroundColor(int gridBackgroundColor) {
        this.gridBackgroundColor = gridBackgroundColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) return;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean yLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();

        // Shown: from the axis minimum (else the data's), or from the x moved to, at most
        // visibleXRangeMaximum wide; y from the left axis minimum (else the data's) to the top.
        float xLow = Math.max(viewX, Float.isNaN(xAxis.getAxisMinimum()) ? data.getXMin() : xAxis.getAxisMinimum());
        float xHigh = Math.min(data.getXMax(), xLow + visibleXRangeMaximum);
        float yLow = Float.isNaN(axisLeft.getAxisMinimum()) ? data.getYMin() : axisLeft.getAxisMinimum();
        // The top is the data's own maximum with no headroom, unlike MPAndroidChart, whose y axis
        // adds 10% space above by default.
        float yHigh = data.getYMax();
        float xSpan = xHigh > xLow ? xHigh - xLow : 1;
        float ySpan = yHigh > yLow ? yHigh - yLow : 1;
        float left = yLabels ? paint.measureText(axisLeft.getFormattedLabel(yHigh)) + 4 * density : 0;
        float top = yLabels ? paint.getTextSize() : 0;
        float bottom = getHeight() - (xLabels ? paint.getTextSize() + 4 * density : 0);
        float width = getWidth() - left;
        float height = bottom - top;

        paint.setStyle(Paint.Style.FILL);
        if (yLabels) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(axisLeft.getFormattedLabel(yHigh), 0, top, paint);
            canvas.drawText(axisLeft.getFormattedLabel(yLow), 0, bottom, paint);
        }
        if (xLabels) {
            // About getLabelCount() labels, on whole x values.
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            float step = Math.max(1, (float) Math.ceil(xSpan / xAxis.getLabelCount()));
            for (float x = (float) Math.ceil(xLow); x <= xHigh; x += step) {
                canvas.drawText(xAxis.getFormattedLabel(x), left + (x - xLow) / xSpan * width,
                        getHeight() - 2 * density, paint);
            }
        }

        // Every set is drawn as straight segments of one width; its mode, fill, circles and
        // values, the grid, the right axis, the description and the legend are never drawn here,
        // though MPAndroidChart draws them when enabled.
        paint.setStyle(Paint.Style.STROKE);
        canvas.save();
        canvas.clipRect(left, 0, getWidth(), bottom);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            path.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float px = left + (entry.getX() - xLow) / xSpan * width;
                float py = bottom - (entry.getY() - yLow) / ySpan * height;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
