/*
 * Listens to a DrawerLayout and drives an ArrowDrawable indicator and the action bar's content
 * description as the drawer slides, opens and closes. The kind field selects the class the shared
 * host is cast to: 0 Navigation, 1 NavigationOne, 2 NavDrawerActivity, and any other value
 * ProfilePicBaseActivity. A host of a different class makes those casts fail. While the drawer
 * slides, each branch hides the soft keyboard from the focused view. On open and close, each
 * branch asks the host to rebuild its options menu, and onDrawerStateChanged does nothing.
 */
package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.Navigation;
import com.jalretix.postlogin.mb.pdefault.NavigationOne;

public final class DrawerToggleListener implements DrawerCallback, DrawerLayout.DrawerListener {
    public final TimedActivity host;
    public final ActionBarDrawerToggle.Delegate delegate;
    /**
     * openRes is announced while the drawer is closed and closeRes while it is open, so the
     * description names the action the toggle will take next.
     */
    public final int openRes;
    public final int closeRes;
    /**
     * Built from the delegate's themed context. setIndicatorOffset writes its offset and flipped
     * fields directly.
     */
    public final ArrowDrawable arrowDrawable;
    /**
     * Selects which host class each callback casts to and which focused-view holder it reads.
     */
    public final int kind;

    /**
     * The delegate, and through it the arrow's themed context, come from activity, while the
     * callbacks cast host. Callers usually pass the same activity for both.
     */
    public DrawerToggleListener(TimedActivity host, TimedActivity activity, DrawerLayout drawerLayout, int kind) {
        this.kind = kind;
        this.host = host;
        this.delegate = activity.getDrawerToggleDelegate();
        this.openRes = R.string.open;
        this.closeRes = R.string.close;
        this.arrowDrawable = new ArrowDrawable(this.delegate.getActionBarThemedContext());
        this.delegate.getThemeUpIndicator();
    }

    /**
     * Every branch clamps and applies the offset first, then hides the keyboard through the host's
     * InputMethodManager using the focused view's window token. When no view has focus, the
     * keyboard is left alone.
     */
    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        switch (kind) {
            case 0: {
                applySlideOffset(drawerView, slideOffset);
                drawerView.getWidth();
                Navigation navigation = (Navigation) host;
                View currentFocus = navigation.navigation.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) navigation.getSystemService(StringDecoder.decode(-246848735059649L)))
                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                String unused = AppConstants2.primaryKey;
                return;
            }
            case 1: {
                applySlideOffset(drawerView, slideOffset);
                NavigationOne navigationOne = (NavigationOne) host;
                View currentFocus = navigationOne.navigation.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) navigationOne.getSystemService(StringDecoder.decode(-246938929372865L)))
                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                return;
            }
            case 2: {
                applySlideOffset(drawerView, slideOffset);
                NavDrawerActivity navDrawer = (NavDrawerActivity) host;
                View currentFocus = navDrawer.activity.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) navDrawer.getSystemService(StringDecoder.decode(-247007648849601L)))
                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                return;
            }
            default: {
                applySlideOffset(drawerView, slideOffset);
                ProfilePicBaseActivity profileBase = (ProfilePicBaseActivity) host;
                View currentFocus = profileBase.profileActivity.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) profileBase.getSystemService(StringDecoder.decode(-248158700084929L)))
                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                return;
            }
        }
    }

    /**
     * Pins the arrow at offset 1 and announces closeRes, then invalidates the host's options menu
     * so it is rebuilt for the opened drawer.
     */
    @Override
    public final void onDrawerOpened(View drawerView) {
        switch (kind) {
            case 0:
                setOpenedState(drawerView);
                ((Navigation) host).invalidateOptionsMenu();
                break;
            case 1:
                setOpenedState(drawerView);
                ((NavigationOne) host).invalidateOptionsMenu();
                break;
            case 2:
                setOpenedState(drawerView);
                ((NavDrawerActivity) host).invalidateOptionsMenu();
                break;
            default:
                setOpenedState(drawerView);
                ((ProfilePicBaseActivity) host).invalidateOptionsMenu();
                break;
        }
    }

    /**
     * Pins the arrow at offset 0 and announces openRes, then invalidates the host's options menu
     * so it is rebuilt for the closed drawer.
     */
    @Override
    public final void onDrawerClosed(View drawerView) {
        switch (kind) {
            case 0:
                setClosedState(drawerView);
                ((Navigation) host).invalidateOptionsMenu();
                break;
            case 1:
                setClosedState(drawerView);
                ((NavigationOne) host).invalidateOptionsMenu();
                break;
            case 2:
                setClosedState(drawerView);
                ((NavDrawerActivity) host).invalidateOptionsMenu();
                break;
            default:
                setClosedState(drawerView);
                ((ProfilePicBaseActivity) host).invalidateOptionsMenu();
                break;
        }
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    /**
     * Clamps the offset into [0, 1], so an overshoot of 1.2 becomes 1.0 and -0.1 becomes 0.0. This
     * matters because setIndicatorOffset flips the arrow only at exactly those end values.
     */
    public final void applySlideOffset(View drawerView, float slideOffset) {
        setIndicatorOffset(Math.min(1.0f, Math.max(0.0f, slideOffset)));
    }

    public final void setOpenedState(View drawerView) {
        setIndicatorOffset(1.0f);
        delegate.setActionBarDescription(closeRes);
    }

    public final void setClosedState(View drawerView) {
        setIndicatorOffset(0.0f);
        delegate.setActionBarDescription(openRes);
    }

    /**
     * flipped changes only at the ends: exactly 1 sets it and exactly 0 clears it, so a midway
     * offset such as 0.5 keeps the direction the last end set. invalidateSelf runs only when a
     * field actually changes, which avoids redundant redraws.
     */
    public final void setIndicatorOffset(float offset) {
        ArrowDrawable drawable = arrowDrawable;
        if (offset == 1.0f) {
            if (!drawable.flipped) {
                drawable.flipped = true;
                drawable.invalidateSelf();
            }
        } else if (offset == 0.0f && drawable.flipped) {
            drawable.flipped = false;
            drawable.invalidateSelf();
        }
        if (drawable.offset != offset) {
            drawable.offset = offset;
            drawable.invalidateSelf();
        }
    }
}
