package com.google.android.material.timepicker;

import app.core.WatcherBase;

import android.text.Editable;
import android.text.TextUtils;

/** A text watcher that copies the formatted input text of a {@link ChipTextInputComboView} to its chip. */
public final class ChipTextFormatter extends WatcherBase {
	public final ChipTextInputComboView comboView;

	public ChipTextFormatter(ChipTextInputComboView comboView) {
		super(1);
		this.o000oOoO = comboView;
	}

	@Override
	public final void afterTextChanged(Editable text) {
		ChipTextInputComboView chipView = this.o000oOoO;
		// Empty input shows the formatted "00" on the chip instead of an empty label.
		if (TextUtils.isEmpty(text)) {
			// fall back to "00" if the input is empty
			chipView.OoooOO0.setText(ChipTextInputComboView.OooO00o(chipView, "00"));
			return;
		}

		String updateText = ChipTextInputComboView.OooO00o(chipView, text);
		// Formatting can itself give empty text, so the same "00" fallback applies there too.
		if (TextUtils.isEmpty(updateText)) {
			// fall back to "00" if the formatted text is empty
			chipView.OoooOO0.setText(ChipTextInputComboView.OooO00o(chipView, "00"));
			return;
		}
		chipView.OoooOO0.setText(updateText);
	}
}
