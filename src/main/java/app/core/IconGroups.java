/*
 * Static tables of drawable resource ids, one array per menu, followed by menu-named constants
 * that point at those arrays. The arrays are built once at class load, in textual order, and no
 * instance is needed to read them. Separately, the class declares four abstract reflection lookups
 * keyed by Class that subclasses must supply. Because several constants share one array, the
 * number and order of entries in a group affect every menu name that points at it.
 */
package app.core;

import com.jalretix.gblkenya.ui.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Resource id groups for the menu icons.
 */
public abstract class IconGroups {
    /**
     * Each array reference is final, but its elements can still be written. Nothing here copies an
     * array, so a write through any name that points at it changes what every reader of that array
     * sees.
     */
    public static final int[] customerRegIcons = {R.drawable.cusreg, R.drawable.wallet};
    public static final int[] contactIcons = {R.drawable.contactus, R.drawable.ftrlocation, R.drawable.forexrts,
            R.drawable.helpfaqicon};
    public static final int[] securityIcons = {R.drawable.resetsecques, R.drawable.chpwd, R.drawable.chlang,
            R.drawable.chtpin, R.drawable.frgtpin, R.drawable.notifysett, R.drawable.contactus, R.drawable.updateacc,
            R.drawable.appicon, R.drawable.ecommerce, R.drawable.managemylimit};
    public static final int[] socialIcons = {R.drawable.facebook, R.drawable.twitterx, R.drawable.instagram,
            R.drawable.linkedinnew, R.drawable.website};
    /**
     * Holds 14 entries; slbpay sits at indices 5, 8, 9 and 12, so those four positions show the
     * same icon.
     */
    public static final int[] homeMenuIcons = {R.drawable.home, R.drawable.slmyacc, R.drawable.slmbmoney,
            R.drawable.slft, R.drawable.slairtime, R.drawable.slbpay, R.drawable.itaxbill, R.drawable.slpeslinksl,
            R.drawable.slbpay, R.drawable.slbpay, R.drawable.slfeedback, R.drawable.slfaq, R.drawable.slbpay,
            R.drawable.logout};
    public static final int[] sideMenuIcons = {R.drawable.menuhome, R.drawable.fundstransfer, R.drawable.manageben,
            R.drawable.trxhis, R.drawable.myprofileinfo, R.drawable.settingsslide, R.drawable.logout};
    public static final int[] serviceIcons = {R.drawable.slft, R.drawable.slmbmoney, R.drawable.sltermscond,
            R.drawable.slairtime, R.drawable.slbpay, R.drawable.itaxbill, R.drawable.slpeslinksl, R.drawable.moreserv};
    public static final int[] transferIcons = {R.drawable.fundstransfer, R.drawable.manageben, R.drawable.trxhis};
    /**
     * Holds 25 entries; appicon repeats at indices 6 and 7.
     */
    public static final int[] allTransferIcons = {R.drawable.acctowall, R.drawable.banktowall, R.drawable.buyairtime,
            R.drawable.buydata, R.drawable.cout, R.drawable.cheqbookreq, R.drawable.appicon, R.drawable.appicon,
            R.drawable.forexrate, R.drawable.investment, R.drawable.loans, R.drawable.location, R.drawable.manageben,
            R.drawable.mobilemoney, R.drawable.multipletrf, R.drawable.bpay, R.drawable.proxypay, R.drawable.merpay,
            R.drawable.settings, R.drawable.stndord, R.drawable.stmt, R.drawable.termdep, R.drawable.fundstransfer,
            R.drawable.wallettobank, R.drawable.walltowall};
    public static final int[] footerIcons = {R.drawable.ftrhome, R.drawable.ftrpay, R.drawable.ftrcard,
            R.drawable.ftrhelp, R.drawable.ftrmore};
    /**
     * Holds 13 entries and is shared as-is, not copied, by DASHBOARD_ICONS and
     * DASHBOARD_WALL_ICONS below.
     */
    public static final int[] dashboardIcons = {R.drawable.slft, R.drawable.slbpay, R.drawable.manageben,
            R.drawable.slmyacc, R.drawable.bpay, R.drawable.ftrcard, R.drawable.stndord, R.drawable.moreserv,
            R.drawable.stmt, R.drawable.slmbmoney, R.drawable.slpeslinksl, R.drawable.servreq, R.drawable.itaxbill};
    /**
     * Five copies of one id, so every index from 0 to 4 yields the same icon; MOBILE_MONEY_ICONS
     * and MM_MANAGE_BENEFICIARY_ICONS point here.
     */
    public static final int[] mobileMoneyIcons = {R.drawable.mobilemoney, R.drawable.mobilemoney,
            R.drawable.mobilemoney, R.drawable.mobilemoney, R.drawable.mobilemoney};
    public static final int[] linkIcons = {R.drawable.slpeslinksl, R.drawable.slpeslinksl};
    /**
     * Has the same two ids as sameMobileIcons but is a separate array, so a write to one does not
     * reach the other and == between them is false.
     */
    public static final int[] sameBankIcons = {R.drawable.samebank, R.drawable.mobilemoney};
    public static final int[] fcyIcons = {R.drawable.fcyexchange, R.drawable.fcyownacc, R.drawable.fcyotheracc};
    public static final int[] bankToWalletIcons = {R.drawable.banktowall, R.drawable.wallettobank};
    public static final int[] walletTransferIcons = {R.drawable.fundstransfer, R.drawable.mbmoneywall,
            R.drawable.multipletrf, R.drawable.proxypay, R.drawable.wallettobank};
    public static final int[] bankTypeIcons = {R.drawable.samebank, R.drawable.othbank, R.drawable.intbank};
    /**
     * Holds 7 entries, from fundstransfer at index 0 to bpay at index 6; FUNDS_TRANSFER_ICONS
     * points here.
     */
    public static final int[] transferTypeIcons = {R.drawable.fundstransfer, R.drawable.samebank, R.drawable.othbank,
            R.drawable.intbank, R.drawable.mobilemoney, R.drawable.otherappuser, R.drawable.bpay};
    public static final int[] bankPairIcons = {R.drawable.samebank, R.drawable.othbank};
    public static final int[] mobileMoneyTripleIcons = {R.drawable.mobilemoney, R.drawable.mobilemoney,
            R.drawable.mobilemoney};
    public static final int[] sameMobileIcons = {R.drawable.samebank, R.drawable.mobilemoney};
    /**
     * Indices 0 and 1 share the edit icon, and index 2 is delete.
     */
    public static final int[] editDeleteIcons = {R.drawable.edit, R.drawable.edit, R.drawable.delete};
    public static final int[] statementIcons = {R.drawable.balenq, R.drawable.ministmt, R.drawable.stmt,
            R.drawable.officialstmt, R.drawable.stndord, R.drawable.updateacc};
    public static final int[] spendIcons = {R.drawable.myspends, R.drawable.stndord, R.drawable.delacc};
    /**
     * Has length zero, so any index throws ArrayIndexOutOfBoundsException. emptyIcons, noIcons and
     * noVisaIcons are three distinct empty arrays, so == between any two of them is false.
     */
    public static final int[] emptyIcons = new int[0];
    public static final int[] statementMenuIcons = {R.drawable.fullstmnticon, R.drawable.ministmnticon};
    public static final int[] purchaseIcons = {R.drawable.buyairtime, R.drawable.buydata, R.drawable.bpay};
    public static final int[] noIcons = new int[0];
    public static final int[] settingsIcons = {R.drawable.secsettings, R.drawable.notifysett};
    public static final int[] passwordIcons = {R.drawable.chpwd, R.drawable.chtpin, R.drawable.frgtpin,
            R.drawable.managemylimit, R.drawable.resetsecques, R.drawable.authenticatefpicon};
    public static final int[] profileIcons = {R.drawable.managemylimit, R.drawable.chpwd, R.drawable.chtpin,
            R.drawable.frgtpin, R.drawable.chlang, R.drawable.notifysett, R.drawable.resetsecques, R.drawable.fp};
    public static final int[] notificationIcons = {R.drawable.mail, R.drawable.sms, R.drawable.pushnotification};
    public static final int[] loanIcons = {R.drawable.viewloans, R.drawable.loanreq, R.drawable.loancal};
    public static final int[] loanRequestIcons = {R.drawable.viewloans, R.drawable.loanreq};
    public static final int[] loanPaymentIcons = {R.drawable.loanpay, R.drawable.loanenqschedule};
    /**
     * Holds 9 entries; cardmenucreditpay sits at both index 3 and index 4.
     */
    public static final int[] cardMenuIcons = {R.drawable.cardmenubal, R.drawable.cardmenustmnt,
            R.drawable.cardmenublkunbk, R.drawable.cardmenucreditpay, R.drawable.cardmenucreditpay,
            R.drawable.cardmenuresetpin, R.drawable.cardfrgpin, R.drawable.managemylimit, R.drawable.cardmenuinfo};
    public static final int[] visaIcons = {R.drawable.visa_card_request, R.drawable.visa_card_management,
            R.drawable.visa_customer_info_update, R.drawable.visa};
    public static final int[] noVisaIcons = new int[0];
    public static final int[] financeIcons = {R.drawable.loans, R.drawable.expensemanger, R.drawable.stndord,
            R.drawable.forexexchange, R.drawable.servreq};
    public static final int[] ecommerceIcons = {R.drawable.ecommerce};
    public static final int[] linkAccountIcons = {R.drawable.linkaccicon, R.drawable.unlinkaccicon};
    public static final int[] chequeIcons = {R.drawable.cheqbookreq, R.drawable.chequestop, R.drawable.cheqstatus};
    public static final int[] scheduleIcons = {R.drawable.schedulepay, R.drawable.stopshedulepay};
    /**
     * Holds 7 entries with mobilemoney at indices 3 and 4; both beneficiary names below point at
     * this array.
     */
    public static final int[] transferMenuIcons = {R.drawable.samebank, R.drawable.othbank, R.drawable.airtime,
            R.drawable.mobilemoney, R.drawable.mobilemoney, R.drawable.billpay, R.drawable.slpeslinksl};
    public static final int[] biometricIcons = {R.drawable.biometiconpwd, R.drawable.biometiconpwd};
    /**
     * Has the same two ids as transferOptionIcons but is a separate array, so changing one leaves
     * the other as it was.
     */
    public static final int[] instantTransferIcons = {R.drawable.instanttrf, R.drawable.achtrf};
    public static final int[] transferOptionIcons = {R.drawable.instanttrf, R.drawable.achtrf};

    /**
     * These four abstract lookups take a Class and are independent of the static arrays, which can
     * be read without any subclass instance.
     */
    public abstract Method getAccessor(Class type, Field field);

    public abstract Constructor getConstructor(Class type);

    public abstract String[] getComponentNames(Class type);

    public abstract boolean isSupported(Class type);

    /*
     * The menu groups under the names the menu loaders use. Each points at the group above that
     * holds that menu's icons (as many as the menu's titles, or more); the four Pesalink, linking
     * and FCY groups are made of the icons named above.
     */
    public static final int[] PESALINK_ICONS = {R.drawable.slpeslinksl, R.drawable.linkaccicon,
            R.drawable.unlinkaccicon, R.drawable.manageben};
    /**
     * This is an alias, not a copy: PL_GRD_ICONS and PESALINK_ICONS are the same four-element
     * array object.
     */
    public static final int[] PL_GRD_ICONS = PESALINK_ICONS;
    public static final int[] LINKING_ICONS = {R.drawable.linkaccicon, R.drawable.unlinkaccicon,
            R.drawable.slpeslinksl, R.drawable.manageben};
    public static final int[] FCY_TRANSFER_ICONS = {R.drawable.fcyexchange, R.drawable.fcyownacc,
            R.drawable.fcyotheracc, R.drawable.forexrate};
    /**
     * Each name from here down is assigned an array declared earlier. Such forward reads happen
     * after that array is built, so none of these names starts out null.
     */
    public static final int[] ECOMMERCE_ICONS = ecommerceIcons;
    public static final int[] DASHBOARD_ICONS = dashboardIcons;
    public static final int[] DASHBOARD_WALL_ICONS = dashboardIcons;
    public static final int[] RESET_ICONS = passwordIcons;
    /**
     * The plain and WALL beneficiary names resolve to the same array, so a menu using either one
     * gets identical icons in identical order.
     */
    public static final int[] MANAGE_BENEFICIARY_ICONS = transferMenuIcons;
    public static final int[] MANAGE_BENEFICIARY_WALL_ICONS = transferMenuIcons;
    public static final int[] MOBILE_MONEY_ICONS = mobileMoneyIcons;
    public static final int[] MM_MANAGE_BENEFICIARY_ICONS = mobileMoneyIcons;
    public static final int[] MORE_SERVICES_ICONS = financeIcons;
    public static final int[] SECURITY_SETTINGS_ICONS = securityIcons;
    public static final int[] SECURITY_SETTINGS_WALL_ICONS = securityIcons;
    /**
     * NAVI_ICONS and NAVI_WALL_ICONS both point at the 7-entry sideMenuIcons, which runs from
     * menuhome to logout.
     */
    public static final int[] NAVI_ICONS = sideMenuIcons;
    public static final int[] NAVI_WALL_ICONS = sideMenuIcons;
    /**
     * The three account names share statementIcons, 6 entries from balenq at index 0 to updateacc
     * at index 5.
     */
    public static final int[] ACCOUNT_ICONS = statementIcons;
    public static final int[] WALL_ACC_ON_BOARD_ICONS = statementIcons;
    public static final int[] WALL_ACC_ICONS = statementIcons;
    /**
     * The two transfer names differ in size: FUNDS_TRANSFER_ICONS has 7 entries, while
     * FUNDS_TRANSFER_WALL_ICONS has 5 from walletTransferIcons.
     */
    public static final int[] FUNDS_TRANSFER_ICONS = transferTypeIcons;
    public static final int[] FUNDS_TRANSFER_WALL_ICONS = walletTransferIcons;
    public static final int[] VISA_CARD_ICONS = visaIcons;
}
