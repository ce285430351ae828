package app.core;

public final class Option {
    public final String key;
    public final String value;

    public Option(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(-19035079745217L));
        SessionFactory.appendField(stringBuilder, this.key, '\'', -19189698567873L);
        // The value is followed by the literal "'}" closing the text.
        return ClassRegistry2.appendClosing(stringBuilder, this.value, "'}");
    }
}
