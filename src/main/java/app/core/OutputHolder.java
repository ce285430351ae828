/*
 * Process-wide static slots for one output target: a display name with an encoded default, a MIME
 * type, a Uri, a File and two streams, which start null.
 */
package app.core;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public abstract class OutputHolder
{
    public static String displayName = EncodedStrings.decode(-188733532577473L);

    public static String mimeType = null;

    public static Uri uri = null;

    public static File file = null;

    public static FileOutputStream fileStream = null;

    public static OutputStream outputStream = null;

}
