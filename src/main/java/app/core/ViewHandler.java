package app.core;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;
import com.jalretix.gblkenya.ui.R;

/**
 * A listener whose kind says what it serves. Kind 11: the post-login footer's bottom navigation
 * (FooterNavController), whose item picks a tab: home 0, cards 1, discover 2, profile 3.
 */
public final class ViewHandler implements NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public ViewHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (kind == 11) {
            FooterNavController footer = (FooterNavController) target;
            int id = item.getItemId();
            if (id == R.id.btmHome) {
                footer.navigateToTab(0);
            } else if (id == R.id.btmcards) {
                footer.navigateToTab(1);
            } else if (id == R.id.btmdiscover) {
                footer.navigateToTab(2);
            } else if (id == R.id.btmprofile) {
                footer.navigateToTab(3);
            }
            return true;
        }
        return false;
    }
}
