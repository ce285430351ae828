package app.core;

/** The JVM primitive types, with their Java names and type descriptors. */
public enum PrimitiveKind {
    BOOLEAN("boolean", "Z"),
    CHAR("char", "C"),
    BYTE("byte", "B"),
    SHORT("short", "S"),
    INT("int", "I"),
    FLOAT("float", "F"),
    LONG("long", "J"),
    DOUBLE("double", "D");

    public final String javaName;
    public final String desc;

    PrimitiveKind(String javaName, String desc) {
        this.javaName = javaName;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public static void reportNull(int code) {
        throw new IllegalStateException("@NotNull method kotlin/reflect/jvm/internal/impl/resolve/jvm/JvmPrimitiveType must not return null (" + code + ")");
    }
}
