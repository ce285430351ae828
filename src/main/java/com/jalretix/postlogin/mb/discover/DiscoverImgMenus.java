/*
 * A screen that lists menu entries fetched from the server as soon as it opens. onCreate sets up
 * the header and a vertical RecyclerView, then sends the encodedTable176[0] request through a
 * ProgressDialog2 that calls back into accept. On a stringKey4 reply, accept takes the items under
 * itemsKey, formats them with AccountList.formatList and hands them to a DiscoverMenuAdapter. Any
 * other outcome goes to showError or one of the FontLoader dialogs. The request is sent once per
 * onCreate; no click on this screen starts another.
 */
package com.jalretix.postlogin.mb.discover;

import app.core.ActionNames;
import app.core.AccountList;
import app.core.AnimationCallback;
import app.core.ActionRunnable;
import app.core.DiscoverMenuAdapter;
import app.core.ItemClickListener;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.Constants;
import app.core.FontLoader;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.NavigationOne;

/**
 * accept receives the server reply as the ResponseListener, and onClick gets the back icon's
 * clicks.
 */
public class DiscoverImgMenus extends NavigationOne implements ResponseListener, View.OnClickListener {
    public Typeface titleTypeface;
    public Typeface boldTypeface2;
    public RecyclerView menuList3;
    public LinearLayout footerLayout;
    public ProgressDialog2 loadingDialog;
    public FrameLayout screenFrame;
    public ResponseParser response;
    public String screenTitle = StringDecoder.decode(-209942081085121L);

    public TextView titleView, subtitleView, headerTitleView;

    public RequestParams requestParams;

    public final RequestBuilder2 requestHelper;


    /**
     * Starts as an empty AccountList and is replaced in accept by the items from a successful
     * reply.
     */
    public AccountList offersData;

    public DiscoverImgMenus() {
        // Decoded values here are not used further
        StringDecoder.decode(-209946376052417L);
        StringDecoder.decode(-209950671019713L);
        requestParams = new RequestParams();
        requestHelper = new RequestBuilder2();
        offersData = new AccountList();
        StringDecoder.decode(-209954965987009L);
        StringDecoder.decode(-209959260954305L);
        StringDecoder.decode(-209963555921601L);
        StringDecoder.decode(-209967850888897L);
        StringDecoder.decode(-209972145856193L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonrecyfraglistlay);
        try {
            RelativeLayout headerLayout= findViewById(R.id.hdrLay);

            ImageView backIcon = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            subtitleView = findViewById(R.id.hdrSubTitle);
            menuList3 = findViewById(R.id.comRecyList);
            headerTitleView = findViewById(R.id.menusHeaderTitle);
            // The header title is hidden even though its colour and text are set just below.
            headerTitleView.setVisibility(View.GONE);
            headerTitleView.setTextColor(getResources().getColor(R.color.fieldLabelTextClr));
            headerTitleView.setText(getResources().getString(R.string.discover));
            menuList3.setVisibility(View.VISIBLE);
            footerLayout = findViewById(R.id.ftrLay);
            screenFrame = findViewById(R.id.screenFrameLay);
            // Stays hidden until showError makes it visible.
            screenFrame.setVisibility(View.GONE);

            findViewById(R.id.hdrBack).setOnClickListener(this);

            AnimationCallback.attach(this, new ActionRunnable(31, this));

        } catch (Exception ignored) {
        }

        try {

            // The cast throws if the application object is not a GlobalClass. The catch then
            // ignores it, which skips all font, title and list setup below.
            GlobalClass globalInstance = (GlobalClass) getApplicationContext();
            boldTypeface2 = FontLoader.loadTypeface(this, Constants.fontPaths[1]);
            titleTypeface = FontLoader.loadTypeface(this, Constants.fontPaths[2]);
            Typeface boldTypeface3 = FontLoader.loadTypeface(this, Constants.fontPaths[5]);
            Typeface boldTypeface4 = FontLoader.loadTypeface(this, Constants.fontPaths[7]);
            Typeface boldTypeface5 = FontLoader.loadTypeface(this, Constants.fontPaths[6]);

            screenTitle = getResources().getString(R.string.offers);

            titleView.setTypeface(boldTypeface2);
            titleView.setText(screenTitle);
            subtitleView.setTypeface(titleTypeface);
            headerTitleView.setTypeface(titleTypeface);
            subtitleView.setText(getResources().getString(R.string.selOption));

            // Orientation 1 is LinearLayoutManager.VERTICAL, with normal item order.
            menuList3.setLayoutManager(new LinearLayoutManager(this, 1, false));
            menuList3.setNestedScrollingEnabled(false);
            try {
                // A failure here is rethrown as a RuntimeException, and the surrounding catch
                // ignores it.
                new ItemClickListener(footerLayout, this);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        } catch (Exception ignored) {
        }


        // Looked up again outside the try blocks, so the footer is still shown when the earlier
        // setup threw before assigning it.
        footerLayout = findViewById(R.id.ftrLay);

        footerLayout.setVisibility(View.VISIBLE);


        String action = ActionNames.encodedTable176[0];
        StringDecoder.decode(-209976440823489L);
        try {

            // Builds the request for the action above; the request is sent only when
            // FontLoader.isNetworkUsable is true.
            requestParams = requestHelper.fetchSync(this, action);

            if (FontLoader.isNetworkUsable(this)) {
                loadingDialog = new ProgressDialog2(1);
                loadingDialog.activity = this;
                loadingDialog.callback = this;
                loadingDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public final void accept(String responseJson) {
        try {
            // Dismissed first so the progress dialog closes whatever the reply holds.
            loadingDialog.progressDialog.dismiss();

            if (!StringUtils.nullToEmpty(responseJson).isEmpty() && StringUtils.nullToEmpty(responseJson).length() != 0) {
                if (responseJson.equalsIgnoreCase(StringDecoder.decode(-209980735790785L))) {
                    FontLoader.showTimeoutError(this);
                } else {
                    response = new ResponseParser(this, responseJson);
                    String responseStatus = StringUtils.nullToEmpty(response.getPrimaryValue());
                    if (responseStatus.length() != 0 || StringUtils.nullToEmpty(response.getTertiaryValue()).length() != 0) {
                        if (this.response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                            FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                        } else if (this.response.getDefaultValue().length() != 0 && this.response.getSecondaryValue().length() == 0) {
                            if (this.response.getPreferredValue().length() != 0) {
                                if (ResponseCodes.stringKey4.equals(this.response.getDefaultValue())) {
                                    // Items under itemsKey become the list source; an empty result
                                    // shows the dataEmptyErr message instead of an adapter.
                                    this.offersData = this.response.getItems(Constants.itemsKey);

                                    if (FontLoader.isNonEmpty(this.offersData)) {

                                        String offersList = AccountList.formatList(this.offersData);

                                        DiscoverMenuAdapter discoverAdapter = new DiscoverMenuAdapter(offersList, Constants.listFlags[1], this);
                                        this.menuList3.setAdapter(discoverAdapter);
                                        // The layout manager is set again after the adapter, with
                                        // the same vertical settings used in onCreate.
                                        this.menuList3.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                        this.menuList3.setNestedScrollingEnabled(false);
                                    } else {
                                        this.showError(this.getResources().getString(R.string.dataEmptyErr));
                                    }
                                } else {
                                    // A default value other than stringKey4 shows the preferred
                                    // value through showError.
                                    this.showError(this.response.getPreferredValue());
                                }
                            } else {
                                FontLoader.showServerErrorDialog(this);
                            }
                        } else if (this.response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                            FontLoader.showLogoutDialog(this, this.response.getPrimaryValue());
                        } else {
                            // A non-empty secondary value other than stringKey19, or an empty
                            // default value, shows the primary value through showError.
                            this.showError(this.response.getPrimaryValue());
                        }
                    } else {
                        FontLoader.showServerErrorDialog(this);
                    }
                }
            } else {
                FontLoader.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }

    }

    /**
     * Reveals screenFrame, then opens an info dialog with the given message and the dataEmptyErr
     * string as its second argument. Any exception is swallowed.
     */
    public final void showError(String message) {
        try {
            this.screenFrame.setVisibility(View.VISIBLE);
            FontLoader.showInfoDialog(this, message, this.getResources().getString(R.string.dataEmptyErr));
        } catch (Exception ignored) {
        }

    }


}
