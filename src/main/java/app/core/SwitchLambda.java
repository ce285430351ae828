/*
 * Implements Transform2 with a single transform method whose behaviour is fixed by the index given
 * at construction, and publishes thirty constants for indexes 0 to 29. The cases fall into groups:
 * formatting a map entry as text, testing descriptors against special signatures, wrapping a
 * Class, small predicates and constant results, and renderer presets that mutate a SessionView and
 * return the Unit singleton. The only field is the final index, so a shared constant carries no
 * per-call state.
 */
package app.core;

import java.util.Arrays;
import java.util.Map;

// One implementation shared by several small functions; the index picks the behaviour.
public final class SwitchLambda implements Transform2 {
    /**
     * Indexes match the case labels below; ALWAYS_TRUE's index 29 has no label of its own and
     * reaches default, which returns Boolean.TRUE.
     */
    public static final SwitchLambda ENTRY_TO_STRING = new SwitchLambda(0);
    public static final SwitchLambda IS_SPECIAL_SIGNATURE = new SwitchLambda(1);
    public static final SwitchLambda IS_SPECIAL_FUNCTION = new SwitchLambda(2);
    public static final SwitchLambda CREATE_CLASS = new SwitchLambda(3);
    public static final SwitchLambda CREATE_FILE_FACADE = new SwitchLambda(4);
    public static final SwitchLambda HAS_TYPE_WITH_CONSTRUCTOR = new SwitchLambda(5);
    public static final SwitchLambda NO_VALUE = new SwitchLambda(6);
    public static final SwitchLambda NO_RESULT = new SwitchLambda(7);
    public static final SwitchLambda NO_MATCH = new SwitchLambda(8);
    public static final SwitchLambda HAS_BUILTIN_OVERRIDE = new SwitchLambda(9);
    public static final SwitchLambda ANNOTATIONS_TO_SEQUENCE = new SwitchLambda(10);
    public static final SwitchLambda NO_MODIFIERS = new SwitchLambda(11);
    public static final SwitchLambda HTML_OPTIONS = new SwitchLambda(12);
    public static final SwitchLambda WITHOUT_DEFINED_IN = new SwitchLambda(13);
    public static final SwitchLambda COMPACT = new SwitchLambda(14);
    public static final SwitchLambda COMPACT_WITHOUT_SUPERTYPES = new SwitchLambda(15);
    public static final SwitchLambda COMPACT_WITH_SHORT_TYPES = new SwitchLambda(16);
    public static final SwitchLambda ONLY_NAMES_WITH_SHORT_TYPES = new SwitchLambda(17);
    public static final SwitchLambda ALL_EXCEPT_ANNOTATIONS_OPTIONS = new SwitchLambda(18);
    public static final SwitchLambda ALL_MODIFIERS_OPTIONS = new SwitchLambda(19);
    public static final SwitchLambda SHORT_NAMES_OPTIONS = new SwitchLambda(20);
    public static final SwitchLambda DEBUG_OPTIONS = new SwitchLambda(21);
    public static final SwitchLambda TYPE_IDENTITY = new SwitchLambda(22);
    public static final SwitchLambda EMPTY_PARAMETER_NAME = new SwitchLambda(23);
    public static final SwitchLambda SAME_TYPE = new SwitchLambda(24);
    public static final SwitchLambda ELLIPSIS_PARAMETER_NAME = new SwitchLambda(25);
    public static final SwitchLambda UNWRAP_ELEMENT = new SwitchLambda(26);
    public static final SwitchLambda BOUND_VALUE = new SwitchLambda(27);
    public static final SwitchLambda ZERO_FOR_CLASS = new SwitchLambda(28);
    public static final SwitchLambda ALWAYS_TRUE = new SwitchLambda(29);
    /**
     * Read on every transform call and never changed after construction; any index outside 0 to
     * 28, negative ones included, takes the default branch.
     */
    public final int index;

    public SwitchLambda(int i) {
        this.index = i;
    }

    /**
     * Each case casts obj to the type it expects, so an argument of the wrong type fails with
     * ClassCastException; a null argument passes the cast and reaches that case's null check, or
     * goes on unchecked in cases 23, 27 and default.
     */
    @Override
    public final Object transform(Object obj) {
        // Returned by the option cases 11 to 21, which work only through side effects on their
        // SessionView argument.
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        switch (this.index) {
            case 0:
                // Formats an entry as key=value: key "a" with value int[]{1, 2} yields "a=[1, 2]",
                // and value 7 yields "a=7".
                Map.Entry entry = (Map.Entry) obj;
                ScanMode scanMode = ScanMode.ONLY_NON_SYNTHESIZED;
                Preconditions2.checkParameterNotNull(entry, "entry");
                // The key is cast to String, so any other key type throws ClassCastException,
                // while a null key prints as null in the result.
                String str = (String) entry.getKey();
                Object value = entry.getValue();
                // Arrays are tested before the generic toString because an array's own toString
                // shows only its type and hash; each primitive array type needs its own
                // Arrays.toString overload, and arrays nested inside an Object[] are not expanded.
                if (value instanceof boolean[]) {
                    String arrays = Arrays.toString((boolean[]) value);
                    Preconditions2.checkExpressionNotNull(arrays, "toString(...)");
                    value = arrays;
                } else if (value instanceof char[]) {
                    String arrays2 = Arrays.toString((char[]) value);
                    Preconditions2.checkExpressionNotNull(arrays2, "toString(...)");
                    value = arrays2;
                } else if (value instanceof byte[]) {
                    String arrays3 = Arrays.toString((byte[]) value);
                    Preconditions2.checkExpressionNotNull(arrays3, "toString(...)");
                    value = arrays3;
                } else if (value instanceof short[]) {
                    String arrays4 = Arrays.toString((short[]) value);
                    Preconditions2.checkExpressionNotNull(arrays4, "toString(...)");
                    value = arrays4;
                } else if (value instanceof int[]) {
                    String arrays5 = Arrays.toString((int[]) value);
                    Preconditions2.checkExpressionNotNull(arrays5, "toString(...)");
                    value = arrays5;
                } else if (value instanceof float[]) {
                    String arrays6 = Arrays.toString((float[]) value);
                    Preconditions2.checkExpressionNotNull(arrays6, "toString(...)");
                    value = arrays6;
                } else if (value instanceof long[]) {
                    String arrays7 = Arrays.toString((long[]) value);
                    Preconditions2.checkExpressionNotNull(arrays7, "toString(...)");
                    value = arrays7;
                } else if (value instanceof double[]) {
                    String arrays8 = Arrays.toString((double[]) value);
                    Preconditions2.checkExpressionNotNull(arrays8, "toString(...)");
                    value = arrays8;
                } else if (value instanceof Object[]) {
                    String arrays9 = Arrays.toString((Object[]) value);
                    Preconditions2.checkExpressionNotNull(arrays9, "toString(...)");
                    value = arrays9;
                } else {
                    // A null value matches none of the instanceof tests and throws
                    // NullPointerException here.
                    value = value.toString();
                }
                return str + '=' + value;
            case 1:
                // TRUE when the descriptor's signature from SignatureUtil is in
                // SPECIAL_SIGNATURES, whatever the descriptor's concrete type.
                CopyableDescriptor copyableDescriptor = (CopyableDescriptor) obj;
                int i = SpecialFunctionUtils.INIT_MARKER;
                Preconditions2.checkParameterNotNull(copyableDescriptor, "it");
                String signature = SignatureUtil.signatureOf(copyableDescriptor);
                return CollectionJoiner.contains(SignatureSets.SPECIAL_SIGNATURES, signature);
            case 2:
                CopyableDescriptor copyableDescriptor2 = (CopyableDescriptor) obj;
                int i2 = SpecialFunctionUtils.INIT_MARKER;
                Preconditions2.checkParameterNotNull(copyableDescriptor2, "it");
                // Unlike case 1, a descriptor that is not a ChainedTask gives FALSE without its
                // signature ever being computed.
                if (copyableDescriptor2 instanceof ChainedTask) {
                    String signature2 = SignatureUtil.signatureOf(copyableDescriptor2);
                    if (CollectionJoiner.contains(SignatureSets.SPECIAL_SIGNATURES, signature2)) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            case 3:
                // Cases 3 and 4 build a new wrapper on each call, so two calls with the same class
                // give distinct objects.
                Class cls = (Class) obj;
                DecoderHolder decoderHolder = DecoderCaches.CLASS_CACHE;
                Preconditions2.checkParameterNotNull(cls, "it");
                return new KClassImpl(cls);
            case 4:
                Class cls2 = (Class) obj;
                DecoderHolder decoderHolder2 = DecoderCaches.CLASS_CACHE;
                Preconditions2.checkParameterNotNull(cls2, "it");
                return new FileFacadeClass(cls2);
            case 5:
                // obj must be a KotlinTypeBase; the result is TRUE only when getSupertypeInfo
                // returns a TypeWithConstructor, and a null supertype info gives FALSE because
                // instanceof rejects null.
                TypeDescriptor kotlinTypeBase = (KotlinTypeBase) obj;
                Preconditions2.checkNotNull(kotlinTypeBase);
                return Boolean.valueOf(kotlinTypeBase.getSupertypeInfo() instanceof TypeWithConstructor);
            case 6:
                // Cases 6, 7 and 8 share the same code: after the receiver check they return null
                // whatever the task holds.
                Preconditions2.checkParameterNotNull((ChainedTask) obj, "<this>");
                return null;
            case 7:
                Preconditions2.checkParameterNotNull((ChainedTask) obj, "<this>");
                return null;
            case 8:
                Preconditions2.checkParameterNotNull((ChainedTask) obj, "<this>");
                return null;
            case 9:
                CopyableDescriptor copyableDescriptor3 = (CopyableDescriptor) obj;
                Preconditions2.checkParameterNotNull(copyableDescriptor3, "it");
                // Boxes the answer of ValueConverter.hasBuiltinOverride for the descriptor.
                return Boolean.valueOf(ValueConverter.hasBuiltinOverride(copyableDescriptor3));
            case 10:
                Preconditions2.checkParameterNotNull((Annotations) obj, "it");
                // Hands the annotations to CollectionJoiner.toSequence and returns its result as
                // is.
                return CollectionJoiner.toSequence((Annotations) obj);
            case 11:
                // Cases 11 to 21 each apply a fixed combination of renderer settings to the view
                // in place and return Unit.
                SessionView sessionView = (SessionView) obj;
                TypeRenderer typeRenderer = TypeRenderer.INSTANCE;
                Preconditions2.checkParameterNotNull(sessionView, "$this$withOptions");
                // Case 11 only replaces the modifier set with the empty set; every other setting
                // stays as it was.
                sessionView.setModifiers(EmptySetSingleton.INSTANCE);
                return unitSingleton;
            case 12:
                SessionView sessionView2 = (SessionView) obj;
                TypeRenderer typeRenderer2 = TypeRenderer.INSTANCE;
                Preconditions2.checkParameterNotNull(sessionView2, "$this$withOptions");
                // Case 12 pairs HTML output with the ModifierPresets.ALL set.
                sessionView2.enableHtml();
                sessionView2.setModifiers(ModifierPresets.ALL);
                return unitSingleton;
            case 13:
                SessionView sessionView3 = (SessionView) obj;
                TypeRenderer typeRenderer3 = TypeRenderer.INSTANCE;
                Preconditions2.checkParameterNotNull(sessionView3, "$this$withOptions");
                // Case 13 changes only the defined-in setting; case 14 adds an empty modifier set
                // and case 15 also disables supertypes, so each builds on the one before.
                sessionView3.disableDefinedIn();
                return unitSingleton;
            case 14:
                SessionView sessionView4 = (SessionView) obj;
                TypeRenderer typeRenderer4 = TypeRenderer.INSTANCE;
                Preconditions2.checkParameterNotNull(sessionView4, "$this$withOptions");
                sessionView4.disableDefinedIn();
                sessionView4.setModifiers(EmptySetSingleton.INSTANCE);
                return unitSingleton;
            case 15:
                SessionView sessionView5 = (SessionView) obj;
                TypeRenderer typeRenderer5 = TypeRenderer.INSTANCE;
                Preconditions2.checkParameterNotNull(sessionView5, "$this$withOptions");
                sessionView5.disableDefinedIn();
                sessionView5.setModifiers(EmptySetSingleton.INSTANCE);
                sessionView5.disableSuperTypes();
                return unitSingleton;
            case 16:
                SessionView sessionView6 = (SessionView) obj;
                TypeRenderer typeRenderer6 = TypeRenderer.INSTANCE;
                Preconditions2.checkParameterNotNull(sessionView6, "$this$withOptions");
                // Case 16 is case 20's short names and ONLY_NON_SYNTHESIZED parameter-name policy
                // plus an empty modifier set.
                sessionView6.setModifiers(EmptySetSingleton.INSTANCE);
                sessionView6.setNamePolicy(ClassNameRenderer.SHORT);
                sessionView6.setParameterNamePolicy(ScanMode.ONLY_NON_SYNTHESIZED);
                return unitSingleton;
            case 17:
                SessionView sessionView7 = (SessionView) obj;
                TypeRenderer typeRenderer7 = TypeRenderer.INSTANCE;
                Preconditions2.checkParameterNotNull(sessionView7, "$this$withOptions");
                // Case 17 starts from case 15's three settings and adds short names, no type
                // parameters, ScanMode.NONE for parameter names and the receiver, companion-name
                // and start-from-name switches.
                sessionView7.disableDefinedIn();
                sessionView7.setModifiers(EmptySetSingleton.INSTANCE);
                sessionView7.setNamePolicy(ClassNameRenderer.SHORT);
                sessionView7.disableTypeParameters();
                sessionView7.setParameterNamePolicy(ScanMode.NONE);
                sessionView7.enableReceiverAfterName();
                sessionView7.enableCompanionObjectName();
                sessionView7.disableSuperTypes();
                sessionView7.enableStartFromName();
                return unitSingleton;
            case 18:
                SessionView sessionView8 = (SessionView) obj;
                TypeRenderer typeRenderer8 = TypeRenderer.INSTANCE;
                Preconditions2.checkParameterNotNull(sessionView8, "$this$withOptions");
                // Cases 18 and 19 differ only in the preset: ALL_EXCEPT_ANNOTATIONS here, ALL in
                // case 19.
                sessionView8.setModifiers(ModifierPresets.ALL_EXCEPT_ANNOTATIONS);
                return unitSingleton;
            case 19:
                SessionView sessionView9 = (SessionView) obj;
                TypeRenderer typeRenderer9 = TypeRenderer.INSTANCE;
                Preconditions2.checkParameterNotNull(sessionView9, "$this$withOptions");
                sessionView9.setModifiers(ModifierPresets.ALL);
                return unitSingleton;
            case 20:
                SessionView sessionView10 = (SessionView) obj;
                TypeRenderer typeRenderer10 = TypeRenderer.INSTANCE;
                Preconditions2.checkParameterNotNull(sessionView10, "$this$withOptions");
                sessionView10.setNamePolicy(ClassNameRenderer.SHORT);
                sessionView10.setParameterNamePolicy(ScanMode.ONLY_NON_SYNTHESIZED);
                return unitSingleton;
            case 21:
                SessionView sessionView11 = (SessionView) obj;
                TypeRenderer typeRenderer11 = TypeRenderer.INSTANCE;
                Preconditions2.checkParameterNotNull(sessionView11, "$this$withOptions");
                // Besides debug mode, case 21 selects fully qualified names and
                // ModifierPresets.ALL, the same modifier preset as cases 12 and 19.
                sessionView11.enableDebugMode();
                sessionView11.setNamePolicy(ClassNameRenderer.FULLY_QUALIFIED);
                sessionView11.setModifiers(ModifierPresets.ALL);
                return unitSingleton;
            case 22:
                TypeDescriptor typeDescriptor = (TypeDescriptor) obj;
                TypeRenderer typeRenderer12 = TypeRenderer.INSTANCE;
                // Cases 22 and 24 return their argument unchanged after the null check, acting as
                // identity mappings.
                Preconditions2.checkParameterNotNull(typeDescriptor, "it");
                return typeDescriptor;
            case 23:
                ValueParameter valueParameter = (ValueParameter) obj;
                TypeRenderer typeRenderer13 = TypeRenderer.INSTANCE;
                // Returns an empty name for every parameter without checking it, so unlike case 25
                // a null argument is accepted.
                return "";
            case 24:
                TypeDescriptor typeDescriptor2 = (TypeDescriptor) obj;
                ReflectionOwner[] reflectionOwnerArr = OptionsHolder.PROPERTIES;
                Preconditions2.checkParameterNotNull(typeDescriptor2, "it");
                return typeDescriptor2;
            case 25:
                ValueParameter valueParameter2 = (ValueParameter) obj;
                ReflectionOwner[] reflectionOwnerArr2 = OptionsHolder.PROPERTIES;
                Preconditions2.checkParameterNotNull(valueParameter2, "it");
                // Any non-null parameter maps to the three-dot string.
                return "...";
            case 26:
                NamedElement namedElement = (NamedElement) obj;
                int i3 = ElementUtils.INIT_MARKER;
                Preconditions2.checkParameterNotNull(namedElement, "it");
                // Returns whatever unwrap yields for the element.
                return namedElement.unwrap();
            case 27:
                // No null check here: a null parameter throws NullPointerException at
                // getBoundValue, and a ValueParameter that is not a ValueParameterElement throws
                // ClassCastException.
                return ((ValueParameterElement) ((ValueParameter) obj)).getBoundValue();
            case 28:
                Preconditions2.checkParameterNotNull((ClassKey) obj, "it");
                // The int literal autoboxes to Integer 0 for every non-null key.
                return 0;
            default:
                // Reached by index 29 and by any unlisted index; obj is ignored, so even null
                // returns TRUE.
                return Boolean.TRUE;
        }
    }
}
