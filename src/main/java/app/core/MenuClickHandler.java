package app.core;

import android.content.Intent;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.blockcards.ReasonsBlockCard;
import com.jalretix.postlogin.mb.ft.MobileMoenyMenus;
import com.jalretix.postlogin.mb.ft.TransferMenus;
import com.jalretix.postlogin.mb.ft.trf.OtherBankTransferTypeMenus;
import com.jalretix.postlogin.mb.mangeben.ManageBeneficiaryMenus;
import com.jalretix.postlogin.mb.more.MoreServiceMenus;
import com.jalretix.postlogin.mb.othserv.loans.loancal.LoanCalculator;
import com.jalretix.postlogin.mb.othserv.loans.loancal.LoanCalculatorMenus;
import com.jalretix.postlogin.mb.othserv.stndord.StandingOrderMain;
import com.jalretix.postlogin.mb.othserv.stndord.StandingOrderMenus;
import com.jalretix.prelogin.reg.SelfRegisterMenus;

import java.util.ArrayList;

/**
 * The item taps of the app's menu lists, by kind: 6 LoanCalculatorMenus, 7 ManageBeneficiaryMenus,
 * 8 MoreServiceMenus, 9 MobileMoenyMenus, 11 OtherBankTransferTypeMenus, 18 ReasonsBlockCard, 22 SelfRegisterMenus, 24 StandingOrderMain and any
 * other kind TransferMenus. Each kind expects target to be that screen.
 * All but 8 and 11 are moved here from the grab-bag KotlinClassFinder, so that these screens compile
 * without its library-copy roles; 8 and 11 are the first commit's MenuModeCallback(8 or 11, screen),
 * a class that commit lacks, and are written from their screens.
 */
public final class MenuClickHandler implements ItemClickListener.Handler {
    public final int kind;
    public final Object target;

    public MenuClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(final int position) {
        switch (this.kind) {
            case 6: {
                int i = LoanCalculatorMenus.initialSelection;
                LoanCalculatorMenus loanCalculatorMenus = (LoanCalculatorMenus) this.target;
                try {
                    String title = ((ListItem) loanCalculatorMenus.menuItems.get(position)).title;
                    String hint = ((ListItem) loanCalculatorMenus.menuItems.get(position)).hint;
                    String[] strArr = StringConstants.encodedStrings01;
                    // Navigation happens only when checkAccessPermission returns false. An
                    // out-of-range position throws, and the catch below swallows it.
                    if (!AccountDataHelper.checkAccessPermission(loanCalculatorMenus, hint)) {
                        String screenTitle = loanCalculatorMenus.screenTitle;
                        // The intent is shared, so the class, flags and extra set here replace
                        // values left by earlier uses.
                        Intent intent = ActivityNavigator.sharedIntent;
                        intent.setClass(loanCalculatorMenus, LoanCalculator.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(ResourceKeys.extraKey, screenTitle);
                        loanCalculatorMenus.startActivity(intent);
                        // Both this activity and the activities below it in the same task are
                        // finished after the calculator starts.
                        loanCalculatorMenus.finish();
                        loanCalculatorMenus.finishAffinity();
                    }
                } catch (Exception e) {
                    String[] strArr = DialogUtils.encodedStringArray;
                    try {
                        String str = AppConstants2.primaryKey;
                    } catch (Exception e2) {
                    }
                }
                return;
            }
            case 7: {
                int i = ManageBeneficiaryMenus.defaultCode;
                ManageBeneficiaryMenus manageBeneficiaryMenus = (ManageBeneficiaryMenus) this.target;
                try {
                    manageBeneficiaryMenus.lookupKeyTwo = ((ListItem) manageBeneficiaryMenus.menuItems.get(position)).title;
                    manageBeneficiaryMenus.lookupKeyOne = ((ListItem) manageBeneficiaryMenus.menuItems.get(position)).hint;
                    String prefKey = ResourceKeys.prefKey;
                    // The preference picks between two label tables, and each selected hint is
                    // compared against entries in that table by index.
                    manageBeneficiaryMenus.menuLabels = DialogUtils.getBooleanPref(manageBeneficiaryMenus, prefKey) ? StringConstants.encodedStrings18 : StringConstants.encodedStrings16;
                    if (DialogUtils.getBooleanPref(manageBeneficiaryMenus, prefKey)) {
                        if (manageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(manageBeneficiaryMenus.menuLabels[0])) {
                            ActivityNavigator.startSameBankManageBenDetails(manageBeneficiaryMenus, manageBeneficiaryMenus.lookupKeyTwo, manageBeneficiaryMenus.getResources().getString(R.string.samebanksubtitle));
                        } else manageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(manageBeneficiaryMenus.menuLabels[1]);
                    } else if (manageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(manageBeneficiaryMenus.menuLabels[0])) {
                        ActivityNavigator.startSameBankManageBenDetails(manageBeneficiaryMenus, manageBeneficiaryMenus.lookupKeyTwo, manageBeneficiaryMenus.getResources().getString(R.string.samebanksubtitle));
                    } else if (manageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(manageBeneficiaryMenus.menuLabels[1]))
                        ActivityNavigator.startOtherBankManageBenDetails(manageBeneficiaryMenus.lookupKeyTwo, manageBeneficiaryMenus.getResources().getString(R.string.otherbanksubtitle), StringDecoder.decode(-236605238058689L), manageBeneficiaryMenus);
                    else if (manageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(manageBeneficiaryMenus.menuLabels[2])) {
                    } else if (manageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(manageBeneficiaryMenus.menuLabels[3])) {
                    } else if (manageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(manageBeneficiaryMenus.menuLabels[4])) {
                    } else if (manageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(manageBeneficiaryMenus.menuLabels[5])) {
                    } else {
                        manageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(manageBeneficiaryMenus.menuLabels[6]);
                    }
                } catch (Exception e) {
                    String[] strArr = DialogUtils.encodedStringArray;
                    try {
                        String str = AppConstants2.primaryKey;
                    } catch (Exception e2) {
                    }
                }
                return;
            }
            case 8: {
                MoreServiceMenus menus = (MoreServiceMenus) this.target;
                ListItem item = (ListItem) menus.menuItemList.get(position);
                // As the screen says, a row starts startRequest with an action name: the row's code,
                // which accept routes on. Nothing happens when the access check blocks the code.
                if (!AccountDataHelper.checkAccessPermission(menus, item.hint)) {
                    menus.startRequest(item.hint, item.title);
                }
                return;
            }
            case 9: {
                // The position is stored before the list is refreshed, and it is stored even if
                // the lookups below fail.
                DialogUtils.pinAttemptCount = position;
                MobileMoenyMenus mobileMoenyMenus = (MobileMoenyMenus) this.target;
                mobileMoenyMenus.recyclerView.getAdapter().notifyDataSetChanged();
                ServiceRequestHandler serviceRequestHandler = new ServiceRequestHandler();
                mobileMoenyMenus.getResources().getString(R.string.mbmoney);
                ArrayList menuItems = mobileMoenyMenus.menuItems;
                String serviceTitle = StringTables2.serviceTitles[4];
                MobileMoenyMenus activity = mobileMoenyMenus.activity;
                try {
                    GlobalClass globalClass = (GlobalClass) activity.getApplicationContext();
                    GlobalClass.currentActivity = activity;
                    serviceRequestHandler.requestKey = ((ListItem) menuItems.get(position)).title;
                    String selectedType = serviceRequestHandler.selectedType = ((ListItem) menuItems.get(position)).hint;
                    serviceRequestHandler.typeNames = StringConstants.encodedStrings24;
                    serviceRequestHandler.secondaryLabel = serviceTitle;

                    if (!AccountDataHelper.checkAccessPermission(activity, selectedType)) {
                        if (serviceRequestHandler.selectedType.equalsIgnoreCase(serviceRequestHandler.typeNames[0])) {
                            serviceRequestHandler.saveServiceData(ActionNames.encodedTable004[0], ActionNames.encodedTable062[1], StringTables2.decodedTable82[0]);
                        } else if (serviceRequestHandler.selectedType.equalsIgnoreCase(serviceRequestHandler.typeNames[1])) {
                            serviceRequestHandler.saveServiceData(ActionNames.encodedTable004[0], ActionNames.encodedTable062[1], StringTables2.decodedTable82[1]);
                        } else if (serviceRequestHandler.selectedType.equalsIgnoreCase(serviceRequestHandler.typeNames[2])) {
                            serviceRequestHandler.saveServiceData(ActionNames.encodedTable004[0], ActionNames.encodedTable062[1], StringTables2.decodedTable83[0]);
                        } else if (serviceRequestHandler.selectedType.equalsIgnoreCase(serviceRequestHandler.typeNames[3])) {
                            serviceRequestHandler.saveServiceData(ActionNames.encodedTable004[0], ActionNames.encodedTable062[1], StringTables2.decodedTable84[0]);
                        } else if (serviceRequestHandler.selectedType.equalsIgnoreCase(serviceRequestHandler.typeNames[4])) {
                            serviceRequestHandler.saveServiceData(ActionNames.encodedTable004[0], ActionNames.encodedTable062[1], StringTables2.decodedTable84[1]);
                        }
                    }
                } catch (Exception e) {
                    String[] strArr = DialogUtils.encodedStringArray;
                    try {
                        String str = AppConstants2.primaryKey;
                    } catch (Exception e2) {
                    }
                }
                return;
            }
            case 11: {
                OtherBankTransferTypeMenus menus = (OtherBankTransferTypeMenus) this.target;
                ListItem item = (ListItem) menus.transferTypes.get(position);
                // The row's title becomes the request tag and its hint the type that
                // ServiceRequestHandler checks: the first listed type opens the other-bank menus.
                new ServiceRequestHandler().startRequest(menus, item.title, item.hint);
                return;
            }
            case 18: {
                int i = ReasonsBlockCard.defaultIndex;
                ReasonsBlockCard reasonsBlockCard = (ReasonsBlockCard) this.target;
                try {
                    reasonsBlockCard.itemKey = ((ListItem) reasonsBlockCard.reasonEntries.get(position)).title;
                    String selectionKey = reasonsBlockCard.selectionKey = ((ListItem) reasonsBlockCard.reasonEntries.get(position)).hint;
                    reasonsBlockCard.reasonLabels = StringConstants.encodedStrings56;
                    if (!AccountDataHelper.checkAccessPermission(reasonsBlockCard, selectionKey)) {
                        if (reasonsBlockCard.selectionKey.equalsIgnoreCase(reasonsBlockCard.reasonLabels[2])) {
                            String screenTitle = reasonsBlockCard.screenTitle;
                            String[] table = StringTables2.decodedTable43;
                            ActivityNavigator.startBlockCardOtherDetails(screenTitle, DialogUtils.getExtraString(reasonsBlockCard, table[23]), DialogUtils.getExtraString(reasonsBlockCard, table[24]), DialogUtils.getExtraString(reasonsBlockCard, table[25]), reasonsBlockCard.itemKey, reasonsBlockCard);
                        } else {
                            String screenTitle = reasonsBlockCard.screenTitle;
                            String[] table = StringTables2.decodedTable43;
                            ActivityNavigator.startBlockCardForm(screenTitle, DialogUtils.getExtraString(reasonsBlockCard, table[23]), DialogUtils.getExtraString(reasonsBlockCard, table[24]), DialogUtils.getExtraString(reasonsBlockCard, table[25]), reasonsBlockCard.itemKey, reasonsBlockCard);
                        }
                    }
                } catch (Exception e) {
                    String[] strArr = DialogUtils.encodedStringArray;
                    try {
                        String str = AppConstants2.primaryKey;
                    } catch (Exception e2) {
                    }
                }
                return;
            }
            case 22: {
                int i = SelfRegisterMenus.defaultFlag;
                SelfRegisterMenus selfRegisterMenus = (SelfRegisterMenus) this.target;
                try {
                    selfRegisterMenus.menuValue = ((ListItem) selfRegisterMenus.menuItems.get(position)).title;
                    String menuKey = selfRegisterMenus.menuKey = ((ListItem) selfRegisterMenus.menuItems.get(position)).hint;
                    selfRegisterMenus.menuActions = StringConstants.encodedStrings03;
                    if (!AccountDataHelper.checkAccessPermission(selfRegisterMenus, menuKey)) {
                        // Uses contains, not equals, so any key that includes the first action
                        // opens the browser.
                        if (selfRegisterMenus.menuKey.contains(selfRegisterMenus.menuActions[0])) {
                            DialogUtils.openInBrowser(selfRegisterMenus, StringDecoder.decode(-266197562728129L));
                        } else {
                            PreLoginNavigator2.openSelfRegistration(selfRegisterMenus, selfRegisterMenus.menuValue);
                        }
                    }
                } catch (Exception e) {
                    String[] strArr = DialogUtils.encodedStringArray;
                    try {
                        String str = AppConstants2.primaryKey;
                    } catch (Exception e2) {
                    }
                }
                return;
            }
            case 24: {
                int i = StandingOrderMain.VERTICAL_ITEM_SPACE;
                StandingOrderMain standingOrderMain = (StandingOrderMain) this.target;
                try {
                    standingOrderMain.valueTwo = ((ListItem) standingOrderMain.menuItems.get(position)).title;
                    String valueOne = standingOrderMain.valueOne = ((ListItem) standingOrderMain.menuItems.get(position)).hint;
                    standingOrderMain.labels = StringConstants.encodedStrings44;
                    if (!AccountDataHelper.checkAccessPermission(standingOrderMain, valueOne)) {
                        // These two checks are independent ifs. Both start the same screen with
                        // the same extra, one for each matching label.
                        if (standingOrderMain.valueOne.equalsIgnoreCase(standingOrderMain.labels[0])) {
                            String valueTwo = standingOrderMain.valueTwo;
                            Intent intent = ActivityNavigator.sharedIntent;
                            intent.setClass(standingOrderMain, StandingOrderMenus.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(ResourceKeys.extraKey, valueTwo);
                            standingOrderMain.startActivity(intent);
                        }
                        if (standingOrderMain.valueOne.equalsIgnoreCase(standingOrderMain.labels[1])) {
                            String valueTwo = standingOrderMain.valueTwo;
                            Intent intent = ActivityNavigator.sharedIntent;
                            intent.setClass(standingOrderMain, StandingOrderMenus.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(ResourceKeys.extraKey, valueTwo);
                            standingOrderMain.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    String[] strArr = DialogUtils.encodedStringArray;
                    try {
                        String str = AppConstants2.primaryKey;
                    } catch (Exception e2) {
                    }
                }
                return;
            }
            default: {
                // As in kind 9, the position is stored and the list refreshed before the selected
                // item is read.
                DialogUtils.pinAttemptCount = position;
                TransferMenus transferMenus = (TransferMenus) this.target;
                transferMenus.recyclerList.getAdapter().notifyDataSetChanged();
                try {
                    String title = ((ListItem) transferMenus.menuItems.get(position)).title;
                    String hint = transferMenus.label = ((ListItem) transferMenus.menuItems.get(position)).hint;
                    transferMenus.menuNames = StringConstants.encodedStrings20;

                    if (!AccountDataHelper.checkAccessPermission(transferMenus, hint)
                            && !transferMenus.label.equalsIgnoreCase(transferMenus.menuNames[0])
                            && !transferMenus.label.equalsIgnoreCase(transferMenus.menuNames[1])
                            && !transferMenus.label.equalsIgnoreCase(transferMenus.menuNames[2])
                            && !transferMenus.label.equalsIgnoreCase(transferMenus.menuNames[3])) {
                        transferMenus.label.equalsIgnoreCase(transferMenus.menuNames[5]);
                    }
                } catch (Exception e) {
                    String[] strArr = DialogUtils.encodedStringArray;
                    try {
                        String str3 = AppConstants2.primaryKey;
                    } catch (Exception e2) {
                    }
                }
                return;
            }
        }
    }
}
