package app.core;

import java.io.IOException;

/** An object encoder: writes the fields of value to writer (StatsSerializer). */
public interface DataWriter2 {
    void serialize(Object value, Object writer) throws IOException;
}
