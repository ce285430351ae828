/*
 * Process-wide values read through static access: a default IoScheduler, opaque string keys and
 * key arrays, paired integer limits, boolean feature flags and a few counters. Every member is a
 * literal except DEFAULT, which is built once when the class is initialised.
 */
package app.core;

public abstract class Defaults {
    /**
     * This is built during class initialisation. Reading a compile-time constant does not trigger
     * that, but the first use of an array, a non-final field or this field does, and that use pays
     * for constructing the scheduler.
     */
    public static final IoScheduler DEFAULT = new IoScheduler();

    /**
     * The string constants are compile-time constants, so javac copies their literal values into
     * each class that reads them. Changing one means recompiling those classes.
     */
    public static final String DEFAULT_VALUE = "k4d9ebf6ffb9b8236";
    public static final String access_token = "k2c7441ba5554bdb2";
    public static final String appTag = "kce42f9655622151b";
    /**
     * The array fields are final only as references. Any caller can still replace their elements,
     * and every other reader sees the change.
     */
    public static final String[] authKeys = {"k3f26958ddda33d59", "kc45f7557115afd4f", "k2a82c6f49dcf5e48", "k960050b2f1563c7b", "kc40e1904f1c188d3", "kfa70acd84694e3b6", "k598da4544083cdf7", "k3301b6c696def91b", "k3b9f9877515f91dd", "k3192070f1657d7da", "kd304da83edfdd28c", "k480483f0f7eed521", "k900caf3128f41224", "k6df8b7bad666048c", "k88b5604a5604f2f4", "kdcfee93462f51626", "kf855110779b72582", "ke513c4b99b0be161", "kc68155b1612a6d62", "k18c4b89273a48ac1", "kb72d1a8606346814"};
    public static final String baseTag = "ke4424709c53c71fe";
    /**
     * Several fields are shared mutable state with no volatile or synchronized: this one,
     * featureFlag, featureFlag11, featureFlag14, featureFlag20, featureFlag32, menuFlag,
     * resendRequested and retryCount. A write on one thread is not guaranteed to be seen on
     * another.
     */
    public static boolean billerTabSelected = false;
    public static final boolean confirmationEnabled = false;
    public static final String defaultText = "k33358f59e4f7fae0";
    public static final String defaultValue = "ke7ac5201c7e654ef";
    public static final String[] encodedStringArray = {"k7a6dad5f2d98489e", "kb10cfff4511164e8", "k3a4a39a0384b4b3e", "k0897ac43c7ca6690", "k7740e36adfc5aabc", "k1b03e73eb9bd11fe", "k818b27d2fe42fd5c", "kbcff777941d90fae", "k41bf939c2cb6b10b", "kc4b4950d72f54c34", "k9643c4457ecabddf", "k56595d54b8497142", "k4d137ad413330666", "kf98180de6a295ed5", "ka6b68b957c2e19fc"};
    public static final String errorMessage = "kc2b7eb97b1c88c4f";
    public static final String errorString = "k6f5ddb26f54fdc52";
    public static final String errorTag = "k7d9aff3a7ebcf6a7";
    public static final String errorText = "k9e2f387365c32c13";
    public static boolean featureFlag = false;
    /**
     * The final false flags are constants too. Compiled readers see the value fixed at compile
     * time, and the compiler can drop branches guarded by them.
     */
    public static final boolean featureFlag1 = false;
    public static final boolean featureFlag10 = false;
    public static boolean featureFlag11 = false;
    public static boolean featureFlag14 = false;
    public static final boolean featureFlag15 = false;
    public static final boolean featureFlag16 = false;
    public static final boolean featureFlag18 = false;
    public static final boolean featureFlag19 = false;
    public static final boolean featureFlag2 = false;
    public static boolean featureFlag20 = false;
    public static final boolean featureFlag21 = false;
    public static final boolean featureFlag24 = false;
    public static final boolean featureFlag25 = false;
    public static final boolean featureFlag26 = false;
    public static final boolean featureFlag29 = false;
    public static final boolean featureFlag3 = false;
    public static final boolean featureFlag30 = false;
    public static boolean featureFlag32 = false;
    public static final boolean featureFlag5 = false;
    public static final boolean featureFlag9 = false;
    public static final String hostKeyE = "k32030d2c4d90e922";
    public static final String[] hostNamesA = {"ke81e741df24d06e2", "k49294fedc3a291b9"};
    public static final String[] hostNamesB = {"k97469014edf1f7a7", "k3312f680d5bc3fad"};
    public static final String[] hostNamesC = {"k74e661e056d29da1", "k2e211c988716aec0", "ka04dc06bd9e743fe", "k140ce137fce63376", "k597fa758c7d3dc59", "k4932ee33afb123fc", "k9571d59bbf23dfc2", "k1a3153414816ddd3", "k767b585b67a6f14c", "k84058d1fde201f00"};
    public static final String label = "k11a29c6f74cfd6ee";
    /**
     * Each limits array holds the same number twice. Readers get a two-element int array whose
     * elements, like those of the string arrays, stay writable.
     */
    public static final int[] limitsFour = {4, 4};
    public static final int[] limitsFour4 = {4, 4};
    public static final int[] limitsNine = {9, 9};
    public static final int[] limitsTen3 = {10, 10};
    public static final int[] limitsTen4 = {10, 10};
    public static final int[] limitsTwelve2 = {12, 12};
    public static final int[] limitsTwelve3 = {12, 12};
    public static final String logTag = "k0f13ec3fde8b0854";
    public static final int maxItems = 0;
    public static boolean menuFlag = false;
    public static final boolean otpTimerEnabled = false;
    public static final String primaryKey = "k046b01dfd642dd6c";
    public static boolean resendRequested = false;
    /**
     * An increment of retryCount is a separate read and write, so two threads incrementing at once
     * can lose one of the updates.
     */
    public static int retryCount = 0;
    public static final String[] smsKeys = {"k7f3048dd552a6506", "k3396fefcc986f862", "kf6b3bb91df015619", "k32aab6e92a16fd47", "kfb04fa9152ed62cc"};
    public static final String tag = "kf728b7ba0887f9e4";
    public static final String tagC = "k75b11cb72e562312";
    public static final String tagF = "ke33b5fab3fd715dc";
    public static final String text = "k5e231d3348529442";
    public static final boolean useLocationHost = false;
    public static final boolean useResultScreen = false;
    public static final boolean useSecondaryHash = false;
    public static final String value = "k17b3e8eca5a32928";
    public static final String[] values117 = {"ka9ab98c6e49324e2", "k4c370cc297bac209"};
}
