package com.jalretix.postlogin.mb.pdefault.chTpin;

import app.core.AppConfig;
import app.core.AppState;
import app.core.AppUtils;
import app.core.BaseActivity;
import app.core.EncodedStrings;
import app.core.FieldValidator;
import app.core.FontUtils;
import app.core.ParamKeys;
import app.core.RequestBuilder;
import app.core.RequestParams;
import app.core.RequestTypes;
import app.core.StringCallback;
import app.core.ResponseCodes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

// Screen that lets the user set a new tPIN
public class DefaultSetTpin extends BaseActivity implements StringCallback, View.OnClickListener {

    /**
     * Each tPIN entry, new and confirm, has its own label, pin view, input layout, edit field and
     * hide icon. Keep the two sets paired when adding or removing fields.
     */
    public TextView headerTitle,
            formHeaderTitle,
            newTPinLabel,
            confirmTPinLabel;

    public ImageView headerLogOutIcon,
            backIcon,
            newPinHideIcon,
            confirmPinHideIcon;

    public PinView newPinView,
            confirmPinView;

    public TextInputLayout newTPinLayout,
            confirmTPinLayout;

    public TextInputEditText newTPinEdit,
            confirmTPinEdit;

    public Button submitButton;
    /**
     * The typefaces start as null, so any use before they are assigned must allow for null.
     */
    public Typeface titleTypeface = null, pinTypeface = null, buttonTypeface = null;
    /**
     * The new tPIN and its confirmation are held as separate strings.
     */
    public String newPin;
    public String confirmPin;
    public String tpinReference,
            title,
            description;
    public RequestBuilder requestBuilder;
    public ae1Holder unusedPlaceholder;
}
