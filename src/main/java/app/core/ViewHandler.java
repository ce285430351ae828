package app.core;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.CommonTransactionCategory;

/**
 * A listener whose kind says what it serves. Kind 11: the post-login footer's bottom navigation
 * (FooterNavController), whose item picks a tab: home 0, cards 1, discover 2, profile 3. Kind 20:
 * a row of the dashboard's quick services, which asks the server for that service (the row's code
 * is the action, its title the item). Kind 14: a row of the transaction categories
 * (CommonTransactionCategory) becomes the picked one: its code and name are the screen's result.
 */
public final class ViewHandler implements NavigationBarView.OnItemSelectedListener, ItemClickListener.Handler {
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

    @Override
    public void onItemClick(int position) {
        if (kind == 20) {
            DashboardFragment fragment = (DashboardFragment) target;
            ListItem item = (ListItem) fragment.menuItems.get(position);
            fragment.requestService(item.hint, item.title);
        } else if (kind == 14) {
            CommonTransactionCategory screen = (CommonTransactionCategory) target;
            AccountItem item = (AccountItem) screen.categories.get(position);
            screen.resultValue = item.code;
            screen.resultName = item.name;
            DialogUtils.pinAttemptCount = position;
            if (screen.categoryList.getAdapter() != null) {
                screen.categoryList.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
