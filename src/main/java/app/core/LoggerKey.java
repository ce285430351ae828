package app.core;

import java.util.Objects;

/** The key of one logger in PackageFragmentUtilsLibraryRoles' cache: the logger's name and its format. */
public final class LoggerKey extends SenderConfig {

    public LoggerKey(String name, int format) {
        this.name = name;
        this.format = format;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LoggerKey)) {
            return false;
        }
        LoggerKey key = (LoggerKey) other;
        return Objects.equals(name, key.name) && format == key.format;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, format);
    }
}
