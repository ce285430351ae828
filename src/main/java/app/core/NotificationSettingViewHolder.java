/*
 * Finds the switch, name, subtitle and icon views of a notification settings row. It then loads
 * typefaces through the adapter's menus, stores one on the adapter and applies it to both text
 * labels.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.notification.NotificationSettingMenus;

/**
 * ViewHolder for a single row in the notification settings list.
 */
public final class NotificationSettingViewHolder extends ItemViewHolder3 {

    public final TextView nameView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final ToggleButton switchView;

    public NotificationSettingViewHolder(SettingsMenuAdapter adapter, View itemView) {
        super(itemView);
        // Each id must exist in the row layout; otherwise findViewById returns null and
        // setTypeface below throws.
        this.switchView = itemView.findViewById(R.id.swiEnbDsp);
        this.nameView = itemView.findViewById(R.id.listServName);
        this.subtitleView = itemView.findViewById(R.id.listSubServName);
        this.iconView = itemView.findViewById(R.id.listServIcon);
        // Only the typeface loaded with key index 2 is kept and applied to the labels
        DialogUtils.loadTypeface((NotificationSettingMenus) adapter.menus, ResourceLoader.notificationKeys[1]);
        // adapter.menus must be a NotificationSettingMenus, or each of these casts throws
        // ClassCastException.
        DialogUtils.loadTypeface((NotificationSettingMenus) adapter.menus, ResourceLoader.notificationKeys[5]);
        // Every holder built sets adapter.typeface again, so all rows share the most recently
        // loaded value.
        adapter.typeface = DialogUtils.loadTypeface((NotificationSettingMenus) adapter.menus, ResourceLoader.notificationKeys[2]);
        DialogUtils.loadTypeface((NotificationSettingMenus) adapter.menus, ResourceLoader.notificationKeys[7]);
        DialogUtils.loadTypeface((NotificationSettingMenus) adapter.menus, ResourceLoader.notificationKeys[6]);
        this.nameView.setTypeface(adapter.typeface);
        this.subtitleView.setTypeface(adapter.typeface);
    }
}
