/*
 * Fills a country-code picker, using a cached list when one exists and otherwise the network.
 * setupViews binds the flag and code views and picks the source: the list saved under
 * ResourceKeys.settingKey goes straight to showCountryList. With no saved list, fetchCountries
 * starts a NetworkTask whose callback is this object. accept then handles the reply, saves a
 * successful list for later runs and shows it. showPickerDialog opens the list in a ListHelper
 * backed by a CountryPickHandler. Failures along the way mostly end in the server error dialog.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class CountryCodePicker2 implements StringCallback {
    /**
     * Static, so the latest parsed reply and the running task are shared by every picker instance.
     */
    public static ConfigLoader apiResponse;
    /**
     * accept dismisses this task's progress dialog. It must therefore be set by fetchCountries
     * first, or the dismiss throws and the catch shows the server error dialog.
     */
    public static NetworkTask loadingDialog;
    public String defaultCountry;
    public TextView countryCodeText;
    public ImageView flagImage;
    public BracketedList prefixHolder;
    public String selectedCode;
    public ListHelper pickerDialog;
    public ArrayList countryList;

    public static final RequestBuilder2 dataLoader = new RequestBuilder2();
    public static RequestParams countryData = new RequestParams();

    static {
        StringDecoder.decode(-4354881527489L);
        StringDecoder.decode(-4359176494785L);
    }

    /**
     * selectedCode starts from a decoded constant and is replaced in setupViews by the saved list,
     * or by an empty string.
     */
    public CountryCodePicker2() {
        Object defaultHolder = Constants5.defaultHolder;
        this.prefixHolder = new BracketedList();
        this.selectedCode = StringDecoder.decode(-4320521789121L);
        this.countryList = new ArrayList();
        StringDecoder.decode(-4324816756417L);
        StringDecoder.decode(-4329111723713L);
        this.defaultCountry = StringDecoder.decode(-4333406691009L);
    }

    /**
     * Runs as the NetworkTask callback. An empty reply or a timeout marker shows an error.
     * Otherwise the reply is parsed and routed by the status values of ConfigLoader.
     */
    @Override
    public final void accept(String response) {
        try {
            loadingDialog.progressDialog.dismiss();

            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {

                if (response.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                    FontLoader.showTimeoutError(GlobalClass.currentActivity);
                } else {
                    apiResponse = new ConfigLoader(GlobalClass.currentActivity, response);

                    // The reply counts only if its primary or tertiary value is non-empty, and
                    // otherwise shows a server error.
                    if (StringUtils.nullToEmpty(apiResponse.getPrimaryValue()).length() != 0 ||
                            StringUtils.nullToEmpty(apiResponse.getTertiaryValue()).length() != 0) {

                        // A tertiary value equal to the update status launches an app update,
                        // passing the primary value.
                        if (apiResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.updateStatus)) {
                            FontLoader.launchApplicationUpdate(GlobalClass.currentActivity, apiResponse.getPrimaryValue());

                        } else if (apiResponse.getDefaultValue().length() != 0 &&
                                apiResponse.getSecondaryValue().length() == 0) {

                            // On the result path a preferred value is required. A success status
                            // loads the list, and any other status shows the preferred value in a
                            // dialog.
                            if (apiResponse.getPreferredValue().length() != 0) {
                                if (apiResponse.getDefaultValue().equals(StringKeys.successStatus)) {

                                    this.prefixHolder = apiResponse.getItems(ResourceKeys.settingKey);
                                    if (FontLoader.isNonEmpty(this.prefixHolder)) {
                                        // Saving the formatted list under settingKey lets later
                                        // setupViews calls find it and skip the network request.
                                        ResourceKeys.saveSetting(GlobalClass.currentActivity,
                                                ResourceKeys.settingKey,
                                                BracketedList.formatList(this.prefixHolder));

                                        showCountryList(BracketedList.formatList(this.prefixHolder));
                                    }
                                } else {
                                    FontLoader.showSuccessDialog(GlobalClass.currentActivity,
                                            apiResponse.getPreferredValue());
                                }
                            } else {
                                FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                            }

                        } else {
                            // When the secondary value is set, a logout status shows the logout
                            // dialog and any other value shows the success dialog, both with the
                            // primary value.
                            boolean isLogoutType =
                                    apiResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.logoutStatus);

                            if (isLogoutType) {
                                FontLoader.showLogoutDialog(GlobalClass.currentActivity,
                                        apiResponse.getPrimaryValue());
                            } else {
                                FontLoader.showSuccessDialog(GlobalClass.currentActivity,
                                        apiResponse.getPrimaryValue());
                            }
                        }

                    } else {
                        FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                    }
                }

            } else {
                FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
            }

        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    /**
     * Builds the picker items from a JSON list and shows them. Any failure shows the server error
     * dialog.
     */
    public final void showCountryList(String jsonList) {
        try {
            // Builds the four lookup keys for the item builder from entries 2, 1 and 3 of
            // countryFilterKeys plus one decoded key in slot 2.
            String[] innerKeys = new String[4];
            String[] outerKeys = ResourceKeys.countryFilterKeys;
            innerKeys[0] = outerKeys[2];
            innerKeys[1] = outerKeys[1];
            innerKeys[2] = StringDecoder.decode(-4346291592897L);
            innerKeys[3] = outerKeys[3];

            boolean[] flags = ResourceKeys.countryFlags;

            // The builder takes flags[1] then flags[0], while the picker below takes them in the
            // order flags[0], flags[1].
            this.countryList = AccountDataHelper.buildAccountItemsFromJson(
                    jsonList,
                    flags[1],
                    flags[0],
                    innerKeys
            );

            showPickerDialog(
                    GlobalClass.currentActivity.getResources().getString(R.string.selectCountry),
                    this.countryList,
                    flags[0],
                    flags[1],
                    GlobalClass.currentActivity);
        } catch (Exception e) {
            FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    /**
     * Shows nothing for an empty list. mActivity must be a HostActivity for the fragment manager.
     * Any exception, including a failed cast, is caught and no dialog appears.
     */
    public final void showPickerDialog(String title, final ArrayList items,
            boolean a, boolean b, Activity mActivity) {
        try {
            if (items.size() != 0) {
                this.pickerDialog = new ListHelper(title, items,
                    StringDecoder.decode(-4350586560193L),
                    new boolean[] { a, b }, mActivity,
                    new CountryPickHandler(this, items, mActivity));

                this.pickerDialog.show(((HostActivity) mActivity)
                        .getSupportFragmentManager(), this.pickerDialog.dialogTag);
            }
        } catch (Exception e) {
            String[] strArray = FontLoader.encodedStringArray;
            try {
                String str = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    public final void setupViews(View view, String prefixKey, BaseActivity baseActivity) {
        String decodedStr1;
        try {
            GlobalClass app = (GlobalClass) baseActivity.getApplicationContext();
            // currentActivity must be set before any other step, because the later calls all read
            // it.
            GlobalClass.currentActivity = baseActivity;

            int id = view.getId();
            // Only the two prefix layout ids bind views. Any other id keeps the flag and text
            // views from earlier calls.
            if (id == R.id.mbNoPrefixLay) {
                this.flagImage = (ImageView) view.findViewById(R.id.countryFlg);
                this.countryCodeText = (TextView) view.findViewById(R.id.tvMbNoCountryCd);
            } else if (id == R.id.mbNoPrefixlayOne) {
                this.flagImage = (ImageView) view.findViewById(R.id.countryFlgOne);
                this.countryCodeText = (TextView) view.findViewById(R.id.tvMbNosecondCountryCd);
            }

            this.selectedCode = StringUtils.nullToEmpty(FontLoader.getStringPref(baseActivity, ResourceKeys.settingKey));

            // An empty saved value means no cached list, so the list is fetched over the network.
            // A non-empty value is shown directly.
            if (this.selectedCode.isEmpty()) {
                // prefixKey matching the first mobile-prefix key uses request id 0; any other value
                // uses request id 1.
                if (prefixKey.equalsIgnoreCase(ResourceKeys.mobileNoPrefixKeys[0])) {
                    String[] strf = StringTables.requestIds;
                    decodedStr1 = StringDecoder.decode(-4337701658305L);
                    fetchCountries(strf[0], decodedStr1);
                } else {
                    String str1 = StringTables.requestIds[1];
                    decodedStr1 = StringDecoder.decode(-4341996625601L);
                    fetchCountries(str1, decodedStr1);
                }
            } else {
                showCountryList(this.selectedCode);
            }
        } catch (Exception e) {
            FontLoader.showServerErrorDialog(baseActivity);
            String[] strArray = FontLoader.encodedStringArray;
            try {
                String str2 = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Builds the request parameters synchronously and, if the network is usable, sends them as
     * JSON through a NetworkTask. The reply comes back to accept on this instance. Without a
     * usable network it shows the network error.
     */
    public final void fetchCountries(String requestId, String key) {
        try {
            countryData = this.dataLoader.fetchSync(GlobalClass.currentActivity, requestId);

            if (FontLoader.isNetworkUsable(GlobalClass.currentActivity)) {
                loadingDialog = new NetworkTask(1);
                loadingDialog.activity = GlobalClass.currentActivity;
                loadingDialog.callback = this;
                loadingDialog.execute(RequestParams.toJsonString(countryData));
            } else {
                FontLoader.showNetworkError(GlobalClass.currentActivity);
            }

        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }
}
