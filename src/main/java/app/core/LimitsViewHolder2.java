/*
 * Binds one row of a card-limits list and saves edits made to it. The constructor loads typefaces
 * into the shared adapter, binds views through bindViews, applies the fonts and attaches listeners
 * to the toggle. updateLimit edits the adapter's selectedItems entry at a position and passes the
 * whole list to CardLimitsActivity.updateLimits. State is shared through adapter fields: fonts,
 * items, selectedItems, valueData, requestSender and payload. Each method catches any exception
 * and goes on silently, so a failure part way leaves earlier assignments in place.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.CardLimitsActivity;

import java.util.AbstractMap;

public final class LimitsViewHolder2 extends ItemViewHolder3 {
    public boolean isActive;
    public CardView limitsDetailsRow;
    public ToggleButton limitSwitch;
    public TextView currentLimitValue;
    public TextView maxLimitValue;
    public TextView minLimitValue;
    public final LimitsAdapter adapter4;
    public TextView changeLimitLabel;
    public TextView dailyLimitLabel;
    public TextView dailyLimitValue;
    public TextView editLabel;
    public TextView enableDisableLabel;
    public TextView limitTypeLabel;
    public TextView singleLimitLabel;
    public TextView singleLimitValue;

    public LimitsViewHolder2(LimitsAdapter adapter, View view) {
        super(view);
        // The starting active state is taken from ResourceKeys.defaultFlags[1], not from the row's
        // data.
        this.isActive = ResourceKeys.defaultFlags[1];
        this.adapter4 = adapter;
        try {
            // The fonts are stored on the adapter rather than on the holder, so each new holder
            // reloads them and overwrites the shared values.
            adapter.boldFont = FontLoader.loadTypeface(adapter.activity, ResourceKeys.fontNames[1]);
            adapter.regularFont = FontLoader.loadTypeface(adapter.activity, ResourceKeys.fontNames[2]);
            adapter.currentRequest = FontLoader.loadTypeface(adapter.activity, ResourceKeys.fontNames[7]);
            FontLoader.loadTypeface(adapter.activity, ResourceKeys.fontNames[6]);
            FontLoader.loadTypeface(adapter.activity, ResourceKeys.fontNames[5]);
            FontLoader.loadTypeface(adapter.activity, ResourceKeys.fontNames[8]);
            // Views must be bound before the setTypeface calls. If a lookup fails, a field stays
            // null, the next call throws, and the listeners below are never attached.
            bindViews(view);
            // The limit-type and the two limit-value fields use the fontNames[7] face held in
            // currentRequest; the other labels use regularFont, and edit uses boldFont.
            limitTypeLabel.setTypeface((Typeface) adapter.currentRequest);
            changeLimitLabel.setTypeface(adapter.regularFont);
            enableDisableLabel.setTypeface(adapter.regularFont);
            currentLimitValue.setTypeface(adapter.regularFont);
            maxLimitValue.setTypeface(adapter.regularFont);
            minLimitValue.setTypeface(adapter.regularFont);
            dailyLimitLabel.setTypeface(adapter.regularFont);
            singleLimitLabel.setTypeface(adapter.regularFont);
            dailyLimitValue.setTypeface((Typeface) adapter.currentRequest);
            singleLimitValue.setTypeface((Typeface) adapter.currentRequest);
            editLabel.setTypeface(adapter.boldFont);
            // Both listeners receive this holder, with codes 0 and 1 passed alongside.
            limitSwitch.setOnTouchListener(new TouchListener(0, this));
            limitSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(1, this));
        } catch (Exception e) {
            String[] strings = FontLoader.messages;
            try {
                String value = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }

    public final void bindViews(View view) {
        try {
            this.limitTypeLabel = view.findViewById(R.id.tvLimitType);
            this.enableDisableLabel = view.findViewById(R.id.tvEnDn);
            this.changeLimitLabel = view.findViewById(R.id.tvChangeLimit);
            this.minLimitValue = view.findViewById(R.id.tvMinLimit);
            this.limitSwitch = view.findViewById(R.id.limitSwitchCamp);
            this.currentLimitValue = view.findViewById(R.id.tvCurrentLimit);
            Slider slider = view.findViewById(R.id.limitSlider);
            this.maxLimitValue = view.findViewById(R.id.tvMaxLimit);
            RangeSlider rangeSlider = view.findViewById(R.id.limitRangeSlider);
            this.dailyLimitLabel = view.findViewById(R.id.tvDailyLimitLabel);
            this.singleLimitLabel = view.findViewById(R.id.tvSingleLimitLabel);
            this.dailyLimitValue = view.findViewById(R.id.tvDailyLimitValue);
            this.singleLimitValue = view.findViewById(R.id.tvSingleLimitValue);
            // The details row is kept as a CardView.
            this.limitsDetailsRow = view.findViewById(R.id.limitsDetailsRowLay);
            this.editLabel = view.findViewById(R.id.tvEdit);
        } catch (Exception e) {
            String[] strings = FontLoader.messages;
            try {
                String value = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }

    /**
     * applyNewValue chooses between the entered text str and the stored value, for the item at
     * position i.
     */
    public final void updateLimit(boolean applyNewValue, String str, int i) {
        LimitsAdapter limitsAdapter = adapter4;
        try {
            // Parses the stored record at position i into a key/value map, which supplies the
            // fallback value. An i outside items throws and is swallowed, so nothing is sent.
            AbstractMap<String, String> currentValues = StringUtils.parseRecord(limitsAdapter.items.get(i).toString());
            // All selected items are walked, but only the one whose index equals i is changed. For
            // example, with i = 2 and four items, only index 2 is rewritten, and all four are
            // sent.
            for (int j = 0; j < limitsAdapter.selectedItems.size(); j++) {
                JsonObject item = (JsonObject) limitsAdapter.selectedItems.get(j);
                if (j == i) {
                    // Either take the entered value or fall back to the stored one
                    if (applyNewValue) {
                        // The entered text goes through StringUtils.roundToString before it is
                        // stored under keys[5].
                        item.put(ResourceKeys.keys[5], StringUtils.roundToString(str));
                    } else {
                        item.put(ResourceKeys.keys[5], currentValues.get(ResourceKeys.keys[5]));
                    }
                    // These three adapter values are written whether or not the new value was
                    // applied, under the keys CardLimitsActivity.updateLimits reads for the save.
                    item.put(ResourceKeys.limitExtraKeys[6], limitsAdapter.valueData);
                    item.put(ResourceKeys.limitFieldKeys[12], (String) limitsAdapter.requestSender);
                    item.put(ResourceKeys.limitFieldKeys[13], (String) limitsAdapter.payload);
                }
            }
            ((CardLimitsActivity) limitsAdapter.activity).updateLimits((BracketedList) limitsAdapter.selectedItems);
        } catch (Exception e) {
            // A failure in parsing, writing or sending is swallowed here, and the activity is not
            // called.
            String[] strings = FontLoader.messages;
            try {
                String value = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }
}
