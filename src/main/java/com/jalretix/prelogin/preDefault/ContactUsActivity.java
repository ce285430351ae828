/*
 * Builds the contact-us screen: a header, a contact list built from an intent extra, and a grid of
 * social media entries made from a string array and an icon group. onCreate binds views and click
 * listeners in one guarded block, then sets fonts, texts and lists in a second one. Taps on social
 * grid items go to an ItemClickListener backed by a DynamicRangesHolder. The header back button
 * opens the login screen, and an ActionCallback is registered through AnimationCallback once setup
 * ends.
 */
package com.jalretix.prelogin.preDefault;

import app.core.ActionCallback;
import app.core.DynamicRangesHolder;
import app.core.ItemClickListener;
import app.core.FontLoader;
import app.core.AnimationCallback;
import app.core.ListUtil;
import app.core.Defaults;
import app.core.Constants;
import app.core.IntentHolder;
import app.core.BaseActivity;
import app.core.IconGroups;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Replaced in onCreate by the contactUs string resource.
     */
    public String contactUsTitle = StringDecoder.decode(-261116616416961L);
    public String firstMessage, secondMessage;
    public Typeface titleTypeface, bodyTypeface;
    public RecyclerView contactList, socialList;
    public TextView headerTitle, subtitleView, menuTitle, tapToReachView;
    /**
     * Keeps the item list built for the social grid, the same list that is given to
     * setupTabbedGrid.
     */
    public ArrayList socialItems;

    public ContactUsActivity() {
        StringDecoder.decode(-261120911384257L);
        firstMessage = StringDecoder.decode(-261125206351553L);
        secondMessage = StringDecoder.decode(-261129501318849L);
    }

    @Override
    public void onClick(View view) {
        try {
            // Clicks are ignored when isClockTampered returns true; only hdrBack leads anywhere.
            if (FontLoader.isClockTampered()) {
                return;
            }

            if (view.getId() == R.id.hdrBack) {
                try {
                    // The header back opens the login screen instead of using the default back
                    // handling.
                    IntentHolder.startLoginScreen(this);
                } catch (Exception e) {
                    String[] tags = FontLoader.logTags;
                    String tag = Defaults.logTag;
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        FontLoader.initializeApp(this);
        super.onCreate(bundle);
        this.setContentView(R.layout.precontactuslay);

        try {
            RelativeLayout headerLayout = (RelativeLayout) this.findViewById(R.id.hdrLay);
            ImageView backButton = (ImageView) this.findViewById(R.id.hdrBack);
            this.headerTitle = (TextView) this.findViewById(R.id.hdrTitle);
            this.subtitleView = (TextView) this.findViewById(R.id.hdrSubTitle);
            this.menuTitle = (TextView) this.findViewById(R.id.menusHeaderTitle);
            this.tapToReachView = (TextView) this.findViewById(R.id.tapToReach);
            this.contactList = (RecyclerView) this.findViewById(R.id.comRecyList);
            this.socialList = (RecyclerView) this.findViewById(R.id.comRecySocialList);
            this.findViewById(R.id.hdrBack).setOnClickListener(this);
            this.findViewById(R.id.faceBook).setOnClickListener(this);
            this.findViewById(R.id.instagram).setOnClickListener(this);
            this.findViewById(R.id.twitter).setOnClickListener(this);
            this.findViewById(R.id.linkedIn).setOnClickListener(this);
            this.findViewById(R.id.youtube).setOnClickListener(this);
            this.findViewById(R.id.tiktok).setOnClickListener(this);
        } catch (Exception e) {
            String[] tags = FontLoader.logTags;
            try {
                String tag = Defaults.logTag;
            } catch (Exception e1) {
            }
        }

        // These calls rely on the view fields set in the block above.
        try {
            String[] fontNames = Constants.fontNames;
            FontLoader.loadTypeface(this, fontNames[1]);
            this.bodyTypeface = FontLoader.loadTypeface(this, fontNames[2]);
            FontLoader.loadTypeface(this, fontNames[7]);
            FontLoader.loadTypeface(this, fontNames[6]);
            this.titleTypeface = FontLoader.loadTypeface(this, fontNames[5]);
            this.contactUsTitle = this.getResources().getString(R.string.contactUs);
            this.headerTitle.setTypeface(this.titleTypeface);
            this.headerTitle.setText(this.contactUsTitle);
            this.subtitleView.setTypeface(this.bodyTypeface);
            this.subtitleView.setText(this.getResources().getString(R.string.contactMsg));
            this.menuTitle.setTypeface(this.bodyTypeface);
            this.menuTitle.setText(this.getResources().getString(R.string.contactMsg));
            this.tapToReachView.setTypeface(this.bodyTypeface);
            // The contact list is built by ListUtil.buildCategories from an extra string, and
            // setupList is given flags[0].
            ArrayList items = ListUtil.buildCategories(FontLoader.getExtraString(this, StringDecoder.decode(-261133796286145L)));
            RecyclerView list = this.contactList;
            boolean[] flags = Constants.flags;
            FontLoader.setupList(list, items, flags[0], this);
            FontLoader.getExtraString(this, StringDecoder.decode(-261198220795585L));
            // The social items pair the socialMediaServ names with IconGroups.socialIcons, using
            // list type listTypes[2].
            items = ListUtil.buildFilteredOptions(this.getResources().getStringArray(R.array.socialMediaServ), IconGroups.socialIcons, Constants.listTypes[2], flags[1], flags[0], this);
            this.socialItems = items;
            list = this.socialList;
            boolean firstFlag = flags[0];
            // The grid uses gridModes[2], with flags[0] passed for all three boolean options.
            FontLoader.setupTabbedGrid(list, items, firstFlag, firstFlag, firstFlag, Constants.gridModes[2], this);
            // Item taps on the social grid go through a DynamicRangesHolder built with 15 and this
            // activity.
            this.socialList.addOnItemTouchListener(new ItemClickListener(this, new DynamicRangesHolder(15, this)));
        } catch (Exception e) {
        }

        // Registered outside both try blocks, so it runs even when setup threw.
        AnimationCallback.setCallback(this, new ActionCallback(10, this));
    }
}
