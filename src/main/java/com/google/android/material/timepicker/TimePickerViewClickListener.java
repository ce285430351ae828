package com.google.android.material.timepicker;

import android.view.View;

/**
 * A {@link android.view.View.OnClickListener} for {@link TimePickerView}. It does nothing with the
 * click.
 */
public final class TimePickerViewClickListener implements View.OnClickListener {
	public final TimePickerView timePickerView;

	public TimePickerViewClickListener(TimePickerView timePicker) {
		timePickerView = timePicker;
	}

	@Override
	public final void onClick(View v) {
		// Reading this static field has no visible effect, so the click is ignored.
		String ignored = TimePickerView.GENERIC_VIEW_ACCESSIBILITY_CLASS_NAME;
	}
}
