/*
 * Routes a click to one of seventeen handlers, chosen by the kind fixed at construction, and casts
 * the stored target to the type that handler expects. Most handlers treat the clicked view's id as
 * a row position: they parse that row's JSON text with the adapter's own parser, store the result
 * back on the adapter, and then start a screen or send a request. The six keypad handlers instead
 * append one digit to an on-screen entry field. Three handlers launch activities through the
 * single shared ActivityNavigator.sharedIntent, which is reused rather than created per tap.
 * Nearly every handler swallows its exceptions, so a bad row or a failed cast usually makes the
 * tap do nothing.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.airtime.buyairime.BuyAirtimeDirectBeneficiary;
import com.jalretix.postlogin.mb.notification.NotificationMessages;
import com.jalretix.postlogin.mb.othserv.stndord.stndordconfm.StandingOrderPinConfirm;
import com.jalretix.postlogin.mb.pdefault.imei.RegisterNewDeviceOtpVerify;
import com.jalretix.postlogin.mb.pdefault.wontrx.WrongTransaction;
import com.jalretix.postlogin.mb.scanpay.confirm.ScanAndPayOtpVerify;
import com.jalretix.postlogin.mb.scanpay.confirm.ScanAndPayPinConfirm;
import com.jalretix.postlogin.mb.settings.confirm.SettingsPinConfirm;
import com.jalretix.prelogin.locateUs.PreLoginLocationDetails;
import com.jalretix.prelogin.reg.RegisterOtpVerify;

import java.util.AbstractMap;
import java.util.ArrayList;

/**
 * Each instance binds one kind to one target. A kind whose target has the wrong runtime type fails
 * only when clicked, because the casts happen in onClick.
 */
public final class ItemClickListener4 implements View.OnClickListener {

    /**
     * The object the chosen handler works on: an activity, an adapter, a verification screen or a
     * Toolbar, depending on kind.
     */
    public final Object target;
    /**
     * Values 0 to 15 pick a named handler. Any other value, negative ones included, falls through
     * to selectCardAccount.
     */
    public final int kind;

    /**
     * Neither argument is checked here; a mismatch between kind and target surfaces as a
     * ClassCastException on the first click.
     */
    public ItemClickListener4(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Every case returns, so control reaches the call after the switch only when kind matched
        // no case. The casts sit outside any try, so a wrong target type escapes onClick.
        switch (kind) {
            case 0:
                toggleDrawer((NavDrawerActivity) target);
                return;
            case 1:
                openNotification(v, (AdapterContext) target);
                return;
            case 2:
                selectCard(v, (CardListAdapter2) target);
                return;
            case 3:
                sendContactDetails(v, (ContactListAdapter) target);
                return;
            case 4:
                sendResultDetails(v, (ResultsAdapter) target);
                return;
            case 5:
                openRecentTransaction(v, (RecentTransactionAdapter) target);
                return;
            case 6:
                openLocation(v, (ListAdapter3) target);
                return;
            case 7:
                appendNewDeviceOtpDigit(v, (RegisterNewDeviceOtpVerify) target);
                return;
            case 8:
                appendRegisterOtpDigit(v, (RegisterOtpVerify) target);
                return;
            case 9:
                appendScanPayOtpDigit(v, (ScanAndPayOtpVerify) target);
                return;
            case 10:
                appendScanPayPinDigit(v, (ScanAndPayPinConfirm) target);
                return;
            case 11:
                appendSettingsPinDigit(v, (SettingsPinConfirm) target);
                return;
            case 12:
                appendStandingOrderPinDigit(v, (StandingOrderPinConfirm) target);
                return;
            case 13:
                collapseToolbarActionView((Toolbar) target);
                return;
            case 14:
                openBeneficiary(v, (BeneficiaryAdapter2) target);
                return;
            case 15:
                openLimitBeneficiary(v, (LimitsAdapter) target);
                return;
        }
        // Default path: for example, kind 16 or -1 lands here, and the target must be a
        // CardListAdapter2, the same type that kind 2 uses.
        selectCardAccount(v, (CardListAdapter2) target);
    }

    private void toggleDrawer(NavDrawerActivity navDrawer) {
        // The session registration runs on every tap, before the drawer is touched, whether the
        // tap opens or closes it.
        SessionGuard.register(navDrawer.activity);
        if (navDrawer.drawerLayout.isOpen()) {
            // Both calls act on the left-edge drawer; a tap closes it when open and opens it
            // otherwise.
            navDrawer.drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            navDrawer.drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Reads the notification row at the view id, copies its four dialog fields onto the screen,
     * then either opens the wrong-transaction flow or passes the row's amount to setTabType.
     */
    private void openNotification(View v, AdapterContext adapter) {
        // asyncExecutor (the request builder) must be a NotificationMessages or null; null makes the tap a no-op.
        NotificationMessages notificationScreen = (NotificationMessages) adapter.asyncExecutor;
        if (notificationScreen == null) {
            return;
        }
        // The view id is used directly as the index into items. An id outside the list throws on
        // the first get, which the catch below absorbs before any dialog field is written.
        int position = v.getId();
        try {
            // All four dialog fields are written before the branch, so they hold this row's values
            // whichever path follows.
            notificationScreen.dialogTitle = ((NotificationItem) notificationScreen.items.get(position)).title;
            notificationScreen.dialogMessage = ((NotificationItem) notificationScreen.items.get(position)).message;
            notificationScreen.dialogButtonText = ((NotificationItem) notificationScreen.items.get(position)).buttonText;
            notificationScreen.dialogCloseText = ((NotificationItem) notificationScreen.items.get(position)).closeText;

            // Both tests ignore case, and both must match to take the wrong-transaction path. A
            // null button or close text throws here, and the catch absorbs it, so neither branch
            // runs.
            if (notificationScreen.dialogButtonText.equalsIgnoreCase(StringTables.categoryValues[34])
                    && notificationScreen.dialogCloseText.equalsIgnoreCase(Constants.statusValues[0])) {
                String message = notificationScreen.dialogMessage;
                String accountNumber = ((NotificationItem) notificationScreen.items.get(position)).accountNumber;
                String amount = ((NotificationItem) notificationScreen.items.get(position)).amount;
                // Reuses one shared Intent object. setClass and setFlags replace its target and
                // flags, while putExtra only adds or overwrites the three keys set here.
                Intent wrongTxIntent = ActivityNavigator.sharedIntent;
                wrongTxIntent.setClass(notificationScreen, WrongTransaction.class);
                // The screen is started with FLAG_ACTIVITY_NEW_TASK, set with setFlags, which
                // replaces any flags left on the shared Intent.
                wrongTxIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                wrongTxIntent.putExtra(Constants.extraMessageKey, message);
                wrongTxIntent.putExtra(Constants.extraAccountKey, accountNumber);
                wrongTxIntent.putExtra(StringTables.fieldKeys[20], amount);
                notificationScreen.startActivity(wrongTxIntent);
            } else {
                // When either text fails to match, no activity starts; the row's amount goes to
                // setTabType with notification request code 1 instead.
                notificationScreen.setTabType(RequestCodes.notificationRequests[1],
                        ((NotificationItem) notificationScreen.items.get(position)).amount);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Parses the row at the view id, keeps one trimmed field of it as the adapter's payload, then
     * asks for card information.
     */
    private void selectCard(View v, CardListAdapter2 cardAdapter) {
        int positionIdentification = v.getId();
        try {
            // The chain reads the row, trims it, parses it, casts the result to RequestParams,
            // takes fieldKeys[0] and trims again. If any step throws, payload keeps its previous
            // value and requestCardInfo is skipped.
            cardAdapter.payload = StringUtils.toTrimmedString(((RequestParams) cardAdapter.jsonParser
                    .parse(StringUtils.toTrimmedString(cardAdapter.dataList.get(positionIdentification))))
                    .get(StringTables.fieldKeys[0]));

            // Runs only after payload has been assigned from this row.
            cardAdapter.requestCardInfo(RequestCodes.cardRequests[0]);
        } catch (Exception jsonEx) {

        }
    }

    /**
     * No try wraps this handler, unlike most others here, so any exception from the helper
     * propagates out of onClick.
     */
    private void sendContactDetails(View v, ContactListAdapter contactAdapter) {
        // The view id is passed on as the position in data.
        BeneficiaryHelper.sendBeneficiaryDetails(contactAdapter.data, v.getId(),
                contactAdapter.title, contactAdapter.activity);
    }

    private void sendResultDetails(View v, ResultsAdapter resultsAdapter) {
        // rows must be an AccountList; the cast happens outside any try.
        AccountList amountList = (AccountList) resultsAdapter.rows;
        // extraValue is cast to String here. A value of any other type throws outside a try, as
        // the rows cast does.
        BeneficiaryHelper.sendBeneficiaryDetails(amountList, v.getId(),
                (String) resultsAdapter.extraValue, resultsAdapter.activity);
    }

    /**
     * Parses the recent-transaction row at the view id into billDetails. Only if the permission
     * check returns false does it route to a transfer screen, chosen by the adapter's endpoint
     * label.
     */
    private void openRecentTransaction(View v, RecentTransactionAdapter recentAdapter) {
        int position = v.getId();
        // Both values are read before the try. A null endpoint throws only at the first
        // equalsIgnoreCase, which sits inside the try.
        Activity ownerActivity = recentAdapter.hostActivity;
        String actionLabel = recentAdapter.endpoint;

        try {
            // billDetails is overwritten on every tap whose parse succeeds, even when no branch
            // below matches or the permission check returns true.
            recentAdapter.billDetails = (RequestParams) recentAdapter.itemCache
                    .parse(StringUtils.toTrimmedString(recentAdapter.items.get(position)));

            // A true result from checkAccessPermission skips all routing; the tap then only
            // refreshes billDetails.
            if (!AccountDataHelper.checkAccessPermission(ownerActivity, actionLabel)) {
                // Branches are tested in order, ignoring case, and the first match wins. Labels 0
                // and 5 both lead to the same-bank screen.
                if (actionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[0])
                        || actionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[5])) {
                    RequestParams activeDetails = recentAdapter.billDetails;
                    ActivityNavigator.startSameBankDirectBeneficiary(ownerActivity,
                            RequestParams.toJsonString(activeDetails));
                } else if (actionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[1])) {
                    RequestParams receiptDetails = recentAdapter.billDetails;
                    ActivityNavigator.startOtherBankDirectBeneficiary(ownerActivity,
                            RequestParams.toJsonString(receiptDetails));
                } else if (actionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[2])) {
                    RequestParams intlDetails = recentAdapter.billDetails;
                    ActivityNavigator.startInterNationalBankDirectBeneficiary(ownerActivity,
                            RequestParams.toJsonString(intlDetails));
                } else if (actionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[3])
                        || actionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[4])
                        || actionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[6])) {
                    RequestParams mobileDetails = recentAdapter.billDetails;
                    ActivityNavigator.startMobileMoneyDirectBeneficiary(ownerActivity,
                            RequestParams.toJsonString(mobileDetails));
                } else if (actionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[7])) {
                    RequestParams cashOutDetails = recentAdapter.billDetails;
                    ActivityNavigator.startCashOutDirectBeneficiary(ownerActivity,
                            RequestParams.toJsonString(cashOutDetails));
                } else if (actionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[8])) {
                    // For label 8, sandboxMode chooses the flow. When true, the adapter's channel,
                    // with null turned into an empty string, goes to the foreign-currency screen.
                    // When false, the own-account handler takes a label and paymentTypes[8].
                    if (recentAdapter.sandboxMode) {
                        String normalizedChannel = StringUtils.nullToEmpty(recentAdapter.channel);
                        RequestParams mmDetails = recentAdapter.billDetails;
                        ActivityNavigator.startFcyOtherDirectBeneficiary(ownerActivity, normalizedChannel,
                                RequestParams.toJsonString(mmDetails));
                    } else {
                        // A new TransferResponseHandler is created on every such tap.
                        TransferResponseHandler fcyOwn = new TransferResponseHandler();
                        // The label comes from the activity and the endpoint label, not from the
                        // parsed row; only the row's JSON carries row data.
                        String walletLabel = BeneficiaryLabels.getOwnAccountLabel(ownerActivity, actionLabel);
                        RequestParams walletDetails = recentAdapter.billDetails;
                        fcyOwn.launchActionWithValue(walletLabel, RequestParams.toJsonString(walletDetails),
                                Constants.paymentTypes[8], ownerActivity);
                    }
                } else if (actionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[11])) {
                    // Label 11 passes no row data directly; it only starts action request 5 on the
                    // adapter.
                    recentAdapter.startAction(RequestCodes.actionRequests[5]);
                }
            }
        } catch (Exception jsonEx) {
            // Parse errors, bad positions, casts and navigation failures all end here and are not
            // rethrown, so the tap has no visible effect.
            String[] messages = DialogUtils.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception loggingEx) {
            }
        }
    }

    /**
     * Hands the view id, the adapter's payload list, its filterValue and its holder to
     * openMapDirections. The payload must be an ArrayList and the holder a
     * PreLoginLocationDetails, or the catch swallows the cast failure.
     */
    private void openLocation(View v, ListAdapter3 infoAdapter) {
        int positionId = v.getId();
        try {
            String tag = AppLog.TAG;
            ArrayList locations = (ArrayList) infoAdapter.payload;
            StringDecoder.decodeLong(-16561178582721L);
            AppHelper.openMapDirections(positionId, locations,
                    infoAdapter.filterValue,
                    (PreLoginLocationDetails) infoAdapter.holder);

        } catch (Exception infoEx) {
        }
    }

    /**
     * Keypad handler: reads the field's current text, appends the digit of the pressed button and
     * writes the result back. Example: the field shows "123" and btnNumFour is tapped, so otpValue
     * and the field both become "1234".
     */
    private void appendNewDeviceOtpDigit(View v, RegisterNewDeviceOtpVerify screen) {

        try {
            int buttonId = v.getId();

            // otpValue is reloaded from the field on each tap, so the field's text, not the stored
            // string, is what each new digit extends.
            screen.otpValue = screen.otpInput.getText().toString();

            // Only the ten digit ids append anything. Any other id leaves the text unchanged,
            // though it is still written back below.
            if (buttonId == R.id.btnNumZero)
                screen.otpValue = screen.otpValue.concat("0");
            else if (buttonId == R.id.btnNumOne)
                screen.otpValue = screen.otpValue.concat("1");
            else if (buttonId == R.id.btnNumTwo)
                screen.otpValue = screen.otpValue.concat("2");
            else if (buttonId == R.id.btnNumThree)
                screen.otpValue = screen.otpValue.concat("3");
            else if (buttonId == R.id.btnNumFour)
                screen.otpValue = screen.otpValue.concat("4");
            else if (buttonId == R.id.btnNumFive)
                screen.otpValue = screen.otpValue.concat("5");
            else if (buttonId == R.id.btnNumSix)
                screen.otpValue = screen.otpValue.concat("6");
            else if (buttonId == R.id.btnNumSeven)
                screen.otpValue = screen.otpValue.concat("7");
            else if (buttonId == R.id.btnNumEight)
                screen.otpValue = screen.otpValue.concat("8");
            else if (buttonId == R.id.btnNumNine)
                screen.otpValue = screen.otpValue.concat("9");

            // setText runs even when no digit matched, rewriting the field with its own text.
            screen.otpInput.setText(screen.otpValue);

            if (screen.otpValue.length() == Limits.lengthLimits[1]) {
                String tag = AppLog.TAG;
            }

        } catch (Exception ex) {
            String[] messages = DialogUtils.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception loggingErr) {
            }
        }
    }

    /**
     * Same append-and-write-back steps as the new-device keypad, but for the registration screen's
     * otpInputField and otpValue. Example: "" plus btnNumZero gives "0".
     */
    private void appendRegisterOtpDigit(View v, RegisterOtpVerify screen) {

        try {
            int keyId = v.getId();

            // The field's current text is the base for the append, so the stored otpValue never
            // drifts from what is shown.
            screen.otpValue = screen.otpInputField.getText().toString();

            if (keyId == R.id.btnNumZero)
                screen.otpValue = screen.otpValue.concat("0");
            else if (keyId == R.id.btnNumOne)
                screen.otpValue = screen.otpValue.concat("1");
            else if (keyId == R.id.btnNumTwo)
                screen.otpValue = screen.otpValue.concat("2");
            else if (keyId == R.id.btnNumThree)
                screen.otpValue = screen.otpValue.concat("3");
            else if (keyId == R.id.btnNumFour)
                screen.otpValue = screen.otpValue.concat("4");
            else if (keyId == R.id.btnNumFive)
                screen.otpValue = screen.otpValue.concat("5");
            else if (keyId == R.id.btnNumSix)
                screen.otpValue = screen.otpValue.concat("6");
            else if (keyId == R.id.btnNumSeven)
                screen.otpValue = screen.otpValue.concat("7");
            else if (keyId == R.id.btnNumEight)
                screen.otpValue = screen.otpValue.concat("8");
            else if (keyId == R.id.btnNumNine)
                screen.otpValue = screen.otpValue.concat("9");

            // Writes the grown value back; nothing here stops the value from growing past
            // Limits.lengthLimits[1].
            screen.otpInputField.setText(screen.otpValue);

            if (screen.otpValue.length() == Limits.lengthLimits[1]) {
                String tag = AppLog.TAG;
            }
        } catch (Exception otpEx) {
            String[] messages = DialogUtils.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception logErr) {
            }
        }
    }

    /**
     * Same keypad steps for the scan-and-pay OTP, keeping the value in enteredOtp and showing it
     * in otpInput.
     */
    private void appendScanPayOtpDigit(View v, ScanAndPayOtpVerify screen) {
        try {
            int keypadId = v.getId();
            screen.enteredOtp = screen.otpInput.getText().toString();

            if (keypadId == R.id.btnNumZero)
                screen.enteredOtp = screen.enteredOtp.concat("0");
            else if (keypadId == R.id.btnNumOne)
                screen.enteredOtp = screen.enteredOtp.concat("1");
            else if (keypadId == R.id.btnNumTwo)
                screen.enteredOtp = screen.enteredOtp.concat("2");
            else if (keypadId == R.id.btnNumThree)
                screen.enteredOtp = screen.enteredOtp.concat("3");
            else if (keypadId == R.id.btnNumFour)
                screen.enteredOtp = screen.enteredOtp.concat("4");
            else if (keypadId == R.id.btnNumFive)
                screen.enteredOtp = screen.enteredOtp.concat("5");
            else if (keypadId == R.id.btnNumSix)
                screen.enteredOtp = screen.enteredOtp.concat("6");
            else if (keypadId == R.id.btnNumSeven)
                screen.enteredOtp = screen.enteredOtp.concat("7");
            else if (keypadId == R.id.btnNumEight)
                screen.enteredOtp = screen.enteredOtp.concat("8");
            else if (keypadId == R.id.btnNumNine)
                screen.enteredOtp = screen.enteredOtp.concat("9");

            // The field and enteredOtp hold the same text after this call.
            screen.otpInput.setText(screen.enteredOtp);

            if (screen.enteredOtp.length() == Limits.lengthLimits[1]) {
                String tag = AppLog.TAG;
            }

        } catch (Exception ex) {
            String[] messages = DialogUtils.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception reportEx) {
            }
        }
    }

    /**
     * Scan-and-pay PIN keypad: appends to pinText from pinView. Unlike the OTP handlers, it makes
     * no length comparison.
     */
    private void appendScanPayPinDigit(View v, ScanAndPayPinConfirm screen) {
        try {
            int digitId = v.getId();
            // Reloading from pinView means any change made to the view elsewhere becomes the base
            // for the next digit.
            screen.pinText = screen.pinView.getText().toString();

            if (digitId == R.id.btnNumZero)
                screen.pinText = screen.pinText.concat("0");
            else if (digitId == R.id.btnNumOne)
                screen.pinText = screen.pinText.concat("1");
            else if (digitId == R.id.btnNumTwo)
                screen.pinText = screen.pinText.concat("2");
            else if (digitId == R.id.btnNumThree)
                screen.pinText = screen.pinText.concat("3");
            else if (digitId == R.id.btnNumFour)
                screen.pinText = screen.pinText.concat("4");
            else if (digitId == R.id.btnNumFive)
                screen.pinText = screen.pinText.concat("5");
            else if (digitId == R.id.btnNumSix)
                screen.pinText = screen.pinText.concat("6");
            else if (digitId == R.id.btnNumSeven)
                screen.pinText = screen.pinText.concat("7");
            else if (digitId == R.id.btnNumEight)
                screen.pinText = screen.pinText.concat("8");
            else if (digitId == R.id.btnNumNine)
                screen.pinText = screen.pinText.concat("9");

            screen.pinView.setText(screen.pinText);
        } catch (Exception pinEx) {
            String[] messages = DialogUtils.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception loggingEx) {
            }
        }
    }

    /**
     * Settings PIN keypad, with the same append rule. The local named otpId holds the pressed
     * button's id.
     */
    private void appendSettingsPinDigit(View v, SettingsPinConfirm screen) {
        try {
            int otpId = v.getId();
            // An unmatched id leaves pinText equal to the view's current text.
            screen.pinText = screen.pinView.getText().toString();

            if (otpId == R.id.btnNumZero)
                screen.pinText = screen.pinText.concat("0");
            else if (otpId == R.id.btnNumOne)
                screen.pinText = screen.pinText.concat("1");
            else if (otpId == R.id.btnNumTwo)
                screen.pinText = screen.pinText.concat("2");
            else if (otpId == R.id.btnNumThree)
                screen.pinText = screen.pinText.concat("3");
            else if (otpId == R.id.btnNumFour)
                screen.pinText = screen.pinText.concat("4");
            else if (otpId == R.id.btnNumFive)
                screen.pinText = screen.pinText.concat("5");
            else if (otpId == R.id.btnNumSix)
                screen.pinText = screen.pinText.concat("6");
            else if (otpId == R.id.btnNumSeven)
                screen.pinText = screen.pinText.concat("7");
            else if (otpId == R.id.btnNumEight)
                screen.pinText = screen.pinText.concat("8");
            else if (otpId == R.id.btnNumNine)
                screen.pinText = screen.pinText.concat("9");

            screen.pinView.setText(screen.pinText);
        } catch (Exception pinEx) {
            String[] messages = DialogUtils.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception loggingEx) {
            }
        }
    }

    /**
     * Standing-order PIN keypad, keeping the value in pinInput and showing it in pinView.
     */
    private void appendStandingOrderPinDigit(View v, StandingOrderPinConfirm pinConfirmScreen) {
        try {
            int numberId = v.getId();
            pinConfirmScreen.pinInput = pinConfirmScreen.pinView.getText().toString();

            if (numberId == R.id.btnNumZero)
                pinConfirmScreen.pinInput = pinConfirmScreen.pinInput.concat("0");
            else if (numberId == R.id.btnNumOne)
                pinConfirmScreen.pinInput = pinConfirmScreen.pinInput.concat("1");
            else if (numberId == R.id.btnNumTwo)
                pinConfirmScreen.pinInput = pinConfirmScreen.pinInput.concat("2");
            else if (numberId == R.id.btnNumThree)
                pinConfirmScreen.pinInput = pinConfirmScreen.pinInput.concat("3");
            else if (numberId == R.id.btnNumFour)
                pinConfirmScreen.pinInput = pinConfirmScreen.pinInput.concat("4");
            else if (numberId == R.id.btnNumFive)
                pinConfirmScreen.pinInput = pinConfirmScreen.pinInput.concat("5");
            else if (numberId == R.id.btnNumSix)
                pinConfirmScreen.pinInput = pinConfirmScreen.pinInput.concat("6");
            else if (numberId == R.id.btnNumSeven)
                pinConfirmScreen.pinInput = pinConfirmScreen.pinInput.concat("7");
            else if (numberId == R.id.btnNumEight)
                pinConfirmScreen.pinInput = pinConfirmScreen.pinInput.concat("8");
            else if (numberId == R.id.btnNumNine)
                pinConfirmScreen.pinInput = pinConfirmScreen.pinInput.concat("9");

            // Any failure reading or writing pinView leaves pinInput as it was last set, and the
            // catch below absorbs the error.
            pinConfirmScreen.pinView.setText(pinConfirmScreen.pinInput);
        } catch (Exception pinEx) {
            String[] messages = DialogUtils.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception loggingEx) {
            }
        }
    }

    private void collapseToolbarActionView(Toolbar toolbar) {
        // Collapses the toolbar's expanded action view; with nothing expanded the tap is a no-op.
        toolbar.collapseActionView();
    }

    /**
     * Differs from the recent-transaction route in three ways: label 8 reads its channel from the
     * activity's extra, labels 9 to 11 have their own flows, and the parsed row is kept as a
     * JsonObject in formParams.
     */
    private void openBeneficiary(View v, BeneficiaryAdapter2 beneficiaryAdapter) {
        // The view id is the index into list, and beneficiaryType fixes the flow for every row.
        int optionIndex = v.getId();
        Activity menuActivity = beneficiaryAdapter.activity;
        String optionLabel = beneficiaryAdapter.beneficiaryType;

        try {
            // formParams is replaced before the permission check, so it reflects the last row
            // tapped even when no navigation follows.
            beneficiaryAdapter.formParams = (JsonObject) beneficiaryAdapter.keyCache
                    .parse(StringUtils.toTrimmedString(beneficiaryAdapter.list.get(optionIndex)));

            // The jsonKeys[16] value is read before any routing. A row missing this key only
            // matters if the lookup throws, in which case the catch ends the tap.
            String menuDescription = StringUtils.toTrimmedString(beneficiaryAdapter.formParams
                    .get(StringTables.jsonKeys[16]));

            // Navigation happens only when checkAccessPermission returns false.
            if (!AccountDataHelper.checkAccessPermission(menuActivity, optionLabel)) {
                if (optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[0])
                        || optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[5])) {
                    JsonObject ownBankRecipient = beneficiaryAdapter.formParams;
                    ActivityNavigator.startSameBankDirectBeneficiary(menuActivity,
                            RequestParams.toJsonString(ownBankRecipient));

                } else if (optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[1])) {
                    JsonObject otherBankRecipient = beneficiaryAdapter.formParams;
                    ActivityNavigator.startOtherBankDirectBeneficiary(menuActivity,
                            RequestParams.toJsonString(otherBankRecipient));

                } else if (optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[2])) {
                    JsonObject internationalRecipient = beneficiaryAdapter.formParams;
                    ActivityNavigator.startInterNationalBankDirectBeneficiary(menuActivity,
                            RequestParams.toJsonString(internationalRecipient));

                } else if (optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[3])
                        || optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[4])
                        || optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[6])) {
                    JsonObject mobileMoneyRecipient = beneficiaryAdapter.formParams;
                    ActivityNavigator.startMobileMoneyDirectBeneficiary(menuActivity,
                            RequestParams.toJsonString(mobileMoneyRecipient));

                } else if (optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[7])) {
                    JsonObject cashOutRecipient = beneficiaryAdapter.formParams;
                    ActivityNavigator.startCashOutDirectBeneficiary(menuActivity,
                            RequestParams.toJsonString(cashOutRecipient));

                } else if (optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[8])) {
                    // The channel comes from the activity's Intent extra under extraStringKey,
                    // with null turned into an empty string before it is passed on.
                    String channelNormalized = StringUtils.nullToEmpty(
                            DialogUtils.getExtraString(menuActivity, Constants.extraStringKey));
                    JsonObject walletRecipient = beneficiaryAdapter.formParams;
                    ActivityNavigator.startFcyOtherDirectBeneficiary(menuActivity, channelNormalized,
                            RequestParams.toJsonString(walletRecipient));

                } else if (optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[9])) {
                    JsonObject airtimeRecipient = beneficiaryAdapter.formParams;
                    String airtimePayload = RequestParams.toJsonString(airtimeRecipient);
                    // Like the notification path, this reuses the shared Intent: the class, flags
                    // and payload extra are replaced, and any other extras already on it remain.
                    Intent airtimeIntent = ActivityNavigator.sharedIntent;
                    airtimeIntent.setClass(menuActivity, BuyAirtimeDirectBeneficiary.class);
                    airtimeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    airtimeIntent.putExtra(Constants.extraPayloadKey, airtimePayload);
                    menuActivity.startActivity(airtimeIntent);

                } else if (optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[10])) {
                    // Labels 10 and 11 launch nothing here. Each sends a request through the
                    // adapter, with its own request code plus the label.
                    beneficiaryAdapter.sendRequest(RequestCodes.beneficiaryRequests[1], optionLabel);

                } else if (optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[11])) {
                    beneficiaryAdapter.sendRequest(RequestCodes.actionRequests[5], optionLabel);

                } else if (optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[12])
                        || optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[13])
                        || optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[14])
                        || optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[15])
                        || optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[16])) {

                } else if (optionLabel.equalsIgnoreCase(StringTables.beneficiaryTypes[17])) {

                }
            }
        } catch (Exception err) {
        }
    }

    /**
     * The activity is cast to FragmentHost before the try, so a host of another type throws out of
     * onClick. The routing otherwise mirrors openBeneficiary, with the label taken from
     * statusText.
     */
    private void openLimitBeneficiary(View v, LimitsAdapter limitsAdapter) {
        int menuPosition = v.getId();
        Activity limitsActivity = (FragmentHost) limitsAdapter.activity;
        String limitsType = limitsAdapter.statusText;

        try {
            // The parsed row is typed as an AbstractMap but must actually be a RequestParams; a
            // parser result of another type fails this cast and the catch absorbs it.
            AbstractMap limitsMap = (RequestParams) limitsAdapter.cache
                    .parse(StringUtils.toTrimmedString(limitsAdapter.items.get(menuPosition)));
            // Storing the row in the adapter's inflater field lets each branch below read it back,
            // cast again to RequestParams.
            limitsAdapter.inflater = limitsMap;

            String limitsLabel = StringUtils.toTrimmedString(limitsMap
                    .get(StringTables.jsonKeys[16]));

            // As in the other routes, a true permission result leaves only the stored row changed.
            if (!AccountDataHelper.checkAccessPermission(limitsActivity, limitsType)) {
                if (limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[0])
                        || limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[5])) {
                    RequestParams sameBankTarget = (RequestParams) limitsAdapter.inflater;
                    ActivityNavigator.startSameBankDirectBeneficiary(limitsActivity,
                            RequestParams.toJsonString(sameBankTarget));

                } else if (limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[1])) {
                    RequestParams otherBankTarget = (RequestParams) limitsAdapter.inflater;
                    ActivityNavigator.startOtherBankDirectBeneficiary(limitsActivity,
                            RequestParams.toJsonString(otherBankTarget));

                } else if (limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[2])) {
                    RequestParams internationalTarget = (RequestParams) limitsAdapter.inflater;
                    ActivityNavigator.startInterNationalBankDirectBeneficiary(limitsActivity,
                            RequestParams.toJsonString(internationalTarget));

                } else if (limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[3])
                        || limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[4])
                        || limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[6])) {
                    RequestParams mobileTarget = (RequestParams) limitsAdapter.inflater;
                    ActivityNavigator.startMobileMoneyDirectBeneficiary(limitsActivity,
                            RequestParams.toJsonString(mobileTarget));

                } else if (limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[7])) {
                    RequestParams cashOutTarget = (RequestParams) limitsAdapter.inflater;
                    ActivityNavigator.startCashOutDirectBeneficiary(limitsActivity,
                            RequestParams.toJsonString(cashOutTarget));

                } else if (limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[8])) {
                    // The label 8 channel comes from the activity's Intent extra, not from the row
                    // or the adapter.
                    String channelType = StringUtils.nullToEmpty(
                            DialogUtils.getExtraString(limitsActivity, Constants.extraStringKey));
                    RequestParams walletTarget = (RequestParams) limitsAdapter.inflater;
                    ActivityNavigator.startFcyOtherDirectBeneficiary(limitsActivity, channelType,
                            RequestParams.toJsonString(walletTarget));

                } else if (limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[9])) {
                    RequestParams airtimeTarget = (RequestParams) limitsAdapter.inflater;
                    String airtimePayload = RequestParams.toJsonString(airtimeTarget);
                    // The airtime screen is reached through the shared Intent, carrying this row's
                    // JSON under extraPayloadKey.
                    Intent airtimeIntent = ActivityNavigator.sharedIntent;
                    airtimeIntent.setClass(limitsActivity, BuyAirtimeDirectBeneficiary.class);
                    airtimeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    airtimeIntent.putExtra(Constants.extraPayloadKey, airtimePayload);
                    limitsActivity.startActivity(airtimeIntent);

                } else if (limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[10])) {
                    // Only label 10 sends a request here; in this method, label 11 is grouped with
                    // the labels that start nothing.
                    limitsAdapter.sendRequest(RequestCodes.beneficiaryRequests[1], limitsType);

                } else if (limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[11])
                        || limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[12])
                        || limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[13])
                        || limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[14])
                        || limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[15])) {

                } else if (limitsType.equalsIgnoreCase(StringTables.beneficiaryTypes[16])) {

                }
            }
        } catch (Exception err) {
        }
    }

    /**
     * Default handler: parses the row at the view id into the adapter's extras, keeps its
     * keyNames[0] value as amountText, and requests account status unless the row's keyNames[11]
     * flag equals expectedValues[2].
     */
    private void selectCardAccount(View v, CardListAdapter2 cardAdapter) {
        int switchKey = v.getId();
        try {
            // A view id outside dataList throws here, so extras and amountText keep their earlier
            // values.
            RequestParams extras = (RequestParams) cardAdapter.jsonParser
                    .parse(StringUtils.toTrimmedString(cardAdapter.dataList.get(switchKey)));
            cardAdapter.extras = extras;
            cardAdapter.amountText = StringUtils.toTrimmedString(extras.get(Constants.keyNames[0]));
            // The flag is read back through cardAdapter.extras, the field just assigned, rather
            // than through the local variable.
            String parityFlag = StringUtils.toTrimmedString(
                    ((RequestParams) cardAdapter.extras).get(Constants.keyNames[11]));

            // The match ignores case. If the flag equals expectedValues[2], no request is sent,
            // yet extras and amountText have already been updated for this row.
            if (!parityFlag.equalsIgnoreCase(Constants.expectedValues[2])) {
                cardAdapter.requestAccountStatus(RequestCodes.accountRequests[1]);
            }
        } catch (Exception jsonEx) {
        }
    }
}
