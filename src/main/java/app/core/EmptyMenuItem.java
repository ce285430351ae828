/*
 * Implements MenuItem as an item that holds nothing. Every getter reports an empty item (zero ids,
 * null text, icon and intent, false flags), and every setter ignores its argument and stores
 * nothing. Code that receives this object can query it without failing on the results it gets, but
 * it must not expect any value it sets to be read back.
 */
package app.core;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class EmptyMenuItem implements MenuItem
{
    /**
     * Item id, group id and order are all 0, the value of Menu.NONE, so the item matches no real
     * id or group.
     */
    @Override
    public final int getItemId() {
        return 0;
    }

    @Override
    public final int getGroupId() {
        return 0;
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    /**
     * Setters return null instead of this, so a chained call such as setTitle(t).setIcon(i) throws
     * NullPointerException at the second call. Call each setter on the item separately.
     */
    @Override
    public final MenuItem setTitle(final CharSequence title) {
        return null;
    }

    @Override
    public final MenuItem setTitle(final int title) {
        return null;
    }

    /**
     * Both titles are null, so any code that displays them must handle null itself.
     */
    @Override
    public final CharSequence getTitle() {
        return null;
    }

    @Override
    public final MenuItem setTitleCondensed(final CharSequence title) {
        return null;
    }

    @Override
    public final CharSequence getTitleCondensed() {
        return null;
    }

    @Override
    public final MenuItem setIcon(final Drawable icon) {
        return null;
    }

    @Override
    public final MenuItem setIcon(final int iconRes) {
        return null;
    }

    @Override
    public final Drawable getIcon() {
        return null;
    }

    @Override
    public final MenuItem setIntent(final Intent intent) {
        return null;
    }

    @Override
    public final Intent getIntent() {
        return null;
    }

    @Override
    public final MenuItem setShortcut(final char numericShortcut, final char alphaShortcut) {
        return null;
    }

    @Override
    public final MenuItem setNumericShortcut(final char numericShortcut) {
        return null;
    }

    /**
     * Both shortcuts return the zero character, because no shortcut is ever stored.
     */
    @Override
    public final char getNumericShortcut() {
        return '\0';
    }

    @Override
    public final MenuItem setAlphabeticShortcut(final char alphaShortcut) {
        return null;
    }

    @Override
    public final char getAlphabeticShortcut() {
        return '\0';
    }

    @Override
    public final MenuItem setCheckable(final boolean checkable) {
        return null;
    }

    @Override
    public final boolean isCheckable() {
        return false;
    }

    @Override
    public final MenuItem setChecked(final boolean checked) {
        return null;
    }

    @Override
    public final boolean isChecked() {
        return false;
    }

    @Override
    public final MenuItem setVisible(final boolean visible) {
        return null;
    }

    /**
     * isVisible and isEnabled both return false, so menu code that checks them treats the item as
     * hidden and disabled.
     */
    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final MenuItem setEnabled(final boolean enabled) {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Agrees with getSubMenu, which returns null.
     */
    @Override
    public final boolean hasSubMenu() {
        return false;
    }

    @Override
    public final SubMenu getSubMenu() {
        return null;
    }

    @Override
    public final MenuItem setOnMenuItemClickListener(final OnMenuItemClickListener menuItemClickListener) {
        return null;
    }

    @Override
    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    /**
     * Has no effect, because this method returns nothing and no flags are kept.
     */
    @Override
    public final void setShowAsAction(final int actionEnum) {
    }

    @Override
    public final MenuItem setShowAsActionFlags(final int actionEnum) {
        return null;
    }

    @Override
    public final MenuItem setActionView(final View view) {
        return null;
    }

    @Override
    public final MenuItem setActionView(final int resId) {
        return null;
    }

    @Override
    public final View getActionView() {
        return null;
    }

    @Override
    public final MenuItem setActionProvider(final ActionProvider actionProvider) {
        return null;
    }

    @Override
    public final ActionProvider getActionProvider() {
        return null;
    }

    /**
     * expandActionView and collapseActionView both return false, meaning no action view changed
     * state. isActionViewExpanded likewise always reports false.
     */
    @Override
    public final boolean expandActionView() {
        return false;
    }

    @Override
    public final boolean collapseActionView() {
        return false;
    }

    @Override
    public final boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public final MenuItem setOnActionExpandListener(final OnActionExpandListener listener) {
        return null;
    }
}
