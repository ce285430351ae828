/*
 * Bottom-sheet dialog that asks for a four-digit transaction PIN. The constructor stores the
 * header, the message and two ForgotTPinSecurityQuestion references, then loads typefaces through
 * DialogUtils with securityQuestion as the argument. onCreateView inflates the layout, binds its
 * views, applies the stored typeface and texts, and wires one PinFormClickListener per clickable
 * view. Exceptions in the constructor, in view binding and in setup are caught. In every case
 * onCreateView still returns the inflated root.
 */
package app.core;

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
import com.jalretix.postlogin.mb.pdefault.frgtpin.ForgotTPinSecurityQuestion;

public final class TPinBottomSheetDialog extends BaseBottomSheet {
    public ForgotTPinSecurityQuestion securityQuestion;
    public String pinLabel = StringDecoder.decode(-40690304851649L);
    /**
     * Default header, which the four-argument constructor overwrites.
     */
    public String headerText = StringDecoder.decode(-40694599818945L);
    public String messageText;
    public RelativeLayout backLayout;
    public TextView headerView;
    public TextView messageView;
    public ImageView closeImage;
    public PinView pinView;
    public Button submitButton;
    public Typeface typeface;
    public TextView showView;
    public ForgotTPinSecurityQuestion secondQuestion;
    /**
     * A one-element array lets holders of this reference change the flag while the field itself
     * stays final.
     */
    public final boolean[] stateFlags = new boolean[]{false};

    /**
     * Leaves securityQuestion, secondQuestion, messageText and typeface null and keeps the field
     * defaults for pinLabel and headerText.
     */
    public TPinBottomSheetDialog() {
    }

    public TPinBottomSheetDialog(String headerText, String messageText,
                                 ForgotTPinSecurityQuestion secondQuestion,
                                 ForgotTPinSecurityQuestion securityQuestion) {
        StringDecoder.decode(-40698894786241L);
        try {
            this.securityQuestion = securityQuestion;
            this.headerText = headerText;
            this.messageText = messageText;
            this.secondQuestion = secondQuestion;
            DialogUtils.loadTypeface(this.securityQuestion, ResourceKeys.typefaceNames[1]);
            DialogUtils.loadTypeface(this.securityQuestion, ResourceKeys.typefaceNames[7]);
            // Only the typeface for index 2 is stored. It is the one onCreateView later applies to
            // the message, header, PIN, show view and button.
            this.typeface = DialogUtils.loadTypeface(this.securityQuestion, ResourceKeys.typefaceNames[2]);
        } catch (Exception ignore) {
            String[] table = DialogUtils.stringTable;
            try {
                String keyStr = AppConstants2.primaryKey;
            } catch (Exception ignoreInner) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation with securityQuestion as its argument. That field is null when the
        // no-argument constructor built the dialog.
        DialogUtils.initializeApp(this.securityQuestion);
        setupArguments(savedInstanceState);
        View root = inflater.inflate(R.layout.bottomsheetpindialoglay, container, false);
        try {
            RecyclerView recyclerView = root.findViewById(R.id.comRecyList);
            backLayout = root.findViewById(R.id.btmSheetBackLay);
            headerView = root.findViewById(R.id.tvCnfHeader);
            messageView = root.findViewById(R.id.tvCnfMessage);
            TextView backTitleView = root.findViewById(R.id.hdrBackTitle);
            closeImage = root.findViewById(R.id.closeImage);
            pinView = root.findViewById(R.id.edtPin);
            submitButton = root.findViewById(R.id.btnSub);
            showView = root.findViewById(R.id.tvShow);
        } catch (Exception ignore) {
            String[] table = DialogUtils.stringTable;
            try {
                String keyStr = AppConstants2.primaryKey;
            } catch (Exception ignoreInner) {
            }
        }
        Typeface tf = this.typeface;
        try {
            messageView.setTypeface(tf);
            headerView.setTypeface(tf);
            pinView.setTypeface(tf);
            // Four PIN cells. The same 4 is handed to PinInputWatcher together with
            // getPinLength().
            pinView.setItemCount(4);
            headerView.setText(headerText);
            messageView.setText(this.messageText);
            showView.setTypeface(tf);
            submitButton.setTypeface(tf);
            submitButton.setText(requireContext().getString(R.string.verifybtn));
            pinView.addTextChangedListener(new PinInputWatcher(pinView, submitButton, 4, getPinLength()));
            // The second argument tells the shared listener which view fired: 0 for the back
            // layout, 1 for the close image, 2 for submit, 3 for the show view.
            backLayout.setOnClickListener(new PinFormClickListener(this, 0));
            closeImage.setOnClickListener(new PinFormClickListener(this, 1));
            submitButton.setOnClickListener(new PinFormClickListener(this, 2));
            showView.setOnClickListener(new PinFormClickListener(this, 3));
            // Normal exit. The trailing return covers the case where setup threw part way, which
            // leaves the views configured only up to that step.
            return root;
        } catch (Exception ignore) {
            String[] table = DialogUtils.stringTable;
            try {
                String keyStr = AppConstants2.primaryKey;
            } catch (Exception ignoreInner) {
            }
        }
        return root;
    }

    @Override
    public int getTheme() {
        // Dialog style that the base class picks up through this override.
        return R.style.NoBackgroundDialogTheme;
    }
}
