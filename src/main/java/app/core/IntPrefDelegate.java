/*
 * Preference delegate built around one fixed int. The int getter returns that int whatever the
 * context and namespace, the boolean getter returns 0, and getValue uses the int as a key into the
 * owner's arrayMap.
 */
package app.core;

import android.content.Context;

public final class IntPrefDelegate implements PrefDelegate {
    public final int defaultValue;

    public IntPrefDelegate(int defaultValue) {
        super();
        this.defaultValue = defaultValue;
    }

    @Override
    public final int getIntValue(Context context, String namespace) {
        return defaultValue;
    }

    @Override
    public final int getBoolValue(Context context, String namespace, boolean defaultValue) {
        return 0;
    }

    /**
     * The cast runs before the null checks, so a thisRef of any other type throws
     * ClassCastException, while a null thisRef reaches checkNotNullParameter.
     */
    public final Object getValue(Property2 property, Object thisRef) {
        AttributeArrayOwner owner = (AttributeArrayOwner) thisRef;
        Preconditions2.checkNotNullParameter(owner, "thisRef");
        Preconditions2.checkNotNullParameter(property, "property");
        return owner.arrayMap.get(defaultValue);
    }
}
