/*
 * Shows a searchable list of beneficiary details. onCreate finds the views and registers a
 * TaskRunner7 built with code 11 as the back handler. It sets the header title from an intent
 * extra and shows the search field. It then reads the reference id and a serialized beneficiary
 * list from the extras and hands the list, the search input and the RecyclerView to a
 * SearchController. The header back arrow finishes the screen when clicks are not blocked.
 */
package com.jalretix.postlogin.mb.bpay;

import app.core.AccountList;
import app.core.BaseActivity2;
import app.core.BillerRegistry;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.AnimationCallback;
import app.core.KeyboardHelper;
import app.core.RequestParams;
import app.core.SearchController;
import app.core.TaskRunner7;
import app.core.StringUtils;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public class ViewAllBillPayBenDetails extends BaseActivity2 implements View.OnClickListener
{
    /**
     * The values set here are defaults only; onCreate replaces benRefId and benGroupsList with
     * values from the intent extras.
     */
    public ViewAllBillPayBenDetails() {
        this.benGroupsList = BillerRegistry.forKey(-202662111518401L);
        StringDecoder.decode(-202666406485697L);
        this.benRefId = StringDecoder.decode(-202670701452993L);
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-202674996420289L);
        StringDecoder.decode(-202679291387585L);
    }

    public TextView actionTitle;
    public LinearLayout searchLayout;
    public TextView searchText;
    public TextInputEditText searchInput;
    public RecyclerView benDetailsList;
    public Typeface bodyTypeface;
    public Typeface inputTypeface;
    public TextView titleText;
    public AccountList benGroupsList;
    public String benRefId;

    @Override
    public void onClick(View v)
    {
        try
        {
            // Hides the keyboard on every click, before the blocked check.
            KeyboardHelper.hide(this);
            if (FontLoader.isClickBlocked())
            {
                return;
            }
            // Only the header back arrow goes on to finish the screen.
            if (v.getId() != R.id.hdrBack)
            {
                return;
            }
        }
        catch (Exception ex)
        {
            String[] errorStrings = FontLoader.encodedStringArray;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch (Exception exx) { }
            return;
        }
        try
        {
            // Closes this screen and returns to the one that opened it.
            finish();
        }
        catch (Exception ex) { }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonbeneficiaryrecylay);
        try
        {
            ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
            titleText = (TextView) findViewById(R.id.hdrTitle);
            TextView headerDetails = (TextView) findViewById(R.id.hdrSubTitle);
            actionTitle = (TextView) findViewById(R.id.benTitle);
            searchLayout = (LinearLayout) findViewById(R.id.searchLay);
            searchText = (TextView) findViewById(R.id.tvSearch);
            searchInput = (TextInputEditText) findViewById(R.id.edtDetailsSearch);
            benDetailsList = (RecyclerView) findViewById(R.id.comBenDetailsRecyList);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            // System back is handled by a TaskRunner7 built with code 11 and this activity, not by
            // onClick.
            AnimationCallback.register(this, new TaskRunner7(11, this));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // This block runs even if the view lookups failed; a null view then throws into the catch,
        // and nothing gets bound.
        try
        {
            String[] headerKeys = Constants.headerKeys;
            FontLoader.loadTypeface(this, headerKeys[1]);
            this.bodyTypeface = FontLoader.loadTypeface(this, headerKeys[2]);
            FontLoader.loadTypeface(this, headerKeys[5]);
            this.inputTypeface = FontLoader.loadTypeface(this, headerKeys[7]);
            FontLoader.loadTypeface(this, headerKeys[6]);

            GlobalClass globalVariable = (GlobalClass) getApplicationContext();
            // A missing display-name extra becomes an empty title, not null.
            String displayName = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.displayNameKey));
            titleText.setText(displayName);
            titleText.setTypeface(bodyTypeface);

            searchLayout.setVisibility(View.VISIBLE);
            searchText.setTypeface(bodyTypeface);
            searchText.setText(getResources().getString(R.string.searchBen));
            searchInput.setTypeface(inputTypeface);
            searchInput.setVisibility(View.VISIBLE);
            actionTitle.setTypeface(inputTypeface);
            actionTitle.setText(getResources().getString(R.string.beneficiaryDetails));

            // A missing reference id becomes an empty string before it is passed to the search
            // controller.
            this.benRefId = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.benRefIdKey));
            // The beneficiary list arrives as a serialized string extra and is parsed here; a
            // missing extra is first turned into an empty string.
            this.benGroupsList = StringUtils.parseObject(StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.beneficiaryListKey)));
            boolean showMobile = Constants.flags[1];
            // Binds the list, the search input, the parsed groups and the reference id together,
            // passing the same flag for both boolean options.
            new SearchController().bind(benDetailsList, searchInput, benGroupsList, benRefId, showMobile, showMobile, this);
        }
        catch (Exception ex)
        {
            String[] errorStrings = FontLoader.encodedStringArray;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch (Exception exx) { }
        }
    }
}
