/*
 * Holds six public string fields that describe a file, and renders them as one string in toString.
 */
package app.core;

public final class FileMetadata {
    public String title;
    public String artist;
    public String album;
    public String path;
    public String size;
    public String mimeType;

    @Override
    public final String toString() {
        // Fields are appended in a fixed order: title, artist, album and mimeType, then path, with
        // size last. Each goes through BillerRegistry with a quote character and a numeric key,
        // and appendClosing's return value is the result.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-19258418044609L));
        BillerRegistry.appendQuoted(sb, title, '\'', -19404446932673L);
        BillerRegistry.appendQuoted(sb, artist, '\'', -19481756344001L);
        BillerRegistry.appendQuoted(sb, album, '\'', -19529000984257L);
        BillerRegistry.appendQuoted(sb, mimeType, '\'', -19584835559105L);
        sb.append("null" + '\'');
        sb.append(StringDecoder.decode(-19644965101249L) + 0L);
        sb.append(StringDecoder.decode(-19705094643393L));
        BillerRegistry.appendQuoted(sb, path, '\'', -19765224185537L);
        return BillerRegistry.appendClosing(sb, size, '}');
    }
}
