/*
 * Shows the manage-beneficiary menu for the flow whose menus Navigator.startPesalinkMenus opens.
 * onCreate inflates the shared list layout and styles the title and the hidden secondary header
 * with one typeface. It binds the entries from loadPesalinkBeneficiaryMenu into menuList and
 * passes row taps to a Bundle2 handler. The back arrow opens the menus started by
 * Navigator.startPesalinkMenus. Server responses arriving in accept always end in the server error
 * dialog.
 */
package com.jalretix.postlogin.mb.mangeben;

import app.core.AccountList;
import app.core.AnimationCallback;
import app.core.BaseActivity2;
import app.core.Bundle2;
import app.core.ButtonConfigBuilder;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.ItemClickListener;
import app.core.ClickHandler2;
import app.core.Navigator;
import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class PesalinkManageBeneficiaryMenus extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    public TextView titleView;
    public TextView headerTitle;
    /**
     * Receives the list returned when the menu is bound; it stays null when the styling block
     * fails first.
     */
    public ArrayList menuItems;
    public Typeface headerTypeface;
    public RecyclerView menuList;

    /**
     * The decoded default gives way to the manageBen resource in onCreate unless that block throws
     * before the assignment.
     */
    public String title = StringDecoder.decode(-236721202175681L),
            lookupKeyOne,
            lookupKeyTwo;

    public String[] menuLabels;
    public static final int defaultCode = 0;

    /**
     * Runs before onCreate, so lookupKeyOne and lookupKeyTwo hold their values before any
     * lifecycle callback.
     */
    public PesalinkManageBeneficiaryMenus() {
        StringDecoder.decode(-236725497142977L);
        lookupKeyOne = StringDecoder.decode(-236729792110273L);
        lookupKeyTwo = StringDecoder.decode(-236734087077569L);
        new AccountList();
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-236738382044865L);
        StringDecoder.decode(-236742677012161L);
    }

    @Override
    public void onClick(View v) {
        try {
            // Only hdrBack is wired to this listener; other ids fall through and navigation errors
            // are caught without rethrow.
            if (v.getId() == R.id.hdrBack) {
                Navigator.startPesalinkMenus(this);
            }
        } catch (Exception i) {
        }
    }

    @Override
    public final void onCreate(Bundle icicle) {
        // Keep this ahead of super.onCreate so its setup runs before the base class's own
        // onCreate.
        FontLoader.initializeApp(this);
        super.onCreate(icicle);
        setContentView(R.layout.postlogincommonrecylistlay);
        // A failed lookup only prints a trace, and the null fields it leaves make the styling
        // block fall into its catch.
        try {
            ImageView backBtn = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            headerTitle = findViewById(R.id.menusHeaderTitle);
            RecyclerView recController = findViewById(R.id.commRecLay);
            menuList = findViewById(R.id.comRecyList);
            TabLayout tabController = findViewById(R.id.tabMenusLay);
            FrameLayout switchingView = findViewById(R.id.screenFrameLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Unlike the other two menu screens, this one attaches a ClickHandler2, built with 14,
        // instead of a TaskRunner.
        AnimationCallback.attach(this, new ClickHandler2(14, this));
        try {
            FontLoader.loadTypeface(this, Constants.fontPaths[1]);
            headerTypeface = FontLoader.loadTypeface(this, Constants.fontPaths[2]);
            FontLoader.loadTypeface(this, Constants.fontPaths[5]);
            FontLoader.loadTypeface(this, Constants.fontPaths[7]);
            FontLoader.loadTypeface(this, Constants.fontPaths[6]);
            title = getResources().getString(R.string.manageBen);
            getResources().getString(R.string.mangeBenDesc);
            // One typeface, from index 2 of Constants.fontPaths, serves both headings.
            titleView.setTypeface(headerTypeface);
            titleView.setText(title);
            headerTitle.setTypeface(headerTypeface);
            headerTitle.setVisibility(View.GONE);
            // Binds the Pesalink menu into menuList before item taps are routed through
            // ItemClickListener.
            menuItems = ButtonConfigBuilder.loadPesalinkBeneficiaryMenu(menuList, this);
            // ItemClickListener passes each row tap on menuList to a Bundle2 built with 8 and this
            // activity.
            menuList.addOnItemTouchListener(new ItemClickListener(this, new Bundle2(8, this)));
        } catch (Exception m) {
            String[] encoded = FontLoader.encodedStringArray;
            try {
                String value = Defaults.defaultValue;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void accept(String sessionId) {
        FontLoader.showServerErrorDialog(this);
    }
}
