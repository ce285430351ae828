/*
 * Holds one shared MessageFieldCodec whose two field kinds are both STRING.
 */
package app.core;

public abstract class StringPairHolder {
    public static final MessageFieldCodec STRING_PAIR;

    static {
        FieldKind type = FieldKind.STRING;
        STRING_PAIR = new MessageFieldCodec(type, type);
    }
}
