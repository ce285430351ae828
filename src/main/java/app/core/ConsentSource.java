package app.core;

/**
 * Where a consent setting came from. Each source has a one-character code; a consent string is made
 * of these codes, one per consent type.
 */
public enum ConsentSource {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    TCF('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
