/*
 * Wraps an Android LocaleList so that two wrappers are equal, hash alike and print alike exactly
 * when their wrapped lists do, with every call delegated to the list.
 */
package app.core;

import android.os.LocaleList;

public final class LocaleListWrapper {

    public final LocaleList list;

    public LocaleListWrapper(LocaleList list) {
        this.list = list;
    }

    @Override
    public final boolean equals(Object obj) {
        return this.list.equals(((LocaleListWrapper) obj).list);
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return this.list.toString();
    }
}
