/*
 * Builds server URLs from stored preferences and constant tables, and sends synchronous Retrofit
 * requests whose response text ends up in ApiClientHolder.baseUrl. resolveHost picks the base host
 * from a stored country preference. getHttpsUrl and getWsUrl append the getUrlSuffix value and a
 * path segment to that host. The three request methods resolve the host, create a BankServerApi,
 * run one call and replace an empty result with StringKeys.stringKey1. Nearly every method catches
 * its own exceptions, so a failure returns whatever the shared static field held before the call
 * rather than throwing.
 */
package app.core;

import android.app.Activity;

import com.jalretix.application.InternalHostActivity;
import com.jalretix.postlogin.mb.profile.updatekyc.UpdateDocuments;
import com.jalretix.postlogin.mb.settings.sec.SecuritySettingMenus;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class AppEndpoints {

    /**
     * Each field caches the last value its getter computed; when a getter's computation throws,
     * the getter returns the previous value, which starts as the default decoded in the static
     * block.
     */
    public static String httpUrl, httpsUrl, wsUrl, simCountry, hostName,
            pathPrefix, apiPath, packageName, environmentMode, cachedEnvironment;

    static {
        // Seed the cached fields with decoded defaults; the calls whose result is discarded only
        // run the decoder and set nothing here.
        httpUrl = StringDecoder.decode(-35867056578241L);
        httpsUrl = StringDecoder.decode(-35871351545537L);
        wsUrl = StringDecoder.decode(-35875646512833L);
        StringDecoder.decode(-35879941480129L);
        hostName = StringDecoder.decode(-35884236447425L);
        StringDecoder.decode(-35888531414721L);
        StringDecoder.decode(-35892826382017L);
        pathPrefix = StringDecoder.decode(-35897121349313L);
        apiPath = StringDecoder.decode(-35901416316609L);
        packageName = StringDecoder.decode(-35905711283905L);
        environmentMode = StringDecoder.decode(-35910006251201L);
        simCountry = StringDecoder.decode(-35914301218497L);
        StringDecoder.decode(-35918596185793L);
    }

    /**
     * The result is host + suffix + a final segment, and haltCookie picks that segment: a decoded
     * constant when true, AppConstants2.keysF[0] when false.
     */
    public static String getHttpsUrl(Activity activity, boolean haltCookie) {
        try {
            if(haltCookie == true){
                // The result is written to the shared httpsUrl before returning, so if anything
                // throws the previous httpsUrl is returned unchanged.
                httpsUrl = resolveHost(activity)+getUrlSuffix()+StringDecoder.decode(-35635128344257L);
            }else {
                httpsUrl = resolveHost(activity)+getUrlSuffix()+AppConstants2.keysF[0];
            }
        } catch (Exception ignored) {
        }
        return httpsUrl;
    }

    /**
     * Sends reachUrl as the request body to the resolved host and returns the response body, or
     * the initial decoded value, or the StringKeys fallback when that is empty.
     */
    public static String getReachableUrl(Activity activity, String reachUrl, boolean haltCookie) {
        // keysM[0] is the base host (resolveHost also clears both cached clients); keysM[1] is the
        // body text.
        String[] keysM = {resolveHost(activity), reachUrl};
        String result = StringDecoder.decode(-31649398693569L);
        // Each call builds its own client, so this block runs on every call.
        Retrofit retrofit = null;
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(keysM[0]);
            String baseAddress = keysM[0];
            NetworkClient networkClient;
            // Holding the lock on ApiClientHolder.class keeps the shared client and its recorded
            // host consistent when threads call this together.
            synchronized (ApiClientHolder.class) {
                String setting = AppConstants2.clientSetting;
                // A blank or null setting is stored as null; otherwise the trimmed text is stored.
                if (setting != null && !setting.trim().isEmpty()) {
                    ClientSettings.trimmedSetting = setting.trim();
                } else {
                    ClientSettings.trimmedSetting = null;
                }
                String host;
                try {
                    // If the base address is not a parseable URL, the default host is used, and
                    // the cached client is compared against that instead.
                    host = new URL(baseAddress).getHost();
                } catch (Exception e) {
                    host = HostDefaults.defaultHost();
                }
                // the shared network client is rebuilt whenever the host changes
                if (ApiClientHolder.httpClient == null || !host.equals(ApiClientHolder.httpClientHost)) {
                    ApiClientHolder.httpClient = NetworkClientFactory.create(host, AppConstants2.clientSetting,
                            ApiClientHolder.clientOptions);
                    ApiClientHolder.httpClientHost = host;
                }
                networkClient = ApiClientHolder.httpClient;
            }
            // This check sits outside any try, so a null client from the factory throws
            // NullPointerException to the caller.
            Objects.requireNonNull(networkClient, "client == null");
            builder.callFactory(networkClient);
            builder.addConverterFactory(new StringConverterFactory(2));
            builder.addCallAdapterFactory(new RxCallAdapterFactory());
            retrofit = builder.build();
            // The new Retrofit is published as ApiClientHolder.client; the next resolveHost call
            // clears it again.
            ApiClientHolder.client = retrofit;
        }

        BankServerApi api = retrofit.create(BankServerApi.class);
        ApiClientHolder.sharedConfig = api;

        ContentType mediaType;
        // The media type depends only on whether the body text starts with a decoded prefix; a
        // null body is treated as empty text.
        if (ParseUtils.nullToEmpty(keysM[1]).startsWith(StringDecoder.decode(-31653693660865L))) {
            mediaType = ContentType.parse(StringDecoder.decode(-31696643333825L));
        } else {
            mediaType = ContentType.parse(StringDecoder.decode(-31907096731329L));
        }
        TypedBody typedBody = TypedBody.create(keysM[1], mediaType);
        Call2<String> call = null;
        // Three endpoints, each path prefixed with the session id: haltCookie uses post with
        // tertiaryKey; otherwise the secure preference picks postWithHeader with tertiaryKey, or
        // get with quaternaryKey.
        if (haltCookie == true) {
            call = api.post(ApiClientHolder.sessionId
                    +AppConstants2.tertiaryKey, typedBody);
        } else {
            if (FontLoader.getBooleanPref(activity, ResourceKeys.secureFlagKey)) {
                call = api.postWithHeader(ApiClientHolder.sessionId
                        +AppConstants2.tertiaryKey, typedBody);
            } else {
                call = api.get(ApiClientHolder.sessionId
                        +AppConstants2.quaternaryKey, typedBody);
            }
        }

        // finally, execute the request

        try {
            // A network error, a non-2xx status or a null body (requireNonNull throws) all leave
            // result at its initial decoded value.
            Response<String> response = call.execute();
            if (response.raw().isSuccessful()) {
                result = Objects.requireNonNull(response.body());
            }
        } catch (Exception ignored) {
        }
        // Replace an empty result with the fallback before storing and logging it, so callers
        // never receive an empty string here.
        if (ParseUtils.nullToEmpty(result).isEmpty()) {
            result = StringKeys.stringKey1;
        }
        ApiClientHolder.baseUrl = result;

        FontLoader.logLongMessage(activity,result);

        return result;
    }

    /**
     * params must map a decoded key to a type name; the three type checks run in order and a later
     * match overwrites the call. A missing key makes equalsIgnoreCase throw NullPointerException,
     * and no match leaves call null; both are caught.
     */
    public static String getSpecialReachableUrl(HashMap params, Activity activity){
        String pathkeysM = StringDecoder.decode(-35557818932929L);
        String[] keysM = {resolveHost(activity), pathkeysM};
        // baseUrl is reset before the request so a failed call returns this decoded value, not a
        // previous call's body.
        ApiClientHolder.baseUrl = StringDecoder.decode(-32220629343937L);
        ApiClientHolder.sharedConfig = ApiClientHolder.getClient(keysM, activity).create(BankServerApi.class);

        try {
            Call2<String> call = null;
            if (((String) params.get(StringDecoder.decode(-32224924311233L)))
                    .equalsIgnoreCase(StringDecoder.decode(-32276463918785L))) {
                call = ApiClientHolder.sharedConfig.postMultipart(ApiClientHolder.sessionId
                        +AppConstants2.quinaryKey, (String) params.get(StringDecoder.decode(-32388133068481L)), (String) params.get(StringDecoder.decode(-32435377708737L)));
            }
            if (((String) params.get(StringDecoder.decode(-32474032414401L)))
                    .equalsIgnoreCase(StringDecoder.decode(-32525572021953L))) {
                call = ApiClientHolder.sharedConfig
                        .postFormFields(ApiClientHolder.sessionId
                                        +AppConstants2.senaryKey,
                                (String) params.get(StringDecoder.decode(-32555636793025L)),
                                (String) params.get(StringDecoder.decode(-32598586465985L)),
                                (String) params.get(StringDecoder.decode(-32641536138945L)),
                                (String) params.get(StringDecoder.decode(-32680190844609L))
                        );
            }
            if (((String) params.get(StringDecoder.decode(-32718845550273L)))
                    .equalsIgnoreCase(StringDecoder.decode(-32770385157825L))) {
                call = ApiClientHolder.sharedConfig
                        .postFormData(ApiClientHolder.sessionId
                                        +AppConstants2.secondaryKey,
                                (String) params.get(StringDecoder.decode(-32839104634561L)),
                                (String) params.get(StringDecoder.decode(-32882054307521L)),
                                (String) params.get(StringDecoder.decode(-32925003980481L)),
                                (String) params.get(StringDecoder.decode(-32963658686145L)),
                                (String) params.get(StringDecoder.decode(-33002313391809L))
                        );
            }
            Response<String> response = call.execute();
            if (response.raw().isSuccessful()) {
                // A null body stored here is caught by the empty check below and becomes the
                // fallback.
                ApiClientHolder.baseUrl = response.body();
            }
        } catch (Exception ignored) {
        }
        if (ParseUtils.nullToEmpty(ApiClientHolder.baseUrl).length() == 0) {
            ApiClientHolder.baseUrl = StringKeys.stringKey1;
        }

        return ApiClientHolder.baseUrl;
    }

    /**
     * The next four methods are plain aliases that forward their arguments unchanged.
     */
    public static String requestWithParams(HashMap params, Activity activity) {
        return getSpecialReachableUrl(params, activity);
    }

    public static String baseUrl(Activity activity) {
        return resolveHost(activity);
    }

    public static String buildUrl(Activity activity, boolean haltCookie) {
        return getHttpsUrl(activity, haltCookie);
    }

    public static String buildSecureUrl(BaseActivity baseActivity) {
        return getWsUrl(baseActivity);
    }

    public static String configureEnvironment(String securityMode, boolean dynamicConfig, BaseActivity baseActivity) {
        return configUrl(securityMode, dynamicConfig, baseActivity);
    }

    /**
     * Posts pathkeysM as the body to the quaternaryKey endpoint, checks the response, then
     * transforms its body with the getApiKey value.
     */
    public static String getUploadSpecialReachableUrl(String pathkeysM, UpdateDocuments activity) {
        String[] keysM = {resolveHost(activity), pathkeysM};
        // Preset so that a non-2xx response or a thrown error leaves this decoded value in
        // baseUrl.
        ApiClientHolder.baseUrl = StringDecoder.decode(-32044535684801L);
        ApiClientHolder.sharedConfig = ApiClientHolder.getClient(keysM, activity).create(BankServerApi.class);
        ContentType mediaType = ContentType.parse(StringDecoder.decode(-32048830652097L));
        TypedBody typedBody = TypedBody.create(keysM[1], mediaType);
        Call2<String> call = ApiClientHolder.sharedConfig
                .upload(ApiClientHolder.sessionId
                        +AppConstants2.quaternaryKey, typedBody);
        // finally, execute the request
        try {
            Response<String> response = call.execute();

            if (response.raw().isSuccessful()) {
                StringDecoder.decode(-476844233760449L);
                StringDecoder.decode(-476848528727745L);
                StringDecoder.decode(-476852823695041L);
                // Starts from ResourceKeys.boolFlags[0]; if the chosen check throws, that default
                // decides the branch.
                boolean featureValid = ResourceKeys.boolFlags[0];
                try {
                    // AppConstants2.featureFlag4 selects which response check runs; the other
                    // check also takes the key from getApiKey.
                    featureValid = AppConstants2.featureFlag4 ? PinLengthChecker.verifyResponse(response) : InternalHostActivity.processChValid(response, getApiKey());
                } catch (Exception e) {
                }
                if (featureValid) {
                    String strResp;
                    ApiClientHolder.baseUrl = response.body();
                    // If process throws, strResp keeps this decoded value, which then replaces the
                    // raw body.
                    strResp = StringDecoder.decode(-501793698782913L);
                    try {
                        strResp = InternalHostActivity.process(ApiClientHolder.baseUrl, getApiKey());
                    } catch (Exception e) {
                    }
                    ApiClientHolder.baseUrl = strResp;
                } else {
                    // A response that fails the check is replaced by a decoded constant instead of
                    // its body.
                    ApiClientHolder.baseUrl = StringDecoder.decode(-32186269605569L);
                }
            }
        } catch (Exception e) {
        }

        if (ParseUtils.nullToEmpty(ApiClientHolder.baseUrl).isEmpty()) {
            ApiClientHolder.baseUrl = StringKeys.stringKey1;
        }

        FontLoader.logLongMessage(activity, ApiClientHolder.baseUrl);

        return ApiClientHolder.baseUrl;
    }

    /**
     * Reads index 11 of AppConstants2.hostNamesC; if that throws (short or null array), the
     * previous apiPath is returned.
     */
    public static String getApiKey(){
        try {
            apiPath = AppConstants2.hostNamesC[11];
        }catch(Exception e){}
        return apiPath;
    }

    /**
     * Reads indexes 7, 23 and 15 in that order, each failure falling back to apiPath, which holds
     * the last read that worked. For example, if index 23 is out of range but 7 succeeded,
     * secondKey equals firstKey.
     */
    public static String[] getApiKeys(){
        String firstKey;
        try {
            firstKey = AppConstants2.hostNamesC[7];
            apiPath = firstKey;
        }catch(Exception e){
            firstKey = apiPath;
        }
        String secondKey;
        try {
            secondKey = AppConstants2.hostNamesC[23];
            apiPath = secondKey;
        }catch(Exception e){
            secondKey = apiPath;
        }
        String thirdKey;
        try {
            thirdKey = AppConstants2.hostNamesC[15];
            apiPath = thirdKey;
        }catch(Exception e){
            thirdKey = apiPath;
        }
        String[] keysA = {firstKey, secondKey, thirdKey};
        return keysA;
    }

    /**
     * The secure preference selects which stored string preference is read: table entry 1 when
     * set, entry 0 otherwise. On an exception the previous pathPrefix is returned.
     */
    public static String getDeviceToken(Activity activity){
        String defKey1 = AccountStrings.decodedTable10[0];
        try {
            if (FontLoader.getBooleanPref(activity, ResourceKeys.secureFlagKey)) {
                pathPrefix = FontLoader.getStringPref(activity, AccountStrings.decodedTable10[1]);
            } else {
                pathPrefix = FontLoader.getStringPref(activity, AccountStrings.decodedTable10[0]);
            }
        }catch (Exception e){}
        return pathPrefix;
    }

    public static String resolveHost(Activity activity){
        try {
            // Both cached clients are cleared before the preference read, so they are cleared even
            // if the read below throws.
            ApiClientHolder.cachedClient = ApiClientHolder.client = null;
            // A null country preference throws here, so httpUrl keeps its previous value.
            if(FontLoader.getStringPref(activity, ResourceKeys.countryPrefKey).equalsIgnoreCase(ResourceKeys.countryPrefValue)) {
                httpUrl = AppConstants2.packageName;
            }else{
                httpUrl = AppConstants2.hostKeyC;
            }
        }catch(Exception e){}
        return httpUrl;
    }

    /**
     * Same shape as getHttpsUrl with a fixed decoded final segment; on an exception the previous
     * wsUrl is returned.
     */
    public static String getWsUrl(BaseActivity baseActivity) {
        try {
            wsUrl = resolveHost(baseActivity)+getUrlSuffix()+StringDecoder.decode(-35708142788289L);
        } catch (Exception ignored) {
        }
        return wsUrl;
    }

    /**
     * The SIM country selects a group of key tables and securityMode selects an entry within it.
     * For example, an empty SIM country and a mode equal to environmentValues[3] give keysA[0]. A
     * mode matching no value, or a null mode (caught), leaves environmentMode unchanged.
     */
    public static String configUrl(String securityMode, boolean dynamicConfig, BaseActivity baseActivity){
        try {
            // nullToEmpty keeps simCountry non-null, so the equalsIgnoreCase calls below cannot
            // throw on it.
            simCountry = ParseUtils.nullToEmpty(FontLoader.getStringPref(baseActivity, ResourceKeys.simCountryKey));
            hostName = FontLoader.getStringPref(baseActivity, ResourceKeys.hostNameKey);
            if ((simCountry.equalsIgnoreCase(ResourceKeys.simCountryValues[0]))
                    || (simCountry.equalsIgnoreCase(ResourceKeys.simCountryNoneValues[0]))
                    || (simCountry.equalsIgnoreCase(ResourceKeys.simCountryNoneValues[1]))
                    || (ParseUtils.nullToEmpty(simCountry).isEmpty())) {
                if (securityMode.equalsIgnoreCase(ResourceKeys.environmentValues[0])){
                    // dynamicConfig only matters for environmentValues[0] in this first group:
                    // keysE[0] when true, keysC[0] when false.
                    if (dynamicConfig) {
                        environmentMode = AppConstants2.keysE[0];
                    }else{
                        environmentMode = AppConstants2.keysC[0];
                    }
                }if (securityMode.equalsIgnoreCase(ResourceKeys.environmentValues[1])){
                    environmentMode = AppConstants2.keysC[1];
                }if (securityMode.equalsIgnoreCase(ResourceKeys.environmentValues[2])){
                    environmentMode = AppConstants2.keysC[2];
                }
                if (securityMode.equalsIgnoreCase(ResourceKeys.environmentValues[3])){
                    environmentMode = AppConstants2.keysA[0];
                }if (securityMode.equalsIgnoreCase(ResourceKeys.environmentValues[4])){
                    environmentMode = AppConstants2.keysA[1];
                }
                if (securityMode.equalsIgnoreCase(ResourceKeys.environmentValues[5])){
                    environmentMode = AppConstants2.keysF[0];
                }
            }
            // Second group: a SIM country equal to simCountryValues[1] maps the same six modes to
            // keysD, keysB and keysG.
            if (simCountry.equalsIgnoreCase(ResourceKeys.simCountryValues[1])) {
                if (securityMode.equalsIgnoreCase(ResourceKeys.environmentValues[0])){
                    environmentMode = AppConstants2.keysD[0];
                }if (securityMode.equalsIgnoreCase(ResourceKeys.environmentValues[1])){
                    environmentMode = AppConstants2.keysD[1];
                }if (securityMode.equalsIgnoreCase(ResourceKeys.environmentValues[2])){
                    environmentMode = AppConstants2.keysD[2];
                }
                if (securityMode.equalsIgnoreCase(ResourceKeys.environmentValues[3])){
                    environmentMode = AppConstants2.keysB[0];
                }if (securityMode.equalsIgnoreCase(ResourceKeys.environmentValues[4])){
                    environmentMode = AppConstants2.keysB[1];
                }
                if (securityMode.equalsIgnoreCase(ResourceKeys.environmentValues[5])){
                    environmentMode = AppConstants2.keysG[0];
                }
            }
        }catch (Exception e){
        }
        return environmentMode;
    }

    /**
     * Returns AppConstants2.primaryKey and caches it in packageName; an exception returns the
     * previous cached value.
     */
    public static String getUrlSuffix(){
        try {
            packageName = AppConstants2.primaryKey;
        }catch(Exception e){
        }
        return packageName;
    }

    /**
     * An empty stored host name or one equal to securityModeValues[0] gives keysH[0]; one equal to
     * securityModeValues[4] gives keysI[0]; any other leaves environmentMode unchanged. A null
     * host name throws on the first comparison and is caught.
     */
    public static String getSecurityMode(SecuritySettingMenus securitySettingMenus){
        try {
            hostName = FontLoader.getStringPref(securitySettingMenus, ResourceKeys.hostNameKey);
            if(!hostName.equalsIgnoreCase(ResourceKeys.securityModeValues[0])
                    && !ParseUtils.nullToEmpty(hostName).isEmpty()){
                if(hostName.equalsIgnoreCase(ResourceKeys.securityModeValues[4])){
                    environmentMode = AppConstants2.keysI[0];
                }
            }else{
                environmentMode = AppConstants2.keysH[0];
            }
        }catch (Exception e){
        }
        return environmentMode;
    }
}
