/*
 * Inflates a details layout into a container and fills its text views from a value array. Also
 * provides index and range checks that throw IndexOutOfBoundsException or IllegalArgumentException
 * with formatted messages.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public abstract class Checks {
    /**
     * Static references to the most recently bound layout and its text views; each bindDetails
     * call overwrites them.
     */
    public static View detailsView;
    public static TextView nameView;
    public static TextView otherView;
    public static TextView rowView;
    public static TextView valueView;

    /**
     * Expects at least two values and two fonts. fonts[0] styles the first two views and fonts[1]
     * styles the last two.
     */
    public static void bindDetails(LinearLayout container, String[] values, Typeface[] fonts, Activity activity) {
        try {
            // With attachToRoot set to true, the layout is added to container and the returned
            // view is the container itself, so the lookups below search inside it.
            View inflated = activity.getLayoutInflater().inflate(R.layout.bendetailspreflay, container, true);
            detailsView = inflated;
            valueView = (TextView) inflated.findViewById(R.id.tvBenNamePrefix);
            nameView = (TextView) detailsView.findViewById(R.id.tvBenName);
            rowView = (TextView) detailsView.findViewById(R.id.tvBenAccNo);
            otherView = (TextView) detailsView.findViewById(R.id.tvOtherDetails);
            valueView.setTypeface(fonts[0]);
            nameView.setTypeface(fonts[0]);
            rowView.setTypeface(fonts[1]);
            otherView.setTypeface(fonts[1]);
            nameView.setText(values[0]);
            rowView.setText(values[1]);
            if (values.length > 2) {
                otherView.setText(values[2]);
            } else {
                // The hidden row takes no layout space.
                otherView.setVisibility(View.GONE);
            }
            // The prefix view is filled only when values[0] is non-empty; otherwise it keeps the
            // text the layout gives it.
            if (StringUtils.nullToEmpty(values[0]).length() != 0) {
                valueView.setText(StringUtils.nullToEmpty(FontLoader.getFirstChars(values[0])));
            }
        } catch (Exception e) {
            String[] encoded = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns quietly for 0 <= index < size; e.g. checkIndex(5, 3) throws
     * IndexOutOfBoundsException with "index (5) must be less than size (3)".
     */
    public static void checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index < 0) {
            message = StringFormat.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            message = StringFormat.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Valid when 0 <= fromIndex <= toIndex <= size; e.g. (2, 1, 5) passes both position checks and
     * reports "end index (1) must not be less than start index (2)".
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
            throw new IndexOutOfBoundsException(fromIndex < 0 || fromIndex > size ? badPositionMessage(fromIndex, size, "start index") : toIndex < 0 || toIndex > size ? badPositionMessage(toIndex, size, "end index") : StringFormat.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(toIndex), Integer.valueOf(fromIndex)));
        }
    }

    public static String badPositionMessage(int index, int size, String desc) {
        if (index < 0) {
            return StringFormat.format("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size < 0) {
            // 15 is the length of the "negative size: " prefix, so the builder starts with exactly
            // enough room.
            int length = String.valueOf(size).length() + 15;
            StringBuilder sb = new StringBuilder(length);
            sb.append("negative size: ");
            sb.append(size);
            throw new IllegalArgumentException(sb.toString());
        }
        return StringFormat.format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
    }
}
