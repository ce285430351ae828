/*
 * Handles a click on a terms checkbox for one of four screens chosen by kind. When the click
 * leaves the box checked, it unchecks it and opens a terms dialog for owner. owner must be the
 * screen type its kind expects, since each branch casts it without checking. Kind 0 also disables
 * the sheet's confirm button on every click, whether checked or not.
 */
package app.core;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.discover.DebitCardApplicationActivity;
import com.jalretix.postlogin.mb.discover.DiscoverImgMenus;
import com.jalretix.prelogin.reg.acc.SelfRegisterMain;
import com.jalretix.prelogin.reg.wall.WalletSelfRegister;

import static app.core.DecodedTables.decodedTable14;

public final class ClickHandler4 implements View.OnClickListener {
    /**
     * 0 is the terms sheet, 1 wallet registration and 2 debit card application; any other value is
     * handled as self-registration.
     */
    public final int kind;
    public final Object owner;
    public final MaterialCheckBox checkBox;
    public final String terms;

    public ClickHandler4(Object owner, MaterialCheckBox checkBox, String terms, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.checkBox = checkBox;
        this.terms = terms;
    }

    /**
     * Shorthand for kind 1, where owner is the given WalletSelfRegister.
     */
    public ClickHandler4(MaterialCheckBox checkBox, WalletSelfRegister walletSelfRegister, String terms) {
        this.kind = 1;
        this.checkBox = checkBox;
        this.terms = terms;
        owner = walletSelfRegister;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                TermsBottomSheet sheet = (TermsBottomSheet) owner;
                FormFieldHelper.setButtonEnabled(sheet.confirmButton, false);
                // A checkbox toggles itself before its click listener runs, so isChecked being
                // true means this click just ticked it.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    String t = sheet.getDialogContext().getString(R.string.termsCondition);
                    DiscoverImgMenus menu = sheet.menu;
                    DialogUtils.showConfirmDialog(t, terms, checkBox, menu);
                }
                break;

            case 1:
                BaseActivity walletSelfRegister = (WalletSelfRegister) owner;
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    String webTitle = decodedTable14[11];
                    String terms = StringDecoder.decode(-465539879837377L);
                    String terms_webview_val = ResourceKeys.urlValues[0];

                    String terms_link_data;
                    // When configureEnvironment succeeds, the link is also stored in
                    // AppEndpoints.httpsUrl. When it throws, the link falls back to the last value
                    // stored there.
                    try {
                        terms_link_data = AppEndpoints.configureEnvironment(terms_webview_val, true, walletSelfRegister);
                        AppEndpoints.httpsUrl = terms_link_data;
                    } catch (Exception e) {
                        terms_link_data = AppEndpoints.httpsUrl;
                    }
                    String t = walletSelfRegister.getResources().getString(R.string.termsCondition);
                    String ok = walletSelfRegister.getResources().getString(R.string.iAccept);
                    walletSelfRegister.getResources().getString(R.string.decline);
                    // this.terms is the text passed to the constructor. The local terms is a
                    // separate fixed decoded string passed as another dialog argument.
                    new TermsDialog(t, this.terms, webTitle, terms, terms_link_data,
                            ok, this.checkBox, true, walletSelfRegister).show();
                }
                break;
            case 2:
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    BaseActivity2 activityCVFrg = (DebitCardApplicationActivity) owner;
                    String t = activityCVFrg.getResources().getString(R.string.termsCondition);
                    DialogUtils.showConfirmDialog(t, terms, checkBox, activityCVFrg);
                }
                break;
            default:
                 if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    BaseActivity selfRegisterMain = (SelfRegisterMain) owner;
                    String t = selfRegisterMain.getResources().getString(R.string.termsCondition);
                    DialogUtils.showConfirmDialog(t, terms, checkBox, selfRegisterMain);
                }
                break;
        }
    }
}
