/*
 * Wraps another ValueProvider3 and adapts its getValue5 result by kind: kind 0 returns the
 * delegate's value as a List, substituting Annotations2.emptyList when the delegate throws
 * SSLPeerUnverifiedException. Any other kind runs the delegate for its effect and returns
 * UnitSingleton.INSTANCE.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class DelegatingSupplier extends LambdaFunction implements ValueProvider3 {
    public final LambdaFunction source;
    public final int kind;

    /**
     * The supplier must also be a LambdaFunction, or the cast throws.
     */
    public DelegatingSupplier(ValueProvider3 supplier, int kind) {
        super(0);
        this.kind = kind;
        this.source = (LambdaFunction) supplier;
    }

    @Override
    public final Object getValue5() {
        switch (kind) {
            case 0: {
                List result;
                try {
                    // Lets the compiler accept the catch below; the delegate may throw it undeclared.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // Other exceptions, and a result that is not a List, propagate to the caller.
                    result = (List) ((ValueProvider3) source).getValue5();
                } catch (SSLPeerUnverifiedException e) {
                    result = Annotations2.emptyList;
                }
                return result;
            }
            default: {
                ((ValueProvider3) source).getValue5();
                return UnitSingleton.INSTANCE;
            }
        }
    }
}
