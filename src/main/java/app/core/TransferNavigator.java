package app.core;

import android.app.Activity;

import com.jalretix.postlogin.mb.ft.TransferMenus;

/**
 * Opens the transfer menus (TransferMenus) for the first type of the funds-transfer menu, with the
 * menu's title, the row's request key and type, the detail and bank lists known so far (as JSON
 * text), and the route values as the screen's extras.
 */
public final class TransferNavigator {

    private TransferNavigator() {
    }

    public static void openTransfer(String title, String requestKey, String type, AccountList detailList,
                                    AccountList bankList, String extra, String routeKey, Activity activity) {
        ActivityNavigator.open(activity, TransferMenus.class, title, requestKey, type,
                AccountList.formatList(detailList), AccountList.formatList(bankList), extra, routeKey);
    }
}
