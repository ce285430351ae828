/*
 * Binds one country row of a country-code picker dialog. It looks up the name, code, flag,
 * flag-holder and divider views inside the row's RelativeLayout. It then applies the picker's
 * dialog text colour and typeface to them. All of this styling happens once, in the constructor.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.jalretix.gblkenya.ui.R;

public final class CountryViewHolder extends ItemViewHolder3 {
    public final RelativeLayout rootView;
    public final TextView codeText;
    public final LinearLayout flagHolder;
    public final ClearableField adapter2;
    public final TextView nameText;
    public final View divider;
    public final ImageView flagImage;

    public CountryViewHolder(ClearableField adapter, View view) {
        super(view);
        adapter2 = adapter;
        View viewItem = view;
        // The row view must be a RelativeLayout; any other root type fails this cast.
        rootView = (RelativeLayout) viewItem;
        nameText = rootView.findViewById(R.id.textView_countryName);
        codeText = rootView.findViewById(R.id.textView_code);
        flagImage = rootView.findViewById(R.id.image_flag);
        flagHolder = rootView.findViewById(R.id.linear_flag_holder);
        divider = rootView.findViewById(R.id.preferenceDivider);
        int dialogTextColor = adapter.picker.getDialogTextColor();
        CountryCodePicker picker = adapter.picker;
        // A colour of 0 counts as unset, so the views keep their layout colours; when it is set,
        // the divider takes the same colour as the text.
        if (dialogTextColor != 0) {
            nameText.setTextColor(picker.getDialogTextColor());
            codeText.setTextColor(picker.getDialogTextColor());
            divider.setBackgroundColor(picker.getDialogTextColor());
        }

        try {
            if (picker.getDialogTypeFace() != null) {
                // A style of -99 means no explicit style, so the typeface is applied on its own
                // without a style argument.
                if (picker.getDialogTypeFaceStyle() != -99) {
                    codeText.setTypeface(picker.getDialogTypeFace(), picker.getDialogTypeFaceStyle());
                    nameText.setTypeface(picker.getDialogTypeFace(), picker.getDialogTypeFaceStyle());
                } else {
                    codeText.setTypeface(picker.getDialogTypeFace());
                    nameText.setTypeface(picker.getDialogTypeFace());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
