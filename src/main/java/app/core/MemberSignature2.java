/*
 * Holds a member's name and descriptor as a value: toKey joins them into one string, and equality
 * and hashing use both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MemberSignature2 extends SignatureBase {
    public final String descriptor;
    public final String name;

    /**
     * A null name or descriptor throws before any field is set.
     */
    public MemberSignature2(String name, String descriptor) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(descriptor, "desc");
        this.name = name;
        this.descriptor = descriptor;
    }

    /**
     * For name "get" and descriptor "()I" the key is "get:()I".
     */
    @Override
    public final String toKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append(":");
        sb.append(this.descriptor);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemberSignature2)) {
            return false;
        }
        MemberSignature2 other2 = (MemberSignature2) other;
        if (!Intrinsics.areEqual((Object) this.name, (Object) other2.name)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.descriptor, (Object) other2.descriptor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The name hash is multiplied by 31 and the descriptor hash added, so swapping the two
        // strings usually gives a different hash.
        return this.descriptor.hashCode() + this.name.hashCode() * 31;
    }
}
