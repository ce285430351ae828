package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a beneficiary details block: its text views, in layout order, get the given values in
 * turn (display name, account number, ...); the first takes the first typeface, the others the
 * second. Text views beyond the values are left as they are. The block is shown.
 */
public final class BenDetailsBinder {

    private BenDetailsBinder() {
    }

    public static void bindDetails(ViewGroup detailsLayout, String[] values, Typeface[] typefaces, Activity activity) {
        List<TextView> views = new ArrayList<>();
        collectTextViews(detailsLayout, views);
        for (int i = 0; i < views.size() && i < values.length; i++) {
            TextView view = views.get(i);
            view.setText(values[i] == null ? "" : values[i]);
            Typeface typeface = typefaces.length == 0 ? null : typefaces[Math.min(i, typefaces.length - 1)];
            if (typeface != null) {
                view.setTypeface(typeface);
            }
        }
        detailsLayout.setVisibility(View.VISIBLE);
    }

    static void collectTextViews(View view, List<TextView> views) {
        if (view instanceof TextView) {
            views.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTextViews(group.getChildAt(i), views);
            }
        }
    }
}
