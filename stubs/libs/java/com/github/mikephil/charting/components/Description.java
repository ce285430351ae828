package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description (not drawn while disabled). */
public class Description extends ComponentBase {
}
