package app.core;

import android.widget.CompoundButton;

import com.jalretix.prelogin.preDefault.DefaultChangeCountry;

/**
 * Keeps DefaultChangeCountry's two country options exclusive: checking one (0: the first, 1: the
 * second) unchecks the other.
 */
public final class CountryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DefaultChangeCountry screen;
    public final int option;

    public CountryCheckListener(DefaultChangeCountry screen, int option) {
        this.screen = screen;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            (option == 0 ? screen.uaeRadio : screen.sudanRadio).setChecked(false);
        }
    }
}
