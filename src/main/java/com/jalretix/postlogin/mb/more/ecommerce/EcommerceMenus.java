/*
 * Shows an e-commerce menu screen. onCreate inflates a shared list layout, binds the header views
 * and the RecyclerView, sets the title and description from string resources, and passes the
 * RecyclerView to ButtonConfigBuilder.loadEcommerceMenu to be filled. The back arrow and the
 * system back key both open the more-services menu through Navigator, and the login label opens
 * the login screen. Any network response delivered to accept gets the server error dialog.
 */
package com.jalretix.postlogin.mb.more.ecommerce;

import app.core.BaseActivity;
import app.core.ButtonConfigBuilder;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.IntentHolder;
import app.core.Constants;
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

public class EcommerceMenus extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView headerTitleView, headerSubTitleView, menuHeaderTitleView;
    /**
     * Placeholder only; onCreate replaces title and description with the eCommerce and
     * eCommerceDesc string resources before either is shown.
     */
    public String title = StringDecoder.decode(-236978900213441L);
    public String description = StringDecoder.decode(-236983195180737L);
    public Typeface typeface;
    public RecyclerView menuRecyclerView;
    public EcommerceMenus() {
        StringDecoder.decode(-236987490148033L);
        StringDecoder.decode(-236991785115329L);
        StringDecoder.decode(-236996080082625L);
        RequestParams requestParams = new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-237000375049921L);
        StringDecoder.decode(-237004670017217L);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // FontLoader.initializeApp runs before super.onCreate, so its setup is in place before the
        // base activity's own creation.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prelogincommonrecylistlay);
        // View lookup and click wiring have their own try block, so a failure here is printed and
        // the styling block below still runs.
        try {
            ImageView backArrowContainer = findViewById(R.id.hdrBack);
            headerTitleView = (TextView)findViewById(R.id.hdrTitle);
            headerSubTitleView = (TextView)findViewById(R.id.hdrSubTitle);
            menuHeaderTitleView = (TextView)findViewById(R.id.menusHeaderTitle);
            menuRecyclerView = (RecyclerView) findViewById(R.id.comRecyList);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.tvLogin).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Five font keys are loaded, but only the typeface for fontKeys[2] is kept, and it
            // styles both the header title and the menu description.
            String fontKey = Constants.fontKeys[1];
            FontLoader.loadTypeface(this, fontKey);

            fontKey = Constants.fontKeys[2];
            typeface = FontLoader.loadTypeface(this, fontKey);

            fontKey = Constants.fontKeys[5];
            FontLoader.loadTypeface(this, fontKey);

            fontKey = Constants.fontKeys[7];
            FontLoader.loadTypeface(this, fontKey);

            fontKey = Constants.fontKeys[6];
            FontLoader.loadTypeface(this, fontKey);


            title = getResources().getString(R.string.eCommerce);
            description = getResources().getString(R.string.eCommerceDesc);

            headerTitleView.setTypeface(typeface);
            headerTitleView.setText(title);
            // The subtitle is hidden, so only the title shows in the header.
            headerSubTitleView.setVisibility(View.GONE);

            menuHeaderTitleView.setTypeface(typeface);
            menuHeaderTitleView.setText(description);

            ButtonConfigBuilder.loadEcommerceMenu(menuRecyclerView,this);
        } catch (Exception e) {
            String[] errorStrings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // When FontLoader.isClockTampered returns true, clicks on this screen are ignored.
            if (FontLoader.isClockTampered()) return;
            if (view.getId() == R.id.hdrBack) {
                try {
                    // The back arrow opens the more-services menu directly, the same as
                    // onBackPressed.
                    Navigator.startMoreServiceMenus(this);
                } catch (Exception e) {
                }
            } else if (view.getId() == R.id.tvLogin) {
                IntentHolder.startLoginScreen(this);
            }
        } catch (Exception e) {
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }


    @Override
    public final void accept(final String response) {
        // This screen handles no responses; any response is reported as a server error.
        try {
            throw new NullPointerException();
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // super.onBackPressed is not called, so the system back key leads to the more-services
            // menu instead of the default back handling.
            Navigator.startMoreServiceMenus(this);
        } catch (Exception e) {
        }
    }
}
