package app.core;

import com.google.android.material.slider.Slider;

/** Keeps a limit row's amount (LimitsRowAdapter.amount) in step with its slider. */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final LimitsRowAdapter adapter;

    public SliderChangeListener(LimitsRowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        adapter.amount = String.valueOf(value);
    }
}
