package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of setting switches (customlistwithsubmenuswitchrowlay rows). For the notification
 * settings, menus is the NotificationSettingMenus screen and context holds its on/off values, one
 * per row; a row's switch is on while its value is onOffValues[0]. Where context is the screen
 * itself, applyMenuChange sends a changed switch to the server. touched is set when the user
 * touches a switch, so that only the user's changes are handled.
 */
public final class SettingsMenuAdapter extends BaseRecyclerAdapter {
    public ArrayList<ListItem> items;
    public Object context;
    public Object menus;
    public boolean showIcon;
    public boolean touched;
    public Typeface typeface;

    public SettingsMenuAdapter(ArrayList items, ArrayList values, boolean showIcon, Activity menus) {
        this.items = items;
        this.context = values;
        this.showIcon = showIcon;
        this.menus = menus;
    }

    /** Sends one changed setting: the request of the action code with key set to value. */
    public static void applyMenuChange(SettingsMenuAdapter adapter, String actionCode, String key, String value) {
        Activity activity = (Activity) adapter.context;
        JsonObject params = new RemoteMessageData().fetchSync(activity, actionCode);
        params.put(key, value);
        DialogUtils.sendRequest(params, actionCode, activity);
    }

    /** Redraws the rows after their values changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customlistwithsubmenuswitchrowlay, parent, false);
        return new NotificationSettingViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder3 viewHolder, int position) {
        NotificationSettingViewHolder holder = (NotificationSettingViewHolder) viewHolder;
        ListItem item = items.get(position);
        holder.nameView.setText(StringUtils.nullToEmpty(item.title));
        holder.subtitleView.setVisibility(View.GONE);
        if (showIcon && item.level != 0) {
            holder.iconView.setImageResource(item.level);
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        holder.switchView.setOnCheckedChangeListener(null);
        if (context instanceof List && position < ((List) context).size()) {
            holder.switchView.setChecked(String.valueOf(((List) context).get(position)).equalsIgnoreCase(ResourceKeys.onOffValues[0]));
        }
        holder.switchView.setOnCheckedChangeListener(new MenuToggleListener(this, position));
    }
}
