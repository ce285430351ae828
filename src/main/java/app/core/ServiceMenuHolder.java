/*
 * Binds one row of a service list. It finds the header, service name, sub-name, icon and enable
 * toggle in the item view, and loads typefaces into the shared SwitchRowController. It then styles
 * the text views with those typefaces and attaches touch and checked-change listeners to the
 * toggle.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jalretix.gblkenya.ui.R;

public final class ServiceMenuHolder extends app.core.ItemViewHolder3 {
    public final SwitchRowController adapter3;
    public final TextView menuHeader;
    public final ToggleButton enableSwitch;
    public final TextView serviceName;
    public final TextView subServiceName;
    public final ImageView serviceIcon;

    public ServiceMenuHolder(SwitchRowController adapter, View itemView) {
        super(itemView);
        this.adapter3 = adapter;
        this.menuHeader = itemView.findViewById(R.id.listMenuHdr);
        this.enableSwitch = itemView.findViewById(R.id.swiEnbDsp);
        this.serviceName = itemView.findViewById(R.id.listServName);
        this.subServiceName = itemView.findViewById(R.id.listSubServName);
        this.serviceIcon = itemView.findViewById(R.id.listServIcon);

        // Load the typefaces shared with the adapter
        {
            String[] fontPaths = AppConstants.FONT_PATHS;
            app.core.DialogUtils.loadTypeface(adapter.activity, fontPaths[1]);
            Activity activity = adapter.activity;
            app.core.DialogUtils.loadTypeface(activity, fontPaths[5]);
            // The regular and bold typefaces are stored on the adapter, so each new holder reloads
            // and overwrites them before styling its own views.
            adapter.regularTypeface = app.core.DialogUtils.loadTypeface(activity, fontPaths[2]);
            adapter.boldTypeface = app.core.DialogUtils.loadTypeface(activity, fontPaths[7]);
            app.core.DialogUtils.loadTypeface(activity, fontPaths[6]);

            this.menuHeader.setTypeface(adapter.regularTypeface);
            this.serviceName.setTypeface(adapter.boldTypeface);
            this.subServiceName.setTypeface(adapter.regularTypeface);
        }

        // Both listeners are constructed with this holder.
        this.enableSwitch.setOnTouchListener(new TouchListener(3, this));

        this.enableSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(4, this));
    }

}
