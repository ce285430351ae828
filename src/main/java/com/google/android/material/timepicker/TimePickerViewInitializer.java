package com.google.android.material.timepicker;

public final class TimePickerViewInitializer {
	/**
	 * Reading the static field only forces TimePickerView's class initialization; nothing else
	 * happens.
	 */
	public final void initialize() {
		// Only reads the static field of TimePickerView; the value is not used.
		String ignored = TimePickerView.GENERIC_VIEW_ACCESSIBILITY_CLASS_NAME;
	}
}
