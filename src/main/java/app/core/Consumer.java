package app.core;

import java.io.IOException;

/** Consumer: written from what its callers use. */
public interface Consumer {
    default void accept(Object a0, Object a1) throws IOException {}
    default void onEvent(Object a0, Object a1) {}
    default void encode(Object a0, Object a1) throws IOException {}
    default void handle(Object a0, Object a1) {}
    default void write(Object a0, Object a1) throws IOException {}
    default void onError(Object a0, Object a1) {}
    default void invoke(Object a0, Object a1) {}
    default void reject(Object a0, Object a1) {}
    default void handleError(Object a0, Object a1) {}
    default void check(Object value, Object message) { if (value == null) throw new NullPointerException(String.valueOf(message)); }
    default void fail(Object a0, Object a1) {}
    default void rejectCall(Object a0, Object a1) {}
    default void set(Object a0, Object a1) {}
    default void onUnsupported(Object a0, Object a1) {}
}
