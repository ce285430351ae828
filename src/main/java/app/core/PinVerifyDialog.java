/*
 * A PIN entry sheet. The constructor stores the header text, message, callback and context, then
 * loads fonts. onCreateView inflates the layout, binds its views, applies the font and texts, and
 * attaches a text watcher and one click listener per tappable view. Each phase runs in its own try
 * block whose catch discards the error, so a failure leaves the sheet partly set up instead of
 * propagating. onCreateView casts context to Activity outside any try, so a non-Activity context
 * throws there.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

public final class PinVerifyDialog extends BaseSheetFragment {
    public String message;
    public Context context;
    public DialogCallback listener;
    public Typeface typeface;
    public ImageView closeImage;
    /**
     * Set to this dialog in onCreateView; it stays null until then.
     */
    public PinVerifyDialog currentDialog;
    public RelativeLayout backLayout;
    public Button submitButton;
    public TextView messageText;
    public TextView headerText;
    public TextView showText;
    /**
     * Both start from decoded defaults, and the constructor replaces headerTitle with its
     * argument.
     */
    public String defaultMessage = StringDecoder.decode(-42300917587649L);
    public String headerTitle = StringDecoder.decode(-42305212554945L);
    public PinView pinView;
    public final boolean[] initialized = {false};

    public PinVerifyDialog(String headerTitle, String message, DialogCallback listener, Context context) {
        StringDecoder.decode(-42309507522241L);
        try {
            this.context = context;
            this.headerTitle = headerTitle;
            this.message = message;
            this.listener = listener;
            // Three fonts are loaded, but only fontNames[2] is kept in typeface, which
            // onCreateView applies to both texts, the pin view, the show text and the button.
            DialogUtils.loadTypeface((Activity) this.context, ResourceKeys.fontNames[1]);
            DialogUtils.loadTypeface((Activity) this.context, ResourceKeys.fontNames[7]);
            this.typeface = DialogUtils.loadTypeface((Activity) this.context, ResourceKeys.fontNames[2]);
        } catch (Exception e) {
            // Setup errors are swallowed; only the fallback values are touched.
            String[] fallbackTable = DialogUtils.fallbackTable;
            try {
                String fallback = FallbackText.value;
            } catch (Exception e1) {
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before restoreState and before inflation, on the same context the constructor used.
        DialogUtils.initializeApp((Activity) this.context);
        restoreState(savedInstanceState);
        View v = inflater.inflate(R.layout.bottomsheetpindialoglay, container, false);
        currentDialog = this;
        // Views are looked up in this block and used in the next. A failed lookup leaves later
        // fields null, so the next block stops at its first use of a null field, and that error is
        // swallowed too.
        try {
            RecyclerView rvList = v.findViewById(R.id.comRecyList);
            backLayout = v.findViewById(R.id.btmSheetBackLay);
            headerText = v.findViewById(R.id.tvCnfHeader);
            messageText = v.findViewById(R.id.tvCnfMessage);
            TextView headerBackTitle = v.findViewById(R.id.hdrBackTitle);
            closeImage = v.findViewById(R.id.closeImage);
            pinView = v.findViewById(R.id.edtPin);
            submitButton = v.findViewById(R.id.btnSub);
            showText = v.findViewById(R.id.tvShow);
        } catch (Exception e) {
            String[] fallbackTable = DialogUtils.fallbackTable;
            try {
                String fallback = FallbackText.value;
            } catch (Exception e1) {
            }
        }
        try {
            messageText.setTypeface(this.typeface);
            headerText.setTypeface(this.typeface);
            pinView.setTypeface(this.typeface);
            this.headerText.setText(headerTitle);
            this.messageText.setText(this.message);
            showText.setTypeface(typeface);
            submitButton.setTypeface(typeface);
            // The button label comes from the host context's string resources, not from a field of
            // this dialog.
            submitButton.setText(requireHostContext().getString(com.jalretix.gblkenya.ui.R.string.verifybtn));
            // The watcher receives the pin view, the submit button, 6 and the host context.
            pinView.addTextChangedListener(new PinInputWatcher(pinView, submitButton, 6, getHostContext()));
            // One listener class is created with this dialog and a different code for each view: 0
            // for the back layout, 1 for the close image, 2 for the submit button and 3 for the
            // show text.
            this.backLayout.setOnClickListener(new PinDialogClickListener(this, 0));
            this.closeImage.setOnClickListener(new PinDialogClickListener(this, 1));
            this.submitButton.setOnClickListener(new PinDialogClickListener(this, 2));
            this.showText.setOnClickListener(new PinDialogClickListener(this, 3));
        } catch (Exception e) {
            String[] fallbackTable = DialogUtils.fallbackTable;
            try {
                String fallback = FallbackText.value;
            } catch (Exception e1) {
            }
        }
        return v;
    }

    @Override
    public final int getTheme() {
        return R.style.NoBackgroundDialogTheme;
    }
}
