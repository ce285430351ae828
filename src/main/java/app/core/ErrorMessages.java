package app.core;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Fields are set during class initialization in textual order. stringTable and firstPattern are
 * assigned by their field initializers before the static block runs. The block may therefore use
 * them, but they cannot depend on anything the block assigns.
 */
public abstract class ErrorMessages {
    /**
     * Every entry is decoded once, when the class loads. Entries are reached by position, so
     * inserting or removing one shifts every later index. The array stays writable despite final.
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
     * If a pattern string fails to compile, Pattern.compile throws PatternSyntaxException during
     * class initialization. That surfaces as ExceptionInInitializerError on first use of the
     * class, and every later access fails with NoClassDefFoundError.
     */
    public static final Pattern firstPattern = Pattern.compile(StringDecoder.decode(-518191883919041L));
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
     * This holds a single value, unlike the two-element arrays declared after it.
     */
    public static final int[] range10;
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
        StringDecoder.decode(-518221948690113L);
        StringDecoder.decode(-518462466858689L);
        StringDecoder.decode(-518501121564353L);
        // The same failure rule as for firstPattern applies to each compile below. One bad pattern
        // leaves every field of the class unreachable. Compiled Pattern objects are immutable and
        // can be shared across threads.
        secondPattern = Pattern.compile(StringDecoder.decode(-518544071237313L));
        constantText = StringDecoder.decode(-518909143457473L);
        thirdPattern = Pattern.compile(StringDecoder.decode(-518930618293953L));
        fourthPattern = Pattern.compile(StringDecoder.decode(-518956388097729L));
        fifthPattern = Pattern.compile(StringDecoder.decode(-518982157901505L));
        sixthPattern = Pattern.compile(StringDecoder.decode(-519007927705281L));
        seventhPattern = Pattern.compile(StringDecoder.decode(-519123891822273L));
        namePattern = Pattern.compile(StringDecoder.decode(-519153956593345L));
        tokenPattern = Pattern.compile(StringDecoder.decode(-519201201233601L));
        range10 = new int[]{10};
        new DecimalFormat(StringDecoder.decode(-519274215677633L));
        StringDecoder.decode(-519347230121665L);
        StringDecoder.decode(-519385884827329L);
        // In every pair here, the first value is not greater than the second. Where both match, as
        // in {12, 12}, the span covers a single value.
        range12To12 = new int[]{12, 12};
        range0To0 = new int[]{0, 0};
        range20To20 = new int[]{20, 20};
        range1To12 = new int[]{1, 12};
        range6To25 = new int[]{6, 25};
        // Arrays with equal contents are still distinct instances. range1To12Second == range1To12
        // is false, and writing into one leaves the other unchanged.
        range1To12Second = new int[]{1, 12};
        range10To10 = new int[]{10, 10};
        range12To12Second = new int[]{12, 12};
        range9To9 = new int[]{9, 9};
        range9To15 = new int[]{9, 15};
        // Nine separate {4, 4} instances are created in this block. Merging them into one shared
        // array would let a write through any of those fields show up in all of them.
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
        // {7, 100} and {1, 500} are the only pairs with a second value above 50.
        range7To100 = new int[]{7, 100};
        range1To12Fourth = new int[]{1, 12};
        range1To500 = new int[]{1, 500};
        range10To10Sixth = new int[]{10, 10};
        range1To25 = new int[]{1, 25};
        range3To40 = new int[]{3, 40};
        range1To50Fourth = new int[]{1, 50};
        range2To12 = new int[]{2, 12};
    }
}
