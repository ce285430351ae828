/*
 * Groups several small, unrelated operations under one class. The int kind picks the behavior in
 * the methods that switch on it, while the other methods act the same for every kind. Shared
 * instances for fixed kinds are built once in the static block. The operations include reading
 * flags, copying a byte range, making a SHA-256 hasher, turning a response body into a buffered
 * value or a double, building objects from a Firebase component container, and supplying an empty
 * TreeSet.
 */
package app.core;

import com.google.firebase.components.ComponentContainer;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

// Each instance plays one role, chosen by its kind.
public final class Job2 implements Transformer4, LongValueParser, Transform, ByteTransform, Producer2, Visitor2, Resolver, ValueProvider7, Builtins, Marker4, ValueProvider4 {

    public static final TypedDelegate KIND_EIGHT_FACTORY;
    public static final Job2 KIND_EIGHT;
    public static final Job2 KIND_FIVE;
    public static final Job2 KIND_NINE;
    public static final Job2 KIND_ONE;
    public static final Job2 KIND_SEVEN;
    public static final Job2 KIND_SIX;
    public static final Job2 KIND_TEN;
    public static final Job2 KIND_THREE;
    public static final Job2 KIND_TWENTY_EIGHT;
    public static final Job2 KIND_TWENTY_NINE;
    public static final Job2 KIND_TWENTY_SEVEN;
    public static final Job2 KIND_TWO;
    /**
     * Selects the branch in getValue, transform(Object), parse and toString, and any value not
     * matched falls to that switch's default.
     */
    public final int kind;

    static {
        KIND_ONE = new Job2(1);
        KIND_TWO = new Job2(2);
        KIND_THREE = new Job2(3);
        KIND_FIVE = new Job2(5);
        // A TypedDelegate that shares kind 8 and carries a factory name label, separate from the
        // Job2 KIND_EIGHT.
        KIND_EIGHT_FACTORY = new TypedDelegate(8, "PackageViewDescriptorFactory");
        KIND_SIX = new Job2(6);
        KIND_SEVEN = new Job2(7);
        KIND_EIGHT = new Job2(8);
        KIND_NINE = new Job2(9);
        KIND_TEN = new Job2(10);
        KIND_TWENTY_SEVEN = new Job2(27);
        KIND_TWENTY_EIGHT = new Job2(28);
        KIND_TWENTY_NINE = new Job2(29);
    }

    public Job2(int i) {
        this.kind = i;
    }

    @Override
    public final Object getValue() {
        // Kind 28 returns the TCF consent flag as a Boolean, and every other kind returns the
        // string stored under FlagKeys.KEY.
        switch (this.kind) {
            case 28:
                List flags = Flags.EMPTY_FLAGS;
                LazySupplier lazySupplier = LazySupplier.INSTANCE;
                TcfFlagProvider tcfFlagProvider =
                        (TcfFlagProvider) lazySupplier.lazyValue.value;
                Boolean bool = (Boolean) TcfFlagHolder.TCF_CONSENT_FIX.get();
                // getClass() throws NullPointerException if the flag value is null, so a null is
                // never returned.
                bool.getClass();
                return bool;
            default:
                List flags2 = Flags.EMPTY_FLAGS;
                ConfigReader2.INSTANCE.get();
                return (String) FlagKeys.KEY.get();
        }
    }

    @Override
    public final byte[] transform(byte[] bArr, int i, int i2) {
        // Returns a new array holding i2 bytes from offset i; offset 2 and length 3 of
        // [a,b,c,d,e,f] gives [c,d,e]. Out-of-range values make arraycopy throw.
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, i, bArr2, 0, i2);
        return bArr2;
    }

    @Override
    public final void update(DigestUpdater2 digestUpdater2, ActivityHelper activityHelper) {
    }

    @Override
    public final File getFile(DigestUpdater2 digestUpdater2) {
        return null;
    }

    @Override
    public final Object getValue3() {
        try {
            // Each call wraps a fresh SHA-256 digest, and a missing algorithm is rethrown as an
            // unchecked exception.
            return new DigestHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            // Kind 1 reads the whole body into a buffer and returns it with the body's content
            // type and length. The finally block closes the body even when reading fails.
            case 1:
                ResponseBody responseBody = (ResponseBody) obj;
                try {
                    Buffer2 buffer2 = new Buffer2();
                    responseBody.source().readAll(buffer2);
                    return new TypedValue2(responseBody.contentType(),
                            responseBody.contentLength(), buffer2, 1);
                } finally {
                    responseBody.close();
                }
            default:
                // Other kinds read the body as a single double.
                return Double.valueOf(((ResponseBody) obj).readDouble());
        }
    }

    @Override
    public final Object parse(ComponentContainer componentContainer) {
        switch (this.kind) {
            // Kind 8 returns a new Job2 of kind 0, while other kinds wrap the container's set of
            // EmptyArrays components in a SamResolver.
            case 8:
                ComponentLookup component =
                        (ComponentLookup) componentContainer.get(ComponentLookup.class);
                return new Job2(0);
            default:
                Set set = componentContainer.setOf(EmptyArrays.class);
                return new SamResolver(set);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Passes the byte array through unchanged, and the cast fails on input that is not a
        // byte[].
        byte[] bArr2 = (byte[]) obj;
        return bArr2;
    }

    @Override
    public final Object get2() {
        // Returns a new empty TreeSet on each call.
        return new TreeSet();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // Only kind 24 has its own name, and none of the shared instances above uses kind 24.
            case 24:
                return "NO_SOURCE";
            default:
                return super.toString();
        }
    }
}
