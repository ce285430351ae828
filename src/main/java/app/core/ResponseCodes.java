package app.core;

/**
 * Constants are decoded once at class load: first the field initializers, then the static block,
 * in that order.
 */
public abstract class ResponseCodes {
    public static final String stringKey1 = StringDecoder.decode(-388041489948353L);
    public static final String stringKey2 = StringDecoder.decode(-388058669817537L);
    public static final String stringKey3 = StringDecoder.decode(-388075849686721L);
    public static final String stringKey4 = StringDecoder.decode(-388093029555905L);
    public static final String stringKey5 = StringDecoder.decode(-388105914457793L);
    public static final String stringKey6 = StringDecoder.decode(-388118799359681L);
    public static final String stringKey7 = StringDecoder.decode(-388131684261569L);
    public static final String stringKey8 = StringDecoder.decode(-388144569163457L);
    public static final String stringKey9 = StringDecoder.decode(-388157454065345L);
    public static final String stringKey10 = StringDecoder.decode(-388170338967233L);
    public static final String stringKey11 = StringDecoder.decode(-388183223869121L);
    public static final String stringKey12 = StringDecoder.decode(-388196108771009L);
    public static final String stringKey13 = StringDecoder.decode(-388208993672897L);
    public static final String stringKey14 = StringDecoder.decode(-388221878574785L);
    /**
     * These are final but assigned in the static block below, and each must be assigned there
     * exactly once.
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
        // Values decoded here without assignment are not kept in any field.
        StringDecoder.decode(-388234763476673L);
        StringDecoder.decode(-388247648378561L);
        stringKey15 = StringDecoder.decode(-388260533280449L);
        StringDecoder.decode(-388273418182337L);
        stringKey16 = StringDecoder.decode(-388286303084225L);
        stringKey17 = StringDecoder.decode(-388299187986113L);
        stringKey18 = StringDecoder.decode(-388312072888001L);
        stringKey19 = StringDecoder.decode(-388324957789889L);
        StringDecoder.decode(-388337842691777L);
        stringKey20 = StringDecoder.decode(-388350727593665L);
        stringKey21 = StringDecoder.decode(-388367907462849L);
        stringKey22 = StringDecoder.decode(-388393677266625L);
    }
}
