package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (not drawn while disabled). */
public class Legend extends ComponentBase {
}
