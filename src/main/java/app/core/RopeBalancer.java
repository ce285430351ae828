package app.core;

import java.util.Arrays;
import java.util.Stack;

/**
 * Rebuilds a rope of ByteStrings that has grown too deep: pushRope walks a piece down to its balanced parts and
 * stacks them so that each stacked tree is shorter than the one below it, joining neighbours whose lengths fall in
 * the same ByteRope.FIB_SIZES bin. Popping the stack and joining right to left then gives a balanced rope with the
 * bytes in their original order.
 */
public final class RopeBalancer {
    public final Stack<ByteString> stack = new Stack<>();

    public void pushRope(ByteString piece) {
        if (piece.isBalanced()) {
            insert(piece);
        } else if (piece instanceof ByteRope) {
            ByteRope rope = (ByteRope) piece;
            pushRope(rope.left);
            pushRope(rope.right);
        } else {
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + piece.getClass());
        }
    }

    private void insert(ByteString piece) {
        int depthBin = depthBinForLength(piece.size());
        int binEnd = ByteRope.FIB_SIZES[depthBin + 1];
        if (this.stack.isEmpty() || this.stack.peek().size() >= binEnd) {
            this.stack.push(piece);
            return;
        }
        int binStart = ByteRope.FIB_SIZES[depthBin];
        ByteString tree = this.stack.pop();
        while (!this.stack.isEmpty() && this.stack.peek().size() < binStart) {
            tree = new ByteRope(this.stack.pop(), tree);
        }
        tree = new ByteRope(tree, piece);
        while (!this.stack.isEmpty()) {
            depthBin = depthBinForLength(tree.size());
            binEnd = ByteRope.FIB_SIZES[depthBin + 1];
            if (this.stack.peek().size() >= binEnd) {
                break;
            }
            tree = new ByteRope(this.stack.pop(), tree);
        }
        this.stack.push(tree);
    }

    /** The bin whose minimum length does not exceed length. */
    private static int depthBinForLength(int length) {
        int depth = Arrays.binarySearch(ByteRope.FIB_SIZES, length);
        if (depth < 0) {
            depth = -(depth + 1) - 1;
        }
        return depth;
    }
}
