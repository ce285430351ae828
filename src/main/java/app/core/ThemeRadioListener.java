/*
 * Forwards every radio group selection change to ThemeSettingActivity.setThemeChecked, passing the
 * activity's own redChecked and blackChecked fields; the checked id from the event is not used.
 */
package app.core;

import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.jalretix.postlogin.mb.theme.ThemeSettingActivity;

public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {
    @NonNull public final ThemeSettingActivity activity;
    public ThemeRadioListener(@NonNull final ThemeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int i) {
        this.activity.setThemeChecked(
                this.activity.redChecked, this.activity.blackChecked);
    }
}
