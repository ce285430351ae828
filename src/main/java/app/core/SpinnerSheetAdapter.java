/*
 * Binds a list of AccountItem rows into a bottom-sheet spinner RecyclerView, showing a sanitized
 * title and subtitle in one loaded typeface. The constructor fixes the list, two visibility flags,
 * two listeners and the selection mode read from Constants.flags[1]. onCreateViewHolder inflates
 * the row layout and caches the holder, and onBindViewHolder fills it. That fill toggles icon and
 * subtitle visibility, then wires either a whole-row click listener or a radio button checked
 * against selectedPosition.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class SpinnerSheetAdapter extends RecyclerAdapter {
    /**
     * Position whose radio is shown checked; -1 matches no row, so every radio starts unchecked.
     */
    public int selectedPosition = -1;
    public boolean showPrimary;
    public boolean showSecondary;
    /**
     * When true, rows respond to a click on the whole row and binding leaves radio state
     * untouched.
     */
    public boolean useClickSelect;
    public ArrayList items;
    public BottomSheetDialog2 firstListener;
    public BottomSheetDialog2 secondListener;
    public Typeface typeface;
    public SpinnerViewHolder holder;
    public View itemView;

    public SpinnerSheetAdapter(final ArrayList list, final boolean primaryVisible, final boolean secondaryVisible, final BottomSheetDialog2 recyclerItemClickListener, final BottomSheetDialog2 recyclerItemClickListener2, final Activity activity) {
        try {
            items = list;
            showPrimary = primaryVisible;
            showSecondary = secondaryVisible;
            useClickSelect = Constants.flags[1];
            firstListener = recyclerItemClickListener;
            secondListener = recyclerItemClickListener2;
            // Assigned last, so if loading throws, the earlier fields are already set and typeface
            // stays null.
            typeface = FontLoader.loadTypeface(activity, Constants.fonts[2]);
        } catch (Exception e) {
            String[] names = FontLoader.names;
            try {
                String value = TextHolder.text;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final long getItemId(int index) {
        // Ids are positions, so an item's id changes if the list is reordered.
        return index;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {
        // The cast relies on every holder coming from onCreateViewHolder below.
        final SpinnerViewHolder spinHolder = (SpinnerViewHolder)holder;

        try {
            // An element that is not an AccountItem throws here, and the catch leaves the row
            // partly bound.
            spinHolder.spinnerValue.setText(StringUtils.sanitize(((AccountItem) this.items.get(pos)).headerTitle));
            spinHolder.spinnerValue.setTypeface(this.typeface);

            spinHolder.spinnerValueOne.setText(StringUtils.sanitize(((AccountItem) this.items.get(pos)).subtitle));
            spinHolder.spinnerValueOne.setTypeface(this.typeface);
            if (showPrimary) {
            spinHolder.spinnerIcon.setVisibility(View.VISIBLE);
            } else {
                spinHolder.spinnerIcon.setVisibility(View.GONE);
            }
            if (showSecondary) {
                spinHolder.spinnerValueOne.setVisibility(View.VISIBLE);
            } else {
                spinHolder.spinnerValueOne.setVisibility(View.GONE);
            }
        // The row view id becomes its position, for example row 3 gets id 3.
        spinHolder.spinRowLayout.setId(pos);
            if (useClickSelect) {
                spinHolder.spinRowLayout.setOnClickListener(new FooterNavController(this, pos, 2));
            } else {
                // With selectedPosition 2, only row 2 is checked; other rows show unchecked when
                // rebound.
                spinHolder.listRadio.setChecked(pos == selectedPosition);
                spinHolder.listRadio.setOnClickListener(new ClickListener2(this, 7, spinHolder));
            }
        } catch (Exception e) {
            String[] names = FontLoader.names;
            try {
                String value = TextHolder.text;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final ItemViewHolder3 onCreateViewHolder(final ViewGroup parent) {
        try {
            // Inflating with a null parent drops the layout_ attributes of the row's root element.
            this.itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottomsheetspinitemrowlay, null);
            final SpinnerViewHolder spinnerItemHolder = new SpinnerViewHolder(this.itemView);
            this.holder = spinnerItemHolder;
            return this.holder;
        } catch (Exception e) {
            String[] names = FontLoader.names;
            try {
                String value = TextHolder.text;
            } catch (Exception ignored) {
            }
            // Returns the last cached holder, which is null if no earlier call succeeded.
            return this.holder;
        }
    }
}
