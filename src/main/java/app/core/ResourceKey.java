/*
 * Bundles a color state list, a configuration and a theme's hash code; a null theme is stored as
 * 0, and the theme itself is not kept.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ResourceKey {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int themeHash;

    public ResourceKey(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.colors = colorStateList;
        this.configuration = configuration;
        this.themeHash = ((theme == null) ? 0 : theme.hashCode());
    }
}
