package app.core;

import android.content.Intent;

/**
 * What a started screen answered: its result code and its data.
 */
public final class PickerResult {
    public final int resultCode;
    public final Intent data;

    public PickerResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
