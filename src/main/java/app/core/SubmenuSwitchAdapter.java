package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * The service menu with a switch on each row (customlistwithsubmenuswitchrowlay, ServiceMenuHolder):
 * a row shows its title, subtitle and icon.
 * touched is set when the user touches a switch, so that CheckedChangeHandler kind 4 handles only
 * the user's changes; submitValue sends such a change to the server.
 */
public final class SubmenuSwitchAdapter extends BaseRecyclerAdapter {
    /** The request key under which submitValue sends the switch's value. */
    public static final String valueKey = "ka37745d2f29adcea";

    public ArrayList<ListItem> items;
    public final boolean showIcon;
    public final boolean showSubtitle;
    public final Activity activity;
    public boolean touched;
    public Typeface regularTypeface;
    public Typeface boldTypeface;

    public SubmenuSwitchAdapter(ArrayList items, boolean showIcon, boolean showSubtitle, Activity activity) {
        this.items = items;
        this.showIcon = showIcon;
        this.showSubtitle = showSubtitle;
        this.activity = activity;
    }

    /** Sends the request of the action code with the switch's value; the screen gets the reply. */
    public static void submitValue(SubmenuSwitchAdapter adapter, String actionCode, String value) {
        JsonObject params = new RemoteMessageData().fetchSync(adapter.activity, actionCode);
        params.put(valueKey, value);
        DialogUtils.sendRequest(params, actionCode, adapter.activity);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customlistwithsubmenuswitchrowlay, parent, false);
        return new ServiceMenuHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder3 viewHolder, int position) {
        ServiceMenuHolder holder = (ServiceMenuHolder) viewHolder;
        ListItem item = items.get(position);
        holder.serviceName.setText(StringUtils.nullToEmpty(item.title));
        holder.menuHeader.setVisibility(View.GONE);
        if (showSubtitle && item.subtitle != null && !item.subtitle.isEmpty()) {
            holder.subServiceName.setText(item.subtitle);
            holder.subServiceName.setVisibility(View.VISIBLE);
        } else {
            holder.subServiceName.setVisibility(View.GONE);
        }
        if (showIcon && item.level != 0) {
            holder.serviceIcon.setImageResource(item.level);
            holder.serviceIcon.setVisibility(View.VISIBLE);
        } else {
            holder.serviceIcon.setVisibility(View.GONE);
        }
    }
}
