/*
 * Defines reading an object from a file, writing an object out, and reporting the type handled.
 */
package app.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileSerializer {
    Class getType2();

    Object read(File file) throws FileNotFoundException;

    void write(Object obj) throws IOException;
}
