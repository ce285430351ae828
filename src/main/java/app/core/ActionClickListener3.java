package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Window;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerEnquiryConfirmForm;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerEnquiryForm;
import com.jalretix.postlogin.mb.pdefault.CommonQrDetails;

/**
 * Click listener shared by several screens; {@link #action} selects the handler that runs,
 * {@link #owner} and {@link #payload} hold the objects that handler works with.
 */
public final class ActionClickListener3 implements View.OnClickListener {

    /**
     * Actions 0 to 13 have their own handlers (3 and 4, the limits rows, are in LimitsEditClickListener),
     * and any other value uses the ResultsAdapter handler.
     */
    public final int action;
    public final Object payload;
    public final Object owner;

    /**
     * @param payload stored as {@link #owner}.
     * @param action  handler selector.
     * @param owner   stored as {@link #payload}.
     */
    public ActionClickListener3(Object payload, int action, Object owner) {
        this.action = action;
        this.owner = payload;
        this.payload = owner;
    }

    /**
     * Handler 12.
     *
     * @param activity the host Activity.
     * @param type     the type string compared on click to decide where to navigate.
     */
    public ActionClickListener3(Activity activity, String type) {
        this.action = 12;
        payload = type;
        owner = activity;
    }

    /**
     * Handler 13: builds the menu item reported to the window callback on click.
     *
     * @param toolbarDecorHelper the helper that owns the toolbar.
     */
    public ActionClickListener3(ToolbarDecorHelper toolbarDecorHelper) {
        this.action = 13;
        owner = toolbarDecorHelper;
        // The menu item is built once here, from the toolbar's context and title at construction
        // time. Later title changes do not reach it.
        Context context = toolbarDecorHelper.toolbar.getContext();
        // AppCompat's ActionMenuItem: group, id and orders 0, Ctrl (4096) as the numeric and the
        // alphabetic shortcut modifier, enabled, no icon tint.
        ActionMenuItem menuItem = new ActionMenuItem(context, 0, 0, 0, 0, toolbarDecorHelper.title);
        payload = menuItem;
    }

    /**
     * Handler 5: shows the timeout dialog.
     *
     * @param lifecycleCallback the callback stopped before the dialog is shown.
     * @param activity          the host Activity.
     */
    public ActionClickListener3(LifecycleCallback lifecycleCallback, Activity activity) {
        this.action = 5;
        // The cast runs at construction, so a callback that is not a TimedActivity fails here
        // rather than on click. A null passes the cast.
        payload = (TimedActivity) lifecycleCallback;
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        // Local copies let each case cast the same two objects to its own types.
        Object payload = this.payload;
        Object owner = this.owner;
        switch (action) {
            case 0:
                int clickedId = view.getId();
                AccountLinkAdapter linkAdapter = (AccountLinkAdapter) owner;
                AccountViewHolder2 linkHolder = (AccountViewHolder2) payload;
                // A click on the row whose id matches selectedPosition unchecks the box, and any other
                // row checks it. The resulting checked state picks linkType below.
                if (clickedId == linkAdapter.selectedPosition) {
                    linkHolder.radioButton.setChecked(false);
                } else {
                    linkHolder.radioButton.setChecked(true);
                }
                boolean isCheckValue = linkHolder.radioButton.isChecked();
                linkAdapter.selectedPosition = view.getId();
                if (isCheckValue) {
                    linkAdapter.linkType = Constants.linkTypes[0];
                } else {
                    linkAdapter.linkType = Constants.linkTypes[1];
                }
                int id = view.getId();
                Context context = linkAdapter.activity;
                try {
                    // The view id is used as the index into accounts, so each row view's id must be
                    // set to its item position. A bad index, a parse failure or a failed cast is
                    // caught below. Fields assigned before the failure keep their new values and
                    // no dialog is shown.
                    linkAdapter.pendingAccount = (JsonObject) linkAdapter.converter.parse(linkAdapter.accounts.get(id).toString());
                    linkAdapter.title = StringUtils.toTrimmedString(linkAdapter.pendingAccount.get(AccountStrings.accountKeys[0]));
                    linkAdapter.amount = StringUtils.toTrimmedString(linkAdapter.pendingAccount.get(Constants.amountKey));
                    linkAdapter.currency = StringUtils.toTrimmedString(linkAdapter.pendingAccount.get(Constants.currencyKey));
                    linkAdapter.currentValue = StringUtils.toTrimmedString(linkAdapter.pendingAccount.get(Constants.currentValueKey));
                    linkAdapter.reference = StringUtils.toTrimmedString(linkAdapter.pendingAccount.get(AccountStrings.accountKeys[18]));
                    String string = context.getResources().getString(R.string.entertpin);
                    String string2 = linkAdapter.message;
                    linkAdapter.callback = new PinVerifyDialog(string, string2, linkAdapter, context);
                    // The context must be a HostActivity. Otherwise the cast throws, the catch
                    // swallows it, and the fields set above stay changed.
                    linkAdapter.callback.show(((HostActivity) context).getSupportFragmentManager(), linkAdapter.callback.tag);

                } catch (Exception e) {
                    try {
                        String str = Defaults.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                // The box is always cleared after the dialog is shown or fails, but selectedPosition
                // keeps the clicked id. Example: with selectedPosition -1, clicking row 3 gives
                // linkTypes[0]. Clicking row 3 again gives linkTypes[1], and every later click on
                // row 3 also gives linkTypes[1], until another row is clicked.
                linkHolder.radioButton.setChecked(false);
                return;
            case 1:
                int clickedId2 = view.getId();
                AccountDetailsAdapter detailsAdapter = (AccountDetailsAdapter) owner;
                AccountViewHolder3 detailsHolder = (AccountViewHolder3) payload;
                if (clickedId2 == detailsAdapter.selectedPosition) {
                    detailsHolder.radioButton.setChecked(false);
                } else {
                    detailsHolder.radioButton.setChecked(true);
                }
                boolean isCheckValue2 = detailsHolder.radioButton.isChecked();
                detailsAdapter.selectedPosition = view.getId();
                if (isCheckValue2) {
                    detailsAdapter.actionCode = Constants.linkTypes[0];
                } else {
                    detailsAdapter.actionCode = Constants.linkTypes[1];
                }
                int id2 = view.getId();
                // Here the dialog context comes from the adapter's activity rather than a context
                // field, and no currency is read.
                Context activityContext = detailsAdapter.activity;
                try {
                    detailsAdapter.selectedAccount = (JsonObject) detailsAdapter.jsonParser.parse(detailsAdapter.accountList.get(id2).toString());
                    detailsAdapter.requestCode = StringUtils.toTrimmedString(detailsAdapter.selectedAccount.get(AccountStrings.accountKeys[0]));
                    detailsAdapter.secondaryValue = StringUtils.toTrimmedString(detailsAdapter.selectedAccount.get(Constants.amountKey));
                    detailsAdapter.currencyValue = StringUtils.toTrimmedString(detailsAdapter.selectedAccount.get(Constants.currentValueKey));
                    detailsAdapter.tertiaryValue = StringUtils.toTrimmedString(detailsAdapter.selectedAccount.get(AccountStrings.accountKeys[18]));
                    // The TPIN dialog of the link case, with the PesaLink link title; the selected row
                    // stays in selectedAccount, whose values sendRequest sends after the PIN.
                    detailsAdapter.loader = new PinVerifyDialog(activityContext.getResources().getString(R.string.linkPesaacctitle), activityContext.getResources().getString(R.string.tpinlinkmsg), detailsAdapter, detailsAdapter.activity);
                    detailsAdapter.loader.show(((HostActivity) activityContext).getSupportFragmentManager(), detailsAdapter.loader.tag);
                } catch (Exception e) {
                    try {
                        String str2 = Defaults.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                detailsHolder.radioButton.setChecked(false);
                return;
            case 2:
                int clickedId3 = view.getId();
                BalanceAdapter balanceAdapter = (BalanceAdapter) owner;
                AccountViewHolder5 balanceHolder = (AccountViewHolder5) payload;
                // intPos holds the one row whose balance is showing, and -1 means none.
                // Clicking the showing row again hides its balance and resets it to -1.
                if (clickedId3 == balanceAdapter.intPos) {
                    // Same row clicked again: hide the balance
                    balanceHolder.availableBalanceText.setText(StringUtils.nullToEmpty(balanceAdapter.pp) + StringDecoder.decode(-6820192755393L)
                            + balanceAdapter.activity.getResources().getString(R.string.emptyBal));
                    balanceAdapter.intPos = -1;
                    if (balanceAdapter.hideUnhideState.equalsIgnoreCase(AccountStrings.accountTypes[1])) {
                        balanceHolder.hideBalanceIcon.setImageResource(R.drawable.eyeaccopen);
                    } else {
                        balanceHolder.hideBalanceIcon.setImageResource(R.drawable.eyeaccopen);
                    }
                } else {
                    // The previous selection is cleared before loading, so if loading fails, no
                    // row stays marked.
                    balanceAdapter.setExpandedPosition(-1);

                    int pos = view.getId();
                    String lastPosition = balanceAdapter.lastPos;
                    try {
                        balanceAdapter.selectedAccDetails = (JsonObject) balanceAdapter.converter.parse(balanceAdapter.items.get(pos).toString());
                        balanceAdapter.hideUnhideState = StringUtils.toTrimmedString(balanceAdapter.selectedAccDetails.get(Constants.accountTypeKey));
                        balanceAdapter.balance = StringUtils.toTrimmedString(balanceAdapter.selectedAccDetails.get(AccountStrings.accountKeys[0]));

                        // itemPosition and intPos are set only after the row parsed. On failure
                        // intPos keeps its earlier value.
                        balanceAdapter.itemPosition = pos;
                        balanceAdapter.intPos = pos;
                        // actionKeys[7] and [8] pick a fixed service name. Any other key resolves
                        // one from the account type.
                        if (lastPosition.equalsIgnoreCase(Constants.actionKeys[7])) {
                            balanceAdapter.imgFlagDrawable = ActionNames.encodedTable135[0];
                        } else if (lastPosition.equalsIgnoreCase(Constants.actionKeys[8])) {
                            balanceAdapter.imgFlagDrawable = ActionNames.encodedTable163[0];
                        } else {
                            balanceAdapter.imgFlagDrawable = ValueResolver2.resolveFallback(AccountStrings.resolveKeys[0], balanceAdapter.hideUnhideState);
                        }
                        balanceAdapter.requestBalance(balanceAdapter.imgFlagDrawable, balanceAdapter.balance);
                    } catch (Exception e) {
                    }
                }
                return;
            case 5:
                // A null payload skips stopping the screen's refresh but still builds the dialog,
                // with a null callback.
                TimedActivity timedActivity = (TimedActivity) payload;
                if (timedActivity != null) {
                    ((LifecycleCallback) timedActivity).stopRefresh();
                }
                Activity hostActivity = (Activity) owner;
                String[] dialogKeys = DialogUtils.messageKeys;
                try {
                    (new TimeoutDialog((LifecycleCallback) timedActivity, hostActivity)).show();
                } catch (Exception e) {
                }
                return;
            case 6:
                String resource = StringDecoder.decode(-13632010886849L);
                SpinnerAdapter spinnerAdapter = (SpinnerAdapter) owner;
                // filterText is reset on every click, before the selection is recorded.
                spinnerAdapter.filterText = resource;
                SpinnerViewHolder2 spinnerHolder = (SpinnerViewHolder2) payload;
                boolean isSelected = spinnerHolder.radio.isChecked();
                // The selected index is stored whether the box ends up checked or not. The
                // listener receives -1 when it is unchecked.
                spinnerAdapter.selectedIndex = spinnerHolder.getPosition();
                if (isSelected) {
                    if (spinnerAdapter.listener != null) {
                        spinnerAdapter.listener.setSelectedIndex(spinnerHolder.getPosition());
                    }
                } else if (spinnerAdapter.listener != null) {
                    spinnerAdapter.listener.setSelectedIndex(-1);
                }
                // Listeners are called first, so rebinding here sees both the updated
                // selectedIndex and any listener side effects.
                spinnerAdapter.notifyChanged();
                return;
            case 7:
                SpinnerViewHolder sheetHolder = (SpinnerViewHolder) payload;
                boolean isSelected2 = sheetHolder.listRadio.isChecked();
                int position = sheetHolder.getPosition();
                SpinnerSheetAdapter sheetAdapter = (SpinnerSheetAdapter) owner;
                // The position is stored before the listener is called. An unchecked option
                // reports -1, meaning no selection.
                sheetAdapter.selectedPosition = position;
                if (isSelected2) {
                    if (sheetAdapter.firstListener != null) {
                        sheetAdapter.firstListener.onItemSelected(sheetHolder.getPosition());
                    }
                } else if (sheetAdapter.firstListener != null) {
                    sheetAdapter.firstListener.onItemSelected(-1);
                }
                sheetAdapter.notifyChanged();
                return;
            case 8:
                ChoiceViewHolder choiceHolder = (ChoiceViewHolder) payload;
                boolean isSelected3 = choiceHolder.selector.isChecked();
                int position3 = choiceHolder.getPosition();
                ItemAdapter itemAdapter = (ItemAdapter) owner;
                itemAdapter.selectedPosition = position3;
                if (isSelected3) {
                    if (itemAdapter.listener != null) {
                        itemAdapter.listener.handle(choiceHolder.getPosition());
                    }
                } else if (itemAdapter.listener != null) {
                    itemAdapter.listener.handle(-1);
                }
                // The bottom sheet, when present, is refreshed before the adapter is notified.
                BaseBottomSheet sheet = itemAdapter.bottomSheet;
                if (sheet != null) {
                    sheet.refresh();
                }
                itemAdapter.notifyChanged();
                return;
            case 9:
                DiscoverMenuAdapter discoverHandler = (DiscoverMenuAdapter) owner;
                int itemId = view.getId();
                RecyclerView.ViewHolder positionHolder = (RecyclerView.ViewHolder) payload;
                // A holder position of -1 skips the click entirely. Items are still indexed by the
                // view id, not by this position.
                if (positionHolder.getPosition() != -1) {
                    try {
                        discoverHandler.selectedItem = (JsonObject) discoverHandler.parser.parse(discoverHandler.items.get(itemId).toString());
                        discoverHandler.actionType = StringUtils.toTrimmedString(discoverHandler.selectedItem.get(Constants.actionTypeKeys[0]));
                        discoverHandler.itemLabel = StringUtils.toTrimmedString(discoverHandler.selectedItem.get(Constants.itemKeys[5]));
                        discoverHandler.itemValue = StringUtils.toTrimmedString(discoverHandler.selectedItem.get(Constants.itemKeys[4]));
                        // An actionType that matches none of itemKeys[0..2] loads the row fields
                        // and then does nothing more.
                        if (discoverHandler.actionType.equalsIgnoreCase(Constants.itemKeys[0])) {
                            ActivityNavigator.startDebitCardApplication(discoverHandler.menus.getResources().getString(R.string.applydebittitle), discoverHandler.menus.getResources().getString(R.string.applydebittitle), discoverHandler.menus);
                        } else if (discoverHandler.actionType.equalsIgnoreCase(Constants.itemKeys[1])) {
                            StringDecoder.decode(-14886141337281L);
                            String string3 = discoverHandler.menus.getResources().getString(R.string.areuSurecredit);
                            String key = Constants.itemKeys[1];
                            String actionName = ActionNames.encodedTable174[0];
                            discoverHandler.confirmSheet = new ConfirmBottomSheet2(string3, discoverHandler.menus);
                            discoverHandler.confirmSheet.show(discoverHandler.menus.getSupportFragmentManager(), discoverHandler.confirmSheet.tag);
                        } else if (discoverHandler.actionType.equalsIgnoreCase(Constants.itemKeys[2])) {
                            DiscoverMenuAdapter.dispatch(discoverHandler, ActionNames.encodedTable176[1], JsonObject.toJsonString(discoverHandler.selectedItem));
                        }
                    } catch (CryptoException cryptoException) {
                        String[] fallbackKeys = DialogUtils.messageKeys;
                        try {
                            String str3 = Defaults.primaryKey;
                        } catch (Exception ignored) {
                        }
                    } catch (Exception exception) {
                        String[] fallbackKeys = DialogUtils.messageKeys;
                        try {
                            String str4 = Defaults.primaryKey;
                        } catch (Exception ignored) {
                        }
                    }
                }
                return;
            case 10:
                // contactFieldIndex is static, so it is shared by every instance of the form. It
                // is set before pickContact runs, and a later tap on another field overwrites it.
                DynamicBillerEnquiryConfirmForm.contactFieldIndex = ((TextInputEditText) payload).getId();
                DynamicBillerEnquiryConfirmForm ltStaffPinFragment = (DynamicBillerEnquiryConfirmForm) owner;
                try {
                    ltStaffPinFragment.pickContact();
                } catch (Exception e) {
                }
                return;
            case 11:
                // contactFieldIndex is static as well, and it is overwritten on each tap before
                // the contact picker opens.
                DynamicBillerEnquiryForm.contactFieldIndex = ((TextInputEditText) payload).getId();
                DynamicBillerEnquiryForm enquiryForm = (DynamicBillerEnquiryForm) owner;
                try {
                    enquiryForm.requestContactPermission();
                } catch (Exception e) {
                }
                return;
            case 12:
                // While featureFlag18 is set, the click only dismisses the location dialog and
                // never navigates.
                if (Defaults.featureFlag18) {
                    LocationDialogHelper.dialog.dismiss();
                } else if (((String) payload).equalsIgnoreCase(Constants.loginTypes[1])) {
                    ActivityNavigator.startDashboard((Activity) owner);
                } else {
                    PreLoginNavigator2.startLoginScreen((Activity) owner);
                }
                return;
            case 13:
                ToolbarDecorHelper decorHelper = (ToolbarDecorHelper) owner;
                Window.Callback callback = decorHelper.windowCallback;
                // The item is reported only while a window callback exists and mWasShown is true.
                if (callback != null && decorHelper.mWasShown) {
                    callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, (ActionMenuItem) payload);
                    return;
                }
                return;
            // Every action value not handled above lands here, so owner must then be a
            // ResultsAdapter and payload a ServiceResultViewHolder.
            default:
                ResultsAdapter resultsAdapter = (ResultsAdapter) owner;
                String cashOut = resultsAdapter.activity.getResources().getString(R.string.cardlessWithdrawal);
                String shareCashOutQRDesc = resultsAdapter.activity.getResources().getString(R.string.shareCashOutQRDesc);
                // The row's value text (the cash-out token) is trimmed of leading and trailing
                // spaces before it is passed as the QR content.
                String cashOutQR = ((ServiceResultViewHolder) payload).valueView.getText().toString().trim();
                Activity activity = resultsAdapter.activity;
                // This Intent is a shared field and is changed in place. Extras put on it by
                // earlier callers remain unless a key here overwrites them.
                Intent intent = ActivityNavigator.sharedIntent;
                intent.setClass(activity, CommonQrDetails.class);
                // setFlags replaces any flags already on the shared intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Constants.titleExtra, cashOut);
                intent.putExtra(Constants.descriptionExtra, shareCashOutQRDesc);
                intent.putExtra(Constants.contentExtra, cashOutQR);
                activity.startActivity(intent);
                return;
        }
    }
}
