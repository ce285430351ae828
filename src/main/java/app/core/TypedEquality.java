/*
 * Glide RequestOptions subtype whose equals also requires the other object to be a TypedEquality.
 */
package app.core;

public class TypedEquality extends com.bumptech.glide.request.RequestOptions {
    public static TypedEquality instance;

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypedEquality && super.equals(o);
    }

}
