/*
 * Menu screen for FCY transfers. onCreate binds the shared list layout, styles and then hides the
 * secondary header, and fills the RecyclerView through MenuLoader.loadFcyTransferMenu. It then
 * routes item taps through an ItemClickListener built with Mapper2(26, this). onClick handles the
 * header back icon and the first service button, and the hardware back key also goes through
 * Navigator.goBack.
 */
package com.jalretix.postlogin.mb.ft;

import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.FontLoader;
import app.core.ItemClickListener;
import app.core.Mapper2;
import app.core.MenuLoader;
import app.core.Navigator;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class FCYTransferMenus extends TimedActivity implements StringCallback, View.OnClickListener {

    public TextView titleView;

    /**
     * Holds the activity itself once onCreate has reached the assignment. It is null before that.
     */
    public FCYTransferMenus self;

    public RecyclerView listView;

    /**
     * Starts with a decoded default and is replaced by the R.string.fcyCurrencyServ text in
     * onCreate, but only if typeface loading before it does not throw.
     */
    public String title = StringDecoder.decode(-210040865332929L);

    public TextView headerTitleView;

    /**
     * Holds what MenuLoader.loadFcyTransferMenu returns for the list. It stays null if setup
     * throws before that call.
     */
    public ArrayList items;

    public Typeface typeface;

    public FCYTransferMenus(){
        StringDecoder.decode(-210045160300225L);
        StringDecoder.decode(-210049455267521L);
        StringDecoder.decode(-210053750234817L);
        new BracketedList();
        new BracketedList();
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-210058045202113L);
        StringDecoder.decode(-210062340169409L);
    }

    /**
     * Replaces the default back handling with Navigator.goBack and does not call super. An
     * exception from the navigation is caught and ignored.
     */
    @Override
    public final void onBackPressed() {
        try {
            Navigator.goBack(this);
        } catch (Exception ex) {}
    }

    /**
     * Clicks do nothing while FontLoader.isClickBlocked reports true. Otherwise the back icon
     * navigates back and btnServOne opens the beneficiaries screen.
     */
    @Override
    public void onClick(View d) {
        try {
            if(!FontLoader.isClickBlocked()) {
                if(d.getId() == R.id.hdrBack)
                    Navigator.goBack(this);
                else if (d.getId() == R.id.btnServOne)
                    Navigator.openBeneficiaries(this);
            }
        } catch (Exception ex) {}
    }

    @Override
    public final void accept(String r) {
        try {
            throw null;
        } catch (Exception ex) {
            ex.getStackTrace();
            FontLoader.showGenericError(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);
        // This layout is the same one the funds-transfer menu inflates.
        setContentView(R.layout.postlogincommonrecylistonelay);
        try {
            ImageView hdrBack = (ImageView) findViewById(R.id.hdrBack);

            titleView = (TextView) findViewById(R.id.hdrTitle);

            headerTitleView = (TextView) findViewById(R.id.menusHeaderTitle);
            listView = (RecyclerView) findViewById(R.id.comRecyList);

            LinearLayout recentTrxLay = (LinearLayout)findViewById(R.id.recentTrxLay);

            hdrBack.setOnClickListener(this);
            // btnServOne is wired without a cast. Its label and visibility stay as the layout
            // defines them.
            findViewById(R.id.btnServOne).setOnClickListener(this);
        } catch (Exception e) {
            String[] errorArray = FontLoader.encodedStringArray;
            try {
                String errorKey = AppConstants2.primaryKey;
            } catch (Exception ex) { }
        }

        this.self = this;

        try {
            String[] keyList = ResourceKeys.keyList;
            FontLoader.loadTypeface(this, keyList[1]);
            this.typeface = FontLoader.loadTypeface(this, keyList[2]);
            FontLoader.loadTypeface(this, keyList[5]);
            FontLoader.loadTypeface(this, keyList[7]);
            FontLoader.loadTypeface(this, keyList[6]);

            // The ftDesc string is read here, but the header that could show it is hidden below.
            this.title = getResources().getString(R.string.fcyCurrencyServ);
            getResources().getString(R.string.ftDesc);

            titleView.setTypeface(typeface);
            titleView.setText(title);

            headerTitleView.setTypeface(typeface);
            // The header text is styled but set to GONE, so only the title bar and the menu list
            // show.
            headerTitleView.setVisibility(View.GONE);
            this.items = MenuLoader.loadFcyTransferMenu(listView,this);
            // Taps on list items go through Mapper2, built with 26 and this activity, which
            // decides what each position does.
            listView.addOnItemTouchListener(new ItemClickListener(this, new Mapper2(26, this)));
        } catch (Exception e) {
            String[] errorArray = FontLoader.encodedStringArray;
            try {
                String errorKey = AppConstants2.primaryKey;
            } catch (Exception ex) { }
        }
    }
}
