package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's chart parts that can be switched off (legend, description). */
public class ComponentBase {
    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
