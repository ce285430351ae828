package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 * A table or entry that a launcher writes and its screen reads under a StringTables2 table refers to it
 * (FORM_KEYS is decodedTable40: BuyAirtime, ScanAndPaySubForm, RegisterNewDeviceSecurityQuestionVerify read it).
 * (SECURITY_KEYS is decodedTable54 and DEVICE_KEYS[7] decodedTable44[7]: RegisterNewDeviceSecurityQuestionVerify and
 * the post-login ForgotTPinSecurityQuestion read them).
 * (SCREEN_KEYS[26] is decodedTable42[26]: IntentStarter.startViewStandingOrderDetails writes the order id, ViewStandingOrderDetails
 * reads it; this side refers, as [15] does, since ExtraKeys already reads StringTables2 and the reverse would be a cycle).
 * (CARD_KEYS[23..26] are decodedTable43[23..26]: the block-card launchers write them, ReasonsBlockCard's row handler
 * (MenuClickHandler 18), BlockCardForm and BlockCardOtherDetails read them and send them on under the same names).
 */
public class ExtraKeys {
    /** The mobile money menu's till and paybill types (MenuClickHandler 9 -> dispatchMobileMoneyTransfer; B2bTillOnceOffFragment and OnceOffPayBillFragment send decodedTable84[0]/[1]). */
    public static final String[] B2B_TYPES = StringTables2.decodedTable84;
    /** [1]: the beneficiary type that AirtimeManageBenDetails, BillPayPayAddBeneficiary and BuyAirtimeAndDataAddBeneficiary read (decodedTable53[1]). */
    public static final String[] BENEFICIARY_KEYS = {"k5e17ca2463cb7109", StringTables2.decodedTable53[1]};
    /** The mobile money menu's C2B type (MenuClickHandler 9 writes decodedTable83[0], dispatchMobileMoneyTransfer reads it). */
    public static final String[] C2B_TYPES = StringTables2.decodedTable83;
    public static final String[] CARD_KEYS = {"k940efe2d853bdaab", "k8f5996dcbf933255", "k43856a89f673b035", "k93bba4bf9bd1f363", "k80fcf71a73b80510", "kd3c995b478f1b2a1", "kb9a4dc7c01861a6f", "k424ecdcf2fe83008", "k0c8c109229d366ab", "kd35e3eba43472fe0", "kebbc00e93b3c4794", "k0fca5733207070a3", "k392520c15db56c1e", "k3ae2eedded5a5645", "k1dcb721c1469b01d", "k48582eafa7c6c727", "k00d0216d263d37da", "k708c8a9efe765b5f", "k415d6b168a13dffc", "kc5cac18b17b34f56", "kb8f657e0502cf2dd", "kc6b0b571869ca4d6", "kf1b02f27984a0903", StringTables2.decodedTable43[23], StringTables2.decodedTable43[24], StringTables2.decodedTable43[25], StringTables2.decodedTable43[26]};
    public static final String[] CONTACT_SOURCES = {"kdb82e0945c815508", "k8564273e43ca39bc", "k0910971edfad1be5"};
    public static final String[] DEVICE_KEYS = {"k0f0fdf526df907da", "ke114ec3895699f86", "kfc43569ffe2983c9", "kcb3da0c911597f35", "ka3957fa078e23e9b", "kc0ece14a437f7edb", "k3341f66e9a13d118", StringTables2.decodedTable44[7]};
    public static final String[] FORM_KEYS = StringTables2.decodedTable40;
    /** [0], [1]: the mobile money menu's first two types (MenuClickHandler 9 writes decodedTable82[0]/[1], dispatchMobileMoneyTransfer reads them). */
    public static final String[] MOBILE_MONEY_TYPES = {StringTables2.decodedTable82[0], StringTables2.decodedTable82[1], "kc98f78e8f5bc4c4b"};
    public static final String[] PHONEBOOK_STATES = {"k299bc909303daa5c", "kd59180829b464324"};
    public static final String[] SCREEN_KEYS = {"k355547a1a9e2b17f", "k5c8a850c1ba999ff", "k0bacd68722985560", "kab5531491d00a09b", "k2639a78036716b8c", "k41d1157fa4e6b1a2", "kc3182d92c1e2d21f", "k001caedf95b2ab6e", "k0807e0738c70eb0c", "k3851b04e7c64f0b8", "kc59ed3dbe564af0c", "k1678dba6d6ee57de", "kb4467ed7e7136995", "kd75cbbc1ee75c3c7", "kc8b735df6b61478a", StringTables2.decodedTable42[15], "k98bd5b60f9864135", "k86e1d86e4ddd7a0f", "k620ec139024bf957", "ke1ea0e0707af6f34", "kfd764e9ad90d716c", "kd89b2998871b561c", "k14666aa6914008ab", "kaf69a470ebb219ce", "k558620f5fa567972", "k6cc0fc9a0e72ecfb", StringTables2.decodedTable42[26], "k4107274ae392fe9f", "k9d886b17049d9587", "k58f1e103021dbb92", "k077b8fd359f2b122", "k6f5248b26deefaaa", "k6629765619a9aa1b", "kb76f19be9a7c6684", "kc95730b3c7fc8f72", "k02c1660888219068", "kb5fe9ae14619c22c", "k1aa97375446ea433", "k092fa669ec050978", "kd1ea7eb1cc12ae4a", "k2c857ae358b43a88", "k269f0dea8848c0a6", "kd6ef8de171343277", "k264f1b5f6771d5f8", "kca3b93efa2fa30bb", "k71ede970fc19977b", "kb658bd2882644ae9", "k71b056612acb1727", "kf37b0e096c4c0d7d", "k49e92a33b02faedf", "k88059eae50e7d8b7", "k2599b522c2551e6a", "k3f5ea3ddba0672a2", "k9927c825c41327b4", "k6e520b67d3f02a33"};
    public static final String[] SECURITY_KEYS = StringTables2.decodedTable54;
    public static final String[] TRANSFER_SUFFIXES = {"kc012dc7b65be5e2a", "ke93c292c7e67f580"};
    public static final String[] TRANSFER_TYPES = {"ka910710f4643bad1", "kc182ab8c8bee024a", "kf191fc76cc82ee44", "ka0ed21323a62e6b8", "k75613b56af74f6c4", "k6e499ce043d5b08b", "k8d67e9353fef529d", "k3f2067f51ed7d246", "k9db7af148d1bbd30"};
    // MenuInvalidator's loan and account-link rows hand on the row's title under this name; the started screens (MyAccounts, LoanCalculatorMenus) read it as titleKey
    public static final String menuId = ResourceKeys.titleKey;
    // SignatureDialog hands CusSignature its title under this name
    public static final String messageKey = ResourceKeys.titleKey;
    // the "Unlink accounts" row hands MyAccounts its list mode, sources[3], under this name; MyAccounts reads it as accountLinkKey and lists the stored (linked) accounts at statusValues[3]
    public static final String source = ResourceKeys.accountLinkKey;
    public static final String[] sources = {"kc6b9149cb5cfccc7", "k3dbfdeb947776a2f", "k5c962767f12c0255", "kab00c520f38d692e"};
    public static final String storedValueKey = "ka2a708650b5e963a";
}
