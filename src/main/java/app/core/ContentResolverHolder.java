/*
 * Wraps one ContentResolver in an object whose reference is fixed at construction.
 */
package app.core;

import android.content.ContentResolver;

public final class ContentResolverHolder {
    public final ContentResolver resolver;

    public ContentResolverHolder(ContentResolver resolver) {
        this.resolver = resolver;
    }
}
