/*
 * Shows a menu item's title as a navigation subheader that cannot be interacted with. It inflates
 * its layout into itself and keeps the label view. setItemData, setExpanded and
 * setOnlyShowWhenExpanded each store their input, then recompute visibility from the item and the
 * two flags. The checkable, checked, enabled, icon and title setters do nothing. A stored text
 * colour is applied again after each text appearance change.
 */
package app.core;

import androidx.appcompat.view.menu.MenuItemImpl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class NavigationSubheaderView extends FrameLayout implements ExpandableItem {
    public boolean onlyShowWhenExpanded;
    public MenuItemImpl itemData;
    public ColorStateList textColor;
    public boolean expanded;
    public final TextView labelView;

    public NavigationSubheaderView(Context context) {
        super(context);
        // Passing true attaches the inflated layout to this frame, which lets findViewById on the
        // next line find the label.
        LayoutInflater.from(context).inflate(R.layout.m3_navigation_menu_subheader, this, true);
        this.labelView = (TextView) findViewById(R.id.navigation_menu_subheader_label);
    }

    public final void updateVisibility() {
        MenuItemImpl menuEvent = this.itemData;
        // Before setItemData runs there is no item, so visibility is left unchanged.
        if (menuEvent != null) {
            // The row shows when the item is visible and either expanded or not restricted to the
            // expanded state.
            setVisibility(menuEvent.isVisible() && (this.expanded || !this.onlyShowWhenExpanded) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void setItemData(MenuItemImpl menuEvent) {
        this.itemData = menuEvent;
        // The item is forced non-checkable, because a subheader cannot be checked.
        menuEvent.setCheckable(false);
        CharSequence charSequence = menuEvent.getTitle();
        this.labelView.setText(charSequence);
        updateVisibility();
    }

    @Override
    public MenuItemImpl getItemData() {
        return this.itemData;
    }

    public void setCheckable(boolean z) {
    }

    public void setChecked(boolean z) {
    }

    @Override
    public void setEnabled(boolean z) {
    }

    @Override
    public void setExpanded(boolean z) {
        // For example, a visible item with onlyShowWhenExpanded true becomes GONE when this is
        // false and VISIBLE when it is true.
        this.expanded = z;
        updateVisibility();
    }

    public void setIcon(Drawable drawable) {
    }

    @Override
    public void setOnlyShowWhenExpanded(boolean z) {
        this.onlyShowWhenExpanded = z;
        updateVisibility();
    }

    public void setTextAppearance(int i) {
        // A text appearance can set its own colour, so a colour stored by setTextColor is applied
        // again on top of it.
        this.labelView.setTextAppearance(i);
        ColorStateList colorStateList = this.textColor;
        if (colorStateList != null) {
            this.labelView.setTextColor(colorStateList);
        }
    }

    public void setTextColor(ColorStateList colorStateList) {
        this.textColor = colorStateList;
        // A null colour is stored, so later appearance changes skip it, and the label keeps its
        // current colour.
        if (colorStateList != null) {
            this.labelView.setTextColor(colorStateList);
        }
    }

    public void setTitle(CharSequence charSequence) {
    }
}
