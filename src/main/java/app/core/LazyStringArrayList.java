/*
 * Keeps a list of text entries that may be stored as String, ByteString or raw UTF-8 byte[] and
 * converts them on demand. get, remove and set hand back Strings, decoding bytes as UTF-8, while
 * getEntry hands back a ByteString. get and getEntry may write the converted form back into the
 * slot so that repeated reads skip the conversion. Structural changes bump modCount for
 * AbstractList's iterator checks.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractList implements EntryList, RandomAccess {
    public static final ReadOnlyStringList EMPTY_LIST;
    /**
     * Storage is mixed: add and set insert only Strings, but register and addAll can bring in
     * ByteString or other stored forms.
     */
    public final ArrayList<Object> list;

    public LazyStringArrayList() {
        this.list = new ArrayList<>();
    }

    public LazyStringArrayList(EntryList entryList) {
        this.list = new ArrayList<>(entryList.size());
        addAll(entryList);
    }

    @Override
    public final boolean addAll(Collection c) {
        return addAll(this.list.size(), c);
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        if (c instanceof EntryList) {
            // getEntries yields the raw stored objects, so the copy keeps each entry's current
            // form instead of decoding every one through get.
            c = ((EntryList) c).getEntries();
        }
        boolean added = this.list.addAll(index, c);
        this.modCount++;
        return added;
    }

    @Override
    public final ByteString getEntry(int index) {
        ArrayList<Object> arrayList = this.list;
        Object obj = arrayList.get(index);
        ByteString byteString;
        if (obj instanceof ByteString) {
            byteString = (ByteString) obj;
        } else if (obj instanceof String) {
            String str = (String) obj;
            try {
                byteString = new LiteralByteString(str.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UTF-8 not supported?", e);
            }
        } else {
            byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            // The byte[] is copied first so that the new ByteString does not share the array it
            // replaces.
            byte[] copy = new byte[length];
            System.arraycopy(bytes, 0, copy, 0, length);
            byteString = new LiteralByteString(copy);
        }
        if (byteString != obj) {
            arrayList.set(index, byteString);
        }
        return byteString;
    }

    @Override
    public final ReadOnlyStringList getRoot() {
        return new ReadOnlyStringList(this);
    }

    @Override
    public final void register(LiteralByteString value) {
        this.list.add(value);
        this.modCount++;
    }

    @Override
    public final List<?> getEntries() {
        // The result is a read-only view, not a copy, so it reflects later changes to the list.
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final void add(int i, Object value) {
        // Only Strings are accepted here; any other value throws ClassCastException.
        String str = (String) value;
        this.list.add(i, str);
        this.modCount++;
    }

    @Override
    public final void clear() {
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final Object get(int index) {
        ArrayList<Object> arrayList = this.list;
        Object obj = arrayList.get(index);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (!(obj instanceof ByteString)) {
            byte[] bytes = (byte[]) obj;
            byte[] encodingBytes = Encodings.EMPTY_BYTES;
            String decoded;
            try {
                decoded = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UTF-8 not supported?", e);
            }
            // cache the decoded form only when the bytes are complete UTF-8
            if (Utf8Validator.partialState(bytes, 0, bytes.length) == 0) {
                // Malformed bytes decode with replacement characters, so caching that String would
                // lose the original bytes for a later getEntry. In that case the byte[] stays in
                // place and each get decodes it again.
                arrayList.set(index, decoded);
            }
            return decoded;
        }
        ByteString byteString = (ByteString) obj;
        String text = byteString.toStringUtf8();
        // The ByteString is replaced by its String only when isBalanced returns true; otherwise it
        // stays and each get decodes it again.
        if (byteString.isBalanced()) {
            arrayList.set(index, text);
        }
        return text;
    }

    @Override
    public final Object remove(int index) {
        Object removed = this.list.remove(index);
        this.modCount++;
        if (removed instanceof String) {
            return (String) removed;
        }
        if (removed instanceof ByteString) {
            return ((ByteString) removed).toStringUtf8();
        }
        byte[] bytes = (byte[]) removed;
        byte[] encodingBytes = Encodings.EMPTY_BYTES;
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported?", e);
        }
    }

    @Override
    public final Object set(int index, Object obj) {
        // Replacing an element is not a structural change, so modCount is left alone. The previous
        // entry is returned as a String whatever form it was stored in.
        Object previous = this.list.set(index, (String) obj);
        if (previous instanceof String) {
            return (String) previous;
        }
        if (previous instanceof ByteString) {
            return ((ByteString) previous).toStringUtf8();
        }
        byte[] bytes = (byte[]) previous;
        byte[] encodingBytes = Encodings.EMPTY_BYTES;
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported?", e);
        }
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    static {
        // EMPTY_LIST wraps one fresh empty instance, created once at class load.
        LazyStringArrayList empty = new LazyStringArrayList();
        EMPTY_LIST = new ReadOnlyStringList(empty);
    }
}
