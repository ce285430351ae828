/*
 * Represents an erroneous type as a non-abstract member container with no supertypes and no
 * parameters. Its text is the kind's message format filled in with the given parameters and
 * wrapped in an error-type label.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ErrorType2 implements MemberContainer {
    public final ErrorKind kind;
    public final String[] formatParams;
    public final String messages;

    public ErrorType2(ErrorKind kind, String... formatParams) {
        Preconditions2.checkParameter(kind, "kind");
        Preconditions2.checkParameter(formatParams, "formatParams");
        this.kind = kind;
        this.formatParams = formatParams;
        // For example, a messageFormat of "Unresolved %s" with the parameter "Foo" gives
        // "Unresolved Foo". A mismatch between the format and the parameters throws from the
        // constructor.
        String format = String.format(kind.messageFormat, Arrays.copyOf(formatParams, formatParams.length));
        // The stored text becomes "[Error type: Unresolved Foo]". Because it is computed once
        // here, toString never reformats it.
        this.messages = String.format("[Error type: %s]", Arrays.copyOf(new Object[]{format}, 1));
    }

    @Override
    public final boolean isAbstract() {
        return false;
    }

    @Override
    public final Classifier getClassifier() {
        return ErrorTypes.errorClassifier;
    }

    @Override
    public final Collection getSupertypes() {
        return Annotations2.EMPTY;
    }

    @Override
    public final List getParameters() {
        return Annotations2.EMPTY;
    }

    @Override
    public final TypeLibrary getTypeLibrary() {
        return (StandardTypeLibrary) StandardTypeLibrary.lazyInstance.getValue();
    }

    @Override
    public final String toString() {
        return this.messages;
    }
}
