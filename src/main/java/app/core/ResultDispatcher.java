/*
 * Adapts a tab-selection callback to the screen it was made for. The constructor stores a target
 * and a kind, and accept reads the selected tab's position and calls the tab-switching method of
 * the class that kind names. Kinds 0 to 15 go to menu screens and activities, and kind 16 goes to
 * a ViewPager. Kind 17 and any other value go to the two Visa card screens, which also receive the
 * first ResourceKeys.boolFlags entry.
 */
package app.core;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.jalretix.postlogin.mb.airtime.buyairime.AirtimeMenus;
import com.jalretix.postlogin.mb.airtime.buydata.AirtimeDataMenus;
import com.jalretix.postlogin.mb.bpay.BillPayMainActivity;
import com.jalretix.postlogin.mb.cards.visacard.VisaCardRequestMenus;
import com.jalretix.postlogin.mb.cards.visacard.info.VisaCardInfoMenus;
import com.jalretix.postlogin.mb.cout.CashOutMenus;
import com.jalretix.postlogin.mb.ft.trf.B2BPayBillTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.B2BTillTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.B2CTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.FCYOtherAccsMenus;
import com.jalretix.postlogin.mb.ft.trf.InternationalBankMenus;
import com.jalretix.postlogin.mb.ft.trf.MobileMoneyTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.OtherBankEftMenus;
import com.jalretix.postlogin.mb.ft.trf.OtherBankMenus;
import com.jalretix.postlogin.mb.ft.trf.PesaLinkMobileTrfMenus;
import com.jalretix.postlogin.mb.ft.trf.PesaLinkTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.SameBankAccsMenus;
import com.jalretix.postlogin.mb.ft.trf.ownft.fcy.FCYOwnAccountMenus;

/** Forwards a selected tab index to the screen it was created for; {@code kind} picks the screen. */
public final class ResultDispatcher implements ListenerContract {

    /**
     * Chooses the branch in accept, and with it the class that target is cast to.
     */
    public final int kind;
    /**
     * Must be an instance of the class that kind selects, or accept fails with a
     * ClassCastException.
     */
    public final KeyEvent.Callback target;

    /**
     * No check links kind to target here; a mismatch shows only when a tab is selected.
     */
    public ResultDispatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(TabLayout.Tab dataObject) {
        // Every branch forwards dataObject.getPosition() unchanged; no range check happens here, so each
        // screen method must handle out-of-range indexes itself.
        switch (kind) {
            // Kinds 0 and 15 both call selectSubMenu, each on its own screen class.
            case 0: {
                int pos = dataObject.getPosition();
                int REQUEST_TYPE = AirtimeDataMenus.defaultTabIndex;
                ((AirtimeDataMenus) target).selectSubMenu(pos);
                return;
            }
            // AirtimeMenus switches through openTab instead of a select method.
            case 1: {
                int pos = dataObject.getPosition();
                int REQUEST_TYPE = AirtimeMenus.initialIndex;
                ((AirtimeMenus) target).openTab(pos);
                return;
            }
            // Kinds 2 to 5 all call selectTab, each on a different screen class.
            case 2: {
                int pos = dataObject.getPosition();
                int mTab = B2BPayBillTransferMenus.defaultTabIndex;
                ((B2BPayBillTransferMenus) target).selectTab(pos);
                return;
            }
            case 3: {
                int mTab = B2BTillTransferMenus.defaultTabIndex;
                ((B2BTillTransferMenus) target).selectTab(dataObject.getPosition());
                return;
            }
            case 4: {
                int pos = dataObject.getPosition();
                int mTab = B2CTransferMenus.defaultTabIndex;
                ((B2CTransferMenus) target).selectTab(pos);
                return;
            }
            case 5: {
                int mTab = BillPayMainActivity.initialTab;
                ((BillPayMainActivity) target).selectTab(dataObject.getPosition());
                return;
            }
            // CashOutMenus switches through openSubMenu.
            case 6: {
                int mTab = CashOutMenus.DEFAULT_INDEX;
                ((CashOutMenus) target).openSubMenu(dataObject.getPosition());
                return;
            }
            // Kinds 7 and 9 share the showTabContent call on two different classes.
            case 7: {
                int mTab = FCYOtherAccsMenus.defaultPosition;
                ((FCYOtherAccsMenus) target).showTabContent(dataObject.getPosition());
                return;
            }
            case 8: {
                // FCYOwnAccountMenus loads the whole tab screen for the position through
                // loadTabScreen.
                int position = dataObject.getPosition();
                int TAB_ONE = FCYOwnAccountMenus.DEFAULT_TAB_INDEX;
                ((FCYOwnAccountMenus) target).loadTabScreen(position);
                return;
            }
            case 9: {
                int mTab = InternationalBankMenus.defaultPosition;
                ((InternationalBankMenus) target).showTabContent(dataObject.getPosition());
                return;
            }
            // Kinds 10 and 11 share the showTabScreen call on two different classes.
            case 10: {
                int position = dataObject.getPosition();
                int TAB_ONE = MobileMoneyTransferMenus.DEFAULT_TAB;
                ((MobileMoneyTransferMenus) target).showTabScreen(position);
                return;
            }
            case 11: {
                int position = dataObject.getPosition();
                int TAB_ONE = OtherBankEftMenus.DEFAULT_TAB;
                ((OtherBankEftMenus) target).showTabScreen(position);
                return;
            }
            // OtherBankMenus switches through selectMenu.
            case 12: {
                int mTab = ResourceKeys.numbers[0];
                ((OtherBankMenus) target).selectMenu(dataObject.getPosition());
                return;
            }
            // Kinds 13 and 14 share loadMenuAt on the two PesaLink screens.
            case 13: {
                int pos = dataObject.getPosition();
                int mTab = PesaLinkMobileTrfMenus.initialTabIndex;
                ((PesaLinkMobileTrfMenus) target).loadMenuAt(pos);
                return;
            }
            case 14: {
                int execMode = dataObject.getPosition();
                int REQUEST_TYPE = PesaLinkTransferMenus.defaultTabIndex;
                ((PesaLinkTransferMenus) target).loadMenuAt(execMode);
                return;
            }
            case 15: {
                int position = dataObject.getPosition();
                int mTab = SameBankAccsMenus.defaultIndex;
                ((SameBankAccsMenus) target).selectSubMenu(position);
                return;
            }
            // The only branch that drives a plain ViewPager: the tab position becomes the current
            // page, so tab 2 shows page 2.
            case 16: {
                ((ViewPager) target).setCurrentItem(dataObject.getPosition());
                return;
            }
            case 17: {
                int mTab = dataObject.getPosition();
                // The reset flag is read from the shared ResourceKeys array on each call, so the
                // screen receives its value as of that moment.
                boolean toReset = ResourceKeys.boolFlags[0];
                int REQUEST_TYPE = VisaCardInfoMenus.defaultTabPosition;
                ((VisaCardInfoMenus) target).showTab(mTab, toReset);
                return;
            }
            // Catches every kind above 17 as well as any negative kind, sending each one to
            // VisaCardRequestMenus.
            default: {
                int mTabo = dataObject.getPosition();
                boolean toReset = ResourceKeys.boolFlags[0];
                int REQUEST_TYPE = VisaCardRequestMenus.defaultIndex;
                ((VisaCardRequestMenus) target).selectTab(mTabo, toReset);
            }
        }
    }

}
