package app.core;

import android.app.Dialog;
import android.content.Context;

import com.hbb20.CountryCodePicker;

import java.util.ArrayList;

/**
 * The country picker dialog's list: its countries (CountryEntry), the picker it sets, the context
 * and the dialog that a pick closes.
 */
public final class PickerHolder {
    public ArrayList countries;
    public CountryCodePicker picker;
    public Context mContext;
    public Dialog dialog;
}
