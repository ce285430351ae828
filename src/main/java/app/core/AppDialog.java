package app.core;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDialog;

import com.jalretix.gblkenya.ui.R;

/**
 * The dialog that ConfigHolder2.buildDialog makes: its controller holds the title, icon, custom
 * view and list, and onCreate lays them out one under the other.
 */
public class AppDialog extends AppCompatDialog {
    public final AlertDialogController controller;

    public AppDialog(Context context, int themeResId) {
        super(context, resolveThemeResId(context, themeResId));
        this.controller = new AlertDialogController(getContext(), this, getWindow());
    }

    /** A theme id as given, or for 0 (no package byte) the theme's alertDialogTheme. */
    public static int resolveThemeResId(Context context, int resId) {
        if (((resId >>> 24) & 0xFF) >= 1) {
            return resId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    /** Where window features are requested before content is added. */
    public AppCompatDelegate getDialogWindow() {
        return getDelegate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        if (controller.customPanel != null) {
            content.addView(controller.customPanel);
        } else if (controller.message != null) {
            TextView title = new TextView(getContext());
            title.setText(controller.message);
            if (controller.icon != null) {
                title.setCompoundDrawablesWithIntrinsicBounds(controller.icon, null, null, null);
            }
            controller.titleView = title;
            content.addView(title);
        }
        ListView list = controller.listView;
        if (list != null) {
            list.setAdapter(controller.adapter);
            if (controller.checkedItem > -1) {
                list.setItemChecked(controller.checkedItem, true);
                list.setSelection(controller.checkedItem);
            }
            content.addView(list);
        }
        setContentView(content);
    }
}
