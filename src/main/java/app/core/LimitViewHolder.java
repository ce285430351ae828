/*
 * Holds the views of one limits row: a switch, a slider, a range slider, and labels for the type,
 * change, current, minimum and maximum values. The constructor loads typefaces by index from
 * ResourceKeys.fontKeys and stores the regular and bold ones on the adapter, where each new holder
 * overwrites them. It then finds the views and applies the fonts. Any exception in these steps is
 * caught and dropped, so a failure can leave later fields null.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.jalretix.gblkenya.ui.R;

/**
 * ViewHolder for limits adapters.
 */
public final class LimitViewHolder extends ItemViewHolder3 {

    public TextView tvLimitType;
    public TextView tvChangeLimit;
    public TextView tvMinLimit;
    public SwitchCompat limitSwitchCamp;
    public TextView tvCurrentLimit;
    public Slider limitSlider;
    public TextView tvMaxLimit;
    public RangeSlider limitRangeSlider;

    public LimitViewHolder(LimitsRowAdapter rowAdapter, View itemView) {
        super(itemView);
        try {

            String[] keys = ResourceKeys.fontKeys;
            String regularKey = keys[1];

            Activity activity = rowAdapter.activity;

            // Loaded with the result discarded.
            AppUtils.loadTypeface(activity, regularKey);
            rowAdapter.regularFont = AppUtils.loadTypeface(activity, keys[2]);
            rowAdapter.boldFont = AppUtils.loadTypeface(activity, keys[7]);

            // Load the remaining typefaces without keeping them
            AppUtils.loadTypeface(activity, keys[6]);
            AppUtils.loadTypeface(activity, keys[5]);
            AppUtils.loadTypeface(activity, keys[8]);

            // Must run before the setTypeface calls, which use the fields it fills.
            bindViews(itemView);

            // Apply typefaces
            limitSwitchCamp.setTypeface(rowAdapter.boldFont);
            tvLimitType.setTypeface(rowAdapter.boldFont);
            tvChangeLimit.setTypeface(rowAdapter.regularFont);
            tvCurrentLimit.setTypeface(rowAdapter.regularFont);
            tvMaxLimit.setTypeface(rowAdapter.regularFont);
            tvMinLimit.setTypeface(rowAdapter.regularFont);

        } catch (Exception e) {

            // Errors are ignored
            String[] entries = AppUtils.entries;
            try {
                String line = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Looks each view up by id within itemView; an id missing from the layout leaves that field
     * null rather than throwing.
     */
    public final void bindViews(View itemView) {
        try {

            // Resolve view references
            tvLimitType = itemView.findViewById(R.id.tvLimitType);
            tvChangeLimit = itemView.findViewById(R.id.tvChangeLimit);
            tvMinLimit = itemView.findViewById(R.id.tvMinLimit);
            limitSwitchCamp = itemView.findViewById(R.id.limitSwitchCamp);
            tvCurrentLimit = itemView.findViewById(R.id.tvCurrentLimit);
            limitSlider = itemView.findViewById(R.id.limitSlider);
            tvMaxLimit = itemView.findViewById(R.id.tvMaxLimit);
            limitRangeSlider = itemView.findViewById(R.id.limitRangeSlider);

        } catch (Exception e) {

            // Errors are ignored
            String[] entries = AppUtils.entries;
            try {
                String line = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }
}
