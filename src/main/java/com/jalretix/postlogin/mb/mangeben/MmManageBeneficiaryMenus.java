/*
 * Shows the manage-beneficiary menu for the mobile-money flow. onCreate inflates the shared list
 * layout and gives the title and the hidden secondary header the same typeface, taken from index 2
 * of Constants.fontPaths. It then binds the mobile-money menu into menuList and passes row taps to
 * a Capability handler. The back arrow returns to the mobile-money menus rather than the
 * dashboard. Server responses reaching accept always show the server error dialog.
 */
package com.jalretix.postlogin.mb.mangeben;

import app.core.AccountList;
import app.core.AnimationCallback;
import app.core.BaseActivity2;
import app.core.ButtonConfigBuilder;
import app.core.Capability;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.ItemClickListener;
import app.core.Navigator;
import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.TaskRunner;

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

public class MmManageBeneficiaryMenus extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    public TextView titleView;
    public TextView headerTitle;
    /**
     * Holds the result of loadMmManageBeneficiaryMenu; it stays null when the styling block throws
     * before that call.
     */
    public ArrayList menuItems;
    public Typeface headerTypeface;
    public RecyclerView menuList;

    /**
     * The decoded default is replaced by the manageBen resource in onCreate and survives only if
     * that block fails earlier.
     */
    public String title = StringDecoder.decode(-236609533025985L),
            lookupKeyOne,
            lookupKeyTwo;

    public String[] menuLabels;
    public static final int defaultCode = 0;

    /**
     * Runs before onCreate, so both lookup keys are set before any lifecycle callback.
     */
    public MmManageBeneficiaryMenus() {
        StringDecoder.decode(-236613827993281L);
        lookupKeyOne = StringDecoder.decode(-236618122960577L);
        lookupKeyTwo = StringDecoder.decode(-236622417927873L);
        new AccountList();
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-236626712895169L);
        StringDecoder.decode(-236631007862465L);
    }

    @Override
    public void onClick(View v) {
        try {
            // hdrBack is the only view wired to this listener, so other ids are ignored; any
            // navigation exception is swallowed here.
            if (v.getId() == R.id.hdrBack) {
                Navigator.startMobileMoneyMenus(this);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle icicle) {
        // Must stay ahead of super.onCreate so its setup precedes the base class's own onCreate.
        FontLoader.initializeApp(this);
        super.onCreate(icicle);
        setContentView(R.layout.postlogincommonrecylistlay);
        // A failed lookup only prints a trace; the fields left null then make the styling block
        // below fall into its catch.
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

        // Attaches a TaskRunner built with 22 and this activity.
        AnimationCallback.attach(this, new TaskRunner(22, this));
        try {
            FontLoader.loadTypeface(this, Constants.fontPaths[1]);
            headerTypeface = FontLoader.loadTypeface(this, Constants.fontPaths[2]);
            FontLoader.loadTypeface(this, Constants.fontPaths[5]);
            FontLoader.loadTypeface(this, Constants.fontPaths[7]);
            FontLoader.loadTypeface(this, Constants.fontPaths[6]);
            title = getResources().getString(R.string.manageBen);
            getResources().getString(R.string.mangeBenDesc);
            // titleView and headerTitle share headerTypeface because no separate title face is
            // kept on this screen.
            titleView.setTypeface(headerTypeface);
            titleView.setText(title);
            headerTitle.setTypeface(headerTypeface);
            headerTitle.setVisibility(View.GONE);
            // Binds the mobile-money menu into menuList before taps are wired to
            // ItemClickListener.
            menuItems = ButtonConfigBuilder.loadMmManageBeneficiaryMenu(menuList, this);
            // ItemClickListener hands each row tap on menuList to a Capability built with 7 and
            // this activity.
            menuList.addOnItemTouchListener(new ItemClickListener(this, new Capability(7, this)));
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
