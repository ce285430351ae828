/*
 * Shows the header, customer-details card and quick-service area, and repaints them in a red or
 * black header style and a light or dark service area. onCreate binds the views, reads the saved
 * theme code and light flag from preferences, and then calls initThemeState. initThemeState picks
 * which radio button is checked, setThemeChecked sets them, and applyTheme repaints the
 * backgrounds. showAccountDetails fills the account card from the stored selected account. The
 * submit button passes lightTheme and the red radio state to an apply-theme dialog, so lightTheme
 * and themeValue are state shared between setup, repainting and submit.
 */
package com.jalretix.postlogin.mb.theme;

import app.core.AppConstants2;
import app.core.ActivityNavigator;
import app.core.CheckedChangeHandler;
import app.core.DialogUtils;
import app.core.JsonObject;
import app.core.ParseUtils;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.ThemeRadioListener;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jalretix.gblkenya.ui.R;

public class ThemeSettingActivity extends TimedActivity implements View.OnClickListener, StringCallback {

    public TextView navHeaderTitle;
    public RelativeLayout headerLayout;
    public LinearLayout customerDetailsLayout;
    public Typeface headerTypeface;
    public Typeface bodyTypeface;
    public LinearLayout serviceLayout;
    public TextView quickServiceText;
    public TextView myAccountText;
    public TextView viewAllText;
    public TextView accountNoTypeText;
    public TextView statusText;
    public TextView accountNoText;
    public TextView accountAvailBalText;
    public TextView availBalText;
    public TextView selectModeText;
    public RadioGroup themeRadioGroup;
    public MaterialRadioButton redRadioButton;
    public MaterialRadioButton blackRadioButton;
    public ToggleButton themeSwitch;

    public TextView headerTitle;
    public Button submitButton;


    /**
     * Starts as the first theme option and is replaced in onCreate by the saved theme code.
     */
    public String themeValue = ResourceKeys.themeOptions[0];


    /**
     * Read by applyTheme to pick the service-area colours and passed to the apply-theme dialog on
     * submit.
     */
    public boolean lightTheme = ResourceKeys.themeFlags[0];
    /**
     * The two flags start as opposite entries of themeFlags; initThemeState recomputes them from
     * themeValue.
     */
    public boolean redChecked = ResourceKeys.themeFlags[0];
    public boolean blackChecked = ResourceKeys.themeFlags[1];
    /**
     * Holds the selected account record parsed in showAccountDetails.
     */
    public JsonObject accountDetails = new JsonObject();

    public ThemeSettingActivity() {
        // results are not used
        StringDecoder.decode(-255584698539713L);
        StringDecoder.decode(-255588993507009L);
        StringDecoder.decode(-255593288474305L);
        StringDecoder.decode(-255597583441601L);
        StringDecoder.decode(-255601878408897L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-255606173376193L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.themesetlay);

        // Lookups have their own try, so a failure is only printed and styling still runs on
        // whichever fields were found.
        try {
            headerLayout=findViewById(R.id.hdrLay);
            ImageView headerIcon = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            navHeaderTitle=findViewById(R.id.navHdrTitle);
            customerDetailsLayout=findViewById(R.id.cusDetailsLay);
            serviceLayout=findViewById(R.id.servLay);
            quickServiceText=findViewById(R.id.quickServ);
            myAccountText=findViewById(R.id.tvMyAccount);
            viewAllText=findViewById(R.id.tvViewAll);
            RecyclerView items = findViewById(R.id.comRecyList);
            accountNoTypeText=findViewById(R.id.tvAccNoType);
            statusText=findViewById(R.id.tvStatus);
            accountNoText=findViewById(R.id.tvAccNo);
            accountAvailBalText=findViewById(R.id.tvAccAvailBal);
            availBalText=findViewById(R.id.tvAvailBal);
            selectModeText=findViewById(R.id.tvSelMode);
            themeRadioGroup=findViewById(R.id.themeRadioGrp);
            redRadioButton=findViewById(R.id.redRadio);
            blackRadioButton=findViewById(R.id.blackRadio);
            themeSwitch=findViewById(R.id.themeSwiEnbDsp);
            submitButton=findViewById(R.id.btnSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        try {
            bodyTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
            Typeface sansFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
            headerTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            Typeface detailFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);
            String imageUrl = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraKey));
            String mobileNo = getResources().getString(R.string.beneficiaryDetails);

            headerTitle.setTypeface(bodyTypeface);
            headerTitle.setText(StringDecoder.decode(-255610468343489L));
            navHeaderTitle.setTypeface(bodyTypeface);
            // The nav title is a fixed prefix followed by the stored user name.
            navHeaderTitle.setText(StringDecoder.decode(-255683482787521L) + DialogUtils.getStringPref(this, ResourceKeys.userNameKey));
            accountNoTypeText.setTypeface(headerTypeface);
            accountNoText.setTypeface(headerTypeface);
            accountAvailBalText.setTypeface(headerTypeface);
            availBalText.setTypeface(headerTypeface);
            statusText.setTypeface(headerTypeface);
            quickServiceText.setTypeface(headerTypeface);
            myAccountText.setTypeface(headerTypeface);
            viewAllText.setTypeface(headerTypeface);
            submitButton.setTypeface(headerTypeface);
            selectModeText.setTypeface(headerTypeface);
            themeSwitch.setTypeface(headerTypeface);
            // The saved values must be read before initThemeState, which branches on themeValue
            // and, through applyTheme, reads lightTheme.
            themeValue = DialogUtils.getStringPref(this, ResourceKeys.themeKey);
            lightTheme = DialogUtils.getBooleanPref(this, ResourceKeys.lightThemeKey);
            // The toggle is set before its listener is attached below, so restoring the saved
            // state does not trigger CheckedChangeHandler.
            themeSwitch.setChecked(lightTheme);
            initThemeState();
            // Both listeners are added only after the initial radio and toggle state is set, so
            // loading the screen does not fire them.
            themeRadioGroup.setOnCheckedChangeListener(new ThemeRadioListener(this));
            themeSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(9,this));
            showAccountDetails();
        } catch (Exception exp) {
            String[] errors = DialogUtils.decodedStringArray;
            try {
                String errorLabel = AppConstants2.errorLabel;
            } catch (Exception ignored) {
            }
        }
    }

    public final void showAccountDetails() {
        try {


            // The stored selected account is parsed into a record whose fields fill the card
            // below.
            accountDetails = ParseUtils.parseRecord(DialogUtils.getStringPref(this, ResourceKeys.selectedAccountKey));


            accountNoText.setText(ParseUtils.toTrimmedString(accountDetails.get(ResourceKeys.accountNumberKey)));
            accountNoTypeText.setText(ParseUtils.toTrimmedString(accountDetails.get(ResourceKeys.accountTypeKey)));
            statusText.setText(ParseUtils.toTrimmedString(accountDetails.get(ResourceKeys.statusKeys[1])));


            // The balance text is the stored balance, a separator, then the emptyBal string.
            accountAvailBalText.setText(ParseUtils.toTrimmedString(accountDetails.get(ResourceKeys.balanceKey)) + StringDecoder.decode(-255713547558593L) + getResources().getString(R.string.emptyBal));

            // A status equal, ignoring case, to activeStatusValues[1] is drawn in crClr; any other
            // status, including an empty one, is drawn in redClr.
            if (ParseUtils.toTrimmedString(accountDetails.get(ResourceKeys.statusKeys[1])).equalsIgnoreCase(ResourceKeys.activeStatusValues[1])) {
                statusText.setTextColor(getColor(R.color.crClr));
            } else {
                statusText.setTextColor(getColor(R.color.redClr));
            }
        } catch (Exception exp) {
            String[] errors = DialogUtils.decodedStringArray;
            try {
                String errorLabel = AppConstants2.errorLabel;
            } catch (Exception ignored) {
            }
        }
    }

    public final void initThemeState() {
        try {


            // themeCodes[0] or themeCodes[2] sets red to themeFlags[0] and black to themeFlags[1];
            // any other code, for example themeCodes[1], swaps them.
            if (themeValue.equalsIgnoreCase(ResourceKeys.themeCodes[0]) || themeValue.equalsIgnoreCase(ResourceKeys.themeCodes[2])) {

                redChecked = ResourceKeys.themeFlags[0];
                blackChecked = ResourceKeys.themeFlags[1];
            } else {
                redChecked = ResourceKeys.themeFlags[1];
                blackChecked = ResourceKeys.themeFlags[0];
            }
            // The two flags are always passed as the complementary pair chosen above.
            setThemeChecked(redChecked, blackChecked);
        } catch (Exception exp) {
            String[] errors = DialogUtils.decodedStringArray;
            try {
                String errorLabel = AppConstants2.errorLabel;
            } catch (Exception ignored) {
            }
        }
    }

    public final void setThemeChecked(boolean red, boolean black) {
        try {
            redRadioButton.setChecked(red);
            blackRadioButton.setChecked(black);






            // Only the red flag goes on; applyTheme draws the black style whenever red is false.
            applyTheme(red);


        } catch (Exception exp) {
            String[] errors = DialogUtils.decodedStringArray;
            try {
                String errorLabel = AppConstants2.errorLabel;
            } catch (Exception ignored) {
            }
        }
    }

    public final void applyTheme(boolean red) {
        try {


            // Lets the window draw its system bar backgrounds; adding the flag again on later
            // calls leaves it set.
            int flag=WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            getWindow().addFlags(flag);
            // Red uses the dbhdrbgexp background for both the header and the customer-details
            // area; otherwise both get the black version.
            if (red) {
                headerLayout.setBackground(getDrawable(R.drawable.dbhdrbgexp));
                customerDetailsLayout.setBackground(getDrawable(R.drawable.dbhdrbgexp));
            } else {
                headerLayout.setBackground(getDrawable(R.drawable.dbhdrbgexpblack));
                customerDetailsLayout.setBackground(getDrawable(R.drawable.dbhdrbgexpblack));
            }


            // Dark mode (lightTheme false) gives white text on a black service area; light mode
            // gives black on white.
            if (!lightTheme) {
                quickServiceText.setTextColor(getColor(R.color.white));
                serviceLayout.setBackgroundColor(getColor(R.color.black));
            } else {
                quickServiceText.setTextColor(getColor(R.color.black));
                serviceLayout.setBackgroundColor(getColor(R.color.white));
            }
        } catch (Exception exp) {
            String[] errors = DialogUtils.decodedStringArray;
            try {
                String errorLabel = AppConstants2.errorLabel;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Back returns to the dashboard rather than the previous screen.
            ActivityNavigator.startDashboard(this);
        } catch (Exception exp) {
            String[] errors = DialogUtils.decodedStringArray;
            try {
                String errorLabel = AppConstants2.errorLabel;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Every click is passed to SessionGuard before it is handled.
            SessionGuard.track(this);
            if (view.getId() == R.id.hdrBack) {
                try {
                    ActivityNavigator.startDashboard(this);
                } catch (Exception exp) {
                    String[] errors = DialogUtils.decodedStringArray;
                    try {
                        String errorLabel = AppConstants2.errorLabel;
                    } catch (Exception ignored) {
                    }
                }
            } else if (view.getId() == R.id.btnSub) {

                // Both radio states are read, but only the red state and lightTheme reach the
                // dialog.
                boolean isRedSelected = redRadioButton.isChecked();
                boolean isBlackSelected = blackRadioButton.isChecked();
                DialogUtils.showApplyThemeDialog(lightTheme, isRedSelected, this);
            }

        } catch (Exception exp) {
            String[] errors = DialogUtils.decodedStringArray;
            try {
                String errorLabel = AppConstants2.errorLabel;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void accept(String response) {
        try {
            // throw null raises a NullPointerException that the catch below takes, so every reply
            // ends with the server error dialog.
            throw null;
        } catch (Exception exp) {
            String[] errors = DialogUtils.decodedStringArray;
            try {
                String errorLabel = AppConstants2.errorLabel;
            } catch (Exception ignored) {
            }

            DialogUtils.showServerErrorDialog(this);
        }
    }
}
