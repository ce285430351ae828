package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class AppConstants {
    public static final String[] ACCOUNT_FORM_KEYS = {"kcd67dc5d8ef2c908", "k062a4695dd6e108b", "kd2e5e32d37024ce4", "k600ebc70c94e816d", "kc5dd71a5cc1e15b1", "k40790cb6cfd75023", "k6e77f9be4b940273"};
    public static final boolean[] BOOLEAN_FLAGS = {true, false};
    // [0]: ResourceKeys.userDataKeys[0]'s value, under which DynamicBillerEnquiryConfirmForm reads the enquiry's values (a copy:
    // ResourceKeys reads this class's arrays as it starts, so a reference to its array would run both starts in a loop)
    public static final String[] ENQUIRY_KEYS = {"kf4e827d1f113f7a4"};
    public static final String EXTRA_ACCOUNT_FLAG = "k8cd2e4c0d4623326";
    public static final String EXTRA_ACCOUNT_NAME = "k20ef563c37c76d18";
    public static final String EXTRA_ACCOUNT_NUMBER = "k70d589a200633e62";
    public static final String EXTRA_ACCOUNT_TYPE = "k41c0dd7dbfd3177d";
    public static final String EXTRA_ACTION_FLAG = "k9bc78ed1e86db22d";
    public static final String EXTRA_APPEND = "k29348f535e19931d";
    public static final String EXTRA_AUDIO = "kfab424dfc8ee43e9";
    public static final String EXTRA_BANK = "k55d15bf343cf38b0";
    public static final String EXTRA_BANK_CATEGORY = "k0f0093d6d4341a6f";
    public static final String EXTRA_BANK_DETAILS = "k68a2b9c48e54c3ef";
    public static final String EXTRA_BENEFICIARIES = "kc56d601ccbd8dec9";
    public static final String EXTRA_BENEFICIARY_NAME = "kbf8972e9c0a47fda";
    public static final String EXTRA_BILLER_CODE = "k3ebd0dca5af0f053";
    public static final String EXTRA_BILLER_COMPANIES = "ke88f9920a8a91c67";
    public static final String EXTRA_BILLER_DATA = "k1cb330339be6646e";
    public static final String EXTRA_BILLER_ID = "ke306f005c49a68bc";
    public static final String EXTRA_BILL_BENEFICIARIES = "k354ec5e79f7a4bcd";
    public static final String EXTRA_BRANCH = "k3d5d94686b7c3b28";
    public static final String EXTRA_CARD_EXPIRY = "k335fc080ef43e368";
    public static final String EXTRA_CARD_FLAG = "k6e95b1f503f15b70";
    public static final String EXTRA_CARD_ID = "k4a5ea1e857d3173d";
    public static final String EXTRA_CARD_LIMIT = "kde61e53e1ad4c568";
    public static final String EXTRA_CARD_NUMBER = "k1a838bbee2cde3b2";
    public static final String EXTRA_CARD_STATUS = "k87f333669d917c8a";
    public static final String EXTRA_CARD_TYPE = "k6e106f48bafb14cd";
    public static final String EXTRA_CATEGORY = "kdf76b031295f9ed6";
    public static final String EXTRA_CHEQUE_INFO = "k1157b07c6bb001b1";
    public static final String EXTRA_CLICK_STATE = "kda90ecccf3da20ac";
    public static final String EXTRA_CURRENCY = "kad9b20d3b5ea121c";
    public static final String EXTRA_DEPOSIT_ACCOUNT = "k74500f2b7d88c36c";
    public static final String EXTRA_DEPOSIT_MODE = "k6f9fa83d835fb3c7";
    public static final String EXTRA_DEPOSIT_NAME = "k39ef1fad77cf57e9";
    public static final String EXTRA_DEPOSIT_TYPE = "kfb76c2f5fcafb709";
    public static final String EXTRA_DESCRIPTION = "k5f4ad05ff154bada";
    public static final String EXTRA_DESTINATION_ACCOUNTS = "k658000a71c1b36f9";
    public static final String EXTRA_DETAIL = "kb39d86a23979f57c";
    // the biller's record: DynamicBillerForm and DynamicBillerEnquiryConfirmForm read it as billerCodeKey
    public static final String EXTRA_DYNAMIC_BILLER_CODE = ResourceKeys.billerCodeKey;
    public static final String EXTRA_FINGERPRINT = "ke403c2ccda9ad7f5";
    public static final String EXTRA_FLOW = "k642861fedf052892";
    public static final String EXTRA_FROM_ACCOUNT = "kebcc39138007b20c";
    public static final String EXTRA_HAS_SOURCE = "kcf071ae554a6bdf0";
    /** TransactionHistoryMain reads the history, its account and its filter types under these keys. */
    public static final String EXTRA_HISTORY_ACCOUNTS = ResourceKeys.listKey;
    public static final String EXTRA_HISTORY_CARD = "k6318c6b43657181d";
    public static final String EXTRA_HISTORY_MOBILE = ResourceKeys.accountIdKey;
    public static final String EXTRA_HISTORY_TYPE = ResourceKeys.trxTypeKey;
    public static final String EXTRA_ID_DATA = "kad1f41ee50035116";
    public static final String EXTRA_IS_PENDING = "ka0e6f1d2dc02b91f";
    public static final String EXTRA_IS_SUCCESS = "k2e6b4bad207607f8";
    public static final String EXTRA_JSON_DATA = "k4ae7c1e96f749b1d";
    public static final String EXTRA_KEEP_OPEN = "kdb39691c60f43807";
    public static final String EXTRA_LANGUAGE = "k6f3e74be78f8a7ac";
    public static final String EXTRA_MENU_ID = "kc5fc96453b635de3";
    public static final String EXTRA_MESSAGE = "k74621250a175af33";
    public static final String EXTRA_MODE = "kbdbc77557090daab";
    public static final String EXTRA_ONCE_OFF = "k94094c5870b025c5";
    public static final String EXTRA_ONCE_OFF_CONFIRM = "k6e987417d017bc75";
    public static final String EXTRA_ORDER_NAME = "k0377c12135d895f7";
    public static final String EXTRA_ORDER_STATUS = "kb344938737d445f5";
    public static final String EXTRA_OTP_ACCOUNT = "k838bb94a4eb061a0";
    public static final String EXTRA_OTP_CURRENCY = "k7002e1ee4db861b2";
    public static final String EXTRA_OTP_FLAG = "k96a75379b3a46980";
    public static final String EXTRA_OTP_MOBILE = "k839be1ca4794ce03";
    public static final String EXTRA_OTP_NAME = "k90f86377bcdbdd81";
    public static final String EXTRA_OTP_REFERENCE = "k3a77d8b60e40e879";
    public static final String EXTRA_PENDING_BILL = "kabd906ce78cb5d86";
    public static final String EXTRA_PRIMARY = "k2ab2c894134be9bb";
    public static final String EXTRA_PROFILE = "k3065dd67368ef508";
    public static final String EXTRA_PROVIDERS = "kc607fc71ab69e6d5";
    public static final String EXTRA_QR_TYPE = "k45a1b6c0f3786b98";
    public static final String EXTRA_QUESTION_ID = "kdf938deaf1852544";
    public static final String EXTRA_QUESTION_NAME = "k3c8f7d6cb80cb87e";
    public static final String EXTRA_REFERENCE = "k31dfe73c7ce6c384";
    public static final String EXTRA_SERVICE_TYPE = "kbbf19e29a7fbf42c";
    public static final String EXTRA_SOURCE_ACCOUNTS = "k636a61716f7bc5cd";
    // the request a form goes on with: DynamicBillerEnquiryConfirmForm reads it as sessionKey
    public static final String EXTRA_SOURCE_SCREEN = ResourceKeys.sessionKey;
    public static final String EXTRA_STATEMENT_ACCOUNT = "k5521453a4d260877";
    public static final String EXTRA_STATEMENT_MOBILE = "k65cda0d5ae28ab3c";
    public static final String EXTRA_STATEMENT_PARAMS = "k11897bfc707a80f6";
    public static final String EXTRA_STATEMENT_PIN = "k4ef694d131abadbd";
    public static final String EXTRA_STATUS = "kbfe66e09223d2e87";
    public static final String EXTRA_SUBTITLE = "kc1fbe51b4d679af9";
    public static final String EXTRA_TITLE = "k64a4912d9025578d";
    public static final String EXTRA_TRANSFER_TYPE = "k46acc04e1120ebe9";
    public static final String EXTRA_URL = "k5e9488b0ecff8ef6";
    // the check's token, which IDVerificationPreview reads as ResourceKeys.tokenKey
    public static final String EXTRA_VERIFICATION = ResourceKeys.tokenKey;
    public static final String FIELD_BILLER_CODE = "kee8146811141b96d";
    public static final String FIELD_BILLER_NAME = "keb84e2ab57cb469d";
    public static final String FIELD_BILLER_TYPE = "kcc6057eb9959eaf2";
    public static final String FIELD_PAYMENT_REF = "k26e6deb50074fa78";
    public static final boolean[] FLAGS = {true, false};
    public static final String[] FLOW_IDS = {"k47be38748828ac4f", "k2bc74e2e80eeb864", "k17d9af6bb0f28c92", "k5e6cdf8b7f1e56ca", "kc131750764d02ab9"};
    public static final String[] FONT_PATHS = {"k4577f720d9affb52", "k9e6a8dcc89b371ad", "ka2643290615e3a87", "kfca79b42af2d25a1", "k735889a998ec1f18", "kbfe8f3235fad157c", "k736a64c34be8ac8d", "k8f0b8b5e7dc8ae22"};
    public static final String KEY_LANGUAGE = "k8e53cede8a3f0cef";
    public static final String KEY_PENDING = "kb499f002703132fb";
    public static final String KEY_RESULT = "k909f99d03af75a7f";
    public static final String[] LOOKUP_KEYS = {"kad1158e8cdd8de5b", "kf9a957eb115abd6c", "k6f54f1c249cad2cb", "k7891a62749eb1f08", "k0ca2f8fbd0d9622a", "kcbf9da49a25c9002", "k038afc1fcced580a", "kb119b057c4101ac5", "k626ccf4d20e75f6f", "ked7fda0aa335595e", "k175e9ddab4cabd5f", "k9c3499a7ecfdaa6b", "k55d579551859389b", "kb74d5aa88f67a0de"};
    public static final String[] MENU_IDS = {"k9586b6c915d0fe8b", "k95875b8bb0ac4a48", "k9e06828f71dfcf6f", "kee23b4b51bb76bca", "kbde1762a1313f080", "k3a5257baebd20595", "kb6b69298eed27db7", "k2427dd713c83f20b"};
    public static final String[] PAYMENT_KEYS = {"kce361e421f881d9d", "k85215a8589008864", "k3c9906677b85b51b"};
    public static final String[] RECEIPT_NAMES = {"k7680597c314e75ac", "kcf331c05cee94abd"};
    public static final long REFRESH_INITIAL_DELAY = 0;
    public static final long REFRESH_INTERVAL = 0;
    public static final String[] RESULT_KEYS = {"k6f8fb5069d19f725", "k740e57c65df027eb", "k56d1a2f7519fe503", "ka9a5a5ce50076b8d", "k885c9fc9c2948133", "k707aea2b19dad67b", "ke5f9280a8e7d8ae8", "k8d20e763315f0519", "k35dd265887935549", "kccd958877bba301c", "kb9f7d357d627f4a1", "kf72ca80e46334a7f", "kef1df0be04dc4bd3", "kdd577121e14f7b14", "k33d68ead0ad279f1", "kfb42a2092d9fe6b1", "ka702e82e129549d0", "k535c4c612fca406a"};
    public static final String[] accountKeys = {"k12eee42850d5d0e2", "k1bc3b2c81b392472", "k57038b0afa72bc16", "k493d1de9bdbbde5d", "k714a6a08d674b5a1", "k485bff76c9c66213", "k348fc74937705af4", "k71f126b50b56aea1"};
    public static final String accountMatchField = "kad5380c9b063d773";
    public static final String accountPathField = "k0a44e845c3ea662d";
    public static final String accountPathKey = "k3d0338d68001e16f";
    public static final String accountPayloadField = "kc5b7eed728d989f4";
    // the accounts list the login stores (listKeys[0]): BuyAirtimeDirectBeneficiary hands it to setupActivityClick, which parses account records, for its source account dropdown
    public static final String accountsKey = ResourceKeys.accountPreferenceKey;
    // the header title that IntentStarter.dispatchMobileMoneyTransfer hands the PayBill screen
    public static final String beneficiaryDetailsKey = EXTRA_TITLE;
    // the airtime screen reads under this name the beneficiary row that the beneficiary lists hand on as extraPayloadKey
    public static final String beneficiaryKey = ResourceKeys.extraPayloadKey;
    public static final String[] beneficiaryKeys = {"k4fc79b02fa51f7e9", "k8dc2a60521ec0c9f", "k47a298d3885afdc8", "ke781028db354b44f", "kd0240e5bb5188bb4", "k1e483d54f30b3cd5", "k3b3aafe2b8fc3a6a", "kd4ca8e1c6cfd1cde"};
    public static final boolean[] boolFlags = {true, false};
    public static final boolean[] booleanFlags = {true, false};
    public static final boolean[] booleanValues = {true, false};
    public static final String[] channelValues = {"k047e1394a9134de5"};
    public static final String[] confirmationKeys = {"k055af64532ad46f1", "k46ddcd47266e65d5", "k25776c3513c07081", "k3d641178b1d318cb", "k82614116c949764e", "kc949d595f0481017", "k43fa5130f33fb389"};
    public static final String countryStoredKey = "k8b7dcb101e74010b";
    public static final String customerNameKey = ResourceKeys.customerNameKey; // the name the login stores
    public static final String[] dateTypes = {"kc6319864616ebed5", "k0cb37d9fe01ede4e"};
    public static final String[] defaultTypeKey = {"k64ff293ca3732407", "k1f35e84b6e7bde95", "k2c3f8e35499b330f"};
    public static final String[] defaultValues = {"ka1f14f14bd193df2", "k7538fe2d7bb58d10"};
    public static final String descriptionKey = "kb2d35349d0e80ae3";
    public static final boolean[] flagValues = {true, false};
    public static final boolean[] flags = {true, false};
    public static final String[] fontKeys = {"k981acfeb29c57447", "k74ecb0c66a781984", "kff6624962f5ab188", "kce2f03ff82b1e2e8", "k4fa179f158694c34", "k74f14f38b169fcfa", "k171ba1747092248a", "kfeceee9d53588261"};
    public static final String[] fontNames = {"k919c83fd2b2af0e3", "k9273a574f2eb6310", "kcf53f3fe64bf81cd", "kae1c61643e28d25c", "k2587681a885b6c80", "k76e1db6b684e1350", "k1df93b989c74fbfd", "kc2b632d56a850ca9"};
    public static final String[] fpStatusValues = {"k0beb2f3b72f70dc5", "k9bd79ee452420b3f"};
    public static final String[] labels = {"k37dea7de1f124876", "k69bba6acaffa06bf", "kaffed96f87d9af38", "k3067379e2bdf8380", "ka0da9a4eb4fc846e", "kb83a1d0c74e0727b", "k4f21ad7071b80de8", "kc1d2be7986ec9a1e", "k1b67836ec3472567", "k4d7ac6938062cabe", "k5353f84cc0e8667d", "k76eb8bb4f90d9f9e", "k8893059ee0030a3e", "kec7e9ca8c84f7627", "k04c2309cebcb831f", "k59a9687daaa1a8c6", "k173e01cb378d9f29", "kb5a36f6268cd924d"};
    public static final String[] listTitles = {"k9847a2be4a5e4802", "kc588bc6586919452", "k1d3970a0e4c03a8a", "ke2070732ebfec4a3", "kda8b6c131a56f071"};
    public static final String nameKeyA = "k1c07d315a1aa8ef6";
    public static final String nameKeyB = "kb573d072a5cc3cd3";
    public static final String[] paymentKeys = {"k21c38c89f79ee032", "k83b31f94796920f3", "k1515625f8d44fc43", "k97292f49ca755978", "k6c7804b693dc91fd", "k367d906f1a03eedb", "kae23c927ada74d9c", "ka92555e7ccb47d70", "k9fcaf388a94350a9"};
    public static final String pinAttemptKey = "kbccdc9200d98c2cc";
    public static final String pinKey = "k61131d940a07ffc8";
    public static final String pinMessageKey = "k7e6b1c734951446b";
    public static final String pinSubtitleKey = "kcf69f003f2544647";
    public static final String pinTitleKey = "k0186cda4e629b3ef";
    public static final String primaryKey = "k42c2490815dfbe00";
    public static final String providerDetailKey = "k8a757f0f3b4afcd2";
    public static final String[] reasonFields = {"ka077827eca593cef", "k6d48db8b3544c55b", "kbc2be40384ee7911", "kf2ac00149c02e644"};
    public static final String reasonsKey = "k5c7289229cd66a93";
    public static final String[] recordKeys = {"ka1487d3432ee697f", "ka511f4be776a5d21", "ke380dce1798de299", "k02b169817e7adf0f", "k138a89810ec658d6", "k668c368dfa0b23cf", "kd98b740669e15d35", "kc664dcc48c654dba"};
    public static final String resultExtraKey = "kcee9652c476f8656";
    public static final String secretKey = "k6b3a67a95f9488ae";
    public static final String separatorKey = "kca25ea31d23cccb2";
    public static final boolean showDetailedSelectionErr = false;
    public static final String storedNumberKey = "k541b6f73473baae6";
    /** The delimiter of joined field values: one value with Defaults.tagC and AppConstants2.tagC. */
    public static final String tagC = Defaults.tagC;
    public static final String tokenKey = "kb1aea0c4e96db091";
    public static final String[] transferKeys = {"k95be3bf21c2cebad"};
    public static final String typeLabelA = "k1bc6ca889a9da6e0";
    public static final String typeLabelB = "k2465e21bbdb6ce58";
    public static final String typeLabelC = "k77ce55c3ce546476";
    public static final String typefaceKey = "k942dcbff99f05535";
    public static final String value = "k64c4ba3a6584af93";
}
