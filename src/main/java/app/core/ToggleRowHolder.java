package app.core;

import android.view.View;
import android.widget.ToggleButton;

import com.jalretix.gblkenya.ui.R;

/**
 * A switch row of a SettingsMenuAdapter (customlistwithsubmenuswitchrowlay): touching the switch
 * marks the adapter touched (TouchListener kind 2), and its change is handled by
 * CheckedChangeHandler kind 3.
 */
public final class ToggleRowHolder extends ItemViewHolder3 {
    public final SettingsMenuAdapter adapter;
    public final ToggleButton toggle;

    public ToggleRowHolder(SettingsMenuAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.toggle = itemView.findViewById(R.id.swiEnbDsp);
        this.toggle.setOnTouchListener(new TouchListener(2, this));
        this.toggle.setOnCheckedChangeListener(new CheckedChangeHandler(3, this));
    }
}
