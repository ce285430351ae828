/*
 * Holds and styles the views of one row in a limits list, and writes a changed limit back into the
 * adapter's shared data. The constructor loads typefaces into fields of the LimitsRowAdapter,
 * binds the row's views, applies the fonts, and attaches touch and checked-change listeners to the
 * toggle. updateLimit rewrites the entry at a given position in the adapter's list and hands the
 * whole list to MyLimitsActivity. An Exception in any of these steps is caught and not rethrown.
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
import com.jalretix.postlogin.mb.profile.cusservlimits.MyLimitsActivity;

import java.util.AbstractMap;

public final class LimitsViewHolder extends ItemViewHolder3 {
  /**
   * Starts from ResourceKeys.defaultFlags[1]; nothing in this class changes it afterwards.
   */
  public boolean initialized = ResourceKeys.defaultFlags[1];
  public TextView limitTypeView;
  public TextView enableDisableView;
  public TextView changeLimitView;
  public TextView minLimitView;
  public ToggleButton limitSwitch;
  public TextView currentLimitView;
  public TextView maxLimitView;
  public TextView dailyLimitLabel;
  public TextView singleLimitLabel;
  public TextView dailyLimitValue;
  public TextView singleLimitValue;
  public TextView editView;
  public CardView limitsDetailsRow;
  /**
   * Adapter that owns the row data, the activity and the fonts that this holder both reads and
   * writes.
   */
  public final LimitsRowAdapter holder;

  public LimitsViewHolder(LimitsRowAdapter adapter, final View view) {
    super(view);
    this.holder = adapter;
    try {
      // The fonts are stored on the adapter, not on the holder, so each new holder reassigns the
      // same adapter fields that the other rows read.
      adapter.boldFont =
          DialogUtils.loadTypeface(adapter.activity, ResourceKeys.fontAssets[1]);
      adapter.regularFont =
          DialogUtils.loadTypeface(adapter.activity, ResourceKeys.fontAssets[2]);
      adapter.amount =
          DialogUtils.loadTypeface(adapter.activity, ResourceKeys.fontAssets[7]);
      DialogUtils.loadTypeface(adapter.activity, ResourceKeys.fontAssets[6]);
      DialogUtils.loadTypeface(adapter.activity, ResourceKeys.fontAssets[5]);
      DialogUtils.loadTypeface(adapter.activity, ResourceKeys.fontAssets[8]);
      // If a view is missing, its field stays null and the first setTypeface on it throws; the
      // catch below absorbs that, and the remaining styling and both listeners are skipped.
      bindViews(view);
      // The amount font goes to the limit type and both limit values, the regular font to the
      // labels, and the bold font only to the edit view.
      limitTypeView.setTypeface((Typeface) adapter.amount);
      changeLimitView.setTypeface(adapter.regularFont);
      enableDisableView.setTypeface(adapter.regularFont);
      currentLimitView.setTypeface(adapter.regularFont);
      maxLimitView.setTypeface(adapter.regularFont);
      minLimitView.setTypeface(adapter.regularFont);
      dailyLimitLabel.setTypeface(adapter.regularFont);
      singleLimitLabel.setTypeface(adapter.regularFont);
      dailyLimitValue.setTypeface((Typeface) adapter.amount);
      singleLimitValue.setTypeface((Typeface) adapter.amount);
      editView.setTypeface(adapter.boldFont);
      limitSwitch.setOnTouchListener(
          new TouchListener(1, this));
      limitSwitch.setOnCheckedChangeListener(
          new CheckedChangeHandler(2, this));
    } catch (final Exception e) {
      final String[] messages = DialogUtils.messages;
      try {
        final String title = AppConstants2.primaryKey;
      } catch (final Exception ignored) {
      }
    }
  }

  /**
   * Looks up every row view under root by id. The casts assume each id matches the declared widget
   * type; a ClassCastException is caught here and leaves the later fields unassigned.
   */
  public final void bindViews(View root) {
    try {
      limitTypeView = (TextView) root.findViewById(R.id.tvLimitType);
      enableDisableView = (TextView) root.findViewById(R.id.tvEnDn);
      changeLimitView = (TextView) root.findViewById(R.id.tvChangeLimit);
      minLimitView = (TextView) root.findViewById(R.id.tvMinLimit);
      limitSwitch = (ToggleButton) root.findViewById(R.id.limitSwitchCamp);
      currentLimitView = (TextView) root.findViewById(R.id.tvCurrentLimit);
      final Slider limitSlider = (Slider) root.findViewById(R.id.limitSlider);
      maxLimitView = (TextView) root.findViewById(R.id.tvMaxLimit);
      final RangeSlider limitRangeSlider = (RangeSlider) root.findViewById(R.id.limitRangeSlider);
      dailyLimitLabel = (TextView) root.findViewById(R.id.tvDailyLimitLabel);
      singleLimitLabel = (TextView) root.findViewById(R.id.tvSingleLimitLabel);
      dailyLimitValue = (TextView) root.findViewById(R.id.tvDailyLimitValue);
      singleLimitValue = (TextView) root.findViewById(R.id.tvSingleLimitValue);
      limitsDetailsRow = (CardView) root.findViewById(R.id.limitsDetailsRowLay);
      editView = (TextView) root.findViewById(R.id.tvEdit);
    } catch (final Exception e) {
      final String[] messages = DialogUtils.messages;
      try {
        final String title = AppConstants2.primaryKey;
      } catch (final Exception ignored) {
      }
    }
  }

  /**
   * Stores the chosen limit for the row at position in the adapter's list, then pushes the whole
   * list to the activity. With isCustom, the rounded enteredValue is stored; otherwise the value
   * under limitFieldKeys[5] from the row's original record is put back. In both cases
   * limitFieldKeys[6] is set to the adapter's minAmount.
   */
  public final void updateLimit(final boolean isCustom, final String enteredValue,
                                final int position) {
    try {
      // The row is parsed first, so a bad position throws before any entry is touched and the list
      // is left unchanged.
      final AbstractMap row =
          ParseUtils.parseRecord(
              holder.rows.get(position).toString());
      // The scan stops at the matching index; if position lies past the end of the list, no entry
      // changes, yet the unchanged list is still sent to the activity.
      for (int i = 0; i < ((BracketedList) holder.holder).size(); i++) {
        final AbstractMap set =
            (JsonObject) ((BracketedList) holder.holder).get(i);
        if (i == position) {
          if (isCustom) {
            set.put(
                ResourceKeys.limitFieldKeys[5], ParseUtils.roundToString(enteredValue));
          } else {
            set.put(ResourceKeys.limitFieldKeys[5],
                row.get(ResourceKeys.limitFieldKeys[5]));
          }
          set.put(ResourceKeys.limitFieldKeys[6], holder.minAmount);
          break;
        }
      }
      ((MyLimitsActivity) holder.activity)
          .setLimitsData((BracketedList) holder.holder);
    } catch (final Exception e) {
      final String[] messages = DialogUtils.messages;
      try {
        final String title = AppConstants2.primaryKey;
      } catch (final Exception ignored) {
      }
    }
  }
}
