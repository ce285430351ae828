package app.core;

/** FieldType2: written from what its callers use. */
public class FieldType2 {
    public static FieldType2 STRING;
}
