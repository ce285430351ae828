/*
 * Mutable record of a level and two strings. Its toString starts with text from StringDecoder,
 * adds the quoted tag and source with BillerRegistry, and ends with the level and a closing brace.
 */
package app.core;

public final class InfoRecord {
    public int level;

    public String tag;

    public String source;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.OooO0Oo(-28410993352385L));
        BillerRegistry.appendQuoted(builder, this.tag, '\'', -28526957469377L);
        BillerRegistry.appendQuoted(builder, this.source, '\'', -28582792044225L);
        return BillerRegistry.appendClosing(builder, this.level, '}');
    }

}
