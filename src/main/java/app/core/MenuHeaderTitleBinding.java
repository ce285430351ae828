package app.core;

import android.view.View;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/** Binding of a screen's menu header block (menusHdrTitleLay): its description text menusHeaderTitle. */
public final class MenuHeaderTitleBinding {
    public final View root;
    public final TextView descText;

    private MenuHeaderTitleBinding(View root, TextView descText) {
        this.root = root;
        this.descText = descText;
    }

    public static MenuHeaderTitleBinding bind(View root) {
        TextView descText = ViewBinder.findChildViewById(root, R.id.menusHeaderTitle);
        if (descText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.menusHeaderTitle));
        }
        return new MenuHeaderTitleBinding(root, descText);
    }
}
