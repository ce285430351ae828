/*
 * Backs a ViewPager with one page per entry of the account list. Each page gets an inflated row
 * layout filled with number, alias, currency and IBAN, and its views are stored in arrays indexed
 * by position so later updates can reach that page. checkSelectedAccount validates the account in
 * selectionMap and passes a mode to fetchAccounts, which builds request parameters and starts a
 * NetworkTask whose result arrives in accept. accept routes on fields of the parsed response to
 * error, update or logout dialogs, the account details screen, a QR dialog, or showBalances for
 * the page at pendingIndex. accountMode, set by fetchAccounts, decides accept's last branch.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.myacc.accres.MyAccountDetails;

/**
 * The per-page arrays below are sized once in the constructor from the list passed in, so
 * positions beyond that size cannot be stored by instantiateItem.
 */
public final class AccountSliderAdapter extends ViewPagerAdapter implements StringCallback {
    /**
     * Holds the task most recently started by this instance. accept dismisses its progress
     * dialog before doing anything else.
     */
    public NetworkTask loadingDialog;
    public Activity hostActivity;
    public LayoutInflater inflater;
    /**
     * Parser shared by instantiateItem, refreshBalances and showBalances to turn each account's or
     * balance item's string form into a JsonObject.
     */
    public final JsonParser accountCache = new JsonParser(5, (byte) 0);
    /**
     * Overwritten with the account parsed most recently; after a full refreshBalances pass it
     * holds the last account in the list.
     */
    public JsonObject currentAccountMap = new JsonObject();
    /**
     * Source of the pages: getCount reports its size, and each element's string form is reparsed
     * when a page is built or refreshed.
     */
    public BracketedList accountList = new BracketedList();
    /**
     * Read by checkSelectedAccount for the number, alias and type of the chosen account; it starts
     * empty.
     */
    public JsonObject selectionMap = new JsonObject();
    /**
     * First balance item of the latest balance response, replaced on every showBalances call.
     */
    public JsonObject balanceMap = new JsonObject();
    /**
     * Wrapper around the latest response string, built in accept and used only there.
     */
    public ConfigLoader selectedAccount;
    /**
     * Views of the page inflated most recently; each instantiateItem call overwrites them, so
     * per-page updates go through the arrays below instead.
     */
    public LinearLayout accountDetailsLayout;
    public LinearLayout[] rowLayouts;
    public TextView accountTypeText;
    public TextView accountNoText;
    public TextView ibanText;
    public TextView availBalAccountText;
    public ImageView hideBalanceIcon;
    public TextView availBalText;
    public ImageView qrIcon;
    public TextView currencyText;
    public ImageView accountDetailsIcon;
    public ImageView shareIcon;
    public LinearLayout accountSubDetailsLayout;
    public LinearLayout blockedAmountLayout;
    public TextView accountAliasText;
    public TextView blockedAmountText;
    public TextView blockedAmountValueText;
    /**
     * Parallel per-page arrays with one slot per account, filled at the page's position by
     * instantiateItem; a slot stays null until that page is inflated.
     */
    public TextView[] accountBalanceTexts;
    public ImageView[] hideBalanceIcons;
    /**
     * Set to flags[1] when a page is built or refreshed, and to flags[0] once showBalances has
     * written a real balance to that page.
     */
    public boolean[] balanceHidden;
    public TextView[] accountTypeTexts;
    public TextView[] accountNoTexts;
    public TextView[] aliasTexts;
    public TextView[] ibanTexts;
    public TextView[] currencyTexts;
    public boolean[] detailsShown;
    public LinearLayout[] subDetailsLayouts;
    public ImageView[] qrIcons;
    public ImageView[] shareIcons;
    public ImageView[] detailsIcons;
    public LinearLayout[] blockedLayouts;
    public TextView[] blockedAmountTexts;
    /**
     * Reloaded on every instantiateItem call and applied to that page's text views.
     */
    public Typeface accountTypeface;
    public Typeface numberTypeface;
    public Typeface ibanTypeface;
    public Typeface balanceTypeface;
    /**
     * Page that showBalances writes into; instantiateItem also compares it with
     * AppConstants2.retryCount to decide whether to reset all pages.
     */
    public int pendingIndex;
    /**
     * Details of the chosen account, refreshed from selectionMap by checkSelectedAccount;
     * accountAlias is sent in fetchAccounts' request, and accountType is also overwritten by
     * instantiateItem and refreshBalances.
     */
    public String accountName = StringDecoder.decode(-14473824476865L);
    public String accountAlias = StringDecoder.decode(-14478119444161L);
    public String accountType = StringDecoder.decode(-14482414411457L);
    public String availBalance;
    public String blockedAmount;
    /**
     * Holds the account's currency field, or the R.string.currValue text when that is empty; it is
     * appended after every amount shown.
     */
    public String balanceValue;
    public String ibanValue;
    /**
     * Request body of the last fetchAccounts call, serialized to JSON for the NetworkTask.
     */
    public JsonObject accountParams;
    /**
     * Mode of the last request; accept compares it with table entries to choose between the QR
     * dialog, the details screen and showBalances.
     */
    public String accountMode;
    /**
     * Supplies the base request parameters for a mode through fetchSync.
     */
    public final RemoteMessageData accountStore = new RemoteMessageData();

    /**
     * Keeps the activity and the list and sizes every per-page array to accounts.size(). If
     * anything in the try throws, the exception is swallowed and the arrays after the failing step
     * stay null.
     */
    public AccountSliderAdapter(BracketedList accounts, Activity activity) {
        StringDecoder.decode(-14486709378753L);
        availBalance = StringDecoder.decode(-14491004346049L);
        blockedAmount = StringDecoder.decode(-14495299313345L);
        balanceValue = StringDecoder.decode(-14499594280641L);
        ibanValue = StringDecoder.decode(-14503889247937L);
        StringDecoder.decode(-14508184215233L);
        StringDecoder.decode(-14512479182529L);
        new BracketedList();
        accountMode = StringDecoder.decode(-14516774149825L);
        StringDecoder.decode(-14521069117121L);
        try {
            hostActivity = activity;
            accountList = accounts;
            inflater = LayoutInflater.from(activity);
            rowLayouts = new LinearLayout[accounts.size()];
            accountBalanceTexts = new TextView[accounts.size()];
            hideBalanceIcons = new ImageView[accounts.size()];
            balanceHidden = new boolean[accounts.size()];
            accountTypeTexts = new TextView[accounts.size()];
            accountNoTexts = new TextView[accounts.size()];
            aliasTexts = new TextView[accounts.size()];
            qrIcons = new ImageView[accounts.size()];
            detailsShown = new boolean[accounts.size()];
            subDetailsLayouts = new LinearLayout[accounts.size()];
            currencyTexts = new TextView[accounts.size()];
            ibanTexts = new TextView[accounts.size()];
            shareIcons = new ImageView[accounts.size()];
            detailsIcons = new ImageView[accounts.size()];
            blockedLayouts = new LinearLayout[accounts.size()];
            blockedAmountTexts = new TextView[accounts.size()];
        } catch (Exception exc) {
            String[] tags = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Copies number, alias and type out of selectionMap and, only when the field checks pass,
     * calls fetchAccounts with a mode derived from the type. Any exception is swallowed, and then
     * no request is made.
     */
    public final void checkSelectedAccount() {
        try {
            accountName = ParseUtils.toTrimmedString(selectionMap.get(ResourceKeys.accountNumberKey));
            accountAlias = ParseUtils.toTrimmedString(selectionMap.get(ResourceKeys.accountAliasKey));
            accountType = ParseUtils.toTrimmedString(selectionMap.get(ResourceKeys.accountTypeKey));
            // An empty number is replaced by the selection error text, so it is that text which
            // goes through validation below.
            if (accountName.length() == 0) {
                accountName = hostActivity.getResources().getString(R.string.selAccErr);
            }
            String[] valuesToValidate = { accountName };
            String[] validationTypes = { ConfigTables.stringTable[60] };
            int[] mins = new int[] { ConfigTables.limitsTwenty[0] };
            int[] maxes = new int[] { ConfigTables.limitsTwenty[1] };
            boolean[] mandatory = new boolean[] { ResourceKeys.flags[1] };
            boolean[] trimFlag = new boolean[] { ResourceKeys.flags[1] };
            // The request is sent only if areAllFieldsFilled returns false for the number and
            // validateFields accepts it under the rule, limits and flags built above.
            if (!FieldValidator.areAllFieldsFilled(new String[] { accountName }) &&
                    FieldValidator.validateFields(valuesToValidate, validationTypes, mins, maxes, mandatory, trimFlag, hostActivity)) {
                // The mode passed on is derived by MessageBuilder.resolveFallback from a table
                // entry and accountType.
                fetchAccounts(MessageBuilder.resolveFallback(StringTables2.decodedTable38[0], accountType));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Callback for the NetworkTask started in fetchAccounts. The checks run in this order: empty
     * response, timeout marker, no primary and no tertiary value, update request, logout or
     * message outcome, missing preferred value, non-matching default value, and finally the
     * accountMode branch. Any exception, including a null loadingDialog when no request was
     * started, ends in the server error dialog.
     */
    @Override
    public final void accept(String input) {
        try {
            // The progress dialog is dismissed first so that it closes whatever outcome follows.
            loadingDialog.progressDialog.dismiss();
            // A null or empty response counts as a server error.
            if (ParseUtils.nullToEmpty(input).isEmpty() || ParseUtils.nullToEmpty(input).length() == 0) {
                DialogUtils.showServerErrorDialog(hostActivity);
            } else if (input.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(hostActivity);
            } else {
                selectedAccount = new ConfigLoader(hostActivity, input);
                // A response with neither a primary nor a tertiary value is treated as a server
                // error.
                if (ParseUtils.nullToEmpty(selectedAccount.getPrimaryValue()).length() == 0 &&
                        ParseUtils.nullToEmpty(selectedAccount.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(hostActivity);
                } else {
                    // A tertiary value equal to StringKeys.stringKey21 hands the primary value to
                    // the update flow and stops.
                    if (selectedAccount.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                        DialogUtils.launchApplicationUpdate(hostActivity, selectedAccount.getPrimaryValue());
                        return;
                    }
                    // An empty default value or any non-empty secondary value ends here: a
                    // secondary equal to StringKeys.stringKey19 shows the logout dialog, and
                    // otherwise the primary value goes to the success dialog.
                    if (selectedAccount.getDefaultValue().length() == 0 || selectedAccount.getSecondaryValue().length() != 0) {
                        if (selectedAccount.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                            DialogUtils.showLogoutDialog(hostActivity, selectedAccount.getPrimaryValue());
                            return;
                        } else {
                            DialogUtils.showSuccessDialog(hostActivity, selectedAccount.getPrimaryValue());
                            return;
                        }
                    }
                    // From here the default value is non-empty and the secondary is empty; a
                    // missing preferred value is a server error.
                    if (selectedAccount.getPreferredValue().length() == 0) {
                        DialogUtils.showServerErrorDialog(hostActivity);
                        return;
                    }
                    // Only a default value equal to StringKeys.stringKey4 goes on; any other shows
                    // the preferred value in the success dialog.
                    if (!selectedAccount.getDefaultValue().equals(StringKeys.stringKey4)) {
                        DialogUtils.showSuccessDialog(hostActivity, selectedAccount.getPreferredValue());
                        return;
                    }
                    // accountMode picks the outcome: the encodedTable144 entry leads to the QR
                    // dialog below, the encodedTable054 entry opens the account details screen,
                    // and any other mode shows balances.
                    if (!accountMode.equalsIgnoreCase(StringTables.encodedTable144[0])) {
                        if (accountMode.equalsIgnoreCase(StringTables.encodedTable054[0])) {
                            String accountNo = selectedAccount.getPreferredValue();
                            String mode = accountMode;
                            // Reuses the static IntentHolder.intent; its class, flags and both
                            // extras are set here before starting.
                            Intent intent = IntentHolder.intent;
                            intent.setClass(hostActivity, MyAccountDetails.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(ResourceKeys.accountExtraKey, accountNo);
                            intent.putExtra(ResourceKeys.modeExtraKey, mode);
                            // The details screen gets the preferred value as account number plus
                            // the mode; finishing the host and its affinity afterwards means back
                            // navigation does not return to them.
                            hostActivity.startActivity(intent);
                            hostActivity.finish();
                            hostActivity.finishAffinity();
                            return;
                        } else {
                            // The list under ResourceKeys.itemsKey fills the page at pendingIndex.
                            showBalances(selectedAccount.getItems(ResourceKeys.itemsKey), hostActivity);
                            return;
                        }
                    }
                    // The QR path needs QR data; without it the R.string.qrDetailsErr text is
                    // shown.
                    if (selectedAccount.findValue(ResourceKeys.qrDataKey).length() == 0) {
                        DialogUtils.showTypefaceText(hostActivity,
                                hostActivity.getResources().getString(R.string.qrDetailsErr));
                        return;
                    }
                    String title = selectedAccount.findValue(ResourceKeys.titleKey);
                    String name = selectedAccount.findValue(ResourceKeys.accountAliasKey);
                    String description = selectedAccount.findValue(ResourceKeys.descriptionKey);
                    String data = selectedAccount.findValue(ResourceKeys.qrDataKey);
                    try {
                        // The cast needs the activity to be a HostActivity; if it is not, or the
                        // dialog fails, the inner catch swallows the exception and nothing is
                        // shown.
                        AccountQrDialog dialog = new AccountQrDialog(hostActivity, title, name, description, data);
                        dialog.showDialog(((HostActivity) hostActivity).getSupportFragmentManager(), dialog.dialogTag);
                    } catch (Exception exc) {
                        try {
                            String key = AppConstants2.primaryKey;
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        } catch (Exception exc) {
            String[] tags = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            DialogUtils.showServerErrorDialog(hostActivity);
        }
    }

    /**
     * The size is read from the list each time, while the view arrays keep the size from
     * construction.
     */
    @Override
    public final int getCount() {
        return accountList.size();
    }

    /**
     * instantiateItem returns the page view itself as the key object, so the key matches only its
     * own view.
     */
    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    /**
     * Inflates the row for position, records its views in the per-position arrays, styles and
     * fills them from the account at that position, wires four click listeners and adds the view
     * to container. On an exception after inflation the view is still returned, possibly without
     * having been added; if inflation itself failed the result is null.
     */
    @Override
    public final Object instantiateItem(ViewPager container, int position) {
        Activity activity = hostActivity;
        View view = null;
        try {
            // attachToRoot is false because the view is added to the container explicitly further
            // down.
            view = inflater.inflate(R.layout.dbaccsliderrowlay, container, false);
            accountDetailsLayout = view.findViewById(R.id.accDetailsLay);
            accountTypeText = view.findViewById(R.id.tvAccNoType);
            accountNoText = view.findViewById(R.id.tvAccNo);
            ibanText = view.findViewById(R.id.tvIBAN);
            availBalAccountText = view.findViewById(R.id.tvAccAvailBal);
            hideBalanceIcon = view.findViewById(R.id.viewHideBalIcon);
            availBalText = view.findViewById(R.id.tvAvailBal);
            qrIcon = view.findViewById(R.id.viewAccQR);
            currencyText = view.findViewById(R.id.tvCurrency);
            shareIcon = view.findViewById(R.id.accShareIcon);
            accountDetailsIcon = view.findViewById(R.id.viewAccDetails);
            accountSubDetailsLayout = view.findViewById(R.id.accSubDetailsLay);
            accountAliasText = view.findViewById(R.id.tvAccNoalias);
            blockedAmountLayout = view.findViewById(R.id.blockedAmtLay);
            blockedAmountValueText = view.findViewById(R.id.tvBlockedAmt);
            blockedAmountText = view.findViewById(R.id.tvAccBlockedAmt);
            // Storing by position lets showBalances and refreshBalances reach this page after the
            // single-view fields have moved on to another page.
            rowLayouts[position] = accountDetailsLayout;
            accountBalanceTexts[position] = availBalAccountText;
            hideBalanceIcons[position] = hideBalanceIcon;
            // Every new page starts with balanceHidden and detailsShown at flags[1]; showBalances
            // later sets balanceHidden to flags[0].
            balanceHidden[position] = ResourceKeys.flags[1];
            accountTypeTexts[position] = accountTypeText;
            accountNoTexts[position] = accountNoText;
            aliasTexts[position] = accountAliasText;
            ibanTexts[position] = ibanText;
            currencyTexts[position] = currencyText;
            detailsShown[position] = ResourceKeys.flags[1];
            subDetailsLayouts[position] = accountSubDetailsLayout;
            qrIcons[position] = qrIcon;
            shareIcons[position] = shareIcon;
            detailsIcons[position] = accountDetailsIcon;
            blockedLayouts[position] = blockedAmountLayout;
            blockedAmountTexts[position] = blockedAmountText;
            String[] fonts = ResourceKeys.fontNames;
            accountTypeface = DialogUtils.loadTypeface(hostActivity, fonts[1]);
            numberTypeface = DialogUtils.loadTypeface(hostActivity, fonts[5]);
            ibanTypeface = DialogUtils.loadTypeface(hostActivity, fonts[2]);
            balanceTypeface = DialogUtils.loadTypeface(hostActivity, fonts[7]);
            DialogUtils.loadTypeface(hostActivity, fonts[6]);
            accountTypeText.setTypeface(balanceTypeface);
            accountNoText.setTypeface(numberTypeface);
            accountAliasText.setTypeface(numberTypeface);
            ibanText.setTypeface(ibanTypeface);
            availBalAccountText.setTypeface(accountTypeface);
            availBalText.setTypeface(balanceTypeface);
            currencyText.setTypeface(numberTypeface);
            blockedAmountText.setTypeface(ibanTypeface);
            blockedAmountValueText.setTypeface(ibanTypeface);
            // The element's string form is reparsed with accountCache rather than cast, unlike
            // getAccountAt.
            String accountJson = ParseUtils.nullToEmpty(accountList.get(position).toString());
            currentAccountMap = (JsonObject) accountCache.parse(accountJson);
            // Each inflated page overwrites this saved value, so it holds the account of the page
            // inflated last, which with ViewPager's off-screen page creation need not be the one
            // on screen.
            ResourceKeys.saveValue(activity, ResourceKeys.selectedAccountKey, JsonObject.toJsonString(currentAccountMap));
            accountNoText.setText(ParseUtils.toTrimmedString(currentAccountMap.get(ResourceKeys.accountNumberKey)));
            accountAliasText.setText(ParseUtils.toTrimmedString(currentAccountMap.get(ResourceKeys.accountAliasKey)));
            balanceValue = ParseUtils.toTrimmedString(currentAccountMap.get(ResourceKeys.currencyKey));
            accountType = ParseUtils.toTrimmedString(currentAccountMap.get(ResourceKeys.accountTypeKey));
            String[] codeKeys = ResourceKeys.codeKeys;
            ParseUtils.toTrimmedString(currentAccountMap.get(codeKeys[1]));
            ParseUtils.toTrimmedString(currentAccountMap.get(codeKeys[0]));
            ibanValue = ParseUtils.toTrimmedString(currentAccountMap.get(ResourceKeys.ibanKey));
            // Example: an account with no currency field shows the currValue text in currencyText
            // and after each placeholder amount.
            if (ParseUtils.nullToEmpty(balanceValue).isEmpty()) {
                balanceValue = activity.getResources().getString(R.string.currValue);
            }
            if (ParseUtils.nullToEmpty(ibanValue).isEmpty()) {
                // INVISIBLE rather than GONE keeps the IBAN line's space, so pages with and
                // without an IBAN share one layout.
                ibanText.setVisibility(View.INVISIBLE);
            } else {
                ibanText.setVisibility(View.VISIBLE);
            }
            currencyText.setText(ParseUtils.nullToEmpty(balanceValue));
            // The balance shows the R.string.emptyBal placeholder until showBalances supplies a
            // real amount.
            availBalAccountText.setText(activity.getResources().getString(R.string.emptyBal) +
                    StringDecoder.decode(-14525364084417L) + balanceValue);
            ibanText.setText(activity.getResources().getString(R.string.ibanOrAbn) +
                    StringDecoder.decode(-14533954019009L) + ParseUtils.nullToEmpty(ibanValue));
            blockedAmountText.setText(activity.getResources().getString(R.string.emptyBal) +
                    StringDecoder.decode(-14542543953601L) + balanceValue);
            hideBalanceIcon.setId(position);
            qrIcon.setId(position);
            shareIcon.setId(position);
            accountDetailsIcon.setId(position);
            accountNoText.setId(position);
            getAccountAt(position);
            // Accounts whose type matches entry 5 of StringTables2.decodedTable27, ignoring case,
            // get the details icon instead of the QR icon; refreshBalances applies the same rule.
            if (ParseUtils.nullToEmpty(accountType).equalsIgnoreCase(StringTables2.decodedTable27[5])) {
                qrIcon.setVisibility(View.GONE);
                accountDetailsIcon.setVisibility(View.VISIBLE);
            } else {
                qrIcon.setVisibility(View.VISIBLE);
                accountDetailsIcon.setVisibility(View.GONE);
            }
            // Each ClickListener gets this adapter, the position and an action code: 0 for the
            // details icon, 1 for the hide-balance icon, 2 for QR and 3 for share.
            accountDetailsIcon.setOnClickListener(new ClickListener(this, position, 0));
            hideBalanceIcon.setOnClickListener(new ClickListener(this, position, 1));
            qrIcon.setOnClickListener(new ClickListener(this, position, 2));
            shareIcon.setOnClickListener(new ClickListener(this, position, 3));
            // The added view is also the returned key that isViewFromObject compares against.
            container.addView(view, 0);
            // When pendingIndex differs from AppConstants2.retryCount, every page is reset to its
            // hidden state, including pages inflated earlier.
            if (AppConstants2.retryCount != pendingIndex) {
                refreshBalances();
            }
        } catch (Exception exc) {
            String[] tags = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return view;
    }

    /**
     * Only detaches the view; its entries in the per-position arrays are kept, so later updates
     * still write into the detached views.
     */
    @Override
    public final void destroyItem(ViewPager container, Object view) {
        container.removeView((View) view);
    }

    /**
     * Takes the balance item at ResourceKeys.indices[0], shows its available amount and currency
     * on the page at pendingIndex, switches that page to the open-eye icon, shows the alias in
     * place of the account number, and shows the blocked amount when one is present. An empty list
     * shows the R.string.balErr text; a page at pendingIndex that was never inflated makes the
     * update throw, and that is swallowed.
     */
    public final void showBalances(BracketedList items, Activity activity) {
        try {
            // Reset first so a failed parse or an empty list does not leave the previous balance
            // in balanceMap.
            balanceMap = new JsonObject();
            if (items.size() != 0) {
                balanceMap = (JsonObject) accountCache.parse(items.get(ResourceKeys.indices[0]).toString());
                availBalance = ParseUtils.toTrimmedString(balanceMap.get(ResourceKeys.availableBalanceKey));
                balanceValue = ParseUtils.toTrimmedString(balanceMap.get(ResourceKeys.currencyKey));
                blockedAmount = ParseUtils.toTrimmedString(balanceMap.get(ResourceKeys.blockedAmountKey));
                if (balanceValue.isEmpty()) {
                    balanceValue = hostActivity.getResources().getString(R.string.currValue);
                }
                currencyTexts[pendingIndex].setText(ParseUtils.nullToEmpty(balanceValue));
                accountBalanceTexts[pendingIndex].setText(availBalance +
                        StringDecoder.decode(-14594083561153L) + balanceValue);
                hideBalanceIcons[pendingIndex].setImageResource(R.drawable.eyeaccopen);
                balanceHidden[pendingIndex] = ResourceKeys.flags[0];
                aliasTexts[pendingIndex].setVisibility(View.VISIBLE);
                accountNoTexts[pendingIndex].setVisibility(View.GONE);
                // This method only shows the blocked row; refreshBalances is what hides it again.
                if (!ParseUtils.nullToEmpty(blockedAmount).isEmpty()) {
                    blockedLayouts[pendingIndex].setVisibility(View.VISIBLE);
                    blockedAmountTexts[pendingIndex].setText(blockedAmount +
                            StringDecoder.decode(-14602673495745L) + balanceValue);
                }
            } else {
                DialogUtils.showTypefaceText(activity, activity.getResources().getString(R.string.balErr));
            }
        } catch (Exception exc) {
            String[] tags = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns the list element itself, without reparsing, or null when index is outside 0 to
     * size-1; for example, index 3 in a three-account list gives null. An element that is not a
     * JsonObject makes the cast throw to the caller.
     */
    public final JsonObject getAccountAt(int index) {
        JsonObject accountMap = null;
        if (index >= 0 && (index < accountList.size())) {
            accountMap = (JsonObject) accountList.get(index);
        }
        return accountMap;
    }

    /**
     * Puts every page back into its initial state: placeholder balance, closed-eye icon, account
     * number shown and alias hidden, blocked row gone, balanceHidden at flags[1]. A page not yet
     * inflated has null slots, so the exception at the first such position ends the loop silently
     * and leaves later pages untouched.
     */
    public final void refreshBalances() {
        TextView[] aliases = aliasTexts;
        TextView[] accountNos = accountNoTexts;
        int i = 0;
        try {
            while (i < accountList.size()) {
                String accountJson = ParseUtils.nullToEmpty(accountList.get(i).toString());
                currentAccountMap = (JsonObject) accountCache.parse(accountJson);
                balanceValue = ParseUtils.toTrimmedString(currentAccountMap.get(ResourceKeys.currencyKey));
                accountType = ParseUtils.toTrimmedString(currentAccountMap.get(ResourceKeys.accountTypeKey));
                ibanValue = ParseUtils.toTrimmedString(currentAccountMap.get(ResourceKeys.ibanKey));
                if (balanceValue.isEmpty()) {
                    balanceValue = hostActivity.getResources().getString(R.string.currValue);
                }
                if (ParseUtils.nullToEmpty(ibanValue).isEmpty()) {
                    ibanTexts[i].setVisibility(View.INVISIBLE);
                } else {
                    ibanTexts[i].setVisibility(View.VISIBLE);
                }
                if (ParseUtils.nullToEmpty(accountType).equalsIgnoreCase(StringTables2.decodedTable27[5])) {
                    qrIcons[i].setVisibility(View.GONE);
                    detailsIcons[i].setVisibility(View.VISIBLE);
                } else {
                    qrIcons[i].setVisibility(View.VISIBLE);
                    detailsIcons[i].setVisibility(View.GONE);
                }
                hideBalanceIcons[i].setImageResource(R.drawable.eyeaccclose);
                currencyTexts[i].setText(ParseUtils.nullToEmpty(balanceValue));
                accountBalanceTexts[i].setText(hostActivity.getResources().getString(R.string.emptyBal) +
                        StringDecoder.decode(-14568313757377L) + balanceValue);
                accountNos[i].setText(ParseUtils.toTrimmedString(currentAccountMap.get(ResourceKeys.accountNumberKey)));
                aliases[i].setText(ParseUtils.toTrimmedString(currentAccountMap.get(ResourceKeys.accountAliasKey)));
                accountNos[i].setVisibility(View.VISIBLE);
                aliases[i].setVisibility(View.GONE);
                ibanTexts[i].setText(hostActivity.getResources().getString(R.string.ibanOrAbn) +
                        StringDecoder.decode(-14576903691969L) + ibanValue);
                balanceHidden[i] = ResourceKeys.flags[1];
                blockedLayouts[i].setVisibility(View.GONE);
                blockedAmountTexts[i].setText(hostActivity.getResources().getString(R.string.emptyBal) +
                        StringDecoder.decode(-14585493626561L) + balanceValue);
                i++;
            }
        } catch (Exception exc) {
        }
    }

    /**
     * Records mode in accountMode for accept, builds the request from accountStore's parameters
     * for that mode plus the alias, and starts a NetworkTask only when the network is usable;
     * otherwise the network error dialog is shown and accept is never called.
     */
    public final void fetchAccounts(String mode) {
        Activity activity = hostActivity;
        try {
            accountMode = mode;
            accountParams = accountStore.fetchSync(activity, mode);
            accountParams.put(StringTables2.decodedTable40[1], accountAlias);
            accountParams.put(StringTables2.decodedTable40[1], accountAlias);
            // For the encodedTable056 mode, DialogUtils.getDefaultNumbers and a table value are
            // added under the two decodedTable24 keys.
            if (accountMode.equalsIgnoreCase(StringTables.encodedTable056[0])) {
                accountParams.put(StringTables2.decodedTable24[1], DialogUtils.getDefaultNumbers());
                accountParams.put(StringTables2.decodedTable24[0], StringTables2.decodedTable23[1]);
            }
            if (DialogUtils.isNetworkUsable(activity)) {
                NetworkTask task = new NetworkTask(1);
                // loadingDialog must be set before execute so that accept can dismiss this task's
                // progress dialog.
                loadingDialog = task;
                task.activity = activity;
                task.callback = this;
                task.execute(JsonObject.toJsonString(accountParams));
            } else {
                DialogUtils.showNetworkError(activity);
            }
        } catch (Exception exc) {
            exc.getStackTrace();
        }
    }
}
