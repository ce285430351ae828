/*
 * Shows a menu of other services as a recycler list and turns one server reply into the next
 * screen or a dialog. onCreate binds the header views, loads typefaces, fills the list through
 * MenuLoader and attaches an item touch listener. startRequest builds a JSON request for a type
 * and runs it on a NetworkTask whose callback is this activity, so the reply string comes back
 * through accept. accept checks the reply in a fixed order: empty, timeout marker, empty fields,
 * update marker, then the normal and logout outcomes. When an account list comes back, its
 * formatted text goes to MyAccounts through an intent.
 */
package com.jalretix.postlogin.mb.othserv;

import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.BracketedList;
import app.core.ClickHandler2;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.ItemClickListener;
import app.core.JsonObject;
import app.core.MenuLoader;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RequestBuilder2;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.TimedActivity;
import app.core.MenuInvalidator;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.myacc.MyAccounts;

import java.util.ArrayList;

/**
 * One instance is both the back-arrow click listener and the StringCallback that NetworkTask
 * reports to, so it owns the whole request cycle from startRequest to accept.
 */
public class OtherServiceMenus extends TimedActivity implements StringCallback, View.OnClickListener

{
    public RecyclerView recyclerView;

    /**
     * Set by startRequest. accept dismisses the dialog this task carries, so if accept runs before
     * any request was sent, the null access is caught and the server error dialog is shown.
     */
    public NetworkTask progressDialog;
    public TextView headerTitleView, menusTitleView;
    public String moduleName;
    public String[] menuNames;
    public Typeface typeface;
    public ArrayList menuItems;
    /**
     * Created once in the constructor and reused by every startRequest call.
     */
    public final RequestBuilder2 fetchRequest;
    public ConfigLoader serviceResult;
    public JsonObject requestData;
    public static final int DEFAULT_POSITION = 0;
    public String accountRef;
    /**
     * Replaced by the account list read from a successful reply.
     */
    public BracketedList selectedAccount;

    public OtherServiceMenus()
    {
        StringDecoder.decode( -241123543654081L );
        StringDecoder.decode( -241127838621377L );
        StringDecoder.decode( -241132133588673L );
        accountRef = StringDecoder.decode( -241136428555969L );
        // Kept for accept, which passes it to MyAccounts as the module extra.
        moduleName = StringDecoder.decode( -241140723523265L );
        StringDecoder.decode( -241145018490561L );
        new BracketedList();
        new BracketedList();
        new BracketedList();
        // Starts empty, and each startRequest call replaces it, even when the network check then
        // fails.
        requestData = new JsonObject();
        fetchRequest = new RequestBuilder2();
        StringDecoder.decode( -241149313457857L );
        StringDecoder.decode( -241153608425153L );
        selectedAccount = new BracketedList();
    }

    @Override
    public final void onCreate( Bundle savedInstanceState )
    {
        // Called before super.onCreate, so it runs before the TimedActivity base setup.
        DialogUtils.initializeApp( this );
        super.onCreate( savedInstanceState );
        setContentView( R.layout.postlogincommonrecylistlay );
        // View lookups sit in their own try block, so a failure is only printed and onCreate still
        // binds the click handler below.
        try
        {
            ImageView back = findViewById( R.id.hdrBack );
            headerTitleView = findViewById( R.id.hdrTitle );
            menusTitleView = findViewById( R.id.menusHeaderTitle );
            recyclerView = findViewById( R.id.comRecyList );
            findViewById( R.id.hdrBack ).setOnClickListener( this );
        }
        catch ( Exception anyError )
        {
            anyError.printStackTrace();
        }
        // Bound outside both try blocks, so it is attached even if a view lookup failed.
        ActivityHelper.bindClickHandler( this, new ClickHandler2( 10, this ) );
        try
        {
            // Five typefaces are loaded but only the one at index 2 is kept, and it is applied to
            // both titles.
            DialogUtils.loadTypeface( this, ResourceKeys.resourceNames[1] );
            typeface = DialogUtils.loadTypeface( this, ResourceKeys.resourceNames[2] );
            DialogUtils.loadTypeface( this, ResourceKeys.resourceNames[5] );
            DialogUtils.loadTypeface( this, ResourceKeys.resourceNames[7] );
            DialogUtils.loadTypeface( this, ResourceKeys.resourceNames[6] );
            String pageTitle = getResources().getString( R.string.linkdelinktitle );
            headerTitleView.setText( pageTitle );
            headerTitleView.setTypeface( typeface );
            menusTitleView.setVisibility( View.GONE );
            menusTitleView.setTypeface( typeface );
            // MenuLoader fills recyclerView and returns the item list it used.
            menuItems = MenuLoader.loadOtherServiceMenu( recyclerView, this );
            // Taps on list rows go through ItemClickListener to a MenuInvalidator that holds this
            // activity.
            recyclerView.addOnItemTouchListener( new ItemClickListener( this, new MenuInvalidator( 9, this ) ) );
        }
        catch ( Exception anyError )
        {

        }
    }

    // Builds the request for the given type and sends it when the network is usable.
    public final void startRequest( final String TYPE, final String MESSAGE )
    {
        try
        {
            requestData = fetchRequest.fetchSync( this, TYPE );
            // The request is built before this check, so when offline only the network error is
            // shown and no task is created.
            if( DialogUtils.isNetworkUsable( this ) )
            {
                // A new task is made for each request, and activity and callback are set before
                // execute so the reply reaches accept on this instance.
                progressDialog = new NetworkTask( 1 );
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute( JsonObject.toJsonString( requestData ) );
            }
            else
            {
                DialogUtils.showNetworkError( this );
            }
        }
        catch ( Exception anyError )
        {

        }
    }

    @Override()
    public void onClick( View view )
    {
        try
        {
            if( view.getId() == R.id.hdrBack )
            {
                // Opens profile information with a decoded argument; this activity is not finished
                // here.
                ActivityNavigator.startProfileInformation( this, StringDecoder.decode( -241157903392449L ) );
            }
        }
        catch ( Exception anyError )
        {

        }

    }

    // Handles the server response of the request sent by startRequest.
    @Override()
    public final void accept( String result )
    {
        try
        {
            // Dismissed first so the progress dialog closes whichever branch follows.
            progressDialog.progressDialog.dismiss();
            // nullToEmpty turns a null reply into an empty one, so null and "" both fall to the
            // server error dialog at the end.
            if( !ParseUtils.nullToEmpty( result ).isEmpty() && ParseUtils.nullToEmpty( result ).length() != 0 )
            {
                // A reply equal, ignoring case, to stringKey1 is treated as a timeout and is never
                // parsed.
                if( result.equalsIgnoreCase( StringKeys.stringKey1 ) )
                {
                    DialogUtils.showTimeoutError( this );
                }
                else
                {
                    // ConfigLoader parses the reply, and every later check reads its getters.
                    serviceResult = new ConfigLoader( this, result );
                    // The reply is rejected only when both values are empty. For example, primary
                    // "" and tertiary "" show the error, while primary "x" and tertiary "" go on.
                    if( ParseUtils.nullToEmpty( serviceResult.getPrimaryValue() ).length() == 0 && ParseUtils.nullToEmpty( serviceResult.getTertiaryValue() ).length() == 0 )
                    {
                        DialogUtils.showServerErrorDialog( this );
                    }
                    else
                    {
                        if( serviceResult.getTertiaryValue().equalsIgnoreCase( StringKeys.stringKey21 ) )
                        {
                            DialogUtils.launchApplicationUpdate( this, serviceResult.getPrimaryValue() );
                        }
                        else
                        {
                            // A non-empty default value with an empty secondary value marks a
                            // normal reply. Any other combination goes to the logout-or-message
                            // branch.
                            if( serviceResult.getDefaultValue().length() != 0 && serviceResult.getSecondaryValue().length() == 0 )
                            {
                                if( serviceResult.getPreferredValue().length() != 0 )
                                {
                                    // This comparison is case-sensitive, unlike the
                                    // equalsIgnoreCase checks around it. A match takes the
                                    // account-list path; any other default value only shows the
                                    // preferred value as a message.
                                    if( serviceResult.getDefaultValue().equals( StringKeys.stringKey4 ) )
                                    {
                                        selectedAccount = serviceResult.getItems( ResourceKeys.accountListKey );
                                        // An empty or missing list shows the nolinkaccFound text
                                        // in a success dialog instead of opening MyAccounts.
                                        if( DialogUtils.isNonEmpty( selectedAccount ) )
                                        {
                                            String tempModuleName = moduleName;
                                            String tempStringLabel = ResourceKeys.extraKeys[1];
                                            // The list is flattened to one string so it fits in a
                                            // single intent extra.
                                            String accountNos = BracketedList.formatList( selectedAccount );
                                            // setClass and setFlags replace any target and flags
                                            // already on the shared Intent object before the
                                            // extras are added.
                                            Intent transferIntent = ActivityNavigator.sharedIntent;
                                            transferIntent.setClass( this, MyAccounts.class );
                                            transferIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                                            transferIntent.putExtra( ResourceKeys.moduleExtraKey, tempModuleName );
                                            transferIntent.putExtra( ResourceKeys.labelExtraKey, tempStringLabel );
                                            transferIntent.putExtra( ResourceKeys.listExtraKey, accountNos );
                                            startActivity( transferIntent );
                                        }
                                        else
                                        {
                                            DialogUtils.showSuccessDialog( this, getResources().getString( R.string.nolinkaccFound ) );
                                        }
                                    }
                                    else
                                    {
                                        DialogUtils.showSuccessDialog( this, serviceResult.getPreferredValue() );
                                    }
                                }
                                else
                                {
                                    DialogUtils.showServerErrorDialog( this );
                                }
                            }
                            else
                            {
                                // A secondary value of stringKey19 (ignoring case) shows the
                                // logout dialog with the primary value. Any other non-empty
                                // secondary value shows the primary value as a message.
                                if( serviceResult.getSecondaryValue().equalsIgnoreCase( StringKeys.stringKey19 ) )
                                {
                                    DialogUtils.showLogoutDialog( this, serviceResult.getPrimaryValue() );
                                }
                                else
                                {
                                    DialogUtils.showSuccessDialog( this, serviceResult.getPrimaryValue() );
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                DialogUtils.showServerErrorDialog( this );
            }
        }
        catch ( Exception anyError )
        {
            // Any exception in parsing or branching, including null getter results, ends in the
            // server error dialog.
            DialogUtils.showServerErrorDialog( this );
        }
    }

}
