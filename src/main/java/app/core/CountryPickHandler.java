package app.core;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Row pick of CountryCodePicker2's country list: the picked country's code becomes the selected
 * code and is shown, and the list closes. ResourceKeys.settingKey keeps the country list, which the
 * next setupViews shows.
 */
public final class CountryPickHandler implements IntHandler {
    public final CountryCodePicker2 picker;
    public final ArrayList items;

    public CountryPickHandler(CountryCodePicker2 picker, ArrayList items, Activity activity) {
        this.picker = picker;
        this.items = items;
    }

    @Override
    public final void handle(int position) {
        AccountItem item = (AccountItem) items.get(position);
        picker.selectedCode = item.code;
        if (picker.countryCodeText != null) {
            picker.countryCodeText.setText(item.code);
        }
        if (picker.pickerDialog != null) {
            picker.pickerDialog.dismiss();
        }
    }
}
