package app.core;

/** Where a declaration comes from (a source element); NO_SOURCE when that is not known. */
public interface Builtins {

    Builtins NO_SOURCE = new Builtins() {
        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };

    Builtins NONE = NO_SOURCE;
}
