/*
 * Creates lazily computed values and per-key caches: createLazy, createMapped and createCached
 * each build an object that keeps a reference to this instance, and the two map kinds are backed
 * by a small ConcurrentHashMap. Each instance holds a lock, a fixed mode and a debug name.
 * recursionError turns detected recursion into an AssertionError and first strips the leading
 * stack frames whose class names start with PACKAGE_NAME.
 */
package app.core;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class SafeLazyImpl implements DeclarationDescriptor {
    public static final String PACKAGE_NAME;
    public static final LockName NO_LOCKS;
    public final String debugName;
    public final SimpleLock lock;
    public final SharedHelper mode;

    static {
        // package prefix of this class, used to trim stack traces
        String name = SafeLazyImpl.class.getCanonicalName();
        Preconditions2.checkNotNullParameter(name, "<this>");
        int index = StringUtils2.lastIndexOf(0, 6, name, ".");
        // A result of -1 leaves the prefix empty; otherwise the name is cut at the found index, so
        // an index of 8 on app.core.SafeLazyImpl gives app.core.
        if (index == -1) {
            name = "";
        } else {
            name = name.substring(0, index);
            Preconditions2.checkNotNullExpressionValue(name, "substring(...)");
        }
        PACKAGE_NAME = name;
        NO_LOCKS = new LockName("NO_LOCKS", EmptySimpleLock.INSTANCE);
    }

    public SafeLazyImpl(String debugName) {
        // Each instance built through this constructor gets a DefaultSimpleLock over its own new
        // ReentrantLock.
        this(debugName, new DefaultSimpleLock(new ReentrantLock()));
    }

    public SafeLazyImpl(String debugName, SimpleLock lock) {
        // Both constructors end here, so mode is always KIND_4 and only the lock can differ
        // between instances.
        SharedHelper sharedHelper = SharedHelper.KIND_4;
        this.lock = lock;
        this.mode = sharedHelper;
        this.debugName = debugName;
    }

    // Drops the leading frames that belong to this package.
    public static void trimStackTrace(AssertionError assertionError) {
        StackTraceElement[] stackTrace = assertionError.getStackTrace();
        int length = stackTrace.length;
        int firstOutside = -1;
        int index = 0;
        // Finds the first frame whose class is outside PACKAGE_NAME. For frames [app.core.A,
        // app.core.B, other.C], firstOutside becomes 2, so only other.C remains.
        while (true) {
            if (index >= length) {
                break;
            }
            // The prefix has no trailing dot, so a class in any package whose name merely begins
            // with PACKAGE_NAME also counts as inside and is trimmed.
            if (stackTrace[index].getClassName().startsWith(PACKAGE_NAME)) {
                index++;
            } else {
                firstOutside = index;
                break;
            }
        }
        List<StackTraceElement> listSubList = Arrays.asList(stackTrace).subList(firstOutside, length);
        assertionError.setStackTrace(listSubList.toArray(new StackTraceElement[listSubList.size()]));
    }

    public final LazyValue2 createLazy(ValueProvider3 valueProvider3) {
        return new LazyValue2(this, valueProvider3, 0);
    }

    public final MemoizedMap createMapped(Transform2 transform2) {
        // Initial capacity 3, load factor 1.0 and concurrency level 2 keep each new cache small;
        // createCached builds its map the same way.
        return new MemoizedMap(this, new ConcurrentHashMap(3, 1.0f, 2), transform2, 1);
    }

    public final CachingMap createCached(Transform2 transform2) {
        return new CachingMap(this, new ConcurrentHashMap(3, 1.0f, 2), transform2);
    }

    /**
     * Never returns normally: once the message is built and the stack trimmed, the error is always
     * thrown, so no TaskResult is ever produced.
     */
    public TaskResult recursionError(Object input, String kind) {
        // With a null input the input part is left out of the message.
        AssertionError error = new AssertionError("Recursion detected " + kind + (input == null ? "" : "on input: " + input) + " under " + this);
        trimStackTrace(error);
        throw error;
    }

    @Override
    public final String toString() {
        // Builds the simple class name, an @ sign, the hex hash code and an opening parenthesis,
        // then hands debugName and the closing parenthesis to appendAll; recursionError puts this
        // text after the word under.
        return ClassRegistry2.appendAll(new StringBuilder().append(getClass().getSimpleName()).append("@").append(Integer.toHexString(hashCode())).append(" ("), this.debugName, ")");
    }
}
