/*
 * Collects a mobile number for wallet self-registration and passes it to the next registration
 * screen. onCreate binds the header, input, link and button views into small arrays and styles
 * them with loaded typefaces. It also attaches a SubmitButtonEnabler so the button reacts to
 * typing. Clicks go through onClick to back, submit or login, and submitting trims, validates and
 * prefix-strips the number before IntentHolder.startWalletSelfRegister. A contact-picking path
 * uses request code 7 for the picker and 205 for the permission request, and
 * onRequestPermissionsResult calls pickContact again after a full grant.
 */
package com.jalretix.prelogin.reg.wall;

import app.core.ActivityTracker;
import app.core.BaseActivity;
import app.core.ButtonUtils;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.Constants;
import app.core.Defaults;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.InputValidator;
import app.core.IntentHolder;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.SubmitButtonEnabler;
import app.core.FontApplier;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

public class WalletSelfRegisterMain extends BaseActivity implements ResponseListener, View.OnClickListener {
    /**
     * Views are held in arrays, even single ones, because FontApplier, ButtonUtils and
     * InputValidator take arrays; index 0 is the only slot except in titleViews, which holds title
     * and subtitle.
     */
    public TextView[] titleViews;
    public TextView[] frameTitleViews;
    public TextInputLayout[] mobileInputLayouts;
    public TextInputEditText[] mobileInputs;
    public TextView[] loginLinks;
    public TextView[] alreadyHaveAccViews;
    public Button[] submitButtons;
    /**
     * Overwritten by submitMobileNumber with the trimmed field text; it keeps that value even when
     * the prefix is later stripped from the local copy that is forwarded.
     */
    public String mobileNumber = StringDecoder.decode(-266502505406145L);
    
    public Typeface primaryTypeface;
    public Typeface secondaryTypeface;
    public ImageView infoIcon;

    public WalletSelfRegisterMain() {
        StringDecoder.decode(-266506800373441L);
        StringDecoder.decode(-266511095340737L);
        StringDecoder.decode(-266515390308033L);
        StringDecoder.decode(-266519685275329L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-266523980242625L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallselgregmainlay);
        // If any lookup or listener registration throws, the catch swallows it and the styling
        // block below still runs; a null array or entry then throws there and is swallowed by that
        // block's own catch.
        try {
            ImageView backBtn = (ImageView) findViewById(R.id.hdrBack);
            infoIcon = (ImageView) findViewById(R.id.servInfoIcon);
            titleViews = new TextView[2];
            titleViews[0] = (TextView) findViewById(R.id.hdrTitle);
            titleViews[1] = (TextView) findViewById(R.id.hdrSubTitle);
            frameTitleViews = new TextView[1];
            frameTitleViews[0] = (TextView) findViewById(R.id.frmHeaderTitle);
            mobileInputLayouts = new TextInputLayout[1];
            mobileInputLayouts[0] = (TextInputLayout) findViewById(R.id.tvMbNoTextInpLay);
            mobileInputs = new TextInputEditText[1];
            mobileInputs[0] = (TextInputEditText) findViewById(R.id.edtWMbNo);
            loginLinks = new TextView[1];
            loginLinks[0] = (TextView) findViewById(R.id.tvLogin);
            alreadyHaveAccViews = new TextView[1];
            alreadyHaveAccViews[0] = (TextView) findViewById(R.id.alreadyHaveAcc);
            submitButtons = new Button[1];
            submitButtons[0] = (Button) findViewById(R.id.btnSub);

            // All three listeners point at this activity, so onClick must tell them apart by view
            // id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.tvLogin).setOnClickListener(this);
        } catch (Exception e) {
            String[] errorMessages = FontLoader.encodedStringArray;
            String key = Defaults.primaryKey;
        }
        try {
            FontLoader.loadTypeface(this, Constants.stringKeys[1]);
            primaryTypeface = FontLoader.loadTypeface(this, Constants.stringKeys[2]);
            secondaryTypeface = FontLoader.loadTypeface(this, Constants.stringKeys[7]);
            FontLoader.loadTypeface(this, Constants.stringKeys[6]);
            String selfReg = getResources().getString(R.string.selfReg);
            // Only the title gets new text; the subtitle keeps its layout text, but both receive
            // primaryTypeface below, which is why the Typeface array has two entries.
            titleViews[0].setText(selfReg);
            FontApplier.apply(titleViews, new Typeface[]{primaryTypeface, primaryTypeface});
            infoIcon.setImageResource(R.drawable.selfreginfoicon);
            frameTitleViews[0].setText(getResources().getString(R.string.MoneyDetails));
            FontApplier.apply(frameTitleViews, primaryTypeface);
            FontApplier.apply(mobileInputLayouts, secondaryTypeface);
            FontApplier.apply(loginLinks, secondaryTypeface);
            FontApplier.apply(mobileInputs, primaryTypeface);
            FontApplier.apply(alreadyHaveAccViews, primaryTypeface);
            // Copy and paste are blocked on the mobile field, so the number must be typed.
            ButtonUtils.blockCopyPaste(mobileInputs);
            FontApplier.apply(submitButtons, secondaryTypeface);
            String submit = getResources().getString(R.string.next);
            submitButtons[0].setText(submit);
            TextInputEditText[] inputs = mobileInputs;
            TextView mobileInput = inputs[0];
            TextInputLayout mobileInputLayout = mobileInputLayouts[0];
            Button submitButton = submitButtons[0];
            // Enables the submit button as the mobile number is typed
            SubmitButtonEnabler enabler = new SubmitButtonEnabler();
            boolean[] flags = Constants.boolFlags;
            // The enabler's allFilled and ready flags both start from Constants.boolFlags[1], and
            // it is given the input array and the button it toggles before being registered as the
            // field's text watcher.
            enabler.allFilled = flags[1];
            StringDecoder.decode(-513703643094721L);
            boolean mandatory = flags[1];
            try {
                enabler.inputs = inputs;
                enabler.submitButton = submitButton;
                enabler.ready = mandatory;
            } catch (Exception ignored) {
            }
            mobileInput.addTextChangedListener(enabler);
        } catch (Exception e) {
            String[] errorMessages = FontLoader.encodedStringArray;
            String key = Defaults.primaryKey;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 7 matches the picker started in pickContact; the result goes to
        // FontLoader.onContactPicked with ErrorMessages.stringTable[6], the same message the
        // mobile field uses during validation.
        if (requestCode == 7) {
            FontLoader.onContactPicked(resultCode, data, null, ErrorMessages.stringTable[6], this);
        }
    }

    /**
     * Opens the contacts picker with request code 7 when ContactPermissions.hasCameraPermission
     * returns true; otherwise it requests one permission with code 205, and a full grant brings
     * control back here through onRequestPermissionsResult.
     */
    public final void pickContact() {
        try {
            if (ContactPermissions.hasCameraPermission(this)) {
                startActivityForResult(new Intent(StringDecoder.decode(-266644239326913L),
                        ContactsContract.Contacts.CONTENT_URI), 7);
            } else {
                requestPermissions(new String[]{StringDecoder.decode(-266760203443905L)}, 205);

            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void accept(String response) {
        // The response is not handled here; an error dialog is always shown
        try {
            throw new NullPointerException();
        } catch (final Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * Every click is first reported to ActivityTracker, and the click is acted on only when
     * FontLoader.isClockTampered returns false; any exception is swallowed.
     */
    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.trackActivity(this);
            if (!FontLoader.isClockTampered()) {
                int id = v.getId();
                if (id == R.id.hdrBack) {
                    try {
                        super.onBackPressed();
                    } catch (Exception ignored) {
                        String[] errorMessages = FontLoader.encodedStringArray;
                        String key = Defaults.primaryKey;
                    }
                } else if (id == R.id.btnSub) {
                    submitMobileNumber();
                } else if (id == R.id.tvLogin) {
                    IntentHolder.startLoginScreen(this);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Steps stop at the first failure: empty check, then field validation, then prefix handling,
     * then navigation. Exceptions at each stage are swallowed, so the user sees no error from this
     * method itself.
     */
    public final void submitMobileNumber() {
        try {
            mobileNumber = mobileInputs[0].getText().toString().trim();
            // A true result means a required field is empty, so nothing is submitted.
            if (InputValidator.hasEmptyRequiredField(mobileInputs, this)) {
                return;
            }
            // Each array has one entry for the single mobile field: its error message, the two
            // bounds from ErrorMessages.limitsTwelve2[0] and [1], and two Constants.boolFlags[1]
            // flags.
            if (!InputValidator.validateFields(mobileInputLayouts, mobileInputs,
                    new String[]{ErrorMessages.stringTable[6]},
                    new int[]{ErrorMessages.limitsTwelve2[0]}, new int[]{ErrorMessages.limitsTwelve2[1]},
                    new boolean[]{Constants.boolFlags[1]},
                    new boolean[]{Constants.boolFlags[1]}, this)) {
                return;
            }
            String mobileNum = mobileNumber;
            String[] errorMessages = FontLoader.encodedStringArray;
            String special = StringDecoder.decode(-468722450603713L);
            String errorMsg2 = StringDecoder.decode(-468726745571009L);
            String errorMsg3 = StringDecoder.decode(-468731040538305L);

            try {
                // If getNumberPrefix throws, the catch skips all prefix handling and the number is
                // forwarded exactly as typed.
                String countryMobilePrefix = FontLoader.getNumberPrefix(this);
                // A number starting with the mbNoZeroPrefix resource loses its first
                // Constants.intIndexes[1] characters via substring; if substring throws,
                // copiedText keeps its earlier value and that value is forwarded.
                if (mobileNum.startsWith(getResources().getString(R.string.mbNoZeroPrefix))) {
                    try {
                        FontLoader.copiedText = mobileNum.substring(Constants.intIndexes[1]);
                    } catch (Exception ignored) {
                        String errorMsg4 = Defaults.primaryKey;
                    }
                    mobileNum = FontLoader.copiedText;
                }
                mobileNum.startsWith(countryMobilePrefix);
            } catch (Exception ignored) {
            }

            try {
                // Forwards the local, possibly prefix-stripped number rather than the mobileNumber
                // field.
                IntentHolder.startWalletSelfRegister(this, mobileNum);
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception ignored) {
            String[] errorMessages = FontLoader.encodedStringArray;
            String key = Defaults.primaryKey;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            // Granted only when every entry is PERMISSION_GRANTED; for example, results of granted
            // then denied leave it false.
            boolean granted = true;
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
            }
            if (!granted) {
                boolean permissionForeverDenied = false;
                // If any permission still warrants a rationale, or one is still denied, the
                // readContactPermissions dialog is shown.
                for (String permission : permissions) {
                    if (ContactPermissions2.shouldShowRationale(this, permission)) {
                        permissionForeverDenied = true;
                        break;
                    } else if (ContactPermissions2.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        permissionForeverDenied = true;
                    }

                }
                if (permissionForeverDenied) {
                    FontLoader.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
                }
            } else if (requestCode == 205) {
                pickContact();
            }

        } catch (Exception ignored) {
        }
    }

}
