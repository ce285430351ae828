/*
 * Converter that ignores its argument and, on every call, returns a new ResolverImpl wrapping this
 * factory and so its ContentResolver; every type value gives the same result.
 */
package app.core;

import android.content.ContentResolver;

public final class ResolverFactory implements ValueConverter2 {
    public final ContentResolver resolver;
    public final int type;

    public ResolverFactory(ContentResolver resolver, int type) {
        this.type = type;
        this.resolver = resolver;
    }

    @Override
    public final ResourceLoader convert(MenusRadioGroupBinding unused) {
        switch (type) {
            case 0:                return new ResolverImpl(this);
            case 1:                return new ResolverImpl(this);
            default:                return new ResolverImpl(this);
        }
    }
}
