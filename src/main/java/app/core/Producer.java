package app.core;

/** A declaration that produces values (a callable member); used as a type only. */
public interface Producer {
}
