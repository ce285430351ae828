package app.core;

public abstract class StringPairHolder {
    public static final MessageFieldCodec STRING_PAIR;

    static {
        FieldType2 type = FieldType2.STRING;
        STRING_PAIR = new MessageFieldCodec(type, type);
    }
}
