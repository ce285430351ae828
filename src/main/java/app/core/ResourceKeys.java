package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. An entry that a first-commit
 * launcher writes under an AppConstants name refers to that name (the launcher and its screen join). Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class ResourceKeys {
    public static final String ACCOUNTS_PREF_KEY = "k7235ccb51f573557";
    public static final String ACCOUNT_CURRENCY_COLUMN = "kc8b0e61bdca413f0";
    public static final String ACCOUNT_DETAILS_KEY = "k3905277080fbef76";
    public static final String ACCOUNT_ID_COLUMN = "k39af3ac4ceabe15e";
    public static final String ACCOUNT_KEY = "k92b9a18d92bf6429";
    public static final String ACCOUNT_NUMBER_COLUMN = "ka1566a666c9d54f8";
    public static final String ACCOUNT_NUMBER_KEY = "k184bfc26c785a849";
    public static final String ACCOUNT_NUMBER_PREF = "kcfa62f883d5c8a10";
    public static final String ACCOUNT_TYPE_KEY = "k0bc51572bdc62a7c";
    // the accounts list the login stores (listKeys[0]): TransferFormFragment5 hands it to setupActivityClick, which parses account records, for its source account dropdown, after loadCachedValues fills that dropdown from accountPrefKey
    public static final String ACCPRV = ResourceKeys.accountPreferenceKey;
    public static final String[] ADAPTER_TYPES = {"kd22f83fc91fa0dbc", "kcb2776c9927b9496", "k3a5d15bb10cad9fa", "k97890aa129a98d9a", "k974249400a67bd04", "k2eded99cba67f152", "k3b2c9804f4156be8", "k37a1f11e5348ecc3", "k97075f5ef5cefbfd", "ka56bea588b509e48", "ka43eb45484bdae6d", "kd123dd933b424aca", "k6dda27509ad51fcf", "k2588bcb7d9eed9f7", "k4bfba863075c4e88", "k06650bf1eb8f1bb3", "k163c47ff29b6f8db", "k2048cba96f7920c4", "k02c3ab83ffe8d1eb", "k9732b97da44e4df1", "k77e87d0fb0407545", "kef0b385fce3f2290", "k7c7becaeab56aab9", "k32467ee2ed59c2c3", "k5d2ef061e688ef21", "kb46ceafe7435c476"};
    public static final String BALANCES_KEY = "k14f6a91e5aefe1db";
    public static final int[] BALANCE_INDICES = {0};
    public static final String BALANCE_KEY = "k3d3712355a33a62a";
    public static final String BANKS_KEY = "k2762e9465f939054";
    public static final String BANK_ACC_KEY = "k06ec146c5388e7bb";
    public static final String[] BANK_COLUMNS = {"k0eda69b9edd1c5d9", "kbd41ff64b7241de3", "kf978568688705464", "k3f2786139a320b95"};
    public static final String BANK_LIST_KEY = "k547d07338a864ba1";
    public static final String BENEF_FULL_NAME_KEY = "kf00288f25d8a989f";
    public static final boolean[] BOOLEAN_FLAGS = {true, false};
    public static final String CARD_PREF_KEY = "k87e337d8539e5d13";
    public static final String[] CHANNEL_VALUES = {"kd01f8befb45f9430", "k994879c46cb8fde4"};
    public static final String[] CONFIRMATION_KEYS = {"k04ebe87abafdbdc3", "kd5db9069e4420e4b", "k39fefe5a19a0d846", "k65cacc58149ebb23", "ked9edb521d1bd2c3", "k5ef615d7a33f6148", "k6b5e0861cbbd449d", "k8ff42aa108b8d4b2", "k2307946f9fb3234f"};
    public static final String[] CONFIRMATION_TYPES = {"kfb84e5fd4d532fc3"};
    public static final String COUNTRIES_KEY = "k3f5a2210aea0fba0";
    public static final String CURRENCIES_KEY = "kd79a7ee4b1741cb8";
    public static final String CURRENCY_KEY = "k66945880fbdb5a8b";
    public static final String CUSTOMER_TYPE_KEY = "keca69feb9a62bbaa";
    public static final String DATA = "k1c8acea222975ec9";
    public static final String[] DATA_FIELDS = {"k90e122cf043fa3e6", "k35415e8e75c7e99f", "k350b8931363480b8", "k737d9d6bcb85e20b", "ke306f112ec5bbd15", "ka732289733e674af", "k1ea8f6a066b6d857", "kc8c64ab7c629dea5"};
    public static final String DATA_KEY = "kb6e2e32b40383d5b";
    public static final String[] DATE_PATTERNS = {"k1787276ba62694a8", "k0a9f230f3115b9b6", "k773053d2f401ff92", "ka7e30ef2946b1abe", "k97983dac491dae30", "k47dae8cd96032dc4", "k7d0fe28490735254", "kde4c255a159dfd84", "k0a2afa35f64e4b2b"};
    public static final String DEFAULT_VALUE = "kae0dccd26fa1d570";
    public static final String DEFLT = "kd21537c34675c033";
    public static final int[] DOCUMENT_COLUMNS = {0, 1};
    public static final String[] DOCUMENT_SEPARATORS = {"k2898d35105da7966", "k9a7bf19202ed1da1", "\uE0D3"};
    public static final String EMAIL_PREF = "ke42daabb6d79b582";
    public static final String EXTRA_BILLER_DATA = "k0be170eb3b001f5a";
    public static final String EXTRA_BILLER_ID = "k9de32edc14f6ebb3";
    // BillerPaymentHandler hands the biller name to DynamicBillerDirectPayment, which reads it as billerNameKey
    public static final String EXTRA_BILLER_NAME = ResourceKeys.billerNameKey;
    public static final String EXTRA_BILLER_TYPE = "kc133b360c9baa92d";
    public static final String[] EXTRA_FIELD_KEYS = {"k111be3a8a7cf6e97", "k1c1befe451fe6dc9", "k70491ae71641c9fd", "k94cc0d41f3542a6c", "k24a276949be24b04", "kae8d83da53f18a79", "kb343c1f50380f446", "k59e90af97de289b6", "k9ff5175394c7fdc2", "kabcb05f96c056cc5", "k9a6e88d4c3a92452"};
    public static final String EXTRA_FIRST = "k153ac800e28749a0";
    // the camera screen reads under this name, as preLoginExtra, whether a pre-login screen started it
    public static final String EXTRA_FLAG = ResourceKeys.preLoginExtra;
    // the camera screen shows under this name, as titleExtra, the title that its starter hands on
    public static final String EXTRA_SECOND = ResourceKeys.titleExtra;
    public static final String EXTRA_SECONDARY = ResourceKeys.accountLinkKey;
    // IntentLauncher hands the camera screen the caller's token, which the preview starters forward from it as tokenKey
    public static final String EXTRA_THIRD = ResourceKeys.tokenKey;
    public static final String EXTRA_TYPE = "ke795edd9e2cdd12b";
    public static final String EXTRA_VALUE = ResourceKeys.titleKey;
    public static final String FCM_TITLE = "kb430e28f25846ff1";
    public static final boolean[] FEATURE_FLAGS = {true, false};
    public static final String[] FIELD_KEYS = {"k4c2e143b98d00109", "k7b8bce65bec9a3ae", "k8bd736489d9795c2", "k58055340cc86c488", "ke7a7c007d8e148d6", "kefe6226e090b70bb", "k057527a817319d6e", "ke44ebd4a3f0e7549", "kb24a4aff42a3c451", "kb11c8aa0346c360e", "k29a7ef53e40276d5"};
    public static final String[] FIELD_NAMES = {"k7e7974dbd1ebf375", "k96d34954e34e6ebc", "kc619f319173924ab"};
    public static final boolean[] FLAGS = {true, false};
    public static final boolean[] FLAG_VALUES = {false, false};
    public static final String[] FONTS = {"k30313162e2fc9753", "k1fbf4f4231e88c9e", "k8a309feeefe7c1a2", "k60029de4982bb528", "k5d7b483892171b19", "k8f88d37df8def76d", "kb560158ea12343df", "kdaa1602cc7927b1b"};
    public static final String[] FONT_NAMES = {"k8cdfcbf4120e07f1", "k1df5dc33b53139b1", "k36eb0ecec9e06582", "k498457ea0a97a5e4", "kcf723b4283e9087f", "kb416eac30efefefd", "kb15b66709440579f", "k616199d7319328c1"};
    public static final String[] FONT_PATHS = {"k63bb6862cd30b0c5", "k78f67e92dafc16d8", "k8c4931605974a69a", "k10c928bfb5f48c3e", "k0fb5b82cf375ff3c", "k3f36044e67c52383", "k55030f480f30a7ac", "kae369db3a7f27147"};
    public static final String HIDE_STATE_KEY = "ka11e44b419831be3";
    public static final String HISTORY_KEY = "k6302ea8cb201e885";
    public static final String[] INITIAL_VALUES = {"k6e39be3c91499213", "k675efed64f07ca94", "kb05151fdc2f008bd", "k1f97d1b3e68a7d69"};
    public static final int[] INT_CODES = {0, 1};
    public static final int[] INT_KEYS = {0};
    public static final String[] KEYS = {"k9502042c7144ca18", "k1840870cbcae080a", "kef6cd6f69af7bb74", "kc8ea27907ec3e641", "kf5e6421674cee1ab", "k9949ab16c46960bc", "ke6f714d2d7fde98b", "ke17ef19b9b5b45ff"};
    public static final String KEY_AMOUNT = "k531b3333ec8dcc60";
    public static final String KEY_CODE = "k320f7bba15118d26";
    public static final String KEY_DATE = "ke2aa8a43d73c98dd";
    public static final String KEY_NAME = "k99dc554b5b0a785a";
    public static final String KEY_NOTE = "kd894f8598ff4393a";
    public static final String KEY_NUMBER = "k38e82c4a7aae9f48";
    public static final String KEY_TITLE = "k0f0b670c1ae54121";
    public static final String LIMITS_DATA = "kae64d5232cfda836";
    public static final String LINE_COUNT_KEY = "kf677645a57ae221e";
    public static final String LINE_PARAM_KEY = "k3a484b91f3eaaeb5";
    public static final String[] LIST_MODE_VALUES = {"k4a976c93886f8c77", "k3c67523f50c8a3e3", "k8876759121e764cc", "k2a55cdd86e3b9d36"};
    public static final String[] LIST_STYLE_VALUES = {"k45e26cad3bdc3bb8", "k0e167575010ecd3f", "kb2fe898e8ee4b2b1", "k6d9e24640e15cfb2"};
    // [9]: the Visa card menu's Visa Direct row sends it as PaymentSender's action 9 (launchAction's index into StringConstants.actions)
    public static final String[] MENU_CODES = {"k9d1109e982032b33", "k0e3120894d8edfd8", "ke7cfe65ea0a5499d", "k7efe281b0cfefa5a", "kd0948579db7df1d4", "k22511860129f2ce8", "k58804c11ddab702f", "kf3ca7cbbc1199eea", "k5789402af725a2fe", StringConstants.actions[9]};
    public static final String[] MENU_FILTERS = {"k102e0cdabe75ccbe", "ke04c9eaed70ffad3", "\uE01F"};
    public static final String[] MENU_NAMES = {"k7218b962040ea4f7", "k19af8338c6647aef"};
    public static final String MOBILE_KEY = "k3f6c0e551d61aca0";
    public static final String MOBILE_NUMBER_PREF = "k4f1b3dafa24e8922";
    public static final String OTHER_VALUE = "k4a8a03200d864d69";
    public static final String[] PICKER_IDS = {"k1049a469fc0a7145", "k7f71e86aec15798f", "kd5346b276a54d670", "k4e72b83e11b16e5c", "ka0d95b7f6b687679", "kc5c0feb1d9550135", "ke82e2dd31cf9e774", "k6a291b6b920538c3", "k5b0d6c2af2d84a2d", "k1f18cb3fd912a550", "k49ee2db7ff09a438", "k937f68f8bab63270", "ke50fc7ee1b862b1e", "k7defbad56c7c218c", "k2f9d31d84bb0e92d", "k7e49e17df6053dff", "ka6f04e5858dd91f1", "k74ac7b5c15d02188", "ke98759c1b8c92854", "k5eae677f2eda6e12", "kc8538620880b8256"};
    public static final String PREF_KEY = "kb4defa9d62ce2ae7";
    public static final String PREF_SHARE_HEADER = "k974c43b2578165b1";
    public static final String[] PREF_VALUES = {"k7b658abed908431b", "k74b7cbec6ba602aa"};
    public static final String PRIMARY_VALUE = "kf82ddf096af97667";
    public static final String[] PURPOSE_COLUMNS = {"k6713af02b29a6455", "k32d20028de136adf", "k94831398441825ad", "kdc351d6a0ed7977f", "ked77e43ace4b32cf", "k8de8c287d70a2a78", "k9a90a57e8417a02c", "k1b6ae40d8cc313b5"};
    public static final String QUATERNARY_VALUE = "kc2ed9c033a8f65a1";
    public static final String REN = ResourceKeys.sourceAccountKey; // the set-up's beneficiary list: TransferFormFragment5 reads it from the set-up's reply and from the extras of the menu that PaymentFormPresenter.initFromIntent places it on
    public static final String SAVED_VALUE_KEY = "k1f6a8c4f915a0eeb";
    public static final String SECONDARY_FLAG_KEY = "ke22c06448800ec3a";
    public static final String SECONDARY_VALUE = "kf8faf5d93fb7f261";
    public static final String SECURITY_QUESTIONS_EXTRA = ResourceKeys.questionsKey; // read by ManageSecurityQuestions
    public static final String SERVICE_TYPES_KEY = "k22a9c88e888b5356";
    public static final String SOURCE_LIST_KEY = "k23efff546486a234";
    public static final String[] SPINNER_TAGS = {"kde8a3c5ae4551667", "k0f7b8d3dca18f900", "ke5489f7cc9961fa5", "ke30501942bc78b5e", "k2d0918c4a976c948", "k8337dcbd6d5b11ad", "k4e73c5d573cdee1a", "k3d092dfd39d8605e", "kf4c7c3dafd184ba0", "k00cee2715d8e40d6", "kdaf2c958bdde7bb8", "kb96f4e5839a2b5e0", "k26a9cff07ccf28a9", "k29d51a4c423d2397", "k1f60533bd487fe7d"};
    public static final String[] STATE_VALUES = {"kd9e55185ba3d8087", "k3145633c845f610a"};
    public static final String[] STATUS_KEYS = {"k9d5995756cdd4426", "k880d39c1918e93f7"};
    public static final String[] STATUS_VALUES = {"k5390412eb6adaf8e", "k61965cca09389abd"};
    public static final String[] STRING_KEYS = {"k6ce56971e84fb024"};
    public static final String[] TAB_GRID_VALUES = {"kb62188ad3ff9d2d1", "k57dd57e1923afd54", "k4450aec4c4f6bde9", "k2fcdb9a913c01b48"};
    public static final String TARGET_LIST_KEY = "k73eb479573cc7525";
    public static final String TERTIARY_VALUE = "k2d0cd596dcc94615";
    public static final boolean[] TOGGLE_STATES = {true, false};
    public static final String TOKEN_PREF_KEY = "kb18e8840113dae0e";
    public static final String[] TRX_KEYS = {"k9c8a455104eb2ee8", "k0858e2b5ead705fc", "k8a038518930a0282", "kaedffec500d63fe5"};
    /** Entry 0 is requestKeys[0]'s value: BillPayManageBeneficiaryMenus' rows pass that name for the manage-details flow. */
    public static final String[] TYPE_NAMES = {"k1ae548608818bd6a", "kffc6fe8a9995dbbb"};
    public static final String[] VALUE_KEYS = {"k5e2a55e52bc44354", "k08aa12b0c6e8f895", "k53c144fb2daa5cf3", "kd3d8dcce155d2032", "kb8755b719edab414", "ke075294b511ec12e", "kc812ac3df0965d6d", "kbde02dda64b2b52b", "k5f680eddbd4ddd16", "k61c4c156c8fed953", "k2cdd6ff34a579882", "kca46a503e5576f7d", "k57f3b03b9c290b10", "ked46ef721d8d188b", "k83183e4de5267d8f", "kc1e24fd1ce06b1ec", "k7b17ffdf2c2c907d", "k705b7b81d8aa62ee", "kbd266a4602cd697d", "k08ed26c568899135", "k075b99d2fe1d67e3"};
    public static final String WALLET_MODE_KEY = "kafffe54a86d96daf";
    public static final String aKey2 = "ke2104f6e284a8e47";
    public static final String accDetailsKey = "k3c5136e4388b8ab6";
    public static final String acceptedKey = "kf988a16df36931cc";
    public static final String[] accessKeys = {"k7d1321ff7a45c364", "k93e39dde026bdeda", "ka5551bd884fb6ca9", "kf8c0901c4dd793fb", "k90ddbcf55ad48a40", "k49c06496eeaa815b"};
    public static final String accessListPrefKey = "k8c4c7215b88daeab";
    public static final String accountAliasKey = "k72e3f4a6702fb8dc";
    public static final String accountAltField = "k92dc4df6e9ac3e76";
    public static final String accountAltValueKey = "k37d9def984a8a1bb";
    public static final String accountAttributeKey = "kba3707d5bc8a1376";
    public static final String accountCodeKey = "k3148b80bfc950e46";
    public static final String accountDataPrefKey = "ka55f4073b0d4fea8";
    public static final String accountDetailField = "k4740373d7eb3340a";
    public static final String accountDetailKey = "k0d5d65c3bcad2efe";
    public static final String[] accountDetailKeys = {"k088a2b2ad2db69ce", "ke1933ea48789bc52", "kb0aeb2d28ad9acbe"};
    public static final String accountDetailsKey = "kd2b881a9a91bff97";
    public static final String accountDisplayKey = "k890139fcfd412157";
    public static final String accountExtra = "kfb1c887574edc9d4";
    public static final String accountExtraKey = "kb60856868b2e52ee";
    // [4..6]: the values IntentStarter.startAdditionalAccount writes (ACCOUNT_FORM_KEYS[4..6]) and AdditinalAccountForm reads
    public static final String[] accountExtraKeys = {"k47a633121a551029", "kfa4aa16c11514d6b", "k8a6cf9e276402794", "k901eee8ce5ab7fc5", AppConstants.ACCOUNT_FORM_KEYS[4], AppConstants.ACCOUNT_FORM_KEYS[5], AppConstants.ACCOUNT_FORM_KEYS[6]};
    public static final String[] accountFieldKeys = {"k5b00c63bf138dea3", "kadd75670454a5718", "k55004bb8800e2898", "k88240443e323b69c", "k3b20d9d2145d9909", "kaeb91c056b9ab7cf", "k1592aa8e19b2f76a", "k764874066e01eab0", "k5f30f1e0a64ea71d", "kc6a533be76515099", "kf4f844f11c8354ad"};
    public static final String[] accountFieldNames = {"kd83ba75fc117fe82", "ke98078d2a2dbb525", "k451ee373f143c436", "k0446e654a085ff8f"};
    public static final String[] accountFields = {"k87ac8eb5de6e92cc", "k4fe014936c737afa", "k5d3250d426a3f548", "ke8e705a9150ce303", "k52e737e9a581eb3f", "k9a1d6c784160efa1", "kdf5fe6d1bd06b86a", "kd6fa6bc3e4fbe9a4"};
    public static final String accountIdField = "k2586b9be8adc4f2b";
    public static final String accountIdKey = "k1f44fad941cbe3f6";
    public static final String accountInfoKey = "ka9d6fc90a9e1f70d";
    public static final String accountKey = "kb03471f1edb91ae6";
    public static final String accountKeyA = "k550035125d0c853d";
    public static final String accountKeyB = "kf54076a200cf824b";
    public static final String accountKeyC = "kc9b70c6ffc423912";
    public static final String accountKeyD = "k61a69c32ef1e9eb9";
    public static final String accountKeyE = "k79211877d2822d1a";
    public static final String accountKeyF = "ke0301faed5bf3b9f";
    public static final String accountKeyField = "k3272f0743e3d138e";
    public static final String accountKeyG = "kbb6feaee56e96193";
    public static final String accountKeyH = "k069ecfd7d2fed25e";
    public static final String accountKeyName = "k41b83c793c09eddd";
    public static final String[] accountKeys = {"k7b0a22a93a5fbdfc", "k22f8fbe0137542ec", "k968f751baee6fd01", "k46cf09cb55117895", "kec395b1fd8ceda83", "k0d57387c929f97df", "kaee60e1e773b8e19", "k87d8538e0154d358", "k15b7d528c054dab2", "ke6e6fd55d45c329c", "kf6feaf6496bd5747"};
    public static final String[] accountKinds = {"k106e64686f05d29a", "k6f24207a2aaa30b8", "keed4613e54cc1fd9", "ke23552f14e0e93d1"};
    public static final String accountLabelKey = "k37ec8553082642c0";
    public static final String accountLinkKey = "kf49059ce9d4230e3";
    public static final String accountListExtra = "k09fd6b5fbbffddb0";
    public static final String accountListKey = "k9a9077a79864058c";
    public static final String[] accountListKeys = {"k27737d5e6fbf15e1", "ke7a699bc39ef1595"};
    public static final String accountLookupField = "k88bde4add5b6e4b5";
    public static final String accountLookupKey = "ka90c36fe07b4c744";
    public static final String accountMatchField = "kfe43fa516b5090d0";
    public static final String accountMatchKey = "k175755aae6d68b16";
    public static final String accountNameKey = "k0c605e7672eef09e";
    public static final String accountNoKey = "k5b0301cfc56c6f6b";
    public static final String accountNumberField = "ka4854aa5ded6c453";
    public static final String accountNumberItemKey = "k60117345691239b2";
    public static final String accountNumberKey = "kd3c1e762ea7cbd10";
    public static final String accountPayloadField = "k046f4d67974d9390";
    public static final String accountPreferenceKey = "k7c3522b85d9a2793"; // listKeys[0] (declared below), the stored accounts AirtimeMenus lists
    public static final String accountRecordKey = "k090e3e3964c3d832";
    public static final String accountRefField = "k218973658adc6c1c";
    public static final String accountRefKey = "k41a04d7de58a6849";
    public static final String accountReferenceKey = "k488f127d3e53a900";
    public static final String accountSearchKey = "k78a6355841558cea";
    public static final String accountSecondaryField = "kc649fd7e41837583";
    public static final String accountSecondaryKey = "k839fe0297c9fee96";
    public static final String accountServiceKey = "k863e77897f70a771";
    public static final String accountSignatureKey = "k810aff69931b8599";
    public static final String accountTypeField = "k10589d01de014414";
    public static final String accountTypeKey = "kbecc39c49ff34cf7";
    public static final String[] accountTypes = {"kca2c8919bc49b94e", "ka961da4faa33310e"};
    public static final String accountValueField = "k4aa9fe32ecc9946c";
    public static final String accountValueKey = "k3a21952bcc9a804e";
    public static final String accountValueName = "ke60ff88c8600cfb5";
    public static final String accountsListKey = "k53a7de2acde75131";
    public static final String actionCodeKey = AppConstants.EXTRA_MESSAGE;
    public static final String[] actionCodes = StringConstants.actions; // [8]: BeneficiaryAdapter3's beneficiary row sends it as PaymentSender's action 8 (launchActionWithValue's index into StringConstants.actions)
    public static final String actionExtra = "k0ec94c6a24879444";
    public static final String actionKey = "k2439b39fa987a71d";
    public static final String[] actionKeys = {"k84fce46df5556a71", "k3df5e0e10be06ba9", "kef44de40b028d757", "kd27cfdf6595f61ba", "k831d6c61e63aaeb5", "kcaaf22292a0c7b29", "kbc53c90a6cd3f7c0", "k6170ce25f5267126", "kdaf70d0430b5a11f", "k181f8da0820c0821", "k1bbdeb5e108b7bd3", "keb7802f2a10d4615", "kac7ac82b1aad3dad", "k722416d58daa1de4", "k198b84cc96265d86", "ka0d7910b3b5fab87", "k622e36d16dd9bf10", "k494946c0cb425354", "k033f6e8bd5d3550c", "k825b6caf8b5515c7"};
    public static final String[] actionLabels = {"ka6f5b39bebfa18ec", "k0783ca72c21703e6", "k64cfdf7673067805", "k1a88558e4677d4e5"};
    public static final String[] actionNames = {"k7efee4b34f863ab2", "k136bd658d57adbc2", "k1947153979dddd54"};
    public static final String[] actionTypeKeys = {"k58d317a29bbad3f8"};
    public static final String[] actionTypes = {"k3e9fed3d557403d1", "kdf09ef1191d3b2d0", "kf9f59d72d86eeb2d", "kb614aaaadd10770b", "k5bc2f9b4267d02fe", "k176b8dba15b9ce5f", "kdf90e11220911250", "k33f574c8ef8439bc", "ke766fd7d79ae574b", "kc85cd728a0ca6306", "kbbafff66f817f0db"};
    public static final String[] actionValues = {"k6081d38f52dfa27d", "k2f1fe501c5bb5b89"};
    public static final String[] activeStatusValues = {"k3847e47f18c9b2a2", "kfd9d90918a17ebd0"};
    public static final String[] activityKeys = {"k4172de702e96b9fe", "kdaa13ce3027c315a", "k7f9fb48cda56622b", "kd02bec949dd669f1", "k2c3efa0260b83fa7", "kf59d7e6833a509bb", "kcddba09220df1296", "k05b3ddf98188fb2e", "k288c4e23e509d475", "kc9794497ebb1c5a0", "kce6cba3d746294bf", "kb02d46bf6cdef6b5"};
    public static final String[] activityTypes = {"kec677809714b1535", "k3a8b2467579d3309"};
    public static final String[] adapterKeys = {"k670d7fead1919523", "keff0f4c562c7b15a", "k7dccd7c3ff95cfc1", "kd8b0b16de65ee4f6"};
    public static final String[] adapterTypes = {"k9e0129571b68c7ec", "kc2674a6a018c1516", "kcf59f67232986af1", "k978d2541c1664946", "k159f110a6c6b42b2", "kd4d11f2a84d8e416", "k3f4744ce64feb116", "k75a6bd336e0562a0", "k4444595612108924", "k8bec28090f4e5870", "k32bc561792d7e983", "k6476b120041583e1", "k604fd25f14533c1c", "ke781e9365845f3ea", "k8aa4a24d69f9789f", "k5215d06b37ed5fab", "k1855838a6176d8f4", "k844ed0ab34c52679", "kfa88619e63da8f5b", "k1127eff4c4253ce0", "k4abafeaa322df6a2", "kf83d59d4222cc423", "kaa80808cd1a0fbb5", "k3b25cc45a48d9d4e", "k4aa0798c1c373871", "ka580e1e1fcd57874", "k8f141f597d308e49", "kc066bee23ef90ae0", "kb31035ae4f628751", "k4d381c5240cad1f5", "k063d826605617db0", "k38754fb2ac8eec63", "k233fe39b0faecaed", "kc53b5cace6439571", "k5a467d1b4c0de707", "k20a6c89a6a8e1c5c", "k4a5bf6bb267ae445", "ke0851462a4244b8c", "ke09e1abe725a3669", "k014f063fb54cd6c7"};
    public static final String addDateKey = "kc84c839a7dcf83fa";
    public static final String additionalListKey = "k63c586d79a8a762d";
    public static final String agentLoginKey = "kf65b83e7824b6696";
    public static final String agentUserId = "k0d079c329a12e5a9";
    public static final String[] agentUserNames = {"k7b58a5c0b80a58ff"};
    public static final String[] alertKeys = {"k8cfb2abfbb6913cb", "k4d1894d579492041", "k79cb7b9415d2078f", "k77b4531c2e1c4d54", "k64eddd8f53cb2546"};
    public static final String[] alertResponseKeys = {"k942d27c8dbdf0a0a", "ka3146851984509d4", "ke0e66c40a91e4b38", "k09b912d7ad453110", "k69893dd0dee77347"};
    public static final String[] alertTitles = {"k17a0f153b0499312", "k0757213a1be83b90", "k18646603a481ae13"};
    public static final String[] altKeys = {"ke8f45a0c31fc267c", "k0bf9c5553ac653ef"};
    public static final String[] altValues = {"k63d3b5e63390a578", "kf87392f7f36b8727"};
    public static final String alternateKey = "k9055d7927551f73c";
    public static final String alternateLabelsKey = "kc7b6553e80517d8b";
    public static final String alternativeKey = "k55cb7a3abbf8a503";
    public static final String alternativeKey1 = "k4899991c75a59f0f";
    public static final String alternativeKey2 = "k686c523996cc3afd";
    public static final String amountExtraKey = "k883b667ff7ec9326";
    public static final String amountHintExtraKey = "k57d8f64e8a271e0a";
    public static final String amountKey = "kde4bbab2ab30ea2f";
    public static final String[] amountKeys = {"k01146994668323f8", "k48126076bcefc62a", "k67889a1d0ef52d3d"};
    public static final String appVersionExtraKey = "k0ceb87f78db3958f";
    public static final String[] arrayKeys = {"k123266b8bc8fa432"};
    public static final String attemptsKey = AppConstants.EXTRA_OTP_CURRENCY;
    /** ChequeConfirmation reads its extras where IntentStarter.startChequeConfirmation writes them. */
    public static final String authMessageKey = AppConstants.EXTRA_FROM_ACCOUNT;
    public static final String authPinKey = "kc14cf7aeeea4f355";
    public static final String authRequiredKey = "k605acb3a4e31e01d";
    public static final String authTitleKey = AppConstants.EXTRA_BENEFICIARY_NAME;
    public static final String auxiliaryExtra = "kf9633fbcd57b4fa7";
    public static final String auxiliaryListKey = "k35c8547ee2a019e0";
    public static final String availableBalanceKey = "k15fe52f6bf238a94";
    public static final String bEnabledKey = "k4788a8017bbff969";
    public static final String bKey2 = "kb9396847921eaf4d";
    public static final String backEnabledKey = "k9e5982318e17d708";
    public static final String backFlagKey = "kd20d456880fca399";
    public static final String backToHomeKey = "k394e538b9473d74b";
    public static final String backToLoginKey = "k3447720a5dce57c6";
    public static final String balanceExtraKey = "k7918389664f7aa3d";
    public static final String balanceHiddenPrefKey = "k2729fd68c11127a7";
    public static final String balanceItemsKey = "k14e54a7ed438857a";
    public static final String balanceKey = "k0c158f1aa7583b7a";
    public static final String bankCodeField = "kbe594fc848a3f274";
    public static final String bankCodeKey = "k0c7f5f6201178951";
    public static final String bankCodeListKey = "kbb560ef4ba35f9f3";
    public static final String[] bankCodeValues = {"k60bf12dad463a367", "kc5e10b950f7fde31"};
    public static final String[] bankFieldKeys = {"k42c5ac7194b41b5d", "k2517813327f79fb5", "k14ffcf998a30145d", "k74b6c0474849f4b9"};
    public static final String bankItemsKey = "k98d7fa7dd5a1986c";
    public static final String bankKey = "ka379bf5d16165cb7";
    public static final String[] bankKeys = {"k2a2c09cd71ef19a8", "k9ac28d931e196b73", "k2b066a74361f85a3", "k2b52e8f26c2d6820"};
    public static final String bankListKey = "k5debce4d29c0631d";
    public static final String bankNameKey = "kdce5f1571f28e5e5";
    public static final String[] bankTypes = {"k920a2fd1c54fa378", "kee7f43021b03e3c0", "kde8515f0d3c9ecdf"};
    public static final String banksKey = "k3612b3859116e3f6";
    public static final String barcodeNumberKey = "k62b78c0faf2a2c8c";
    public static final String benDataExtra = AppConstants.EXTRA_BENEFICIARIES;
    public static final String benDetailsKey = "k4d592f1413943ccc";
    public static final String[] benDetailsKeys = {"k23ef43f705e2b0cd", "ka7cd110cbed5c2db", "kc9f2f7b32da7d33a", "kb92806dae2955cae", "ka5c7e032f3370567", "k0494abefa4e267fa", "k047c2020ec840cf5", "ka9336b73c3674501"};
    public static final String[] benFieldKeys = {"k05b9047dc9773712", "k79f934492b71031a", "k93f418e55b4b75b1", "k9c39eef2e1d49898", "k2abb493a78a504d0", "k5f933ac996fcfb38", "ka430cdad34aea3db", "ka55f314e5779f626"};
    public static final String benIdKey = "kd7045b45ae077455";
    public static final String benNameKey = "k08f677b9cdfd044e";
    public static final String benOwnerKey = "k050359a973cccc74";
    // ViewAllBillPayBenDetails reads as benRefIdKey the beneficiary type that IntentStarter.startViewAllBillPayBenDetails hands it as EXTRA_BILL_BENEFICIARIES
    public static final String benRefIdKey = AppConstants.EXTRA_BILL_BENEFICIARIES;
    /** The PesaLink beneficiary list's type, written by IntentStarter.startPesalinkManageBenDetails. */
    public static final String benTypeExtraKey = AppConstants.EXTRA_BANK_DETAILS;
    public static final String beneficiariesKey = ResourceKeys.sourceAccountKey; // OtherBankEftFragment reads the set-up's beneficiary list under it from the set-up's reply and from its menu's extras, as TransferFormFragment5 under REN
    public static final String beneficiaryAccountKey = AppConstants.EXTRA_DESTINATION_ACCOUNTS; // OtherBankMenus' saved-beneficiary tab reads the list and the message that IntentStarter.startOtherBankMenusWithSource hands it
    public static final String beneficiaryAccountsKey = AppConstants.EXTRA_DESTINATION_ACCOUNTS; // written by IntentStarter.startCreateStandingOrder
    public static final String beneficiaryDataKey = "k9c75a5fc671a6c80";
    public static final String[] beneficiaryDetailListKeys = {"kc48e30c7c70538e6", "kfef9ccfe1658afa9", "k27b9ea9419d1fd80", "kd21a68d7c600c76e", "kd164e4cddce0c339"};
    public static final String beneficiaryExtraKey = AppConstants.EXTRA_BENEFICIARIES;
    public static final String[] beneficiaryFieldKeys = {"kbed8f71e4864c47c", "kd2e73f71c675f5d5", "k75e51c50209cc3e3", "kd9b75e77e47f1c26", "k49f7c10e7bd87d18", "k783613014acbcd8b", "k51c9edd49ae2cc8c", "k78bea40f8a72702f"};
    public static final String[] beneficiaryFields = {"kdb1f7cae7d986b35", "kdc2c30a8dff77549", "k366fbe6000121ec5", "k6a01abaeefbc393a", "k6626e09a6d18097d", "kbc379bf181193237", "kf82841d832e2c37f", "k65713d72980dbbe0"};
    /** The mobile-money beneficiary list's type, written by IntentStarter.startMobileMoneyManageBenDetails. */
    public static final String beneficiaryIdKey = AppConstants.EXTRA_BANK_DETAILS;
    public static final String beneficiaryItemsKey = "kf44ecdc367b3071b";
    public static final String beneficiaryKey = "k33f9ea6fe8a6d8e9";
    public static final String beneficiaryKeyExtra = "k4f25c4cc0247302f";
    public static final String[] beneficiaryKeys = {"k49ae7ae0ea05f608", "k6bd04d7740a52f06", "kf2051d9f091cd029", "k86627a2c673d6039", "kfd156b93382277c0", "k8ee155f065a6b1c3", "kb347f65454aa75e9", "ka57614db767a922b", "k081d50b1336aa7b5"};
    public static final String beneficiaryListExtra = "k991317594d392ef3";
    // a reply field of the beneficiary lists; ViewAllBillPayBenDetails also reads under it the list that IntentStarter.startViewAllBillPayBenDetails hands it as EXTRA_DESTINATION_ACCOUNTS
    public static final String beneficiaryListKey = AppConstants.EXTRA_DESTINATION_ACCOUNTS;
    public static final String beneficiaryMobileKey = "kc7f73974303e1a6f";
    public static final String beneficiaryNameKey = AppConstants.EXTRA_CATEGORY;
    public static final String[] beneficiaryTypes = {"ka9153289aae753f1", "kdd5385bd5ebe6d4b"};
    public static final String benefitKey = "kdcca732931da9e05";
    public static final String billerAmountKey = "kb97464120c0b2aea";
    public static final String billerCodeKey = "k39ae30a65084e5a9";
    public static final String billerCountKey = "k0d44521ad6361c51";
    public static final String[] billerDefaults = {"kf944b5637ad5e524", "kd4b6d139f1c9dd00"};
    public static final String[] billerDetailKeys = {"k9073d67f6dddcf22", "k5320650507e02d86", "k0a7edc2fea4f449f", "kd93de8126cbf9252", "k53f82ed22f60b184"};
    public static String billerDetails = "kacb03567c7d62413";
    public static final String billerDetailsKey = "k2ccd4a2f04bacf4e";
    public static final String billerDueKey = "ka78da8be665d302e";
    public static final String billerExtraKey = "kfa91f4206d306c9e";
    public static final String billerIdKey = "k2368c2fd47de2096";
    public static final String billerItemsKey = "kb74425a0d414e3bd";
    public static final String billerKey = "ke192fc5c8f793846";
    public static final String[] billerKeys = {"k2dd63683497e394f", "kd5a0a626fbab3344", "k96046309893c7fcc", "k8d95d8862c54cec9", "k6c7cb6f19896cd03", "kfaadbd4b68fbfdbe", "ka5078b41210a3eef", "k7b3150e295d7a5b4", "k0115e3398f0b5264", "k811132df24dcb70c"};
    public static final String billerListKey = "k3b64a454b0f33d50";
    public static final String billerListKeyA = "k3a663aad2a9ded44";
    public static final String billerListKeyB = "k27a284f9970b78fa";
    public static final String billerLookupKey = "k769cabca4367ac03";
    public static final String billerNameKey = "k7b9370cd0e497b57";
    public static final String billerProviderKey = "k87ec7f0a484697c2";
    public static final String billerTemplateKey = "k376a5a93a8dde511";
    public static final String billerTypeKey = "k57101542fc4b36d1";
    public static final String billersKey = "k15043c45b2f265cc";
    public static final String[] blacklistKeys = {"k3d0dc844cd03b024", "k06f65595ccb8285f", "\uE043"};
    public static final String blankValue = "kb2c9f3f9708d486f";
    public static final String[] blockActionValues = {"k40897dc4b424a4fd", "k057338f75ba27d11"};
    public static final String blockedAmountKey = "k248904a1f42acad5";
    public static final String bodyKey = "kf1fbae18180f76e8";
    public static final String boolExtraKey = "k0d4324475c24b5c5";
    public static final boolean[] boolFlags = {true, false};
    public static final String boolPrefKey = "kfea03c0708f484c0";
    public static final boolean[] boolValues = {true, false};
    public static final String booleanExtra = "kf091064c7ae0d86a";
    public static final String booleanExtraKey = "k08e7ecfffcb16680";
    public static final boolean[] booleanFlags = {true, false};
    public static final String booleanKey = "kdd6a5306420e58e6";
    public static final String[] booleanKeys = {"k96d618e040e2a276", "kec113c1047a01947"};
    public static final String booleanPrefKey = "k28639b3d1c24385d";
    public static final boolean[] booleanValues = {true, false};
    public static final String[] bottomKeys = {"k1bea291a4149b327", "k3fddf6a9996c34ac", "keb4a0548e113a194", "k27b7e81e7c3b4841", "k2c406f1598836213", "k12c5bf92a04e871d"};
    public static final String branchCode = "ka39cc0afdd1ccecb";
    public static final String branchCodeKey = "k9829c8911425ab99";
    public static final String branchExtraKey = AppConstants.EXTRA_BRANCH; // the leaves list IntentStarter.startChequeBookRequest hands ChequeBookRequestMain (its branch argument)
    public static final String[] branchFieldKeys = {"kcef0bc5feb17379a", "kc0f25cbfaec8e75b", "k2457086ac5ef54f9", "k141b6e5e1b89debf", "keaed10f616707da7", "k58f921e07ad8cc54"};
    public static final String branchIdKey = "k7d6ad0de104af2f8";
    public static final String branchKeys = "k5eadd2830130382c";
    public static final String branchListExtraKey = "k856502fad3c4782b";
    public static final String branchListKey = "kd318544069a2d745";
    public static final String branchNameKey = "k0ab53cced01e6fe6";
    public static final String branchesKey = "k9d1b17a4fb8d7be4";
    public static final boolean[] bulkFTBoolean = {true, false};
    public static final String bundleIdsKey = "k4c88cad1b5fa2456";
    public static final String bundleTypesKey = "k9e2333f4a3fa266d";
    public static final String bundleValuesKey = "k6c65f4acc210b597";
    public static final boolean[] buttonFlags = {false};
    public static final String[] buttonLabels = {"k9f39c48ba73393e0", "k75386575b398cca6", "k16561cd8794530e6", "k09f9acb3fe8266cb", "ke04c9328a87778ff", "k7b34bbd01a909026", "k7699e15cca3887da", "k8be26dd3aed83dbc", "k5e69f9ff80fd8059", "k12314cd79556430d", "kae5c8d6a49f64f2c", "kcbb9893363ee05bc", "k27c235ee79448283", "k46534871bf0f17d7", "k0851c5d018bb2a09", "k16c522aee6d12c97", "k2b7ea6ac6d49e453", "kc839eae0ed5a6f7f", "k93b82d2e3f095bd0", "k390d88e21ff10087", "k6d7198a6ec7667f8"};
    public static final boolean[] buttonStates = {true, false};
    public static final String c2cModeKey = "k11904657d8b908fd";
    public static final String cEnabledKey = "kbbaf246e1b607a11";
    public static final String cameraExtraKey = "k18b8232852c019f9";
    public static final boolean[] cameraFlags = {true, false};
    public static final String cardDataExtra = AppConstants.EXTRA_CARD_NUMBER;
    public static final String cardDataKey = AppConstants.EXTRA_CARD_NUMBER;
    public static final String cardDetailsExtra = AppConstants.EXTRA_CARD_NUMBER;
    public static final String[] cardFieldKeys = {"k0ffbb217ad7c1c04", "k18b2731d9a8813b2", "k52e10ed2d2add87a", "ke0e864ade36e8628", "kc1904dd0a2a78a4b", "k58bdefede228a50e", "k6eaeb8a5066f1c1f", "k4e447beff0396c3b", "kba192bce5d2a4fdd", "kfebaff6bb79b661e", "k1eb1859b3d1b286b", "kc4e24eaa6ca4e4fc"};
    public static final String cardInfoKey = "kb59d2447f3868d03";
    public static final String[] cardKeys = {"k5a6ca0a1e114c62f", "k01d9387542f8b659", "k68aa57a42a78f07b", "ked065389be4ef86e", "k4c47cf4acf25c1ac", "k768af6ce2bcc72ae", "kcf196502faa85531", "k3365ac44c8892728", "kaec95fa1aa30f501", "k5b5240c2ae1e7dd9", "k2dd355601abeb1ad", "k65372aa98073b6c7", "kb8de8ceb86532f06", "k364b4ff885a60129", "kac2ed47f821fb995", "kc698c6ea9a2f724c", "kead6d83dd43ef3dc", "ke4a12549ea358e31", "k5822da301e81ca67", "k0073f3d972500974", "k85db4c3ede0aaab3"};
    public static final String cardListKey = AppConstants.EXTRA_ACCOUNT_TYPE;
    public static final String[] cardListKeys = {"k3da0b5e970462d2e", "k714c5f4f4280a665", "k92d6f29cc5f07f37", "k24a1bd8bc4270d23"};
    public static final String[] cardPayTypes = {"k4ab7ab757b2c06c2", "kf1d8cee8f8706048", "k7177265f706925de"};
    public static final String[] cardPinKeys = {"k31e52ec8dd4cf3e5", "kd0445f4a463803af"};
    // the accounts list the login stores (listKeys[0]): VisaDirectMain lists it in the dropdown that loadCachedValues fills with its default account, as DebitCardRequest does with accountsPrefKey
    public static final String cardTypeKey = accountPreferenceKey;
    public static final String[] cardTypeKeys = {"k46c0590c7e31f18d", "k48ca09745addf194", "k948d86ca6289ef92", "ke14c17fd1ea29229"};
    public static final String cardValueKey = "kac5beb98ec0c3a64";
    public static final String[] categoryArray = {"ke80814871b198a3e", "kef68ec3e11b4188f"};
    public static final String[] categoryFields = {"k7d256351f9d62f01", "k4a83555efac126b5", "k11ac0f6f2b8c356a", "kbc121a25bc6cb932", "kb25be892b7acda19", "k2afc18fd4fcc2a9f", "kb4e89e5845adc633", "kf5ee1f899c357086"};
    public static final String categoryItemsKey = "k340e238ab63a80fb";
    public static final String categoryKey = "kae1a1b345a382087";
    public static final String[] categoryKeys = {"k72050642cc0e3467", "kf19af297883b028f", "k364f60ceaad92fa7", "k239da259a56b4fc3"};
    public static final String categoryListKey = "k8f99d84b6bb3c17b";
    public static final String[] categoryNames = {"k5d08dbcacf5611d4", "kea3f69bf821093b4", "k06b8e5fef725c944"};
    public static final String categoryPrefKey = "ka62dd851fe682e00";
    public static final String channelCodeKey = "k35214b5a941da467";
    public static final String[] channelKeys = {"ke5f0942a420d5e57", "k9d403ec846d2f0e3", "k0f0b70b4720f3dc9"};
    public static final String channelTypesKey = "kaa7cf1b1a39d06ab";
    public static final String[] channelValues = {"k2664006aa3dab545", "k259b375a2c2c21a1"};
    public static final String[] checkValues = {"kbf109fc3d2ead1fa", "k18402c63c4d9caf3"};
    public static final String[] checkedFieldKeys = {"kf5c623a097a6acae", "k8f0914e8a9d681a7", "k152394ce5bd57399", "k652a7864a178e385"};
    public static final String chequeAccountKey = "k20fc2bb9a06d2dcd";
    public static final String chequeNoExtraKey = "k56036d745b7f2fe5";
    public static final String[] chequeServiceKeys = {"k5b80590e1e0d43ff", "k0541becc98a0f612", "\uE05C"};
    public static final String[] choiceValues = {"k2c3f2bfc598b2ed7", "k6b2f513d396a20f1"};
    public static final String[] codeKeys = {"k9a22612d18286acf", "k0ddecc23d328b200"};
    public static final String[] codeNameKeys = {"kf168f47a10483159", "k50ca1215ba617d78", "k9651d41cab1c08ef", "k2d3d2028d3b5043a"};
    public static final int[] colorValues = {0};
    public static final String[] columnCounts = {"k2cd656ef9417606b"};
    public static final String[] commonStrings = {"k3e307e11c7e30032", "k043c614e9f17ac4b"};
    public static final String configKey = AppConstants.EXTRA_MESSAGE; // the action SettingsOtpVerify submits: IntentStarter.startSettingsOtpVerify's 8th argument (AuthFlowController: encodedTable046[4])
    public static final String[] configKeys = {"k2f8cf13dc955e98c", "kae9090be77592c1b", "k15026ac573fb615e", "kb7a3fc3c12b2c5ab", "k7575136489ffdef3", "kd31584670866aa2e", "k27d5b924258222c5", "k0601f4e2eccfa811", "k3b2a15977329c397"};
    public static final String[] confirmArgs = {"kb3499d3b915fab21", "k0946ef9934003bc1", "ke88f0fcdf297c4ed", "k750cdead85663e17", "kd36d62bd8c732e4e"};
    public static final String confirmDataKey = "k0b800c018a801b4a";
    public static final String confirmDescKey = "kd888c82b69d71abb";
    public static final String[] confirmFieldKeys = {"k8bf66b8884342d8e", "k037985e9fb28165d", "k4fbf2d8deb03cd4a", "k6754b70c20bacae2", "k0daab02eeeaae5aa", "k9261dd07d8ba7045", "k61036a288316bdc1", "k96c75173d3566fc5"};
    public static final String[] confirmKeys = {"k46bd39b3c2444fd6", "ke70ba36ed1383df7", "k64c37b28cc8cb6c1", "k7a60d01b26aa1c1d", "k86efdf7bd9f3a383", "kb1c5feb1a8311b4d", "kfc3f1802e47e28b0", "kb5529d66149b23c5", "ked34156ca033a74d"};
    public static final String confirmListKey = AppConstants.EXTRA_SERVICE_TYPE;
    public static final String confirmMessageDescKey = AppConstants.EXTRA_OTP_MOBILE;
    public static final String confirmMessageKey = "k02502a9989349731";
    public static final String confirmMpinKey = "k9f04bbcb7ed29984";
    public static final String confirmMsgKey = "k2c70678e827aaab7";
    // CardPinConfirm shows as its message the second value IntentStarter.startCardPinConfirm hands it
    public static final String confirmTextKey = AppConstants.EXTRA_ACCOUNT_TYPE;
    public static final String confirmTitleKey = "k7d7ec5c4ddd07a3d";
    public static final String[] confirmTypes = {"k915be596d8626186"};
    public static final String[] confirmationKeys = {"ke88e5ec990a88883", "kc5d401841c36ed3d", "ke41b1565567581a4", "kfca8189c73d36d4b", "k627d513875c16bb9", "k5c09f7fa90d8be97", "ke00ea2a3e7112b5f", "k71db1d8158ca259f", "k6a22f09fd2024780", "kc3842985191d160b"};
    public static final boolean[] constants = {true, false};
    public static final String contactExtraKey = "k33ccaf84effaba69";
    public static final String[] contactKeys = {"kc699a587d05638ba", "kc53f1c550271482f", "k03f7a0cd4f998dea", "kd726d13c085cef74", "kd3968dba58fd9d47", "k74dae2deaa0b9232", "k3de81530cd8babe6", "k61a2f12fba7b9eee", "k14c4ce061e21f15e", "k94d0de3acee91c82", "ka33ad39898f78c97"};
    public static final String[] contactTypes = {"k3aba1405b816aa99", "kf445a141e4e6f3d5", "kec249fdedf870e86", "kfe60839f8b884f3d", "k0106a4664920bb9e", "kcff337a96c900e90", "kfeb622b6453265cf", "k5ea053642e8d57d1", "k521d9b8b6f769f1a", "k4d2f311e4940c808", "kbc9f95020afce868", "kd55a5681d4441385", "k13ce565aa272a892", "k9850b2fbb2d05701", "k620504478ad3a901"};
    public static final String contentExtra = "k90f1f679140ee803";
    public static final String cookieKey = "k893ad1cf7e730a24";
    public static final String countKey = "k9bd8ed6e636773e7";
    public static final String countdownKey = AppConstants.EXTRA_OTP_ACCOUNT;
    public static final String countryCodeKey = "k07a97828265d1984";
    public static final String[] countryFilterKeys = {"k929bdff510c60694", "k70f1b539f864561e", "k5b7d906bae44e126", "k754499deb1f7f813"};
    public static final boolean[] countryFlags = {true, false};
    public static final String countryKey = "k42f9f92416d4a547";
    public static final String[] countryPickerKeys = {"kf8f0992bfc1c0829"};
    public static final String countryPrefKey = "k00ee57d17a8e4ca5";
    public static final String countryPrefValue = "k242be29b731e4f35";
    public static final int[] counts = {0, 1, 2};
    public static final String createdDateKey = "kbbcfb8e288243abc";
    public static final String currencyCodeKey = AppConstants.EXTRA_REFERENCE;
    // FcyCurrencyExchange reads its source and target account lists where its one starter, PaymentSender (action 6), puts them
    public static final String[] currencyExtras = accountListKeys;
    public static final String currencyKey = "kfa896897fc06b6b6";
    // [1], [2]: the package list's rows (ListAdapter3 mode 1) are the records TransferFormFragment.onPackageSelected reads
    // under packageFieldKeys[1], [2] (declared below): the name and the price
    public static final String[] currencyKeys = {"k3985239e9888592c", "k76910cd9a0c1ef19", "k6cbd3bf99c1e4e50"};
    public static final String currencyLabelPrefKey = "k21dd0d77a73df5fd";
    public static final String currencyListKey = "k1fe22c36c7ce670d";
    public static final String currentMpinKey = "k1ae288692025baf8";
    public static final String currentValueKey = "k31832eb0027de892";
    public static final String[] customCategoryKeys = {"k9506f3aafe6b3904", "kc9453358820e0cbc", "kd7cb14a09f06f4ff", "k56d7cb5dea026840", "ke4ea28854ee83276", "k55775fc3449a0efe"};
    public static final String customerIdKey = "k3c613eaea93554a2";
    public static final String customerKey = "k39a21ce276bde65e";
    public static final String customerNameKey = "k27a135ea3d5d4fd3";
    public static final String customerNamePrefKey = ResourceKeys.customerNameKey; // the name the login stores
    public static final String[] customerUserNames = {"kbb12b7bdea0d3bf6"};
    public static final String dashboardFlagKey = "k5e1232ee797edb2b";
    public static final String dataExtraKey = "k173ca7dc8c952516";
    public static final String dataKey = "kbdbfb935326deccb";
    public static final String[] dataKeys = {"k2710b93f88ced959", "k1adeda6f5ea14fb3", "ke492002622b8f773", "k53f9f3e3ab304fd8", "kffdda94039d11934", "kddb96331526df9ac", "k0e6cab5726afbf83", "k08cd351c840efaa8", "kef7aa07a36205930", "ka1e64d703b81fbb6", "k07075f6a97413f14", "k2b0119c9c6db3888", "kc3b532b3ad203c90", "kdbedf7c14e10e9e1", "k8fa82bcbf20fdf76", "k9b93a88713211444", "kfdfa4128473e87bd", "k4679789710bb9595", "k23aea9baf1849b88", "kbfbe4c17c002da48", "kfd6e23dedd69f735", "k3e7d59577ba8dd19", "k56af40a0ea1ac618", "kcd55e01288b68ef7", "kf297c3d5a9973ba9", "k608da7777c83bb84", "k636298f70c91d32e", "kb4129ddcecd0e909", "ka5fba7063bfa9c8f", "kb84cf6b20a6e0c25", "k3dec343296dbf972", "kf621eca609727821", "kd4164dd8161b3c1f", "k1da890716307ffcb", "kfda6ac75a3b7f0f8", "k77fc251adcda249c", "k520410e3d70ddaa8", "ka26fef0fac97e00f", "k9dc1106701e08828", "k9fdca6032dba5a1b", "k6af0d7bf1d01e0a6", "keb3361d99cac4a7c", "ke1c48c3c484c9e32", "ke29a90d4e7b9ee69", "k13e191312c00bad7", "kcb46d55780aca818", "kbe24fb3d70933273", "k0622c11136b8849c", "kad87b2a8e2cd4636", "k308b3fe28648e83d", "k28552740f71224f2", "k3fa7a5ef8f36b80b", "k6e3cb961f781a540", "kb32153f590e9cda9", "k32f93cd1803d839f", "k712fb3ee4b1177b4", "k7073edfdccaf9fd6", "k242e10442a5fb967", "k239be4f327147a4e", "kaf5c581bec3b6016", "k5cc073340164d89a", "k865aefaa62bb4019", "k748e53bfca269a71", "k8126843bd8acd13c", "k59337df631e0f83f", "k0b966ac5bff8f2c2", "k61934298253ba0a4", "ke857215519be51e3"};
    public static final String[] dataKeysA = {"k3cd43b4b7f6c8f05", "kb8d63b0243a0f167", "k2fcdf234e0465384", "k2c6faa4be75d91bb", "kb93da1eba0016688", "ka3bc7165c6cfd5e1", "kb72dc818fe99a5a9", "k829bf3595e99a70e", "ka68ef8dfa4cc4688", "k3d6b76f02a5b8e25", "kdaafa09a5d377653", "kd88e61b215fd8981"};
    public static final String[] dataKeysB = {"k4f08fb5ee6b6d0bf", "kcffe12ec2cb10ace", "ke0157d211a706e91"};
    public static final String dataListKey = "kc14118b8aed2e8e8";
    public static final String dataTypeFieldKey = "k96a369d0c8a7bce7";
    public static final int[] dataTypes = {0, 1, 2};
    public static final String dataTypesExtraKey = AppConstants.EXTRA_ACCOUNT_NUMBER;
    public static final String[] dateDefaults = {"kd7546e3f933b4133", "k0bda83eadc0ed902"};
    public static final String[] dateFormats = {"k8d3142afbfe5e1e8", "k516e92fecf4aea3c", "kbf4fd9fc1a6a6733", "kd1ad121d14128d59", "kc9d927fe85ee1a28", "k36e9e170703c58b4", "k424f687b4ddf8496", "k1f19d565f13b3026", "k6ebc6ab8abb312c0"};
    public static final String[] dateKeys = {"kbf5024cc77a39d3c", "k65de62ea63178e54", "k58264cb867a7b8e7", "kd0697be9cb1b571e", "k18569024d27787fe", "kd629443dd98a7ed7", "k3782bb9b164d7db7"};
    public static final String[] dateLabels = {"ke955f0595214755b", "kaadcd63a2f1d84f1", "k8698f7812a3067bf", "k31aed9bbf5dae1c5", "kfd46fa6586db3a56"};
    public static final String[] datePatterns = {"k1d4517807f980e94"};
    public static final String[] datePickerKeys = {"kb679b97592d4fe5d", "kbda96ce192dc8b82", "k3139d164274ab6cb", "k835f2c5138868796", "k58181002b7776346", "kd70ffca9128ee3a1"};
    public static final String[] dateRuleKeys = {"k050fad903c4f5dfb"};
    public static final String[] dateSeparators = {"k808ac3e3981fc727"};
    public static final String[] dateTypes = {"kc9467efc2a85dd30", "kaf4ebfaf28a61090"};
    public static final String dbModeKey = "k3f2b31ce0d22f755";
    public static final String[] debitAccountKeys = {"kffac6784154307ad", "k8df4e12ff019cc60"};
    public static final String debitAccountsPrefKey = "k2d1a37e1602e9e31";
    public static final String[] debitFromFields = {"k07288a2b4040cf3a", "k5dde85245cb59660"};
    public static final String debitFromKey = "kf61fb5f82fd0856d";
    public static final String[] defaultFilterValues = {"k2777ba5ecd4c50a4"};
    public static final boolean[] defaultFlags = {true, false};
    public static final int[] defaultIndexes = {0};
    public static final String defaultKey = "k7c3170d470b878dd";
    public static final String[] defaultLimitValues = {"ke2370785ee9bdc62", "k1015b5cdf24d4ebf"};
    public static final String[] defaultLinkTypes = {"k5026f651378c6452", "kcba456175108707b"};
    public static final String defaultMarker = "k99bcaf6e48bd42d2";
    public static final String[] defaultStrings = {"\uE0B8", "keba2b5bfe6bbf460", "k5e75bf085a240a28"};
    public static final String[] defaultTexts = {"ka032246c4c4451c8"};
    public static final int defaultValue = 0;
    public static final String[] defaultValues = {"kda6120cf6f15f0c0", "k4a9038082a4e0d54", "k816797d119bc9e69", "kfdb1f3e2920858c3", "kc97a7ca83f29626c", "k76a38893675f29f2", "k3273e476312dbb41", "kccacf00c6fbb1bef", "k7146d7394dc016b8", "ka9af57750d32bd5f", "ka9da1cdceba0dba3", "k0bc3f8b3e18c1396", "k5818dbfb9c518522", "kb1a3f2c4c0e1cfa0", "kf9a76b3e4de0d7cf", "ka9e1df3e7550a756", "k48b5fc9872efd6a7", "k44dca4131e9e055c", "k97bfe6090228defe", "k782fdd011a02ea63", "k940469932c633f3b"};
    public static final String[] delimiters = {"kbda78b1cfea1af24", "k8340f161dd9ad42c", "kac64e226638b6ee8", "kbc30abf14a29c741"};
    public static final String deliveryBranchKey = "k115a065c355ef3c9";
    public static final String descriptionExtra = "kd694b1ecdb21680b";
    public static final String descriptionKey = "k0c96b46f196ad171";
    public static final String destTypeKey = "k08ae0d902896a3b2";
    public static final String[] destinationAccountInfo = {"kf21ad6ac721280c0", "kc849cbf586f3007d", "k6e5af6bb20ff407e", "ka91904ee8642c4eb", "k3d8d6a92eb509793", "ke67bb7dd3e4a3e1b", "k354457a60b3d35c6", "k5ce6514fe5a0d7f6"};
    public static final String destinationAccountKey = "k1b529197b5d57276";
    public static final String destinationKey = "k44abb40b00b36a0c";
    public static final String[] detailKeys = {"k5fbfddd31fbaa74a", "k86353b159e442225", "k332db1861bcd89ca", "k638c628da6ad738f", "k5edfb15d0f2669bd", "k5f09b802b2a6e875", "kd54e29fb13e36370", "k41f9241c0f6915b5", "ke2645269f1c194ba", "k1b9c3632dca7f077", "kcfceaf5deee864d7", "k2457a87f50cf4e6f"};
    public static final String[] detailLabels = {"k35192561827221ba", "kc99383a3c155dc04", "k653949fb69b08fe0", "kb33cd3b01b5cf466", "kf1e4b20004374f13", "kc6e0224b8a7ec661", "kbd5c9b09577814c5", "kd87c7f15f46f0280"};
    public static final String detailListKey = "k04b597d6639ba696";
    public static final String detailsExtraKey = "k83be687c4e7e6e9a";
    public static final String detailsKey = "kac04df2ddcb6f4b1";
    public static final String detailsListKey = "ke80a1d525c403e11";
    public static final String[] dialogArgs = {"k53122d580c4a3217"};
    public static final int[] dialogCodes = {0, 1, 2};
    public static final boolean[] dialogFlags = {false};
    public static final String[] dialogKeys = {"k045706ba6194fd32", "k49d5ff762f802e7c", "k7db84b41ee6f1e29", "k379e522c641bde11", "k745b0a2306a6de5f", "kbf47590305638cb8", "k033a90c10f24be4a", "k158fac5f2dceeff0"};
    public static final String dialogMessageKey = "k962198b69b756be5";
    public static final int[] dialogModes = {2};
    public static final String[] dialogOptions = {"kea82bd102f4b5516"};
    public static final String[] dialogTexts = {"k11addf885752dfdf"};
    public static final String dialogTitleKey = "keb5387184b1bdce4";
    public static final String[] dialogTypes = {"kafebb762ace88acc"};
    public static final String discardedKey = "kf87cad69b718b677";
    public static final boolean[] displayFlags = {true, false};
    // BillPayMainActivity and ViewAllBillPayBenDetails show as their title, under this name, what IntentStarter hands them as EXTRA_TITLE
    public static final String displayNameKey = AppConstants.EXTRA_TITLE;
    public static final String dividerKey = "k3b0b28593bc54a96";
    public static final String[] dobHints = {"kf2fac645b91200d8", "k31d89435bf64353a"};
    public static final String[] dobKeys = {"k3631dc8e6a552e6c", "k2dbba0e9adc5b31d", "ke09103e6574a9c14", "k1884aef6485a35ff", "k0875b32cb0f1e238"};
    public static final String documentNumberKey = "kb729b1381e54f93a";
    // IntentStarter.startIdVerificationPreview hands the post-login preview its capture type as EXTRA_FLOW and the file name as EXTRA_ID_DATA
    public static final String documentTypeKey = AppConstants.EXTRA_FLOW;
    public static final int[] drawableIndexes = {0, 1, 2};
    public static final String[] drawerKeys = {"ka158c67d0cd4778a", "ka32a531f837844b1"};
    public static final String[] dropdownActions = {"kcc850f98009e5cfc", "kb8ea4163c6280d35", "k6cc33a99cfeaa3d2", "k3dfde91a35f6cf08", "k5dd6b83f8e0bfff8", "k9daee1f90ef7a3cc", "k307d930e088935dc", "k8a3f23a9f578332d", "ka133cd306b2b982e", "kf64dfb94096f7adf", "k102b7d2b9d6dbc35", "k7440202ce2d18bc9", "kb5c8c2464123dfaf"};
    public static final String[] dropdownCallers = {"k68ac42eb16c5b405", "k04bfd88bc179cd37"};
    public static final boolean[] dropdownFlags = {true, false};
    public static final String[] dropdownKeys = {"k44d37e4708580822", "k0ccfec8b24fae779", "k97740d138426da57", "kd15771edc5c05aca"};
    public static final String[] dropdownLabels = {"k1520414e349c7d48", "kdfa5fa9dfb7589bf", "k411437993884bf0a", "k4bacaeef8f912291", "k3bab881348608d64"};
    public static final String[] dropdownModes = {"kab07d531713755f5", "k3589661480f0b1f7", "k474cb76387a30c6d", "kc743f8b5f7058465", "k223cabe323d36711", "k496fb4fc0b4933de", "k53f787da8ac699b4", "k1e86ed67bc8bb738", "kd416fe28ee923d0a", "ka6df7fb785f18405", "kd62ca24087a40483", "k43da27d053d404bc", "k34a201acb2757bad", "k0b4c6fa1023556ba", "k55165d0176c140f3", "kdf9c03e4763cb01e", "k05860883c2388a1b", "k2d2048a66b4748f0", "k41e2c0cf5a969d9f", "k4e03ce230f37763a"};
    public static final String[] dropdownTags = {"k8da778f64edde670", "k3a6a02be1bb6000b", "kff978a693d5f1113", "keab920e15535821d", "k74b8f01e9cea0d89", "k5330b6950ac130f1", "kff953e4f4a261e54", "kb71b04b89318b6a5", "k71d444659424f0f5", "k498378d0ec789ddb", "kfeef67159172e224", "k93ecbe9f6873f198", "k7b84607916524f55", "k178f6a9a7f1fff9e", "k0e289d380ccd9316", "k9aaafca4b76e4d24"};
    public static final String[] dropdownTypes = {"ka53dbb86ea73dfcd", "k52a200aba5d746a8", "k18a13a6440e109f5", "kd661648d1692fde5", "kfc997ae352b4f068", "k710893806b84ca69", "kcd6893a6c5de9e90", "ke48b3c0e132cf0cb", "kb792398af7bf7b75", "k8423e0b41a45150b", "k6b1ddea9ab0ad7aa", "kf07295863976e22b", "k23138e98f3ed166d"};
    public static final String[] duplicateDialogArgs = {"k79cdbe40f64ca6b4"};
    public static final String[] duplicateDialogKeys = {"k425d85c0523e06c0"};
    public static final String[] duplicateDialogTexts = {"k5440e09b74b6f592"};
    public static final String[] duplicateDialogTypes = {"kb5b8d1f3a715936a"};
    public static final String[] duplicateKeys = {"kf05d1c64c008792d", "k6f387e2060c6f385", "kaad5a68d933e4b5c", "kf426141986a9ef49", "k5d51fce109c8e20e", "k3f67de166710bc65", "k107832849806ba03"};
    public static final String[] duplicateTrxKeys = {"ke3909db3ac4b1fd9"};
    public static final String[] duplicateTrxOptions = {"ked7231ed87b704e5"};
    public static final String[] duplicateTrxTypes = {"kf1c88bc2b8d809d5"};
    public static final String[] durationArgs = {"kc7865ba7276ed1ea", "k1995264c17ef87c4", "k6320818314a81ff3", "kee144d5c00729c48", "k205e564912006e03", "k304a70d007118947", "k225876c80979df6b", "kb836d32e689b5841"};
    public static final String[] durationFieldKeys = {"k34b3908121ac88c6", "k65800dc67a2fc79c", "kfb8cdf3a2d210320", "k8cd2b35abde7bb6d", "k98648892235182c5", "k38d07f4ddb39c3ca"};
    public static final String durationsExtraKey = "k828ebf0e0dabbf5b";
    public static final String ecommerceKey = "k18a7a8508c238602";
    public static final String editFlagKey = "kd3573993b5faa146";
    public static final String emailKey = "k24faa6f81e5de68e";
    public static final String emailPrefKey = "k7a74eb5ec4d3f4dd";
    public static final String emptyCheckKey = "kca6b76a9442fb46e";
    public static final boolean[] enableFlags = {false};
    public static final boolean[] enabledFlags = {true, false};
    public static final String enabledKey = PRIMARY_VALUE;
    public static final String encKeyName = accountNumberKey;
    public static final String encSaltName = accountNumberKey;
    public static final String encodedBenKey = "k2c72727756f8c876";
    public static final String encryptedAccountField = "k31b6c15cba44a738";
    public static final String encryptedAccountKey = "ka6e3413412641d18";
    public static final String encryptedKeyName = accountTypeKey;
    public static final String encryptedSourceAccount = "kcf462a46ff540e3e";
    public static final String[] encryptionKeys = {"k5f6401c58dde5777", "k8398ff9d49c125e5", "kf58d25cb5bc4172f", "k4c6635c5884c5204"};
    public static final String[] endpointNames = {"kc64b76bc2c02f4ea", "kc23b2844944ea6d4", "ke36e3db9b470985a", "k40e19e26893e0d11"};
    public static final String entryTypeExtra = "k511f3a6ec31965c0";
    public static final String[] environmentValues = {"k208af92964f96d6f", "k8a5b3509e087655e", "k5c9b68d8e890c6be", "k74cc9a0d4d014031", "k524a8b5bf8efb859", "k45c0f9809b5bd7cd"};
    public static final String[] errorCodes = {"k5ac867ae539d4662", "k3bbcc933571b7f4c"};
    public static final String errorKey = "k2c0a21e15d4a1b18";
    public static final String errorKeyA = "kb7bb3896d4f97a89";
    public static final String errorKeyB = "kb727f9b8bea776d9";
    public static final String[] errorTypes = {"kcbaf99b9052d7722"};
    public static final String[] expectedValues = {"k0e76a8a61e897ceb", "k2db26d99c762a290", "kc4f0d535aed956ad"};
    public static final String expenseKey = "k52db2619be3b1cd9";
    public static final String expenseTitleKey = "kcb79cf9a7bb9a851";
    public static final String[] exportFileNames = {"k2aa3d6a21627f884", "ka46c870789ebc7a2"};
    public static final String extraAccount = "k452b12e7709ec9da";
    public static final String extraAccountId = "k7bda0b551e8b10e2";
    public static final String extraAccountKey = "k42f63120625c6c83";
    public static final String[] extraAccountKeys = {"k46c11014a0c9d7b4"};
    public static final String extraAccountList = "kf703cb37700a4b58";
    // the QR details screen shows as its title under this name what its starter hands on as titleExtra
    public static final String extraAccountName = ResourceKeys.titleExtra;
    public static final String extraAccountNumber = "k2ea0a77461df56d1";
    // MobileMoneyTransferMenus' and OtherBankEftMenus' saved-beneficiary tab reads the list and the message that IntentStarter.startMobileMoneyTransferMenus / startOtherBankEftMenus hand it
    public static final String extraAccountsKey = AppConstants.EXTRA_DESTINATION_ACCOUNTS;
    public static final String extraAmount = "k339b6edbdef442a9";
    public static final String extraCardPayType = "k68bd7cde1ead2a24";
    public static final String extraCategoryList = "kcf41a96405f6be24";
    public static final String extraCategoryName = "k0e2665b304536a68";
    public static final String extraData = "k078f2484d66f85c5";
    public static final String extraDataKey = "k99614f5b2fa99c84";
    public static final String extraDayOptions = "k8ee79bff90a45c9e";
    // the QR details screen reads under this name the description that its starter hands on as descriptionExtra
    public static final String extraDescription = ResourceKeys.descriptionExtra;
    // AddBeneficiaryConfirmation reads under these names the action and the OTP flag that IntentStarter.startAddBeneficiaryConfirmation and startSalesOfferAddBeneficiary hand it as EXTRA_MESSAGE and EXTRA_PRIMARY
    public static final String extraDetails = AppConstants.EXTRA_MESSAGE;
    public static final String extraEditable = AppConstants.EXTRA_PRIMARY;
    public static final String extraFieldKey = "k9718e761d6964667";
    public static final String extraFlagA = AppConstants.EXTRA_PENDING_BILL;
    public static final String extraFlagB = AppConstants.EXTRA_AUDIO;
    public static final String extraFlagKey = "k7d66858243a4787b";
    public static final int[] extraIntValues = {0};
    public static final String extraKey = "k18d168e9da8a2b2c";
    public static final String extraKey1 = "kfbefa974b33a8d46";
    public static final String extraKey2 = "k6759184f5efdaf08";
    public static final String extraKeyA = "k6a56433ff33e27cb";
    // the standing-order result screen picks its receipt layout by the flag that IntentStarter hands it as EXTRA_APPEND
    public static final String extraKeyB = AppConstants.EXTRA_APPEND;
    public static final String extraKeyFive = "kd63df1de00402bab";
    public static final String extraKeyOne = "kdf2c82d6ae429119";
    public static final String extraKeyTwo = "k784597ca9d1acffe";
    public static final String[] extraKeys = {"kd59e4ac11c1ed303", "kb916c5d86cd2f133", "keb6f45f5c840dbb1", "ke2c9cfb9d350c1f3", "k7b746b38f76cc440", "ka608f20981714b43", "kcbfa14a2f8353b80", "k31acd61face9684b", "kee60c730111db8c5"};
    public static final String extraLocationName = "k60a2b23d31c803c9";
    public static final String extraMessageKey = AppConstants.EXTRA_CATEGORY;
    public static final String extraName = "ke82404e84a9d21a0";
    public static final String extraNameKey = AppConstants.EXTRA_BENEFICIARIES; // the tapped row IntentStarter.startCashOutDirectBeneficiary hands CashOutDirectBeneficiary (as beneficiaryExtraKey for its same-bank twin)
    public static final String extraPageTypeKey = "k1e789457e5f13825";
    public static final String extraPayloadKey = "k54c86adfeda36192";
    public static final String extraPinData = "kd2a439da40eb2329";
    public static final String extraPinTitle = "k82547870076ccd42";
    // the QR details screen reads under this name the QR content that its starter hands on as contentExtra
    public static final String extraQrContent = ResourceKeys.contentExtra;
    public static final String extraResponse = "k05f58fda2e3b04c3";
    public static final String extraScanTitle = "k6a230883ae8ff7c8";
    public static final String extraScanType = "kfecd56ebafe0dc26";
    public static final String extraServiceName = "k89ecb52f61ef9fde";
    public static final String extraSpendsList = "ka201ddbdaf6a2ec1";
    public static final String extraStringKey = "k10c360e82413feb7";
    public static final String extraSubtitle = "k4f9951ef0c3040a8";
    public static final String extraTitle = "k17287e67bb813467";
    public static final String extraTitleKey = "k9e3e2a71e8e06582";
    public static final String extraType = "k3fc9e83956888d9d";
    public static final String extraUrlKey = "k84529a3b24d5e706";
    public static final int[] extraValues = {0};
    public static final String fallbackKey = "k7a99e678fa11a707";
    public static final String[] fallbackKeys = {"kd52e7a54ecf893a7", "k57c5be887810c6e6"};
    public static final String[] fallbackStrings = {"k17ec5c05c19429a7", "kf23611f15bf8aaf1"};
    public static final String fallbackTitleKey = "k10e79783cf8da08f";
    public static final String fallbackValueKey = "kf59a2cf2d46843d0";
    public static final String[] fallbackValues = {"k99094729ec70f799", "k40b0034ad82a62c3"};
    public static final String[] faqKeys = {"k657052b3b82a1043", "k35f330a682fec39d", "k7b9e46844d3297bf", "k380cb20bf69752ab"};
    public static final String favoriteListKey = "k1c9c09b30aaa1592";
    public static final String[] fcyTypes = StringConstants.actions; // [8]: BeneficiaryAdapter4's beneficiary row sends it as PaymentSender's action 8 (launchActionWithValue's index into StringConstants.actions)
    public static final boolean[] featureFlags = {true, false};
    public static final String featureListKey = "k4ebe6979be2a4ac4";
    public static final boolean[] fieldFlags = {true, false};
    public static final String fieldKey = "k7acd18ec18ceb7c0";
    public static final String fieldKeyA = "kc11a46623d9bd425";
    public static final String fieldKeyB = "ka727e382d847e3bc";
    public static final String fieldKeyC = "k6b48967699978623";
    public static final String fieldKeyD = "k588b8e462af195a6";
    public static final String fieldKeyE = "k2b6571fddbd83a1d";
    public static final String fieldKeyF = "k0d1ff889928128bd";
    public static final String fieldKeyG = "k1a996c867b8ceab3";
    public static final String[] fieldKeys = {"k9fba00055ad82a36", "k5798b371eeeeb803", "k476fec846769b34e", "k3ef2cf647ecf1bfb", "kcc437f733528bee7", "k12acefe30b107e51", "k5ac936be1e8bb91d", "ka3b82b06b451964d", "k6a7e2897f7cf8806", "ka6f55034c20a2cb9", "k6df0145164f20ba5", "k155c12acf8c5d9cf", "ka792236d670682b7", "k3e9cbcaad6bdae4f", "k9733efce2badb01b", "ka1bc7b9918aeefd0", "k8152802b37bcec76", "kdcde054b5723de77", "kf95eb28541d1d7ce", "k407887851dadde56", "k6e8375fb7e30c959", "k2cb7ddc4c9dc1006", "kc651c25a13f29e33", "k8de6cc20a8932675", "k4c4eac64ba0f541e", "k5f872abc443e0513"};
    public static final String fieldNameA = "k9b6fcd4189023b97";
    public static final String fieldNameB = "k469d7bb450aed0df";
    public static final String[] fieldNames = {"k2d93937d5f2b1abc", "k099540f230dac20c", "kb21d6d215cee4624", "k5b125294a0397873"};
    public static final String[] fieldNumbers = {"kff961bcdc8defcd1", "ke8d21c5b1bf6dcb8", "k5f39ce55c46e30b6", "kfa91ee8a234bbb64", "k01a7d6b2e0b61381"};
    public static final String fifthKey = "k77570c73514aec66";
    public static final String fifthPinKey = "k4b2f27607a683c0e";
    public static final String fileNameKey = AppConstants.EXTRA_ID_DATA;
    public static final String[] fileNames = {"k6a9c46a382b50b2d", "k26c53e730e7f20e4", "kef94232191299024", "ke70511aa4a2c3677", "k2c0b931fe257406b", "ka65043457ea3c090", "k39bd3d2cbcc9cc29", "k832e282206f53fb6"};
    public static final String[] filterKeys = {"k29b9915f76cb6dfc", "kcacc4043d3d61378", "\uE094"}; // [2]: TransferMenus splits trfMenusArray by it
    public static final String[] filterNames = {filterKeys[0], filterKeys[1]};
    public static final String filteredKey = "ke624a72e555ec88c";
    public static final String fingerprintAvailableKey = "k9e05157c65fbd48f";
    public static final String fingerprintEnabledKey = "k5be205140ea4d288";
    public static final String fingerprintPrefKey = "k9aa4f2a6bb5571b0";
    public static final String fingerprintRegisteredKey = "k5ee9431dcfe82cca";
    public static final String fingerprintUserKey = "kdcdb326ecefa9d23";
    public static final String firstDepositValueKey = "k18d53a52d504880b";
    public static final String firstFlagKey = "k07aa3179814f8556";
    public static final String firstFlagPrefKey = "ke8f0146775909360";
    public static final String firstKey = "kaec400ee7a479c26";
    public static final String firstLimitsPrefKey = "k5fdd49cd6ef67288";
    public static final String firstMessageKey = "k0556c9cadaf05d98";
    public static final String firstPinKey = "k84e6fb77cd32ff8c";
    public static final String firstRequestExtra = AppConstants.EXTRA_CARD_TYPE;
    public static final String fixedDepositListKey = "k1087438541223ca9";
    public static final String[] fixedValues = {"kc10cf763fbc61bdb"};
    public static final boolean[] flagArray = {true, false};
    public static final boolean[] flagDefaults = {true, false};
    public static final String flagExtraKey = "kc9bffbb699fb1b09";
    public static final String flagKey = "k2f8dd9a7ae18e895";
    public static final boolean[] flagKeys = {true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};
    public static final String flagPrefKey = "kfdd7b924e6b824ac";
    public static final boolean[] flagTable = {false, false};
    public static final boolean[] flagValues = {true, false, false, false, false, false};
    /** Hidden text values of flags that screens compare with a reply's or a record's text (the result screen's show/hide flags). */
    public static final String[] flagValueTexts = {"kcd56d715c7c9fc7c", "k1c252fca554f5b2d", "k57010e8daf50b511", "k8eb674fc73890176", "ka740f4436729bae8", "k4a605310d20303a5"};
    /** Hidden record keys under which a reply gives the result screen's per-action show/hide flags. */
    public static final String[] flagKeyNames = {"k29d66e3fffbf98e7", "kd8f2703a3cbbfef2", "k9c2f570b72c48ad7", "k22af011c543a1a78", "k53616042b46ff846", "ke16d65b1f89bd8c1", "k82190758cb72f787", "k757f81f7c345d443", "ke3360c3cfac6afe0", "k82938afed0e9eefc", "k01e3531832671eea", "k3bbfc4136c394f54", "k5204bc479a67af20", "k5ae72f1b99aaeced", "k28834384044e9986", "k07c224a96b212182", "k37ee829b59adefef", "kcae618b8f3659d1b", "k4b305261f7cb4c86"};
    public static final boolean[] flags = {true, false};
    public static final String flowExtraKey = "k494ab95fa1696543";
    public static final String flowTypeExtra = "k5c02608abf562ec7";
    public static final String flowTypeKey = "k41f8f6e5b2c3cced";
    public static final String[] flowTypes = {"kd78f68720a84ff8a", "k26c577870c4d4c72"};
    public static final String[] fontAssets = {"k7a99d00117a3e34e", "kb63a7b1173451b70", "kfe7e825b55bb8d1b", "kb7ad1576783b1619", "k54d6459a5758bb53", "k88a8a7ff09e00824", "ke476e5e6df7b9715", "k83b6ae02e4d483dc", "k7ac6b85d2cedc3eb"};
    public static final String[] fontFiles = {"kf7ee85a3101e06ff", "k73a78bfb9b798d3f", "k100feb1dcfc0e1f7", "k2ffe5083ba38f899", "k25bdfd43196ac83a", "ka1022032b7f1d821", "k6c89f5bdd1492982", "k35c92c718e8247ef"};
    public static final String[] fontHelper = {"k4ec6993fe21598ec", "kffee82b7aaa2b758", "k086a331a6eb5d887", "kc48f87a6877546f2", "kb5bd8e220503d903", "k97b7d4d87106d51c", "kcb69f8bb4b5abcbe", "k9ddf8ca96b074db0"};
    public static final String fontKey = "kda6b5caabd6d5e6a";
    public static final String[] fontKeys = {"k7465426bba08d75c", "k937d82d36dae7e13", "kd500267935757e6e", "k3dacc86091cc41c9", "kaf75a2c8da797568", "ke4c2e159b1750916", "k62b4aae614587ac0", "k93305094f8a780f2", "k29878e56884100a9"};
    public static final String[] fontNames = {"k0bcaa4cb820dcc9a", "kca781688bfbc4421", "k84690251ea21d78e", "kbb2564770d9467fd", "k392f1ed0993f3fa3", "kf8b8feb321d27a0f", "k45921f8e7be7b040", "k77c29db0b991333f", "k1174cf62f0473c76", "k2a64260432fe7d08", "k26d418947903a17d", "k50676ba8a54f825a", "kde7b12d968573424", "k2d5fcd3db1d5efa7", "kda211976da49dcd2", "kb3f0aa8660339a9b", "k0ebdf286894723d0", "k3c3369eab6446824", "kb30ac81520bab86f", "k7f5fdd877e0d9b9e", "k73c8a945a4ef8f6b", "ke8ac591a510f2718", "kf4e9d196ab606ef7", "kff4a440927e3dcb7", "k40541ee35bca8a55", "kbc5c29697f95c4ff", "kd86736efd46a57ac", "ka25145e56f56ae50"};
    public static final String[] fontPaths = {"k2ff11d284994177d", "kbbef77ef3eecea79", "k7528830b855eeebd", "k484cfcabf0f4eeaf", "k6169cfd1f3921666", "k2a679ec784bd0a43", "k2e90dc7d1cba6fc5", "k6ec950605ab997b7"};
    public static final String[] fonts = {"k764a7bd7618860b7", "ke081ff101b90b129", "kea43be7a23cccdaf"};
    public static final boolean[] footerFlags = {false, false, false, false, false, false};
    public static final String[] footerTypes = {"kc96980fee972c51b", "k9d8a32b119fb1acc", "kb485af7466d3485f", "k2d2171e2c390529c", "kb329dc21c8658c29", "k1b607a6b9512b980"};
    public static final String forexKey = "k39a8dfa214c31239";
    public static final String forgotPinFlagKey = "kb21fbe8c1803d1ba";
    public static final String formHeaderKey = AppConstants.EXTRA_TITLE;
    public static final String[] formKeys = {"k7ac9ab9f56c163dc", "kf5e16ff5df74dec1", "k0eee7f125f52caaa", "k35adc623c1384a01", "k8a0f1eb6d6aaeb8c", "kc77c4b456a95b299", "k0582bcfdb9807271", "k180fe5423fd92fc8"};
    public static final String[] formLabels = {"kcbd9d210f32e2629", "k92e7afd8144885e1", "k2d474ca3449f3c65", "k0639af43654155df", "kcfba66c75f771679", "k40c58712efb3fe36", "k231c758206c5bce4", "k1c10f16f87122911"};
    public static final String[] formTypes = {"kb62a6959e0f0b44b", "ka9b1c37c5414a433", "k0e9601b388f3af4d", "k9928ac9b461cad20", "kdf78dfbe67df3e5b", "k1bd61f8bb5c4ea83"};
    public static final String formatExtra = "kc825cb8cf8599b12";
    public static final String formatKeyA = "k77d2cf30d37d0335";
    public static final String formatKeyB = "k9aeb30d074e25257";
    public static final String fourthKey = "kcaf05f2417e5c9fa";
    public static final String fourthPinKey = "k90c1136e18f74a8e";
    public static final String fpPrefKey = "k706e19ce3b22947b";
    public static final String[] fragmentKeys = {"k053622b1dd9b8230", "k247087f14f72e77a", "ka110a9ccceb1edce", "k43f46da350c48ce0", "k3e32ec6d11923729", "kfa46be0b76fca44e", "k25991001efbf164e", "k9f1ca747e6fa9175", "k74f934f724bcb8a3", "k4a3a6c058af40dba", "kd6a9566205f3f2e0", "kaccf9d926705b731", "k909fd61e49b43db0", "ke5392ac5f511b741", "kfb121ed1d89715d8", "k5d8062d7f3b8e72b"};
    public static final String[] fragmentTags = {"k8557633553a4c7cc", "k0fc7dae38bd4f03e", "kf339c3a74e603356", "k6022aeba5d777fd1", "k5741c3c80ea698f4"};
    public static final String frequencyExtraKey = AppConstants.EXTRA_ORDER_NAME; // written by IntentStarter.startCreateStandingOrder
    public static final String fromHomeKey = "k0281a2183a7e40fc";
    public static final String fromKey = "k507a70d57f3e7d16";
    public static final String fullNameKey = "k6f0737737b4a433e";
    public static final String[] gridColumns = {"kaf9c8a348f373dd9"};
    public static final String[] gridKeys = {"k8eee080f3e81882c", "k02ad8d22c6fce439", "k24f1c17d234c27d8"};
    public static final String[] gridModes = {"kfcbdb4b989e21d2f", "kf207657afc02178a", "k2b2d7dd3071aa4e3"};
    public static final String[] gridOptions = {"k40c2142e01d6796b"};
    public static final String[] gridSpans = {"k97e1a59d5ae9895d", "k5eb129a918490497", "k1a7555e0cced125f"};
    public static final String[] gridTypes = {"kaa6d2aa8b130eb6c"};
    public static final String hasMultipleKey = "kd572615fda34bfff";
    public static final String hasValueKey = "kcdf0e9cebf602ad4";
    // the phone-book contact screens read as headerExtra / headerExtraKey the header that IntentStarter hands them as EXTRA_SUBTITLE
    public static final String headerExtra = AppConstants.EXTRA_SUBTITLE;
    public static final String headerExtraKey = AppConstants.EXTRA_SUBTITLE;
    public static final String headerKey = "kc8c415fd76566af4";
    public static final String[] headerKeys = {"kdf9e24a591ddb9bf", "k531f30e9f423df4a", "k4c69f8efcb19ceae", "kbdcad61d069d1294", "k09476a8a30175d49", "k5fa77a509520d5c0", "k29bfdec195c7e9ef", "k39b73fdb8a25051e"};
    public static final String headerLookupKey = "k1d2d33e54b621b3d";
    public static final String[] headerStrings = {"k556d73eedaceb875", "kc175ef77ee8d12ba", "k39d5a6247617db37", "k63533ac0b0327572", "k4b0b192c95b491a4", "k68f488c3d5973909", "k86826507aa65e83a", "kcccf984551b5e5f4"};
    public static final String headerTextKey = "k6d314eb7ad822cdc";
    public static final String headerTitleExtra = "kc03a69b4241bc6c4";
    public static final String headerTitleKey = "k993945f7a53e7c3c";
    public static final String headingKey = "ka23e3d2e331b0117";
    public static final String hideBalancePrefKey = "k4e35cd638a326c56";
    public static final String historyItemsKey = "k25eed3aa3e22c46e";
    public static final String hostNameKey = "k33aee456fb95e310";
    public static final String hostSelectorKey = "k6016f6bd30e30f42";
    public static final String hostSelectorValue = "k2510761c3f220309";
    public static final String ibanKey = "k7e798bb5fd11031e";
    public static final String ibanNumberKey = "k1456fe07cab19f3f";
    public static final boolean[] iconFlags = {true, false};
    public static final String[] iconNames = {"k4b491b59776f7803", "k50a347f17d2d3fd0", "ke3059fac26569aab"};
    public static final String idFieldKey = "k23e0a2adda16f83f";
    public static final String idKey = "kba1fe0cb6b1bb2ee";
    public static final String idTypeKey = "kc7e6714d378df073";
    public static final String ignoredKey = "ka1c4802999b19bd6";
    public static final String imagePathExtra = "k9b94dc8a66dc78f5";
    public static final String incomeKey = "kcd7448f902eddf86";
    public static final int[] indexArray = {0, 1};
    public static final int[] indexes = {0, 1, 2};
    public static final int[] indices = {0, 1, 2};
    public static final String infoMessageKey = "k0d6ec3802eb94e61";
    public static final String[] infoMessageKeys = {"k6adebec277662d54", "kb46bb61e8fc6ccca", "k553993dfaa1bdcc5", "k35834e60b8d10d4c", "ke3ef0e1d45e0abee", "kcd271143c7418b0f", "k923752315366b395", "k0445f1682f720fba"};
    public static int initialDelay = 0;
    public static final String inputMode = "k714d6f442f510b86";
    // the post-login IDVerificationPreview reads as instructionKey the message that IntentStarter hands it as EXTRA_SUBTITLE
    public static final String instructionKey = AppConstants.EXTRA_SUBTITLE;
    public static final int[] intDefaults = {0};
    public static final String intExtra = "k673610fa73648eb4";
    public static final String intExtraKey = "kddf0db3112a1a863";
    public static final int[] intFlags = {0};
    public static final int[] intIndexes = {0, 1};
    public static final int[] intIndices = {0};
    public static final String intKey = "k4a1392b09ad09e01";
    public static final int[] intKeys = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    public static final int[] intValues = {0, 1, 2, 3, 4, 5};
    public static final String isC2cKey = "k4acaeb1f5edb41d0";
    public static final String itemExtraFieldKey = "kc09ad41822eb9e49";
    public static final String itemExtraKey = "k6ccb6d945a6fbc80";
    public static final String[] itemFieldKeys = {"k1c2d3613687803c0", "k8b4e3110f30d0901", "k0214e09a562d48b8", "keffe95abebdb16bd", "k75052e5315af2ec6", "kcf842a906bd8a82b", "kb1a1dab9b781322c", "k7f06fe1f9e0209c4"};
    public static final boolean[] itemFlags = {true, false};
    public static final int[] itemIndexes = {0};
    public static final String itemKey = "k76e80feb24813dda";
    public static final String[] itemKeys = {"k74f29244ba21565f", "k24d132d59a3ec7a0", "k1477f4f43d0d7280", "k368081a52af2dd5c", "k7b26f142de5efd91", "kb5947f9ebfb11048", "k3b02b4f8bb0a2059", "k283e9f2dda333b4e", "k754d321d0ad8c47b", "k2b4ac64d894ebc3e", "k3b97659d598f2364", "ka1dfafd854aaea50", "k85482427c2abd765", "ke62e363c77bde343", "k1e76fdb88f0bec49", "k5c305356109b37e8", "k2240fc70d6aa28c8", "k8c200d587cdf64e8", "k9fd5d499902620c9", "kbf645e093f39175b", "kf9e444bc1b3ab5c9"};
    public static final String itemListKey = "kd3bda385a010ea63";
    public static final String itemsKey = "k2d7efcd4ee41aad6";
    public static final String[] joinKeys = {"k6c1e80ccc564fb38"};
    public static final int[] joinSeparators = {0};
    public static final String[] jsonFieldKeys = {"kdae91b2829f6c711", "k24f98b2342b12b33", "kf64048797115c6dd", "k2233fb692d4bf39a", "k7a5e334e5f9dc8cb", "k1f1604b0f17e3cf6", "k238efd16be43073a", "k8e7b798ddaecb4c8"};
    public static final String jsonKey = "k371cbb8874785e48";
    // [1]: the question id of the bank's question rows (SettingsHandlers.questionLists writes it as fieldKeys[1])
    public static final String[] jsonKeys = {"k077cb87eda0702b8", fieldKeys[1], "k9e3bfe234a379bb1", "kc58035427bc48cd6", "ke3929df1c21fb8ec", "ka74cb6156db88e1c", "k58b4e46bbfb59736", "k71d582d733b7b38d"};
    public static final String keyA = "k9d5784d0050b3293";
    public static final String keyAccount = "k1cb23413a7d7fe17";
    // CashOutMenus' saved-beneficiary tab reads the list and the message that IntentStarter.startCashOutMenus hands it
    public static final String keyAccountList = AppConstants.EXTRA_DESTINATION_ACCOUNTS;
    public static final String keyAccountNumber = AppConstants.EXTRA_CATEGORY;
    public static final String keyActivationCode = "kc99c78d3bdce1127";
    public static final String keyB = "k94101be8ded56da9";
    public static final String keyBalance = "k71c0a746c693f3ac";
    public static final String keyBank = "kdf73ec7934d0bcc2";
    public static final String keyBankName = "kec2eddd374051961";
    // the beneficiary record IntentStarter.startFcyOtherDirectBeneficiary hands FCYOtherDirectBeneficiaryTransfer (as beneficiaryExtraKey for its twins)
    public static final String keyBenAccount = AppConstants.EXTRA_BENEFICIARIES;
    public static final String keyBenAlias = "k99e0c943773a3f26";
    public static final String keyBeneId = "kf9abe7a944f2d5ce";
    public static final String keyBooleanPref = "kca7b9bca207c4e2f";
    public static final String keyBranch = "k6c12d5f498786065";
    public static final String keyC = "k3f6e1eeb076e486a";
    public static final String keyCardNo = "kc255721f57388eac";
    /** PreLoginNavigator2.startIdVerificationPreview's extras: the names IDVerificationPreview reads. */
    public static final String keyCarriedValue = ResourceKeys.tokenKey;
    // the pre-login result screens read as accountTypeKey the action code that PreLoginNavigator2.startPreLoginResult hands them under this name
    public static final String keyCcCode = ResourceKeys.accountTypeKey;
    public static final String keyCode = "k2efb386249fdd8ad";
    public static final String keyCountry = "k64d9715292b3abf5";
    public static final String keyCountryFlag = "k00657ac9f5333308";
    public static final String keyCurrency = "k5a8a47979668c204";
    public static final String keyCustomBack = "k0f36fb8a56cd3219";
    public static final String keyD = "k6f231905f127e723";
    public static final String keyDefault = "kd78c836bc1383dd3";
    public static final String keyDefault2 = "kc93419954d6b8d1a";
    public static final String keyDesignType = "k4f6f956080c77394";
    public static final String keyDob = StringTables2.decodedTable40[0]; // the customer id ForgotTPinOtpVerify reads and sends under decodedTable40[0]
    public static final String keyDocumentType = ResourceKeys.messageKey;
    public static final String keyDropText = ResourceKeys.fileNameKey;
    public static final String keyE = "kc2f546599be39dfb";
    public static final String keyF = "k5e9b15ab17e34d69";
    public static final String keyFilterType = "kba18ff93e9e4e851";
    public static final String keyFive = "k79bfd1ffcb1484f8";
    public static final String keyFour = "k41393fa48820f461";
    public static final String keyG = "ke3378450d8793ac1";
    public static final String keyGuid = "k6f1e4729d369aabb";
    public static final String keyH = "k2d3e28bded57f404";
    public static final String keyI = "k93f65a105bd21e74";
    public static final String keyIdNo = ResourceKeys.idTypeKey;
    public static final String keyIdType = ResourceKeys.titleKey;
    public static final String keyInitialTab = "k8f76f5b554e7da4b";
    public static final String keyInnerType = "kda2198ee27255682";
    public static final String[] keyList = {"k1706cd831f1f7877", "k740452ccfe373567", "k464a8ac6bba10510", "k6c69b534d9e49b1c", "k8502f32b598f65e5", "ke7824b47cc31f941", "kee4cb88482fc92b0", "k209ea88777e50bb0"};
    // PreLoginNavigator2's result launchers put the bank's reply here for the result screens, which read it (TransactionResultViews) as AppConstants.EXTRA_STATUS
    public static final String keyMessage = AppConstants.EXTRA_STATUS;
    public static final String keyName = "kaa469df628232ced";
    public static final String[] keyNames = {"k2839d42aa0241bed", "kba356dde9eee5cf2", "k5374dc6817d005ef", "kadf38af5a134992c", "kd46cbafc72567a96", "ka1d8c9b734fc44ca", "k5e70a1dc8fdf3fc6", "k8d46b55f381e49ce", "k1682d188fc0df92e", "k16a7236d4d4a4022", "kdb5f49e30a35179b", "k1b2cc0ac0e5c7eb8", "k00a7becb671e1212", "k31697ec48c37b7a2", "k7183e29c64dfd656", "k96ed20cad95c2bd5", "k13b23085ed7440ae", "k5ad817110d98c8c4", "kf8ac66724e89b8cf", "k5caf46b1f63d1cfc"};
    public static final String keyNickName = "kfd4e54fc0838a769";
    public static final String keyNumber = "ka2ae6b4eecd297cd";
    public static final String keyOne = "k54350d4ecb50b0d4";
    public static final String keyOtpHeading = "kda2441397763c55e";
    public static final String keyOtpMessage = "kd4271ae5e2465c7e";
    public static final String keyOtpMode = "k5e7024d54178bb8a";
    public static final String keyPinMessage = ResourceKeys.messageKey;
    public static final String keyPinRequired = AppConstants.EXTRA_PRIMARY;
    public static final String keyPrefix = "kff01ba89a11c807a";
    // the payment registration record that the iTax lookup answers and hands to ItaxSubformActivity, which reads extraKey
    public static final String keyPrnNumber = ResourceKeys.extraKey;
    public static final String keyReference = AppConstants.EXTRA_MESSAGE;
    public static final String keyRegisterDetail = "k75c1a76a8944c0a0";
    public static final String keyRegisterNote = "kf336f81f7c551f3a";
    public static final String keyShowAll = "k6f1729dde42fa910";
    public static final String keyStatus = "k315c98d4a08ef6d2";
    public static final String keySubtitle = "k781767842464e642";
    // the self-registration confirmation lists, as detailsKey, the details that the wallet form hands it under this name
    public static final String keySurEntry = ResourceKeys.detailsKey;
    public static final String keyThree = "ka753605542c03420";
    public static final String keyTitle = AppConstants.EXTRA_TITLE;
    public static final String keyTwo = "k112ebdd4549bb398";
    public static final String keyType = "kd685ba2d726a8c24";
    public static final String keyValueB = "k3c65ca700deb0746";
    public static final String[] keys = {"k97662f93d3135c9e", "kc92f62ee0a3b0bdf", "k7f961eb42e5a9b1b", "k00ecb22880009777", "k23f0b966e4eb6458", "k444dd0174d6799a9", "k6c9cf1d0eb6ee70e", "k3a15a7adca262c6b", "k232dd0f6187d88b0", "kcc8b3dec69c46eb6", "k6a814012702e2f81", "kdc4f3ecaf01cae9a", "k1e886698a9e63e50", "k4243ad2850371ffc", "kd4ef67a7b918c4b7", "k58fca1cdd892bf9e", "k01652220ee7ca010", "k59b4ec3a3fa42755", "k9cc43cb20d3dc861", "k033b33a68e5b0d9b"};
    public static final String labelA = "kbe9997f39db3a846";
    public static final String labelB = "k4239fb2eb17a882d";
    public static final String labelExtraKey = ResourceKeys.accountLinkKey; // read by MyAccounts
    public static final String labelKey = "k026bb842e27a1c46";
    public static final String[] labelKeys = {"ke5a14da1c12466b0", "k45345772510ae778", "\uE0A2", "k4d850df86b18bd5b", "kc8f67f315f2f053e", "keed207d266222005", "k047f669a0931da46", "kce230bcb4d701fde", "kd032da929f9bd836", "k8c0978766ac2e5cc", "k9d71be804edde93a", "k077b020335243d73", "k92d0b20c8a0a3169", "k9933264cf7f6adfa", "kd26ef9150e0ce4ac", "k8399914c91a6920c", "k803a0cead90588b5", "kbf270376cdbab07f", "kf1d265aaee22471b", "k79d4cc3d645f201b", "kead5ffcc2bb8bf8c", "k28514d6377aaee61", "kf5a83b6c87e915c4", "k59811ca14d1d51c9", "ka4f3c2c519b91745", "k042c39c838869947", "k405aad5788448165", "k4c80c166939179c9", "k63e3952d5d07944c", "k9471c5baf3a97d89", "k2fa1d1fbc2a6bf04", "k33e4949534288d43", "ke69841f0f28df435", "k6b8db166e9b55bc4", "k6118ad51c9ffb990", "kdcbf590d5bf4b2a0", "k9c4e5be3531496c9", "k126be8f2a8cc74d9", "k5e4769294601eb70", "k156ee2b5a0b5619d", "kf4630ee2b0b28731", "ke51dcc6ef442d177", "k2c7ef657a43a339b", "k5e201962316ce939", "k0387b22e5592021f", "k0281abd14657aa56", "kf003eb6b07845cdb", "k486de09ab68da014", "k5076d989ff93060b", "k71f1b002ee96dbee", "k46f102f71b582a05", "kc4059cdf43559914", "ka8edac3abc0beb8d", "k9343663b08b9a50f", "k9d863b55d5cb527e", "kce9773bf84817be9", "k17094aa47af039ff", "k85b0307b97ed66e5", "k581c6a9dfcebaed5", "kf28bf77458bf3e56", "k3b894324a8f96f81", "k99b931630b706b80", "kceac4bac4c2943b6"};
    public static final String[] labelNames = {"k36b303c7d2d6590e", "k425745dbfdab4645", "\uE02D"};
    public static final String[] labelTable = {"k3f646edf4accfc8b"};
    public static final String[] labelTexts = {"k31846946b6debc8b", "k80252335560d95ba"};
    public static final String[] labelValues = {"k310f48bb2374acde", "k6bcfbcdbed060878"};
    public static final String[] labels = {"k71d0aa95b15dd34b", "kce42b1b94f683942", "ka7d5e072858d887c", "k79c1f00856949c95", "k378101c2d75b8586", "k6c5d1a1efb98a085", "ka723e8268f348ecf", "k7b21e863b626531b"};
    public static final String languageKey = "k67a088bbea6b97df";
    public static final String languagePrefKey = "k2faaec375be6b571";
    public static final String lastLoginKey = "k28a708d4ae1f271a";
    public static final String[] layoutActionModes = {"k03ff5554d8f7ac72"};
    public static final String[] layoutActionTypes = {"kd4f7a80230b867fc", "k6c19a6d35ee10c8e", "k4983f64029a25c5b", "kba66b69d5168fc72"};
    public static final String[] layoutActions = {"kcb717f052d3d664f", "k8aaf9487a5de1614", "kc9110c9a768a01a4", "k5be0b4db14c78f05", "kf943b5be832b4d47", "ke54ec6d5556be360", "kbe59bbf3deecad1a"};
    public static final boolean[] layoutFlags = {true, false};
    public static final String layoutHelper = "keb56cbc4c6e42e1e";
    public static final String[] layoutKeys = {"ka9a66c2f2d10ebd0", "kf26e5c110d2095fe", "k4a21e5918b2e5d70", "k330333382d430c6d", "kcd8d491dedd7f29a", "k2b6c6589a81ee7b1", "k7060075f4eda55d5", "kf716e253a8693ecb"};
    public static final String lightThemeKey = "k64d0d8198bceb0ec";
    public static final String[] limitExtraFieldKeys = {"k21fb44934cdcf4cd", "k4b13b2507a865d39", "k721cc1178350b009", "kb8014f09038e144e", "kc421d38ddc5c4bfe", "ke2edc57e0df2a90a", "k950ceef61330f11c"};
    public static final String[] limitExtraKeys = {"kd44b85e19cb5ff54", "kcd322a767bd30b70", "k7a602aa0d57bb8e8", "k8b0b15e3499f5518", "k83c5e2d36d8ad5a7", "k5608e9e6a78e0d0e", "kee74e3384055ea4a"};
    public static final String[] limitFieldKeys = {"kfdfe662d597f8a16", "k1da6093c6b28c715", "k2a777c1d688e49fa", "kc48649c925d993d8", "kf626f705d2ca3e45", "k10dfa547397fd2b8", "k950ceef61330f11c", "k0317569e22bc3d31", "k1907704f37f6e204", "k0107ab57173c6593", "k87b5d556aca9dae5", "kcd1448ea54e8f204", "kb2fe6dc1687a730c", "kb6adaa33d480edf4"};
    public static final String[] SUPER_ADMIN_ROLE_CONSTANT = limitFieldKeys; // the card limit row's keys: DynamicRangesHolder.onChoice writes the change sheet's limits under them, CardLimitsActivity.updateLimits/normalizeLimits read them for the save as limitFieldKeys; kept after limitFieldKeys, which it reads
    public static final String[] limitKeys = {"k13b2a85bbbd7dbec", "kacbbac6aef55b423", "k6c8932b28e23f59a", "k80f59a14ae83c323", "k00fcfdf19ba7267a", "kfa6bd0fd8e799151", "k8dcde261d1e034b8", "k950b1e3618873e70", "k6cc67b86ce0ccfcb", "k5a0a81536cadddcc", "kba47cd98639b6eb0", "k4a9d589d958ac51e"};
    public static final String[] limitRequestKeys = {"k55b43742743d881c", "kd452a8ca34c46558", "k65e69fe82c490f10", "k2299dc888f9ee425", "kce4534e8c05293c0", "k4cb7644bfebf4117", "kb013510653ab01af", "k5310ef601ad56284", "k5228d0e6b42100ed", "k4d5dd38f8f94457e", "k67e299b6ba399dd3", "k0c7feecee7bec6c2", "ka16f964fbd828808", "ka273a9e19e079f92", "k44894b3b6dfca4d7", "kccc72fdb4b16f975", "kc695ac92341af3c6", "k43773e4e9339fc50", "ka8d5bd2cdd5636e1", "kd4fc1d7e74f1f88b", "ke8f32be00b5db919"};
    public static final String[] limitStates = {"k5ec7b2249e0674c4", "ka37823657c8f5b10"};
    public static final String[] limits = {"kd0af544bcb209264"};
    public static final int[] limitsFour6 = {4, 4};
    public static final String[] linkModes = {"k5a22c821f675fc62", "k136086208be82cc7", "k954b0003a273ccae", "k50a2c4412ac83a42", "k35f1e9266c97a4d0", "k79dc9cd3f026d420", "k954db30c6aa21d18", "k8150cd975d4969e6", "k7932f8f73b5c2d19", "ka46c222df7cee4bb", "ke94ee0d037dae977", "kff4f27a4b9c08063", "k70e18cc9b8ea8bb6", "kbaf9b3e7c148fc97", "k175ecb92b2fce470", "kce8b64dffffba478", "k7b448b166adfad40", "k10fe4d44845a2c66", "kf1ba03195a14303f", "kc9720492317059bc", "k22ce72fe7c1be09d", "k1a55c4659b87612d", "k094c7b753937d263", "kba8d1a7712ef86bd", "k6b4455c0e5b10baf", "ke21a9aad35fff934", "k4fa1df6eb3a718a8", "k3a6141437d0664c7", "k701db4dcb8676a14", "k7b753a2ae9d7539e", "k859ae22fe893402e"};
    public static final String linkOptionExtraKey = ResourceKeys.extraServiceName;
    public static final String[] linkOptions = {"kc1505cebbac66aee", "k4b21c63109c632b3", "kbc409ab6cbdec3f8", "kc5d5e6129d0a4f22"};
    public static final String[] linkTypes = {"k3803cc8dcf9eed90", "k3f6e717b43923ea2", "k29674024b4a4f34d", "k8819f26eee616234", "k72ac02fa9d806aad", "k68e34cf4f6ccfcc7", "k53e1f7c02cc86590", "k3c2f508bca43e00c", "k09c07365433421d9", "kaca435ca0475e7c1", "kaf429de394833238", "kb7791ba26f16a27d"};
    public static final String linkedAccountKey = "k8478733c96252f3e";
    public static final String linkedAccountsKey = "k3448f0cbb90a6d24";
    public static final String linkedAccountsPrefKey = "k54f7d09d15cecbc0";
    public static final String linkedKey = "kac4d2f52043cb2c1";
    public static final String[] listColumns = {"kb179407c0fec4b90"};
    public static final String listDataKey = AppConstants.EXTRA_CARD_ID;
    public static final String listExtraKey = "k2fc31fe46abc0142";
    public static final boolean[] listFlags = {true, false};
    public static final String[] listIdentifiers = {"k46e6a9be2899258b"};
    public static final String listKey = "k1b51142d34e130f1";
    public static final String[] listKeys = {"k7c3522b85d9a2793", "k691ff2dec5e61b27", "k1e3d4b0de5577b83", "k5d727fcca4e49411", "k883906ae68cc54d6", "kbacfed4503c6b31c", "k3ecd2d48bfd2d9aa", "ka2d2564d37e280d9", "k842ef202bcbff48a", "k03fb71844c199e1a", "kc719d7f9763b57f4", "k3e7a3d7ba63f0730", "k43d1a12516a86962", "k3a696117300f25dd", "k826e1971195f2291", "k92b09cfe2a5e113c", "ka4ff97e4f49ad8dc", "kc7bfd8e4e4a3b204", "kac20d681300ffa7b", "kce9f4a6d45bfcaf0", "kb3ceba5520b521f6", "kbc1e9d70b0bd6a7e", "k3170027f468af43b", "kf99c7871980eacb2", "k5728f7ddd353b1c0"};
    /** The accounts list the login stores (listKeys[0]), read back by the account forms under these names. */
    public static final String accountPrefKey = listKeys[0];
    public static final String accountsPrefKey = listKeys[0];
    public static final String accountsKey = listKeys[0];
    public static final String[] listLabels = {"kcd0ed19857b19202", "k82767505d0b0c112", "k2466ad09230f8eb4", "k16c9ef96a4a8a82a", "k4f0d1cffec7c1fb9", "k2dde162d9a59a0b1", "k195998c81dd9b2f2", "k4d37d2191d870a0c", "k2a86aca860dbc12d", "ka659df24479ff286", "ke8bf61725a1b7b7b", "kbfcaf4d5f283c92e", "k42a569486f1949cb", "k1aa3df5279d04c7d", "k84ac7758efa16649", "k68a401b8c0a642a0", "k43e6c0ef867612ad", "keb296eb550d8effd", "k8c95796577c720f3", "k41d49ec9b95f93b4", "k932808c92721a5f0", "ke18c75c8301ee70a", "k0d5aafe5da92c8ef", "k7fdff756b197e916", "kb805040474c2e083", "kffe47fe6385475c8", "k63f3043e3869dac1", "k9810dca2ffc11dff", "ke0603c88622f5bd6", "k14f136607c270561", "k0d504778d1e1c430", "k5b2b538ef7b16f3d", "k4d1d6ced22d206f4"};
    public static final String[] listLayoutTypes = {"k81854c1c76e832da"};
    public static final String[] listModes = {"kaeef1a35fe4f4415", "kac2d793c25cbb7a1", "\uE031", "k41bdf15ee9fd0c11"};
    public static final String listNameKey = "kf4de8581b5724c4c";
    public static final String[] listNames = {"k39eed3ea3d9679f6", "kdbf97aa08f53be07", "k2d20da3e00a79cce", "k16cba37c445110a3", "kc89605125e29caa7", "k3a850476d52440ad", "kdf118c5fd8fa5a54", "kb9e563e4885092b0", "k7cafde6acb61803d", "k9fa6f1d616d6bf63", "k108e1eb8529051bc", "k301f3984b3707527", "k8aa2f87c239330f2", "k1aa5f7c1a9c8fbd2", "k1ff14f28a4e91b6a", "k99fc387333aefa17", "k470cf90ccae2465a", "ka1d379fb5ee639d5", "k241c53a782925c93", "k425c6c1e0a812541", "k33b056369a01c3e8", "kaab98e88918932aa", "k6f09fba7d2208315", "k621f43097480001b", "k811380ddedd76cbd", "k41fe2e6fef190707"};
    public static final String[] listOptions = {"k5fc919694b93fc86", "k4a12709773d8b0f5", "\uE0FA"};
    public static final String[] listIndices = {"kded73e26b0d9e005", "k90afbf0179a1163c", listOptions[2]}; // [2]: SameBankAccsMenus splits ftSubMenusArray by it, as the other transfer menus split it by listOptions[2]; kept after listOptions, which it reads
    public static final String listSeparator = "kf0745cfc700b4063";
    public static final int[] listStates = {0, 1, 2};
    public static final int[] listStyles = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
    /** MiniStatement reads the statement rows where IntentStarter.startMiniStatement writes them. */
    public static final String listTypeKey = AppConstants.EXTRA_STATEMENT_PIN;
    public static final String[] listTypes = {"k490cb6f566c99379", "ke801af11c7484d9d", "\uE01C", "kfddff803ce29645b", "kf0538cf6b866f55f", "k9dbe8a00223a3f46", "k2bb778427fdc57fd", "k126674b518f9542c", "k2a61f0530e1f0191", "k730eb1aa2ed02dfe", "k023005fd64a3b9b7", "kc83051992560607a", "kbfc018dc99bd5ab0", "k7580e8fd0883d413", "k975e05b4dccd4201", "k0b27860ff49fad64", "kff30945dcac8ab98", "kd1ab86a51e759076", "k0e3b2d9ceb4555aa", "kc2a7082129f16dd7", "k1fc173292566c4d2", "ke5cc4a995fa7db2f", "kb271fab642781229", "kae89c72e8c7c7884", "kec46d6c3f16cd70b", "k8e4ac32595a579f2", "kfe3bb9e1051c11cd", "kfeea935be8cc3551", "k17bf1fa87061e763", "kf403578908c62ab2", "k23c558762abc4cd7", "kff0c93147f665d3b", "keb76b0185a2ed6ac", "kbd4675d28d236b31", "k2b8335a02383f7a5", "k74346725fb5fa433", "k2414665f5fdf7f3c", "k14cc85bdf7afb4a3", "kabc739475a99b6fc", "k0393c431bedb3c21", "k42e3a57ffbe2cf6f", "k789fe273b61e00c1", "k1f20462cdafb3bdc", "kc86ae4deff169581"}; // [2]: ContactUsActivity splits socialMediaServ by it
    public static final String listValueKey = "kc8cf0620d77824b3";
    public static final String[] listValues = {"k305a019236f95fbe", "kca0d961856b4a982", "kafe9947cf96fc3e9"};
    public static final String[] listViewTypes = {"kcb0f19edcdd50d06", "k16a79b2b8b93d354"};
    public static final String loadKey = "kd4e76265e3c04d45";
    public static final String loanAccountsKey = "k76281f35e73cd050";
    public static final String loanTypeKey = "kebfefe7cf8e8f5e2";
    public static final String[] locationKeys = {"kc4f7f8b175d00039"};
    /** Hidden field keys of a branch or ATM in the locate-us reply: name, address, hours, type, phone, latitude, longitude, services. */
    public static final String[] locationFieldKeys = {"k062a5553ec200710", "k0f0d65e174300bd3", "k034b5388940f96c9", "kafe99075c59dbf3b", "k4bd8c5f2000c3bb0", "kdcb4803bbacc0c9e", "k40d8325acebf5da8", "k9fc95f501707e144"};
    public static final String locationPrefKey = "k51abdb0381899c48";
    public static final String[] loginDialogKeys = {"k6f21bd73f6d301c5", "kdadc309e3feef6e9", "k9ca121c12f34f3d5", "k5bf9cca8365308b4", "k8fc3bd2d9f792833", "kfd9a93b2489fe424", "k2f20a23ec509a1de", "k60db391c976d327a"};
    public static final String loginFlagKey = QUATERNARY_VALUE;
    public static final String loginModeKey = "k0d1b0c8e8b70ba3d";
    public static final String[] loginModes = {"k39919060e1303d2b", "k6c325adbe2aa2e71", "k73df27b982e1f909", "kbb8abfefca684166", "k4b710fd37ed263b1"};
    public static final String loginStatus = "kf389197a0a2a38ee";
    public static final String loginTypeKey = "k93236c156cd171ce";
    public static final String[] loginTypes = {"k2a3b4d17d5a60bbe", "k87ac8079b35a6b6e"};
    public static final String logoKey = "k028d8436c6557d08";
    public static final String lookupExtraKey = "k791ff4f0d08349fa";
    public static final String lookupField = "k679a72a85f4f062f";
    public static final String lookupKey = "k217df236fbea829e";
    public static final String lookupKeyA = "k6121cb72495fe44d";
    public static final String lookupKeyB = "kfe9c42db11105563";
    public static final String lookupKeyC = "k808a41e79bd129b8";
    public static final String lookupKeyField = "k69dff3d2124bbbcf";
    public static final String[] lookupKeys = {"k5e381b8ab15e49da", "kc1e5208d7b210333", "k4e88ccfac67fac37", "k1ea5da709967d55d", "kc6281ce08ab6db7f", "kc4eef80996952776", "kc08e61fd13cb340d", "k3fe6b580664d3a16", "k07cb784f3639a9d4", "k8f438efde93fe830", "k0a1924ef81eb2dfa", "k9a282693f2ae9309", "k8eef42e2ffb20e2a", "k0c48970435de4c6f", "k67d50e742860ec24", "k6a311b512c1a0ed1", "k19953e630d9e78ac", "k9d35ed96d00b359d", "k772e294b6aa55b8e", "k7eec980110ed59a6", "ka6ceed0a38d6bfc8", "k01e5524dfacae354", "k1241c56ab95dd46e", "kf3f272e481d7fa63", "k8cfa17b14399175b", "kbc17642745c58b2d", "k9d9eb7ddf54e1c30", "ke2387212398abcf2", "kb8856e5365bc78a8", "k09b02c0cbc3278ee", "k6e1128062cac3da5", "k8dd51cdc68e29d7f", "ke879c52c8b75928f", "kf1c7c19a40eb1f13", "kc084d01c01f9142e", "k1685073ab85dcbc7", "ka7629055b7e30302", "k67b6eeeb1f17c12a", "kbb92a71d9e64938c", "k393a81aaa6b0ff31", "kb0e8e60a3f4552ca", "k2894505da289e6d5", "k7e48c6f1ce35a7d9", "k9cf291316f4002b1", "ka09828ddcf12a89d", "k411cf791fa8f9b61", "kf62213340962717a", "k1f8ede28dacd295f", "kfd7b60fffb671dd9", "k51e1c13a2ca1476e", "k7828e16553c7f591", "k8a8c320f7fb27e18", "kae4e5547a354c480", "kc43d394dd0ed9ca6", "k4ec69474c1a0f0a3", "k97a4667c51e9227a", "kdfb9b3b97305bc46", "kbcf30e2be1a3fec6", "kb00abbe7b5d84c1f", "k63a91f7d29720815", "kfb96f8b93027696a", "k8c1d33c647d6b523", "k9d47b6902a084927"};
    public static final String lookupValueField = "kedfd27057397df2b";
    public static final String mEnabledKey = "k048f07dfce3fee69";
    public static final String[] mapKeys = {"k363629d475f009ec", "k7e0735e6049f7e7e", "kd2f6ebd7cc67534c", "kc68eab511d37e59e", "k6a60c1ed77765ef6", "kbdf55748ea6240e4", "k67bad4e3a8d45315", "k5b3e8ac3ec18b6b6", "k9ab2a897d457f5b3", "kfced848b52b56598", "kcf1d8828fe74da45", "k728ab270a7eb779f", "k99ae47ee7f7ddd86", "k6aeead20d8332645"};
    public static final int marginBottom = 0;
    public static final int marginLeft = 0;
    public static final int marginRight = 0;
    public static final int marginTop = 0;
    public static final String[] matchKeys = {"k517cd06a60e230f3", "kaae099650bf68ca2", "kd6376bf1d0bbcad0"};
    public static final String[] matchValues = {"k4b47276399fb691f", "kd11ae0b3817e7844", "kd7d2bbf291b5f178", "k4a0f0bfb8dba762f", "k374942d9792c9f7c"};
    public static final String maxAmountExtraKey = "k7b6a80a8cc403128";
    public static final String maxAttemptsKey = AppConstants.EXTRA_OTP_CURRENCY;
    public static int maxCount = 0;
    public static final String maxRetriesKey = "k832afad2c0b5152e";
    public static final String mbNumKey = "k56959977fde33e44";
    public static final String mbNumberKey = "kb55e019d10c2f450";
    public static final boolean[] menuFlags = {true, false};
    public static final String[] menuIndexes = {"k5ab262bfe636c96d"};
    public static final String[] menuItemKeys = {"kee94420116a48658", "k03e998811109a11b", "k4a3d851cd2c30211"};
    public static final String menuKey = "k57f8abb7b2259c0a";
    public static final String[] menuLabels = {"k49944ade0c4b1a01", "k2c82084e3f5d7b86", "k2a5875b3ecbf2ae1", "k2bee3261976dd599", "k4f2aa01074568944", "k9a03132b64ba2186", "kc5e32478d17042df", "kc75740c2cc08b21e", "kb3a5142a68adad02", "k31eee82be79b23d4", "k82b58cf1f4dd5c78", "k050096d1bae4930c", "k47b541720252a4bd", "k3e551a28d65f5217", "ka4c8023b5f4a794e", "k9a80646cb8d4e0ec", "kdaa10affc7ce4747", "kb5b5dca6075c49b1", "kd06821e84bb30d19", "k11d33035c505fe70", "k57ac4288b895f052", "kf0c2e6818260fd30", "kee415165fbb8d2f2"};
    public static final String[] menuListOptions = {"kf7b4d9487e3c52c1", "k2706ec1e4753e873", listOptions[2]}; // [2]: AirtimeMenus splits airtimeSubMenusArray by it, as AirtimeDataMenus splits it by listOptions[2]
    public static final String[] menuSeparators = {"kab9e4b4fad18c6d5", "k38e86b6db57212d5", "\uE00F"}; // [2]: VisaCardInfoMenus splits visaCardInfoMenusArray by it
    public static final String menuTitleExtraKey = ResourceKeys.subtitleExtraKey; // the package list's header: TransferFormFragment and IntentStarter put it under the subtitle
    // the standing-order list shows as its menu header under this name the subtitle that StandingOrderMenus hands on as Keys.extraValue
    public static final String menuTitleKey = Keys.extraValue;
    public static final String[] menuTypes = {"kb1f9125685e46b9c", "kf2db4fb39495eb8a", "k9758f5ce81a7aea3"};
    public static final String merchantAccountKey = "ka508c85082a48e90";
    public static final String merchantAliasKey = "kc95a91edf9494e05";
    // scan-and-pay confirm goes to its PIN screen on the flag its launcher (startScanAndPayConfirmation) puts last, as the other confirmations read it (keyPinRequired)
    public static final String merchantCodeModeKey = AppConstants.EXTRA_PRIMARY;
    public static final String merchantNameKey = "ka1173c1574482da7";
    public static final String messageDescKey = ResourceKeys.keyOtpMessage;
    public static final String messageDetailKey = "kbe7d79c9132305ed";
    public static final String messageExtraKey = "k8e9cfbd4c02bdc3c";
    public static final String messageKey = "k1713da48b26672ac";
    public static final String messageKeyA = "k4a48c56b7c7a6015";
    public static final String messageKeyB = "k575c8c072a5259d8";
    public static final String[] messageKeys = {"kd890a91fa1a6f78a", "kdbf9b7345e8f8d39", "k7b6ba204e080ad50", "k51deed39e35e01fe", "k6878167a4f7f6de3", "k1103f84907471250", "k22e4d9ec6f719ed5", "k8ad74150da9555dc", "k84cd0e5290b35d28", "k7272430c946bc192", "k7e7aecb50a790215", "k0a6fecd15299ea6d", "kb2a6800afea51d86", "kcc84b35277a601f1", "k9fbf280355085af4", "kacc1e143495beae1", "k40c6baf43646d300", "kfad5e92fc7a09fe9"};
    public static final String[] messageStrings = {"k370b17be4a8b4a06"};
    public static final String messageTextKey = "k4930b8c378d71617";
    public static final int[] messageTypes = {0, 1, 2};
    public static final String[] messages = {"kd58dca819f6a8c2c", "k6c3caffaeeaf9681", "kcc65808c9207ec16"};
    public static final String minAmountExtraKey = "k4ce24e88292a8319";
    public static final String[] miniStatementKeys = {"k24cfdb90656a4a9f", "k806f3c7cfe538792", "k941229a2ae7a4f3b", "kd592dc2fed7014a4", "ka28959f19a99fb24", "kf4e97fc9ffc78002", "k72a2c48ed161665e", "k8cf8968baeae0d30", "k1dc53277eea42760", "kcc628f08231eed34"};
    public static final String mismatchMessageKey = "k6b655a3c5a304370";
    public static final String[] mobileFlags = {"kcae70bfea61dbe04", "kbaa0388268643fcf"};
    public static final String mobileKey = "kca6dd987fa3c4581";
    public static final String[] mobileNoPrefixKeys = {"ka67a73ca41dff808"};
    public static final String[] mobileNumberDefaults = {"k9eec63364ec197a0", "k0724c8c604659d18"};
    public static final String mobileNumberKey = "kb17a2bb2dea11e3e";
    public static final String mobileNumberPrefKey = "k6ababcf19c530ab8";
    public static final String modeExtraKey = "k773d687f727bfd9f";
    public static final String modeKey = "k74761e9aa13226ba";
    public static final String[] modeKeys = {"kca409156fad316da", "kb6f5aa36f1c624bb"};
    public static final String modeVal = "k6bd337beabe29d42";
    public static final String[] modeValues = {"k05e01479efbc8fd0", "k5a41bc987bc9f012", "kab09ec76779bf162", "kddaada8ebaaa3d82", "kedc68a1097c2e473", "k8be0a161ddc3d6e3", "k181a354f8a093e21", "kb12754ebe538629b", "k6508b1708148200f", "k4ced553a1c8018ad", "kcf3e4ddc40e2511e", "k8f8d5eb2f4d66542", "kfa0fc35a7ab3b547", "kbd8d8ae4f3bb0659", "kcb191afc3e11d53b", "k65b0e55ef39e65b7", "k31c6a8c6a44d0aec", "k38ee3444e2240833", "kfeab636bab24af87", "kc8f7d35abb51ffc4", "k5f86f6460742776d", "k3decde3a85adb259", "k1adf3fd362d51fe1", "k702c606840305dea", "k972340bc108e1d4c", "k3434c0b64801136c", "kfc3a8534b633fc41", "k6e6f8bcae07069d7", "ka18c786ab42ca02e", "k226a8864919adaee", "k573a47ac45b69c59"};
    public static final String[] defaultAccounts = modeValues; // the mode Capability's "Default account" row hands MyAccountSetDefaultAndPersonalQR (modeValues[29]), which it compares with [29]; kept after modeValues, which it reads
    public static final String[] modes = {"k370e6165c661b975"};
    public static final String moduleExtraKey = ResourceKeys.titleKey; // read by MyAccounts, StopChequefrmActivity
    public static final String multiAccountKey = ResourceKeys.hasMultipleKey; // the login stores the several-accounts flag under hasMultipleKey (PostLoginNavigator); AccountDataHelper reads it here
    public static final String multipleByToken = "k3adc9b32f2dad84c";
    public static final String nameKey = "k0e2dd2eab3554268";
    public static final String nameKeyA = "k340145fdffbe5cda";
    public static final String nameKeyB = "k4e99e51e94e21cba";
    public static final String[] names = {"k4411a8d9dc0e4a01", "kba353eacc3e52648", "k7bd2596c05f7dd7e", "k3a50bed5d4601bf3", "kce8a7ffd7cb6620a", "kb5ce95625ae1c1e1", "ke923d869fa0d5b9b", "k239ad0c203c3fe14"};
    public static final String narrationKey = "kcaaab4ac687e3091";
    public static final String[] navKeys = {"k3d286f0c7dc5007e", "kffdf14dafa48d728", "k22cf62305a5a5783"};
    public static final String[] navigationKeys = {"k08727835c2421219"};
    public static final String newMpinKey = "k1bb452490f0777ca";
    public static final String[] nextStepKeys = {"ked2c4905d3c94864", "kd8124ee4c164ad5b", "kf28aa9a34472522d", "k43d6ee6adcfc7be2", "k802bc7ef5d7cf5a0", "k6fa2bc12f3ca1e1c", "ka34a964a0137de5b", "ke64ef557f7be3a83"};
    public static final String nicknameKey = "k7498612afc59be0a";
    public static final String[] nicknameKeys = {"kd255d0b25899fea4", "k995b8b2dd5f6f353", "kee69221da4a4351a", "k09eae403a46a427f"};
    public static final String normalKey = "kf0b32113c957c658";
    public static final String noteExtraKey = AppConstants.EXTRA_DESCRIPTION; // written by IntentStarter.startCreateStandingOrder
    public static final String noteKey = AppConstants.EXTRA_ACCOUNT_TYPE;
    public static final String noticeKey = "kd4c0c14f665d8fab";
    public static final String[] noticeKeys = {"kb5a095251fa5cceb", "k7f11c037b1bbdf78", "kda741533c1e94933", "k87979b084ec9d89f", "k8748beac0363a33d", "k85520139932158c4"};
    public static final String notificationChannelId = "kd4c8615d4f539f79";
    public static final String notificationKey = dataExtraKey; // the list NotificationMessages reads
    public static final String notificationSlotKey = ResourceKeys.unreadCountKey; // the count the drawer reads
    public static final String numberFieldKey = "k41d168a742f83b8c";
    public static final String numberKey = SECONDARY_VALUE;
    public static final String[] numberTypes = {"k4eb43366e4e16166"};
    public static final int[] numbers = {0};
    public static final String[] o00oO00O = {"k6455f6392c1d2a71", "kb66c3cfe9d337610", "k1f5ec6e466c9728a", "k58495d55a2105b77", "kddbecbcd68b1ede4", "k633edac7541abc5a", "k7f10a4f97989dae0", "ka54696ac1dedc575"};
    public static final boolean[] o00oOo0O = {false};
    public static final String[] onOffValues = {"k4ab6fb9d5005f4d5", "ka3a078124626d16c"};
    public static final String openingBalanceKey = "k274da22a201e6ce0";
    public static final int[] optionIndices = {0, 1};
    public static final String optionKey = "k79574ddca1b8523c";
    public static final String[] optionKeys = {"k3d5b34b350a88fa3", "kab254ca0d0e51c36", listOptions[2], "k4e7689d7b7d74ca2", "k8997ca4a69dff97d", "ka652f09490e6eb23", "keae7cd3bdb8b3cc6", "kf41936d98a4bab92"}; // [2]: OtherBankMenus and OtherBankTransferTypeMenus split ftSubMenusArray by it, as the other transfer menus split it by listOptions[2] (PostLoginNavigator also reads it as a record field); kept after listOptions, which it reads
    public static final String optionListKey = "k495f45143533db11";
    public static final String[] optionStrings = {"kbd848af434596c48", "k5a06c26fc263124b"};
    public static final String[] optionTypes = {"ka8f32ab50fb0f123", "k6f1452fd6ba25dc6", "\uE0D3"};
    public static final String orderDetailsKey = "kc5542a15c2ad76fb";
    public static final String[] orderKeys = {"k541188a755fd6277", "k407a3b6edbbc547f", "kb772cc363b9bc42f", "k1316de5472f8ac76", "ka750aaa145b649cb", "k00fd8911159c4175", "k03784839522b63e3", "k27ae068b6dc3f92c", "k5c721cef150e47ed", "k1e0c5d3f86a38589", "ka4f3b939fa3ee19b", "k464934719df2283c", "kca917b84266c9089", "k49995e1955b50dfa", "k221418c6766ff04b", "k441bb887e7847217"};
    public static final String otherItemsKey = "k5a00bead542768fe";
    public static final String otpAltResponseKey1 = "ka623841ca59c303a";
    public static final String otpAltResponseKey2 = "kdfae6bbce4097e24";
    public static final String otpFifthValueKey = "kca231cbe423dbfbb";
    public static final String otpFirstValueKey = "k9e2bd913aa13a861";
    public static final String otpFourthValueKey = "k7483a48faf2c1153";
    public static final String otpKey = "k831561111ab4c8b6";
    public static final String otpRequestType = "k38c67cf8305fccde";
    public static final String otpRequiredKey = AppConstants.EXTRA_CARD_FLAG;
    public static final String otpResponseKey1 = "k6ff9f3f899b15540";
    public static final String otpResponseKey2 = "k37070b083f1f1b92";
    public static final String otpResponseKey3 = "kda0eed43b30b0dad";
    public static final String otpResponseKey4 = "k26e0eb236e635ae9";
    public static final String otpSecondValueKey = "kbac2fdcf5ab7fb6d";
    public static final String otpThirdValueKey = "k3245117e2aeb8590";
    public static final String ownAccountExtra = AppConstants.EXTRA_TITLE;
    public static final String ownAccountExtraKey = AppConstants.EXTRA_DETAIL; // written by IntentStarter.startCreateStandingOrder
    public static final String ownAccountKey = "k63a230508f62933b";
    public static final String ownerIdKey = "kf7cc8417cc8b681e";
    public static final String ownerTypeKey = "kd89ffa4d72c35d8a";
    public static final String[] packageFieldKeys = {"ka6816ab18e04855b", "k76910cd9a0c1ef19", "k6cbd3bf99c1e4e50"};
    public static final String[] packageKeys = {"kefa979b56f956cad", "kdb35c6c40a1c8a8a", "ke5031cf103ebd416", "kf574d78b22fdbd35", "kdc3dbbd5171e3fbb", "kb16734018ebcaade", "k9cd8417a55f048ff"};
    public static final String packagesExtraKey = AppConstants.EXTRA_ACCOUNT_NAME;
    public static final String packagesKey = listExtraKey; // read by DefaultPackageDetailsSelection
    public static final String[] paddingValues = {"k8608b666b4dc73b1", "ka392061c99ded07f", "kb3129073f7863434", "kfa5b6ef2da3c2224", "kadbe165f06d7db36", "ke408b2ac3c5d3923"};
    public static final String[] pageKeys = {"k5db141696f6f2a33"};
    public static final String[] pageSizes = {"k6f9b528e46b26231"};
    public static final String pageTitleKey = AppConstants.EXTRA_TITLE;
    public static final String paramCodeA = AppConstants.EXTRA_CARD_TYPE;
    public static final String paramCodeB = AppConstants.EXTRA_CARD_EXPIRY;
    public static final String paramCodeC = AppConstants.EXTRA_CARD_STATUS;
    public static final String paramKey2 = "k1c037682f11db5a1";
    public static final String paramKey3 = "k0ee7b2c8500dee5d";
    public static final String paramKey4 = "k333219c958f73e47";
    public static final String paramKey5 = "k07818fa6f0abe490";
    public static final String paramKey6 = "kc4cd9eead09706d9";
    public static final String paramKey7 = "k6450c80c3cd75233";
    public static final String[] paramValues = {"kd48a4b1641de4860", "kda57dba4014532e8"};
    public static final String parentCodeKey = "k09131090096d37a1";
    public static final String[] pathSeparators = {"k92c977d6874e8d74", "k4099074461e0acc0", "k024c60cb279594a3", "ka06a39905daad0db", "k183916851fb40350", "k72a61be7cf9002bc", "k888328b9ba82db0a", "k9d95b88fdae1233a", "k9897f7df5164ec4d", "k7163a1b41d302b59", "ke48b7cff46dca32b", "kcd365ca585b2628e", "kd4bd97fbb90df9c2"};
    public static final boolean[] payFlags = {false};
    public static final int[] payResources = {0};
    public static final String payTypeKey = "kde34dcb4421f3ec2";
    public static final String payloadKey = "k147d981881b73073";
    public static final String[] paymentCodes = {"k764f2fb99984c2fc"};
    public static final String paymentKeyA = "kff5514a67e59e41d";
    public static final String paymentKeyB = "kb4f05420cbb1f8c6";
    public static final String[] paymentKeys = {"k1fa20a5d63be2e7d", "k3c3547b3c4b63d88"};
    public static final String paymentTitleKey = AppConstants.EXTRA_TRANSFER_TYPE; // the transfer type that IntentStarter.dispatchFundsTransfer's same-bank and other-bank starters hand on; initFromIntent compares it with the other-bank types
    public static final String paymentTypeKey = "kc0f29bdff271be8f";
    public static final String[] paymentTypes = StringConstants.actions; // [8]: ItemClickListener4's own-account row sends it as PaymentSender's action 8 (launchActionWithValue's index into StringConstants.actions)
    public static final String pendingExtraKey = AppConstants.EXTRA_IS_PENDING; // written by IntentStarter.startTransactionHistoryDetails
    public static final String pendingKey = "k18bc64cce9e839c5";
    public static int period = 0;
    public static final String pesaLinkBeneficiariesKey = "kb0e2c7ac9296c983";
    public static final String phoneKey = "kf8238d9e3c331c58";
    public static final String[] pickerFormats = {"ka6bb0e4269d72590", "k6608c5e04f93ca1b", "ka830ab391ad062b5"};
    public static final String[] pickerKeys = {"kf78222ca35eb48fd", "k9f0cc04d2bb598db"};
    public static final String[] pickerOptions = {"ke0ff8823800f5615", "ka545a5902e585ca4"};
    public static final String[] pickerTypes = {"k65e6e3be2dcc3d81", "k676d7bbf5dcfb13c"};
    public static final String[] pinConfirmKeys = {"ka2031a6dac5e1071", "k416dd224712603de"};
    public static final String pinDialogFirstKey = "kfca6d01e9adb95e5";
    public static final String pinDialogSecondKey = "kb459984235cfe828";
    public static final String pinHeaderKey = "k7d5603d4765d2cf1";
    public static final String pinMessageKey = "kd856993e201c5e4d";
    public static final String pinPrefKey = "k08862b9b5ca75a8c";
    public static final String pinRequiredKey = AppConstants.EXTRA_PRIMARY;
    public static final boolean[] pinResultFlags = {false};
    public static final String pinTitleKey = "kf0defb7a80428e2c";
    public static final String placeholderToken = "k6feda28b4d54f5e6";
    public static final String[] placeholders = {"kb4528a75d9470868", "k8516e7ffb6360b9f"};
    public static final String preLoginExtra = "kab332b4d7e60b1ba";
    // the accounts list the login stores (listKeys[0]): AccountsSpendsActivity hands it to loadAccountList, which parses account records, and shows the first one
    public static final String prefAccounts = listKeys[0];
    public static final String prefFlagKey = "k6db4e6b659406954";
    public static final String prefKey = "kbad894fb6a4b43bb";
    public static final String prefKey2 = "kdb0dbcd994d8ad59";
    public static final String prefKeyA = "kdd3efaac52928731";
    public static final String prefKeyB = "k3d82fd1ade31488d";
    public static final String prefKeyC = listKeys[0];
    public static final String prefKeyOne = "k0fc5e41969a6dca0";
    public static final String prefKeyThree = "k5709b139d4360cd2";
    public static final String prefKeyTwo = "k6e5ba15f4157ff1e";
    public static final String[] prefKeys = {"k42e7c9ae78eff6c0", "kfb94027b1bd2e521", "kd9a5cd6c38f6c262", "k44e3f197d2b1f4b7", "k28a5e69b019fa18e", "k88307352f50801de", "kfa7fcd2c46107b9a", "k163e6f42127aea07", "k35dd265887935549", "k4f39e4f46c7050d6", "kfaec28af56932db4", "ke975490a434f47b7", "kba1de53dc31fdd5e", "k9a40e7da0d98e2dd", "kc8bfe1962ecc8b10", "kdd569a0db7efaa14", "kb4d9e631d90c06ad", "kb0efe3168109141b"};
    public static final String preferenceKey = "kcda5161fe88e655c";
    public static final String prefixKey = ResourceKeys.accountSearchKey; // the stored account CashOutDirectBeneficiary matches the picked one by, as its once-off twin CashoutOnceOffFragment does
    public static final String[] prefixKeys = {"k5c53712caae26f1f", "k8048ccefd3314be7", "k3bcc98c0366ae653", "kba165f176373afec", "kbcff5e5102cd08eb", "kf542fb615f6d09c8", "k9742ef9292ad8b48", "k8433c3d80e8599da", "k35af20176fd6c446", "kcbf23b2158b73a69", "kc23390338f2df8c8", "ka3724112d2e7f154", "k1afc449d723ac01c", "ke4842b0b82652f0c", "k0980e23cc20656aa", "k69711335e5b680c1", "kc02a4a66d73ff315", "k2ae960557bdd8628", "k47460d7d44c0046f", "k6fdb6fed4a71dd56", "kabec526233ff77fc", "k3af94867cc0b291f", "k9d9da863ee9eccc8", "kab552daef2d0fa31", "k92c0547123d0ed58", "kce402b7449d94c0a", "k7e227163bad67124", "k566723bf54c4ca7b", "k6617a1a18b8d5017", "k058ccc46c5beb286", "k5b315625261c63db"};
    public static final String[] prefixPickerOptions = {"k2adf0d74d41f2632"};
    public static final String[] presetValues = {"kf14b629b4fba58e3", "kb6db87a4bdefd48e"};
    public static final String[] previewKeys = {"kc50318ba484f21f2", "kffe2ebe7b69acb8d", "k66e1c874884fa75c", "k7a83209dfda4c135", "k3aad38e66720d228", "kffabfc2c12fa9a25", "k0dc14bdee1c16c01", "k4e55b1028e4190fb"};
    public static final String previousLoginKey = "k2284c4c6a140e99e";
    public static final String primaryExtraKey = AppConstants.EXTRA_CARD_TYPE;
    public static final String primaryKeyName = "k5501755a21792e71";
    public static final String primaryListKey = "k54436b57444562ca";
    public static final String productItemNameKey = "kd86bb81332fc69fa";
    public static final String profileIdKey = "kd7724433c2e5f70e";
    public static final String profileKey = "ke0c1719cd27a23e4";
    public static final String profilePicPrefix = "kfd7f0ca547d50346";
    public static final String promptMessageExtra = "k15b1014ae6ecdc7f";
    public static final String promptTitleExtra = "k638c20d63e210db3";
    public static final String providerCodeField = "k1cf30a93472aeb9d";
    public static final String providerCodeKey = "k893f48ccfb98684b";
    public static final String providerFieldKey = "k9506a160c08511f1";
    public static final String providerIdField = "kb241c94794f67699";
    public static final String providerIdKey = "k23b05ec3e2242c02";
    public static final String providerItemsKey = "k39c0bc292374027a";
    public static final String providerKey = "k1ceee6e66fd0ead0";
    public static final String providerKeyA = "k6ce481b755971ed0";
    public static final String providerKeyB = "kfb2e9b1850306e1c";
    public static final String[] providerKeys = {"k6ab029d65a9bc7d4"};
    public static final String providerListKey = "k4808e3c99f339cd7";
    public static final String providerNameField = "k1327b7c09cf19b11";
    public static final String providerNameKey = "kfb5cd31682050dca";
    public static final String providerTypeKey = "k02d1ecd94e506ae2";
    public static final String[] providerTypes = {"k8d00a29e917fb13c", "k5fa81aac49b2c385"};
    // the provider list IntentStarter.dispatchAirtimeAddBeneficiary hands on (BuyAirtimeAndDataAddBeneficiary reads it)
    public static final String providerTypesKey = AppConstants.EXTRA_PROVIDERS;
    public static final String purposeKey = "k062f8c0f352ae06e";
    public static final String[] purposeValues = {"ke79e2673343e368b", "kaaff7e0970234326"};
    public static final String[] putValues = {"k4cd07e2a0ce38c5a", "k754760b0ab36b463"};
    public static final String qrContentKey = "k1eb9d95d0a9048c8";
    public static final String qrDataKey = "kded1926b01b65dc2";
    public static final String questionIdKey = "kce0d6b277c0fa321";
    public static final String questionsKey = "k44b7bfe3a8195529";
    public static final String[] radioKeys = {"k4757ca496235f150", "k94b84e65ae35880e", "kaf786f28147b1c11", "ke593953697c5faf4"};
    public static final String[] rangeKeys = {"k210d6a3d9478adc2"};
    public static final String rateKey = "k9792ae3c50264b69";
    public static final String[] reasonCodes = {"k1640ac72ae92e026", "kaad6b8a42f5d284f"};
    public static final String[] reasonFields = {"kc757252cf6b0c7f6", "k6db5182644fa2f23", "k0e9185c02738a813", "kd02d1f908f30adc6"};
    public static final String reasonFilterKey = "k78fc0c3bfd9704cc";
    public static final String reasonKey = "kca9559ba6b856db2";
    public static final String[] reasonKeys = {"k1a315729f63275f5", "kfc520360a3ce9f11", "kb8c2792afe9b9384", "k506b7ed543430ed1", "k3f50931af0ac7076", "ka9d19c73618b7dd5", "ke6aabce49f80fb38", "kbcdb7459848abcde"};
    public static final String reasonListKey = "k38ce28b6a3ec8ab0";
    public static final String reasonNameField = "kc045d5ed501dc87e";
    public static final String reasonsKey = "k9f2ae00f161b8e85";
    public static final String reasonsPrefKey = "k9dbf3e6d81054692";
    public static final String[] recentKeys = {"k43adefdcee925d08", "k3ddd718426c365f9", "k1a35b92e3978be6f", "k2f80d429d3a40eeb", "k25fd348fe90b80dc", "kc4b0b944a5b7e245", "kc6a613548282a192", "k668d4d29595b3cdf"};
    public static final String[] recentTrxTypes = {"k12b630fc06499d41"};
    public static final String recordCodeKey = "k1de6f4641ba24014";
    public static final String[] recordFields = {"k30abbfea92564c81", "k0bc00705997f23d6", "k8f8aa4c0dcf80866", "k9e3768681cc50e7f"};
    public static final String recordKey = "k3e317da7829e550a";
    public static final String[] recordKeys = {"k764d0bf0885ee7dc", "k33aed5fd9bb77d9b", "kbfd297a5e1242c5b", "k7c4ed7d8b20139bc", "kff6b3cb06f581ec3", "kbfac29d1be2ed312", "k4bf92ebbb6ce77bb", "k316074af893bfc3a", "k9ba8eb593bdedd37", "k19b297670eb9ca77"};
    public static final String recordNameKey = "ka604c23c4b711bdf";
    public static final String recordTypeKey = "k26cc84ba7cb425e8";
    public static final String recordValueKey = "k62707a886f02fcec";
    public static final String recyclerKey = "k0a84cadf504e8b24";
    public static final String redirectDataKey = "ke8e260e122b0292d";
    public static final String redirectTitleKey = "k0a697dd577d7551a";
    public static final String[] refKeys = {"kf04d351b164c656b"};
    public static final String referenceExtra = AppConstants.EXTRA_STATUS;
    public static final String referenceExtraKey = ExtraKeys.CARD_KEYS[20]; // written by IntentStarter.startTransactionHistoryDetails
    // PaymentSender hands on under this name the title its caller gives (referenceId), which VisaDirectMain, FCYOwnAccountMenus and FcyCurrencyExchange show
    public static final String referenceIdExtra = AppConstants.EXTRA_TITLE;
    public static final String referenceKey = AppConstants.EXTRA_MESSAGE;
    public static final long refreshDelay = 0;
    public static final long refreshPeriod = 0;
    public static final String regTypeKey = ResourceKeys.keyCcCode; // the action RegisterOtpVerify submits: startRegisterOtpVerify's ccCode (encodedTable009[6])
    public static final String registrationExtraKey = "ked551c03e7e472f7";
    public static final String remarksKey = "kc791788b632ab778";
    public static final boolean[] replacementTokens = {false};
    public static final String[] requestCodes = {"k50695f58c40f8a08", "kfda8080bc35ebdfb"};
    public static final String requestDataKey = "k811a9bc806bcc8be";
    public static final String[] requestDefaults = {"k62d8f626b55b2aab", "kf2aa408a41cad0e8"};
    public static final String[] requestExtraKeys = {"k3a2bb22a213209e7", "kccae0708057ee9e6", "kb5af8894bfb762c2", "kec6a744ed2ee6839", "k97d1a5083ea2307f", "kcb2365d45a05b2c8"};
    // the forgotten-password form reads under this name the one flag that PreLoginNavigator2 hands it as keyCountryFlag
    public static final String requestFlagKey = ResourceKeys.keyCountryFlag;
    public static final String requestJsonExtra = "kcbc37efe152fde7e";
    public static final String[] requestKeys = {"k1ae548608818bd6a", "k85dbc86097350a98", "kbb0cb1828b899f3d", "k9e4071eb3fb727cb", "kb3239b492507c15a", "k3a54151dbb4dc047", "k8ad6e5d8aa7238fd", "k873183e0c458ae45"};
    public static final String requestTemplateExtra = "k946913b98aeae98c";
    public static final String requestTypeValue = "kc01096cab951191e";
    public static final String[] requestTypes = {"k0d9c7c4514e1b314", "kf4ebfaf110ce3f3e", "kc303a41f0bc10639", "kb4891277496e7528", "kff466054b79bf2ed", "kb0091f99fd0c41c9", "k169127556174e468", "kb96725851fbf4920", "kb433b1ed47a0c8da", "k85488cf67e4c2868", "k2696e5d70137ca2b", "k5580cb4c85347a9b", "k519b927e3179a2e3", "kfa86e78b35f1f5a2", "k9d184af62a388a69", "kc0762da341828859", "k148f695084bcbc40", "k6567f9b99a5cbe5d", "ke47e0d914e4f9f51", "ke86d9e6ef714ded0", "k6a3e8d087507f5cf"};
    public static final String[] requestValues = {"k5284762eec4d8f3b", "k62101920691f04ad"};
    public static final String requireAuthKey = AppConstants.EXTRA_PRIMARY;
    public static final boolean[] requiredFlags = {true, false};
    public static final String requiredKey = "kaf6fb97851b0236b";
    public static final String requiresOtpKey = "k8d3cd098692b72d4";
    public static final boolean[] resendFlags = {true, false};
    public static final String resendTimeoutKey = "keaf4481346857284";
    public static final boolean[] resourceFlags = {false, false};
    public static final String[] resourceKeys = {"k1d16956fffdd6275", "kfb901a214a28ebf2", "kd7559b2488aea5b6", "kb29b3a58663a8199", "ka7ef2b3e5d5c6607", "kd34666b69b779a44", "k93bf73708bad1706", "kb5239e60c6283689"};
    public static final String[] resourceKeys1 = {"k4b3078c43b40048e", "k06c523bba1b7679d", "kbd09859124297809", "kd02fabdc655ac0d5", "k5938715a525055ea", "kc289beba351801bd", "k384b437e1ab774cf", "k40297a1cc0bf814d"};
    public static final String[] resourceKeys2 = {"kd0b4c829c25ec5a2", "k09d3f6f2d7f44d3d", "k49e559c3726c035a", "k72e354187c4d9426", "ka2a8108912e08dc9"};
    public static final String[] resourceNames = {"kdffc13c81af08e8e", "k0a1a0945d42bdcc0", "k65ed034ccffbd1a2", "kfbf51778ededac59", "k1f117635af510513", "k08d870d71b6a6b29", "k01d2e254a7d551a3", "k62326d234b58e6bb"};
    public static final String responseCodeKey = "k3f9cc1054a6d2c71";
    public static final String responseDataKey = "k3eff3b80c567fdde";
    // the set-password step reads (and hands on) under this name the reply field that the security-question step forwards as extraKey
    public static final String responseKey = ResourceKeys.extraKey;
    public static final String responseKeyA = "kb55e289e6d717879";
    public static final String responseKeyB = "keb319e577661454e";
    public static final String responseKeyC = "ke978c96feed492d4";
    public static final String responseKeyD = "k7b99d6f827ef8d07";
    public static final String responseKeyE = "k18ea1f6e8d86dbf1";
    public static final String responseKeyF = "kfbc4b1eddcc19b2e";
    public static final String[] responseKeys = {"ke07967a118a2aaeb", "k79b774d5fbe75e2a", "k056c368fe077d848", "k926736988c8a402d", "k94602b2d28317bca", "k5416194e34c191d2", "k1f5986a2b596f810", "kf56ceff8d517522c", "kcf3ee62a6c2e098c", "k376d541c72c58661", "kc8e3fc28fb07ad01", "k31876c902708b0a3", "k72d3256fe6aca582", "k2bb3babaac42cae3", "k31dc3bd00eec2f1f", "ke1fd5ca390abc09c", "kf1c2af84a2683d1d", "ke22fd86a0a2fbbb5", "kfcdde7b964333056", "k5ae6b54743bf8179", "ke61cc1f5f2ec2749", "k5a191e836a0ca136", "k11b28d56b7e7a515", "k838693ed1bd1ba41", "ke632e8990efddbd3", "k154709e6000b7be3", "k2c6ffa9f41b92a4f", "k76088468648add2d", "keb1a7335ab3b27d0", "k37269ee2f6261e17", "k6bc30cd9a4797c5a", "kf5f0fb3bb590d1ea", "k22e522f3339034cb", "k5002620be5aaa9eb", "kc2502e464829c436", "kac35a335baf4ef3b", "kf92b270e5315cbe8", "kee3d82a4f16de6a5", "k943a3462177e3f00", "k9b001919bc12d631", "kd0361678cc4e58ed", "k0f1ad2e94e68c3b4", "k3f87e481de481b75", "k8c56a37dee6a189b", "k0b079e2d24f0c71d", "k70ef181af716b1b9", "kf96c50e8a660ff4d", "k174996cddf9e1523", "k2d3d9e7f1abaa281", "kb29bb03de1c3cb2f", "k31198aad964254f7", "k1bbe0dad861e8ceb", "k0d65a55d1a7197a9", "kdd50ea3b8c3d116a", "k030e20024218a8c5"};
    // below responseKeys, which it is set from: the cash-out preview reply, read under responseKeys[0..7] by CashOutDirectBeneficiary and TransferFormFragment5 in the same order
    public static final String[] cashoutResponseKeys = responseKeys;
    public static final String responseTextKey = "k2cc604f642514629";
    public static final String responseValueKey = "k4a9e578772dcf89a";
    public static final String[] responseValueKeys = {"kb1d0e6a4f3c29857", "k5e72c1f0a9d4b836", "k8c3f59e21b7a0d64"};
    // the settings result screen picks its next screen by the result category that IntentStarter.startSettingsSuccess hands it as EXTRA_MESSAGE
    public static final String resultCategoryKey = AppConstants.EXTRA_MESSAGE;
    public static final String resultDataKey = "ka71e32b2430378b6";
    public static final String resultExtraKey = "kb302d102aa4e54f7";
    public static final String[] resultFieldKeys = {"k3cff83f16ab327d0", "k828e92b0ed27d451", "k01ca8f1593e7d0dc", "ke920bbd1e259c938", "ka9599ae55442b7d3", "kb8f0d63cad758700", "k8324289243ac13e8", "k299092b12a7d64bd"};
    public static final String resultFlagKey = "k9e022bd547572b90";
    public static final String resultItemsKey = "kbbf22836ecb327d4";
    public static final String resultKey = "k01923ae9b0ce84fc";
    public static final String[] resultKeys = {"kaecb4b80941544ca", "kb62ab12d0aa1a562", "k6f3e567eeb3dd83b", "k491514db60ee7b39", "k4cb9bd48c15bc74b", "kcb35e66c05b7d7c0", "k1f1253e019f22a81", "kc6634ed0688d502a"};
    public static final String[] resultNames = {"kff465f3452b5d739", "kb572e5559eb950a2"};
    public static final String resultPreferenceKey = "kb4bec35c5bd97529";
    public static final String[] resultTables = {"k20271127065eb0a2"};
    public static final String[] resultTitles = {"kedebb2599ddff0fe", "k0b389a108a1797ee", "kf9309f66ad3c639a"};
    public static final String[] resultTypes = {"kab873ba3fb87a8ef"};
    public static final String retryCountKey = "ka86b8e093a1d6438";
    public static final String returnToHomeKey = "ke50aa2601850b6a3";
    public static final String returnToMenuKey = "k829d32132b1fab1a";
    public static final String[] rootStatusValues = {"k18ff459690e0eb7d"};
    public static final String routeItemKey = "kaa8ae61509f33e54";
    public static final String[] routeKeys = {"k5aa4b12b68f10409", "k4c2fd3716a15bc11", "k367398d8f9c2b8bc", "k83b634706788f6b0", "k54d478a9b04141a5", "k1936fa3de1616331", "k26ccbfb69e015567", "kd3ff5d3365818408"};
    public static final String[] rowKeys = {"k9e1d22ce6e51584c", "kd4d1c1d14fa68662", "k3feab4d0c43dc964", "kce889c27e4a71c3f"};
    public static final String[] sameBankKeys = {"k4a48afeab223c30b", "kee252d111bafc2c8", "k496f402a9c52e297", "k32a79bfee2f6dab6", "k7d17265579599702", "k282abd5c71461e17", "k6605bcd2da1f183b", "k4b70bb222c1cf84e"};
    public static final String[] sameNameKeys = {"kbe3a83b7732072e5"};
    public static final boolean[] sandboxFlags = {false};
    public static final String saveDetailsCheckedKey = "k291d0aa362c8019c";
    public static final String saveDetailsEnabledKey = "k2770c2b77a4f9ccd";
    public static final String saveDetailsKey = AppConstants.EXTRA_ACTION_FLAG;
    public static final String savedAccountsKey = "k38f403a5f2eeb94e";
    public static final String savedValueKey = "k1022f5c9cab30abc";
    public static final String scanPayKey = "ka77c3bd6d0b05dc1";
    public static final String screenExtraKey = "k409de8278391fa52";
    public static final String[] screenNames = {"k1a1f000f88fb036d", "kfd6ef706696e4bec", "k08b696158f2b400e", "k2a982c8932eb92f2", "k4b1459449d655bcb", "kad8d22a06e0f9d57", "k47e5dc905969e928", "k4fb551d662e056ce", "k8d7b98acba4a07d8", "kffe69f1d58c0b10f"};
    public static final String screenSettingKey = "k7bdbf1ab35e1c177";
    public static final String screenTitleKey = AppConstants.EXTRA_TITLE;
    public static final String screenTypeKey = "k4c1af3aba1d48f82";
    public static final String[] screenTypes = {"k4e0b13bb46bd6f9c", "k0aeaa38e40150edb", "k31b7ba8c4c8a6501"};
    public static final boolean[] screenshotFlags = {true, false};
    public static final String searchKey = ResourceKeys.trxTypeKey;
    public static final String[] searchKeys = {"k8600f17d73694434", "kda9a603c79e15422", "ka15611ecfba607fa", "k23495ea07814ad7e", "k4c54952ae7d84922", "k95d7e5645f9045d4", "ke096f69cb70d3f89", "k4bf6073315e03520", "k8885ac932bb48281", "k54072e02a12942ea", adapterTypes[32]};
    public static final String[] searchStates = {"k86e3acde0fb1787f"};
    public static final String[] searchTypes = {"k7e96e220c68b15e9", "kb84f420dfe116c50", "k4cca6e5e53cf0e85"};
    public static final String secondDepositValueKey = "k592c4401747f9c65";
    public static final String secondFlagKey = "k876f6baafe3e1952";
    public static final String secondFlagPrefKey = "k14c2a6b629d87a7f";
    public static final String secondKey = "k8c90f40d58f0a3fd";
    public static final String secondLimitsPrefKey = "kb28ee9cf485f8fe4";
    public static final String secondMessageKey = "kb6ce1fa77db4c86c";
    public static final String secondPinKey = "ke21ec42bc58c05a6";
    public static final String secondRequestExtra = AppConstants.EXTRA_CARD_EXPIRY;
    public static final String secondaryExtraKey = AppConstants.EXTRA_CARD_EXPIRY;
    public static final String secondaryItemsKey = "kce03f70a23284029";
    public static final String secondaryKey = "kd935160d54eeafbb";
    public static final String secondaryKeyName = "k68ad96f80be89e56";
    // PaymentFormPresenter's PesaLink mode (TransferFormFragment2's): the code the PesaLink menus' starters write as product
    public static final String secondaryLabelKey = AppConstants.EXTRA_JSON_DATA;
    public static final String secondaryLinkedKey = "k270b4316618042c2";
    public static final String secondaryListKey = "k4731d1357441a31b";
    public static final String sectionKey = "k2ecbcf39c801f4b5";
    public static final String[] sectionNames = {"k139478aa1829d562", "k2b924abc4b848deb", "kc35e7428a42a46d2", "k5996b6273695dba1"};
    public static final String secureFlagKey = "k5d98f290775856c1";
    public static final String secureFlowKey = "k0f26ca1ed8cc5d06";
    public static final String securityKey = "k145d249c30634aff";
    public static final String[] securityModeValues = {"kc0f1952005a052ab", "k9355597f44ba4418", "k6272fe4c7ba25ff1", "k70269d257b04b26b", "k2e66b026a9422056"};
    /** The question lists PostLoginNavigator stores for the forced set-up, under resultKey. */
    public static final String securityQuestionsPrefKey = resultKey;
    public static String selectedAccount = "kb610539da9b62157";
    public static final String selectedAccountKey = "k403764c213335b22";
    public static final String selectedIndexKey = "k87f3f9c3d09b50e6";
    public static final String selectedKey = "k948eb35668391fa1";
    public static final String selectedValueKey = "k6cc2635af24e11fa";
    public static final String[] selectionKeys = {"kf91c35321d1d65cb", "k13daf32384b55692", "k37957ba324ab49a5", "k2742caf0672b60e8", "kb17b7124302e895b", "k7ec6fa2541fa7ec0", "k312c1a09d67d04bc", "kb7e266202f0acd7a"};
    public static final String[] selectionTags = {"k513a2f8a496ebfd6", "k9b7382967d341eab", "k00c8b0967c495b66", "k69cdd4cc6268a9d2", "k8bb21424137be978"};
    public static final String separatorA = "k9e9637f37e3f0fbb";
    public static final String separatorB = "k8cc78b4cac6f5c60";
    public static final String separatorC = "k99c9e16169b8cb99";
    public static final String[] separatorKeys = {"k452cfae54cd4701b", "kf458ab9c0e1d2c1d", "ka517a2fa033a6dd6", "k706d1712a3300864", "k7ea4688c8c563ffc", "kbf4ce84f17ff758a", "k7ec3ea8a9eabe83c", "kf21834b652160c1e", "k237c1cdca4f8eb28", "k49c4a2924e50ec5d"};
    public static final String[] separators = {"k95acf9f07f7f7594", "kbec626bf38af957a", "k02c5a61c11be4014", "k98ab4d23ed52ff7e", "k5100384f7d4fb704", "kf688748d54b8977a", "k4c232500a4e0b09a", "k33da3bde40c0aaee", "ka57d6719493c80c9", "k77b3d48836b12200"};
    public static final String serviceCodeKey = AppConstants.EXTRA_MESSAGE;
    public static final String[] serviceCodes = {"kb67f3b594d5d21f2"};
    // PaymentFormPresenter's service index (into decodedTable64): the menu id the transfer menus' starters write (IntentStarter, the PesaLink ones as 23, PesaLink's index in Capability's configure(23, ...))
    public static final String serviceIndexKey = AppConstants.EXTRA_MENU_ID;
    public static final String serviceKey = "k148f5100c5b0cc0b";
    public static final String[] serviceKeys = {"ke3a32fa2432056f9", "k6fae1a50b723123f", "kcb4783b626b5d8ab", "k8efb1a5094a57d6f", "k6e4b22b3c8980f13", "k7a9ea0b5fdd48a8d", "kd5f35e4f52b72ebf", "k95e981c29062af88", "k11f00c100385f1fb", "kdb2dedcb313d64d9", "k6cf03c9308a3f15b", "kbfb3011cb220c58d"};
    // VisaCardMenus hands VisaCardManagement the selected services as listKey; the screen reads that list under this name
    public static final String serviceListExtraKey = ResourceKeys.listKey;
    public static final String[] serviceNames = {"kddc9453f2d2119a0", "kbf450fb32f94a535"};
    public static final String serviceTypeKey = "k1216adc838852779";
    public static final String[] serviceTypes = {"ke42441a388349971", "k318344ffc33ccb14", "k9b1df8c9c7d371a3", "k595d6345bf5453d4", "k54c1ba630649179a", "k0fc82586cee78296", "kb66994542b324633", "kd763ff2280d69699"};
    public static final String servicesExtraKey = "kccca4d38f388d5bd";
    public static final String sessionDataExtra = questionsKey; // read by ManageSecurityQuestions
    public static final String sessionDataKey = AppConstants.EXTRA_DESTINATION_ACCOUNTS; // SameBankAccsMenus checks the list that IntentStarter.startSameBankAccsMenus hands it before initFromIntent reads it
    public static final String sessionExtraKey = "k9e876456c8910507";
    public static final String sessionFlagKey = QUATERNARY_VALUE;
    public static final String sessionIdKey = "k0b58974a68a29579";
    public static final String sessionKey = "kbde86d286db93695";
    public static final String sessionKeyExtra = "k59a6a47752b55b85";
    public static final String[] sessionKeys = {"ka8d2324f089c5c23", "kbca3deee62db58a9", "k4b5dd6affca4276f", "k40eb492c9d6f129a", "k36fb98e8834ccceb", "kf26d813b9c321045", "k8a478eb58e2096a2", "k6da067839a3d71e0", "kc7e826b8a7a0bc52", "ka4800e935a9b2c94", "k339077ef2bff4c68", "kf79ef761c484c669", "k107f59bf0e8477df", "k68c5af58cff46236", "k7aa145df7dadb5c7"};
    public static final String sessionTokenKey = listKeys[0];
    public static final String settingKey = "k0c6dffeb941a0ba8";
    public static final String settingKey1 = "ka7f3374c7f62be53";
    public static final String settingKey2 = "kc82729360e8a3149";
    public static final String settingKey3 = "k0ebf2fa0e4335f58";
    public static final String settingKey4 = "k5c2382ad737ad9ff";
    public static final String settingKeyA = "k70d828c57b4875a0";
    public static final String settingKeyB = ResourceKeys.lastLoginKey; // the last login the login stores
    public static final String settingKeyFour = ResourceKeys.unreadCountKey; // the count the drawer reads
    public static final String settingKeyOne = "k801345af7c443d8a";
    public static final String settingKeyThree = "k9b3d1b9fe6749d28";
    public static final String settingKeyTwo = "k8b7d0023d2e63842";
    public static final String[] settingKeys = {"k69a6e8e326429573", "k2bb7bfb3ece918bf", "k4389ba9caa395a04", "kbb3af9b706201fda", "k2b89774dc8f7c4ef", "k6b2b6bbb8d34c808", "k1db8d769cd6cc08a", "kd6cfbbf5aacd4032", "k0ab41506cc100d6d", "ka502b809015885b8", "kdcc336f058fb7415", "k7b25d8315f71e742"};
    public static final String[] settingsScreenKeys = {"kcce5208b020b28bc"};
    public static final String[] shareTypes = {"k615588be1c496953", "k3aeff6b6c1304e48", "k29d54fbb937085a3", "kff5a1a82cf30f701", "k5582a05e19fca260", "k096d304f6dfb977d", "k34ed6b0d94745e0b"};
    public static final int[] sheetModes = {1};
    public static final String showConfirmKey = AppConstants.EXTRA_CARD_FLAG;
    public static final String showHiddenKey = "k97cf996f5006d26a";
    public static final String showLoginKey = "k00f38104ce387e04";
    public static final String showPromptExtra = "k8f665b840966a8d2";
    public static final String simCountryKey = "k12dbf11c11316927";
    public static final String[] simCountryNoneValues = {"k135f55f496d033be", "k33cc0c26ad7f9ac3"};
    public static final String[] simCountryValues = {"k81282e5f2d774561", "kb6ef1059493d14ac"};
    public static final String sixthKey = "kaf5c289d0a74ddca";
    public static final boolean[] sizeFlags = {true, false};
    public static final String skipConfirmKey = AppConstants.EXTRA_PRIMARY;
    public static final String skipProductMappingKey = "k3081a457345c2211";
    public static final String skipPromoAltPrefKey = "k26c78f6ff553b950";
    public static final String skipPromoPrefKey = "k270177dbfb0de3c1";
    public static final String sourceAccountKey = AppConstants.EXTRA_DESTINATION_ACCOUNTS; // PaymentFormPresenter.initFromIntent reads back the list its submitPayment / validateAndSubmit hand the menus' starters, which put it as EXTRA_DESTINATION_ACCOUNTS
    public static final String sourceAccountsKey = listKeys[0];
    public static final String sourceAccountsPrefKey = listKeys[0]; // the accounts list the login stores, as accountsPrefKey
    public static final String[] sourceCodes = {"k639e96e22c7b1d4d"};
    public static final String sourceKey = "k2db5fea20e6cc047";
    public static final String[] sourceKeys = {"kb6de35abc8f6ad9d", "k38eab5817cba7679", "kd885e721db50fcf0", "k63c9db8954ad2ac7", "k8e16b3db5729a2fb", "k7086de02899383f0", "kd4328ffe2955e241", "k8adc35fc88c32b85", "k7902271e310cbff0", "k44d6a4a126b6a49d", "k37e46eb7b4af25e8"};
    public static final String sourceLabelKey = "k0e197da5e86cbb7d";
    public static final String sourceListKey = "k593e9a0a9f3ca757";
    public static final String sourceMatchKey = "k9ef5588bb4c07712";
    public static final String sourceTypeKey = "k6f2275ac039b17ff";
    public static final String sourceValue = "k64ab74c5826548a4";
    public static final String sourceValueKey = "ke4770c50d19ed211";
    public static final String spendsKey = "k317ab7d41fd4d2df";
    public static final String spendsListKey = "k2b72e2b4bf430ec5";
    public static final String[] spinnerIds = {"k527950ae4aef9459", "k833d9a7a36fd3985", "k454080df5e1b85f9", "k566a5f6f9c424ade", "k97b5b520f830a6ca", "k92bf92f6387e86bd", "k59be400784fea7b8", "k537a7c97517e28fb", "k8a48644ae200e7c1", "kff7b2e76a6000999", "kaf94c65fbe1a02fa", "k96c63edd9b2837a8", "k2a080750681f9391"};
    public static final String[] spinnerKeys = {"k30f50f2ce38af34a", "k8e3d84d150677d1d", "k25c7cc29ecd239d1", "k2e35e8460e556bb7", "ke941220ab49b1616", "k423e2f0fb26b3b42"};
    public static final String[] spinnerNames = {"k3fbfbbc0fb1a6250", "k2a9ea700b16a638e", "k04ed9abaab5971cc", "k4717138f8e489311", "kd662b2ab2d32af5f", "kd13c5eda126be993", "k7b58819e4dd2d4be", "kaedd6a74fcc84cb9", "kf50f58448d439d34", "k10f2e4e2237d97e4", "k7fd43ada595214ea"};
    public static final String[] spinnerTags = {"k6d61b68214e18364", "kb72926f1ae4bc3bf", "k196436aaf9aaee59", "k13d62be8c4e2fdef", "k8a6ff3ef81bfd795", "k49d798aa4650b5d5", "k4c105da2e6d5571f", "k30b3c08b586fa9d5", "kf861d1d814ca93e8", "k151b86c5cffd24c5", "kec71f0e4f45564c2", "kc89b1f02ab3be12d", "kb7b1ede150d2e036", "kc99b269f2cfdef43", "k52a26d558ef6af6f", "kd5d3302333f709f5"};
    public static final String[] spinnerValues = {"k942678b081b16071", "kd2f7079cbcf76f7d", "kffc02a483ef323ff", "k8b4a5b805d39a974", "kda7b6ca2ee7cf8d5", "k4e1f0d9f25077209", "k877c3fe5d3e01459", "k20d24840122305c1", "kb1e67adeb9835139", "k5c85957f7315acb8", "ka6a72ef7b322eb03", "k0d86c2c845d11c4d", "k4e85566c85095e1b", "k79aeef50e162c817"};
    public static final String[] splitSeparators = {"k76d1b92b0474753e", "k656585bcacf35d67", "k9749e4272f2ea245", "k5c208e294ea0881a"};
    public static final int[] splitTokens = {0, 1};
    // the accounts list the login stores (listKeys[0]): DynamicBillerEnquiryConfirmForm lists its source accounts from it, as
    // DynamicBillerForm lists them from storedKey (OtherBankEftFragment matches an account record's field of this name, which
    // the bank's records hold under neither value)
    public static final String srcAccountKey = listKeys[0];
    // the standing-order list reads under this name the orders that StandingOrderMenus hands on as Keys.ordersKey
    public static final String standingOrderListKey = Keys.ordersKey;
    public static final int startValue = 0;
    public static final boolean[] stateFlags = {true, false};
    public static final String stateKey = "kaae5797d61b291a4";
    public static final String[] statusCodes = {"kbc30b4309c0b3af0"};
    // the card result screens read as statusExtraKey the status that IntentStarter hands them as AppConstants.EXTRA_STATUS
    public static final String statusExtraKey = AppConstants.EXTRA_STATUS;
    public static final String statusKey = "k0acb05b73ee4c9c3";
    public static final String[] statusKeys = {"ke28faf68d66613d6", "ka2ba339dcc1d9096"};
    public static final String[] statusNames = {"kababc721cf3282a9", "k5979358f2239e2e3"};
    // [3]: the mode under which MenuInvalidator's "Unlink accounts" row opens MyAccounts (ExtraKeys.sources[3])
    public static final String[] statusValues = {"k42fc5a122ac97818", "k879c7d8d11d26d1b", "k771acad1aec5d1ef", ExtraKeys.sources[3]};
    public static final String[] storagePermissions = {"k60b23a65bed1f78d"};
    // the accounts list the login stores (listKeys[0]): MobileMoneyDirectBeneficiaryTransfer hands it to setupActivityClick, which parses account records, for its source account dropdown
    public static final String storedAccountKey = listKeys[0];
    public static final String storedAccountsKey = listKeys[0];
    public static final String defaultAccountKey = listKeys[0];
    // the accounts list the login stores (listKeys[0]): MyAccounts' linked list and the source-account pickers read it, the accounts refresh (ActionHandler) stores it again
    public static final String storedKey = listKeys[0];
    // the provider list IntentStarter.startBuyAirtimeAndDataEditBeneficiary hands on (BuyAirtimeAndDataEditBeneficiary reads it)
    public static final String storedKeyName = AppConstants.EXTRA_PROVIDERS;
    public static final String storedMode = "kf2e67a7dc0566b67";
    public static final String storedPrefKey = "kf217e46e499dde36";
    public static final String storedValueKey = listKeys[0];
    public static final String[] storedValueKeys = {ResourceKeys.customerNameKey, ResourceKeys.unreadCountKey, ResourceKeys.lastLoginKey};
    public static final String stringExtraKey = "k17522713db753118";
    public static final String[] stringKeys = {"kd2d0b05ed95ea5dc", "kf9b93ca809fe7518", "\uE08D", "k759994a8b58c1118", "kbb70df1762519fd2", "k8a284eb3088ea3b8", "k61e20abe020253b6", "k1bbc8636ba766192", "k88559840a1a028ac", "kf7e194e46e96695d"};
    public static final String[] stringKeysC = {"k54d1ebc681afc858", "k0a31429cc336b03e", "k199e45565c444ad1", "k9e34d38826205598", "ke1c3da5b1c3ba92c", "k749ba6f14dfa64b2", "k81f7020e342de624", "k327736060a8088ef"};
    public static final String[] stringOptions = {"kfcbbc8ae69ac85e8", "k0bf2db8f74867743", "\uE08F"};
    public static final String stringPrefKey = "k62228c73c3149328";
    public static final String[] stringTable = {"k35714bce61473112", "k4dcd691ea6f4826e", "kdb478752bd1704d0", "k2c5d0595cf62d5ef", "k6a3a16f9ac1bcc15", "kd2c471c8d7a991fa", "k4bc6388b8923d160", "k61ffa53f0cad1842", "kdef5353dd1b713cb", "k2580ed82041dc49b", "k1640de38e6d79806", "k23b3d6a55d08b14f", "k6baf274002cedfda", "ke4340ec85ca8e05e"};
    public static final String[] stringValue = {"k7c94c879844a798d"};
    public static final String[] stringValues = {"k58d45a60d89b42a5", "k43905bbf7d45d6ec", listTypes[2]}; // [2]: PosLoginContactUs splits socialMediaServ by it, as ContactUsActivity splits it by listTypes[2]
    // the set-PIN step shows under this name the reply field that the set-password step forwards as responseKey
    public static final String styledMessageKey = ResourceKeys.responseKey;
    // the screens that IntentStarter starts with AppConstants.EXTRA_SUBTITLE read their subtitle as subTitleExtraKey, subTitleKey or subtitleKey
    public static final String subTitleExtraKey = AppConstants.EXTRA_SUBTITLE;
    public static final String subTitleKey = AppConstants.EXTRA_SUBTITLE;
    public static final String subtitleExtra = "kb5808e3eb5b9195e";
    public static final String subtitleExtraKey = AppConstants.EXTRA_SUBTITLE;
    public static final String subtitleKey = AppConstants.EXTRA_SUBTITLE;
    public static final String subtitlePrefKey = "k308360e1127bfcaf";
    public static final String suffixKey = ResourceKeys.accountValueKey; // the account CashOutDirectBeneficiary sends under decodedTable40[1], as CashoutOnceOffFragment sends it in the same request
    public static final String summaryKey = "kf8631387e61b6ddd";
    public static final String summaryKeyTwo = "k302e80aa38d7600f";
    public static final String[] summaryKeys = {"k36d2805e4717c2c2", "kcce9c76155f289b5", "ka45890f8d84e30a9", "k1d10eabc4d2b3bd2", "kd368cd0baa845d66", "kdd3eb1833468566f", "k4dfe4a6d96023f2c", "kb01a4edf6f75110d"};
    public static final String summaryListKey = "k0aa5f937a8e0e58e";
    public static final String superOperatorNumberKey = "k4b446db646e620e9";
    public static final String swiftCodeKey = "ke1c59ed0974595bf";
    public static final String switchPrefKey = ResourceKeys.ecommerceKey; // the e-commerce flag MoreServiceMenus stores before it opens EcommerceMenus, the one screen that lists SwitchRowController rows
    public static final String[] symbols = {"k40924461275ce64f", "kfc9d75cfb751c3e1", "k12eef2ffcbfe4379", "k5e85f68546df6026", "k834ffe70b2c71e83", "k207aa779f015ea0a", "kbe7823908e58b92e", "k7a76728ff98fe92a", "k8eacfee74cf54250", "kd25e8e6a793a1226", "k228538bde0518dae", "k2664331f65aa7a94", "k0a21f34341457000"};
    public static final String[] tabCounts = {"k52681753f95f0e88", "k448f51ca501b6fa2", "kb2856f531a3e89a1"};
    public static final String tabExtraKey = "ka422f656c1ac7d74";
    public static final int[] tabIndexes = {0};
    public static final String[] tabKeys = {"k2df3e2bc65fe9c27", "k8af9d4e852a654a0", labelKeys[2]}; // [2]: BillPayManageBeneficiaryMenus splits bPayutilityMenusArray by it, as BillPayMenus splits it by labelKeys[2]
    public static final String[] tabTypes = {"k72ad026b126a3777"};
    public static final boolean[] tableKeys = {false, false};
    public static final String[] tagArray = {"ka81a7a198f67a475"};
    public static final String targetKey = sourceLabelKey; // the picked account's reference, looked up by sourceKey as MyCardPaymentActivity looks it up
    public static final String[] tcValues = {"k78b8f436a11bb260", "kf10a32bcabc31d6b"};
    public static final String[] templateKeyArray = {"kb916f93191e3a182", "k8776c8c0af0b0fba", "kab7b6ff1579ec9fa", "kb5b06005c441d8be", "kd489cf052c88d8e5", "kec11ac701543f9b9", "kcf06231b1146d498", "kd42734ddfecaeca1", "k97496c7baab5350b", "k382e7947ddad206e", "kd35215fd4a581cc8", "kbacdf61610b26683", "k7bc9f12cf87d06c1", "k5a9ef8ae2b892bf5"};
    public static final String tenureKey = "kf28544c90bc4b5aa";
    public static final String[] termKeys = {"kd64ed89c8a578a50", "k917539e1d110004a", "k18d91e378957bdd7", "k2878a0dec63cd318", "kd61b5ab354d20257", "k750c34cf1476280e"};
    public static final String[] termLabels = {"kfc8fd176324e6439", "kd6f36a414d987e56"};
    public static final String termsKey = "k1aa910f56ff0fe48";
    public static final String tertiaryExtraKey = AppConstants.EXTRA_CARD_STATUS;
    public static final String tertiaryListKey = "k45d6ffc81208d126";
    public static final String textKey = "k4efc3ebf33f884b2";
    public static final String textKeyA = "k11685a825cce41b9";
    public static final String textKeyB = "kfe02c4aa320cc02e";
    public static final String[] textParts = {"k2a802465b85d4cb6", "k8031f37401292c55", "\uE09D", "kafe9d89202afa545", "k6b044ee7ec2df950", "kf3eb418e6e00d79a", "k1ef14b3d4d92095c", "k40e900fa16d2c492", "kd414e8aa1036ef0d", "k316777f99dc7c219", "kfde2e7ddecf44d1c", "k926522b919df85db"};
    public static final String themeChoiceKey = ResourceKeys.themeKey; // the theme name DialogUtils.showApplyThemeDialog stores and ColorResolver reads
    public static final String[] themeCodes = {"kb85418b87a353dc1", "k41883304a86d27c1", "k3bdce3a29b8262ed"};
    public static final boolean[] themeFlags = {true, false};
    public static final String themeKey = "k0fcc8d2c4ab58605";
    public static final String[] themeNames = {"k45804017a8b511ad", "k632b0e0b026256a9", "kf269e3e2adf330cb", "ke018cafb821c45bb"};
    public static final String[] themeOptions = {"k689cc26a3319dc31"};
    public static final String thirdDepositValueKey = "kc0b33cee66f6288c";
    public static final String thirdKey = "k43ae6763bda6c561";
    public static final String thirdPinKey = "k851459c3d8309781";
    public static final String thirdRequestExtra = AppConstants.EXTRA_CARD_STATUS;
    public static final String timeoutKey = "k2de18f47e1694234";
    public static final String timeoutValue = "k26285ea99a5c4c2c";
    public static final String timerEnabledExtra = AppConstants.EXTRA_IS_PENDING;
    public static final String timerKey = "k2379e21778cd6cda";
    // AirtimePhoneBookContactDetails and FcyCurrencyExchange read as titleExtra the title their starters hand as EXTRA_TITLE (IntentStarter) or referenceIdExtra (PaymentSender)
    public static final String titleExtra = AppConstants.EXTRA_TITLE;
    public static final String titleExtraKey = AppConstants.EXTRA_TITLE;
    // the screens that IntentStarter starts with AppConstants.EXTRA_TITLE read their title under this name
    public static final String titleKey = AppConstants.EXTRA_TITLE;
    public static final String[] titleKeys = {"k16211930ff8c7026", "k8a116d7d15e68dfa", "kbc9047bcf45daee7", "k138d809bbeb37408", "kc323d57f1f6051a9", "kfaa233b9c5827d12", "k199a37c7c185550e", "k91e570b09539ddee"};
    public static final String titleLookupKey = "k2aa6645b079cc39f";
    public static final String titlePrefKey = "k93f5976647eb04c9";
    public static final String titleStringKey = AppConstants.EXTRA_TITLE;
    public static final String titleText = "kee3c33db30b6363a";
    public static final boolean[] toggleFlags = {true, false};
    public static final String[] toggleModes = {"kfb172055ab2fe12a", "ke68ff17387fd671b"};
    public static final String[] toggles = {"k88343dfce98aaec3", "k89f1c77595cc7bc9"};
    public static final String tokenExtraKey = "kd608f7442872bac4";
    public static final String tokenKey = "kb34f605923a13903";
    public static final String tokenKeyA = AppConstants.EXTRA_MODE; // SettingsOtpVerify's resend action: startSettingsOtpVerify's 9th argument (encodedTable046[3])
    public static final String tokenKeyB = AppConstants.EXTRA_DETAIL; // SettingsOtpVerify's OTP type, sent under decodedTable53[4]: startSettingsOtpVerify's 10th argument
    public static final String tokenMarker = "kcf99fb9baac508dd";
    public static final String totalIncomeKey = "k769310db885afe06";
    public static final String[] tranLimitKeys = {"kf67904a6f59aabf8", "k252ea7fcd452288b", "k46ee97cf3954e321", "k5e4783f22b3609e4", "k9acbccd7c00a1c04", "k988032d9c88638ab", "k53801082ef3586f5", "k0ad35eba4c32c305", "k45f288a60d8854eb", "k87f56882b61cdfdb", "k9e9136ff9f45f1b5", "kd49058a5529da1bf"};
    public static final String transModeKey = "kb1003520ed8263aa";
    public static final String transTypeKey = "kb8362e7137306bd7";
    public static final String[] transactionAmount = {"kb69af77320c48843", "kb93e707ebfe34041", "kf39362ef6a97fa7a", "k907d3bb99e01813f"};
    public static final String[] transactionCodes = {"k23065817070c4155"};
    public static final String[] transactionKeys = {"kbfa5f8bf52307b5a", "k84905dfadbd509d4", "k6eb6caf51e6020ee", "k78b2a4c2c14ec363", "kc02e401843e70879", "k2aa78a486ca7623c", "k27c3681bbd002768", "kbd929a54626ad20a", "ka3af5412f70d211f", "ke917328d971bf7ca", "kbcd5388db48e3f7f", "k777e35ce944fb025", "k00d44c21799da994", "k23f45151e2579f89", "kbcb303794dffeaf9", "kb46654ef1a333ee5", "k24969aca18ff741f", "kc63629968a097d8a", "k406b19d6d96c87a3", "kd64585384a544149", "k32601990444d1ba3"};
    public static final String[] transactionLabels = {"k2d92a0bfe55e0161", "k6ee6b5511b97be81", "k03428933f7fcdb8d", "k6c8d2ffe8fc3b17b", "k5180784e34a099ac", "ka164d9a257a1d770"};
    public static final String transactionRefKey = "k80d37a3613cdfa45";
    public static final String transactionTagKey = "k24edc3a20e0ecdaa";
    public static final String transactionTypeExtra = "k71e004c93b934263";
    public static final String transactionTypeKey = "k4869f7d8969485cf";
    public static final String transactionsForKey = "k2829256a79a6a443";
    public static final String[] transferCodes = {"k40d9b44e61511023"};
    public static final String transferExtraKey = "k31a5408fcc533e9b";
    public static final String[] transferFieldKeys = {"keb818b8ba93918b5", "k8ea523ad38e2fc0a", "k9663208eccf395fc", "k27c5f73f97f5e874", "k489cb355ab43574b", "kbb250a886e8c511b", "k69e77361fe6ec1fd", "kb6b625e8ece4cac0", "k9ff5dcfdc6cd7133", "k38acf8beae43789f", "kfb65da7e0a0f7e52", "k32526c31eea4fc26", "k3c4e50ca21d7994e", "k4256723cb44f7fd4", "k15dc77037e0db933", "k14e36fb28b758607", "k6a54e6cd020f3582"};
    public static final String transferFlagKey = "k8c00d19ef0536789";
    public static final String transferIdKey = "k1cf355fedf113d14";
    public static final String transferKey = "kf916e76f532dc78c";
    public static final String transferKeyA = "k611811439fa0492b";
    public static final String transferKeyB = "kbf926eaa4804e25b";
    public static final String[] transferKeys = {"k82fc4e2680875621", "k58d52ad06a1e00de", "k0f59cb4f5b1e00c0", "k1f8397034ffb367b", "k4c8cdf9020c1acba", "k49a121bdbc009d7a", "k876d051b731f21e4", "kd6a44b69aec849c0", "k2bea135347db1595"};
    public static final String transferListPrefKey = "k5f29771142aa7847";
    public static final String[] transferParams = {"k50af4e079e40ac26", "kd0da9e04f6cfe13f", "ke125ae9d420f38d1", "k219aecc56fc4acb9", "k385fdb6eb893954a", "k57d6ccea4227c4ec", "k79e4ef1938d9488f", "k05cd5f6c463b5e31", "k4690c4c17d73dcfe", "kf27d3097a4ccf310"};
    public static final String transferRefKey = "kc377c1f57ab6dd6c";
    public static final String transferTypeField = "k27ec3a1b8db0c2f6";
    public static final String transferTypeKey = "k35813071ad1008b9";
    public static final String[] transferTypes = StringConstants.actions; // [8]: BeneficiaryAdapter's beneficiary row sends it as PaymentSender's action 8 (launchActionWithValue's index into StringConstants.actions)
    public static final String[] transferValues = {"k65e8c484285ab42a", "k916433b2627a9812"};
    public static final boolean[] trueFlags = {false, false};
    public static final String[] trxCodes = {"kc127e63abc3831a3", "k2c83be4bc1489e28", "k20ecb2fc7fde6fca", "k5812a639f1e709ad", "k41e39e60563961dc", "k4b172b88f40b3695"};
    public static final String trxIdKey = "k6ae69e5b8df29ffa";
    public static final String trxTypeKey = "kbfdba65d1db77afd";
    public static final String[] ttfkeys = {"ka476bb46364d97e5", "k4c24c4ed07bb6cd8", "k362058ff1a4ef51f", "k46df9646b60651df", "kcd09fa7736e08de4", "k367382d313bcd2f1", "k6c27e5a03ef064b6", "kc4d03f6c98337ea4", "k28ff1b123955bf8a", "kff33e4ccc8364927"};
    public static final String txRefKey = "k3592950558aa1b2e";
    public static final String typeExtraKey = "k63c88d1eb1607008";
    public static final String[] typeKeys = {"k6f0ae28e17997d3a", "k6fcae1e5c8103d2b", "k01eae1f903f04813", "k23d7b61f8e202c31", "ka407d3381cc8a2a0", "k74ef7154fffd3b73", "k4677ca6934faec4e", "k61e0076457f4069d", "k157e62187001441d", "k5e283ec0adb05df4", "kd9b4eea97c2c16df", "kca01908d1103b0ae", "k7b47da5278be1e82", "k2edc3f899e2ce5bb", "k67f595e90f274db1", "k2bc1b6aa466d51f6", "kebe2c8935f865259", "ke6a51dbe66f0decc", "ka1e34f3f3fe4d8aa", "k6b83e19181ae5405", "k5ec46904384584ea", "kf66486a8ffed4c47", "ka136dad27b040266"};
    // the recent lists' type that RecentTransactionsHelper.showTypedTransactions reads as typeKeys: the mobile money and
    // PesaLink menus send transactionTypes[7] and [8], the bill pay categories menuKeys[3] (both after typeKeys, which they read)
    public static final String[] transactionTypes = typeKeys;
    public static final String[] menuKeys = {"k369abc987db8a4fe", "ka238be0cf1d167e3", "\uE0DD", typeKeys[3], "ke39b9e9b445964f1", "kb89afac90021b737", "kc79e0292e1a89023", "k162c9826690e6dd2", "kb279d681fee3f00a", "k14995cf20948bf0f", "k500f18d30931af1b", "k7e7964885b1a33bf", "k4260bc4d6eb570b1", "kb51c09ff17952596", "keb5786dc1e75719c", "kfdafaba8cd82ebaf", "ke9c2db517ff5f606", "kffbe5f6efcd05160", "kd7aa10cec7ab7ab1", "k514713612316a07a", "k0650b4bd2cea2f07", "k12fe928bdbe273b9", "kd79503ddaff96029", "k7227b983c491d1a2", "kd778231284b23fcb", "kd9da2e9512516923", "k15f4792bab6c934b", "kfaf82e915d1f1a79", "ke3864dd0d9dc22fe", "kf16a586665eb5024", "kc0a0669f177ae143", "k5bf6745227a84322", "k6b61eea609f73e96", "k210045276c6264d0", "k2c150587cf8741dd", "k97bff9439beba4fe", "k422b8fa224fecd3d", "k2c7be97c0470ef80", "kab548ba7ccf52a61", "k91f95d6e97ba9870", "ka935f463067d2252", "k22c82c653bed23df", "k9d867a6b9b0fe0e6", "k1bfc06f341920e12", "k3f8958de0ae5e54e", "k611e5b91e2335720"};
    public static final String typeListKey = "k9257c2dd39f1bfb4";
    public static final String[] typeNames = {"ka785514a264e1e31", "kfc281e9c3da6a883", "k70eacd094729488e", "k93e291be98fa6b69", "k6899f2ac06c0c589"};
    public static final String typePrefKey = "k5dc6e5d3eff3f105";
    public static final String[] typeValues = {"kc56e38834c1c6d4f", "ka76026c426de9045"};
    public static final String typefaceKey = "ka00545611c3d0a8b";
    public static final String[] typefaceKeys = {"kb33e873821a476f0", "kaf3056aba3bb8adf", "k3c4d906cd8767ceb", "kf0fe4e6b34140c32", "k06f02d8f4cbc0a13", "k4ac6644b6525c180", "k140dd351b275aef2", "k77cfb6d36d2ff87a"};
    public static final String[] typefaceNames = {"k73f0c43f072602bd", "k6e3d99974f7496d8", "k5bfc288f1c5181e3", "k0ab1aad1e16b42cb", "kf042f0642e11fe05", "k16a5789f9f65dc6e", "kebae3abf54b9bc95", "kb2a7d2af0b609e32"};
    public static final String[] typefacePaths = {"k939b1b2064889767", "k5d685cad3892cde5", "k18c6e02aeae994d2", "kd85bc6182c0e2974", "kcf2d9b4c2f43d879", "k1cd3ce4edf96f3ae", "kabd2341f556bcfee", "k6195bff06f1e8ef2", "k5050694e8b611992"};
    public static final String unlinkableKey = "k7725f1098de2656c";
    public static final String unlinkedAccountsExtraKey = ResourceKeys.extraAccountList;
    public static final String unlinkedKey = ResourceKeys.listExtraKey; // written by OtherServiceMenus
    public static final String unreadCountKey = "kb4560198b8f38d28";
    public static final String unreadNotificationsKey = ResourceKeys.unreadCountKey; // the count the login and the notifications store
    public static final String[] uriParts = {"kc4938eadc2d20fed", "kffb62f8b99d3c8cc", "k35b455fe819ce820", "k8c9b1418ac5af0e5", "k55693f11e8235f80", "k4e1b69778cf4221e", "k5a58beb976e1f140", "k89e58387505dc220", "k8eb0aa78e076cee9", "k1e842ab641580f13", "ka0ff9f448b205cac", "k713512a7a21d97c0", "kd40cb40d451c7f53"};
    public static final String urlExtraKey = "ka967c49abce33ba2";
    // the post-login web view loads, under this name, the address that IntentStarter hands it as EXTRA_URL
    public static final String urlKey = AppConstants.EXTRA_URL;
    public static final String[] urlPageTypes = {"k44f986a76e60986c", "k5aa48e0810351f89", "k071ec2eab4400fbb", "k074e702e868cf201", "k88975562882ea060", "kc6b1b30cab28f797", "k17b40f430e454e22", "k3b12df7b2d01d9ba", "k7f0074df4db7fe1d", "kb3856c808721bb3b"};
    public static final String[] urlValues = {"ke81d084b4c6ffc25"};
    public static final String userCodeExtraKey = "kb35a1cca19afca4a";
    public static final String[] userDataKeys = {"kf4e827d1f113f7a4"};
    public static final String userIdKey = "kc9070347e0be2e2a";
    public static final String userKey = "k56ccf26c5f4f0f2f";
    public static final String userNameKey = ResourceKeys.customerNameKey; // the name the login stores
    public static final String userTypeExtraKey = "kbcb88d5dc733fdd7";
    public static final String utiKey = "k70ec56131135b238";
    public static final String utiNumberKey = "k8facd68bff1559ab";
    public static final boolean[] validationFlags = {true, false};
    public static final String valueKey = "k7a70101dd8e1e2d6";
    public static final String valueKey1 = "k7a4d5de32386d2dd";
    public static final String valueKey2 = "kde3cf6dbfce8d6d1";
    public static final String valueKey3 = "kebfee7b475a923f2";
    public static final String[] valueKeys = {"kcab4456c65c4f84e", "k7b99d9047f647c5f"};
    public static final String varBenNameKey = "k263c40a1422bff69";
    // ScanAndPayOtpVerify sends and hands on as its action the confirmation's action that IntentStarter.startScanAndPayOtpVerify hands it as EXTRA_MESSAGE
    public static final String verifyModeKey = AppConstants.EXTRA_MESSAGE;
    public static final String viaAccountKey = "k8ecafde890eaf29e";
    public static final String[] viewKeys = {"k0c03911fba02f78c", "k2e2648e243d3ecbe"};
    public static final int[] viewModes = {0, 1, 2};
    public static final int[] viewStates = {0, 1, 2};
    // PaymentSender hands VisaDirectMain its account list, which the screen reads as accountListKey
    public static final String visaAccountsExtra = ResourceKeys.accountListKey;
    public static final String visaAccountsKey = "kdd2e3975aa8b2187";
    public static final String visibilityKey = "k5596a2f9672ddb3d";
    public static final String[] widgetKeys = {"kcb08c735c9738015", "k707693cf4fa53b4e", "k3d66ac87b9491db8", "kfaf9edc11da449b0", "kc374c21e36540404", "kb87939a9be18eea5", "k3691cb75adc6d317", "ka5d121e499c88bb0"};
    public static final String[] yesNoCodes = {"k52c1103c8eb22112", "k5f5c922faec631d1"};

    /** The app's preferences file, the one the pref readers (FontLoader/DialogUtils) use too. */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Writes one preference: a Boolean as a boolean, anything else as its text. */
    public static void storeValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public static void putString(Context context, String key, Object value) {
        storeValue(context, key, value);
    }

    public static void putBoolean(Context context, String key, Object value) {
        storeValue(context, key, value);
    }

    public static void saveValue(Context context, String key, Object value) {
        storeValue(context, key, value);
    }

    public static void savePreference(Context context, String key, Object value) {
        storeValue(context, key, value);
    }

    public static void saveSetting(Context context, String key, Object value) {
        storeValue(context, key, value);
    }

    public static void saveStringPref(Context context, String key, Object value) {
        storeValue(context, key, value);
    }

    public static void setBooleanPref(Context context, String key, Object value) {
        storeValue(context, key, value);
    }

    public static void saveString(Context context, String key, Object value) {
        storeValue(context, key, value);
    }

    public static void saveBoolean(Context context, String key, Object value) {
        storeValue(context, key, value);
    }

    public static void saveAccountData(Context context, String key, Object value) {
        storeValue(context, key, value);
    }

    /** Marks a key as set (true). */
    public static void saveKey(Context context, String key) {
        storeValue(context, key, Boolean.TRUE);
    }

    public static void saveKeys(String[] keys, Context context) {
        for (String key : keys) {
            saveKey(context, key);
        }
    }

    public static void saveValues(String[] keys, Context context) {
        saveKeys(keys, context);
    }

    public static void clearFlags(String[] keys, Context context) {
        for (String key : keys) {
            storeValue(context, key, Boolean.FALSE);
        }
    }

    public static void clearPrefs(String[] keys, Context context) {
        for (String key : keys) {
            removePref(context, key);
        }
    }

    public static void removePref(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
