/*
 * Builds a platform Font from a request URI whose authority names a system font family. It returns
 * null when the scheme differs, the family resolves to the default typeface, no Font can be
 * derived, or applying variation settings fails.
 */
package app.core;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontProvider extends FontLoader {
    @Override
    public final Font createFont(FontRequestInfo fontRequestInfo) {
        String authority;
        Uri uri = fontRequestInfo.uri;
        // Only the systemfont scheme is handled; any other scheme yields null.
        if (Objects.equals(uri.getScheme(), "systemfont")) {
            authority = uri.getAuthority();
        } else {
            authority = null;
        }
        if (authority == null) {
            return null;
        }
        // The authority is used as the family name.
        Typeface typeface = Typeface.create(authority, Typeface.NORMAL);
        // Baseline for the comparison below: the default typeface in normal style.
        Typeface resolved = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        // A name that falls back to the default typeface counts as not found.
        if (typeface != null && !typeface.equals(resolved)) {
            resolved = typeface;
        } else {
            resolved = null;
        }
        if (resolved != null) {
            Font font = FontUtils.fontFromTypeface(resolved);
            if (font == null) {
                return null;
            }
            String settings = fontRequestInfo.variationSettings;
            // Null or empty settings return the font unchanged.
            if (TextUtils.isEmpty(settings)) {
                return font;
            }
            try {
                // Rebuilds the font with the variation settings; an IOException from build yields
                // null.
                return new Font.Builder(font).setFontVariationSettings(settings).build();
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }
}
