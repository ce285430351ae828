package app.core;

/** A text value sent as one part of a multipart request, with the content type to send it under (null: plain text). */
public final class DataEntry {
    public final String value;
    public final String contentType;

    public DataEntry(String value, String contentType) {
        this.value = value;
        this.contentType = contentType;
    }
}
