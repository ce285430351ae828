/*
 * Routes several unrelated UI callbacks through one class. Each instance pairs a kind with a
 * target object, and each interface method casts that object to the screen or adapter it serves,
 * then changes that target's fields. Only onItemClick reads kind. The other methods rely on the
 * holder having been built with a matching object, and a mismatch ends in a ClassCastException.
 * Most steps run inside try blocks whose catch reports nothing, so a failing step quietly skips
 * the rest of that callback.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.bpay.BillPayMenus;
import com.jalretix.postlogin.mb.cards.CardLimitsActivity;
import com.jalretix.postlogin.mb.mangeben.benf.BillPayManageBeneficiaryMenus;
import com.jalretix.postlogin.mb.othserv.cheque.ChequeServiceMenus;
import com.jalretix.prelogin.preDefault.ContactUsActivity;
import java.text.NumberFormat;

/**
 * The app's callbacks that stand under this name, chosen by kind: 10 formats a card-limit slider's
 * label (LimitsRowAdapter), 3 is MpinLoginFragment's fingerprint reading (error, failed finger,
 * read finger), 7, 8, 11 and 15 are the row taps of BillPayManageBeneficiaryMenus, BillPayMenus, ChequeServiceMenus
 * and ContactUsActivity's social grid, and the card-limit edit sheet's choice (LimitEditSheet's
 * ItemCallback) updates a LimitsAdapter. The library roles that stood under the same name
 * (CameraX dynamic ranges, coroutine counters, AppCompat menu callbacks, Glide transforms) are in
 * DynamicRangesLibraryRoles.
 */
public final class DynamicRangesHolder implements FloatFormatter, ItemCallback, LifecycleListener, ItemClickListener.Handler {
    /**
     * Picks the onItemClick branch: 7, 8 and 11 are named cases, and every other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * The target that each callback casts and mutates; its type must match the callback this
     * holder is registered for.
     */
    public Object object;

    public DynamicRangesHolder(int kind, Object object) {
        this.kind = kind;
        this.object = object;
    }

    /**
     * Rewrites row i of the limits list. The row's JSON is fetched from the cache by the string
     * form of items[i], and its names and three flag fields are overwritten. The same object then
     * replaces entry i in both items and selectedItems. z picks one of two fixed values for each
     * of keys 5, 12 and 13. If the cache has no entry, the first put throws and the catch ends the
     * call, so no list and no activity is updated.
     */
    @Override
    public final void onChoice(int i, String firstName, String lastName, boolean z) {
        LimitsAdapter limitsAdapter = (LimitsAdapter) this.object;
        try {
            JsonObject jsonObject = (JsonObject) limitsAdapter.cache.get(limitsAdapter.items.get(i).toString());
            String[] keys = ResourceKeys.SUPER_ADMIN_ROLE_CONSTANT;
            jsonObject.put(keys[8], firstName);
            jsonObject.put(keys[7], lastName);
            jsonObject.put(keys[5], z ? StringDecoder.decode(-13069370171073L) : StringDecoder.decode(-13077960105665L));
            jsonObject.put(keys[12], z ? StringDecoder.decode(-13086550040257L) : StringDecoder.decode(-13095139974849L));
            jsonObject.put(keys[13], z ? StringDecoder.decode(-13103729909441L) : StringDecoder.decode(-13112319844033L));
            limitsAdapter.items.set(i, jsonObject);
            limitsAdapter.selectedItems.set(i, jsonObject);
            // Both lists are set before this, so the rebind of row i reads the new JSON before the
            // activity receives the selected list.
            limitsAdapter.notifyItemChanged(i);
            ((CardLimitsActivity) limitsAdapter.activity).updateLimits((BracketedList) limitsAdapter.selectedItems);
        } catch (Exception unused) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String description = AppConstants2.DESCRIPTION;
            } catch (Exception unused2) {
            }
        }
    }

    @Override
    public final String format2(float hour) {
        LimitsRowAdapter limitsRowAdapter = (LimitsRowAdapter) this.object;
        NumberFormat numberFormat = (NumberFormat) limitsRowAdapter.formatter;
        double hourDouble = hour;
        numberFormat.format(hourDouble);
        return ((NumberFormat) limitsRowAdapter.formatter).format(hourDouble);
    }

    /**
     * Only closes the dialog; attemptCount and awaitingResult are untouched, so an error does not
     * count toward the failure limit.
     */
    @Override
    public final void onShow() {
        ((MpinLoginFragment) this.object).fingerprintDialog.dismiss();
    }

    /**
     * Counts a failed finger with a pre-increment. The first failure makes attemptCount 1 and the
     * second makes it 2; both only show the retry text and leave the dialog open. The third makes
     * it exactly 3, which cancels the sensor, closes the dialog and shows the failure message.
     */
    @Override
    public final void onHide() {
        MpinLoginFragment mpinLoginFragment = (MpinLoginFragment) this.object;
        mpinLoginFragment.awaitingResult = false;
        if (++mpinLoginFragment.attemptCount == 3) {
            // The cancel is wrapped so that an exception from it still lets the dialog close and
            // the message show; a null helper skips the cancel.
            try {
                FingerprintAuthCallback fingerprintAuthenticator = mpinLoginFragment.fingerprintHelper;
                if (fingerprintAuthenticator != null) {
                    fingerprintAuthenticator.cancelAuthentication();
                }
            } catch (Exception unused) {
                String[] strArr = DialogUtils.encodedStringArray;
                try {
                    String description = AppConstants2.DESCRIPTION;
                } catch (Exception unused2) {
                }
            }
            mpinLoginFragment.fingerprintDialog.dismiss();
            String failedMessage = mpinLoginFragment.getResources().getString(R.string.moreAtmFailedFp);
            DialogUtils.showSuccessDialog(mpinLoginFragment.getActivity(), failedMessage);
            return;
        }
        String retryMessage = mpinLoginFragment.getResources().getString(R.string.fpAuthFid);
        DialogUtils.showTypefaceText(mpinLoginFragment.getActivity(), retryMessage);
    }

    /**
     * The activity result is set to RESULT_OK and the dialog is closed before any success handling
     * runs, so both hold even if that handling fails.
     */
    @Override
    public final void onDismiss() {
        MpinLoginFragment mpinLoginFragment = (MpinLoginFragment) this.object;
        mpinLoginFragment.getActivity().setResult(Activity.RESULT_OK);
        mpinLoginFragment.fingerprintDialog.dismiss();
        try {
            // awaitingResult stays true even if onFingerprintSuccess throws, since the catch does
            // not reset it.
            mpinLoginFragment.awaitingResult = true;
            MpinLoginFragment.onFingerprintSuccess(mpinLoginFragment);
        } catch (Exception unused) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String description = AppConstants2.DESCRIPTION;
            } catch (Exception unused2) {
            }
        }
    }

    @Override
    public final void onItemClick(int i) {
        switch (this.kind) {
            case 7:
                // Passes the screen's title, its menu list, the tapped index, the first request
                // key and its selfReference to a kind-0 BillerPaymentHandler.
                BillerPaymentHandler billerPaymentHandler = new BillerPaymentHandler(0);
                BillPayManageBeneficiaryMenus billPayManageBeneficiaryMenus = (BillPayManageBeneficiaryMenus) this.object;
                billerPaymentHandler.onItemSelected(billPayManageBeneficiaryMenus.titleText, billPayManageBeneficiaryMenus.beneficiaryMenus, i, ResourceKeys.requestKeys[0], billPayManageBeneficiaryMenus.selfReference);
                return;
            case 8:
                // BillPayMenus' utility rows, the same list: a category other than TYPE_NAMES[0] pays the biller.
                BillPayMenus billPayMenus = (BillPayMenus) this.object;
                new BillerPaymentHandler(0).onItemSelected(billPayMenus.utilitiesTitle, billPayMenus.menuItems, i, ResourceKeys.TYPE_NAMES[1], billPayMenus);
                return;
            case 11:
                int defaultIndex = ChequeServiceMenus.DEFAULT_INDEX;
                ChequeServiceMenus chequeServiceMenus = (ChequeServiceMenus) this.object;
                try {
                    // The subtitle is stored before the access check. Only linkedAccountsList entries 0 and
                    // 2 start a request; other labels do nothing.
                    String label = chequeServiceMenus.defaultLabel = ((ListItem) chequeServiceMenus.menuItems.get(i)).subtitle;
                    // linkedAccountsList is reloaded on every tap, before the label is compared
                    // with its entries.
                    chequeServiceMenus.linkedAccountsList = StringConstants.encodedStrings43;
                    // A request starts only when checkAccessPermission returns false. Both
                    // requests share the first argument: linkedAccountsList[0] sends
                    // decodedTable70[0] as the second, and linkedAccountsList[2] sends
                    // decodedTable70[1].
                    if (!AccountDataHelper.checkAccessPermission(chequeServiceMenus, label)) {
                        if (chequeServiceMenus.defaultLabel.equalsIgnoreCase(chequeServiceMenus.linkedAccountsList[0])) {
                            chequeServiceMenus.startRequest(StringTables.encodedTable004[0], StringTables2.decodedTable70[0]);
                        } else if (chequeServiceMenus.defaultLabel.equalsIgnoreCase(chequeServiceMenus.linkedAccountsList[2])) {
                            chequeServiceMenus.startRequest(StringTables.encodedTable004[0], StringTables2.decodedTable70[1]);
                        }
                    }
                } catch (Exception unused) {
                    String[] strArr = DialogUtils.encodedStringArray;
                    try {
                        String description = AppConstants2.DESCRIPTION;
                    } catch (Exception unused2) {
                    }
                }
                return;
            // Every kind other than 7, 8 and 11 lands here, so the object must be a
            // ContactUsActivity; the cast is outside the try, so any other type throws to the
            // caller.
            default:
                int initialIndex = ContactUsActivity.DEFAULT_VALUE;
                ContactUsActivity contactUsActivity = (ContactUsActivity) this.object;
                try {
                    // The tapped item's title and subtitle are stored before the access check, and
                    // the service opens with both only when that check returns false. An index
                    // outside socialItems throws inside the try and is swallowed.
                    contactUsActivity.secondMessage = ((ListItem) contactUsActivity.socialItems.get(i)).title;
                    if (!AccountDataHelper.checkAccessPermission(contactUsActivity, contactUsActivity.firstMessage = ((ListItem) contactUsActivity.socialItems.get(i)).subtitle)) {
                        new ServiceNavigator().openService(contactUsActivity, contactUsActivity.secondMessage, contactUsActivity.firstMessage);
                    }
                } catch (Exception unused3) {
                    String[] strArr2 = DialogUtils.encodedStringArray;
                    try {
                        String description = AppConstants2.DESCRIPTION;
                    } catch (Exception unused4) {
                    }
                }
                return;
        }
    }
}
