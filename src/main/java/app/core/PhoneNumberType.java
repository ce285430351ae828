package app.core;

/**
 * UNKNOWN is the fallback for numbers matching no other type. Add new constants before it so
 * existing ordinals keep their values.
 */
public enum PhoneNumberType {
    /**
     * A mobile phone number
     */
    MOBILE,

    /**
     * A fixed line number
     */
    FIXED_LINE,

    /**
     * Either a fixed line number or a mobile phone number
     */
    FIXED_LINE_OR_MOBILE,

    /**
     * A toll free number.
     */
    TOLL_FREE,

    /**
     * A premium rate number.
     */
    PREMIUM_RATE,

    /**
     * The cost of this call is shared between the caller and the recipient.
     */
    SHARED_COST,

    /**
     * A Voice over IP number.
     */
    VOIP,

    /**
     * A personal number.
     */
    PERSONAL_NUMBER,

    /**
     * A pager number.
     */
    PAGER,

    /**
     * A UAN
     */
    UAN,

    /**
     * A voice mail number.
     */
    VOICEMAIL,

    /**
     * If a number does not match any of the above types it is deem to be of unknown type.
     */
    UNKNOWN,
}
