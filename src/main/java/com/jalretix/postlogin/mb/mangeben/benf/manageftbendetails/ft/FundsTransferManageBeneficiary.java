/*
 * Shows the funds-transfer beneficiary management menu as a grid in an activity. onCreate applies
 * fonts and the title and subtitle from extras, builds the option list from the
 * ftMangeBenMenusArray string array with bank-type icons, and passes it to
 * FontLoader.setupTabbedGrid. Item taps go through ItemClickListener to MenuClickHandler3. The
 * back arrow and the system back button both lead to the manage-beneficiary menus, and this
 * activity sends no request itself.
 */
package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft;

import app.core.AccountList;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.JsonObject;
import app.core.ListUtil;
import app.core.MenuClickHandler3;
import app.core.Navigator;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class FundsTransferManageBeneficiary extends BaseActivity2 implements ResponseListener, View.OnClickListener
{
    public Typeface fieldTypeface;
    public Typeface labelTypeface;
    public TextView headerTitleView;
    public TextView subtitleView;
    public RecyclerView beneficiaryRecycler;
    /**
     * Placeholders, replaced in onCreate by the title and subtitle extras, or by an empty string
     * when an extra is absent.
     */
    public String titleText= StringDecoder.decode(-235213668654785L);
    public String subtitleText= StringDecoder.decode(-235217963622081L);
    public String[] menuLabels;
    public String pendingKey= StringDecoder.decode(-235222258589377L);
    /**
     * Holds the menu options built from the string array, not beneficiary records; this same list
     * is passed to setupTabbedGrid.
     */
    public ArrayList beneficiaries;

    public FundsTransferManageBeneficiary()
    {
        StringDecoder.decode(-235226553556673L);
        new AccountList();
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-235230848523969L);
        StringDecoder.decode(-235235143491265L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        // If a view lookup below fails, the first catch only logs it; the second block then throws
        // on the null view and its catch ends setup, leaving the grid unset.
        this.setContentView(R.layout.postlogincommonrecylistonelay);
        try
        {
            ImageView backView=findViewById(R.id.hdrBack);
            headerTitleView=findViewById(R.id.hdrTitle);
            subtitleView= findViewById(R.id.menusHeaderTitle);
            beneficiaryRecycler=findViewById(R.id.comRecyList);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            this.fieldTypeface= FontLoader.loadTypeface(this,Constants.fontNames[1]);
            this.labelTypeface= FontLoader.loadTypeface(this,Constants.fontNames[2]);
            FontLoader.loadTypeface(this,Constants.fontNames[5]);
            FontLoader.loadTypeface(this,Constants.fontNames[7]);
            FontLoader.loadTypeface(this,Constants.fontNames[6]);

            titleText=StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
            subtitleText=StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.subtitleKey));
            headerTitleView.setTypeface(fieldTypeface);
            headerTitleView.setText(titleText);
            subtitleView.setTypeface(labelTypeface);
            subtitleView.setText(subtitleText);
            String[] menuArray=this.getResources().getStringArray(R.array.ftMangeBenMenusArray);

            // buildFilteredOptions pairs each label from the array with bankTypeIcons,
            // Constants.categoryNames[2] and the two flags. setupTabbedGrid then lays the result
            // out using Constants.gridSpans[2].
            beneficiaries=ListUtil.buildFilteredOptions(menuArray,IconGroups.bankTypeIcons,Constants.categoryNames[2],Constants.flags[1],Constants.flags[0],this);
            FontLoader.setupTabbedGrid(beneficiaryRecycler,beneficiaries,Constants.flags[1],Constants.flags[0],Constants.flags[0], Constants.gridSpans[2],this);
            // Grid item taps are handled by ItemClickListener. onClick only handles the back
            // arrow.
            beneficiaryRecycler.addOnItemTouchListener(new ItemClickListener(this,new MenuClickHandler3(28,this)));
        }
        catch (Exception e)
        {
            // Setup failures end here; the activity stays open with whatever was set before the
            // failure.
            String[] fallbackNames=FontLoader.defaultNames;
            try
            {
                String fallbackKey=Defaults.primaryKey;
            }
            catch (Exception e2)
            {
            }
        }
    }
    @Override
    public final void accept(String responseText)
    {
        try
        {
            // any response is reported as a server error
            throw new NullPointerException();
        }
        catch (Exception e)
        {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }
    /**
     * Only the back arrow is handled, since it is the only view given this listener.
     */
    @Override
    public void onClick(View view)
    {
        try
        {
            if (view.getId() == R.id.hdrBack)
            {
                Navigator.startManageBeneficiaryMenus(this);
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * super.onBackPressed is not called, so instead of the default finish the system back button
     * goes to the same manage-beneficiary menus as the header arrow; exceptions are ignored.
     */
    @Override
    public final void onBackPressed() {
        try
        {
            Navigator.startManageBeneficiaryMenus(this);
        }
        catch (Exception e)
        {
        }
    }
}
