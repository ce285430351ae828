package app.core;

public abstract class StringTypeHolder {
   /**
    * A shared codec built with FieldType2.STRING for both of its field types.
    */
   public static final MessageFieldCodec CODEC = new MessageFieldCodec(FieldType2.STRING, FieldType2.STRING);
}
