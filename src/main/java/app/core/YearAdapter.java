/*
 * Recycler adapter listing a consecutive range of years for its calendar owner. The row count
 * comes from the owner's model. Each row shows the start year plus its position as a
 * locale-formatted label, with an accessibility description whose wording differs for the current
 * year. View holders wrap a TextView inflated from the year layout.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import java.util.Calendar;
import java.util.Locale;

public final class YearAdapter extends BaseRecyclerAdapter {
    public final MaterialCalendar owner;

    public YearAdapter(MaterialCalendar materialCalendar) {
        this.owner = materialCalendar;
    }

    @Override // app.core.BaseRecyclerAdapter
    public final int getItemCount() {
        // Rows cover start.year through start.year + yearCount - 1; a start year Y with a count of
        // 5 gives Y to Y+4.
        return owner.model.yearCount;
    }

    @Override // app.core.BaseRecyclerAdapter
    public final void onBindViewHolder(ItemViewHolder3 itemViewHolder3, int position) {
        TextViewHolder textViewHolder = (TextViewHolder) itemViewHolder3;
        MaterialCalendar materialCalendar = owner;
        // Position 0 is the model's start year, so position 3 with start year Y shows Y+3.
        int paramCount = materialCalendar.model.start.year + position;
        // Formatting with the default locale makes the digits follow the device locale, which can
        // use non-Latin digits.
        String paramDesc = String.format(Locale.getDefault(), "%d", ((Object[]) new Integer[]{Integer.valueOf(paramCount)})[0]);

        TextView yearTextView = textViewHolder.textView;
        yearTextView.setText(paramDesc);
        Context context = yearTextView.getContext();
        // The current year gets its own accessibility description.
        boolean isCurrentYear = CalendarUtils.getTodayCalendar().get(Calendar.YEAR) == paramCount;
        if (isCurrentYear) {
            String descTemplate = context.getString(R.string.mtrl_picker_navigate_to_current_year_description);
            String finalDesc = String.format(descTemplate, Integer.valueOf(paramCount));
            yearTextView.setContentDescription(finalDesc);
        } else {
            String descTemplate = context.getString(R.string.mtrl_picker_navigate_to_year_description);
            String finalDesc = String.format(descTemplate, Integer.valueOf(paramCount));
            yearTextView.setContentDescription(finalDesc);
        }
        // The current year's row reads selectedItem from the binding, and every other row reads
        // fallbackItem.
        ButtonBinding buttonBinding = materialCalendar.transferParams;
        if (CalendarUtils.getTodayCalendar().get(Calendar.YEAR) == paramCount) {
            Object tag = buttonBinding.selectedItem;
        } else {
            Object tag = buttonBinding.fallbackItem;
        }
        throw null;
    }

    @Override // app.core.BaseRecyclerAdapter
    public final ItemViewHolder3 onCreateViewHolder(ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, so inflate returns the TextView itself and the cast holds.
        return new TextViewHolder((TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_year, viewGroup, false));
    }
}
