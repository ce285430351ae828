package app.core;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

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

    public final int kind;
    public final KeyEvent.Callback target;

    /**
     * Nothing is checked here, so a kind that does not match target fails only when a tab index
     * arrives.
     */
    public ResultDispatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(TabSelector dataObject) {
        // Every branch forwards dataObject.index unchanged; no range check happens here, so each
        // screen method must handle out-of-range indexes itself.
        switch (kind) {
            case 0: {
                int pos = dataObject.index;
                int REQUEST_TYPE = AirtimeDataMenus.defaultTabIndex;
                ((AirtimeDataMenus) target).selectSubMenu(pos);
                return;
            }
            case 1: {
                int pos = dataObject.index;
                int REQUEST_TYPE = AirtimeMenus.initialIndex;
                ((AirtimeMenus) target).openTab(pos);
                return;
            }
            case 2: {
                int pos = dataObject.index;
                int mTab = B2BPayBillTransferMenus.defaultTabIndex;
                ((B2BPayBillTransferMenus) target).selectTab(pos);
                return;
            }
            case 3: {
                int mTab = B2BTillTransferMenus.defaultTabIndex;
                ((B2BTillTransferMenus) target).selectTab(dataObject.index);
                return;
            }
            case 4: {
                int pos = dataObject.index;
                int mTab = B2CTransferMenus.defaultTabIndex;
                ((B2CTransferMenus) target).selectTab(pos);
                return;
            }
            case 5: {
                int mTab = BillPayMainActivity.initialTab;
                ((BillPayMainActivity) target).selectTab(dataObject.index);
                return;
            }
            case 6: {
                int mTab = CashOutMenus.initialTabIndex;
                ((CashOutMenus) target).openSubMenu(dataObject.index);
                return;
            }
            case 7: {
                int mTab = FCYOtherAccsMenus.defaultPosition;
                ((FCYOtherAccsMenus) target).showTabContent(dataObject.index);
                return;
            }
            case 8: {
                int position = dataObject.index;
                int TAB_ONE = FCYOwnAccountMenus.DEFAULT_TAB_INDEX;
                ((FCYOwnAccountMenus) target).loadTabScreen(position);
                return;
            }
            case 9: {
                int mTab = InternationalBankMenus.defaultPosition;
                ((InternationalBankMenus) target).showTabContent(dataObject.index);
                return;
            }
            case 10: {
                int position = dataObject.index;
                int TAB_ONE = MobileMoneyTransferMenus.DEFAULT_TAB;
                ((MobileMoneyTransferMenus) target).showTabScreen(position);
                return;
            }
            case 11: {
                int position = dataObject.index;
                int TAB_ONE = OtherBankEftMenus.DEFAULT_TAB;
                ((OtherBankEftMenus) target).showTabScreen(position);
                return;
            }
            case 12: {
                int mTab = OtherBankMenus.defaultCode;
                ((OtherBankMenus) target).selectMenu(dataObject.index);
                return;
            }
            case 13: {
                int pos = dataObject.index;
                int mTab = PesaLinkMobileTrfMenus.initialTabIndex;
                ((PesaLinkMobileTrfMenus) target).loadMenuAt(pos);
                return;
            }
            case 14: {
                int execMode = dataObject.index;
                int REQUEST_TYPE = PesaLinkTransferMenus.initialTabIndex;
                ((PesaLinkTransferMenus) target).loadMenuAt(execMode);
                return;
            }
            case 15: {
                int position = dataObject.index;
                int mTab = SameBankAccsMenus.defaultIndex;
                ((SameBankAccsMenus) target).selectSubMenu(position);
                return;
            }
            // Here target must be the ViewPager itself, which works because every View is a
            // KeyEvent.Callback.
            case 16: {
                ((ViewPager) target).setCurrentItem(dataObject.index);
                return;
            }
            case 17: {
                int mTab = dataObject.index;
                // The reset flag is read from shared state on each call, not fixed when the
                // dispatcher was built.
                boolean toReset = ResourceKeys.boolFlags[0];
                int REQUEST_TYPE = VisaCardInfoMenus.defaultTabPosition;
                ((VisaCardInfoMenus) target).showTab(mTab, toReset);
                return;
            }
            // Catches every kind outside 0 to 17, including negative ones, so any unlisted kind
            // needs a VisaCardRequestMenus target.
            default: {
                int mTabo = dataObject.index;
                boolean toReset = ResourceKeys.boolFlags[0];
                int REQUEST_TYPE = VisaCardRequestMenus.defaultIndex;
                ((VisaCardRequestMenus) target).selectTab(mTabo, toReset);
            }
        }
    }

}
