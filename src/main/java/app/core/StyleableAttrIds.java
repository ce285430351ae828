/*
 * Holds 41 static int arrays of attribute ids, all filled once by the static initializer when the
 * class is first loaded. The class is abstract and declares no methods, so it is used only through
 * these public fields. Within every array the values are strictly ascending, with no repeats. The
 * same id can appear in several arrays, so editing one array never changes another. Because
 * entries stay sorted, inserting or removing an id shifts the index of every later entry in that
 * array.
 */
package app.core;

// Attribute resource ids, one array per styleable.
public abstract class StyleableAttrIds {
    /**
     * The language requires each of these blank final static fields to be assigned exactly once in
     * the static block below, so a new field needs its own assignment there.
     */
    public static final int[] styleableAttrs01;
    public static final int[] styleableAttrs02;
    public static final int[] styleableAttrs03;
    public static final int[] styleableAttrs04;
    public static final int[] styleableAttrs05;
    public static final int[] styleableAttrs06;
    public static final int[] styleableAttrs07;
    public static final int[] styleableAttrs08;
    public static final int[] styleableAttrs09;
    public static final int[] styleableAttrs10;
    public static final int[] styleableAttrs11;
    public static final int[] styleableAttrs12;
    public static final int[] styleableAttrs13;
    public static final int[] styleableAttrs14;
    public static final int[] styleableAttrs15;
    public static final int[] styleableAttrs16;
    public static final int[] styleableAttrs17;
    public static final int[] styleableAttrs18;
    public static final int[] styleableAttrs19;
    public static final int[] styleableAttrs20;
    public static final int[] styleableAttrs21;
    public static final int[] styleableAttrs22;
    public static final int[] styleableAttrs23;
    public static final int[] styleableAttrs24;
    public static final int[] styleableAttrs25;
    public static final int[] styleableAttrs26;
    public static final int[] styleableAttrs27;
    public static final int[] styleableAttrs28;
    public static final int[] styleableAttrs29;
    public static final int[] styleableAttrs30;
    public static final int[] styleableAttrs31;
    public static final int[] styleableAttrs32;
    public static final int[] styleableAttrs33;
    public static final int[] styleableAttrs34;
    public static final int[] styleableAttrs35;
    public static final int[] styleableAttrs36;
    public static final int[] styleableAttrs37;
    public static final int[] styleableAttrs38;
    public static final int[] styleableAttrs39;
    public static final int[] styleableAttrs40;
    public static final int[] styleableAttrs41;

    static {
        // Twenty-eight entries, all at or above 2130968665, so none of the smaller 1684xxxx values
        // used elsewhere.
        styleableAttrs01 = new int[]{
                2130968665, 2130968677, 2130968687, 2130968688, 2130968689, 2130968690,
                2130968691, 2130968692, 2130968694, 2130968695, 2130968696, 2130968697,
                2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703,
                2130968704, 2130969343, 2130969344, 2130969429, 2130969614, 2130969619,
                2130969705, 2130969707, 2130970176, 2130970177,
        };
        // Five entries; the last two are the same pair that forms styleableAttrs22.
        styleableAttrs02 = new int[]{
                16843072, 2130968999, 2130969392, 2130969846, 2130969857,
        };
        // Twenty-five entries; the first five match the first five of styleableAttrs33.
        styleableAttrs03 = new int[]{
                16843039, 16843040, 16843840, 2130968685, 2130968711, 2130968712,
                2130968713, 2130968714, 2130968715, 2130968716, 2130968718, 2130968719,
                2130968720, 2130968721, 2130969303, 2130969552, 2130969553, 2130969554,
                2130969732, 2130969734, 2130969735, 2130969739, 2130969846, 2130969857,
                2130969869,
        };
        // Eleven consecutive values, from 2130968780 through 2130968790.
        styleableAttrs04 = new int[]{
                2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785,
                2130968786, 2130968787, 2130968788, 2130968789, 2130968790,
        };
        // Forty-two entries, the second longest array; it still contains the recurring pair
        // 2130969846 and 2130969857.
        styleableAttrs05 = new int[]{
                16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
                16843237, 2130968848, 2130968849, 2130968853, 2130968854, 2130968857,
                2130968858, 2130968859, 2130968861, 2130968862, 2130968863, 2130968864,
                2130968865, 2130968866, 2130968867, 2130968872, 2130968873, 2130968874,
                2130968876, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910,
                2130968911, 2130968912, 2130969182, 2130969328, 2130969349, 2130969354,
                2130969823, 2130969846, 2130969857, 2130969875, 2130970047, 2130970064,
        };
        // Two entries, neither repeated in any other array.
        styleableAttrs06 = new int[]{
                2130968902, 2130968905,
        };
        // Three entries; the middle value is also the single entry of styleableAttrs29.
        styleableAttrs07 = new int[]{
                2130968903, 2130969586, 2130969844,
        };
        // Two adjacent values, the first of which is the single entry of styleableAttrs10.
        styleableAttrs08 = new int[]{
                2130968709, 2130968710,
        };
        // Seventeen entries, opening with 16842766, the same first value as styleableAttrs14, 15,
        // 34 and 39.
        styleableAttrs09 = new int[]{
                16842766, 2130968685, 2130968686, 2130968725, 2130969165, 2130969182,
                2130969235, 2130969236, 2130969328, 2130969345, 2130969616, 2130969798,
                2130969823, 2130969846, 2130969857, 2130969875, 2130970171,
        };
        // One-element array whose value also starts styleableAttrs08.
        styleableAttrs10 = new int[]{2130968709};
        // Three entries, two in the lower range and one in the higher.
        styleableAttrs11 = new int[]{
                16843017, 16843264, 2130969300,
        };
        // Seven entries, ending with the four consecutive values 2130969882 through 2130969885.
        styleableAttrs12 = new int[]{
                16843296, 16843916, 2130969157, 2130969882, 2130969883, 2130969884,
                2130969885,
        };
        // Twenty-four entries, including 2130969052, which styleableAttrs32 skips.
        styleableAttrs13 = new int[]{
                16842964, 16843014, 16843191, 16843192, 16843193, 16843194,
                16843237, 2130968685, 2130968686, 2130969052, 2130969165, 2130969346,
                2130969350, 2130969352, 2130969353, 2130969355, 2130969356, 2130969716,
                2130969823, 2130969846, 2130969857, 2130969929, 2130969930, 2130970115,
        };
        // Six entries; the first two and the last two are shared with styleableAttrs15.
        styleableAttrs14 = new int[]{
                16842766, 16843027, 2130968759, 2130969380, 2130969846, 2130969857,
        };
        // Eight entries, sharing 16842766, 16843027 and 2130969380 with styleableAttrs14.
        styleableAttrs15 = new int[]{
                16842766, 16843027, 2130968846, 2130969380, 2130969843, 2130969846,
                2130969857, 2130969888,
        };
        // Eleven entries, ending with the consecutive run 2130970208 through 2130970210.
        styleableAttrs16 = new int[]{
                16843277, 2130968685, 2130969112, 2130969113, 2130969114, 2130969115,
                2130969704, 2130969808, 2130970208, 2130970209, 2130970210,
        };
        // Ten entries; the first four are the run 16843191 through 16843194, also present in
        // styleableAttrs13.
        styleableAttrs17 = new int[]{
                16843191, 16843192, 16843193, 16843194, 2130969389, 2130969403,
                2130969404, 2130969411, 2130969412, 2130969417,
        };
        // Thirteen entries, including the recurring 2130969846 and 2130969857 pair.
        styleableAttrs18 = new int[]{
                16843237, 2130968775, 2130968848, 2130968850, 2130968851, 2130968852,
                2130968853, 2130969823, 2130969846, 2130969857, 2130969919, 2130969929,
                2130969930,
        };
        // Eleven entries, among them 2130968762 and 2130970173, which together form
        // styleableAttrs21.
        styleableAttrs19 = new int[]{
                16843015, 2130968751, 2130968753, 2130968755, 2130968756, 2130968762,
                2130968839, 2130968855, 2130969183, 2130969190, 2130970173,
        };
        // Five entries, four close together and one set apart at 2130969431.
        styleableAttrs20 = new int[]{
                2130969129, 2130969131, 2130969132, 2130969134, 2130969431,
        };
        // Two entries, both also present in styleableAttrs19.
        styleableAttrs21 = new int[]{
                2130968762, 2130970173,
        };
        // The pair 2130969846 and 2130969857 on its own; it also sits inside styleableAttrs02, 03,
        // 05, 09, 13, 18, 33, 35 and 39, among others.
        styleableAttrs22 = new int[]{
                2130969846, 2130969857,
        };
        // Two entries, far apart in value.
        styleableAttrs23 = new int[]{
                2130969111, 2130969928,
        };
        // Five entries; the last two also close styleableAttrs25.
        styleableAttrs24 = new int[]{
                16843958, 16844144, 16844159, 2130969295, 2130969513,
        };
        // Three entries, two of them shared with styleableAttrs24.
        styleableAttrs25 = new int[]{
                16842804, 16844159, 2130969513,
        };
        // Five entries, the last above 2130970000.
        styleableAttrs26 = new int[]{
                2130969534, 2130969536, 2130969698, 2130969939, 2130970100,
        };
        // Twelve entries, ending with 2130969846 but without its usual partner 2130969857.
        styleableAttrs27 = new int[]{
                16843093, 16843097, 16843173, 2130969195, 2130969196, 2130969197,
                2130969198, 2130969199, 2130969202, 2130969216, 2130969551, 2130969846,
        };
        // Twenty-four entries, with no value from the lower 1684xxxx range.
        styleableAttrs28 = new int[]{
                2130968642, 2130968685, 2130969165, 2130969341, 2130969342, 2130969351,
                2130969387, 2130969388, 2130969390, 2130969393, 2130969395, 2130969396,
                2130969400, 2130969401, 2130969402, 2130969414, 2130969415, 2130969416,
                2130969417, 2130969424, 2130969425, 2130969428, 2130969622, 2130969624,
        };
        // One-element array whose value also appears in styleableAttrs07.
        styleableAttrs29 = new int[]{2130969586};
        // Two entries.
        styleableAttrs30 = new int[]{
                2130969634, 2130970175,
        };
        // One-element array.
        styleableAttrs31 = new int[]{2130968717};
        // Ten entries running from 2130969047 to 2130969057, with 2130969052 left out.
        styleableAttrs32 = new int[]{
                2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969053,
                2130969054, 2130969055, 2130969056, 2130969057,
        };
        // Eight entries that begin with the same five values as styleableAttrs03.
        styleableAttrs33 = new int[]{
                16843039, 16843040, 16843840, 2130968685, 2130968711, 2130969046,
                2130969846, 2130969857,
        };
        // Forty-one entries, six of them from the lower range, followed by long nearly consecutive
        // runs.
        styleableAttrs34 = new int[]{
                16842766, 16842788, 16842948, 16843078, 16843486, 16843487,
                2130968840, 2130969317, 2130969318, 2130969423, 2130969426, 2130969635,
                2130970071, 2130970072, 2130970073, 2130970078, 2130970079, 2130970080,
                2130970084, 2130970085, 2130970086, 2130970087, 2130970088, 2130970092,
                2130970093, 2130970094, 2130970095, 2130970129, 2130970130, 2130970131,
                2130970133, 2130970137, 2130970138, 2130970139, 2130970140, 2130970141,
                2130970142, 2130970143, 2130970144, 2130970146, 2130970148,
        };
        // Ten entries, only the first of which comes from the lower range.
        styleableAttrs35 = new int[]{
                16843039, 2130968640, 2130968658, 2130968682, 2130968685, 2130968686,
                2130969165, 2130969612, 2130969846, 2130969857,
        };
        // One-element array.
        styleableAttrs36 = new int[]{2130970197};
        // Twenty-seven entries from 2130969952 to 2130969980, skipping only 2130969974 and
        // 2130969977.
        styleableAttrs37 = new int[]{
                2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957,
                2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963,
                2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969,
                2130969970, 2130969971, 2130969972, 2130969973, 2130969975, 2130969976,
                2130969978, 2130969979, 2130969980,
        };
        // One-element array.
        styleableAttrs38 = new int[]{2130970052};
        // Seventy-five entries, by far the largest array, with seven lower-range values followed
        // by many short consecutive runs.
        styleableAttrs39 = new int[]{
                16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
                16843098, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737,
                2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743,
                2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063,
                2130969098, 2130969099, 2130969171, 2130969172, 2130969173, 2130969174,
                2130969175, 2130969176, 2130969177, 2130969178, 2130969184, 2130969185,
                2130969186, 2130969187, 2130969188, 2130969189, 2130969191, 2130969192,
                2130969200, 2130969323, 2130969324, 2130969325, 2130969326, 2130969332,
                2130969333, 2130969334, 2130969336, 2130969337, 2130969743, 2130969744,
                2130969745, 2130969746, 2130969747, 2130969785, 2130969786, 2130969787,
                2130969794, 2130969795, 2130969796, 2130969846, 2130969857, 2130969907,
                2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913,
                2130969944, 2130969945, 2130969946,
        };
        // Three entries; the last two are adjacent values.
        styleableAttrs40 = new int[]{
                16842804, 2130969180, 2130969181,
        };
        // Nine entries, seven of them from the lower range.
        styleableAttrs41 = new int[]{
                16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
                16843087, 2130968685, 2130969874,
        };
    }
}
