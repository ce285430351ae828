/*
 * Lists either linked or unlinked accounts in a RecyclerView. onCreate wires clicks, starts a
 * TaskRunner with code 29 through AnimationCallback.runWith, and sets the header title from an
 * intent extra. It then compares the account-link extra with Constants.statusValues[3]. A match
 * shows the linked heading and fills the list from a stored preference; any other value shows the
 * unlinked heading and fills it from the unlinkedKey extra. The header back icon finishes the
 * activity, and accept answers every response with the server error dialog.
 */
package com.jalretix.postlogin.mb.myacc;

import app.core.AnimationCallback;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.FontLoader;
import app.core.JsonMapper;
import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TaskRunner;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class MyAccounts extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    public TextView headerTitleView;
    public TextView titleView;
    /**
     * Loaded from fontKeys[2] and applied to the header title.
     */
    public Typeface titleTypeface;
    /**
     * Loaded from fontKeys[5] and applied to the linked or unlinked heading.
     */
    public Typeface bodyTypeface;
    /**
     * Filled by FontLoader.setupAdapterForType in whichever branch of onCreate runs.
     */
    public RecyclerView accountList;

    public MyAccounts() {
        StringDecoder.decode(-238172901121729L);
        StringDecoder.decode(-238177196089025L);
        StringDecoder.decode(-238181491056321L);
        StringDecoder.decode(-238185786023617L);
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-238190080990913L);
        StringDecoder.decode(-238194375958209L);
        StringDecoder.decode(-238198670925505L);
        new JsonMapper();
    }

    @Override
    public final void accept(String response) {
        // Any response on this screen is reported as a server error.
        FontLoader.showServerErrorDialog(this);
    }

    @Override
    public void onClick(View view) {


        try {
            // While FontLoader reports clock tampering, clicks are ignored.
            if (FontLoader.isClockTampered()) return;
            if (view.getId() == R.id.hdrBack) {
                try {
                    // Unlike the menu screen, back here simply finishes and returns to whatever
                    // activity is below in the stack.
                    finish();
                } catch (Exception e) {

                }

            } else if (view.getId() == R.id.tvAddAcc) {

            }


        } catch (Exception e) {

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccountslay);
        ImageView hdrBack;
        TextView tvMyAccNos;
        TextView tvAddAcc;
        try {
            hdrBack = (ImageView) findViewById(R.id.hdrBack);
            titleView = (TextView) findViewById(R.id.hdrTitle);
            tvMyAccNos = (TextView) findViewById(R.id.tvAllAccNos);
            tvAddAcc = (TextView) findViewById(R.id.tvAddAcc);
            headerTitleView = (TextView) findViewById(R.id.menusHeaderTitle);
            accountList = (RecyclerView) findViewById(R.id.comRecyList);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.tvAddAcc).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();

        }


        // This call sits outside both try blocks, so an exception from it escapes onCreate. It
        // runs before the header text and list adapter are set.
        AnimationCallback.runWith(this, new TaskRunner(29, this));
        try {
            Typeface typefaceBold = FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            titleTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            bodyTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[5]);
            Typeface typefaceNormal = FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            Typeface typefaceThin = FontLoader.loadTypeface(this, Constants.fontKeys[6]);
            titleView.setTypeface(titleTypeface);
            // A missing title extra becomes an empty string and gives a blank header.
            titleView.setText(StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey)));

            headerTitleView.setTypeface(bodyTypeface);

            // The match is case-insensitive. Any other value, including a differently spelled one,
            // takes the unlinked branch. An exception here skips both branches and leaves the
            // heading and list unset.
            if (FontLoader.getExtraString(this, Constants.accountLinkKey).equalsIgnoreCase(Constants.statusValues[3])) {
                headerTitleView.setText(getResources().getString(R.string.listlinked));

                // Linked accounts come from a stored preference under storedKey, not from the
                // intent; listLabels[32] is passed for both label arguments.
                FontLoader.setupAdapterForType(accountList, FontLoader.getStringPref(this, Constants.storedKey), Constants.listLabels[32], Constants.listLabels[32], this);


            } else {
                headerTitleView.setText(getResources().getString(R.string.listunlinked));
                // Unlinked accounts come from the launching intent, and listLabels[31] is used for
                // both labels.
                String unLinkedAccounts = FontLoader.getExtraString(this, Constants.unlinkedKey);

                FontLoader.setupAdapterForType(accountList, unLinkedAccounts, Constants.listLabels[31], Constants.listLabels[31], this);

            }

        } catch (Exception e) {
        }

    }
}
