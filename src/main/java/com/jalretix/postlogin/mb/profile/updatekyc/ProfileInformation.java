/*
 * Builds the customer profile screen: onCreate inflates the profile layout and binds the header,
 * frame and footer views. It then loads fonts, sets the header title, places a ProfileSubFragment
 * through FontLoader.replaceFragment, and builds a FooterNavController on the footer. The view
 * lookups must come first, because the insets listener, header styling and footer setup all read
 * the fields those lookups assign.
 */
package com.jalretix.postlogin.mb.profile.updatekyc;

import app.core.FooterNavController;
import app.core.ProfilePicBaseActivity;
import app.core.FontLoader;
import app.core.ActivityHelper;
import app.core.ClickHandler2;
import app.core.RequestCodes;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.ProfileSubFragment;
import app.core.BottomPaddingListener;
import app.core.StringDecoder;
import app.core.ViewInsetsUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class ProfileInformation extends ProfilePicBaseActivity implements View.OnClickListener{

    public static final int DEFAULT_INDEX = 0;

    public FrameLayout screenFrame;
    public LinearLayout footerLayout;
    public TextView headerText;
    /**
     * Holds the face loaded from fontKeys[7]; in this class only headerText receives it.
     */
    public Typeface typeface;

    {
        StringDecoder.decodeString(-251702048104129L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontLoader.initializeApp(this);
        setContentView(R.layout.customerprofileinfo);
        try {
            ImageView back = (ImageView) findViewById(R.id.hdrBack);
            TextView headerTitle = (TextView)findViewById(R.id.hdrTitle);
            screenFrame= (FrameLayout) findViewById(R.id.screenFrameLay);
            RecyclerView appList = (RecyclerView) findViewById(R.id.comRecyList);
            headerText=findViewById(R.id.tvHeader);
            footerLayout = (LinearLayout) findViewById(R.id.ftrLay);
            back = findViewById(R.id.hdrBack);
            back.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The frame's bottom padding is read here, as inflated from the layout and before any
        // insets are handled, and handed to the BottomPaddingListener.
        ViewInsetsUtils.setWindowInsetsListener(
                screenFrame,
                new BottomPaddingListener(screenFrame.getPaddingBottom())
        );

        ActivityHelper.attachClickHandler(this, new ClickHandler2(22, this));

        try {
            // Only the face from fk[7] is kept; the other four loadTypeface calls run for their
            // effect and their results are discarded.
            String[] fk = ResourceKeys.fontKeys;
            FontLoader.loadTypeface(this,fk[1]);
            FontLoader.loadTypeface(this,fk[5]);
            FontLoader.loadTypeface(this,fk[2]);
            typeface=FontLoader.loadTypeface(this,fk[7]);
            FontLoader.loadTypeface(this,fk[6]);

            String strprofile = getResources().getString(R.string.myProfile);
            // navHeaderTitle is not declared in this class, so it comes from the
            // ProfilePicBaseActivity hierarchy; its text is the myProfile string resource.
            navHeaderTitle.setText(strprofile);
            headerText.setTypeface(typeface);
            final ProfileSubFragment profileSubFragment = new ProfileSubFragment();
            FontLoader.replaceFragment(profileSubFragment, RequestCodes.encodedStrings13[3],this);
            // The controller is built for its effect on footerLayout, and no reference to it is
            // kept.
            new FooterNavController(footerLayout, this);
        }
        catch (Exception e){
            String[] table = FontLoader.stringTable;
            try{
                String key= AppConstants2.primaryKey;
            }catch (Exception e1){
            }
        }
    }
}
