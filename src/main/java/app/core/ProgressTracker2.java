package app.core;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jalretix.gblkenya.ui.R;

/**
 * The two-tab headers of the list screens (recent/archived, statement kinds...): each tab gets its
 * title, and the picked one is shown bold in the selected colour, the others in the unselected one.
 */
public abstract class ProgressTracker2 {

    public static void setupTabs(TextView[] tabs, String[] titles, int selected, Typeface typeface, Activity activity) {
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = tabs[i];
            if (tab == null) {
                continue;
            }
            if (i < titles.length) {
                tab.setText(titles[i]);
            }
            boolean picked = i == selected;
            tab.setTypeface(typeface, picked ? Typeface.BOLD : Typeface.NORMAL);
            tab.setTextColor(activity.getColor(picked ? R.color.mbTabSelClr : R.color.tabUnSelClr));
            tab.setSelected(picked);
        }
    }

    public static void selectTab(TextView[] tabs, String[] titles, int selected, Typeface typeface, Activity activity) {
        setupTabs(tabs, titles, selected, typeface, activity);
    }

    public static void updateTabs(TextView[] tabs, String[] titles, int selected, Typeface typeface, Activity activity) {
        setupTabs(tabs, titles, selected, typeface, activity);
    }

    public static void highlightTab(TextView[] tabs, String[] titles, int selected, Typeface typeface, Activity activity) {
        setupTabs(tabs, titles, selected, typeface, activity);
    }

    /**
     * Steps counted on the current screen; a screen that starts over resets them.
     */
    public static int steps;

    public static void reset() {
        steps = 0;
    }

    /**
     * The account card's colours for the account's theme (ViewAccountDetails): the light theme
     * (decodedTable27[1], whose texts the screen then makes dark) gets a white card and an untinted
     * type logo; any other theme a blue card with the logo in white.
     */
    public static void applyAccountTheme(String theme, CardView card, ImageView logo, Activity activity) {
        boolean light = ParseUtils.nullToEmpty(theme).equalsIgnoreCase(StringTables2.decodedTable27[1]);
        card.setCardBackgroundColor(activity.getColor(light ? R.color.white : R.color.textbluClr));
        logo.setImageTintList(light ? null : ColorStateList.valueOf(activity.getColor(R.color.white)));
    }
}
