/*
 * Holds shared constants: a table of text decoded by StringDecoder, compiled regular expressions,
 * fixed strings and many small int arrays. Every field is public static final and is built once,
 * when the class is first initialized. Initialization runs in textual order: the field
 * initializers above the static block, then the block, then the initializers below it. Readers
 * only index the arrays or use the shared patterns, and nothing is recomputed per call. An
 * exception thrown by any decode or compile aborts initialization of the whole class.
 */
package app.core;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Declared abstract and given no constructors, so it is not instantiated; all access goes through
 * its static members.
 */
public abstract class ErrorMessages {
    /**
     * Filled during class initialization, with one StringDecoder.decode call per entry in the
     * listed order, so each element's index is fixed by its position here. Inserting or removing
     * an entry shifts every later index for callers that read by position. final fixes only the
     * array reference, so a write to an element is seen by every other reader for as long as the
     * class stays loaded.
     */
    public static final String[] stringTable = new String[]{
        StringDecoder.decode(-513746592767681L), StringDecoder.decode(-513763772636865L),
        StringDecoder.decode(-513789542440641L), StringDecoder.decode(-513806722309825L),
        StringDecoder.decode(-513832492113601L), StringDecoder.decode(-513866851851969L),
        StringDecoder.decode(-513892621655745L), StringDecoder.decode(-513914096492225L),
        StringDecoder.decode(-513948456230593L), StringDecoder.decode(-513991405903553L),
        StringDecoder.decode(-514025765641921L), StringDecoder.decode(-514047240478401L),
        StringDecoder.decode(-514068715314881L), StringDecoder.decode(-514090190151361L),
        StringDecoder.decode(-514115959955137L), StringDecoder.decode(-514137434791617L),
        StringDecoder.decode(-514163204595393L), StringDecoder.decode(-514188974399169L),
        StringDecoder.decode(-514219039170241L), StringDecoder.decode(-514283463679681L),
        StringDecoder.decode(-514313528450753L), StringDecoder.decode(-514339298254529L),
        StringDecoder.decode(-514377952960193L), StringDecoder.decode(-514433787535041L),
        StringDecoder.decode(-514506801979073L), StringDecoder.decode(-514562636553921L),
        StringDecoder.decode(-514631356030657L), StringDecoder.decode(-514708665441985L),
        StringDecoder.decode(-514798859755201L), StringDecoder.decode(-514841809428161L),
        StringDecoder.decode(-514897644003009L), StringDecoder.decode(-514940593675969L),
        StringDecoder.decode(-514996428250817L), StringDecoder.decode(-515035082956481L),
        StringDecoder.decode(-515073737662145L), StringDecoder.decode(-515116687335105L),
        StringDecoder.decode(-515155342040769L), StringDecoder.decode(-515198291713729L),
        StringDecoder.decode(-515228356484801L), StringDecoder.decode(-515267011190465L),
        StringDecoder.decode(-515301370928833L), StringDecoder.decode(-515331435699905L),
        StringDecoder.decode(-515378680340161L), StringDecoder.decode(-515413040078529L),
        StringDecoder.decode(-515451694784193L), StringDecoder.decode(-515494644457153L),
        StringDecoder.decode(-515529004195521L), StringDecoder.decode(-515563363933889L),
        StringDecoder.decode(-515584838770369L), StringDecoder.decode(-515614903541441L),
        StringDecoder.decode(-515636378377921L), StringDecoder.decode(-515675033083585L),
        StringDecoder.decode(-515705097854657L), StringDecoder.decode(-515743752560321L),
        StringDecoder.decode(-515795292167873L), StringDecoder.decode(-515829651906241L),
        StringDecoder.decode(-515872601579201L), StringDecoder.decode(-515902666350273L),
        StringDecoder.decode(-515941321055937L), StringDecoder.decode(-515992860663489L),
        StringDecoder.decode(-516052990205633L), StringDecoder.decode(-516074465042113L),
        StringDecoder.decode(-516095939878593L), StringDecoder.decode(-516147479486145L),
        StringDecoder.decode(-516190429159105L), StringDecoder.decode(-516237673799361L),
        StringDecoder.decode(-516284918439617L), StringDecoder.decode(-516310688243393L),
        StringDecoder.decode(-516336458047169L), StringDecoder.decode(-516375112752833L),
        StringDecoder.decode(-516396587589313L), StringDecoder.decode(-516422357393089L),
        StringDecoder.decode(-516452422164161L), StringDecoder.decode(-516486781902529L),
        StringDecoder.decode(-516525436608193L), StringDecoder.decode(-516542616477377L),
        StringDecoder.decode(-516572681248449L), StringDecoder.decode(-516607040986817L),
        StringDecoder.decode(-516667170528961L), StringDecoder.decode(-516705825234625L),
        StringDecoder.decode(-516723005103809L), StringDecoder.decode(-516757364842177L),
        StringDecoder.decode(-516783134645953L), StringDecoder.decode(-516813199417025L),
        StringDecoder.decode(-516847559155393L), StringDecoder.decode(-516890508828353L),
        StringDecoder.decode(-516959228305089L), StringDecoder.decode(-517002177978049L),
        StringDecoder.decode(-517032242749121L), StringDecoder.decode(-517066602487489L),
        StringDecoder.decode(-517092372291265L), StringDecoder.decode(-517135321964225L),
        StringDecoder.decode(-517169681702593L), StringDecoder.decode(-517212631375553L),
        StringDecoder.decode(-517246991113921L), StringDecoder.decode(-517281350852289L),
        StringDecoder.decode(-517320005557953L), StringDecoder.decode(-517358660263617L),
        StringDecoder.decode(-517401609936577L), StringDecoder.decode(-517444559609537L),
        StringDecoder.decode(-517478919347905L), StringDecoder.decode(-517521869020865L),
        StringDecoder.decode(-517556228759233L), StringDecoder.decode(-517594883464897L),
        StringDecoder.decode(-517642128105153L), StringDecoder.decode(-517676487843521L),
        StringDecoder.decode(-517719437516481L), StringDecoder.decode(-517749502287553L),
        StringDecoder.decode(-517796746927809L), StringDecoder.decode(-517826811698881L),
        StringDecoder.decode(-517861171437249L), StringDecoder.decode(-517904121110209L),
        StringDecoder.decode(-517955660717761L), StringDecoder.decode(-517985725488833L),
        StringDecoder.decode(-518020085227201L), StringDecoder.decode(-518063034900161L),
        StringDecoder.decode(-518105984573121L), StringDecoder.decode(-518148934246081L)
    };
    /**
     * Initialized inline before the static block runs, so code in that block can already use it.
     * If the decoded text is not a valid regular expression, Pattern.compile throws
     * PatternSyntaxException. That surfaces as ExceptionInInitializerError on first access to the
     * class, and later accesses get NoClassDefFoundError.
     */
    public static final Pattern firstPattern = Pattern.compile(StringDecoder.decode(-518191883919041L));
    /**
     * The blank finals from here down to range2To12 get their values only in the static block
     * below. The compiler requires each one to be assigned exactly once there, so adding a field
     * to this group means adding exactly one assignment to the block.
     */
    public static final Pattern secondPattern;
    public static final String constantText;
    public static final Pattern thirdPattern;
    public static final Pattern fourthPattern;
    public static final Pattern fifthPattern;
    public static final Pattern sixthPattern;
    public static final Pattern seventhPattern;
    public static final Pattern namePattern;
    public static final Pattern tokenPattern;
    /**
     * Unlike the paired arrays that follow, this one has a single element, so reading index 1
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] range10;
    /**
     * Each of these arrays holds two ints, and the first is never larger than the second;
     * range6To25, for example, is {6, 25}. Arrays with equal contents, such as range4To4 and
     * range4To4Second, are still separate objects. == between them is false while Arrays.equals is
     * true, so comparisons must go by content.
     */
    public static final int[] range12To12;
    public static final int[] range0To0;
    public static final int[] range20To20;
    public static final int[] range1To12;
    public static final int[] range6To25;
    public static final int[] range1To12Second;
    public static final int[] range10To10;
    public static final int[] range12To12Second;
    public static final int[] range9To9;
    public static final int[] range9To15;
    public static final int[] range4To4;
    public static final int[] range4To4Second;
    public static final int[] range4To4Third;
    public static final int[] range4To4Fourth;
    public static final int[] range4To4Fifth;
    public static final int[] range4To4Sixth;
    public static final int[] range6To6;
    public static final int[] range6To6Second;
    public static final int[] range6To6Third;
    public static final int[] range6To6Fourth;
    public static final int[] range6To6Fifth;
    public static final int[] range1To50;
    public static final int[] range10To10Second;
    public static final int[] range10To10Third;
    public static final int[] range10To10Fourth;
    public static final int[] range3To20;
    public static final int[] range3To16;
    public static final int[] range1To12Third;
    public static final int[] range16To16;
    public static final int[] range6To6Sixth;
    public static final int[] range4To4Seventh;
    public static final int[] range4To4Eighth;
    public static final int[] range4To4Ninth;
    public static final int[] range2To20;
    public static final int[] range2To20Second;
    public static final int[] range12To12Third;
    public static final int[] range1To50Second;
    public static final int[] range1To50Third;
    public static final int[] range3To9;
    public static final int[] range3To20Second;
    public static final int[] range1To20;
    public static final int[] range1To20Second;
    public static final int[] range1To20Third;
    public static final int[] range10To10Fifth;
    public static final int[] range13To13;
    public static final int[] range1To30;
    public static final int[] range7To100;
    public static final int[] range1To12Fourth;
    public static final int[] range1To500;
    public static final int[] range10To10Sixth;
    public static final int[] range1To25;
    public static final int[] range3To40;
    public static final int[] range1To50Fourth;
    public static final int[] range2To12;

    static {
        // Runs once, after stringTable and firstPattern are set and before any initializer below
        // the block. Any exception thrown in here propagates out of class initialization.
        StringDecoder.decode(-518221948690113L);
        StringDecoder.decode(-518462466858689L);
        StringDecoder.decode(-518501121564353L);
        // Each pattern is compiled once and shared. A compiled Pattern can be used from several
        // threads at the same time, as long as each caller creates its own Matcher through
        // matcher().
        secondPattern = Pattern.compile(StringDecoder.decode(-518544071237313L));
        // The only plain String assigned in the block; it is decoded once and shared by reference.
        constantText = StringDecoder.decode(-518909143457473L);
        thirdPattern = Pattern.compile(StringDecoder.decode(-518930618293953L));
        fourthPattern = Pattern.compile(StringDecoder.decode(-518956388097729L));
        fifthPattern = Pattern.compile(StringDecoder.decode(-518982157901505L));
        sixthPattern = Pattern.compile(StringDecoder.decode(-519007927705281L));
        seventhPattern = Pattern.compile(StringDecoder.decode(-519123891822273L));
        namePattern = Pattern.compile(StringDecoder.decode(-519153956593345L));
        tokenPattern = Pattern.compile(StringDecoder.decode(-519201201233601L));
        // The int arrays are created only after every pattern above has compiled. A
        // PatternSyntaxException earlier therefore leaves them unassigned and the class unusable.
        range10 = new int[]{10};
        new DecimalFormat(StringDecoder.decode(-519274215677633L));
        StringDecoder.decode(-519347230121665L);
        StringDecoder.decode(-519385884827329L);
        // Each assignment creates a fresh array even where contents repeat. range1To12,
        // range1To12Second, range1To12Third and range1To12Fourth all hold {1, 12}, yet they are
        // four distinct objects.
        range12To12 = new int[]{12, 12};
        range0To0 = new int[]{0, 0};
        range20To20 = new int[]{20, 20};
        range1To12 = new int[]{1, 12};
        range6To25 = new int[]{6, 25};
        range1To12Second = new int[]{1, 12};
        range10To10 = new int[]{10, 10};
        range12To12Second = new int[]{12, 12};
        range9To9 = new int[]{9, 9};
        range9To15 = new int[]{9, 15};
        range4To4 = new int[]{4, 4};
        range4To4Second = new int[]{4, 4};
        range4To4Third = new int[]{4, 4};
        range4To4Fourth = new int[]{4, 4};
        range4To4Fifth = new int[]{4, 4};
        range4To4Sixth = new int[]{4, 4};
        range6To6 = new int[]{6, 6};
        range6To6Second = new int[]{6, 6};
        range6To6Third = new int[]{6, 6};
        range6To6Fourth = new int[]{6, 6};
        range6To6Fifth = new int[]{6, 6};
        // The widest pairs assigned in this block are {1, 50} here, {7, 100} and {1, 500}; the
        // narrowest pairs have equal ends, such as {0, 0}.
        range1To50 = new int[]{1, 50};
        range10To10Second = new int[]{10, 10};
        range10To10Third = new int[]{10, 10};
        range10To10Fourth = new int[]{10, 10};
        range3To20 = new int[]{3, 20};
        range3To16 = new int[]{3, 16};
        range1To12Third = new int[]{1, 12};
        range16To16 = new int[]{16, 16};
        range6To6Sixth = new int[]{6, 6};
        range4To4Seventh = new int[]{4, 4};
        range4To4Eighth = new int[]{4, 4};
        range4To4Ninth = new int[]{4, 4};
        range2To20 = new int[]{2, 20};
        range2To20Second = new int[]{2, 20};
        range12To12Third = new int[]{12, 12};
        range1To50Second = new int[]{1, 50};
        range1To50Third = new int[]{1, 50};
        range3To9 = new int[]{3, 9};
        range3To20Second = new int[]{3, 20};
        range1To20 = new int[]{1, 20};
        range1To20Second = new int[]{1, 20};
        range1To20Third = new int[]{1, 20};
        range10To10Fifth = new int[]{10, 10};
        range13To13 = new int[]{13, 13};
        range1To30 = new int[]{1, 30};
        range7To100 = new int[]{7, 100};
        range1To12Fourth = new int[]{1, 12};
        range1To500 = new int[]{1, 500};
        range10To10Sixth = new int[]{10, 10};
        range1To25 = new int[]{1, 25};
        range3To40 = new int[]{3, 40};
        range1To50Fourth = new int[]{1, 50};
        range2To12 = new int[]{2, 12};
    }

    /**
     * These initializers run after the static block. While the block runs, the arrays and patterns
     * declared from here down are not yet assigned, so code in the block must not depend on them.
     */
    public static final int[] ACCOUNT_LENGTH = {1, 20};
    public static final int[] AMOUNT_LENGTH = {1, 15};
    public static final int[] BANK_LENGTH = {1, 50};
    /**
     * Every entry is a fixed literal, and its position is the index callers use, so reordering
     * changes what each index returns, just as with stringTable.
     */
    public static final String[] LABELS = {"k54da2fd702031c40", "kb65eaeb2697f46fc", "k63328e27032fb76c", "k687946caf90e7972", "k4113d26bb803957e", "k842fc719bbe1fc0c", "kc93c519ffac4ca02", "kbb62e12b9a313eaa", "k2611d650d0bd5d59", "kb99712c4ec6bbcf9", "kf13af24e3b80b277", "kb3b92ab079856e0c", "kbb3dce0b1601a0d1", "ke2ed8d29836c0f58", "k5a25d047a9bed999", "k148f7b47f59cebe1", "k10feedcc04a5a0a8", "k405de57dc285e340", "k1cb1257c91c988d1", "k277137f108949094", "k58d4173eabb848b0", "k61936eda3c77c2c2", "k0a0c667438fc615d", "k0ed2131aeb6f8351", "k461df22b55a10642", "k4e1b37f02fde4540", "k6eff0edb69cdad12", "k2026abc669ca4131", "k2d65f2d4e47e1f28", "ka493f91d2d27083b", "k2b6ea44bea95da72", "kedd278fb9fd5f39e", "k001e21550c35352f", "k3d111a66f1bfd74d", "kd7e9644250741805", "k36844c390290e31a", "k47cae5592882a1a2", "k870e585ee5029543", "kee3ae868ed7b428d", "k1235005cb3b98227", "k01e6fb973c76d56a", "k76102c9451d1d032", "k149db16ae8b31269", "k894f6572f77307ed", "kffab82d1875594e1", "ka8bd60ba426f1e74", "ka203e6437974dd71", "k0bab54b56e2b8f26", "k7bda78e25eb208cf", "k72264b3d1e42cc00", "k598363718f31ca7d", "ka3a6e888cdfaaf99", "ka3a58c14bf547256", "k7b7ebd58abcbb9c7", "kf1dcd598b649998c", "k2dfaba0b7ac8d5c4", "kbfa01574efcb8357", "k0c08ef5c73da464e", "k2a40d8d005998cf9", "k1300807d396fd51b", "ka5551ea66d4a2fcc", "k9f1827c6d352a898", "k714bfaf96aef2e42", "k7e3a856d50e7869e", "kf00be182eefbd427", "k9ce7fa7ff615368f", "k1eae0df9877c366c", "kfa8e272ecda745bd", "k191c5233ba8cc285", "k0d29012578cb0d16", "k766521203ed93176", "k12ff018161929ca7", "k1683ad323c5b0cbf", "kceb830a678b7be63", "k726e048416750cca", "ke82e116dcc9117df"};
    /**
     * Equal by content to the {1, 50} pairs assigned in the static block, for example range1To50,
     * but a separate array object.
     */
    public static final int[] NAME_LENGTH = {1, 50};
    public static final int[] accountFieldLengths = {1, 20};
    public static final int[] accountNoLengths = {1, 20};
    public static final int[] amountLengthLimits = {1, 15};
    public static final int[] b_32weqdwe = {0, 1};
    public static final String[] b_stringtable = {"k67045d7b24ff17ce", "ke20ab92ceb854314", "kabd0f9422f9a8ff3", "k0bf7a363aba565e8", "k75bd4350d6010352", "k617a12f45ec9eee9", "k07606d9ee0af9336", "kd2af167fd0d468de", "k0f23d8d2a06350be", "kd094dcda7f58d004", "k771dace933fe7c32", "k0ddab748828496e7", "k264eec01001a8468", "k751e18b992627c3e", "k578d7e6d1d6c8133"};
    public static final int[] chequeNumberLengths = {1, 50};
    public static final int[] chequeRangeLengths = {1, 50};
    /**
     * Compiled from literals during field initialization. An invalid expression here would fail
     * class loading the same way an invalid one in the static block would.
     */
    public static final Pattern commentPattern = Pattern.compile("k6c309dabca75383f");
    public static final Pattern digitPattern = Pattern.compile("kda1e692e4e07647f");
    public static final int[] emailIdLengths = {5, 100};
    public static final int[] emailLengthLimits = {5, 100};
    public static final String[] fieldLabels = {"k7cc19900193bd589", "k889a8c12d7f8b0e9", "kc59b4ec7abb5f850", "k6c20e6f7167cf13a", "k1410d7c477c96e0d", "k9f5a32d5d626fb49", "kd056d5cbe52fe29c", "k395e2d56081f864e", "kf0d7226df9a87bd8", "k8d441e64f1e6775d", "k69d1fa4a4e2ecd5c", "kd33c97f35ea00647", "k74ae0666bafce906", "k9e0d9df249aca3a7", "k993d1cfd986faffb", "ke7ce3725a3d6f5c2", "k1cd1b9ce78b95436", "ka44dc33ddafef33e", "kd6ab601bb8adc62a", "kb6fcec3f145dd1c0", "kc345952ab0906564", "k4a363842a974b82b", "kaeab1950bf9d81f0", "k933286bdd867b4ee", "k71f0c8412b6506a3", "k38d56c41bdd3947f", "ka0466fece8039d81", "k7cde2ef4c1ec6809", "kecba2485182dffd8", "kb556a60a9c13cc6e", "k923d92718b4c083b", "ke206604e9bc6bbca", "ka6d01d44f2e58fdf", "kebcfb31a09ecd71d", "k3fdacd962510e152", "kbc93ef30ffa2e6a6", "k931a5f153763a66f", "k41f39ac7cca575c1", "k6197c857aa6a565e", "kef4375580fabe3cb", "k8363fb3c42fd0856", "k700592225e2a08a1", "k949a5e55965963cc", "k515256f6a70aa8cd", "k6dcb91aef580e330", "k3ef4f1c8f806041a", "k3a088506b779f1c1", "k19645cc8af0ee104", "kb6763db9f2ad4893", "kd193cf24d035959c", "kcd54c35caf0975fb", "k17b69fafa9581364", "k52ecd98f6ba624f4", "k6770563bb30772f3", "k195f9c3d144780e2", "k10374e326b2acbf8", "k26eedc85f7f543c6", "kd0ec62336dde4ee2", "ke100177a2d568ac3", "k6484cd5e33a63c8b", "kfc630b6904084b3a", "kd9bc21d9141bbad4", "ke4c7a2384228f0e3", "k55f2a772a39cc237", "k7064770f1e359736", "k5a0511bff5f0595d", "kd09438f0515b83b8", "k77c3810937c8e395", "k59670e6380613ff6", "k119e0bb4929bb164", "ka2684a7ba6f5752f", "k7e4e7c7717f07883", "k2a81cd7132999b8f", "k3ed60436ddff1445", "kdf6fea719829afc3", "k4b696b562deb5ff9", "k7dac5e9c737c9a7b", "k53580f513cc0bf93", "kf30d24cccfce8cc7", "k791404fe108b44dd", "kaf51fdec021895a4"};
    /**
     * A compile-time constant String, so other classes that use it get its value inlined when they
     * are compiled. Changing it requires recompiling those classes; the same holds for separator.
     */
    public static final String generic = "k05c4a1744e5f412b";
    public static final int[] lengthLimits = {1, 50};
    public static final int[] limitsFour = {4, 4};
    /**
     * Has eleven elements, all 4, where the neighbouring arrays have two. Code that reads only
     * indexes 0 and 1 sees the same values as limitsFour, while code that uses length sees 11.
     */
    public static final int[] limitsFour2 = {4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4};
    public static final int[] limitsFour3 = {4, 4};
    public static final int[] limitsFour4 = {4, 4};
    public static final int[] limitsFour5 = {4, 4};
    public static final int[] limitsFour6 = {4, 4};
    public static final int[] limitsFour7 = {4, 4};
    /**
     * Equal by content to limitsOneTwelve, limitsOneTwelve2 and the four range1To12 arrays, but a
     * separate object from each of them.
     */
    public static final int[] limitsMonth = {1, 12};
    public static final int[] limitsNine = {9, 9};
    public static final int[] limitsNineFifteen = {9, 15};
    public static final int[] limitsOneFifty = {1, 50};
    public static final int[] limitsOneFifty2 = {1, 50};
    public static final int[] limitsOneFifty3 = {1, 50};
    public static final int[] limitsOneFiveHundred = {1, 500};
    public static final int[] limitsOneTwelve = {1, 12};
    public static final int[] limitsOneTwelve2 = {1, 12};
    public static final int[] limitsOneTwentyFive = {1, 25};
    public static final int[] limitsSix2 = {6, 6};
    public static final int[] limitsSix3 = {6, 6};
    public static final int[] limitsSix4 = {6, 6};
    public static final int[] limitsSix5 = {6, 6};
    public static final int[] limitsSix6 = {6, 6};
    public static final int[] limitsTen = {10, 10};
    public static final int[] limitsTen2 = {10, 10};
    public static final int[] limitsTen3 = {10, 10};
    public static final int[] limitsTen6 = {10, 10};
    public static final int[] limitsTenTen = {10, 10};
    public static final int[] limitsThreeTwenty = {3, 20};
    public static final int[] limitsThreeTwenty2 = {3, 20};
    public static final int[] limitsTwelve2 = {12, 12};
    public static final int[] limitsTwelve3 = {12, 12};
    public static final int[] limitsTwelveTwelve = {12, 12};
    /**
     * The only array in this group that holds {20, 20}; it matches range20To20 from the static
     * block by content only.
     */
    public static final int[] limitsTwenty = {20, 20};
    public static final String[] messages = {"kb0b7288e607ea621", "kb97f69d27b3eb4b9", "k08c0068aef849150", "kd9180ed2e200240b", "kc0a12186a27248dc", "k2fb359d7b9907072", "kc32d0485526834db", "k3410879b1a814423", "k0c5d1316a38c495c", "k453fde6fea9a90c9", "k504c4c0469d3ab7a", "k3e5d74ace4752cf2", "k9971372d4c280f18", "kcc846283857246ae", "k94e8908db84d38f6", "kd1edce8759fa6069", "k31913fad720011ce", "kde289f23934322a9", "k11eb8520f8f0995a", "k360ccc88bc8ed379", "k56e753239bbef756", "k9dc9921f0a9b604e", "k6f280f1e47562fcc", "k9055c109b9fe414d", "k5bc5ece5cd9abd02", "k5539e36b7a71f2ab", "ke00b3ffef757cbf0", "k23b9577f377bc49c", "kde00e42d837e6102", "k2f2082293196e7e7", "k466af35285516919", "k8446b9997a7b1ee5", "ke15c1b982fe95e9f", "k6206edeb58330788", "k5ae5eb6fb9cfc0fb", "kc8d7c125990fc835", "k610ccc3d75c7e057", "k6ed0260c9af1f63e", "kccca78a603d4da80", "k78d185838af34530", "kcd69b8e9aca2f3fa", "k159af71c23b15e4c", "k4fb47b2e99eecc1f", "kded629821861cc39", "k4a6f446a9c7a1ae8", "k63e3c81bb13d5bd0", "k9ce7b9d85dae6706", "kc933cf0c32bd670e", "k02b203c6317652ab", "k39259199a2ce5f31", "kad10815741441c94", "kb1e8eb1d967df279", "k5e5cd70b690c9c83", "kf3165ac48d14c290", "k56d91a2bae879ab0", "k084b2b388948adac", "k94da4ba95a53da25", "k7788041858876410", "k482519877a27e84c", "kea725839777a9b3c", "k9056a83b7dac22fc", "kb6e4f3b08e863ace", "kbf936049cd3f673b", "kd5d7cdc20b592597", "k9be9cf850def9328", "ka7644607d7d1c8fa", "k21601e217838b6f8", "k90ea87b8070a0b31", "k4faea1bb006e544f", "k0547c50c4effca1f", "kdcbe929d8d1e287e", "k105624838a814424", "k9d5b4a9657976e7a", "k128b12d817160f63", "ke433d59e6f3a50a8", "k8bd7371cc7753616"};
    /**
     * mobileLengthLimits and mobileNoLengths both hold {9, 12}, a pair that no array in the static
     * block holds; those nearby hold {9, 9} and {9, 15}.
     */
    public static final int[] mobileLengthLimits = {9, 12};
    public static final int[] mobileNoLengths = {9, 12};
    /**
     * Same contents as pinLengthLimits, limitsFour and the range4To4 arrays. Because both elements
     * are 4, the lower and upper values coincide.
     */
    public static final int[] mpinLengthLimits = {4, 4};
    public static final int[] pinLengthLimits = {4, 4};
    /**
     * Like commentPattern, this is compiled once at class load and shared, so callers should
     * obtain a fresh Matcher per use.
     */
    public static final Pattern quotePattern = Pattern.compile("kd226155c41a01d6c");
    public static final String separator = "ke6aaac8f5dac80e9";
    public static final Pattern spacePattern = Pattern.compile("kadb536fb65d19719");
    /**
     * Built from fixed literals like b_stringtable. Its order is the index order callers see, and
     * its elements can be overwritten just like stringTable's.
     */
    public static final String[] stringTable4o = {"k949266f813130e9f", "k80c0d3d9d694d83d", "k76df26355ff0b741", "kd1ac812a7af74f2b", "k67a1886646f9205b", "k99404464f6b5a1a3", "k16e03ca1767c5359", "k46d79c18171c58f9", "k905a875b20522b13", "kaf6ce75165413973", "k3d0bef4fa0a590a2", "kaaa18c700eca392a", "k7341f6e60b7257f3", "k2b2e1c92b80a05a8", "k713c513b90415072"};
    public static final int[] textLengthLimits = {1, 50};
}
