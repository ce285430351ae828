package app.core

import android.content.Intent

import com.jalretix.postlogin.mb.myacc.MyAccounts
import com.jalretix.postlogin.mb.notification.NotificationSettingMenus
import com.jalretix.postlogin.mb.othserv.OtherServiceMenus
import com.jalretix.postlogin.mb.othserv.loans.LoanMenus
import com.jalretix.postlogin.mb.othserv.loans.loanaccs.ViewLoans
import com.jalretix.postlogin.mb.othserv.loans.loancal.LoanCalculatorMenus
import com.jalretix.postlogin.mb.payments.PaymentMenus
import com.jalretix.postlogin.mb.pdefault.chMpin.ChangeMPinNew
import com.jalretix.postlogin.mb.pdefault.chTpin.ChangeTpin
import com.jalretix.postlogin.mb.settings.SettingMenus

/**
 * One object serves many callback roles. `type` picks the role and `target` holds the object that
 * role forwards to. Each method casts `target` to the type its role expects, so calling a method
 * from another role throws ClassCastException.
 * The roles here are the menu screens' row taps (2 loans, 9 other services, 10 payments, 12
 * security settings, 18 settings, any other the main menu); the library roles that shared this
 * class are in MenuInvalidatorLibraryRoles.kt.
 */
class MenuInvalidator (
    @JvmField val type: Int,
    @JvmField var target: Any?
)   :
    ItemClickListener.Handler {

    /**
     * Leaves target null, so target has to be assigned before the first onItemClick. Otherwise the
     * cast at the top of the chosen handler fails on null, and that exception reaches the caller
     * because each cast sits outside its handler's try block.
     */
    constructor(type: Int, flag: Boolean) : this(type, null)

    /**
     * value is the index of the tapped row in the target's item list. Each handler reads that
     * row's title and hint, stores them on the target, compares the hint case-insensitively with a
     * fixed key list and opens the matching screen. Anything thrown after the cast is caught and
     * the tap has no effect; this covers an out-of-range index, a row that is not a ListItem and a
     * null hint.
     */
    override fun onItemClick(value: Int) {
        when (type) {
            2 -> loansClick(value)
            9 -> otherServicesClick(value)
            10 -> paymentClick(value)
            12 -> fragmentBankSettings(value)
            // Upper-case Settings and lower-case settings are separate methods: only type 18
            // reaches Settings, and every type not listed reaches settings.
            18 -> Settings(value)
            else -> settings(value)
        }
    }



   /**
    * Handles rows of a CommonListFragment, which supplies the activity through hostActivity. The
    * key list is the whole StringConstants.encodedStrings14 array stored in args, and only its
    * element 5 is tested. A hint that matches it loads a session, and any other hint is passed to
    * ActionHolder(4) for routing, along with the row title.
    */
   private fun settings(value: Int) {
        val data = target as CommonListFragment
        try {
        data.titleKey = (data.items[value] as ListItem).title
        data.subtitleKey = (data.items[value] as ListItem).hint
        data.args = StringConstants.encodedStrings14
        // When checkAccessPermission returns true nothing more happens for this tap, because every
        // branch below runs only on false. Every handler except Settings has the same gate.
        if(!ListUtil.checkAccessPermission(data.hostActivity, data.subtitleKey)) {
        // The !! throws on a null hint and the catch below absorbs it, so a row without a hint
        // does nothing.
        if (data.subtitleKey!!.equals(data.args[5], ignoreCase = true)) {
            data.loadSession(StringTables.encodedTable038[2])
        } else {
            // Routing gets the hint first and the title second, plus the host activity to start
            // from.
            val router = ActionHolder(4)
            EncodedStrings.get(-4470845644481L)
            EncodedStrings.get(-4475140611777L)
            router.routeToScreen(
                data.subtitleKey,
                data.titleKey,
                data.hostActivity
            )
        }
        }
    } catch (e: Exception) {
    }
}

    /**
     * Handles rows of SettingMenus, and only keys 0 and 1 of MenuKeys.settingKeys act. Key 0 opens
     * the security setting menus, key 1 opens notification settings, and any other hint does
     * nothing. Unlike the other handlers, this one makes no access-permission check.
     */
    private fun Settings(value: Int) {
        // The row index is written to DialogUtils.pinAttemptCount on every tap, before the row is
        // read, so it is set even when the tap leads nowhere.
        DialogUtils.pinAttemptCount = value
        val menus = target as SettingMenus
        // Runs outside the try, so a missing adapter throws to the caller instead of being
        // ignored.
        menus.menuList.adapter!!.notifyDataSetChanged()
        try {
            val data = (menus.menuItems[value] as ListItem)
            menus.encodedTag = data.hint
            menus.menuLabels = MenuKeys.settingKeys
            if (menus.encodedTag!!.equals(menus.menuLabels[0], ignoreCase = true)) {
                Navigator.startSecuritySettingMenus(menus)
            } else if (menus.encodedTag.equals(menus.menuLabels[1], ignoreCase = true)) {
                val intent: Intent = Navigator.sharedIntent
                intent.setClass(menus, NotificationSettingMenus::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                menus.startActivity(intent)
                // finish closes this screen, and finishAffinity also closes the activities below
                // it in the task that share its affinity, so Back cannot return to the settings
                // list.
                menus.finish()
                menus.finishAffinity()
            }
        } catch (_: java.lang.Exception) {
        }
    }

    /**
     * Handles rows of PaymentMenus with MenuKeys.paymentKeys, and only three keys navigate: 0 to
     * bill pay, 1 to funds transfer and 3 to the default more menus. Hints that match keys 2, 4, 5
     * or 6, or match no key, lead to no screen.
     */
    private fun paymentClick(value: Int) {
        val data = target as PaymentMenus
        try {
            data.keyValue = (data.menuEntries[value] as ListItem).title
            data.selectedOption = (data.menuEntries[value] as ListItem).hint
            data.menuItems = MenuKeys.paymentKeys
            if(!ListUtil.checkAccessPermission(data, data.selectedOption)) {
                // Keys are tested in order and the first match wins, so if two entries are equal
                // ignoring case the lower index decides. For example, a hint "ABC" with key 0
                // "abc" opens bill pay.
                if (data.selectedOption!!.equals(data.menuItems[0], ignoreCase = true))
                    Navigator.startBillPayMenus(data)
                else if (data.selectedOption.equals(data.menuItems[1], ignoreCase = true))
                    Navigator.startFundsTransferMenus(data)
                else if (!data.selectedOption.equals(data.menuItems[2], ignoreCase = true)) {
                    if (data.selectedOption.equals(data.menuItems[3], ignoreCase = true))
                        Navigator.startDefaultMoreMenus(data)
                    else if (!data.selectedOption.equals(data.menuItems[4], ignoreCase = true)
                        && !data.selectedOption.equals(data.menuItems[5], ignoreCase = true))
                        data.selectedOption.equals(data.menuItems[6], ignoreCase = true)
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Handles rows of LoanMenus with MenuKeys.loanKeys. Key 0 opens ViewLoans and leaves the loan
     * menu in the back stack. Key 2 opens the loan calculator and closes the loan menu and the
     * activities below it. Any other hint does nothing.
     */
    private fun loansClick(value: Int) {
        val data = target as LoanMenus
        try {
            data.listKey = (data.menuItemList[value] as ListItem).title
            data.stateKey = (data.menuItemList[value] as ListItem).hint
            data.menuItems = MenuKeys.loanKeys

            if (!ListUtil.checkAccessPermission(data, data.stateKey)) {

                // The calculator branch also requires the hint not to equal key 1. A hint matching
                // key 1 therefore does nothing, even when key 1 and key 2 are the same text.
                if (data.stateKey!!.equals(data.menuItems[0], ignoreCase = true)) {
                    val menuId = data.listKey
                    val intent: Intent = Navigator.sharedIntent
                    intent.setClass(data, ViewLoans::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The tapped row's title, not its hint, is passed as the menu id, and the
                    // calculator branch passes it the same way.
                    intent.putExtra(ExtraKeys.menuId, menuId)
                    data.startActivity(intent)
                } else if (!data.stateKey.equals(data.menuItems[1], ignoreCase = true)
                    && data.stateKey.equals(data.menuItems[2], ignoreCase = true)) {
                    val menuId = data.listKey
                    val intent: Intent = Navigator.sharedIntent
                    intent.setClass(data, LoanCalculatorMenus::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra(ExtraKeys.menuId, menuId)
                    data.startActivity(intent)
                    data.finish()
                    data.finishAffinity()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Handles rows of OtherServiceMenus with MenuKeys.otherServiceKeys. Key 0 starts a request
     * inside this screen, key 1 opens MyAccounts, and any other hint leads to no screen.
     */
    private fun otherServicesClick(value: Int) {
        val data = target as OtherServiceMenus
        try {
            data.moduleName = (data.menuItems[value] as ListItem).title
            data.accountRef = (data.menuItems[value] as ListItem).hint
            data.menuNames = MenuKeys.otherServiceKeys

            if (!ListUtil.checkAccessPermission(data, data.accountRef)) {
                if (data.accountRef!!.equals(data.menuNames[0], ignoreCase = true)) {
                    // Uses the first service screen code with source entry 1, while the MyAccounts
                    // branch below sends source entry 3.
                    data.startRequest(ScreenCodes.serviceScreens[0], ExtraKeys.sources[1])
                } else if (data.accountRef.equals(data.menuNames[1], ignoreCase = true)) {
                    val menuId = data.moduleName
                    val source = ExtraKeys.sources[3]
                    val intent: Intent = Navigator.sharedIntent
                    intent.setClass(data, MyAccounts::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // MyAccounts gets two extras: the row title under ExtraKeys.menuId and the
                    // chosen source under ExtraKeys.source.
                    intent.putExtra(ExtraKeys.menuId, menuId)
                    intent.putExtra(ExtraKeys.source, source)
                    data.startActivity(intent)
                } else {
                    data.accountRef.equals(data.menuNames[2], ignoreCase = true)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Handles rows of a ProfileSubFragment with MenuKeys.securityKeys, and the permission check,
     * screen starts and dialogs all use the fragment's hostActivity. Keys are tested in the order
     * 0, 2, 3, 1, 4, 5, so that order decides between duplicate texts. Key 0 opens ChangeMPinNew
     * and keeps the current screens. Key 1 opens ChangeTpin and closes the host activity and the
     * activities below it that share its affinity.
     */
    private fun fragmentBankSettings(value: Int) {
        val data = target as ProfileSubFragment
        try {
        data.selectedTitle = (data.promoList[value] as ListItem).title
        data.sessionKey = (data.promoList[value] as ListItem).hint
        data.menuTitles = MenuKeys.securityKeys
        if (!ListUtil.checkAccessPermission(data.hostActivity, data.sessionKey)) {
            if (data.sessionKey!!.equals(data.menuTitles[0], ignoreCase = true)) {
                val activity = data.hostActivity
                val intent: Intent = Navigator.sharedIntent
                intent.setClass(activity, ChangeMPinNew::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
            // Keys 6 and 7 do nothing. A key matching none of keys 0 to 7 shows the unavailable
            // message.
            else if (data.sessionKey.equals(data.menuTitles[2], ignoreCase = true))
                // Keys 2, 3 and 4 stay on this screen, and each calls sendRequest with its own
                // fixed code: the first entry of one of two string tables, or of the device screen
                // codes.
                data.sendRequest(StringTables.encodedTable046[0])
            else if (data.sessionKey.equals(data.menuTitles[3], ignoreCase = true))
                data.sendRequest(StringTables.encodedTable050[0])
            else if (data.sessionKey.equals(data.menuTitles[1], ignoreCase = true)) {
                val activity = data.hostActivity
                val intent: Intent = Navigator.sharedIntent
                intent.setClass(activity, ChangeTpin::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                activity.finish()
                activity.finishAffinity()
            }
            else if (data.sessionKey.equals(data.menuTitles[4], ignoreCase = true))
                data.sendRequest(ScreenCodes.deviceScreens[0])
            else if (data.sessionKey.equals(data.menuTitles[5], ignoreCase = true))
                // Key 5 only shows the logout dialog, and what follows is up to that dialog.
                DialogUtils.showLogoutDialog(data.hostActivity)
            else if (!data.sessionKey.equals(data.menuTitles[6], ignoreCase = true)
                && !data.sessionKey.equals(data.menuTitles[7], ignoreCase = true))
                DialogUtils.showComingSoon(data.hostActivity)
        }
    } catch (e: Exception) {
    }
}
}
