package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's PieDataSet: the slices, their colours and how they are drawn. */
public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private boolean drawValues = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setSliceSpace(float degrees) {
        sliceSpace = Math.max(0f, Math.min(20f, degrees));
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int getColor(int index) {
        return colors.isEmpty() ? 0xFF888888 : colors.get(index % colors.size());
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** Sum of the slice values. */
    public float getTotal() {
        float total = 0f;
        for (PieEntry e : entries) {
            total += Math.abs(e.getValue());
        }
        return total;
    }
}
