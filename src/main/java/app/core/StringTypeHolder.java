package app.core;

public abstract class StringTypeHolder {
   /**
    * A shared codec built with FieldKind.STRING for both of its field types.
    */
   public static final MessageFieldCodec CODEC = new MessageFieldCodec(FieldKind.STRING, FieldKind.STRING);
}
