/*
 * Binds one menu list row. It looks up the row's layout, texts and icons by resource ID. It then
 * loads typefaces through DialogUtils using entries of ResourceKeys.keys. Two of the loaded fonts
 * are stored on the adapter and then applied to this row's texts.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class MenuRowViewHolder extends ItemViewHolder3 {

    public final ImageView arrowIcon;

    public final TextView headerText;

    public final RelativeLayout menuRowLayout;

    public final ImageView serviceIcon;

    public final TextView serviceNameText;

    public final TextView subServiceText;

    public MenuRowViewHolder(ListAdapter2 listAdapter2, View view) {
        super(view);

        // The views are looked up once here so the bind code can use the fields without searching
        // the tree again.
        this.menuRowLayout = (RelativeLayout) view.findViewById(R.id.menuMainRowLay);
        this.headerText = (TextView) view.findViewById(R.id.listMenuHdr);
        this.serviceNameText = (TextView) view.findViewById(R.id.listServName);
        this.subServiceText = (TextView) view.findViewById(R.id.listSubServName);
        this.serviceIcon = (ImageView) view.findViewById(R.id.listServIcon);
        this.arrowIcon = (ImageView) view.findViewById(R.id.listArr);
        try {
            String[] keys = ResourceKeys.keys;
            String key = keys[1];
            Activity activity = listAdapter2.activity;
            DialogUtils.loadTypeface(activity, key);
            DialogUtils.loadTypeface(activity, keys[5]);
            // The typefaces are written to the shared adapter, so each holder constructed reloads
            // and replaces them.
            listAdapter2.typeface = DialogUtils.loadTypeface(activity, keys[2]);
            listAdapter2.serviceTypeface = DialogUtils.loadTypeface(activity, keys[7]);
            DialogUtils.loadTypeface(activity, keys[6]);
            // The header and sub-service lines share the adapter's typeface, while the service
            // name uses serviceTypeface.
            this.headerText.setTypeface(listAdapter2.typeface);
            this.serviceNameText.setTypeface(listAdapter2.serviceTypeface);
            this.subServiceText.setTypeface(listAdapter2.typeface);
        } catch (Exception e) {
            String[] fallbackKeys = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
