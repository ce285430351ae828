/*
 * Shows a bill-pay beneficiary list in a fragment and lets the user start adding a biller
 * beneficiary, using one server request path for both. onCreateView binds the views, applies fonts
 * and the title and subtitle passed in as extras, then requests the list; the second service
 * button sends the other kind of request. fetchBeneficiaries records serviceCode and serviceAction
 * in fields and sends the request through ProgressDialog2, and the reply arrives in accept, which
 * branches on those same fields. serviceCode therefore acts as the mode: one value means list and
 * the value sent by the Add button means add, and showBeneficiaries renders results differently
 * for each.
 */
package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.bpay;

import app.core.AccountList;
import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.BaseFragment;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.JsonObject;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

public class BillPayManageBenDetails extends BaseFragment implements ResponseListener,View.OnClickListener
{
    public RelativeLayout hdrLayout;
    public TextView headerTitle;
    public TextView headerSubtitle;

    /**
     * Placeholder until onCreateView replaces it with the caller's title extra, or an empty string
     * when the extra is absent; both texts are later passed on to the add-beneficiary screen.
     */
    public String titleText = StringDecoder.decode(-235114884406977L);
    public String subtitleText = StringDecoder.decode(-235119179374273L);
    /**
     * Read by accept and showBeneficiaries after the reply arrives, so it must still hold the code
     * of the request in flight; serviceAction is the value sent with that code.
     */
    public String serviceCode;
    public String serviceAction;
    public Typeface fieldTypeface;
    public Typeface labelTypeface;
    /**
     * Replaced on each fetchBeneficiaries call that reaches the network; accept dismisses its
     * progress dialog, so accept depends on a request having been sent first.
     */
    public ProgressDialog2 requestTask;
    public ResponseParser response;
    /**
     * Starts as an empty list so showBeneficiaries has something to render before any reply; this
     * list and secondaryList are replaced only by a successful reply.
     */
    public AccountList beneficiaries=new AccountList();
    public AccountList secondaryList=new AccountList();
    public JsonObject requestParams=new JsonObject();
    public final RequestBuilder2 paramBuilder=new RequestBuilder2();
    public LinearLayout searchLayout;
    public TextView searchLabel;
    public TextInputEditText searchInput;
    public TextView benTitleView;
    public RecyclerView beneficiaryRecycler;
    public Button serviceOneButton;
    public Button serviceTwoButton;

    public BillPayManageBenDetails()
    {
        StringDecoder.decode(-235123474341569L);
        serviceCode=StringDecoder.decode(-235127769308865L);
        serviceAction=StringDecoder.decode(-235132064276161L);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup layout, Bundle bundle)
    {
        FontLoader.initializeApp(this.getHostActivity());
        View view=inflater.inflate(R.layout.commonbeneficiaryrecyfraglistlay, layout,false);
        try
        {
            hdrLayout=view.findViewById(R.id.hdrLay);
            ImageView backView=view.findViewById(R.id.hdrBack);
            headerTitle=view.findViewById(R.id.hdrTitle);
            headerSubtitle=view.findViewById(R.id.hdrSubTitle);

            searchLayout= view.findViewById(R.id.searchLay);
            searchLabel=view.findViewById(R.id.tvSearch);
            searchInput=view.findViewById(R.id.edtDetailsSearch);
            benTitleView= view.findViewById(R.id.benTitle);
            beneficiaryRecycler=view.findViewById(R.id.comBenDetailsRecyList);
            serviceOneButton= view.findViewById(R.id.btnServOne);
            serviceTwoButton= view.findViewById(R.id.btnServTwo);

            // Only the back arrow and the second service button get this fragment as listener;
            // serviceOneButton is styled but not wired here.
            view.findViewById(R.id.hdrBack).setOnClickListener(this);
            view.findViewById(R.id.btnServTwo).setOnClickListener(this);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            hdrLayout.setVisibility(View.GONE);
            FontLoader.loadTypeface(this.getHostActivity(),Constants.fontNames[1]);
            this.labelTypeface= FontLoader.loadTypeface(this.getHostActivity(),Constants.fontNames[2]);
            FontLoader.loadTypeface(this.getHostActivity(),Constants.fontNames[5]);
            this.fieldTypeface= FontLoader.loadTypeface(this.getHostActivity(),Constants.fontNames[7]);
            FontLoader.loadTypeface(this.getHostActivity(),Constants.fontNames[6]);

            // nullToEmpty turns a missing extra into an empty string, so setText and the later
            // navigation never receive null.
            titleText=StringUtils.nullToEmpty(FontLoader.getExtraString(this.getHostActivity(), Constants.titleKey));
            subtitleText=StringUtils.nullToEmpty(FontLoader.getExtraString(this.getHostActivity(), Constants.subtitleKey));
            headerTitle.setTypeface(this.labelTypeface);
            headerTitle.setText(titleText);
            headerSubtitle.setTypeface(labelTypeface);
            headerSubtitle.setText(subtitleText);
            searchLabel.setTypeface(labelTypeface);
            searchLabel.setText(this.getAppResources().getString(R.string.searchBen));
            searchInput.setTypeface(fieldTypeface);
            benTitleView.setTypeface(fieldTypeface);
            benTitleView.setText(subtitleText);

            serviceOneButton.setTypeface(fieldTypeface);
            serviceTwoButton.setTypeface(fieldTypeface);
            serviceTwoButton.setText(this.getAppResources().getString(R.string.addBen));
            // Starts in list mode; the request is sent, and showBeneficiaries then runs straight
            // away with whatever beneficiaries holds at that moment (at first the empty list), the
            // empty-data message and message type 0. This gives the screen its empty state until a
            // reply refreshes it.
            serviceCode=ActionNames.encodedTable063[0];
            serviceAction=AccountStrings.decodedTable64[11];
            this.fetchBeneficiaries(serviceCode,serviceAction);
            this.showBeneficiaries(beneficiaries,this.getAppResources().getString(R.string.beneficiaryDataEmptyErr),Constants.messageTypes[0]);
        }
        catch (Exception e)
        {
            // Setup failures end here, and the inflated view is returned regardless, possibly only
            // partly set up.
            String[] fallbackNames=FontLoader.defaultNames;
            try
            {
                String fallbackKey=Defaults.primaryKey;
            }
            catch (Exception e2)
            {
            }
        }
        return view;

    }
    /**
     * Stores the code and action before anything else, because accept reads these fields to
     * interpret the reply. Add mode (ActionNames.encodedTable137[0]) sends the action under
     * AccountStrings.decodedTable53[4], and every other code uses index 1. Without a usable
     * network nothing is sent and requestTask keeps its previous value.
     */
    public final void fetchBeneficiaries(String serviceCode,String action)
    {
        try
        {
            this.serviceCode=serviceCode;
            this.serviceAction=action;
            requestParams=paramBuilder.fetchSync(this.getHostActivity(),this.serviceCode);
            if(this.serviceCode.equalsIgnoreCase(ActionNames.encodedTable137[0]))
            {
                requestParams.put(AccountStrings.decodedTable53[4],this.serviceAction);
            }
            else
            {
                requestParams.put(AccountStrings.decodedTable53[1],this.serviceAction);
            }


            if(FontLoader.isNetworkUsable(this.getHostActivity()))
            {
                // Activity and callback must be set before sendRequest; callback this routes the
                // reply text to accept.
                requestTask = new ProgressDialog2(1);
                requestTask.activity = this.getHostActivity();
                requestTask.callback=this;
                requestTask.sendRequest(requestParams.toIndentedString());
            }
            else
            {
                FontLoader.showNetworkError(this.getHostActivity());
            }
        }
        catch (Exception e)
        {
            // Failures while building or sending the request are reported to the user with the
            // server error dialog.
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this.getHostActivity());
        }
    }
    /**
     * Checks run in a fixed order. An empty or null reply comes first, then the timeout marker
     * ResponseCodes.stringKey1, then parsing. A parsed reply with both primary and tertiary values
     * empty counts as a server error. Any exception thrown while checking also ends in the server
     * error dialog through the catch.
     */
    @Override
    public final void accept(String responseText)
    {
        try
        {
            this.requestTask.progressDialog.dismiss();
            if(!StringUtils.nullToEmpty(responseText).isEmpty()&&StringUtils.nullToEmpty(responseText).length()!=0)
            {
                if(responseText.equalsIgnoreCase(ResponseCodes.stringKey1))
                {
                    FontLoader.showTimeoutError(this.getHostActivity());
                }
                else
                {
                    response=new ResponseParser(this.getHostActivity(), responseText);
                    if(StringUtils.nullToEmpty(response.getPrimaryValue()).length()!=0||StringUtils.nullToEmpty(response.getTertiaryValue()).length()!=0)
                    {
                        // Tertiary value stringKey21 hands the primary value to the app-update
                        // flow; this is checked before any result code.
                        if(response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                        {
                            String appUpdate=response.getPrimaryValue();
                            FontLoader.launchApplicationUpdate(this.getHostActivity(),appUpdate);
                        }
                        else
                        {
                            // The success shape needs a non-empty default value and an empty
                            // secondary value. Otherwise, secondary value stringKey19 opens the
                            // logout dialog, and anything else shows the primary value as a type-2
                            // message.
                            if(response.getDefaultValue().length()!=0&&response.getSecondaryValue().length()==0)
                            {
                                // A success shape with an empty preferred value is treated as a
                                // server error.
                                if(response.getPreferredValue().length()!=0)
                                {
                                    // Only default value stringKey4 reads the lists; any other
                                    // default value shows the preferred value as a type-2 message
                                    // over the list already held.
                                    if(response.getDefaultValue().equals(ResponseCodes.stringKey4))
                                    {
                                        beneficiaries=response.getItems(Constants.beneficiariesKey);
                                        secondaryList=response.getItems(Constants.secondaryKey);

                                        // Example: in list mode, a reply with 4 beneficiaries is
                                        // shown with message type 1, while 0 beneficiaries shows
                                        // the empty-data message with type 2.
                                        if(serviceCode.equalsIgnoreCase(ActionNames.encodedTable063[0]))
                                        {
                                            if(beneficiaries.size()!=0)
                                            {
                                                this.showBeneficiaries(beneficiaries,StringDecoder.decode(-235136359243457L),Constants.messageTypes[1]);
                                            }
                                            else
                                            {
                                                this.showBeneficiaries(beneficiaries,this.getAppResources().getString(R.string.beneficiaryDataEmptyErr),Constants.messageTypes[2]);
                                            }
                                        }
                                        else
                                        {
                                            // In add mode the list itself is not displayed. A
                                            // non-empty secondaryList is formatted and passed,
                                            // with the title and subtitle, to the add-beneficiary
                                            // screen, and an empty one shows the biller-details
                                            // error. A reply for any other service code reaches
                                            // neither branch and shows nothing.
                                            if(serviceCode.equalsIgnoreCase(ActionNames.encodedTable137[0]))
                                            {
                                                if(FontLoader.isNonEmpty(secondaryList))
                                                {
                                                    Navigator.startGenericBillerAddBeneficiary(this.getHostActivity(), titleText, subtitleText, secondaryList.formatList(), AccountStrings.decodedTable64[10]);
                                                }
                                                else
                                                {
                                                    FontLoader.showTypefaceText(this.getHostActivity(),this.getAppResources().getString(R.string.billerDetailsErr));
                                                }
                                            }
                                        }
                                    }
                                    else
                                    {
                                        this.showBeneficiaries(beneficiaries,response.getPreferredValue(),Constants.messageTypes[2]);
                                    }
                                }
                                else
                                {
                                    FontLoader.showServerErrorDialog(this.getHostActivity());
                                }
                            }
                            else
                            {
                                if(response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                                {
                                    String logout=response.getPrimaryValue();
                                    FontLoader.showLogoutDialog(this.getHostActivity(),logout);
                                }
                                else
                                {
                                    this.showBeneficiaries(beneficiaries,response.getPrimaryValue(),Constants.messageTypes[2]);
                                }
                            }
                        }
                    }
                    else
                    {
                        FontLoader.showServerErrorDialog(this.getHostActivity());
                    }
                }
            }
            else
            {
                FontLoader.showServerErrorDialog(this.getHostActivity());
            }
        }
        catch (Exception e)
        {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this.getHostActivity());
        }
    }
    /**
     * In list mode, passes the list, message, type, add button, recycler, search layout and
     * current code and action to FontLoader.updateSearchState. In any other mode it ignores the
     * list and shows the message through FontLoader.showSuccessDialog, so add-mode failure
     * messages from accept appear there. Exceptions are ignored.
     */
    public final void showBeneficiaries(AccountList beneficiaries,String errorMsg,int msgType)
    {
        try
        {
            if(serviceCode.equalsIgnoreCase(ActionNames.encodedTable063[0]))
            {
                FontLoader.updateSearchState(beneficiaries,errorMsg,msgType,serviceTwoButton,beneficiaryRecycler,searchLayout,serviceCode,serviceAction,StringDecoder.decode(-235140654210753L),Constants.searchTypes[2],this.getHostActivity());
            }
            else
            {
                FontLoader.showSuccessDialog(this.getHostActivity(),errorMsg);
            }
        }
        catch (Exception e)
        {
        }
    }
    /**
     * The second service button switches to add mode by fetching with
     * ActionNames.encodedTable137[0] and Constants.buttonLabels[20] as the action; this changes
     * serviceCode for the reply that follows.
     */
    @Override
    public final void onClick(View view)
    {
        try
        {
            if (view.getId() == R.id.hdrBack)
            {
                Navigator.startManageBeneficiaryMenusFlow(this.getHostActivity());
            }
            else
            {
                if (view.getId() == R.id.btnServTwo)
                {
                    this.fetchBeneficiaries(ActionNames.encodedTable137[0],Constants.buttonLabels[20]);
                }
            }
        }
        catch (Exception e)
        {
        }
    }

}
