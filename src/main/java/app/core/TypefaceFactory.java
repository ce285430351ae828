package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

/**
 * Builds a typeface from the first font file that a font provider answered; null when none opens.
 */
public final class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    private TypefaceFactory() {
    }

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        for (FontInfo font : fonts) {
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(font.fileUri, "r")) {
                return Typeface.create(new Typeface.Builder(pfd.getFileDescriptor()).build(), style);
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
