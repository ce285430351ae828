/*
 * Shows the loans menu. onCreate loads the common recycler layout, sets the header to the loans
 * string and hides the secondary menu header. It then fills the recycler from the loansServArray
 * resource and IconGroups.loanIcons. Row taps go through an ItemClickListener wrapping a
 * MenuInvalidator. The header back arrow and the system back key both open
 * Navigator.startMoreServiceMenus, and the ResponseListener callback always ends in the server
 * error dialog.
 */
package com.jalretix.postlogin.mb.othserv.loans;

import app.core.AccountList;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.FontLoader;
import app.core.IconGroups;
import app.core.ItemClickListener3;
import app.core.ItemClickListener;
import app.core.ListUtil;
import app.core.LogTags;
import app.core.MenuInvalidator;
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

public class LoanMenus extends BaseActivity2 implements ResponseListener, View.OnClickListener
{
    public static final int DEFAULT_INDEX= 0x0;
    public String title = StringDecoder.decode(-240998989602497L), listKey = StringDecoder.decode(-241003284569793L);
    public String stateKey = StringDecoder.decode(-241007579537089L);
    public TextView headerTitle;
    public Typeface headerTypeface;
    public RecyclerView recyclerView;
    public ArrayList menuItemList;
    public String[] menuItems ;
    public TextView menuHeaderTitle;

    public LoanMenus() {
        StringDecoder.decode(-241011874504385L);
        new AccountList();
        new AccountList();
        new AccountList();
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-241016169471681L);
        StringDecoder.decode(-241020464438977L);
    }
  
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls in the next block, otherwise
        // every lookup returns null.
        setContentView(R.layout.postlogincommonrecylistlay);


        // View lookup has its own try block; if it fails, headerTitle or recyclerView stay null,
        // the next block throws on first use and lands in its catch, so the screen opens without
        // title or menu instead of crashing.
        try {
            ImageView backimage = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            menuHeaderTitle = findViewById(R.id.menusHeaderTitle);
            recyclerView = findViewById(R.id.comRecyList);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) { e.printStackTrace(); }
        try {
            
            // Only the fontKeys[1] typeface is kept, for the header; the other three loads discard
            // their result.
            headerTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[1]);
          FontLoader.loadTypeface(this, Constants.fontKeys[2]);
          FontLoader.loadTypeface(this, Constants.fontKeys[7]);
          FontLoader.loadTypeface(this, Constants.fontKeys[6]);

            title =  getResources().getString(R.string.loans);
          
            headerTitle.setTypeface(headerTypeface);
            headerTitle.setText(title);
            menuHeaderTitle.setVisibility(View.GONE);
        String[] mainMenuTitles = getResources().getStringArray(R.array.loansServArray);
    
        // The list built here is the same object handed to setupTabbedGrid, so the grid shows
        // exactly these filtered entries.
        menuItemList = ListUtil.buildFilteredOptions(mainMenuTitles, IconGroups.loanIcons, Constants.stringKeys[2], Constants.flags[0], Constants.flags[0], this);
        FontLoader.setupTabbedGrid(recyclerView, menuItemList, Constants.flags[1], Constants.flags[0], Constants.flags[0], Constants.columnCounts[0], this);

            // Taps are caught by a touch listener on the recycler itself rather than by the
            // adapter.
            recyclerView.addOnItemTouchListener(new ItemClickListener(this, new MenuInvalidator(2, this)));
            
        } catch (Exception e1) {
            String[] messages = FontLoader.logMessages;
            try {
                String tag = LogTags.tag;
            } catch (Exception e2) {
            }
        }
       
    }



    @Override
    public void onClick(View v) {
        try {
            // Only the header back arrow is registered with this listener, so any other id falls
            // through with no effect.
            if (v.getId() == R.id.hdrBack) {
                Navigator.startMoreServiceMenus(this);
            }
        } catch (Exception e) {
            String[] messages = FontLoader.logMessages;
            try {
                String tag = LogTags.tag;
            } catch (Exception e2) {
            }
        }
    }

    /**
     * super.onBackPressed is not called, so the back key does not just finish this screen; it
     * opens the more-services menus as the header arrow does.
     */
    @Override
    public final void onBackPressed() {

        try {
                Navigator.startMoreServiceMenus(this);
        } catch (Exception e) {
            String[] messages = FontLoader.logMessages;
            try {
                String tag = LogTags.tag;
            } catch (Exception e2) {
            }
        }

    }

    @Override
    public final void accept(String serverResponse) {

        // throw null raises a NullPointerException, which the catch below takes, so every call
        // ends at showServerErrorDialog.
        try {
            // this screen sends no requests, so any response is treated as a server error
            throw null;
        } catch (Exception e) {
            String[] messages = FontLoader.logMessages;
            try {
                String tag = LogTags.tag;
            } catch (Exception e2) {
            }
            FontLoader.showServerErrorDialog(this);
        }
    }
  
}
