package app.core;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerForm;
import com.jalretix.postlogin.mb.pdefault.Navigation;
import com.jalretix.postlogin.mb.pdefault.NavigationOne;

/**
 * A click listener whose kind says what the click does, for the screen or adapter it was made
 * with. Kinds 27 (Navigation) and 29 (NavigationOne): the drawer's burger icon, which opens the
 * drawer or closes it when open. Kind 16 (SourceAccountAdapter): the tapped account row (its position is
 * the view's id) becomes the selected one and its mini statement is asked for. Kind 17
 * (DynamicBillerForm): a phone row's contact icon opens the contact picker. The other kinds belong
 * to their screens' owners.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 27:
                toggleDrawer(((Navigation) target).drawerLayout, (Navigation) target);
                break;
            case 29:
                toggleDrawer(((NavigationOne) target).drawerLayout, (NavigationOne) target);
                break;
            case 16:
                SourceAccountAdapter adapter = (SourceAccountAdapter) target;
                TransactionReceipt account = (TransactionReceipt) adapter.items.get(view.getId());
                DialogUtils.maxRetries = view.getId();
                adapter.accountNo = account.code;
                adapter.accountName = account.name;
                adapter.currency = account.currency;
                adapter.notifyDataSetChanged();
                adapter.fetchStatement(StringTables.encodedTable057[0]);
                break;
            case 17:
                // DynamicBillerForm's contact icon: its tag is the phone input, whose id is its slot
                // in phoneInputs; the picked contact fills phoneInputs[contactIndex].
                DynamicBillerForm.contactIndex = ((View) view.getTag()).getId();
                ((DynamicBillerForm) target).requestContactPermission();
                break;
            default:
                break;
        }
    }

    private static void toggleDrawer(DrawerLayout drawerLayout, TimedActivity activity) {
        SessionGuard.register(activity);
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }
}
