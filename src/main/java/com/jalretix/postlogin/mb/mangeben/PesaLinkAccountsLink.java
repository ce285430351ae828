/*
 * Lists either linked or unlinked accounts in one RecyclerView. Which list appears depends on the
 * link-option extra passed in. onCreate reads the title from an intent extra and compares the link
 * option with Constants.linkOptions[3]. A case-insensitive match loads linked accounts from a
 * stored preference with adapter type 32. Anything else, including a missing extra, loads the
 * unlinked accounts extra with adapter type 36. The back arrow finishes this activity, and accept
 * always shows the server error dialog.
 */
package com.jalretix.postlogin.mb.mangeben;

import app.core.AccountList;
import app.core.AnimationCallback;
import app.core.BaseActivity2;
import app.core.ClickHandler2;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class PesaLinkAccountsLink extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    public TextView titleView;
    public TextView headerTitle;
    /**
     * Receives the adapter chosen in onCreate; the same view serves both the linked and the
     * unlinked list.
     */
    public RecyclerView linkedList;
    public Typeface titleTypeface, headerTypeface;

    public static final int defaultCode = 0;

    /**
     * Runs before onCreate, when the system creates the activity.
     */
    public PesaLinkAccountsLink() {
        StringDecoder.decode(-236635302829761L);
        StringDecoder.decode(-236639597797057L);
        StringDecoder.decode(-236643892764353L);
        StringDecoder.decode(-236648187731649L);
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-236652482698945L);
        StringDecoder.decode(-236656777666241L);
        StringDecoder.decode(-236661072633537L);
        new AccountList();
    }

    @Override
    public void onClick(View v) {
        try {
            // When FontLoader.isClockTampered reports true, the tap is dropped before any id is
            // checked, so even the back arrow does nothing.
            if (FontLoader.isClockTampered()) return;
            // tvAddAcc is also registered with this listener, but only hdrBack has an action here,
            // so taps on tvAddAcc end without effect.
            if (v.getId() == R.id.hdrBack) {
                finish();
            }
        } catch (Exception i) {
            String[] encoded = FontLoader.encodedStringArray;
            try {
                String value = Defaults.defaultValue;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle icicle) {
        FontLoader.initializeApp(this);
        super.onCreate(icicle);
        // Uses myaccountslay instead of the shared menu layout, so the ids looked up below must
        // exist in that layout.
        setContentView(R.layout.myaccountslay);
        // A missing view prints a trace and leaves later fields null, which sends the styling
        // block into its silent catch.
        try {
            ImageView backBtn = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            TextView allAccNos = findViewById(R.id.tvAllAccNos);
            TextView addAcc = findViewById(R.id.tvAddAcc);
            headerTitle = findViewById(R.id.menusHeaderTitle);
            linkedList = findViewById(R.id.comRecyList);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.tvAddAcc).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Attaches a ClickHandler2 built with 12 and this activity.
        AnimationCallback.attach(this, new ClickHandler2(12, this));
        try {
            FontLoader.loadTypeface(this, Constants.fontPaths[1]);
            // Here index 2 of Constants.fontPaths styles the title and index 5 the header, unlike
            // the menu screens.
            titleTypeface = FontLoader.loadTypeface(this, Constants.fontPaths[2]);
            headerTypeface = FontLoader.loadTypeface(this, Constants.fontPaths[5]);
            FontLoader.loadTypeface(this, Constants.fontPaths[7]);
            FontLoader.loadTypeface(this, Constants.fontPaths[6]);
            titleView.setTypeface(titleTypeface);
            // A missing title extra is turned into an empty string, so the title view is cleared
            // rather than given null.
            titleView.setText(StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleExtraKey)));
            headerTitle.setTypeface(headerTypeface);
            String linkedOptions = FontLoader.getExtraString(this, Constants.linkOptionExtraKey);
            // The constant is the receiver, so a null extra cannot throw here: with no extra
            // passed, equalsIgnoreCase returns false and the unlinked branch runs.
            if (Constants.linkOptions[3].equalsIgnoreCase(linkedOptions)) {
                headerTitle.setText(getResources().getString(R.string.listlinked));
                System.out.println(StringDecoder.decode(-236665367600833L));
                // The linked list comes from a saved preference, not from the intent, so it
                // reflects whatever was last stored under linkedAccountsPrefKey.
                FontLoader.setupAdapterForType(linkedList, FontLoader.getStringPref(this, Constants.linkedAccountsPrefKey), Constants.adapterTypes[32], Constants.adapterTypes[32], this);
            } else {
                headerTitle.setText(getResources().getString(R.string.listpesaunlinked));
                // The unlinked list is read from the intent extra, so the starting screen must
                // supply it under unlinkedAccountsExtraKey.
                FontLoader.setupAdapterForType(linkedList, FontLoader.getExtraString(this, Constants.unlinkedAccountsExtraKey), Constants.adapterTypes[36], Constants.adapterTypes[36], this);
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public final void accept(String sessionId) {
        String[] encoded = FontLoader.encodedStringArray;
        try {
            String value = Defaults.defaultValue;
        } catch (Exception ignored) {
        }
        // Each call ends by showing the server error dialog, whatever sessionId holds.
        FontLoader.showServerErrorDialog(this);
    }
}
