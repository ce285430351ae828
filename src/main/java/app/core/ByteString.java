/*
 * Abstract byte sequence whose concat joins two sequences either into one flat LiteralByteString
 * when the result is small, or into a tree of ByteRope nodes kept shallow by checking depth
 * against ByteRope.FIB_SIZES and rebuilding through RopeBalancer when needed. Subclasses supply
 * storage, copying, hashing and UTF-8 checks, copyToChecked guards copyTo with bounds checks, and
 * concatenate folds many pieces through concat.
 */
package app.core;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Stack;

public abstract class ByteString implements Iterable {
    public static final LiteralByteString EMPTY = new LiteralByteString(new byte[0]);

    /**
     * Consumes exactly numItems pieces from the iterator, so numItems must be at least 1; halving
     * keeps the concat calls balanced. For 5 items, half is 2, so the left call takes the first
     * two pieces and the right call the next three, and order holds because the left operand is
     * evaluated first.
     */
    public static ByteString concatenate(Iterator<ByteString> byteStrings, int numItems) {
        ByteString result;
        if (numItems == 1) {
            result = byteStrings.next();
        } else {
            int half = numItems >>> 1;
            result = concatenate(byteStrings, half)
                    .concat(concatenate(byteStrings, numItems - half));
        }

        return result;
    }

    public static ChunkedByteOutput newOutput() {
        return new ChunkedByteOutput();
    }

    public abstract void copyTo(int sourceOffset, int targetOffset, int length, byte[] target);

    public final ByteString concat(ByteString other) {
        int thisSize = this.size();
        int otherSize = other.size();
        // Sizes are added as longs so two large sizes cannot wrap to a negative int and pass;
        // 2,000,000,000 plus 500,000,000 is rejected.
        if ((long) thisSize + (long) otherSize >= 2147483647L) {
            throw new IllegalArgumentException(
                    (new StringBuilder(53)).append("ByteString would be too long: ")
                            .append(thisSize)
                            .append("+")
                            .append(otherSize)
                            .toString());
        } else {
            int[] fibCache = ByteRope.FIB_SIZES;
            ByteRope stopFlattening = !(this instanceof ByteRope)
                    ? null
                    : (ByteRope) this;
            if (other.size() == 0) {
                return this;
            } else if (this.size() == 0) {
                return other;
            } else {
                int totalSize = this.size() + other.size();
                ByteString combined;
                // Results under 128 bytes are flattened into one literal array; 60 bytes plus 50
                // bytes gives a single 110-byte literal.
                if (totalSize < 128) {
                    byte[] temp = new byte[this.size() + other.size()];
                    byte[] mergedBytes = temp;
                    this.copyToChecked(0, 0, this.size(), temp);
                    other.copyToChecked(0, this.size(), other.size(), mergedBytes);
                    return (ByteString) (new LiteralByteString(mergedBytes));
                } else if (stopFlattening != null
                        && stopFlattening.right.size() + other.size() < 128) {
                    ByteString right = stopFlattening.right;
                    byte[] temp = new byte[right.size() + other.size()];
                    byte[] mergedBytes = temp;
                    right.copyToChecked(0, 0, right.size(), temp);
                    other.copyToChecked(0, right.size(), other.size(), mergedBytes);
                    combined = (ByteString) (new LiteralByteString(mergedBytes));
                    return (ByteString) (new ByteRope(stopFlattening.left, combined));
                } else if (stopFlattening != null
                        && stopFlattening.left.getTreeDepth()
                        > stopFlattening.right.getTreeDepth()
                        && stopFlattening.depth > other.getTreeDepth()) {
                    combined = (ByteString) (new ByteRope(stopFlattening.right, other));
                    return (ByteString) (new ByteRope(stopFlattening.left, combined));
                } else {
                    int depth = Math.max(this.getTreeDepth(), other.getTreeDepth()) + 1;
                    // A plain rope is accepted only when its total size reaches the minimum for
                    // its depth; a smaller total means the tree is too deep for its size.
                    if (totalSize >= ByteRope.FIB_SIZES[depth]) {
                        combined = (ByteString) (new ByteRope(this, other));
                        return combined;
                    } else {
                        // Rebalance: push both sides and rebuild the rope from the stack.
                        RopeBalancer binaryHeapSorter = new RopeBalancer();
                        binaryHeapSorter.pushRope(this);
                        binaryHeapSorter.pushRope(other);
                        Stack stack = binaryHeapSorter.stack;
                        // The balancer's stack has the rightmost piece on top, so the first pop is
                        // the tail and each later pop is joined on its left.
                        ByteString sortedString = (ByteString) stack.pop();

                        while (!stack.isEmpty()) {
                            ByteString leftString = (ByteString) stack.pop();
                            sortedString = (ByteString) (new ByteRope(leftString, sortedString));
                        }

                        return sortedString;
                    }
                }
            }
        }
    }

    public final void copyToChecked(int sourceOffset, int targetOffset, int length, byte[] target) {
        if (sourceOffset < 0) {
            throw new IndexOutOfBoundsException(ClassRegistry2.buildMessage(30, sourceOffset, "Source offset < 0: "));
        } else if (targetOffset < 0) {
            throw new IndexOutOfBoundsException(ClassRegistry2.buildMessage(30, targetOffset, "Target offset < 0: "));
        } else if (length < 0) {
            throw new IndexOutOfBoundsException(ClassRegistry2.buildMessage(23, length, "Length < 0: "));
        } else {
            // The end is checked against this sequence's size and then the target's length; for a
            // size of 10, offset 8 and length 5 give end 13 and throw.
            int endIndex = sourceOffset + length;
            if (endIndex > this.size()) {
                throw new IndexOutOfBoundsException(ClassRegistry2.buildMessage(34, endIndex, "Source end offset < 0: "));
            } else {
                endIndex = targetOffset + length;
                if (endIndex > target.length) {
                    throw new IndexOutOfBoundsException(ClassRegistry2.buildMessage(34, endIndex, "Target end offset < 0: "));
                } else {
                    // A zero-length copy passes the checks but never reaches copyTo.
                    if (length > 0) {
                        this.copyTo(sourceOffset, targetOffset, length, target);
                    }

                }
            }
        }
    }

    public final String toStringUtf8() {
        try {
            return this.decodeUtf8();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported?", e);
        }
    }

    public abstract int partialHash(int h, int offset, int length);

    public abstract int partialIsValidUtf8(int state, int offset, int length);

    public abstract int size();

    public abstract boolean isBalanced();

    public abstract int getTreeDepth();

    public abstract boolean isValidUtf8();

    public abstract String decodeUtf8()
            throws UnsupportedEncodingException;

    public abstract int computeHashCode();

    public abstract void writeTo(OutputStream out, int offset, int length);

    @Override
    public final String toString() {
        return String.format("<ByteString@%s size=%d>",
                Integer.toHexString(System.identityHashCode(this)),
                this.size());
    }
}
