/*
 * Holds the response and status codes used to classify server replies. Twenty-two values are
 * decoded through StringDecoder when the class loads, and the rest are fixed literals. Many public
 * names are aliases that share one decoded value: SUCCESS, successCode and responseOk are all
 * stringKey4, so comparing against any of them gives the same answer. The aliases of decoded
 * values are read at runtime, while the literal fields are compile-time constants that the
 * compiler copies into every class that uses them.
 */
package app.core;

public abstract class ResponseCodes {
    /**
     * stringKey1 is the no-reply marker. It is aliased as NO_RESPONSE, TIMEOUT, SQL_INSERT,
     * nwRespTimeOut and others, and DownloadTask2 returns it whenever a request yields nothing.
     */
    public static final String stringKey1 = StringDecoder.decode(-388041489948353L);
    public static final String stringKey2 = StringDecoder.decode(-388058669817537L);
    public static final String stringKey3 = StringDecoder.decode(-388075849686721L);
    /**
     * stringKey4 is the success value, also named SUCCESS, SINGT, responseOk and v00_text.
     */
    public static final String stringKey4 = StringDecoder.decode(-388093029555905L);
    public static final String stringKey5 = StringDecoder.decode(-388105914457793L);
    /**
     * stringKey6 is the failure value, aliased by FAILURE, FAILURE_CODE, failureCode and
     * failureResponse.
     */
    public static final String stringKey6 = StringDecoder.decode(-388118799359681L);
    public static final String stringKey7 = StringDecoder.decode(-388131684261569L);
    public static final String stringKey8 = StringDecoder.decode(-388144569163457L);
    public static final String stringKey9 = StringDecoder.decode(-388157454065345L);
    public static final String stringKey10 = StringDecoder.decode(-388170338967233L);
    public static final String stringKey11 = StringDecoder.decode(-388183223869121L);
    public static final String stringKey12 = StringDecoder.decode(-388196108771009L);
    /**
     * Of these first fourteen, only stringKey1, 4, 6 and 13 have aliases below.
     */
    public static final String stringKey13 = StringDecoder.decode(-388208993672897L);
    public static final String stringKey14 = StringDecoder.decode(-388221878574785L);
    /**
     * The language requires these blank finals to be assigned exactly once, and the static block
     * below does that.
     */
    public static final String stringKey15;
    public static final String stringKey16;
    public static final String stringKey17;
    public static final String stringKey18;
    public static final String stringKey19;
    public static final String stringKey20;
    public static final String stringKey21;
    public static final String stringKey22;

    static {
        StringDecoder.decode(-388234763476673L);
        StringDecoder.decode(-388247648378561L);
        stringKey15 = StringDecoder.decode(-388260533280449L);
        StringDecoder.decode(-388273418182337L);
        stringKey16 = StringDecoder.decode(-388286303084225L);
        stringKey17 = StringDecoder.decode(-388299187986113L);
        stringKey18 = StringDecoder.decode(-388312072888001L);
        // stringKey19 carries logout and expired-session replies, and is aliased by LOGOUT,
        // SESSION_EXPIRED, QRSA, logoutKey and others.
        stringKey19 = StringDecoder.decode(-388324957789889L);
        StringDecoder.decode(-388337842691777L);
        stringKey20 = StringDecoder.decode(-388350727593665L);
        // stringKey21 carries update-required replies, and is aliased by APP_UPDATE, FORCE_UPDATE,
        // UPDATE_CODE, v20_text and also LAT.
        stringKey21 = StringDecoder.decode(-388367907462849L);
        stringKey22 = StringDecoder.decode(-388393677266625L);
    }

    /**
     * Literal constants like this one are copied into each referencing class at compile time, so a
     * changed value only reaches classes that are recompiled.
     */
    public static final String ALERT = "k053058c62e607389";
    /**
     * From here on, aliases of decoded keys are plain static reads taken once at class load. They
     * rely on the static block above having already run.
     */
    public static final String APP_UPDATE = stringKey21;
    public static final String BLOCKED = "k28dc08fffb303a2f";
    public static final String CONFIRM_REQUIRED = "k8750ed7bf8bafe3f";
    public static final String DUPLICATE = "kb520414a8179e103";
    public static final String ERROR_ALERT = "kd0aefd1e8e11968c";
    public static final String FAILURE = stringKey6;
    public static final String FAILURE_CODE = stringKey6;
    public static final String FORCE_UPDATE = stringKey21;
    public static final String LAT = stringKey21;
    public static final String LOGOUT = stringKey19;
    public static final String LOGOUT_CODE = stringKey19;
    public static final String NOTICE_STATUS = "k48931bf98da99dba";
    public static final String NO_CONNECTION = "k7d3553b73bc71f99";
    public static final String NO_RESPONSE = stringKey1;
    public static final String PENDING_CODE = "kfb1d71295cd6ac0f";
    public static final String PIN_REQUIRED = "kc95f55cfa7f49678";
    public static final String QRSA = stringKey19;
    public static final String SESSIONLOGOUT = stringKey19;
    public static final String SESSION_END = "k4f82ec5f1422af5d";
    public static final String SESSION_EXPIRED = stringKey19;
    public static final String SINGL = "keebee07cb0d3bbb5";
    public static final String SINGT = stringKey4;
    public static final String SQL_INSERT = stringKey1;
    public static final String STATUS_COMPLETED = "k213e6ebc14c3461d";
    public static final String STATUS_PENDING = "k4c4c4dbae67863a7";
    public static final String SUCCESS = stringKey4;
    public static final String SUCCESS_CODE = stringKey4;
    public static final String TIMEOUT = stringKey1;
    public static final String TIMEOUT_CODE = stringKey1;
    public static final String UPDATE_CODE = stringKey21;
    public static final String UPDATE_REQUIRED = stringKey21;
    public static final String WARNING = "kb5bad6519a814eb6";
    public static final String actionCode = "kd59432964da032bf";
    /**
     * final fixes only the array reference; any code can still overwrite its five elements.
     */
    public static final String[] actionNames = {"kd4f06e6f0f3cac34", "k6a36008c314394d9", "k0d70fd58d31139c2", "k2ff54be4011670ff", "k47f01510568d0d33"};
    public static final String alertCode = "k22e661f5ab3638b0";
    public static final String alertRespCode = "k1e2255a5c0667f65";
    public static final String alertStatus = "k3b2842583a194269";
    public static final String almostDone = "k12427263e75d11f1";
    public static final String annyRespMareKro = "ke3ebd465966ce0b1";
    public static final String billerListCode = "k351c8d49a80a5c1a";
    public static final String blockedCode = "kcd6c7a6790016316";
    public static final String blockedStatus = "k341e9a4212c69139";
    public static final String confirmCode = "kf22dc69afa049c2e";
    public static final String deviceRegistrationStatus = "kfba0e3c2832f9e59";
    public static final String duplicateCode = "k9c8c2eb8d13b4719";
    public static final String duplicateTrxCode = "kbcf2bfa0eaa608c4";
    public static final String errorCode = "k12d66f95b82e1703";
    public static final String errorTag = "k596ef5c985728ff5";
    public static final String ese = "k57803b720b03654e";
    public static final String failureCode = stringKey6;
    public static final String failureResponse = stringKey6;
    public static final String forceUpdateCode = stringKey21;
    public static final String forceUpdateStatus = stringKey21;
    public static final String infoCode = "kb3715f85c4faf8d2";
    public static final String infoStatus = "k9ba826fb2596914d";
    public static final String livenessRequired = "kf74fdb7be8e20c5f";
    public static final String logoutCode = stringKey19;
    public static final String logoutKey = stringKey19;
    public static final String logoutStatus = stringKey19;
    public static final String navigateCode = "k916d024dcafec7df";
    public static final String nwRespTimeOut = stringKey1;
    public static final String pendingStatusCode = "k70307db94d72557f";
    public static final String previewCode = "ka9edac1acf190b06";
    public static final String processingStatusCode = "kf3987789a1095536";
    public static final String resendBlockedCode = "k3d2912602c63291f";
    public static final String resendErrorCode = "kcfdf6a60c2143767";
    public static final String resendErrorCodeAlt = "k7cecdeadf32fa6a3";
    public static final String resendLimitCode = "kc272c06a79beddef";
    /**
     * The responseKey names mirror their stringKey numbers: responseKey13 is stringKey13, and so
     * on.
     */
    public static final String responseKey1 = stringKey1;
    public static final String responseKey13 = stringKey13;
    public static final String responseKey19 = stringKey19;
    public static final String responseKey21 = stringKey21;
    public static final String responseKey4 = stringKey4;
    public static final String responseOk = stringKey4;
    public static final String secondaryAlertCode = "k343f28294e92d8f4";
    public static final String sessionEndResponse = "k644e562771288177";
    public static final String sessionExpired = stringKey19;
    public static final String sessionExpiredCode = stringKey19;
    public static final String sessionExpiredStatus = stringKey19;
    // the upload task's timeout, as the post-login IDVerificationPreview compares it; the pre-login one reads it as timeout
    public static final String sessionTimeout = stringKey1;
    public static final String sessionTimeoutResponse = "k0a9042a68eba8e3f";
    public static final String silentCode = "k9c7c5e590fb3e655";
    // the upload reply's status, as the pre-login IDVerificationPreview compares it and the bank stand-in answers it
    public static final String statusAlmostDone = almostDone;
    /**
     * statusAlmostDone and statusLiveness copy constant variables, so they are compile-time
     * constants as well, unlike the aliases of decoded keys.
     */
    public static final String statusLiveness = livenessRequired;
    /**
     * Despite the stringKey prefix, stringKey28 to stringKey32 are literal constants and not
     * decoded values.
     */
    public static final String stringKey28 = "kd77bce7ebff1392f";
    public static final String stringKey29 = "k8fdd920b2e344578";
    public static final String stringKey30 = "k676c51b3464d7681";
    public static final String stringKey31 = "ke8a0597a6e62219a";
    public static final String stringKey32 = "k4aeef12f9a9cd440";
    public static final String success = stringKey4;
    public static final String successCode = stringKey4;
    public static final String successStatus = stringKey4;
    public static final String timedOutResponse = stringKey1;
    public static final String timeout = stringKey1;
    public static final String timeoutCode = stringKey1;
    public static final String timeoutMarker = stringKey1;
    public static final String timeoutResponse = stringKey1;
    public static final String updateCode = stringKey21;
    public static final String updateKey = stringKey21;
    public static final String updateRequired = stringKey21;
    public static final String updateRequiredCode = stringKey21;
    public static final String updateRequiredStatus = stringKey21;
    public static final String updateStatus = stringKey21;
    /**
     * Only v00_text and v20_text point to decoded keys (success and update); the other v*_text
     * values are literals.
     */
    public static final String v00_text = stringKey4;
    public static final String v13_text = "kd48d35e48710717e";
    public static final String v14_text = "kb101f696e183e1ea";
    public static final String v19_text = "kbe844cf58edc3333";
    public static final String v20_text = stringKey21;
    public static final String v23_text = "kcf1edd49b78defbf";
    public static final String v34_text = "kac340b8ef986d85b";
}
