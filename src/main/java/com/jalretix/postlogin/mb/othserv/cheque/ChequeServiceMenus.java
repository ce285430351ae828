/*
 * Shows the cheque service menu and, after the user picks a service, sends a request and routes
 * the reply to a cheque form. onCreate shows the header, builds the option list from a string
 * array and icon group, and lays it out as a grid with an item touch listener. startRequest saves
 * the chosen service name in moduleName, adds it to the JSON request and runs a NetworkTask whose
 * callback is this activity. accept checks the reply in the same order as the other service menus,
 * and on a normal account-list reply uses moduleName to choose the screen. One service goes to the
 * cheque book request screen; the other goes to StopChequefrmActivity through an intent.
 */
package com.jalretix.postlogin.mb.othserv.cheque;

import app.core.ActionCallback;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.DynamicRangesHolder;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.JsonObject;
import app.core.ListUtil;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RequestBuilder2;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables2;
import app.core.TimedActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * One instance is both the back-arrow click listener and the StringCallback for its own
 * NetworkTask, so the moduleName set in startRequest is the one accept reads.
 */
public class ChequeServiceMenus extends TimedActivity implements StringCallback, View.OnClickListener

{
    public RecyclerView recyclerView;
    public RelativeLayout headerLayout;
    /**
     * Set by startRequest. accept dismisses the dialog it carries, so a reply with no prior
     * request hits a null access that is caught as a server error.
     */
    public NetworkTask progressDialog;
    public TextView headerTitleView, menusTitleView;
    /**
     * pageTitle becomes the module extra for both cheque screens, and moduleName holds the service
     * chosen for the latest request.
     */
    public String pageTitle, defaultLabel, moduleName;
    public String[] linkedAccountsList;
    public ArrayList menuItems;
    /**
     * Filled from the reply; each is read under the other's key in accept, so keep the field and
     * key pairs as written.
     */
    public BracketedList chequeAccount, linkedAccount;
    public final RequestBuilder2 fetchRequest;
    public ConfigLoader serviceResult;
    public JsonObject requestData;
    public static final int DEFAULT_INDEX = 0;
    public Typeface typeface;

    public ChequeServiceMenus()
    {
        // Only a starting value; onCreate overwrites pageTitle with the serviceReq string.
        pageTitle = StringDecoder.decode( -240470708625089L );
        defaultLabel = StringDecoder.decode( -240475003592385L );
        StringDecoder.decode( -240479298559681L );
        StringDecoder.decode( -240483593526977L );
        requestData = new JsonObject();
        fetchRequest = new RequestBuilder2();
        StringDecoder.decode( -240487888494273L );
        // A default that the first startRequest call replaces with its MESSAGE.
        moduleName = StringDecoder.decode( -240492183461569L );
        chequeAccount = new BracketedList();
        linkedAccount = new BracketedList();
        new BracketedList();
    }

    @Override
    public final void onCreate( Bundle savedInstanceState )
    {
        // Runs before super.onCreate, so it comes ahead of the TimedActivity base setup.
        DialogUtils.initializeApp( this );
        super.onCreate( savedInstanceState );
        setContentView( R.layout.postlogincommonrecylistlay );
        // View lookups sit in their own try block, so a failure is printed and onCreate still
        // binds the click handler.
        try
        {
            headerLayout = findViewById( R.id.hdrLay );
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
        ActivityHelper.bindClickHandler( this, new ActionCallback( 5, this ) );
        try
        {
            // Of the five typefaces loaded, only the one at index 1 is kept and applied to the
            // header title.
            typeface = DialogUtils.loadTypeface( this, ResourceKeys.resourceNames[1] );
            DialogUtils.loadTypeface( this, ResourceKeys.resourceNames[2] );
            DialogUtils.loadTypeface( this, ResourceKeys.resourceNames[5] );
            DialogUtils.loadTypeface( this, ResourceKeys.resourceNames[7] );
            DialogUtils.loadTypeface( this, ResourceKeys.resourceNames[6] );
            pageTitle = getResources().getString( R.string.serviceReq );
            // The shared layout's header is made visible here, because this screen uses it for the
            // service title.
            headerLayout.setVisibility( View.VISIBLE );
            headerTitleView.setText( pageTitle );
            headerTitleView.setTypeface( typeface );
            menusTitleView.setVisibility( View.GONE );
            // buildFilteredOptions pairs these names with chequeIcons and the given key and flags,
            // and the returned list feeds the grid below.
            String[] menuNames = getResources().getStringArray( R.array.chequeReqServicesMenusArray );
            menuItems = ListUtil.buildFilteredOptions( menuNames, IconGroups.chequeIcons, ResourceKeys.chequeServiceKeys[2], ResourceKeys.layoutFlags[0], ResourceKeys.layoutFlags[0], this );
            // setupTabbedGrid lays out menuItems in recyclerView using the layout flags and the
            // first list identifier.
            DialogUtils.setupTabbedGrid( recyclerView, menuItems, ResourceKeys.layoutFlags[1], ResourceKeys.layoutFlags[0], ResourceKeys.layoutFlags[0], ResourceKeys.listIdentifiers[0], this );
            // Taps on grid items are routed through ItemClickListener to a DynamicRangesHolder
            // that holds this activity.
            recyclerView.addOnItemTouchListener( new ItemClickListener( this, new DynamicRangesHolder( 11, this ) ) );
        }
        catch ( Exception anyError )
        {

        }
    }

    // Remembers the chosen service, builds the request for the given type and sends it when the network is usable.
    public final void startRequest( final String TYPE, final String MESSAGE )
    {
        try
        {
            // Stored before sending because accept chooses its branch by moduleName. A later call
            // overwrites it, so a reply is always read against the latest choice.
            moduleName = MESSAGE;
            requestData = fetchRequest.fetchSync( this, TYPE );
            // Must follow fetchSync, which replaces requestData; the chosen service name then
            // travels in the request under decodedTable53[4].
            requestData.put( StringTables2.decodedTable53[4], moduleName );
            // When offline only the network error is shown and no task is made, but moduleName and
            // requestData have already changed.
            if( DialogUtils.isNetworkUsable( this ) )
            {
                // A new task is made for each request, with activity and callback set before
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
                // The back arrow opens the more-services menu; this activity is not finished here.
                ActivityNavigator.startMoreServiceMenus( this );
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
            // nullToEmpty makes a null reply behave like "", and both lead to the server error
            // dialog in the final else.
            if( !ParseUtils.nullToEmpty( result ).isEmpty() && ParseUtils.nullToEmpty( result ).length() != 0 )
            {
                // A reply equal, ignoring case, to stringKey1 counts as a timeout and is not
                // parsed.
                if( result.equalsIgnoreCase( StringKeys.stringKey1 ) )
                {
                    DialogUtils.showTimeoutError( this );
                }
                else
                {
                    serviceResult = new ConfigLoader( this, result );
                    // Only both values empty is rejected. For example, primary "ok" with tertiary
                    // "" passes to the next check.
                    if( ParseUtils.nullToEmpty( serviceResult.getPrimaryValue() ).length() == 0 && ParseUtils.nullToEmpty( serviceResult.getTertiaryValue() ).length() == 0 )
                    {
                        DialogUtils.showServerErrorDialog( this );
                    }
                    else
                    {
                        // A tertiary value of stringKey21 (ignoring case) hands the primary value
                        // to launchApplicationUpdate and stops here.
                        if( serviceResult.getTertiaryValue().equalsIgnoreCase( StringKeys.stringKey21 ) )
                        {
                            DialogUtils.launchApplicationUpdate( this, serviceResult.getPrimaryValue() );
                        }
                        else
                        {
                            // A non-empty default with an empty secondary marks a normal reply.
                            // Otherwise the secondary value decides between logout and a plain
                            // message.
                            if( serviceResult.getDefaultValue().length() != 0 && serviceResult.getSecondaryValue().length() == 0 )
                            {
                                if( serviceResult.getPreferredValue().length() != 0 )
                                {
                                    // A case-sensitive match on stringKey4 starts the account-list
                                    // handling. Any other default value shows the preferred value
                                    // as a message.
                                    if( serviceResult.getDefaultValue().equals( StringKeys.stringKey4 ) )
                                    {
                                        // The two branches compare moduleName, ignoring case, with
                                        // the first two entries of decodedTable70. If it matches
                                        // neither, no screen or dialog follows.
                                        if( moduleName.equalsIgnoreCase( StringTables2.decodedTable70[0] ) )
                                        {
                                            linkedAccount = serviceResult.getItems( ResourceKeys.chequeAccountKey );
                                            if( DialogUtils.isNonEmpty( linkedAccount ) )
                                            {
                                                // pageTitle holds the serviceReq string set in
                                                // onCreate and is passed as the module name.
                                                String tempModuleName = pageTitle;
                                                String tempStringLabel = StringDecoder.decode( -240496478428865L );
                                                String accountNos = BracketedList.formatList( linkedAccount );
                                                // nullToEmpty means a missing stored value is passed
                                                // as "" rather than null.
                                                String dividerLine = ParseUtils.nullToEmpty( DialogUtils.loadStoredValue( this, ResourceKeys.fontKey ) );
                                                ActivityNavigator.startChequeBookRequest( this, tempModuleName, tempStringLabel, accountNos, dividerLine );
                                            }
                                            else
                                            {
                                                // An empty account list shows the dataEmptyErr text
                                                // instead of opening the request screen.
                                                DialogUtils.showTypefaceText( this, getResources().getString( R.string.dataEmptyErr ) );
                                            }
                                        }
                                        else if( moduleName.equalsIgnoreCase( StringTables2.decodedTable70[1] ) )
                                        {
                                            chequeAccount = serviceResult.getItems( ResourceKeys.linkedAccountKey );
                                            if( DialogUtils.isNonEmpty( chequeAccount ) )
                                            {
                                                String tempModuleName = pageTitle;
                                                String tempStringLabel = StringDecoder.decode( -240500773396161L );
                                                String accountNos = BracketedList.formatList( chequeAccount );
                                                String dividerLine = ParseUtils.nullToEmpty( DialogUtils.loadStoredValue( this, ResourceKeys.fontKey ) );
                                                // setClass and setFlags replace any target and flags
                                                // already on the shared Intent object before the
                                                // extras below are added.
                                                Intent transferIntent = ActivityNavigator.sharedIntent;
                                                transferIntent.setClass( this, StopChequefrmActivity.class );
                                                transferIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                                                transferIntent.putExtra( ResourceKeys.moduleExtraKey, tempModuleName );
                                                transferIntent.putExtra( ResourceKeys.chequeNoExtraKey, tempStringLabel );
                                                // The account text goes under linkedAccountKey and
                                                // the stored value under amountExtraKey, so
                                                // StopChequefrmActivity must read those same keys.
                                                transferIntent.putExtra( ResourceKeys.linkedAccountKey, accountNos );
                                                transferIntent.putExtra( ResourceKeys.amountExtraKey, dividerLine );
                                                startActivity( transferIntent );
                                            }
                                            else
                                            {
                                                // The same dataEmptyErr message as the other branch,
                                                // shown when this account list is empty.
                                                DialogUtils.showTypefaceText( this, getResources().getString( R.string.dataEmptyErr ) );
                                            }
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
                                // logout dialog; any other value shows the primary value as a
                                // message.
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
            // Any exception in parsing or branching, such as a null getter result, shows the
            // server error dialog.
            DialogUtils.showServerErrorDialog( this );
        }
    }

}
