package app.core;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.CardServiceMenus;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.FundsTransferManageBeneficiary;

/**
 * The item taps of three more lists, by kind: 8 BillerCategoryFragment's billers, 13
 * CardServiceMenus' card services, and any other kind FundsTransferManageBeneficiary's
 * beneficiaries. Each kind expects target to be that screen.
 * Moved here from the grab-bag MultiRoleWrapper, so that these screens compile
 * without its library-copy roles.
 */
public final class MenuClickHandler3 implements ItemClickListener.Handler {
    public final int kind;
    public final Object target;

    public MenuClickHandler3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * position indexes the list shown (BillerCategoryFragment's filteredList, a search's rows). Exceptions
     * from parsing or navigation are swallowed.
     */
    @Override
    public void onItemClick(int position) {
        switch (this.kind) {
            case 8: {
                BillerCategoryFragment billerCategoryFragment = (BillerCategoryFragment) this.target;

                try {
                    JsonObject selected = billerCategoryFragment.searchItem = (JsonObject) billerCategoryFragment.accountCache.parse(billerCategoryFragment.filteredList.get(position).toString());
                    String[] encodedStrings = ResourceKeys.billerKeys;
                    billerCategoryFragment.keyFive = ParseUtils.asString(selected.get(encodedStrings[1]));
                    billerCategoryFragment.keyTwo = ParseUtils.asString(billerCategoryFragment.searchItem.get(encodedStrings[0]));
                    billerCategoryFragment.keyThree = ParseUtils.asString(billerCategoryFragment.searchItem.get(encodedStrings[5]));
                    billerCategoryFragment.keyFour = ParseUtils.asString(billerCategoryFragment.searchItem.get(encodedStrings[6]));
                    // Billers are requested only when no message was shown for the selected entry.
                    if (!AccountDataHelper.showMessageIfMatch(billerCategoryFragment.searchItem, encodedStrings[2], encodedStrings[3], billerCategoryFragment.getHostContext())) {
                        if (billerCategoryFragment.keyThree.equalsIgnoreCase(ResourceKeys.typeKeys[1])) {
                            billerCategoryFragment.requestBillers(StringTables.encodedTable137[3], StringDecoder.decode(-197194618150593L));
                        } else {
                            billerCategoryFragment.requestBillers(StringTables.encodedTable137[1], ResourceKeys.requestCodes[1]);
                        }
                    }
                } catch (Exception e3) {

                    String[] encodedStringArray = DialogUtils.encodedStringArray;
                    try {
                        String str5 = AppConstants2.primaryKey;
                    } catch (Exception unused3) {
                    }
                }
                return;
            }
            case 13: {
                int defaultIndex = CardServiceMenus.DEFAULT_INDEX;
                CardServiceMenus cardServiceMenus = (CardServiceMenus) this.target;

                try {
                    String selectedKey = cardServiceMenus.selectedKey = ((ListItem) cardServiceMenus.items.get(position)).hint;
                    cardServiceMenus.menuLabels = StringConstants.encodedStrings54;
                    // Options are matched by key, in the order of menuLabels. Indexes 4, 6 and 7
                    // only show the upcoming-service message.
                    if (!AccountDataHelper.checkAccessPermission(cardServiceMenus, selectedKey)) {
                        if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuLabels[2])) {
                            ActivityNavigator.startMyCardDetails(cardServiceMenus, BracketedList.formatList(cardServiceMenus.cardList),
                                    cardServiceMenus.getResources().getString(R.string.cardStatement));
                        } else if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuLabels[1])) {
                            ActivityNavigator.startMyCardDetails(cardServiceMenus, BracketedList.formatList(cardServiceMenus.cardList),
                                    cardServiceMenus.getResources().getString(R.string.blkunblkcrds));
                        } else if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuLabels[0])) {
                            ActivityNavigator.startMyCardDetails(cardServiceMenus, BracketedList.formatList(cardServiceMenus.cardList),
                                    cardServiceMenus.getResources().getString(R.string.cardsbalnlimitstitle));
                        } else if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuLabels[4])) {
                            DialogUtils.showTypefaceText(cardServiceMenus, cardServiceMenus.getResources().getString(R.string.upComingServ));
                        } else if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuLabels[3])) {
                            ActivityNavigator.startMyCardDetails(cardServiceMenus, BracketedList.formatList(cardServiceMenus.cardList),
                                    cardServiceMenus.getResources().getString(R.string.crdslimittitle));
                        } else if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuLabels[5])) {
                            ActivityNavigator.startMyCardDetails(cardServiceMenus, BracketedList.formatList(cardServiceMenus.cardList),
                                    cardServiceMenus.getResources().getString(R.string.creditpaytitle));
                        } else if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuLabels[6])) {
                            DialogUtils.showTypefaceText(cardServiceMenus, cardServiceMenus.getResources().getString(R.string.upComingServ));
                        } else if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuLabels[7])) {
                            DialogUtils.showTypefaceText(cardServiceMenus, cardServiceMenus.getResources().getString(R.string.upComingServ));
                        }
                    }
                } catch (Exception e4) {

                    String[] encodedStringArray2 = DialogUtils.encodedStringArray;
                    try {
                        String str47 = AppConstants2.primaryKey;
                    } catch (Exception unused4) {
                    }
                }
                return;
            }
            default: {
                DialogUtils.pinAttemptCount = position;
                FundsTransferManageBeneficiary fundsTransferManageBeneficiary = (FundsTransferManageBeneficiary) this.target;

                fundsTransferManageBeneficiary.beneficiaryRecycler.getAdapter().notifyDataSetChanged();
                try {
                    String pendingKey = fundsTransferManageBeneficiary.pendingKey = ((ListItem) fundsTransferManageBeneficiary.beneficiaries.get(position)).hint;

                    fundsTransferManageBeneficiary.menuLabels = StringConstants.encodedStrings27;
                    if (!AccountDataHelper.checkAccessPermission(fundsTransferManageBeneficiary, pendingKey)
                            && !fundsTransferManageBeneficiary.pendingKey.equalsIgnoreCase(fundsTransferManageBeneficiary.menuLabels[0])
                            && !fundsTransferManageBeneficiary.pendingKey.equalsIgnoreCase(fundsTransferManageBeneficiary.menuLabels[1])) {
                        fundsTransferManageBeneficiary.pendingKey.equalsIgnoreCase(fundsTransferManageBeneficiary.menuLabels[2]);
                    }
                } catch (Exception e5) {

                    String[] encodedStringArray3 = DialogUtils.encodedStringArray;
                    try {
                        String str48 = AppConstants2.primaryKey;
                    } catch (Exception unused5) {
                    }
                }
                return;
            }
        }
    }
}
