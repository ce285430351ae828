/*
 * Shows the add-beneficiary menu as a grid of transfer-type items under a title read from
 * resources. onCreate runs FontLoader.initializeApp, super.onCreate and setContentView in that
 * order, then looks up the header and list views and fills them. The list comes from
 * ListUtil.buildFilteredOptions and is laid out by FontLoader.setupTabbedGrid, and item taps reach
 * an ActionCallback through ItemClickListener. Back navigation does not pop this screen; both the
 * system back key and the header arrow start the more-services menu through Navigator.
 */
package com.jalretix.postlogin.mb.mangeben.benf.addbenf;

import app.core.ActionCallback;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class AddBeneficiaryMenus extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    public static final int initialIndex = 0;
    public TextView titleView;
    public RecyclerView recyclerView;
    public ArrayList menuItems;
    public String[] menuLabels;
    public String hdrDispValue;
    public String hdrDispAltValue;
    /**
     * Replaced by the addNewBen resource string in onCreate once the setup block gets that far.
     */
    public String addNewLabel = StringDecoder.decodeString(-229561491693249L);
    public Typeface titleTypeface;

    public AddBeneficiaryMenus() {
        // showHeader is a local that is never read, and the two hdrDisp fields set here are not
        // read anywhere in this class.
        boolean showHeader = Constants.flags[1];
        hdrDispValue = StringDecoder.decodeString(-229565786660545L);
        hdrDispAltValue = StringDecoder.decodeString(-229570081627841L);
        new RequestParams();
        StringDecoder.decodeString(-182909556924097L);
        StringDecoder.decodeString(-229574376595137L);
        StringDecoder.decodeString(-229578671562433L);
    }

    @Override
    public final void accept(String response) {
        try {
            // Responses are not handled here; every call ends in the error dialog.
            throw new NullPointerException();
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }

    }

    /**
     * System back opens the more-services menu rather than returning to the previous screen; any
     * exception from the navigation is discarded.
     */
    @Override
    public final void onBackPressed() {
        try {
            Navigator.startMoreServiceMenus(this);
        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View view) {
        try {
            // The header arrow leads to the same more-services menu as the system back key, so
            // both exits behave the same.
            if (view.getId() == R.id.hdrBack) {
                Navigator.startMoreServiceMenus(this);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate so the app setup exists before the base activity and the
        // layout are created.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistonelay);
        // A failed lookup only prints a trace here; the next block then throws on the null view,
        // and its handler leaves the list unbuilt.
        try {
            ImageView er = (ImageView) findViewById(R.id.hdrBack);
            titleView = (TextView) findViewById(R.id.hdrTitle);
            recyclerView = (RecyclerView) findViewById(R.id.comRecyList);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            titleTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[1]);
            Typeface headerTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[2]);
            Typeface fontItem10Semibold = FontLoader.loadTypeface(this, Constants.labelKeys[5]);
            Typeface fontItem10Reg = FontLoader.loadTypeface(this, Constants.labelKeys[7]);
            Typeface fontUSB = FontLoader.loadTypeface(this, Constants.labelKeys[6]);
            // The extras are read through FontLoader helpers with keys from Constants; both values
            // stay local to this method.
            boolean isBigFont = FontLoader.getBooleanExtraValue(this, Constants.extraKeyA);
            int intExtraIcons = FontLoader.getIntExtraValue(this, Constants.extraKeyB);
            addNewLabel = getResources().getString(R.string.addNewBen);
            titleView.setTypeface(titleTypeface);
            titleView.setText(addNewLabel);
            String[] menuLabelArray = getResources().getStringArray(R.array.addBenMenusArray);
            // Uses the transfer-type icon group and passes flags[1] as the fourth argument, unlike
            // the payments screen, which passes flags[0] there.
            menuItems = ListUtil.buildFilteredOptions(menuLabelArray, IconGroups.transferTypeIcons, Constants.menuKeys[2], Constants.flags[1], Constants.flags[0], this);
            FontLoader.setupTabbedGrid(recyclerView, menuItems,Constants.flags[1], Constants.flags[0],  Constants.flags[0], Constants.tabCounts[2], this);

            // Taps are handed to an ActionCallback built with code 3 and this activity, which acts
            // on the chosen row.
            recyclerView.addOnItemTouchListener(new ItemClickListener(this,  new ActionCallback(3,this)));

        } catch (Exception e) {
            String[] fallbackKeys = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception s) {
            }
        }

    }


}
