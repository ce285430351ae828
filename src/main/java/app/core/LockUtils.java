/*
 * Adjusts type arguments and formats messages. normalizeSpec pairs each LockHandle of a
 * TypeArgumentMap with the TypeParameterDescriptor at the same index, runs every pair through
 * wrapLock and builds a new TypeArgumentMap from the results; any other spec is wrapped in a
 * SpecWrapper. formatMessage shares no state with the other two methods.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LockUtils {
    /**
     * Returns lock unchanged when typeParam is null or the lock's variance kind is INVARIANT. When
     * typeParam's variance matches the lock's kind, it wraps either a LockRequest over the lazy
     * lock or the lock's type. On a mismatch it wraps a CapturedType2 built from the lock.
     */
    public static final LockHandle wrapLock(LockHandle lock, TypeParameterDescriptor typeParam) {
        if (typeParam != null && lock.getVarianceKind() != VarianceKind.INVARIANT) {
            if (typeParam.getVariance2() == lock.getVarianceKind()) {
                if (lock.isLazy()) {
                    SafeLazy safeLazyNoLocks = SafeLazyImpl.NO_LOCKS;
                    return new LockWrapper(new LockRequest(safeLazyNoLocks, new LazyInitializer2(5, lock)));
                }
                TypeDescriptor typeDescriptor = lock.getType();
                return new LockWrapper(typeDescriptor);
            }
            return new LockWrapper(new CapturedType2(lock, new LockCallback(lock), false, AttributeSet2.DEFAULT));
        }
        return lock;
    }

    public static InsetsRequest normalizeSpec(InsetsRequest spec) {
        if (spec instanceof TypeArgumentMap) {
            TypeArgumentMap typeArgumentMap = (TypeArgumentMap) spec;
            LockHandle[] lockHandles = typeArgumentMap.lockHandles;
            TypeParameterDescriptor[] typeParams = typeArgumentMap.typeParams;
            // Using the shorter length drops unmatched entries. With three handles and two
            // parameters, only two pairs are built, and the new map gets two wrapped handles
            // alongside the original typeParams array.
            int count = Math.min(lockHandles.length, typeParams.length);
            ArrayList pairs = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                pairs.add(new Pair2(lockHandles[i], typeParams[i]));
            }
            ArrayList wrapped = new ArrayList(ListUtils2.collectionSizeOrDefault(pairs));
            Iterator it = pairs.iterator();
            while (it.hasNext()) {
                Pair2 pair = (Pair2) it.next();
                wrapped.add(wrapLock((LockHandle) pair.first, (TypeParameterDescriptor) pair.second));
            }
            return new TypeArgumentMap(typeParams, (LockHandle[]) wrapped.toArray(new LockHandle[0]), true);
        }
        return new SpecWrapper(spec, 0);
    }

    // Replaces each "%s" with the next argument; arguments left over are appended in brackets.
    public static String formatMessage(String template, Object... args) {
        String text;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    // A throwing toString is logged at WARNING and replaced by a marker naming the
                    // class, the identity hash and the exception type, so formatting still
                    // completes.
                    String identity = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), e);
                    text = "<" + identity + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = text;
        }
        // Sizes the builder for the template plus 16 characters per argument; the builder grows if
        // that estimate is too small.
        StringBuilder sb = new StringBuilder((args.length * 16) + template.length());
        int argIndex = 0;
        int start = 0;
        while (argIndex < args.length) {
            int index = template.indexOf("%s", start);
            if (index == -1) {
                break;
            }
            sb.append(template, start, index);
            sb.append(args[argIndex]);
            start = index + 2;
            argIndex++;
        }
        sb.append(template, start, template.length());
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int j = argIndex + 1; j < args.length; j++) {
                sb.append(", ");
                sb.append(args[j]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
