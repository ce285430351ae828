/*
 * Decides whether a file is accepted, given a path object and the decode options in use.
 */
package app.core;

import java.io.File;

public interface FileFilter {

  boolean accept(Object path, File file, DecodeOptions options);
}
