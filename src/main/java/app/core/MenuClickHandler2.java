package app.core;

import android.app.Activity;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.bpay.generic.BillerCompanyMenus;
import com.jalretix.postlogin.mb.ft.FundsTransferMenus;

import java.util.AbstractMap;
import java.util.ArrayList;

/**
 * The item taps of three more menu lists, by kind: 8 the beneficiary sheet (BenDetailsBottomSheet),
 * 9 BillerCompanyMenus, and any other kind FundsTransferMenus. Each kind expects target to be
 * that screen.
 * Moved here from the grab-bag TaskDispatcher2, so that these screens compile
 * without its library-copy roles.
 */
public final class MenuClickHandler2 implements ItemClickListener.Handler {
    public final int kind;
    public final Object target;

    public MenuClickHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind selects the menu this click belongs to. Kind 8 is the beneficiary sheet, kind 9 is the
     * biller menus, and every other kind is the funds-transfer menus. Exceptions in each branch
     * are swallowed, so a failed click does nothing.
     */
    @Override
    public void onItemClick(int position) {
        switch (kind) {
            case 8:
                BenDetailsBottomSheet benDetailsBottomSheet = (BenDetailsBottomSheet) this.target;
                Activity activity = benDetailsBottomSheet.activity;
                try {
                    // The selected item's hint is stored as the reference even when no dialog
                    // follows.
                    String reference = benDetailsBottomSheet.reference = ((ListItem) benDetailsBottomSheet.menuItems.get(position)).hint;
                    benDetailsBottomSheet.labels = StringConstants.encodedStrings19;
                    // The confirmation dialog appears only when the access check fails and the
                    // reference matches the third code without matching either of the first two.
                    if (!AccountDataHelper.checkAccessPermission(activity, reference)
                            && !benDetailsBottomSheet.reference.equalsIgnoreCase(benDetailsBottomSheet.labels[0])
                            && !benDetailsBottomSheet.reference.equalsIgnoreCase(benDetailsBottomSheet.labels[1])
                            && benDetailsBottomSheet.reference.equalsIgnoreCase(benDetailsBottomSheet.labels[2])) {
                        benDetailsBottomSheet.remark = activity.getResources().getString(R.string.areYouSureYouWant);
                        benDetailsBottomSheet.extraInfo = activity.getResources().getString(R.string.delBenMesg);

                        String remark = benDetailsBottomSheet.remark;
                        String token = StringDecoder.decode(-37396064935617L);
                        String value = benDetailsBottomSheet.extraInfo;
                        String firstPass = benDetailsBottomSheet.remark = ParseUtils.replaceToken(remark, token, value, true);

                        String secondToken = StringDecoder.decode(-37447604543169L);
                        AbstractMap dataHolder = benDetailsBottomSheet.dataHolder;
                        String[] keys = StringTables2.decodedTable40;
                        String detailValue = ParseUtils.toTrimmedString(dataHolder.get(keys[10]));
                        benDetailsBottomSheet.remark = ParseUtils.replaceToken(firstPass, secondToken, detailValue, true);

                        String title = activity.getResources().getString(R.string.confirmation);
                        String message = benDetailsBottomSheet.remark;
                        String firstDetail = benDetailsBottomSheet.detailValueOne;
                        String secondDetail = keys[12];
                        String thirdDetail = benDetailsBottomSheet.bankType;
                        String fourthDetail = StringTables2.decodedTable53[1];
                        String fifthDetail = StringTables.encodedTable103[0];
                        DialogUtils.showYesNoDialog(title, message, firstDetail, secondDetail, thirdDetail, fourthDetail, fifthDetail, activity);
                    }
                } catch (Exception e) {
                    String[] keys = DialogUtils.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 9:
                int defaultValue = BillerCompanyMenus.DEFAULT_MODE;
                BillerCompanyMenus billerCompanyMenus = (BillerCompanyMenus) this.target;
                try {
                    // The clicked item is parsed and its name, code, type and id fields are stored
                    // before any request is made.
                    JsonObject record = billerCompanyMenus.detailRecord = (JsonObject) billerCompanyMenus.cache.parse(billerCompanyMenus.displayItems.get(position).toString());
                    billerCompanyMenus.menuName = ParseUtils.toTrimmedString(record.get(ResourceKeys.menuKeys[1]));
                    billerCompanyMenus.menuCode = ParseUtils.toTrimmedString(billerCompanyMenus.detailRecord.get(ResourceKeys.menuKeys[0]));
                    billerCompanyMenus.menuType = ParseUtils.toTrimmedString(billerCompanyMenus.detailRecord.get(ResourceKeys.menuKeys[7]));
                    billerCompanyMenus.menuId = ParseUtils.toTrimmedString(billerCompanyMenus.detailRecord.get(ResourceKeys.menuKeys[8]));
                    // Billers are requested only when showMessageIfMatch returns false. The menu
                    // type then selects which request arguments are used.
                    if (!AccountDataHelper.showMessageIfMatch(billerCompanyMenus.detailRecord, ResourceKeys.listKeys[2], ResourceKeys.listKeys[3], billerCompanyMenus)) {
                        if (billerCompanyMenus.menuType.equalsIgnoreCase(ResourceKeys.typeValues[0])) {
                            billerCompanyMenus.requestBillers(StringTables.encodedTable137[2], ResourceKeys.messages[2]);
                        } else {
                            billerCompanyMenus.requestBillers(StringTables.encodedTable137[3], StringDecoder.decode(-197254747692737L));
                        }
                    }
                } catch (Exception e) {
                    String[] keys = DialogUtils.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                return;
            default:
                // The clicked position is stored globally before anything else runs, even if a
                // later step throws.
                DialogUtils.pinAttemptCount = position;
                ServiceRequestHandler serviceRequestHandler = new ServiceRequestHandler();
                FundsTransferMenus fundsTransferMenus = (FundsTransferMenus) this.target;
                String ft = fundsTransferMenus.getResources().getString(R.string.ft);
                ArrayList menuItems = fundsTransferMenus.items;
                FundsTransferMenus self = fundsTransferMenus.self;
                try {
                    GlobalClass application = (GlobalClass) self.getApplicationContext();
                    GlobalClass.currentActivity = self;
                    serviceRequestHandler.requestTag = ft;
                    serviceRequestHandler.requestKey = ((ListItem) menuItems.get(position)).title;
                    serviceRequestHandler.selectedType = ((ListItem) menuItems.get(position)).hint;
                    String[] typeNames = serviceRequestHandler.typeNames = StringConstants.encodedStrings21;
                    final boolean hasPrefA = DialogUtils.getBooleanPref(self, ResourceKeys.prefKeyA);
                    final boolean hasPrefB = DialogUtils.getBooleanPref(self, ResourceKeys.prefKeyB);

                    // Without pref A the count is one-based. For example, position 2 gives 3
                    // without pref A and 2 with it.
                    ServiceRequestHandler.pendingCount = !hasPrefA ? position + 1 : position;
                    if (!AccountDataHelper.checkAccessPermission(self, serviceRequestHandler.selectedType)) {
                        // The first type name opens the transfer screen directly. Every other type
                        // goes through the record check and the form presenter.
                        if (serviceRequestHandler.selectedType.equalsIgnoreCase(serviceRequestHandler.typeNames[0])) {
                            String type = StringTables2.decodedTable63[0];
                            String decoded = StringDecoder.decode(-4432190938817L);
                            TransferNavigator.openTransfer(ft, serviceRequestHandler.requestKey, type, serviceRequestHandler.detailList, serviceRequestHandler.bankList, decoded, ResourceKeys.routeKeys[1], self);
                        } else {
                            String storedValue = DialogUtils.getStringPref(self, ResourceKeys.prefKeyC);
                            boolean hasRecords = AccountDataHelper.hasMatchingRecord(storedValue, serviceRequestHandler.pendingLabel, ResourceKeys.dialogKeys[0], ResourceKeys.dialogKeys[2]);
                            if (hasRecords) {
                                String label = serviceRequestHandler.pendingLabel;
                                String str = StringDecoder.decode(-4436485906113L);
                                int count = ServiceRequestHandler.pendingCount;
                                TermsDialogs.showWebDialog(label, str, count, self);
                                throw null;
                            }
                            // In this branch the selected type never equals typeNames[0], so the
                            // index is pendingCount when pref B is set and pendingCount - 1
                            // otherwise. For example, a count of 3 gives 3 or 2.
                            int targetIndex = hasPrefA || !serviceRequestHandler.selectedType.equalsIgnoreCase(typeNames[0]) ? hasPrefB ? ServiceRequestHandler.pendingCount : ServiceRequestHandler.pendingCount - 1 : ServiceRequestHandler.pendingCount;
                            if (serviceRequestHandler.selectedType.equalsIgnoreCase(StringTables2.decodedTable65[0])) {
                                serviceRequestHandler.pendingLabel = StringTables2.decodedTable63[2];
                                serviceRequestHandler.secondaryLabel = serviceRequestHandler.pendingLabel + StringTables2.decodedTable65[0];
                            } else if (serviceRequestHandler.selectedType.equalsIgnoreCase(StringTables2.decodedTable65[1])) {
                                serviceRequestHandler.pendingLabel = StringTables2.decodedTable63[2];
                                serviceRequestHandler.secondaryLabel = serviceRequestHandler.pendingLabel + StringTables2.decodedTable65[1];
                            } else {
                                serviceRequestHandler.secondaryLabel = StringDecoder.decode(-4440780873409L);
                                // Other types pick their label by pendingCount, so the count must
                                // be a valid index into that table.
                                serviceRequestHandler.pendingLabel = StringTables2.decodedTable63[ServiceRequestHandler.pendingCount];
                            }
                            new PaymentFormPresenter().configure(targetIndex, self, serviceRequestHandler.secondaryLabel);
                        }
                    }
                } catch (Exception e) {
                    String[] keys = DialogUtils.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                return;
        }
    }
}
