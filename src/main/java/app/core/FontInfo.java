package app.core;

import android.net.Uri;

/**
 * A font that a font provider answered: its file and the provider's result code (0 is OK).
 */
public final class FontInfo {
    public final Uri fileUri;
    public final int resultCode;

    public FontInfo(Uri fileUri, int resultCode) {
        this.fileUri = fileUri;
        this.resultCode = resultCode;
    }
}
