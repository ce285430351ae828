package app.core;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * A QR encoder that picks the shortest mix of segment modes and character sets by a shortest-path
 * search (a copy of ZXing's minimal encoder: kind 1 of SegmentEncoder, moved here from that class
 * so that its other roles compile). Nothing in the app constructs it: the app's QR codes are made
 * with the served ZXing. It uses classes of the copy that aren't written (EncodeEdge,
 * CharsetEncoderSet, QrVersion, SegmentMode ...), so it stays out of the build.
 */
public final class QrMinimalEncoder {
    public final int kind;
    public Object source;
    public Object payload;
    public boolean flag;
    public int position;

    public QrMinimalEncoder(String str, Charset charset, boolean isIso88591, int eciMode) {
        kind = 1;
        this.payload = str;
        this.flag = isIso88591;
        this.source = new CharsetEncoderSet(str, charset, -1);
        this.position = eciMode;
    }

    // Keeps the cheaper edge for each mode slot at the edge's end position.
    public static void offerCandidate(EncodeEdge[][][] edges, int from, EncodeEdge edge) {
        int slot;
        EncodeEdge current;
        // Candidates are stored at the position where the edge ends, so the table needs one row
        // past the last character.
        EncodeEdge[] candidates = edges[from + edge.characterLength][edge.encoderIndex];

        SegmentMode mode = edge.mode;
        // Maps each mode to one of the four slots in the table's last dimension. Ordinals 3, 5 and
        // any unknown mode have no slot and throw.
        switch (mode.ordinal()) {
            case 1:
                slot = 2;
                break;
            case 2:
                slot = 1;
                break;
            case 3:
            case 5:
            default:
                throw new IllegalStateException("Illegal mode ".concat(mode.toString()));
            case 4:
                slot = 3;
                break;
            case 6:
                slot = 0;
                break;
        }
        EncodeEdge existing = candidates[slot];
        // On equal cost the edge already stored stays. A new edge replaces it only when strictly
        // cheaper.
        if (existing == null || (current = candidates[slot]) == null || current.cachedTotalSize > edge.cachedTotalSize) {
            edges[from + edge.characterLength][edge.encoderIndex][slot] = edge;
        }
    }

    public static boolean isValidChar(SegmentMode mode, char c) {
        switch (mode.ordinal()) {
            case 1:
                return c >= '0' && c <= '9';
            case 2: {
                int code;
                // Characters from '`' upward skip the table lookup and count as invalid, the same
                // as a table entry of -1.
                if (c < '`') {
                    code = QrEncoding.alphanumericTable[c];
                } else {
                    code = -1;
                }
                return code != -1;
            }
            case 3:
            case 5:
                return false;
            case 4:
                return true;
            case 6:
                return QrEncoding.isOnlyDoubleByteKanji(String.valueOf(c));
            default:
                return false;
        }
    }

    /**
     * Size ordinal 0 gives version 9, ordinal 1 gives version 26, and anything else gives version
     * 40.
     */
    public static QrVersion modeFor(int size) {
        int sizeIndex = SessionFactory.sizeOrdinal(size);
        if (sizeIndex == 0) {
            return QrVersion.forNumber(9);
        }
        if (sizeIndex == 1) {
            return QrVersion.forNumber(26);
        }
        return QrVersion.forNumber(40);
    }

    public void collectEdges(QrVersion version, EncodeEdge[][][] edges, int from, EncodeEdge previous) {
        CharsetEncoderSet encoderSet = (CharsetEncoderSet) this.source;
        CharsetEncoder[] encoders = encoderSet.encoders;
        int length = encoders.length;
        int encoderIndex = encoderSet.priorityEncoderIndex;
        String text = (String) this.payload;
        // When the priority encoder can handle this character, only that encoder is tried.
        // Otherwise every encoder from 0 is tried.
        if (encoderIndex < 0 || !encoderSet.canEncode(text.charAt(from), encoderIndex)) {
            encoderIndex = 0;
        } else {
            length = encoderIndex + 1;
        }
        while (encoderIndex < length) {
            if (encoderSet.canEncode(text.charAt(from), encoderIndex)) {
                SegmentMode mode = SegmentMode.BYTE;
                offerCandidate(edges, from, new EncodeEdge(this, mode, from, encoderIndex, 1, previous, version));
            }
            encoderIndex++;
        }
        if (isValidChar(SegmentMode.KANJI, text.charAt(from))) {
            SegmentMode kanji = SegmentMode.KANJI;
            offerCandidate(edges, from, new EncodeEdge(this, kanji, from, 0, 1, previous, version));
        }
        int textLength = text.length();
        SegmentMode alphanumeric = SegmentMode.ALPHANUMERIC;
        if (isValidChar(alphanumeric, text.charAt(from))) {
            // The edge spans two characters when the next one is also alphanumeric, and one at the
            // end of the text.
            offerCandidate(edges, from, new EncodeEdge(this, alphanumeric, from, 0, (from + 1 >= textLength || !isValidChar(alphanumeric, text.charAt(from + 1))) ? 1 : 2, previous, version));
        }
        SegmentMode numeric = SegmentMode.NUMERIC;
        if (isValidChar(numeric, text.charAt(from))) {
            // Takes up to three digits. For "123a" at 0 the edge length is 3, and for "12a" it is
            // 2.
            int next = from + 1;
            int count = 1;
            if (next < textLength && isValidChar(numeric, text.charAt(next))) {
                int afterNext = from + 2;
                count = 2;
                if (afterNext < textLength && isValidChar(numeric, text.charAt(afterNext))) {
                    count = 3;
                }
            }
            offerCandidate(edges, from, new EncodeEdge(this, numeric, from, 0, count, previous, version));
        }
    }

    /**
     * Shortest-path search over character positions. Edges only point forward, so every row is
     * final by the time the loop reaches it.
     */
    public app.core.Completion buildResult(QrVersion version) throws AppException {
        String text = (String) this.payload;
        int length = text.length();
        CharsetEncoderSet encoderSet = (CharsetEncoderSet) this.source;
        EncodeEdge[][][] edges = (EncodeEdge[][][]) Array.newInstance(EncodeEdge.class, length + 1, encoderSet.encoders.length, 4);
        collectEdges(version, edges, 0, null);
        int index = 1;
        while (true) {
            CharsetEncoder[] encoders = encoderSet.encoders;
            if (index <= length) {
                for (int encoderIndex = 0; encoderIndex < encoders.length; encoderIndex++) {
                    for (int slot = 0; slot < 4; slot++) {
                        EncodeEdge edge = edges[index][encoderIndex][slot];
                        // Edges that already end at the last character are not extended.
                        if (edge != null && index < length) {
                            collectEdges(version, edges, index, edge);
                        }
                    }
                }
                index++;
            } else {
                int minSize = Integer.MAX_VALUE;
                int bestEncoder = -1;
                int bestSlot = -1;
                for (int encoderIndex = 0; encoderIndex < encoders.length; encoderIndex++) {
                    for (int slot = 0; slot < 4; slot++) {
                        EncodeEdge edge = edges[length][encoderIndex][slot];
                        // Strict comparison: on a tie the lowest encoder index, then the lowest
                        // slot, wins.
                        if (edge != null && edge.cachedTotalSize < minSize) {
                            minSize = edge.cachedTotalSize;
                            bestEncoder = encoderIndex;
                            bestSlot = slot;
                        }
                    }
                }
                if (bestEncoder >= 0) {
                    return new app.core.Completion(this, version, edges[length][bestEncoder][bestSlot]);
                }
                // Reached only when no edge ends at the last character.
                throw new AppException(ExceptionFactory.concatThree("Internal error: failed to encode \"", text, "\""));
            }
        }
    }
}
