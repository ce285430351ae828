/*
 * Android fragment for the profile screen: onCreateView inflates the layout, applies fonts, fills
 * account number, mobile number and email from stored preferences and loads a security settings
 * menu. sendRequest records the action in currentAction, builds the request through
 * RemoteMessageData and runs it on a static NetworkTask with this fragment as callback. accept
 * dismisses the shared progress dialog, parses the reply with ConfigLoader and, by its status
 * values and currentAction, opens a security question, limits or manage-questions screen or shows
 * a dialog through showMessage. sendRequest has to run before a reply reaches accept, and
 * showMessage uses views set up in onCreateView.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.profile.cusservlimits.MyLimitsActivity;
import com.jalretix.postlogin.mb.settings.sec.ManageSecurityQuestions;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class ProfileSubFragment extends BaseFragment implements StringCallback, View.OnClickListener {

    /**
     * Static, so shared by all instances; each sendRequest replaces it and accept dismisses its
     * dialog first, so a reply arriving while it is null lands in accept's catch and shows the
     * server error dialog.
     */
    public static NetworkTask progressDialog;
    /**
     * Created empty here; showMessage uses it to choose between filling the details list and
     * showing an empty-state fragment.
     */
    public final BracketedList questionsPayload;
    /**
     * Builds the request parameters for an action in sendRequest.
     */
    public final RemoteMessageData profileService;
    /**
     * Holds the limits items from a reply, passed formatted to MyLimitsActivity.
     */
    public BracketedList questionOneData;
    /**
     * With the next two fields, receives security question items 1 to 3 of a reply; all three must
     * be non-empty before the manage-questions screen opens.
     */
    public BracketedList answerOneData;
    public BracketedList questionTwoData;
    public BracketedList questionThreeData;
    public ArrayList promoList;
    public String[] menuTitles;
    public String mobileNumber;
    public String emailAddress;
    public String accountNumber;
    public FrameLayout screenFrame;
    public TextView accountNoTitle, accountNoValue;
    public TextView mobileNoTitle, mobileNoValue;
    public TextView emailTitle, emailValue;
    public Button linkUnlinkButton;
    public TextView quickServiceTitle;
    public TextView myAccountTitle;
    public TextView viewAllLink;
    public RecyclerView commonRecyclerView;
    public TextView recentTrxTitle;
    public RecyclerView recentDetailsList;
    public TextView recentTrxViewAll;
    public TextView personServiceTitle;
    /**
     * The latest parsed reply; showMessage reads its status code, so it depends on accept having
     * set it.
     */
    public ConfigLoader formData;
    public RequestParams requestData;
    /**
     * Set by sendRequest and compared in accept and showMessage to decide what a reply means.
     */
    public String currentAction;
    /**
     * Sent as the title extra when MyLimitsActivity opens.
     */
    public String selectedTitle;
    public String sessionKey;
    public Typeface font1, font2, font3, font4;

    static {
        StringDecoder.decode(-251697753136833L);
    }

    public ProfileSubFragment() {
        // These three defaults are replaced in onCreateView by stored preference values.
        this.accountNumber = StringDecoder.decode(-251624738692801L);
        this.mobileNumber = StringDecoder.decode(-251629033660097L);
        this.emailAddress = StringDecoder.decode(-251633328627393L);

        // Several decoded values and lists below are created but not kept.
        StringDecoder.decode(-251637623594689L);
        StringDecoder.decode(-251641918561985L);
        StringDecoder.decode(-251646213529281L);
        boolean[] featureFlags = ResourceKeys.FEATURE_FLAGS;
        boolean secondFlag = featureFlags[1];
        StringDecoder.decode(-251650508496577L);
        StringDecoder.decode(-251654803463873L);
        StringDecoder.decode(-251659098431169L);
        this.sessionKey = StringDecoder.decode(-251663393398465L);
        this.selectedTitle = StringDecoder.decode(-251667688365761L);
        StringDecoder.decode(-251671983333057L);
        boolean firstFlag = featureFlags[0];
        boolean secondFlagAgain = featureFlags[1];
        StringDecoder.decode(-251676278300353L);
        Object globalConfig = GlobalConfig.DEFAULT;
        this.questionsPayload = new BracketedList();
        new BracketedList();
        new BracketedList();
        new BracketedList();
        new BracketedList();
        new BracketedList();
        new BracketedList();
        this.profileService = new RemoteMessageData();
        this.currentAction = StringDecoder.decode(-251680573267649L);
        this.questionOneData = SessionFactory.emptyList();
        this.answerOneData = SessionFactory.listFromKey(-251684868234945L);
        this.questionTwoData = new BracketedList();
        this.questionThreeData = new BracketedList();
        new BracketedList();
        new BracketedList();
    }

    /**
     * Handles the raw reply string of the request started by sendRequest; any exception along the
     * way ends in the server error dialog.
     */
    @Override
    public final void accept(String response) {
        try {
            // Dismissed first so the progress dialog closes on every path, including the clock
            // check below.
            progressDialog.progressDialog.dismiss();
            // When the clock is judged tampered, the reply is ignored once the dialog has closed.
            if (!DialogUtils.isClockTampered()) {
                // A null reply counts as empty through nullToEmpty and gets the server error
                // dialog.
                if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                    DialogUtils.showServerErrorDialog(getHostActivity());
                } else if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    DialogUtils.showTimeoutError(getHostActivity());
                } else {
                    this.formData = new ConfigLoader(getHostActivity(), response);
                    // A reply with neither a primary nor a tertiary value is treated as unusable.
                    if (ParseUtils.nullToEmpty(this.formData.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(this.formData.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(getHostActivity());
                    } else if (this.formData.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                        String message = this.formData.getPrimaryValue();
                        DialogUtils.launchApplicationUpdate(getHostActivity(), message);
                    } else if (this.formData.getStatusCode().length() != 0 && this.formData.getSecondaryValue().length() == 0) {
                        if (this.formData.getPreferredValue().length() == 0) {
                            DialogUtils.showServerErrorDialog(getHostActivity());
                        } else if (!this.formData.getStatusCode().equals(ResponseCodes.stringKey4)) {
                            showMessage(this.formData.getPreferredValue());
                        } else if (this.currentAction.equalsIgnoreCase(StringTables.encodedTable046[0])) {
                            // Both values 1 and 2 from the reply must be present before
                            // ActivityNavigator.startForgotTPinSecurityQuestion runs; otherwise
                            // the empty security data message is shown.
                            if (this.formData.findValue(StringTables2.decodedTable54[1]).length() != 0 && this.formData.findValue(StringTables2.decodedTable54[2]).length() != 0) {
                                ActivityNavigator.startForgotTPinSecurityQuestion(this.formData.findValue(StringTables2.decodedTable54[1]), this.formData.findValue(StringTables2.decodedTable54[2]), StringDecoder.decode(-251689163202241L), this.getHostActivity());
                            } else {
                                String message = this.getHostResources().getString(R.string.secQuesDataEmptyErr);
                                DialogUtils.showTypefaceText(this.getHostActivity(), message);
                            }
                        } else if (this.currentAction.equalsIgnoreCase(StringTables.encodedTable035[0])) {
                            String limitsKey = ResourceKeys.LIMITS_DATA;
                            // The limits items are read under ResourceKeys.LIMITS_DATA, and the
                            // same key names the intent extra that carries them formatted.
                            this.questionOneData = this.formData.getItems(limitsKey);
                            if (DialogUtils.isNonEmpty(this.questionOneData)) {
                                String selectedPref = this.selectedTitle;
                                BracketedList questionOneData = this.questionOneData;
                                String data = BracketedList.formatList(questionOneData);
                                Activity activity = this.getHostActivity();
                                // The intent is the shared one from ActivityNavigator, so its
                                // target class and flags are set afresh before each start.
                                Intent intent = ActivityNavigator.sharedIntent;
                                intent.setClass(activity, MyLimitsActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra(limitsKey, data);
                                intent.putExtra(ResourceKeys.titleExtraKey, selectedPref);
                                activity.startActivity(intent);
                            } else {
                                String msg = this.getHostResources().getString(R.string.trxLimitEmptyErr);
                                DialogUtils.showTypefaceText(this.getHostActivity(), msg);
                            }
                        } else if (this.currentAction.equalsIgnoreCase(StringTables.encodedTable050[0])) {
                            // If one read throws, the lists assigned before it keep the new items
                            // and the rest keep their earlier values, so the emptiness check below
                            // sees a mix.
                            try {
                                this.answerOneData = this.formData.getItems(StringTables2.decodedTable54[1]);
                                this.questionTwoData = this.formData.getItems(StringTables2.decodedTable54[2]);
                                this.questionThreeData = this.formData.getItems(StringTables2.decodedTable54[3]);
                            } catch (Exception e) {
                                try {
                                    String param = AppConstants2.primaryKey;
                                } catch (Exception e2) {
                                }

                            }


                            // Any of the three lists being empty blocks the screen and shows the
                            // empty security data message.
                            if (this.answerOneData.size() == 0 || this.questionTwoData.size() == 0 || this.questionThreeData.size() == 0) {
                                String message = this.getHostResources().getString(R.string.secQuesDataEmptyErr);
                                DialogUtils.showTypefaceText(this.getHostActivity(), message);
                            } else {
                                // Each list is followed by AppConstants2.tagC, giving first list,
                                // tag, second, tag, third, tag; the first list goes through
                                // String.valueOf while the other two use BracketedList.formatList.
                                String securityQuestionData = String.valueOf(this.answerOneData) + AppConstants2.tagC + BracketedList.formatList(this.questionTwoData) + AppConstants2.tagC + BracketedList.formatList(this.questionThreeData) + AppConstants2.tagC;

                                Activity activity = this.getHostActivity();
                                Intent intent = ActivityNavigator.sharedIntent;
                                intent.setClass(activity, ManageSecurityQuestions.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra(ResourceKeys.SECURITY_QUESTIONS_EXTRA, securityQuestionData);
                                activity.startActivity(intent);
                            }
                        }
                    } else if (this.formData.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                        String message = this.formData.getPrimaryValue();
                        DialogUtils.showLogoutDialog(this.getHostActivity(), message);
                    } else {
                        this.showMessage(this.formData.getPrimaryValue());
                    }
                }
            }
        } catch (Exception e) {

            String[] param = DialogUtils.encodedStringArray;
            try {
                String param1 = AppConstants2.primaryKey;
            } catch (Exception e2) {

            }
            DialogUtils.showServerErrorDialog(this.getHostActivity());
        }

    }

    /**
     * Builds the view, wires clicks and fonts and fills the profile fields; each of the two blocks
     * catches its own exceptions, so the inflated view is returned even if setup fails part way.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogUtils.initializeApp(this.getHostActivity());
        // attachToRoot is false because the fragment host adds the returned view itself.
        View view = inflater.inflate(R.layout.profilesublay, container, false);

        try {
            TextView viewPagerCount = view.findViewById(R.id.tvPromos);
            RecyclerView quickAdPromotion = view.findViewById(R.id.recyclePromotions);
            CircleIndicator indicator = view.findViewById(R.id.bannerIndicator);
            quickServiceTitle = view.findViewById(R.id.quickServ);
            myAccountTitle = view.findViewById(R.id.tvMyAccount);
            viewAllLink = view.findViewById(R.id.tvViewAll);
            commonRecyclerView = view.findViewById(R.id.comRecyList);
            recentTrxTitle = view.findViewById(R.id.tvRecentTrx);
            recentTrxViewAll = view.findViewById(R.id.tvRecentTrxView);
            LinearLayout recentTrxViewLayout = view.findViewById(R.id.recentYTrxViewLay);
            recentDetailsList = view.findViewById(R.id.recentActOrFavDetailsLay);
            screenFrame = view.findViewById(R.id.screenFrameLay);
            ViewPager menuViewPagerList = view.findViewById(R.id.menuViewPagerList);
            LinearLayout SliderDots = view.findViewById(R.id.SliderDots);
            ViewPager indicators = view.findViewById(R.id.accDetailsViewPager);
            CircleIndicator indicatorsDots = view.findViewById(R.id.indicator);
            linkUnlinkButton = view.findViewById(R.id.btnSub);
            accountNoTitle = view.findViewById(R.id.tvAccNoTitle);
            accountNoValue = view.findViewById(R.id.tvAccNoTitleVal);
            mobileNoTitle = view.findViewById(R.id.tvMobNoTitle);
            mobileNoValue = view.findViewById(R.id.tvMobNoTitleVal);
            emailTitle = view.findViewById(R.id.tvEmailTitle);
            emailValue = view.findViewById(R.id.tvEmailTitleVal);
            personServiceTitle = view.findViewById(R.id.personServ);


            // All three targets call onClick, which acts only on btnSub.
            view.findViewById(R.id.viewAll).setOnClickListener(this);
            view.findViewById(R.id.tvRecentTrx).setOnClickListener(this);
            view.findViewById(R.id.btnSub).setOnClickListener(this);


        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Fonts come from fixed indices of ResourceKeys.FONT_NAMES: font2 for section titles,
            // font4 for values and headings, font3 for field titles and font1 for the view-all
            // link and the button.
            font1 = DialogUtils.loadTypeface(this.getHostActivity(), ResourceKeys.FONT_NAMES[1]);
            font2 = DialogUtils.loadTypeface(this.getHostActivity(), ResourceKeys.FONT_NAMES[5]);
            font3 = DialogUtils.loadTypeface(this.getHostActivity(), ResourceKeys.FONT_NAMES[2]);
            font4 = DialogUtils.loadTypeface(this.getHostActivity(), ResourceKeys.FONT_NAMES[7]);
            DialogUtils.loadTypeface(this.getHostActivity(), ResourceKeys.FONT_NAMES[6]);
            quickServiceTitle.setTypeface(font2);
            myAccountTitle.setTypeface(font4);
            viewAllLink.setTypeface(font4);
            recentTrxTitle.setTypeface(font4);
            recentTrxViewAll.setTypeface(font1);
            accountNoTitle.setTypeface(font3);
            accountNoValue.setTypeface(font4);
            mobileNoTitle.setTypeface(font3);
            mobileNoValue.setTypeface(font4);
            emailTitle.setTypeface(font3);
            emailValue.setTypeface(font4);
            linkUnlinkButton.setText(getHostResources().getString(R.string.linkunlinkbtntitle));
            linkUnlinkButton.setTypeface(font1);
            personServiceTitle.setTypeface(font2);
            // Stored preferences replace the constructor defaults; a value is shown only when
            // non-empty, so an empty preference leaves the layout's own text.
            this.accountNumber = DialogUtils.getStringPref(this.getHostActivity(), ResourceKeys.ACCOUNT_NUMBER_PREF);
            this.mobileNumber = DialogUtils.getStringPref(this.getHostActivity(), ResourceKeys.MOBILE_NUMBER_PREF);
            this.emailAddress = DialogUtils.getStringPref(this.getHostActivity(), ResourceKeys.EMAIL_PREF);
            if (!this.accountNumber.isEmpty()) {
                accountNoValue.setText(this.accountNumber);
            }

            if (!this.mobileNumber.isEmpty()) {
                mobileNoValue.setText(this.mobileNumber);
            }

            if (!this.emailAddress.isEmpty()) {
                emailValue.setText(this.emailAddress);
            }
            // Fills the recycler with the security settings menu; item touches go to a
            // MenuInvalidator bound to this fragment.
            this.promoList = MenuLoader.loadSecuritySettingsMenu(commonRecyclerView, getHostActivity());
            commonRecyclerView.addOnItemTouchListener(new ItemClickListener(getHostActivity(), new MenuInvalidator(12, this)));
        } catch (Exception e) {

            String[] param = DialogUtils.encodedStringArray;
            try {
                String param1 = AppConstants2.primaryKey;
            } catch (Exception e2) {

            }
        }
        return view;
    }

    /**
     * Starts a network request for one action; the reply comes back to accept through the task's
     * callback.
     */
    public final void sendRequest(String action) {
        try {
            // Recorded before the request so accept can route the reply; it is recorded even when
            // the device is offline.
            this.currentAction = action;

            this.requestData = this.profileService.fetchSync(this.getHostActivity(), action);
            // Without a usable network only the network error is shown and no task starts.
            if (DialogUtils.isNetworkUsable(this.getHostActivity())) {
                // A new task replaces the static one on every call, so accept dismisses the dialog
                // of the latest request.
                progressDialog = new NetworkTask(1);
                progressDialog.activity = this.getHostActivity();
                NetworkTask task = progressDialog;
                task.callback = this;
                RequestParams payload = this.requestData;
                // The parameters are sent as a JSON string built by JsonObject.toJsonString.
                String json = JsonObject.toJsonString(payload);
                task.start(json);
            } else {
                DialogUtils.showNetworkError(this.getHostActivity());
            }
        } catch (Exception e) {

            e.getStackTrace();

        }
    }

    /**
     * Shows a reply message in a form chosen by currentAction and by formData from the latest
     * accept.
     */
    public final void showMessage(String message) {


        BracketedList questionsPayload = this.questionsPayload;

        try {
            String s = this.currentAction;
            String actionCode = StringTables.encodedTable029[0];
            // For any action other than actionCode, the message is shown in an error dialog when
            // the reply status is not success, and in a success dialog otherwise.
            if (!s.equalsIgnoreCase(actionCode)) {
                if (!this.formData.getStatusCode().equals(ResponseCodes.stringKey4)) {
                    DialogUtils.showErrorDialog(this.getHostActivity(), message);
                } else {
                    DialogUtils.showSuccessDialog(this.getHostActivity(), message);
                }

                return;
            }

            // For the action in StringTables.encodedTable029[0], a non-empty questionsPayload
            // fills the details list with ResourceKeys.ADAPTER_TYPES[25] passed as both adapter
            // types; otherwise the frame is revealed and an EmptyStateFragment carrying the
            // message is added, with the app name string as the last argument.
            if (DialogUtils.isNonEmpty(questionsPayload)) {
                this.recentDetailsList.setVisibility(View.VISIBLE);
                RecyclerView detailsList = this.recentDetailsList;
                String formatted = BracketedList.formatList(questionsPayload);
                String adapterType = ResourceKeys.ADAPTER_TYPES[25];
                DialogUtils.setupAdapterForType(detailsList, formatted, adapterType, adapterType, this.getHostActivity());
            } else {
                this.screenFrame.setVisibility(View.VISIBLE);
                DialogUtils.addFragment(this.getHostFragmentManager(), new EmptyStateFragment(message, StringDecoder.decode(-251693458169537L)), this.getHostResources().getString(R.string.appName));

            }

        } catch (Exception e) {

            String[] param = DialogUtils.encodedStringArray;

            try {
                String param1 = AppConstants2.primaryKey;
            } catch (Exception e2) {

            }

            return;
        }


    }

    @Override
    public final void onClick(View view) {
        // Only the btnSub button opens the other-services menu; clicks on viewAll and tvRecentTrx
        // reach here but do nothing.
        if (view.getId() == R.id.btnSub) {
            ActivityNavigator.startOtherServiceMenus(this.getHostActivity());
        }

    }
}
