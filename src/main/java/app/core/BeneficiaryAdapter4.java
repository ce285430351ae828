/*
 * Shows saved payment beneficiaries in a RecyclerView and turns taps on a row into navigation,
 * dialogs or a server request. The constructor parses a JSON list into items. onBindViewHolder
 * reparses each row to fill a BeneficiaryHolder, and handleAction reparses the tapped row into
 * selectedItem and branches on requestType and an action code. For some edits, submitRequest
 * stores a target tag in actionType, builds requestParams and starts a NetworkTask whose reply
 * reaches accept, which reads actionType and selectedItem to choose the next screen. The text
 * fields are shared state, overwritten by whichever method ran last.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/**
 * Adapter and network callback in one object: it passes itself to NetworkTask as the
 * StringCallback, so accept runs on the same instance whose selectedItem and actionType were set
 * by handleAction and submitRequest.
 */
public final class BeneficiaryAdapter4 extends BaseRecyclerAdapter implements StringCallback {

    /**
     * Every dialog, resource lookup and screen launch goes through this activity; the dialog paths
     * in handleAction cast it to HostActivity, so it must be one for actions 2 and 3.
     */
    public final Activity hostActivity;
    /**
     * Each entry is turned into text with toTrimmedString and parsed again as a JSON object on
     * every bind and every tap, so entries must serialize to an object. It starts empty, so
     * getItemCount returns 0 when the constructor cannot parse its input.
     */
    public BracketedList items = new BracketedList();
    /**
     * Body of the pending server request, rebuilt by submitRequest from requestBuilder.fetchSync
     * and then extended with keys that depend on the request type.
     */
    public JsonObject requestParams;
    /**
     * Task of the last request. accept dismisses its progressDialog, so accept needs submitRequest
     * to have run first; otherwise the null dereference is caught and the server error dialog is
     * shown.
     */
    public NetworkTask requestTask;
    public BenDetailsBottomSheet confirmDialog;
    public BenDeleteDialog deleteDialog;
    /**
     * Per-row and per-request text. onBindViewHolder overwrites the account and biller fields on
     * each bind, handleAction overwrites accountNumber and sourceValue, and submitRequest
     * overwrites actionType, which accept reads.
     */
    public String requestType = StringDecoder.decode(-15435897151169L), accountNumber = StringDecoder.decode(-15384357543617L), accountAlias = StringDecoder.decode(-15388652510913L), accountName = StringDecoder.decode(-15392947478209L), accountAmount = StringDecoder.decode(-15397242445505L), billerCode = StringDecoder.decode(-15410127347393L), billerName = StringDecoder.decode(-15405832380097L), billerReference = StringDecoder.decode(-15414422314689L), amountInput = StringDecoder.decode(-15423012249281L), displayText = StringDecoder.decode(-15418717281985L), sourceValue = StringDecoder.decode(-15453077020353L), confirmTitle = StringDecoder.decode(-15440192118465L), confirmMessage = StringDecoder.decode(-15444487085761L), actionType = StringDecoder.decode(-15461666954945L);
    /**
     * Lists the server reply can supply. accept replaces all four from the response before
     * choosing an edit screen, and each one is checked with isNonEmpty before use.
     */
    public BracketedList bankDetails = SessionFactory.decodeList(-15457371987649L), providerDetails = new BracketedList(), billerDetailsA = new BracketedList(), billerDetailsB = new BracketedList();
    public final RemoteMessageData requestBuilder = new RemoteMessageData();
    /**
     * Fixed at -1 while row indices start at 0, so onBindViewHolder always takes the collapsed
     * branch.
     */
    public final int selectedPosition = -1;
    /**
     * Shared parser for both the constructor's list text and each row's object text.
     */
    public final JsonParser valueDecoder = new JsonParser(5, (byte) 0);
    /**
     * Row chosen by the last handleAction call. submitRequest and accept read it, so they describe
     * the tapped row and not the row bound last.
     */
    public JsonObject selectedItem;
    /**
     * Holder most recently created by onCreateViewHolder; it is returned again if inflating a new
     * row fails.
     */
    public BeneficiaryHolder currentHolder;
    public Typeface regularTypeface, boldTypeface;

    public View itemView = null;
    /**
     * Row most recently bound; it is replaced on each onBindViewHolder call.
     */
    public JsonObject currentItem;
    /**
     * Parsed server reply from the last accept call; its primary, secondary, tertiary, default and
     * preferred values decide which dialog or screen follows.
     */
    public ConfigLoader resultParser;


    /**
     * The third argument is stored as requestType, the beneficiary category that every later
     * branch tests. The actionType field keeps its initial value until submitRequest sets it.
     */
    public BeneficiaryAdapter4(final Activity act, final String beneficiaryJson, final String actionType) {
        // decoded values that are not kept
        StringDecoder.decode(-15401537412801L);
        StringDecoder.decode(-15427307216577L);
        StringDecoder.decode(-15431602183873L);
        StringDecoder.decode(-15448782053057L);
        StringDecoder.decode(-15465961922241L);
        hostActivity = act;
        try {
            // Assigned before parsing so the category survives a malformed list.
            requestType = actionType;
            final BracketedList rawList = (BracketedList) valueDecoder.parse(beneficiaryJson);
            // Set before sorting. If sortAscending throws, items keeps the unsorted parsed list;
            // if parsing throws, items stays the empty initial list.
            items = rawList;
            // Rows are ordered by the value under decodedTable40[12].
            items = AccountDataHelper.sortAscending(rawList, StringTables2.decodedTable40[12]);
        } catch (final Exception ignored) {
            final String fallbackKey = AppConstants2.primaryKey;
        }
    }

    /**
     * Handles a tap on a row, with action taking the same values 0 to 3 that onBindViewHolder
     * gives IdClickListener. Action 0 opens a direct-beneficiary screen only when
     * checkAccessPermission returns false; when it returns true, the else branch only refreshes
     * the session, since no later test matches 0. Action 1 opens an edit screen or first asks the
     * server for lists, 2 shows the delete sheet and 3 shows the details sheet. Any exception,
     * such as an out-of-range position, ends the call silently.
     */
    public void handleAction(final int position, final int action) {
        final Activity active = hostActivity;
        try {
            final Object rowData = items.get(position);
            final String rowText = StringUtils.toTrimmedString(rowData);
            final JsonObject parsedRow = (JsonObject) valueDecoder.parse(rowText);
            // The row is kept in selectedItem because submitRequest and accept, which may run
            // later, read the same row from there.
            selectedItem = parsedRow;
            final String fieldKeyNo = StringTables2.decodedTable40[12];
            final Object acctVal = parsedRow.get(fieldKeyNo);
            final String accountText = StringUtils.toTrimmedString(acctVal);
            final String fieldSource = StringTables2.decodedTable43[22];
            final Object srcVal = selectedItem.get(fieldSource);
            final String sourceText = StringUtils.toTrimmedString(srcVal);

            // Saved for later paths: submitRequest puts it into requests, and the international
            // and other-bank edit screens receive it.
            sourceValue = sourceText;
            final String fieldKeyName = StringTables2.decodedTable40[10];
            final Object nameVal = selectedItem.get(fieldKeyName);
            final String nameText = StringUtils.toTrimmedString(nameVal);
            // The primary identifier comes from decodedTable40[10]; the delete prompt later
            // inserts this value into its text.
            accountNumber = nameText;

            // fall back to the alias when the number is missing or not available
            if (accountNumber.isEmpty() || accountNumber.equalsIgnoreCase(active.getResources().getString(R.string.NA))) {
                final String fieldKeyAcc = StringTables2.decodedTable40[9];
                final Object altVal = selectedItem.get(fieldKeyAcc);
                final String altText = StringUtils.toTrimmedString(altVal);
                accountNumber = altText;
            }

            final String type = requestType;

            // Beneficiary category codes. requestType is matched against entries by index; for
            // example, indices 0 and 5 both lead to the same-bank screens.
            String[] table64 = StringTables2.decodedTable64;

            // Because && short-circuits, the permission check only runs for action 0; every other
            // action goes straight to the else branch.
            if (action == 0 && !AccountDataHelper.checkAccessPermission(active, type)) {
                final boolean isSbBen = type.equalsIgnoreCase(table64[0]);
                final boolean isHmBen = type.equalsIgnoreCase(table64[5]);
                if (isSbBen || isHmBen) {
                    ActivityNavigator.startSameBankDirectBeneficiary(active, selectedItem.toJsonString());
                    return;
                }
                if (type.equalsIgnoreCase(table64[1])) {
                    ActivityNavigator.startOtherBankDirectBeneficiary(active, selectedItem.toJsonString());
                    return;
                }
                if (type.equalsIgnoreCase(table64[2])) {
                    ActivityNavigator.startInterNationalBankDirectBeneficiary(active, selectedItem.toJsonString());
                    return;
                }
                final boolean isMamaBen = type.equalsIgnoreCase(table64[3]);
                final boolean isMmBen = type.equalsIgnoreCase(table64[4]);
                final boolean isBankToMm = type.equalsIgnoreCase(table64[6]);
                if (isMamaBen || isMmBen || isBankToMm) {
                    ActivityNavigator.startMobileMoneyDirectBeneficiary(active, selectedItem.toJsonString());
                    return;
                }
                if (type.equalsIgnoreCase(table64[7])) {
                    ActivityNavigator.startCashOutDirectBeneficiary(active, selectedItem.toJsonString());
                    return;
                }
                if (type.equalsIgnoreCase(table64[8])) {
                    // This category launches through TransferResponseHandler, with a string from
                    // DialogUtils.getExtraString and fcyTypes[8], instead of through
                    // ActivityNavigator.
                    final TransferResponseHandler providerController = new TransferResponseHandler();
                    final String extra = DialogUtils.getExtraString(active, ResourceKeys.extraKey);
                    final String benJson = selectedItem.toJsonString();
                    String[] fcyTypes = ResourceKeys.fcyTypes;
                    providerController.launchActionWithValue(extra, benJson, fcyTypes[8], active);
                    return;
                }
                // For index 11 the direct path needs server data first: submitRequest with
                // encodedTable137[5] makes accept take its biller branch later.
                if (type.equalsIgnoreCase(table64[11])) {
                    String provStr = StringTables.encodedTable137[5];
                    submitRequest(provStr, type);

                }
            } else {
                // Runs for actions 1, 2 and 3, and for action 0 when the permission check returned
                // true.
                SessionGuard.refresh(active);
                if (action == 1) {
                    final boolean isSbBen2 = type.equalsIgnoreCase(table64[0]);
                    final boolean isHmBen2 = type.equalsIgnoreCase(table64[5]);
                    if (isSbBen2 || isHmBen2) {
                        ActivityNavigator.startSameBankEditBeneficiary(active, selectedItem.toJsonString());
                        return;
                    }
                    // Other-bank edits need the bank list first. The request tagged
                    // encodedTable093[2] leads accept to startOtherBankEditBeneficiary with that
                    // list, or to the bankEmptyErr message.
                    if (type.equalsIgnoreCase(table64[1])) {
                        final String[] otherBankActions = StringTables.encodedTable093;
                        final String editTypeOther = otherBankActions[2];
                        submitRequest(editTypeOther, type);
                        return;
                    }
                    if (type.equalsIgnoreCase(table64[2])) {
                        ActivityNavigator.startInternationalBankEditBeneficiary(active, selectedItem.toJsonString(), sourceValue);
                        return;
                    }
                    final boolean isMamaBen2 = type.equalsIgnoreCase(table64[3]);
                    final boolean isMmBen2 = type.equalsIgnoreCase(table64[4]);
                    final boolean isBankToMm = type.equalsIgnoreCase(table64[6]);
                    if (isMamaBen2 || isMmBen2 || isBankToMm) {
                        // Mobile-money edits from this path open directly, with a constant text as
                        // the third argument; the variant with a provider list is started from
                        // accept instead.
                        final String mobileEditType = StringDecoder.decode(-15504616627905L);
                        ActivityNavigator.startMobileMoneyEditBeneficiary(active, selectedItem.toJsonString(), mobileEditType);
                        return;
                    }
                    if (type.equalsIgnoreCase(table64[7])) {
                        ActivityNavigator.startCashOutEditBeneficiary(active, selectedItem.toJsonString());
                        return;
                    }
                    if (type.equalsIgnoreCase(table64[8])) {
                        ActivityNavigator.startFcyOtherEditBeneficiary(active, selectedItem.toJsonString());
                        return;
                    }
                    // Categories at indices 9 and 10 go to the request in the else branch; the
                    // remaining indices are only checked when neither matched.
                    final boolean isMamaMtoBen = type.equalsIgnoreCase(table64[9]);
                    final boolean isMamaMtmBen = type.equalsIgnoreCase(table64[10]);
                    if (!isMamaMtoBen && !isMamaMtmBen) {
                        if (type.equalsIgnoreCase(table64[11])) {
                            ActivityNavigator.startElectricityPayEditBeneficiary(active, selectedItem.toJsonString());
                            return;
                        }
                        final boolean isBillType12 = type.equalsIgnoreCase(table64[12]);
                        final boolean isBillType13 = type.equalsIgnoreCase(table64[13]);
                        final boolean isBillType14 = type.equalsIgnoreCase(table64[14]);
                        final boolean isBillType15 = type.equalsIgnoreCase(table64[15]);
                        final boolean isBillType16 = type.equalsIgnoreCase(table64[16]);
                        final boolean isBillType17 = type.equalsIgnoreCase(table64[17]);
                        if (isBillType12 || isBillType13 || isBillType14 || isBillType15 || isBillType16 || isBillType17) {
                            ActivityNavigator.startBillPayEditBeneficiary(active, selectedItem.toJsonString());
                            return;
                        }
                    } else {
                        // The request is tagged encodedTable062[0], which accept matches as its
                        // airtime case and answers with startBuyAirtimeEditBeneficiary when
                        // providers are present.
                        final String[] mamaActions = StringTables.encodedTable062;
                        final String mamaMtoType = mamaActions[0];
                        submitRequest(mamaMtoType, type);
                        return;
                    }
                } else {
                    if (action == 2) {
                        final android.content.res.Resources res = active.getResources();
                        final int startRes = R.string.areYouSureYouWant;
                        confirmTitle = res.getString(startRes);
                        confirmMessage = active.getResources().getString(R.string.delBenMesg);
                        // The template receives three replacements in order: the delete message,
                        // then the account number resolved above, then the name under
                        // decodedTable40[7].
                        confirmTitle = StringUtils.replaceToken(confirmTitle, StringDecoder.decode(-15508911595201L), confirmMessage, true);
                        confirmTitle = StringUtils.replaceToken(confirmTitle, StringDecoder.decode(-15560451202753L), accountNumber, true);
                        String[] benDetailKeys = StringTables2.decodedTable40;
                        String nameKeyDelete = benDetailKeys[7];
                        String nameValueDelete = StringUtils.toTrimmedString(selectedItem.get(nameKeyDelete));
                        confirmTitle = StringUtils.replaceToken(confirmTitle, StringDecoder.decode(-15594810941121L), nameValueDelete, true);
                        final String json = selectedItem.toJsonString();
                        final String delTitle = active.getResources().getString(R.string.Bendeletetitle);
                        // The delete sheet is given the whole row as JSON and a separate title
                        // from resources.
                        deleteDialog = new BenDeleteDialog(active, json, delTitle);
                        deleteDialog.showSheet(((HostActivity) active).getSupportFragmentManager(), deleteDialog.sheetTag);
                        return;
                    }
                    if (action == 3) {
                        final String adapterJson = selectedItem.toJsonString();
                        boolean[] payFlags = ResourceKeys.payFlags;
                        boolean flagValue = payFlags[0];
                        int[] payResources = ResourceKeys.payResources;
                        int resId = payResources[0];
                        // The details sheet is built from the row JSON with the first entries of
                        // payFlags and payResources.
                        confirmDialog = new BenDetailsBottomSheet(adapterJson, flagValue, resId, active);
                        confirmDialog.showSheet(((HostActivity) active).getSupportFragmentManager(), confirmDialog.sheetTag);
                    }
                }
            }
        } catch (final Exception ignored) {
        }
    }

    /**
     * Receives the reply text of the request started in submitRequest. Checks run in order: empty
     * reply, timeout key, both primary and tertiary values empty, then the update key in the
     * tertiary value. Next, a reply with a default value and an empty secondary value is a
     * success: it either feeds the edit flow named by actionType, when the default value equals
     * stringKey4, or shows the preferred message. Any other reply shows the primary value, as a
     * logout dialog when the secondary value equals stringKey19. Exceptions end in the server
     * error dialog.
     */
    @Override
    public void accept(String resultText) {
        final Activity active = hostActivity;
        try {
            // Dismissed first, so every outcome below, errors included, removes the progress
            // indicator.
            requestTask.progressDialog.dismiss();
            final String safeResult = StringUtils.nullToEmpty(resultText);
            // The nullToEmpty test runs first, so a null reply short-circuits before
            // resultText.length() is reached.
            if (safeResult.isEmpty() || resultText.length() == 0) {
                DialogUtils.showServerErrorDialog(active);
                return;
            }
            final boolean timeoutFlag = resultText.equalsIgnoreCase(StringKeys.stringKey1);
            if (timeoutFlag) {
                DialogUtils.showTimeoutError(active);
                return;
            }
            final ConfigLoader result = new ConfigLoader(active, resultText);
            resultParser = result;
            final String primaryField = result.getPrimaryValue();
            final String safePrimary = StringUtils.nullToEmpty(primaryField);
            final int primaryLen = safePrimary.length();
            // A reply only counts as missing when the primary and tertiary values are both empty;
            // either one alone is enough to continue.
            boolean missingServerData = primaryLen == 0;
            if (missingServerData) {
                final String secondaryField = resultParser.getTertiaryValue();
                final String safeSecondary = StringUtils.nullToEmpty(secondaryField);
                final int secondaryLen = safeSecondary.length();
                missingServerData = secondaryLen == 0;
                if (missingServerData) {
                    DialogUtils.showServerErrorDialog(active);
                    return;
                }
            }
            final String tertiaryField = resultParser.getTertiaryValue();
            final String updateKey = StringKeys.stringKey21;
            // The update check compares the tertiary value, and the primary value becomes the
            // message passed to the update screen.
            final boolean updateRequired = tertiaryField.equalsIgnoreCase(updateKey);
            if (updateRequired) {
                final String updateMessage = resultParser.getPrimaryValue();
                DialogUtils.launchApplicationUpdate(active, updateMessage);
                return;
            }
            final String defaultField = resultParser.getDefaultValue();
            final int defaultLen = defaultField.length();
            final int emptyFlag = 0;
            // The success path needs a default value and an empty secondary value. A non-empty
            // secondary value drops to the error handling below, even when a default value is
            // present.
            if (defaultLen != 0) {
                final String secondaryServerCode = resultParser.getSecondaryValue();
                final int secondaryCodeLen = secondaryServerCode.length();
                if (secondaryCodeLen == emptyFlag) {
                    final String preferredField = resultParser.getPreferredValue();
                    final int preferredLen = preferredField.length();
                    // A success without a preferred value is treated as a server error.
                    if (preferredLen != 0) {
                        final String adviceKey = StringKeys.stringKey4;
                        // Only a stringKey4 reply leads into the list-based edit flows; any other
                        // success code shows the preferred value as a message.
                        final boolean adviceMatch = defaultField.equals(adviceKey);
                        if (adviceMatch) {
                            // All four lists are replaced before branching, so the edit screens
                            // see this reply's lists and not earlier ones.
                            bankDetails = resultParser.getItems(ResourceKeys.bankListKey);
                            providerDetails = resultParser.getItems(ResourceKeys.providerListKey);
                            billerDetailsA = resultParser.getItems(ResourceKeys.billerListKeyA);
                            billerDetailsB = resultParser.getItems(ResourceKeys.billerListKeyB);

                            final String editAction = StringTables.encodedTable093[2];
                            // actionType was set by submitRequest, so this branch answers the
                            // request sent for an other-bank edit.
                            if (actionType.equalsIgnoreCase(editAction)) {
                                final boolean hasBanks = DialogUtils.isNonEmpty(bankDetails);
                                if (hasBanks) {
                                    final String beneficiaryJson = selectedItem.toJsonString();
                                    // The bank list is passed as formatted text, together with the
                                    // sourceValue saved by handleAction.
                                    ActivityNavigator.startOtherBankEditBeneficiary(beneficiaryJson, bankDetails.formatList(), sourceValue, active);
                                    return;
                                } else {
                                    final String emptyBankMessage = active.getResources().getString(R.string.bankEmptyErr);
                                    DialogUtils.showTypefaceText(active, emptyBankMessage);
                                    return;
                                }
                            }
                            final String[] typeArr = StringTables.encodedTable062;
                            final String mobileEditAction = typeArr[1];
                            // The mobile-money edit needs the provider list; without it, the
                            // providerDetailsEmpty message is shown.
                            if (actionType.equalsIgnoreCase(mobileEditAction)) {
                                final boolean hasProviders = DialogUtils.isNonEmpty(providerDetails);
                                if (hasProviders) {
                                    final String beneficiaryJson = selectedItem.toJsonString();
                                    ActivityNavigator.startMobileMoneyEditBeneficiary(active, beneficiaryJson, providerDetails.formatList());
                                    return;
                                } else {
                                    final String emptyProviderMessage = active.getResources().getString(R.string.providerDetailsEmpty);
                                    DialogUtils.showTypefaceText(active, emptyProviderMessage);
                                    return;
                                }
                            }
                            // encodedTable062[0] is the tag that handleAction sends for the index
                            // 9 and 10 categories, so those edits arrive here.
                            final String buyAirtimeAction = typeArr[0];
                            final boolean airtimeMatch = actionType.equalsIgnoreCase(buyAirtimeAction);
                            if (airtimeMatch) {
                                final boolean hasProviders = DialogUtils.isNonEmpty(providerDetails);
                                if (hasProviders) {
                                    final String beneficiaryJson = selectedItem.toJsonString();
                                    ActivityNavigator.startBuyAirtimeEditBeneficiary(active, beneficiaryJson, providerDetails.formatList());
                                    return;
                                } else {
                                    final String emptyProviderMessage = active.getResources().getString(R.string.providerDetailsEmpty);
                                    DialogUtils.showTypefaceText(active, emptyProviderMessage);
                                    return;
                                }
                            }
                            final String billerAction = StringTables.encodedTable137[5];
                            final boolean billMatch = actionType.equalsIgnoreCase(billerAction);
                            if (billMatch) {
                                // Biller payment needs both biller lists; if either one is empty,
                                // the billerDetailsErr message is shown instead.
                                final boolean hasBillerA = DialogUtils.isNonEmpty(billerDetailsA);
                                if (hasBillerA) {
                                    final boolean hasBillerB = DialogUtils.isNonEmpty(billerDetailsB);
                                    if (hasBillerB) {
                                        // values built here are not used further
                                        StringDecoder.decode(-4187377802945L);
                                        StringDecoder.decode(-4191672770241L);
                                        StringDecoder.decode(-4195967737537L);
                                        new BracketedList();
                                        new BracketedList();
                                        StringDecoder.decode(-4200262704833L);
                                        new JsonObject();
                                        new RemoteMessageData();
                                        StringDecoder.decode(-4204557672129L);
                                        StringDecoder.decode(-4208852639425L);
                                        StringDecoder.decode(-4213147606721L);
                                        String[] billTypes = StringTables2.decodedTable48;
                                        final String billerTypeKey = billTypes[10];
                                        // The biller type comes from the selected row under
                                        // decodedTable48[10] and is passed, with both lists, to
                                        // launchBillerPayment.
                                        final String billerType = StringUtils.toTrimmedString(selectedItem.get(billerTypeKey));
                                        final String beneficiaryJson = selectedItem.toJsonString();
                                        BillerPaymentHandler.launchBillerPayment(billerType, billerDetailsA, billerDetailsB, beneficiaryJson, active);
                                        return;
                                    }
                                }
                                final String emptyBillerMessage = active.getResources().getString(R.string.billerDetailsErr);
                                DialogUtils.showTypefaceText(active, emptyBillerMessage);
                            }
                            // A stringKey4 reply whose actionType matched none of the four tags
                            // ends here with nothing shown.
                            return;
                        }
                        final String preferredMessage = resultParser.getPreferredValue();
                        DialogUtils.showSuccessDialog(active, preferredMessage);
                        return;
                    } else {
                        DialogUtils.showServerErrorDialog(active);
                        return;
                    }
                }
            }
            // Reached when the default value is empty or the secondary value is set; the secondary
            // value is then read as an error code.
            final String errorKey = resultParser.getSecondaryValue();
            final String logoutKey = StringKeys.stringKey19;
            final boolean logoutMatch = errorKey.equalsIgnoreCase(logoutKey);
            final String errorMessage = resultParser.getPrimaryValue();
            if (logoutMatch) {
                DialogUtils.showLogoutDialog(active, errorMessage);
                return;
            } else {
                DialogUtils.showSuccessDialog(active, errorMessage);
                return;
            }
        } catch (final Exception ex) {
            ex.getStackTrace();
            // The server error dialog covers any exception, including a null requestTask or a
            // reply missing an expected value.
            DialogUtils.showServerErrorDialog(active);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the rows in items, which stays empty when the constructor could not parse its
        // input.
        return items.size();
    }

    @Override
    public long getItemId(int idx) {
        // Ids are the positions themselves, so an id changes when its row moves.
        return idx;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder3 vh, final int index) {
        final BeneficiaryHolder itemHolder = (BeneficiaryHolder) vh;
        final String reqType = this.requestType;
        try {
            final String payloadRaw = StringUtils.toTrimmedString(items.get(index));
            currentItem = (JsonObject) valueDecoder.parse(payloadRaw);
            String[] dataKeys5 = StringTables2.decodedTable40;
            String accountText = StringUtils.toTrimmedString(currentItem.get(dataKeys5[10]));
            accountNumber = accountText;
            String aliasText = StringUtils.toTrimmedString(currentItem.get(dataKeys5[9]));
            accountAlias = aliasText;
            String amountText = StringUtils.toTrimmedString(currentItem.get(dataKeys5[8]));
            accountAmount = amountText;
            String nameText = StringUtils.toTrimmedString(currentItem.get(dataKeys5[7]));
            accountName = nameText;
            String codeText = StringUtils.toTrimmedString(currentItem.get(dataKeys5[15]));
            billerCode = codeText;
            String billerText = StringUtils.toTrimmedString(currentItem.get(dataKeys5[17]));
            billerName = billerText;
            String refText = StringUtils.toTrimmedString(currentItem.get(StringTables2.decodedTable44[16]));
            billerReference = refText;
            String amountInputText = StringUtils.toTrimmedString(currentItem.get(StringTables2.decodedTable41[0]));
            amountInput = amountInputText;
            final String defaultDisplay = StringDecoder.decode(-15470256889537L);
            displayText = defaultDisplay;
            // An empty amount falls back to the name, so the balance view shows the name instead;
            // for example, amount "" and name "N" shows "N".
            if (accountAmount.isEmpty()) {
                accountAmount = accountName;
            }
            String[] typePool = StringTables2.decodedTable64;
            // Detail line priority depends on the category. Indices 0, 5 and 8 prefer billerName,
            // then billerCode, then billerReference. Index 1 prefers code, then name, then
            // reference. Index 2 prefers reference, then code, then name. Index 11 uses the amount
            // input. For index 1 with code "" and name "N", displayText becomes "N". Any other
            // category keeps the default set above.
            if (reqType.equalsIgnoreCase(typePool[0]) || reqType.equalsIgnoreCase(typePool[5]) || reqType.equalsIgnoreCase(typePool[8])) {
                final boolean nameEmpty = billerName.isEmpty();
                if (nameEmpty) {
                    final boolean codeEmpty = billerCode.isEmpty();
                    if (codeEmpty) {
                        displayText = billerReference;
                    } else {
                        displayText = billerCode;
                    }
                } else {
                    displayText = billerName;
                }
            }
            if (reqType.equalsIgnoreCase(typePool[1])) {
                final boolean codeEmpty = billerCode.isEmpty();
                if (codeEmpty) {
                    final boolean nameEmpty = billerName.isEmpty();
                    if (nameEmpty) {
                        displayText = billerReference;
                    } else {
                        displayText = billerName;
                    }
                } else {
                    displayText = billerCode;
                }
            }
            if (reqType.equalsIgnoreCase(typePool[2])) {
                final boolean refEmpty = billerReference.isEmpty();
                if (refEmpty) {
                    final boolean codeEmpty = billerCode.isEmpty();
                    if (codeEmpty) {
                        displayText = billerName;
                    } else {
                        displayText = billerCode;
                    }
                } else {
                    displayText = billerReference;
                }
            }
            if (reqType.equalsIgnoreCase(typePool[11])) {
                displayText = amountInput;
            }
            // The shown number falls back to the alias when empty, and accountNumber is
            // overwritten with the choice so the views below use the same value.
            final boolean accEmpty = accountNumber.isEmpty();
            String displayNumber;
            if (accEmpty) {
                displayNumber = accountAlias;
            } else {
                displayNumber = accountNumber;
            }
            accountNumber = displayNumber;
            // The title shows the leading characters that getFirstChars returns for the chosen
            // number; nullToEmpty turns a null result into empty text.
            final String shortId = StringUtils.nullToEmpty(DialogUtils.getFirstChars(displayNumber));
            itemHolder.titleView.setText(shortId);
            itemHolder.accountView.setText(accountNumber);
            final String amountDisplay = StringUtils.nullToEmpty(accountAmount);
            itemHolder.balanceView.setText(amountDisplay);
            String nicknameText = StringUtils.toTrimmedString(currentItem.get(ResourceKeys.nicknameKey));
            itemHolder.nameView.setText(nicknameText);
            String mamaTypeStart = StringDecoder.decode(-15474551856833L);
            // Only for the category equal to this constant is amountView filled and made visible,
            // using the value under decodedTable48[5], which also overwrites amountInput.
            if (reqType.equalsIgnoreCase(mamaTypeStart)) {
                String[] dataKeysThird = StringTables2.decodedTable48;
                final String amountKey = dataKeysThird[5];
                String amountText2 = StringUtils.toTrimmedString(currentItem.get(amountKey));
                amountInput = amountText2;
                String amountSafe = StringUtils.nullToEmpty(amountText2);
                itemHolder.amountView.setText(amountSafe);
                itemHolder.amountView.setVisibility(View.VISIBLE);
            }
            final String detailText = StringUtils.nullToEmpty(displayText);
            itemHolder.detailView.setText(detailText);
            // Each clickable view's id is set to the row index, so a listener receiving the view
            // can recover the tapped row. The second IdClickListener argument is the code
            // handleAction branches on: info 0, pay 1, edit 2, action icon 3.
            itemHolder.editButton.setId(index);
            itemHolder.payButton.setId(index);
            itemHolder.infoButton.setId(index);
            itemHolder.infoButton.setOnClickListener(new IdClickListener(this, 0));
            itemHolder.payButton.setOnClickListener(new IdClickListener(this, 1));
            itemHolder.editButton.setOnClickListener(new IdClickListener(this, 2));
            itemHolder.actionIcon.setId(index);
            itemHolder.actionIcon.setOnClickListener(new IdClickListener(this, 3));
            final String detailTextSecond = StringUtils.nullToEmpty(displayText);
            boolean detailEmpty = detailTextSecond.isEmpty();
            // The detail line is hidden when the chosen text is empty, instead of showing a blank
            // line.
            if (detailEmpty) {
                itemHolder.detailView.setVisibility(View.GONE);
            } else {
                itemHolder.detailView.setVisibility(View.VISIBLE);
            }
            // The expanded layout, with the delete area and close icon, appears only for
            // selectedPosition; since that is -1, rows always bind collapsed with the delete icon.
            if (selectedPosition != index) {
                itemHolder.deleteArea.setVisibility(View.GONE);
                itemHolder.actionIcon.setImageResource(R.drawable.delete);
                itemHolder.collapsedPanel.setVisibility(View.VISIBLE);
                itemHolder.expandedPanel.setVisibility(View.GONE);
            } else {
                itemHolder.deleteArea.setVisibility(View.VISIBLE);
                itemHolder.actionIcon.setImageResource(R.drawable.closevec);
                itemHolder.collapsedPanel.setVisibility(View.GONE);
                itemHolder.expandedPanel.setVisibility(View.VISIBLE);
            }
        } catch (final Exception ignored) {
            final String primaryMsg = AppConstants2.primaryKey;
        }
    }

    @Override
    public ItemViewHolder3 onCreateViewHolder(ViewGroup container) {
        try {
            itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.benlistrowlay, null);
            currentHolder = new BeneficiaryHolder(this, itemView);
            return currentHolder;
        } catch (final Exception ignored) {
            final String fallbackKey = AppConstants2.primaryKey;
            return currentHolder;
        }
    }

    /**
     * Builds and sends a request for targetType and records the tag in actionType so that accept
     * can choose the follow-up screen. The base parameters come from requestBuilder.fetchSync, and
     * the extra keys depend on the tag. The other-bank edit tag (encodedTable093[2]) adds the
     * category twice plus sourceValue. The biller tag (encodedTable137[5]) adds two values copied
     * from selectedItem and a fixed type value. Any other tag adds the category under two keys
     * plus sourceValue. selectedItem must already be set by handleAction.
     */
    public void submitRequest(final String targetType, final String currentType) {
        final Activity active = hostActivity;
        try {
            actionType = targetType;
            // Replaces any previous parameters, so the keys added below go into a fresh object.
            requestParams = requestBuilder.fetchSync(active, targetType);
            String[] tableRefs = StringTables.encodedTable093;
            final String primaryType = tableRefs[2];
            // The same two tags are tested here and again below: this pair of branches handles the
            // two special tags, and the second adds the generic keys only when targetType is
            // neither.
            if (!targetType.equalsIgnoreCase(primaryType)) {
                final String[] dataRef = StringTables.encodedTable137;
                final String secondaryType = dataRef[5];
                if (targetType.equalsIgnoreCase(secondaryType)) {
                    String mapKey = StringTables2.decodedTable48[1];
                    String currentMapValueKey = StringUtils.toTrimmedString(selectedItem.get(mapKey));
                    requestParams.put(mapKey, currentMapValueKey);
                    String idKeyPrefix = StringTables2.decodedTable48[2];
                    String suffix17 = StringDecoder.decode(-15642055581377L);
                    // The key is built by appending a constant suffix to decodedTable48[2]; its
                    // value is the row's field under decodedTable40[7].
                    String idKey17 = idKeyPrefix + suffix17;
                    String accountEncodedKey = StringTables2.decodedTable40[7];
                    String accountKeyValue = StringUtils.toTrimmedString(selectedItem.get(accountEncodedKey));
                    requestParams.put(idKey17, accountKeyValue);
                    String typeEncodedKey = StringTables2.decodedTable53[4];
                    String typeValueEncoded = StringTables2.decodedTable80[1];
                    requestParams.put(typeEncodedKey, typeValueEncoded);
                }
            } else {
                final String[] mapTable = StringTables2.decodedTable53;
                final String mobileTag = mapTable[4];
                requestParams.put(mobileTag, currentType);
                final String refKeyValue = StringTables2.decodedTable53[1];
                requestParams.put(refKeyValue, currentType);
                final String optionalKey = StringTables2.decodedTable43[22];
                requestParams.put(optionalKey, sourceValue);
            }
            if (!targetType.equalsIgnoreCase(primaryType)) {
                String[] dataTableEnd = StringTables.encodedTable137;
                final String tailType = dataTableEnd[5];
                if (!targetType.equalsIgnoreCase(tailType)) {
                    final String benTag = StringTables2.decodedTable53[1];
                    requestParams.put(benTag, currentType);
                    final String nicknameTag = StringTables2.decodedTable43[22];
                    requestParams.put(nicknameTag, sourceValue);
                    final String actionTag = StringTables2.decodedTable42[15];
                    requestParams.put(actionTag, currentType);
                }
            }
            final boolean online = DialogUtils.isNetworkUsable(active);
            if (online) {
                // A new task is made for each request; setting callback to this routes the reply
                // to accept, which then dismisses this task's progressDialog.
                requestTask = new NetworkTask(1);
                requestTask.activity = active;
                requestTask.callback = this;
                final String payload = requestParams.toJsonString();
                requestTask.start(payload);
            } else {
                // When the network is not usable, the network error is shown and requestTask is
                // left as it was.
                DialogUtils.showNetworkError(active);
            }
        } catch (final Exception ex) {
            // Exceptions, for example from a null selectedItem, are caught here, so no request is
            // sent and the caller is not told.
            ex.getStackTrace();
        }
    }

}
