/*
 * Lays out a trie over a sorted range of byte-string prefixes as a flat sequence of ints, with
 * each prefix ending in its value position. writeNodes writes one node and recurses for its
 * children. A select node branches on the differing bytes at the current depth, and a scan node
 * stores a run of bytes that every prefix in the range shares. Children are written into a
 * separate buffer that is appended after the parent, so the parent can hold their absolute
 * offsets, stored negated.
 */
package app.core;

import java.util.ArrayList;

/**
 * Writes a trie over sorted byte-string prefixes into a buffer of ints.
 */
public abstract class TrieWriter {
    /**
     * nodeByteSize is added to writer.size / 4, so it counts ints and gives the base offset of
     * this writer's output in the final sequence. Callers must pass start < end, a sorted range,
     * and prefixes at least depth bytes long.
     */
    public static void writeNodes(long nodeByteSize, Buffer2 writer, int depth,
            ArrayList prefixes, int start, int end,
            ArrayList valuePositions) {
        if (start >= end) throw new IllegalArgumentException("Failed requirement.");
        for (int k = start; k < end; k++) {
            ByteString2 prefix = (ByteString2) prefixes.get(k);
            if (prefix.size() < depth) throw new IllegalArgumentException("Failed requirement.");
        }
        ByteString2 firstPrefix = (ByteString2) prefixes.get(start);
        ByteString2 lastPrefix = (ByteString2) prefixes.get(end - 1);
        int prefixValue;
        // A prefix that ends exactly at this depth becomes the node's own value.
        if (depth == firstPrefix.size()) {
            prefixValue = ((Number) valuePositions.get(start)).intValue();
            start++;
            // The consumed prefix takes no part in branching, so the next one becomes the first of
            // the range.
            firstPrefix = (ByteString2) prefixes.get(start);
        } else {
            // -1 marks a node with no value of its own.
            prefixValue = -1;
        }
        if (firstPrefix.byteAt(depth) != lastPrefix.byteAt(depth)) {
            // Select node: one entry per distinct byte at this depth.
            int rangeCount = 1;
            for (int i = start + 1; i < end; i++) {
                if (((ByteString2) prefixes.get(i - 1)).byteAt(depth)
                        != ((ByteString2) prefixes.get(i)).byteAt(depth)) {
                    rangeCount++;
                }
            }
            // A select node takes 2 header ints, rangeCount bytes and rangeCount entries. Example:
            // with 8 bytes already written (2 ints), nodeByteSize 0 and 3 ranges, its children
            // start at int 2 + 0 + 2 + 6 = 10.
            long childNodesOffset = writer.size / 4L + nodeByteSize + 2 + rangeCount * 2;
            writer.writeInt(rangeCount);
            writer.writeInt(prefixValue);
            for (int i = start; i < end; i++) {
                byte rangeByte = ((ByteString2) prefixes.get(i)).byteAt(depth);
                if (i == start || rangeByte != ((ByteString2) prefixes.get(i - 1)).byteAt(depth)) {
                    // Bytes are stored unsigned, from 0 to 255.
                    writer.writeInt(rangeByte & 0xff);
                }
            }
            Buffer2 childWriter = new Buffer2();
            int rangeEnd;
            // Each pass finds the run [start, rangeEnd) of prefixes that share this byte.
            for (; start < end; start = rangeEnd) {
                byte rangeByte = ((ByteString2) prefixes.get(start)).byteAt(depth);
                int next = rangeEnd = start + 1;
                while (true) {
                    if (rangeEnd >= end) {
                        rangeEnd = end;
                        break;
                    }
                    if (rangeByte != ((ByteString2) prefixes.get(rangeEnd)).byteAt(depth)) {
                        break;
                    }
                    rangeEnd++;
                }
                // A run of one prefix that ends right after this byte needs no child node, so its
                // value position is written in place.
                if (next == rangeEnd && depth + 1 == ((ByteString2) prefixes.get(start)).size()) {
                    writer.writeInt(((Number) valuePositions.get(start)).intValue());
                } else {
                    // Otherwise the entry is the child's absolute offset, negated, and the child
                    // is written into childWriter with childNodesOffset as its base.
                    writer.writeInt((int) (childWriter.size / 4L + childNodesOffset) * -1);
                    writeNodes(childNodesOffset, childWriter, depth + 1, prefixes,
                            start, rangeEnd, valuePositions);
                }
            }
            // Children are appended only after every entry has been written, which matches the
            // offsets computed above.
            writer.writeAll(childWriter);
            return;
        }
        // Scan node: the bytes shared by all prefixes are written once.
        int minSize = Math.min(firstPrefix.size(), lastPrefix.size());
        int prefixLength = 0;
        for (int i = depth; i < minSize && firstPrefix.byteAt(i) == lastPrefix.byteAt(i); i++) {
            prefixLength++;
        }
        // A scan node takes 2 header ints, prefixLength bytes and one entry. Example: prefixes ab
        // and ac at depth 0 share only a, so prefixLength is 1 and the node is -1, -1, 97, -4,
        // followed by a select node for b and c.
        long childNodesOffset = writer.size / 4L + nodeByteSize + 2 + prefixLength + 1L;
        // The first and last prefixes match at depth, so prefixLength is at least 1. The negative
        // length therefore marks a scan node, while a select node starts with its positive range
        // count.
        writer.writeInt(-prefixLength);
        writer.writeInt(prefixValue);
        int newDepth = depth + prefixLength;
        for (int i = depth; i < newDepth; i++) {
            writer.writeInt(firstPrefix.byteAt(i) & 0xff);
        }
        // With one prefix left, the shared run must reach the prefix's end, and its value position
        // closes the node.
        if (start + 1 == end) {
            if (newDepth != ((ByteString2) prefixes.get(start)).size()) {
                throw new IllegalStateException("Check failed.");
            }
            writer.writeInt(((Number) valuePositions.get(start)).intValue());
            return;
        }
        Buffer2 childWriter = new Buffer2();
        // childWriter is still empty here, so the entry is just -childNodesOffset.
        writer.writeInt((int) (childWriter.size / 4L + childNodesOffset) * -1);
        writeNodes(childNodesOffset, childWriter, newDepth, prefixes, start, end,
                valuePositions);
        writer.writeAll(childWriter);
    }
}
