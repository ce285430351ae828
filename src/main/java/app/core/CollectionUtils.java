package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import com.google.common.collect.Multiset;

import kotlin.collections.CollectionsKt;

public abstract class CollectionUtils {

    /**
     * Removes every element of elements from set and returns true if set changed. A
     * Multiset is reduced to its element set first, and null elements throws.
     */
    public static boolean removeAllFrom(MapCollectionView set, Collection<?> elements) {
        Objects.requireNonNull(elements);
        boolean changed = false;
        Collection<?> other = elements instanceof Multiset ? ((Multiset<?>) elements).elementSet() : elements;

        // Walking set and probing other pays only when other is a Set larger than set. Otherwise
        // each element of other is removed in turn, and duplicates just remove nothing.
        boolean shouldUseIterator =
                other instanceof Set &&
                        other.size() > set.size();

        if (shouldUseIterator) {
            Iterator<?> iterator = set.iterator();

            while (iterator.hasNext()) {
                if (other.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }

            return changed;
        }

        for (Object element : other) {
            changed |= set.remove(element);
        }

        return changed;
    }

    /**
     * DefaultSetProvider.INSTANCE entries are dropped and ChainedScope entries are flattened one
     * level.
     */
    public static Annotations3 merge(String debugName, Iterable<Annotations3> iterable) {
        Preconditions2.checkNotNullParameter(debugName, "debugName");
        SmartList result = new SmartList();
        for (Annotations3 annotations : iterable) {
            if (annotations != DefaultSetProvider.INSTANCE) {
                if (annotations instanceof ChainedScope) {
                    Annotations3[] scopes = ((ChainedScope) annotations).scopes;
                    Preconditions2.checkNotNullParameter(scopes, "elements");
                    result.addAll(ArrayCopy.asList(scopes));
                } else {
                    result.add(annotations);
                }
            }
        }
        // No scopes left gives DefaultSetProvider.INSTANCE, one gives that scope itself, and more
        // give a new ChainedScope.
        return result.isEmpty() ? DefaultSetProvider.INSTANCE : result.size() != 1 ? new ChainedScope(debugName, (Annotations3[]) result.toArray(new Annotations3[0])) : (Annotations3) result.get(0);
    }

    /**
     * Sums element hashes, with null counting as 0; overflow wraps. Example: {1, 2, null} as
     * Integers gives 3.
     */
    public static int hashOf(Set<?> set) {
        int sum = 0;
        for (Object element : set) {
            sum += element != null ? element.hashCode() : 0;
        }
        return sum;
    }
    /** The iterable's size when it is a collection, else 10: the capacity to start a mapped list with. */
    public static int sizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    /** Thrown by an indexed walk whose index ran past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** All elements of the inner iterables, in order, in one new list. */
    public static ArrayList flatten(Iterable iterables) {
        ArrayList result = new ArrayList();
        for (Object inner : iterables) {
            CollectionsKt.addAll(result, (Iterable) inner);
        }
        return result;
    }

    /** An immutable list of the one element. */
    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** An immutable list of the one element. */
    public static List wrapSingle(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** A read-only list of the elements, in order. */
    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }
}
