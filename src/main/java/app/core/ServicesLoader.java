package app.core;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Fills the services strip under the login form (contact us, locate us, FAQ, forex rates, ...):
 * one row per option code of RequestCodes.optionCodes, titled from R.array.preLoginServices; a
 * tap routes the option through PreLoginNavigator.
 */
public final class ServicesLoader {

    public final void load(LinearLayout layout, Activity activity) {
        String[] titles = activity.getResources().getStringArray(R.array.preLoginServices);
        String[] codes = RequestCodes.optionCodes;
        ArrayList<ListItem> items = new ArrayList<>();
        layout.removeAllViews();
        for (int i = 0; i < codes.length && i < titles.length; i++) {
            ListItem item = new ListItem();
            item.title = titles[i];
            item.hint = codes[i];
            items.add(item);
            TextView row = new TextView(activity);
            row.setText(titles[i]);
            row.setPadding(24, 16, 24, 16);
            final int position = i;
            row.setOnClickListener(v -> new PreLoginNavigator(items, position, activity));
            layout.addView(row, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
