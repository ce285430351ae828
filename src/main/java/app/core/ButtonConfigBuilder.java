/*
 * Builds the option lists for the app's menu screens and, for most of them, binds the list to a
 * RecyclerView. Each loader follows the same path. It picks a string-array resource of titles and
 * a matching icon array, often by the wallet-mode boolean preference, and hands both to a ListUtil
 * builder. The result goes into a shared static field and is returned. Rendering is left to a
 * FontLoader helper or, for one screen, to an adapter set directly. All results live in static
 * fields that every call overwrites, so after several calls only the most recent menu, titles,
 * icons and string value remain, and every exception is swallowed.
 */
package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.visacard.VisaCardMenus;
import com.jalretix.postlogin.mb.ft.FCYTransferMenus;
import com.jalretix.postlogin.mb.ft.FundsTransferMenus;
import com.jalretix.postlogin.mb.ft.MobileMoenyMenus;
import com.jalretix.postlogin.mb.ft.PesalinkMenus;
import com.jalretix.postlogin.mb.mangeben.ManageBeneficiaryMenus;
import com.jalretix.postlogin.mb.mangeben.MmManageBeneficiaryMenus;
import com.jalretix.postlogin.mb.mangeben.PesalinkManageBeneficiaryMenus;
import com.jalretix.postlogin.mb.more.MoreServiceMenus;
import com.jalretix.postlogin.mb.more.ecommerce.EcommerceMenus;
import com.jalretix.postlogin.mb.othserv.OtherServiceMenus;

import java.util.ArrayList;

/**
 * Holds only static members and is abstract, so it is used through the class name and never
 * instantiated; the fields below act as a single process-wide scratch area shared by every loader.
 */
public abstract class ButtonConfigBuilder {

    /**
     * Last list produced by any loader except loadNaviMenu; reset to a new empty list at the start
     * of each loader, so a failure before the builder returns leaves it empty.
     */
    public static ArrayList menuItems;
    /**
     * Kept apart from menuItems so that building the navigation list does not replace a screen
     * menu built earlier.
     */
    public static ArrayList navItems;
    /**
     * Titles and icons are chosen as a pair in every loader and passed together to the list
     * builder, so both arrays are expected to line up index by index.
     */
    public static String[] menuTitles;
    public static int[] menuIcons;
    /**
     * Set here at class load, then replaced by the sanitized stored customer type whenever
     * loadDashboardServices or loadAccountMenu runs.
     */
    public static String customerType;
    /**
     * Written by every getXxxValue method before it returns, so it always holds the value of
     * whichever getter ran last.
     */
    public static String resultString;
    public static String configKey;

    static {
        // Runs once when the class is first used; the three assignments below give customerType,
        // resultString and configKey their starting values before any loader or getter runs.
        StringCipher.decode(-278287895666369L);
        customerType = StringCipher.decode(-278292190633665L);
        resultString = StringCipher.decode(-278296485600961L);
        configKey = StringCipher.decode(-278300780568257L);
    }

    // Returns the primary configuration value.
    public static String getPrimaryValue() {
        try {
            // The read sits inside a try so any failure keeps the previous resultString, which the
            // method then returns unchanged.
            resultString = Constants.PRIMARY_VALUE;
        } catch (Exception ignored) {}
        return resultString;
    }

    /**
     * Builds the beneficiary menu with a tabbed grid layout and returns the filtered list, or an
     * empty list if anything throws before the list is stored.
     */
    public static ArrayList loadPesalinkBeneficiaryMenu(RecyclerView recyclerView, PesalinkManageBeneficiaryMenus parentFragment) {
        try {
            menuItems = new ArrayList();
            // The wallet-mode preference is read here, but both branches below load the same
            // resource and icons, so the menu content is identical either way.
            boolean isWall = FontLoader
                    .getBooleanPref(parentFragment, Constants.WALLET_MODE_KEY);

            if (!isWall) {
                menuTitles = parentFragment.getResources().getStringArray(R.array.pesalinkbenMenusArray);
                menuIcons = IconGroups.PESALINK_ICONS;

            } else {
                menuTitles = parentFragment.getResources().getStringArray(R.array.pesalinkbenMenusArray);
                menuIcons = IconGroups.PESALINK_ICONS;
            }
            // This builder gets filter MENU_FILTERS[2] and the flag pair FLAGS[1], FLAGS[0], the
            // same arguments most loaders in this class use.
            ArrayList filteredMenu = ListUtil.buildFilteredOptions(menuTitles, menuIcons, Constants
                            .MENU_FILTERS[2], Constants.FLAGS[1], Constants.FLAGS[0],
                    parentFragment);
            // Stored before the grid setup so that a failure inside setupTabbedGrid still returns
            // the built list rather than the empty one.
            menuItems = filteredMenu;
            // The grid gets FLAGS[1] as its first flag and TAB_GRID_VALUES[0], matching the other
            // grid-style beneficiary and transfer menus.
            FontLoader.setupTabbedGrid(recyclerView, filteredMenu, Constants.FLAGS[1], Constants.FLAGS[0], Constants.FLAGS[0],
                    Constants.TAB_GRID_VALUES[0], parentFragment);

        } catch (Exception ignored) {}

        // Returns the shared field, so a caller holding an earlier result keeps its own list while
        // later loaders replace this field.
        return menuItems;
    }

    // Returns the secondary configuration value.
    public static String getSecondaryValue() {
        try {
            resultString = Constants.SECONDARY_VALUE;
        } catch (Exception ignored) {}
        return resultString;
    }

    // Returns the tertiary configuration value.
    public static String getTertiaryValue() {
        try {
            resultString = Constants.TERTIARY_VALUE;
        } catch (Exception ignored) {}
        return resultString;
    }

    // Returns the quaternary configuration value.
    public static String getQuaternaryValue() {
        try {
            resultString = Constants.QUATERNARY_VALUE;
        } catch (Exception ignored) {}
        return resultString;
    }

    /**
     * Unlike the other loaders this returns nothing; callers that need the items read menuItems
     * after the call. The builder gets FLAGS[0] twice, where most loaders pass FLAGS[1] first.
     */
    public static void loadEcommerceMenu(RecyclerView recyclerView, EcommerceMenus parentFragment) {

        try {
            menuItems = new ArrayList();
            menuTitles = parentFragment.getResources().getStringArray(R.array.ecommerceServicesMenusArray);
            menuIcons = IconGroups.ECOMMERCE_ICONS;
            ArrayList filteredMenu = ListUtil.buildFilteredOptions(menuTitles, menuIcons, Constants
                            .MENU_FILTERS[2], Constants.FLAGS[0], Constants.FLAGS[0],
                    parentFragment);

            menuItems =filteredMenu;
            // With no view the method stops after storing the list, so menuItems is still filled
            // for headless use.
            if (recyclerView == null) return;

            // FLAGS[1] chooses the adapter: ItemListAdapter when set, SwitchRowController
            // otherwise. Both get the same vertical layout and the same filtered list.
            if (Constants.FLAGS[1]) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                // Turning off nested scrolling stops this list from handling scroll on its own, so
                // it moves with whatever scrolling container holds it.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView
                        .setAdapter(new ItemListAdapter(filteredMenu, Constants.FLAGS[0], parentFragment,2));

            } else {
                recyclerView
                        .setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                recyclerView.setNestedScrollingEnabled(false);

                // This adapter takes the flag FLAGS[0] twice and the fragment, with no trailing
                // number as the other adapter has.
                recyclerView.setAdapter(new SwitchRowController(filteredMenu, Constants.FLAGS[0], Constants.FLAGS[0], parentFragment));
            }
        } catch (Exception ignored){

        }
 }

    /**
     * Builds the dashboard service list. It also refreshes customerType from the stored preference
     * before choosing the arrays, even though the choice below depends only on wallet mode.
     */
    public static ArrayList loadDashboardServices(RecyclerView recyclerView, FragmentHost hostFragment) {
        try {
            menuItems = new ArrayList();
            // The stored value passes through sanitizeOrNull before it replaces the shared
            // customerType, which loadAccountMenu later compares against.
            customerType = StringUtils
                    .sanitizeOrNull(FontLoader.getStringPref(hostFragment, Constants.CUSTOMER_TYPE_KEY));
            if (!FontLoader.getBooleanPref(hostFragment, Constants.WALLET_MODE_KEY)) {
                menuTitles = hostFragment.getResources().getStringArray(R.array.dashboardServArray);
                menuIcons = IconGroups.DASHBOARD_ICONS;
            }
            else {
                menuTitles = hostFragment.getResources().getStringArray(R.array.dashboardServArrayWall);
                menuIcons = IconGroups.DASHBOARD_WALL_ICONS;
            }

            // Uses buildOptionList, which takes one flag and no second flag, unlike the filtered
            // builder the other screen loaders call.
            ArrayList filteredMenu =
                    ListUtil.buildOptionList(menuTitles, menuIcons, Constants.MENU_FILTERS[2],
                            Constants.FLAGS[0], hostFragment);
            menuItems = filteredMenu;
            // Uses LIST_STYLE_VALUES[3] with FLAGS[1] twice at the end; other list screens pick
            // other style or mode values here.
            FontLoader.setupTransactionList(recyclerView, filteredMenu,
                    Constants.FLAGS[0], Constants.FLAGS[0], Constants.FLAGS[0],
                    Constants.LIST_STYLE_VALUES[3], Constants.FLAGS[1], Constants.FLAGS[1],
                    hostFragment);

        } catch (Exception ignored) {}
        return menuItems;
    }

    /**
     * No wallet-mode check: this screen always uses the same titles and icons.
     */
    public static ArrayList loadFcyTransferMenu(RecyclerView recyclerView, FCYTransferMenus parentFragment) {

        try {
            menuItems = new ArrayList();

            menuTitles = parentFragment.getResources().getStringArray(R.array.fcyFTMenusArray);
            menuIcons = IconGroups.FCY_TRANSFER_ICONS;
            ArrayList filteredMenu =
                    ListUtil.buildFilteredOptions(menuTitles, menuIcons, Constants.MENU_FILTERS[2],
                            Constants.FLAGS[1], Constants.FLAGS[0],
                            parentFragment);
            menuItems = filteredMenu;
            // Differs from the other grid screens by passing FLAGS[0] as the first flag and
            // TAB_GRID_VALUES[3] instead of TAB_GRID_VALUES[0].
            FontLoader.setupTabbedGrid(recyclerView, filteredMenu,
                    Constants.FLAGS[0], Constants.FLAGS[0], Constants.FLAGS[0],
                    Constants.TAB_GRID_VALUES[3], parentFragment);

        } catch (Exception ignored) {}

        return menuItems;
    }

    /**
     * Builds the reset menu; the view is optional here and binding is skipped when it is null.
     */
    public static ArrayList loadResetMenu(RecyclerView recyclerView, FragmentHost hostFragment) {
        try {
            menuItems = new ArrayList();
            menuTitles = hostFragment.getResources().getStringArray(R.array.frgResetMenusArray);
            menuIcons = IconGroups.RESET_ICONS;

            // Passes FLAGS[0] in both flag positions, unlike most loaders.
            ArrayList filteredMenu = ListUtil.buildFilteredOptions(menuTitles,
                    menuIcons, Constants.MENU_FILTERS[2],
                    Constants.FLAGS[0], Constants.FLAGS[0], hostFragment);
            menuItems = filteredMenu;
            // Checked explicitly so a null view simply skips the binding, and the stored list is
            // returned normally instead of through the catch.
            if (recyclerView != null) {

                FontLoader.setupVariantList(recyclerView, filteredMenu, Constants.FLAGS[0],
                        Constants.FLAGS[1], Constants.FLAGS[0],hostFragment);
            }

        } catch (Exception ignored) {

        }
        return menuItems;
    }

    /**
     * Wallet mode selects the wallet-specific title and icon arrays; otherwise the standard
     * beneficiary arrays are used.
     */
    public static ArrayList loadManageBeneficiaryMenu(RecyclerView recyclerView, ManageBeneficiaryMenus parentFragment) {

        try {
            menuItems = new ArrayList();
            if (!FontLoader.getBooleanPref(parentFragment, Constants.WALLET_MODE_KEY)) {
                menuTitles = parentFragment.getResources().getStringArray(R.array.manageBenMenusArray);
                menuIcons = IconGroups.MANAGE_BENEFICIARY_ICONS;
            }
            else {
                menuTitles = parentFragment.getResources().getStringArray(R.array.manageBenMenusArrayWall);
                menuIcons = IconGroups.MANAGE_BENEFICIARY_WALL_ICONS;
            }

            ArrayList filtered =
                    ListUtil.buildFilteredOptions(menuTitles, menuIcons, Constants.MENU_FILTERS[2],
                            Constants.FLAGS[1], Constants.FLAGS[0], parentFragment);
            menuItems = filtered;
            FontLoader.setupTabbedGrid(recyclerView, filtered,
                    Constants.FLAGS[1], Constants.FLAGS[0], Constants.FLAGS[0],
                    Constants.TAB_GRID_VALUES[0], parentFragment);

        } catch (Exception ignored) {}
        return menuItems;
    }

    /**
     * Both wallet-mode branches load the same arrays, so the result depends only on the builder's
     * filtering.
     */
    public static ArrayList loadMobileMoneyMenu(RecyclerView recyclerView, MobileMoenyMenus parentFragment) {

        try {
            menuItems = new ArrayList();
            if (!FontLoader.getBooleanPref(parentFragment, Constants.WALLET_MODE_KEY)) {

                menuTitles = parentFragment.getResources().getStringArray(R.array.mbmoneyMenusArray);
                menuIcons = IconGroups.MOBILE_MONEY_ICONS;

            }
            else {
                menuTitles = parentFragment.getResources().getStringArray(R.array.mbmoneyMenusArray);
                menuIcons = IconGroups.MOBILE_MONEY_ICONS;

            }

            ArrayList filteredMenu =
                    ListUtil.buildFilteredOptions(menuTitles, menuIcons, Constants.MENU_FILTERS[2],
                            Constants.FLAGS[1], Constants.FLAGS[0],
                            parentFragment);
            menuItems = filteredMenu;
            FontLoader.setupTabbedGrid(recyclerView, filteredMenu,
                    Constants.FLAGS[1], Constants.FLAGS[0], Constants.FLAGS[0],
                    Constants.TAB_GRID_VALUES[0], parentFragment);

        } catch (Exception ignored) {

        }

        return menuItems;
    }

    /**
     * Same shape as loadMobileMoneyMenu. Both branches pick the same arrays, and the list is shown
     * through setupTabbedGrid with TAB_GRID_VALUES[0].
     */
    public static ArrayList loadMmManageBeneficiaryMenu(RecyclerView recyclerView, MmManageBeneficiaryMenus parentFragment) {

        try {
            menuItems = new ArrayList();
            if (!FontLoader.getBooleanPref(parentFragment, Constants.WALLET_MODE_KEY)) {

                menuTitles = parentFragment.getResources().getStringArray(R.array.mmmanageBenMenusArray);
                menuIcons = IconGroups.MM_MANAGE_BENEFICIARY_ICONS;

            }
            else {
                menuTitles = parentFragment.getResources().getStringArray(R.array.mmmanageBenMenusArray);
                menuIcons = IconGroups.MM_MANAGE_BENEFICIARY_ICONS;

            }

            ArrayList filteredMenu =
                    ListUtil.buildFilteredOptions(menuTitles, menuIcons, Constants.MENU_FILTERS[2],
                            Constants.FLAGS[1], Constants.FLAGS[0],
                            parentFragment);
            menuItems = filteredMenu;
            FontLoader.setupTabbedGrid(recyclerView, filteredMenu,
                    Constants.FLAGS[1], Constants.FLAGS[0], Constants.FLAGS[0],
                    Constants.TAB_GRID_VALUES[0], parentFragment);

        } catch (Exception ignored) {

        }

        return menuItems;
    }

    /**
     * Builds the linking options list and binds it as a transaction-style list.
     */
    public static ArrayList loadOtherServiceMenu(RecyclerView recyclerView, OtherServiceMenus hostFragment) {
        try {
            menuItems = new ArrayList();
            menuTitles = hostFragment.getResources().getStringArray(R.array.linkingMenusArray);
            menuIcons = IconGroups.LINKING_ICONS;
            ArrayList filteredMenu =
                    ListUtil.buildFilteredOptions(menuTitles, menuIcons, Constants.MENU_FILTERS[2],
                            Constants.FLAGS[1], Constants.FLAGS[0],
                            hostFragment);
            menuItems = filteredMenu;
            // Uses LIST_MODE_VALUES[1] with FLAGS[0], FLAGS[1] at the end, the same combination
            // loadVisaCardMenu passes.
            FontLoader.setupTransactionList(recyclerView, filteredMenu,
                    Constants.FLAGS[1], Constants.FLAGS[0], Constants.FLAGS[0],
                    Constants.LIST_MODE_VALUES[1], Constants.FLAGS[0], Constants.FLAGS[1],
                    hostFragment);

        } catch (Exception ignored) {

        }
        return menuItems;
    }

    /**
     * No wallet-mode branch. The list is bound with LIST_STYLE_VALUES[0], the style array
     * loadDashboardServices also draws from.
     */
    public static ArrayList loadMoreServiceMenu(RecyclerView recyclerView, MoreServiceMenus parentFragment) {

        try {
            menuItems = new ArrayList();
            menuTitles = parentFragment.getResources().getStringArray(R.array.moreServicesMenusArray);
            menuIcons = IconGroups.MORE_SERVICES_ICONS;


            ArrayList filteredMenu =
                    ListUtil.buildFilteredOptions(menuTitles, menuIcons, Constants.MENU_FILTERS[2],
                            Constants.FLAGS[1], Constants.FLAGS[0],
                            parentFragment);
            menuItems = filteredMenu;
            FontLoader.setupTransactionList(recyclerView, filteredMenu,
                    Constants.FLAGS[1], Constants.FLAGS[0], Constants.FLAGS[0],
                    Constants.LIST_STYLE_VALUES[0], Constants.FLAGS[1], Constants.FLAGS[1],
                    parentFragment);

        } catch (Exception ignored) {

        }
        return menuItems;
    }

    // Returns the other configuration value.
    public static String getOtherValue() {
        try {
            // Like the other getters, this overwrites the shared resultString before returning it.
            resultString = Constants.OTHER_VALUE;
        } catch (Exception ignored) {}
        return resultString;
    }

    /**
     * Grid-style transfer menu whose wallet branches load the same arrays, so the preference does
     * not change the result.
     */
    public static ArrayList loadPesalinkMenu(RecyclerView recyclerView, PesalinkMenus parentFragment) {

        try {
            menuItems = new ArrayList();
            if (!FontLoader.getBooleanPref(parentFragment, Constants.WALLET_MODE_KEY)) {

                menuTitles = parentFragment.getResources().getStringArray(R.array.pesalinkMenusArray);
                menuIcons = IconGroups.PESALINK_ICONS;

            }
            else {
                menuTitles = parentFragment.getResources().getStringArray(R.array.pesalinkMenusArray);
                menuIcons = IconGroups.PESALINK_ICONS;

            }

            ArrayList filteredMenu =
                    ListUtil.buildFilteredOptions(menuTitles, menuIcons, Constants.MENU_FILTERS[2],
                            Constants.FLAGS[1], Constants.FLAGS[0],
                            parentFragment);
            menuItems = filteredMenu;
            FontLoader.setupTabbedGrid(recyclerView, filteredMenu,
                    Constants.FLAGS[1], Constants.FLAGS[0], Constants.FLAGS[0],
                    Constants.TAB_GRID_VALUES[0], parentFragment);

        } catch (Exception ignored) {

        }

        return menuItems;
    }

    /**
     * Wallet mode switches to the wallet security arrays. The list is bound with
     * LIST_MODE_VALUES[3] and first flag FLAGS[0].
     */
    public static ArrayList loadSecuritySettingsMenu(RecyclerView recyclerView, FragmentHost hostFragment) {
        try {
            menuItems = new ArrayList();
            if (!FontLoader.getBooleanPref(hostFragment, Constants.WALLET_MODE_KEY)) {
                menuTitles = hostFragment.getResources().getStringArray(R.array.secSettingMenusArray);
                menuIcons = IconGroups.SECURITY_SETTINGS_ICONS;

            }
            else {
                menuTitles = hostFragment.getResources().getStringArray(R.array.secSettingMenusArrayWall);
                menuIcons = IconGroups.SECURITY_SETTINGS_WALL_ICONS;

            }

            ArrayList filteredMenu =
                    ListUtil.buildFilteredOptions(menuTitles, menuIcons, Constants.MENU_FILTERS[2],
                            Constants.FLAGS[1], Constants.FLAGS[0],
                            hostFragment);
            menuItems = filteredMenu;
            FontLoader.setupTransactionList(recyclerView, filteredMenu,
                    Constants.FLAGS[0], Constants.FLAGS[0], Constants.FLAGS[0],
                    Constants.LIST_MODE_VALUES[3], Constants.FLAGS[0], Constants.FLAGS[1],
                    hostFragment);

        } catch (Exception ignored) {

        }

        return menuItems;
    }

    /**
     * The only screen loader here that takes no RecyclerView; it just builds and returns the
     * filtered list, leaving display to the caller.
     */
    public static ArrayList loadPlGrdMenu(FragmentHost hostFragment) {

        try {
            menuItems = new ArrayList();

            menuTitles = hostFragment.getResources().getStringArray(R.array.plGrdMenusArray);
            menuIcons = IconGroups.PL_GRD_ICONS;
            ArrayList filteredMenu =
                    ListUtil.buildFilteredOptions(menuTitles, menuIcons, Constants.MENU_FILTERS[2],
                            Constants.FLAGS[1], Constants.FLAGS[0],
                            hostFragment);
            // No binding follows, so this list is the whole effect apart from the overwritten
            // menuTitles and menuIcons.
            menuItems = filteredMenu;

        } catch (Exception ignored) {

        }

        return menuItems;
    }

    /**
     * Builds the navigation list for an activity rather than a fragment; it writes navItems but
     * still overwrites the shared menuTitles and menuIcons.
     */
    public static ArrayList loadNaviMenu(String menuType, TimedActivity hostActivity) {
        try {
            // Reset first so that a failure anywhere below returns an empty list rather than an
            // older navigation list.
            navItems = new ArrayList();
            if (!FontLoader.getBooleanPref(hostActivity, Constants.WALLET_MODE_KEY)) {
                menuTitles = hostActivity.getResources().getStringArray(R.array.naviServArray);
                menuIcons = IconGroups.NAVI_ICONS;
            } else {
                menuTitles = hostActivity.getResources().getStringArray(R.array.naviServArrayWall);
                menuIcons = IconGroups.NAVI_WALL_ICONS;
            }
            // buildValueItems receives menuType directly instead of the host, so filtering can
            // depend on the caller's type string.
            ArrayList filteredMenu =
                    ListUtil.buildValueItems(menuTitles, menuIcons,
                            Constants.MENU_FILTERS[2], Constants.FLAGS[0], menuType);
            navItems = filteredMenu;
        } catch (Exception ignored) {}
        return navItems;
    }

    /**
     * Chooses among three account menus from menuType and the stored customer type. For example,
     * if menuType matches ACCOUNT_TYPES[1] but the customer type does not, the wallet account
     * arrays are used; if both match, the onboarding arrays are used. An empty or other menuType
     * gives the standard account arrays.
     */
    public static ArrayList loadAccountMenu(String menuType, FragmentHost hostFragment) {

        try {
            menuItems = new ArrayList();
            // Refreshed on every call so the comparison below sees the currently stored customer
            // type, not the value from class load.
            customerType = StringUtils.sanitizeOrNull(FontLoader.getStringPref(hostFragment, Constants.CUSTOMER_TYPE_KEY));
            // The emptiness test runs on the sanitized value, while the comparison below uses
            // menuType as passed.
            if (StringUtils.sanitizeOrNull(menuType).isEmpty()) {
                menuTitles = hostFragment.getResources().getStringArray(R.array.accMenusArray);
                menuIcons = IconGroups.ACCOUNT_ICONS;

            }
            else if (menuType.equalsIgnoreCase(AccountStrings.ACCOUNT_TYPES[1])) {

                // If customerType is null this call throws; the catch swallows the exception, and
                // the method returns the empty list created at entry.
                if (customerType.equalsIgnoreCase(AccountStrings.ACCOUNT_TYPES[1])) {
                    menuTitles = hostFragment.getResources()
                            .getStringArray(R.array.wallAccOnBoardMenusArray);
                    menuIcons = IconGroups.WALL_ACC_ON_BOARD_ICONS;
                }
                else {
                    menuTitles = hostFragment.getResources().getStringArray(R.array.wallAccMenusArray);
                    menuIcons = IconGroups.WALL_ACC_ICONS;
                }
            }
            else {
                // Any menuType that is neither empty nor ACCOUNT_TYPES[1] falls back to the same
                // arrays as the empty case.
                menuTitles = hostFragment.getResources().getStringArray(R.array.accMenusArray);
                menuIcons = IconGroups.ACCOUNT_ICONS;
            }
            // No binding follows; the caller decides how to show the returned list.
            ArrayList filteredMenu =
                    ListUtil.buildFilteredOptions(menuTitles, menuIcons, Constants.MENU_FILTERS[2], Constants.FLAGS[1],
                            Constants.FLAGS[0], hostFragment);
            menuItems = filteredMenu;

        } catch (Exception ignored) {}

        return menuItems;
    }

    /**
     * Wallet mode picks the wallet transfer arrays. Either way the list is shown as a tabbed grid
     * with TAB_GRID_VALUES[0].
     */
    public static ArrayList loadFundsTransferMenu(RecyclerView recyclerView, FundsTransferMenus hostFragment) {
        try {
            menuItems = new ArrayList();
            if (!FontLoader.getBooleanPref(hostFragment, Constants.WALLET_MODE_KEY)) {
                menuTitles = hostFragment.getResources().getStringArray(R.array.ftMenusArray);
                menuIcons = IconGroups.FUNDS_TRANSFER_ICONS;
            }
            else {
                menuTitles = hostFragment.getResources().getStringArray(R.array.ftMenusArrayWall);
                menuIcons = IconGroups.FUNDS_TRANSFER_WALL_ICONS;
            }
            ArrayList filteredMenu =
                    ListUtil.buildFilteredOptions(menuTitles, menuIcons, Constants.MENU_FILTERS[2],
                            Constants.FLAGS[1], Constants.FLAGS[0],
                            hostFragment);
            menuItems = filteredMenu;
            FontLoader.setupTabbedGrid(recyclerView, filteredMenu,
                    Constants.FLAGS[1], Constants.FLAGS[0], Constants.FLAGS[0],
                    Constants.TAB_GRID_VALUES[0], hostFragment);
        } catch (Exception ignored) {}
        return menuItems;
    }

    /**
     * No wallet branch. The card list is bound with the same list mode and flags as
     * loadOtherServiceMenu.
     */
    public static ArrayList loadVisaCardMenu(RecyclerView recyclerView, VisaCardMenus parentFragment) {

        try {
            menuItems = new ArrayList();
            menuTitles = parentFragment.getResources().getStringArray(R.array.visaCardServArray);
            menuIcons = IconGroups.VISA_CARD_ICONS;
            ArrayList filteredMenu =
                    ListUtil.buildFilteredOptions(menuTitles, menuIcons, Constants.MENU_FILTERS[2],
                            Constants.FLAGS[1], Constants.FLAGS[0],
                            parentFragment);
            menuItems = filteredMenu;
            FontLoader.setupTransactionList(recyclerView, filteredMenu,
                    Constants.FLAGS[1], Constants.FLAGS[0], Constants.FLAGS[0],
                    Constants.LIST_MODE_VALUES[1], Constants.FLAGS[0], Constants.FLAGS[1],
                    parentFragment);

        } catch (Exception ignored) {

        }

        return menuItems;
    }

    public static void savePreferences(FragmentHost fragmentHost) {
        try {
            // Writes three stored values in order. If one write throws, the later writes are
            // skipped and the exception is swallowed.
            Constants.saveValue(fragmentHost, Constants.SAVED_VALUE_KEY, Constants
                    .PREF_VALUES[1]);
            // Stores FLAGS[1] under the wallet-mode key that the loaders read through
            // FontLoader.getBooleanPref. Later loads then take whichever branch that flag selects.
            Constants.saveBoolean(fragmentHost, Constants.WALLET_MODE_KEY, Constants
                    .FLAGS[1]);
            Constants.saveBoolean(fragmentHost, Constants.SECONDARY_FLAG_KEY, Constants
                    .FLAGS[0]);

        } catch (Exception ignored) {

        }

    }

    public static final String[] keys = {"k55b7b436b52e91f0"};
    public static String loginDescription = "k4c3f6796a441fde7";

    // Returns the key that a fingerprint registration is stored under (FingerPrintMenus sets it).
    public static String registrationKey() {
        // Delegates to getPrimaryValue, so calling it also overwrites the shared resultString.
        return getPrimaryValue();
    }

    // Returns the key that the user name is stored under.
    public static String usernameKey() {
        // Goes through getSecondaryValue, which also replaces resultString with the secondary
        // value.
        return getSecondaryValue();
    }
}
