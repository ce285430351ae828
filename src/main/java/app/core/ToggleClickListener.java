package app.core;

import android.view.View;
import android.view.ViewParent;

import com.jalretix.utils.CustomExpandableView;

/**
 * Tap on a CustomExpandableView's collapse view: the panel that holds the tapped view opens its
 * content and header when they are hidden, and hides them again otherwise.
 */
public final class ToggleClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof CustomExpandableView)) {
            parent = parent.getParent();
        }
        if (parent == null) {
            return;
        }
        CustomExpandableView panel = (CustomExpandableView) parent;
        int visibility = panel.contentView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        panel.contentView.setVisibility(visibility);
        panel.headerView.setVisibility(visibility);
    }
}
