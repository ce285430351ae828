/*
 * Wraps one SurfaceTexture as a texture value, compared, hashed and printed by that texture alone.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.SurfaceTexture;

public final class SurfaceTextureHolder extends TextureBase {
    public final SurfaceTexture surfaceTexture;

    public SurfaceTextureHolder(SurfaceTexture surfaceTexture) {
        super();
        // The texture is checked non-null here, so the zero hash below occurs only if the field is
        // null by other means.
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two holders are equal when their textures are equal by equals, and with the stock
            // SurfaceTexture equals that means the same instance.
            return (obj instanceof SurfaceTextureHolder) && Intrinsics.areEqual(this.surfaceTexture, ((SurfaceTextureHolder) obj).surfaceTexture);
        }
        return true;
    }

    @Override
    public int hashCode() {
        SurfaceTexture texture = this.surfaceTexture;
        if (texture != null) {
            return texture.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // Prints as Texture(surfaceTexture=...), using the texture's own toString.
        return "Texture(surfaceTexture=" + this.surfaceTexture + ")";
    }
}
