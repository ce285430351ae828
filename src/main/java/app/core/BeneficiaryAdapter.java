/*
 * Lists saved beneficiaries in a RecyclerView and turns taps on a row into navigation, dialogs or
 * server requests. The constructor parses the serialized list into cardsList and sorts it;
 * onBindViewHolder reads each entry to fill a BenefitViewHolder and wires its buttons to
 * actionPerformed with the row position and an action code from 0 to 4. actionPerformed parses the
 * tapped entry into benObj and either opens a screen or dialog directly, or calls submitRequest,
 * which records requestType, builds requestParams and starts a NetworkTask with this adapter as
 * callback. accept then reads the reply and uses requestType, benObj, transRef and requestParams
 * from those earlier calls, so they must run first.
 */
package app.core;

import static app.core.RequestCodes.encodedTable062;
import static app.core.RequestCodes.encodedTable093;
import static app.core.RequestCodes.encodedTable137;
import static app.core.StringTables2.decodedTable40;
import static app.core.StringTables2.decodedTable41;
import static app.core.StringTables2.decodedTable42;
import static app.core.StringTables2.decodedTable43;
import static app.core.StringTables2.decodedTable44;
import static app.core.StringTables2.decodedTable48;
import static app.core.StringTables2.decodedTable53;
import static app.core.StringTables2.decodedTable63;
import static app.core.StringTables2.decodedTable64;
import static app.core.StringTables2.decodedTable80;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;

/**
 * Implements StringCallback so the reply to a request started by submitRequest comes back to
 * accept; the action string given at construction selects which beneficiary category each branch
 * below handles.
 */
public final class BeneficiaryAdapter extends BaseRecyclerAdapter implements StringCallback {

    /**
     * Static, so billerId and detailsList are shared by every adapter instance and overwritten by
     * whichever accept handles an enquiry reply last.
     */
    public static String billerId = StringDecoder.decode(-7253984452289L);
    public static BracketedList detailsList = new BracketedList();
    /**
     * jsonObj holds the entry last bound by onBindViewHolder; benObj holds the entry last tapped
     * and is reused later by submitRequest and accept.
     */
    public JsonObject jsonObj, benObj;
    public BenDeleteDialog deleteDialog;
    public ConfigLoader serviceResponse;
    public Typeface appTypefaceBold, appTypefaceRegular;
    public BenefitViewHolder benefitViewHolder;
    /**
     * Set in submitRequest and dismissed in accept, so accept depends on a request having been
     * started through this adapter.
     */
    public NetworkTask pendingRequest;
    public BenDetailsBottomSheet benPayDialog;
    public JsonObject requestParams;
    public View benlistRow = null;
    public BracketedList cardsList = new BracketedList();
    /**
     * One parser serves both the whole list and each entry, which stay stored as text and are
     * parsed again on every bind and every tap.
     */
    public final JsonParser jsonConverter = new JsonParser(5, (byte) 0);
    /**
     * These row fields are scratch values overwritten for each bound row, so they only describe
     * the most recently bound entry.
     */
    public String name = StringDecoder.decode(-7000581381825L);
    public String maskName = StringDecoder.decode(-7004876349121L);
    public String phNumber = StringDecoder.decode(-7009171316417L);
    public String cardAlias = StringDecoder.decode(-7013466283713L);
    public String cardVendor, ccardNo, logo_url, details2, customerRef, reference, action, confirmMsg,
            dispMessg, transRef;
    public BracketedList frequentBenef1, frequentBenef2, frequentBenef3, frequentBenef4;
    public final RemoteMessageData requestFactory;
    public String requestType, paymentAmount, formattedAmount;
    /**
     * Fixed at -1; onBindViewHolder compares each position against it to pick the collapsed or
     * expanded row layout.
     */
    public final int POSITION = -1;
    public Activity context;

    /**
     * Adapter Initiator
     *
     * @param context  Activity Context
     * @param response Serialized list
     * @param type     Adapter type
     */
    public BeneficiaryAdapter(Activity context, String response, String type) {

        StringDecoder.decode(-7017761251009L);
        cardVendor = StringDecoder.decode(-7022056218305L);
        ccardNo = StringDecoder.decode(-7026351185601L);
        logo_url = StringDecoder.decode(-7030646152897L);
        details2 = StringDecoder.decode(-7034941120193L);
        customerRef = StringDecoder.decode(-7039236087489L);
        StringDecoder.decode(-7043531054785L);
        reference = StringDecoder.decode(-7047826022081L);
        StringDecoder.decode(-7052120989377L);
        StringDecoder.decode(-7056415956673L);
        action = StringDecoder.decode(-7060710923969L);
        confirmMsg = StringDecoder.decode(-7065005891265L);
        dispMessg = StringDecoder.decode(-7069300858561L);
        StringDecoder.decode(-7073595825857L);
        transRef = StringDecoder.decode(-7077890793153L);
        // The four lists are replaced in accept by the lists read from a lookup reply before they
        // are checked for content.
        frequentBenef1 = SessionFactory.decodeList(-7082185760449L);
        frequentBenef2 = new BracketedList();
        frequentBenef3 = new BracketedList();
        frequentBenef4 = new BracketedList();
        requestFactory = new RemoteMessageData();
        // requestType is overwritten by submitRequest and read in accept to decide how the reply
        // is handled.
        requestType = StringDecoder.decode(-7086480727745L);
        paymentAmount = StringDecoder.decode(-7090775695041L);
        formattedAmount = StringDecoder.decode(-7095070662337L);
        StringDecoder.decode(-7099365629633L);

        // Any parse or sort failure is swallowed, leaving cardsList as the plain new list, or the
        // unsorted parse if only sorting failed, so getItemCount still works.
        try {

            this.context = context;
            // The type is stored in action; later branches compare it case-insensitively with
            // entries of decodedTable64.
            this.action = type;
            cardsList = (BracketedList) jsonConverter.parse(response);
            // Sorted ascending by the entry field under decodedTable40[12], the same key the
            // enquiry request copies from the tapped entry.
            cardsList = AccountDataHelper.sortAscending(cardsList, decodedTable40[12]);

        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final int getItemCount() {

        // Counts raw list entries, including any that later fail to parse in onBindViewHolder and
        // stay unfilled.
        return cardsList.size();
    }

    @Override
    public final int getItemViewType(int position) {

        // Each position reports its own view type, so no two positions share a type.
        return position;
    }

    /**
     * This method assigns data
     *
     * @param holder
     * @param position
     */
    @Override
    public final void onBindViewHolder(ItemViewHolder3 holder, int position) {

        BenefitViewHolder b = (BenefitViewHolder) holder;

        try {

            // The entry is turned back into text and parsed as a JsonObject; a non-object entry
            // throws, the catch below swallows it and the row keeps whatever the holder showed
            // before.
            jsonObj = (JsonObject) jsonConverter.parse(StringUtils.toTrimmedString(cardsList.get(position)));
            name = StringUtils.toTrimmedString(jsonObj.get(decodedTable40[10]));
            maskName = StringUtils.toTrimmedString(jsonObj.get(decodedTable40[9]));
            cardAlias = StringUtils.toTrimmedString(jsonObj.get(decodedTable40[8]));
            phNumber = StringUtils.toTrimmedString(jsonObj.get(decodedTable40[7]));
            ccardNo = StringUtils.toTrimmedString(jsonObj.get(decodedTable40[15]));
            cardVendor = StringUtils.toTrimmedString(jsonObj.get(decodedTable40[17]));
            logo_url = StringUtils.toTrimmedString(jsonObj.get(decodedTable44[16]));
            customerRef = StringUtils.toTrimmedString(jsonObj.get(decodedTable41[0]));
            StringUtils.toTrimmedString(jsonObj.get(decodedTable48[4]));
            reference = StringUtils.toTrimmedString(jsonObj.get(decodedTable48[5]));
            details2 = StringDecoder.decode(-7103660596929L);

            // An empty alias falls back to the phone value, so the account line is not left blank
            // when a number exists.
            cardAlias = (cardAlias.isEmpty()) ? phNumber : cardAlias;

            // The three account-style actions take the first non-empty of cardVendor, ccardNo,
            // logo_url; for example an empty cardVendor with ccardNo 1234 makes the nested ternary
            // yield 1234.
            if ((action.equalsIgnoreCase(decodedTable64[0])) || (action.equalsIgnoreCase(decodedTable64[5])) || (action.equalsIgnoreCase(decodedTable64[8]))) {

                details2 = (cardVendor.isEmpty()) ? (ccardNo.isEmpty()) ? logo_url : ccardNo : cardVendor;
            }

            if (action.equalsIgnoreCase(decodedTable64[1])) {

                // This action checks ccardNo first, then cardVendor, then logo_url.
                details2 = (ccardNo.isEmpty()) ? (cardVendor.isEmpty()) ? logo_url : cardVendor : ccardNo;
            }

            if (action.equalsIgnoreCase(decodedTable64[2])) {

                // This action checks logo_url first, then ccardNo, then cardVendor.
                details2 = (logo_url.isEmpty()) ? (ccardNo.isEmpty()) ? cardVendor : ccardNo : logo_url;
            }

            if (action.equalsIgnoreCase(decodedTable64[11])) {

                // This action shows customerRef instead, even when it is empty.
                details2 = customerRef;
            }

            // Falls back to maskName when name is empty; the acronym and title below both use the
            // result.
            name = (name.isEmpty()) ? maskName : name;

            String textAcronym = StringUtils.nullToEmpty(DialogUtils.getFirstChars(name));
            b.tvBeneficiaryPrefix.setText(textAcronym);
            b.tvBenName.setText(name);
            b.tvBenAccountNum.setText(StringUtils.nullToEmpty(cardAlias));

            b.tvAddedDate.setText(StringUtils.toTrimmedString(jsonObj.get(Constants.createdDateKey)));

            // The service line shows reference when present, otherwise the card number.
            if (!reference.isEmpty()) {

                b.tvBenServiceName.setText(reference);

            } else {

                b.tvBenServiceName.setText(ccardNo);
            }

            b.tvDesc.setText(StringUtils.nullToEmpty(details2));
            // Each clickable view carries the row position as its id, which the listeners pass to
            // actionPerformed as the list index; ids are reset on each successful bind so a reused
            // view points at its new row.
            b.detailsRowLayout.setId(position);
            b.deleteBtn.setId(position);
            b.editBtn.setId(position);
            b.payBtn.setId(position);

            // Action codes passed on: 0 pay, 1 edit, 2 delete, 3 menu icon, 4 row body;
            // actionPerformed branches on these numbers.
            b.payBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionPerformed(v.getId(), 0);
                }
            });

            b.editBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    actionPerformed(v.getId(), 1);
                }
            });

            b.deleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionPerformed(v.getId(), 2);
                }
            });

            b.menuIcon.setId(position);
            b.menuIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionPerformed(v.getId(), 3);
                }
            });

            b.detailsRowLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionPerformed(v.getId(), 4);
                }
            });

            // An empty description is hidden rather than left as a blank line.
            if (StringUtils.nullToEmpty(details2).isEmpty()) {

                b.tvDesc.setVisibility(View.GONE);

            } else {

                b.tvDesc.setVisibility(View.VISIBLE);
            }

            // With POSITION fixed at -1 and bound positions starting at 0, this first branch is
            // the one taken for every row, showing the collapsed layout with the delete icon.
            if (POSITION != position) {

                b.subDetailsRowLayout.setVisibility(View.GONE);
                b.menuIcon.setImageResource(R.drawable.delete);
                b.viewLayout.setVisibility(View.VISIBLE);
                b.viewLayoutOne.setVisibility(View.GONE);

            } else {

                b.subDetailsRowLayout.setVisibility(View.VISIBLE);
                b.menuIcon.setImageResource(R.drawable.closevec);
                b.viewLayout.setVisibility(View.GONE);
                b.viewLayoutOne.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // ignored
        }

    }

    /**
     * This method inflate custom layout for recycler cards
     *
     * @param parent ViewGroup that holds all recycler cards
     * @return
     */
    @Override
    public final ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {

        // If inflation throws, the holder from the previous call is returned instead, which is
        // null before any success.
        try {

            // The row is inflated against the parent without attaching, so the layout_ attributes
            // on the row's root view are applied.
            benlistRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.benlistrowlay, parent, false);
            benefitViewHolder = new BenefitViewHolder(this, benlistRow);

        } catch (Exception e) {
            // ignored
        }

        return benefitViewHolder;
    }

    /**
     * This method performs an action such as delete, pay and edit
     *
     * @param obj,  position of the beneficiary in the list
     * @param type, action index
     */
    public final void actionPerformed(int obj, int type) {

        try {

            // obj is the row position stored as the view id; an index outside cardsList throws and
            // the catch drops the whole action silently.
            benObj = (JsonObject) jsonConverter.parse(StringUtils.toTrimmedString(cardsList.get(obj)));
            StringUtils.toTrimmedString(benObj.get(decodedTable40[12]));

            // transRef is kept in a field because submitRequest sends it and accept passes it to
            // the other-bank edit screen.
            transRef = StringUtils.toTrimmedString(benObj.get(decodedTable43[22]));
            name = StringUtils.toTrimmedString(benObj.get(decodedTable40[10]));
            // Uses the masked name when the full name is empty or equals the localized NA text, so
            // the delete prompt gets a display name where one exists.
            name = (name.isEmpty() || name.equalsIgnoreCase(context.getResources().getString(R.string.NA))) ? StringUtils.toTrimmedString(benObj.get(decodedTable40[9])) : name;

            // Pay (code 0) goes straight to a category screen only when checkAccessPermission
            // returns false for this action; when it returns true, code 0 falls to the else
            // branch, matches none of the inner cases and only SessionGuard.validate runs.
            if ((type == 0) && (!AccountDataHelper.checkAccessPermission(context, action))) {

                if (action.equalsIgnoreCase(decodedTable64[0]) || action.equalsIgnoreCase(decodedTable64[5])) {

                    ActivityNavigator.startSameBankDirectBeneficiary(context, JsonObject.toJsonString(benObj));

                } else if (action.equalsIgnoreCase(decodedTable64[1])) {

                    ActivityNavigator.startOtherBankDirectBeneficiary(context, JsonObject.toJsonString(benObj));

                } else if (action.equalsIgnoreCase(decodedTable64[2])) {

                    ActivityNavigator.startInterNationalBankDirectBeneficiary(context, JsonObject.toJsonString(benObj));

                } else if (action.equalsIgnoreCase(decodedTable64[3]) || action.equalsIgnoreCase(decodedTable64[4]) || action.equalsIgnoreCase(decodedTable64[6])) {

                    ActivityNavigator.startMobileMoneyDirectBeneficiary(context, JsonObject.toJsonString(benObj));

                } else if (action.equalsIgnoreCase(decodedTable64[7])) {

                    ActivityNavigator.startCashOutDirectBeneficiary(context, JsonObject.toJsonString(benObj));

                } else if (action.equalsIgnoreCase(decodedTable64[8])) {

                    TransferResponseHandler transferResponseHandler = new TransferResponseHandler();
                    // This category hands the entry to TransferResponseHandler with the transfer
                    // extra read from the activity instead of opening a screen.
                    transferResponseHandler.process(DialogUtils.getExtraString(context, Constants.transferExtraKey), JsonObject.toJsonString(benObj), Constants.transferTypes[8], context);

                } else if (action.equalsIgnoreCase(decodedTable64[11])) {

                    // This category needs biller lists from the server first, so it sends a
                    // request and continues in accept.
                    submitRequest(encodedTable137[5], action);
                }

            } else {

                // The session check runs before every edit, delete, menu and row action.
                SessionGuard.validate(context);

                if (type == 1) {

                    if (action.equalsIgnoreCase(decodedTable64[0]) || action.equalsIgnoreCase(decodedTable64[5])) {

                        ActivityNavigator.startSameBankEditBeneficiary(context, JsonObject.toJsonString(benObj));

                    } else if (action.equalsIgnoreCase(decodedTable64[1])) {

                        // Other-bank edit needs the bank list, fetched by request; accept opens
                        // the edit screen once it arrives.
                        submitRequest(encodedTable093[2], action);

                    } else if (action.equalsIgnoreCase(decodedTable64[2])) {

                        ActivityNavigator.startInternationalBankEditBeneficiary(context, JsonObject.toJsonString(benObj), transRef);

                    } else if (action.equalsIgnoreCase(decodedTable64[3]) || action.equalsIgnoreCase(decodedTable64[4]) || action.equalsIgnoreCase(decodedTable64[6])) {

                        ActivityNavigator.startMobileMoneyEditBeneficiary(context, JsonObject.toJsonString(benObj), StringDecoder.decode(-7107955564225L));

                    } else if (action.equalsIgnoreCase(decodedTable64[7])) {

                        ActivityNavigator.startCashOutEditBeneficiary(context, JsonObject.toJsonString(benObj));

                    } else if (action.equalsIgnoreCase(decodedTable64[8])) {

                        ActivityNavigator.startFcyOtherEditBeneficiary(context, JsonObject.toJsonString(benObj));

                    } else if (action.equalsIgnoreCase(decodedTable64[9]) || action.equalsIgnoreCase(decodedTable64[10])) {

                        // These two categories fetch provider lists, and accept opens the airtime
                        // edit screen with them.
                        submitRequest(encodedTable062[0], action);

                    } else if (action.equalsIgnoreCase(decodedTable64[11])) {

                        ActivityNavigator.startElectricityPayEditBeneficiary(context, JsonObject.toJsonString(benObj));

                    } else if (action.equalsIgnoreCase(decodedTable64[12]) || action.equalsIgnoreCase(decodedTable64[13]) || action.equalsIgnoreCase(decodedTable64[14]) || action.equalsIgnoreCase(decodedTable64[15]) || action.equalsIgnoreCase(decodedTable64[16]) || action.equalsIgnoreCase(decodedTable64[17])) {

                        ActivityNavigator.startBillPayEditBeneficiary(context, JsonObject.toJsonString(benObj));

                    }

                } else if (type == 2) {

                    // The confirmation text is built by replacing three tokens in the template
                    // with the delete message, the name and the entry field under
                    // decodedTable40[7], the same key bound as phNumber.
                    confirmMsg = context.getResources().getString(R.string.areYouSureYouWant);

                    dispMessg = context.getResources().getString(R.string.delBenMesg);
                    confirmMsg = StringUtils.replaceToken(confirmMsg, StringDecoder.decode(-7112250531521L), dispMessg, true);
                    confirmMsg = StringUtils.replaceToken(confirmMsg, StringDecoder.decode(-7163790139073L), name, true);
                    confirmMsg = StringUtils.replaceToken(confirmMsg, StringDecoder.decode(-7198149877441L), StringUtils.toTrimmedString(benObj.get(decodedTable40[7])), true);

                    String delJsonObj = JsonObject.toJsonString(benObj);

                    String dialogTitle = context.getResources().getString(R.string.Bendeletetitle);
                    deleteDialog = new BenDeleteDialog(context, delJsonObj, dialogTitle);
                    // The cast requires context to be a HostActivity; any other Activity throws,
                    // the catch swallows it and no dialog appears.
                    deleteDialog.showDialog(((HostActivity) context).getSupportFragmentManager(), deleteDialog.dialogTag);

                } else if (type == 3) {

                    String paymentValues = JsonObject.toJsonString(benObj);

                    // The menu icon opens the bottom sheet with the whole entry and the first flag
                    // and mode constants.
                    benPayDialog = new BenDetailsBottomSheet(paymentValues, Constants.dialogFlags[0], Constants.dialogModes[0], context);
                    benPayDialog.showDialog(((HostActivity) context).getSupportFragmentManager(), benPayDialog.dialogTag);

                } else if (type == 4) {

                    // Tapping the row body sends an enquiry whose reply accept turns into the
                    // biller confirmation screen.
                    submitRequest(encodedTable137[3], action);
                }
            }

        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final void accept(String content) {

        try {

            // Dismisses the progress dialog first; if pendingRequest was never set, this throws
            // and the catch shows the server error dialog.
            pendingRequest.progressDialog.dismiss();

            // A null or empty reply is reported as a server error.
            if (StringUtils.nullToEmpty(content).isEmpty() || StringUtils.nullToEmpty(content).length() == 0) {

                DialogUtils.showServerErrorDialog(context);

            } else if (content.equalsIgnoreCase(ResponseCodes.stringKey1)) {

                DialogUtils.showTimeoutError(context);

            } else {

                // ConfigLoader parses the reply; its primary, secondary, tertiary, default and
                // preferred values drive the checks below, which run in order so the first match
                // wins.
                serviceResponse = new ConfigLoader(context, content);

                if (StringUtils.nullToEmpty(serviceResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(serviceResponse.getTertiaryValue()).length() == 0) {

                    DialogUtils.showServerErrorDialog(context);

                } else if (serviceResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {

                    DialogUtils.launchApplicationUpdate(context, serviceResponse.getPrimaryValue());

                } else if (serviceResponse.getDefaultValue().length() == 0 || serviceResponse.getSecondaryValue().length() != 0) {

                    if (serviceResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {

                        DialogUtils.showLogoutDialog(context, serviceResponse.getPrimaryValue());

                    } else {

                        DialogUtils.showSuccessDialog(context, serviceResponse.getPrimaryValue());
                    }

                } else if (serviceResponse.getPreferredValue().length() == 0) {

                    // Reaching this check means a default value is present; an empty preferred
                    // value is then reported as a server error.
                    DialogUtils.showServerErrorDialog(context);

                } else if (serviceResponse.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                    // Only when the default value equals stringKey4 are the four lists read and
                    // matched against the requestType saved by submitRequest.
                    frequentBenef1 = serviceResponse.getItems(Constants.bankListKey);
                    frequentBenef2 = serviceResponse.getItems(Constants.providerListKey);
                    frequentBenef3 = serviceResponse.getItems(Constants.billerListKey);
                    frequentBenef4 = serviceResponse.getItems(Constants.billerItemsKey);

                    if (requestType.equalsIgnoreCase(encodedTable093[2])) {

                        // An empty bank list shows an error text instead of opening the edit
                        // screen.
                        if (DialogUtils.isNonEmpty(frequentBenef1)) {

                            String paymentList = JsonObject.toJsonString(benObj);
                            ActivityNavigator.startOtherBankEditBeneficiary(paymentList, BracketedList.formatList(frequentBenef1), transRef, context);

                        } else {

                            DialogUtils.showTypefaceText(context, context.getResources().getString(R.string.bankEmptyErr));
                        }

                    } else if (requestType.equalsIgnoreCase(encodedTable062[1])) {

                        if (DialogUtils.isNonEmpty(frequentBenef2)) {

                            String paymentList = JsonObject.toJsonString(benObj);
                            ActivityNavigator.startMobileMoneyEditBeneficiary(context, paymentList, BracketedList.formatList(frequentBenef2));

                        } else {

                            DialogUtils.showTypefaceText(context, context.getResources().getString(R.string.providerDetailsEmpty));
                        }

                    } else if (requestType.equalsIgnoreCase(encodedTable062[0])) {

                        // encodedTable062[0] is the type submitRequest sends for the two provider
                        // categories; the reply's provider list feeds the airtime edit screen.
                        if (DialogUtils.isNonEmpty(frequentBenef2)) {

                            String paymentList = JsonObject.toJsonString(benObj);
                            ActivityNavigator.startBuyAirtimeEditBeneficiary(context, paymentList, BracketedList.formatList(frequentBenef2));

                        } else {

                            DialogUtils.showTypefaceText(context, context.getResources().getString(R.string.providerDetailsEmpty));
                        }

                    } else if (requestType.equalsIgnoreCase(encodedTable137[5])) {

                        // Both biller lists must be non-empty before the biller payment starts.
                        if (DialogUtils.isNonEmpty(frequentBenef3) && DialogUtils.isNonEmpty(frequentBenef4)) {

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

                            // The biller value is read from the tapped entry, so benObj must still
                            // hold the entry from actionPerformed.
                            String biller = StringUtils.toTrimmedString(benObj.get(decodedTable48[10]));
                            BillerPaymentHandler.launchBillerPayment(biller, frequentBenef3, frequentBenef4, JsonObject.toJsonString(benObj), context);
                        } else {

                            DialogUtils.showTypefaceText(context, context.getResources().getString(R.string.billerDetailsErr));
                        }

                    } else if (requestType.equalsIgnoreCase(encodedTable137[3])) {

                        // The enquiry reply gives the amount, a details list that is also passed
                        // to ConfigLoader2, and a biller id; formattedAmount is looked up from
                        // that id and becomes empty when nothing is found.
                        paymentAmount = serviceResponse.findValue(Constants.amountKeys[0]);
                        detailsList = serviceResponse.getItems(Constants.detailsListKey);
                        ConfigLoader2.getInstance().parseEntries(BracketedList.formatList(detailsList));
                        // A missing biller id makes toString throw, which ends in the server error
                        // dialog.
                        billerId = serviceResponse.findValue(Constants.billerIdKey).toString();
                        formattedAmount = StringUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(Constants.billerLookupKey, billerId));

                        // Without details or an amount nothing is shown at all; requestParams is
                        // the object submitRequest built for this enquiry.
                        if (DialogUtils.isNonEmpty(detailsList) && !StringUtils.nullToEmpty(paymentAmount).isEmpty()) {

                            ActivityNavigator.startDynamicBillerEnquiryConfirm(reference, formattedAmount, paymentAmount, billerId, JsonObject.toJsonString(requestParams), context);
                        }
                    } else {

                        // Any other requestType with a default value of stringKey4 shows the
                        // biller details error.
                        DialogUtils.showTypefaceText(context, context.getResources().getString(R.string.billerDetailsErr));
                    }

                } else {

                    // Default values other than stringKey4 show the preferred value in a success
                    // dialog.
                    DialogUtils.showSuccessDialog(context, serviceResponse.getPreferredValue());
                }
            }
        } catch (Exception e) {
            // Any failure while handling the reply ends with the server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(context);
        }
    }

    /**
     * @param requestType BeneAdapter operation Type
     * @param rmAction    BeneAdapter action Type
     */
    public final void submitRequest(String requestType, String rmAction) {

        try {

            // Saved before building the parameters so accept can tell which reply it receives; it
            // stays set even if sending fails.
            this.requestType = requestType;
            // fetchSync supplies the base parameters; each branch then adds fields from benObj,
            // transRef or rmAction, so actionPerformed must have set benObj and transRef first.
            requestParams = requestFactory.fetchSync(context, requestType);

            if (requestType.equalsIgnoreCase(encodedTable093[2])) { // there are 3 items in this section

                // For the other-bank list request rmAction goes under two keys, together with
                // transRef.
                requestParams.put(decodedTable53[4], rmAction);
                requestParams.put(decodedTable53[1], rmAction);
                requestParams.put(decodedTable43[22], transRef);

            } else if (requestType.equalsIgnoreCase(encodedTable137[5])) {

                // The biller lookup copies one entry field, sends the value bound as phNumber
                // under a key built by appending a suffix to decodedTable48[2], and adds a fixed
                // value from decodedTable80.
                requestParams.put(decodedTable48[1], StringUtils.toTrimmedString(benObj.get(decodedTable48[1])));
                requestParams.put(decodedTable48[2] + StringDecoder.decode(-7245394517697L), StringUtils.toTrimmedString(benObj.get(decodedTable40[7])));
                requestParams.put(decodedTable53[4], decodedTable80[1]);

            } else if (requestType.equalsIgnoreCase(encodedTable137[3])) {

                // The enquiry copies three entry fields, including the sort key, and adds a fixed
                // value from decodedTable63.
                requestParams.put(decodedTable48[4], StringUtils.toTrimmedString(benObj.get(decodedTable48[4])));
                requestParams.put(decodedTable48[5], StringUtils.toTrimmedString(benObj.get(decodedTable48[5])));
                requestParams.put(decodedTable40[12], StringUtils.toTrimmedString(benObj.get(decodedTable40[12])));
                requestParams.put(decodedTable53[4], decodedTable63[15]);

            } else {

                // Every other request type sends rmAction under two keys together with transRef.
                requestParams.put(decodedTable53[1], rmAction);
                requestParams.put(decodedTable43[22], transRef);
                requestParams.put(decodedTable42[15], rmAction);
            }

            // Without a network the request is not started and pendingRequest keeps its old value;
            // only a network error is shown.
            boolean isConnected = DialogUtils.isNetworkAvailable(context);

            if (isConnected) {

                // The task gets the activity and this adapter as callback, so accept handles the
                // reply; the parameters go out as one JSON string.
                pendingRequest = new NetworkTask(1);
                pendingRequest.activity = context;
                pendingRequest.callback = this;
                pendingRequest.execute(JsonObject.toJsonString(requestParams));

            } else {

                DialogUtils.showNetworkError(context);
            }

        } catch (Exception e) {
            // Failures while building or sending are swallowed without any message to the user.
            e.getStackTrace();
        }
    }

}
