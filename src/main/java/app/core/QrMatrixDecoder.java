package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraDevice;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.CardServiceMenus;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.FundsTransferManageBeneficiary;
import com.jalretix.prelogin.login.FpLoginScreen;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;
import org.json.JSONException;

/**
 * A QR code matrix decoder and finder-pattern detector (a copy of ZXing's, which was one kind of
 * MultiRoleWrapper: kind 21 held its error corrector; moved here from that class so that its other
 * roles compile). Nothing in the app constructs it: the app's QR scanning uses the served ZXing and
 * ML Kit. It uses classes of the copy that aren't written, so it stays out of the build.
 */
public final class QrMatrixDecoder {
    public final int kind;
    public Object wrapped;

    public QrMatrixDecoder(int kind, Object wrapped) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    /**
     * Decodes one QR symbol from the grid held by parser.source. The steps are: undo the data
     * mask, mark the function patterns, read codewords in zigzag order, de-interleave the blocks,
     * error-correct each block, then parse the segments. The grid is changed in place. The error
     * corrector is this.wrapped cast to ActionHolder, so only an instance built with kind 21 can
     * run this method. A layout or read problem throws CancelException. An uncorrectable block
     * throws CachedException.
     */
    public ShadowDrawParams decodeMatrix(CacheEditor parser, Map map) throws CancelException, CachedException {
        QrVersion version = parser.readVersionInfo();
        int ecLevel = parser.readFormatInfo().ecLevel;
        QrFormatInfo formatInfo = parser.readFormatInfo();
        QrVersion parsedVersion = parser.readVersionInfo();
        int maskPattern = CodeUtils.indexTable(8)[formatInfo.maskIndex];
        BitMatrix matrix = (BitMatrix) parser.source;
        int dimension = matrix.height;
        // remove the data mask
        for (int row = 0; row < dimension; row++) {
            for (int col = 0; col < dimension; col++) {
                if (CodeUtils.isMasked(maskPattern, row, col)) {
                    matrix.flip(col, row);
                }
            }
        }
        // mark the function patterns, which carry no data
        int span = parsedVersion.versionNumber * 4;
        // The symbol side is 4 × version + 17 modules. For example, version 1 is 21 and version 7
        // is 45.
        int size = span + 17;
        BitMatrix functionPattern = new BitMatrix(size, size);
        // This marks the top-left finder pattern with its separator and format information (9×9).
        // The next two lines mark the top-right and bottom-left ones, which start at size − 8.
        functionPattern.setRegion(0, 0, 9, 9);
        int farEdge = span + 9;
        functionPattern.setRegion(farEdge, 0, 8, 9);
        functionPattern.setRegion(0, farEdge, 9, 8);
        int[] centers = parsedVersion.alignmentCenters;
        int centerCount = centers.length;
        for (int x = 0; x < centerCount; x++) {
            int top = centers[x] - 2;
            for (int y = 0; y < centerCount; y++) {
                // Alignment patterns are skipped at the three corners where they would overlap a
                // finder pattern: (first, first), (first, last) and (last, first).
                if ((x != 0 || y != 0 && y != centerCount - 1) && (x != centerCount - 1 || y != 0)) {
                    functionPattern.setRegion(centers[y] - 2, top, 5, 5);
                }
            }
        }
        functionPattern.setRegion(6, 9, 1, span);
        functionPattern.setRegion(9, 6, span, 1);
        // Only versions 7 and up carry the two 6×3 version-information areas. They start at size −
        // 11.
        if (parsedVersion.versionNumber > 6) {
            int versionEdge = span + 6;
            functionPattern.setRegion(versionEdge, 0, 3, 6);
            functionPattern.setRegion(0, versionEdge, 6, 3);
        }
        // read the codewords in two-column strips, alternating direction
        int totalCodewords = parsedVersion.totalCodewords;
        byte[] codewords = new byte[totalCodewords];
        int column;
        int lastIndex = column = dimension - 1;
        int readingUp = 1;
        int codewordCount = 0;
        int bitsRead = 0;
        int currentByte = 0;
        // Columns are read in pairs from right to left. Column 6 holds the vertical timing
        // pattern, so the pair shifts left by one there.
        for (; column > 0; column -= 2) {
            if (column == 6) {
                column--;
            }
            for (int count = 0; count < dimension; count++) {
                int row;
                if (readingUp != 0) {
                    row = lastIndex - count;
                } else {
                    row = count;
                }
                for (int offset = 0; offset < 2; offset++) {
                    int x = column - offset;
                    if (!functionPattern.get(x, row)) {
                        bitsRead++;
                        currentByte <<= 1;
                        if (matrix.get(x, row)) {
                            currentByte |= 1;
                        }
                        if (bitsRead == 8) {
                            codewords[codewordCount] = (byte) currentByte;
                            codewordCount++;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            readingUp ^= 1;
        }
        // Every non-function module must make up exactly the codeword count of the version. A
        // mismatch means the version or grid was misread.
        if (codewordCount != totalCodewords) {
            throw CancelException.getInstance();
        }
        // version and parsedVersion come from separate reads of the version information, and their
        // codeword totals must agree.
        if (totalCodewords != version.totalCodewords) {
            throw new IllegalArgumentException();
        }
        // split the interleaved codewords back into their blocks
        ConfigHolder2 blockLayout = version.ecBlocks[CodeUtils.ordinalOf(ecLevel)];
        ErrorBlockGroup[] groups = (ErrorBlockGroup[]) blockLayout.value;
        int blockCount = 0;
        for (ErrorBlockGroup group : groups) {
            blockCount += group.count;
        }
        VersionedBytes[] blocks = new VersionedBytes[blockCount];
        int ecCodewords = blockLayout.index;
        int blocksFilled = 0;
        for (ErrorBlockGroup group : groups) {
            for (int k = 0; k < group.count; k++) {
                int dataCodewords = group.dataCodewords;
                blocks[blocksFilled] = new VersionedBytes(dataCodewords, new byte[ecCodewords + dataCodewords]);
                blocksFilled++;
            }
        }
        // Blocks are either all the same length or come in two lengths one apart, with the longer
        // ones last. longerStart ends as the index of the first longer block, or blockCount when
        // none are longer.
        int shorterLength = blocks[0].payload.length;
        int longerStart;
        for (longerStart = blockCount - 1; longerStart >= 0 && blocks[longerStart].payload.length != shorterLength; longerStart--) {
        }
        longerStart++;
        int shorterData = shorterLength - ecCodewords;
        int rawOffset = 0;
        // Data codewords are interleaved one per block in turn. For example, with two 15-byte and
        // two 16-byte data blocks, 15 rounds fill all four, then one extra byte goes to each of
        // the two longer blocks.
        for (int i = 0; i < shorterData; i++) {
            for (int j = 0; j < blocksFilled; j++) {
                blocks[j].payload[i] = codewords[rawOffset++];
            }
        }
        for (int j = longerStart; j < blocksFilled; j++) {
            blocks[j].payload[shorterData] = codewords[rawOffset++];
        }
        int blockLength = blocks[0].payload.length;
        // The error-correction codewords are interleaved the same way. In longer blocks they sit
        // one index later because those blocks hold one more data byte.
        for (; shorterData < blockLength; shorterData++) {
            for (int j = 0; j < blocksFilled; j++) {
                int target = j < longerStart ? shorterData : shorterData + 1;
                blocks[j].payload[target] = codewords[rawOffset++];
            }
        }
        // error-correct each block and collect its data bytes
        int totalData = 0;
        for (int i = 0; i < blockCount; i++) {
            totalData += blocks[i].code;
        }
        byte[] resultBytes = new byte[totalData];
        int resultOffset = 0;
        for (int i = 0; i < blockCount; i++) {
            VersionedBytes block = blocks[i];
            byte[] blockBytes = block.payload;
            int dataCodewords = block.code;
            int length = blockBytes.length;
            int[] codewordInts = new int[length];
            // Masking converts signed bytes to unsigned 0–255 values for the corrector.
            for (int k = 0; k < length; k++) {
                codewordInts[k] = blockBytes[k] & 0xff;
            }
            try {
                ((ActionHolder) this.wrapped).decode(codewordInts, blockBytes.length - dataCodewords);
            } catch (CorrectionException e) {
                throw CachedException.getInstance();
            }
            for (int k = 0; k < dataCodewords; k++) {
                blockBytes[k] = (byte) codewordInts[k];
            }
            for (int k = 0; k < dataCodewords; k++) {
                resultBytes[resultOffset++] = blockBytes[k];
            }
        }
        // parse the segments of the bit stream
        char[] alphanumericChars = SegmentDecoder.ALPHANUMERIC_CHARS;
        BitReader bitReader = new BitReader(resultBytes);
        StringBuilder result = new StringBuilder(50);
        ArrayList byteSegments = new ArrayList<>(1);
        boolean fc1InEffect = false;
        boolean hasFnc1First = false;
        boolean hasFnc1Second = false;
        CharsetEci currentEci = null;
        int sequence = -1;
        int parity = -1;
        SegmentMode mode;
        try {
            do {
                // With fewer than 4 bits left, the stream ends as if a terminator had been read,
                // since the symbol may have had no room for one.
                if (bitReader.remainingBits() < 4) {
                    mode = SegmentMode.TERMINATOR;
                } else {
                    // Mode indicators 6, 10, 11, 12, 14 and 15 throw IllegalArgumentException. The
                    // catch below turns that into a format error.
                    switch (bitReader.readBits(4)) {
                        case 0:
                            mode = SegmentMode.TERMINATOR;
                            break;
                        case 1:
                            mode = SegmentMode.NUMERIC;
                            break;
                        case 2:
                            mode = SegmentMode.ALPHANUMERIC;
                            break;
                        case 3:
                            mode = SegmentMode.STRUCTURED_APPEND;
                            break;
                        case 4:
                            mode = SegmentMode.BYTE;
                            break;
                        case 5:
                            mode = SegmentMode.FNC1_FIRST_POSITION;
                            break;
                        case 7:
                            mode = SegmentMode.ECI;
                            break;
                        case 8:
                            mode = SegmentMode.KANJI;
                            break;
                        case 9:
                            mode = SegmentMode.FNC1_SECOND_POSITION;
                            break;
                        case 13:
                            mode = SegmentMode.HANZI;
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                }
                // This switch uses SegmentMode ordinals: 0 terminator, 1 numeric, 2 alphanumeric,
                // 3 structured append, 4 byte, 5 ECI, 6 kanji, 7 FNC1 first, 8 FNC1 second, 9
                // hanzi. Reordering the enum constants changes which branch runs.
                switch (mode.ordinal()) {
                    case 0:
                        break;
                    case 3: {
                        // Structured append needs 16 bits: an 8-bit sequence value followed by an
                        // 8-bit parity value.
                        if (bitReader.remainingBits() < 16) {
                            throw CancelException.getInstance();
                        }
                        sequence = bitReader.readBits(8);
                        parity = bitReader.readBits(8);
                        break;
                    }
                    case 5: {
                        int firstByte = bitReader.readBits(8);
                        int eciValue;
                        // An ECI designator is one, two or three bytes, marked by its leading
                        // bits: 0 gives 7 value bits, 10 gives 14, 110 gives 21. For example, 0x81
                        // 0x23 gives (0x01 << 8) | 0x23 = 291. Any other prefix is a format error.
                        if ((firstByte & 0x80) == 0) {
                            eciValue = firstByte & 0x7f;
                        } else if ((firstByte & 0xc0) == 128) {
                            eciValue = (firstByte & 0x3f) << 8 | bitReader.readBits(8);
                        } else {
                            if ((firstByte & 0xe0) != 192) {
                                throw CancelException.getInstance();
                            }
                            eciValue = (firstByte & 0x1f) << 16 | bitReader.readBits(16);
                        }
                        currentEci = CharsetEci.forValue(eciValue);
                        if (currentEci == null) {
                            throw CancelException.getInstance();
                        }
                        break;
                    }
                    case 7:
                        hasFnc1First = true;
                        fc1InEffect = true;
                        break;
                    case 8:
                        hasFnc1Second = true;
                        fc1InEffect = true;
                        break;
                    case 9: {
                        // The 4-bit subset is read first. Only subset 1 is turned into text, using
                        // GB2312.
                        int subset = bitReader.readBits(4);
                        int count = bitReader.readBits(mode.characterCountBits(version));
                        if (subset == 1) {
                            // Each character takes 13 bits, and the count is checked against the
                            // remaining bits before the buffer is allocated.
                            if (count * 13 > bitReader.remainingBits()) {
                                throw CancelException.getInstance();
                            }
                            byte[] buffer = new byte[count * 2];
                            int offset = 0;
                            for (; count > 0; count--) {
                                int twoBytes = bitReader.readBits(13);
                                // A hanzi character is a 13-bit value split into base-96 high and
                                // low parts, then shifted into the two-byte range. For example,
                                // 100 gives 1 and 4, so 0x0104, and adding 0xA1A1 gives 0xA2A5.
                                // Values from 0x0A00 up add 0xA6A1 instead.
                                int assembled = twoBytes / 96 << 8 | twoBytes % 96;
                                int shifted = assembled + (assembled < 2560 ? 41377 : 42657);
                                buffer[offset] = (byte) (shifted >> 8 & 0xff);
                                buffer[offset + 1] = (byte) (shifted & 0xff);
                                offset += 2;
                            }
                            Charset charset = CharsetConstants.GB2312;
                            result.append(new String(buffer, charset));
                        }
                        break;
                    }
                    default: {
                        int count = bitReader.readBits(mode.characterCountBits(version));
                        switch (mode.ordinal()) {
                            case 1:
                                SegmentDecoder.decodeNumeric(bitReader, result, count);
                                break;
                            case 2:
                                SegmentDecoder.decodeAlphanumeric(bitReader, result, count, fc1InEffect);
                                break;
                            case 4:
                                SegmentDecoder.decodeByte(bitReader, result, count, currentEci, byteSegments, map);
                                break;
                            case 6: {
                                if (count * 13 > bitReader.remainingBits()) {
                                    throw CancelException.getInstance();
                                }
                                byte[] buffer = new byte[count * 2];
                                int offset = 0;
                                for (; count > 0; count--) {
                                    int twoBytes = bitReader.readBits(13);
                                    // A kanji character uses base 192. For example, 200 gives 1
                                    // and 8, so 0x0108, and adding 0x8140 gives 0x8248. Values
                                    // from 0x1F00 up add 0xC140 instead.
                                    int assembled = twoBytes / 192 << 8 | twoBytes % 192;
                                    int shifted = assembled + (assembled < 7936 ? 33088 : 49472);
                                    buffer[offset] = (byte) (shifted >> 8);
                                    buffer[offset + 1] = (byte) shifted;
                                    offset += 2;
                                }
                                Charset charset = CharsetConstants.SHIFT_JIS;
                                result.append(new String(buffer, charset));
                                break;
                            }
                            default:
                                throw CancelException.getInstance();
                        }
                        break;
                    }
                }
            } while (mode != SegmentMode.TERMINATOR);
        } catch (IllegalArgumentException e) {
            throw CancelException.getInstance();
        }
        // The symbology modifier is 1 with no FNC1, 3 with FNC1 in first position and 5 with FNC1
        // in second. When an ECI segment was seen, each value is one higher: 2, 4 or 6.
        int symbologyModifier = currentEci != null ? hasFnc1First ? 4 : hasFnc1Second ? 6 : 2 : hasFnc1First ? 3 : hasFnc1Second ? 5 : 1;
        String text = result.toString();
        ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
        String levelName;
        // Error-correction levels 1 to 4 map to L, M, Q and H. Any other value throws
        // NullPointerException.
        switch (ecLevel) {
            case 1:
                levelName = "L";
                break;
            case 2:
                levelName = "M";
                break;
            case 3:
                levelName = "Q";
                break;
            case 4:
                levelName = "H";
                break;
            default:
                throw null;
        }
        return new ShadowDrawParams(resultBytes, text, segments, levelName, sequence, parity, symbologyModifier);
    }

    /**
     * Each of the two measures spans about 7 modules. Their average divided by 7 gives the module
     * size, which is the same as their sum divided by 14. If one measure is NaN, the other alone
     * is divided by 7. If both are NaN, the result is NaN.
     */
    public float computeModuleSize(CircleSpec first, CircleSpec second) {
        float measureDimensionScore = measureDimensionScore((int) first.x, (int) first.y, (int) second.x, (int) second.y);
        float measureDimensionScore2 = measureDimensionScore((int) second.x, (int) second.y, (int) first.x, (int) first.y);
        if (Float.isNaN(measureDimensionScore)) {
            return measureDimensionScore2 / 7.0f;
        }
        return Float.isNaN(measureDimensionScore2) ? measureDimensionScore / 7.0f : (measureDimensionScore + measureDimensionScore2) / 14.0f;
    }

    /**
     * Tries a normal decode first. If that fails, it transposes the grid and tries again, treating
     * the code as a mirror image. A mirrored success is tagged with MirrorMetadata. If both
     * attempts fail, the first attempt's error is rethrown, preferring the format error over the
     * checksum error.
     */
    public ShadowDrawParams decodeWithMirror(BitMatrix matrix, Map map) throws CancelException, CachedException {
        CacheEditor parser = new CacheEditor(matrix, 1);
        CancelException formatError = null;
        CachedException checksumError = null;
        try {
            return decodeMatrix(parser, map);
        } catch (CancelException e) {
            formatError = e;
        } catch (CachedException e) {
            checksumError = e;
        }

        // retry with the code read as a mirror image
        try {
            // The parser's cached state is reset and the version and format information are read
            // again before the grid is transposed.
            parser.applyMaskPattern();
            parser.value = null;
            parser.parent = null;
            parser.done = true;
            parser.readVersionInfo();
            parser.readFormatInfo();
            BitMatrix source = (BitMatrix) parser.source;
            // Swapping cells across the main diagonal transposes the grid. Flipping both cells
            // only when they differ has the same effect as a swap. The grid is assumed square.
            for (int i = 0; i < source.width; i++) {
                for (int j2 = i + 1; j2 < source.height; j2++) {
                    if (source.get(i, j2) != source.get(j2, i)) {
                        source.flip(j2, i);
                        source.flip(i, j2);
                    }
                }
            }
            ShadowDrawParams decodeMatrix = decodeMatrix(parser, map);
            decodeMatrix.path = new MirrorMetadata();
            return decodeMatrix;
        } catch (CancelException | CachedException e5) {
            if (formatError != null) {
                throw formatError;
            }
            throw checksumError;
        }
    }

    /**
     * Searches a window of ±allowanceFactor × moduleSize pixels around the estimate, clipped to
     * the image. For example, module size 4 and factor 4 allow 16 pixels each way, up to 33 pixels
     * across. Each side must be at least 3 modules, or the search fails.
     */
    public AlignmentMark findAlignment(float moduleSize, float allowanceFactor, int estimatedX, int estimatedY) throws CachedControlFlowException {
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        BitMatrix image = (BitMatrix) this.wrapped;
        int searchWidth = Math.min(image.width - 1, estimatedX + allowance) - left;
        float minSize = 3.0f * moduleSize;
        if (searchWidth < minSize) {
            throw CachedControlFlowException.getInstance();
        }
        int top = Math.max(0, estimatedY - allowance);
        int searchHeight = Math.min(image.height - 1, estimatedY + allowance) - top;
        if (searchHeight < minSize) {
            throw CachedControlFlowException.getInstance();
        }
        AlignmentMarkFinder finder = new AlignmentMarkFinder((BitMatrix) this.wrapped, left, top, searchWidth, searchHeight, moduleSize);
        int width = finder.width;
        int startX = finder.startX;
        int maxJ = width + startX;
        int height = finder.height;
        int middleI = height / 2 + finder.startY;
        // stateCount holds the lengths of the light, dark and light runs around a candidate
        // centre.
        int[] stateCount = new int[3];
        // scan rows outward from the middle of the search area
        for (int iGen = 0; iGen < height; iGen++) {
            // Rows are visited outward from the middle: offsets 0, −1, +1, −2, +2, and so on.
            int i = ((iGen & 1) == 0 ? (iGen + 1) / 2 : -((iGen + 1) / 2)) + middleI;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int j = startX;
            BitMatrix finderImage = finder.image;
            // Leading light pixels are skipped so that counting starts at the first dark run.
            while (j < maxJ && !finderImage.get(j, i)) {
                j++;
            }
            int currentState = 0;
            for (; j < maxJ; j++) {
                if (finderImage.get(j, i)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        if (finder.isCandidate(stateCount)) {
                            AlignmentMark found = finder.findPatternInRow(i, j, stateCount);
                            if (found != null) {
                                return found;
                            }
                        }
                        // After a rejected candidate, the trailing light run becomes the leading
                        // one and the new dark pixel starts a fresh centre run.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // The row is checked again at its end, in case the pattern touches the right edge of
            // the window.
            if (finder.isCandidate(stateCount)) {
                AlignmentMark found = finder.findPatternInRow(i, maxJ, stateCount);
                if (found != null) {
                    return found;
                }
            }
        }

        // If no row confirmed a mark, the first entry the finder recorded is returned. If it
        // recorded none, the search fails.
        ArrayList possibleCenters = finder.possibleCenters;
        if (possibleCenters.isEmpty()) {
            throw CachedControlFlowException.getInstance();
        }
        return (AlignmentMark) possibleCenters.get(0);
    }

    /**
     * Walks from (fromX, fromY) toward (toX, toY) with Bresenham steps. It returns the distance at
     * which the third colour change is reached, going dark to light to dark to light. If the line
     * ends while in the last dark run, it returns the distance to the end point. Otherwise it
     * returns NaN.
     */
    public float measureEdgeRun(int fromX, int fromY, int toX, int toY) {
        // walk the line with Bresenham steps, swapping axes when it is steep
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startX;
        int startY;
        int endX;
        int endY;
        if (steep) {
            startX = fromY;
            startY = fromX;
            endX = toY;
            endY = toX;
        } else {
            startX = fromX;
            startY = fromY;
            endX = toX;
            endY = toY;
        }
        int dx = Math.abs(endX - startX);
        int dy = Math.abs(endY - startY);
        int error = -dx / 2;
        int xStep = startX < endX ? 1 : -1;
        int yStep = startY < endY ? 1 : -1;
        int xLimit = endX + xStep;
        int y = startY;
        int state = 0;
        for (int x = startX; x != xLimit; x += xStep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            // state 0 waits for a light pixel, state 1 for a dark one, and state 2 for a light one
            // again.
            boolean z = state == 1;
            if (z == ((BitMatrix) this.wrapped).get(realX, realY)) {
                if (state == 2) {
                    return MathUtils.distance(x, y, startX, startY);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                // This stops before y would step past the end point.
                if (y == endY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        if (state == 2) {
            return MathUtils.distance(xLimit, endY, startX, startY);
        }
        return Float.NaN;
    }

    /**
     * Measures the run toward the target and again in the opposite direction, mirrored through the
     * start point. The far end is clipped to the image, and the other coordinate is scaled to
     * match. For example, fromX 5 and toX 20 give a mirror end of −10, so scaleX = 5 / 15 and x is
     * clipped to 0. One is subtracted because the start pixel is counted in both runs.
     */
    public float measureDimensionScore(int fromX, int fromY, int toX, int toY) {
        float measureEdgeRun = measureEdgeRun(fromX, fromY, toX, toY);
        int otherToX = fromX - (toX - fromX);
        BitMatrix iBitMatrix = (BitMatrix) this.wrapped;
        int otherToY = 0;
        float scaleX;
        if (otherToX < 0) {
            scaleX = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            int width = iBitMatrix.width;
            if (otherToX >= width) {
                scaleX = (float) (width - 1 - fromX) / (otherToX - fromX);
                otherToX = width - 1;
            } else {
                scaleX = 1.0f;
            }
        }
        float startY = fromY;
        int candidateY = (int) (startY - (toY - fromY) * scaleX);
        float scaleY;
        if (candidateY < 0) {
            scaleY = startY / (fromY - candidateY);
        } else {
            int height = iBitMatrix.height;
            if (candidateY >= height) {
                scaleY = (float) (height - 1 - fromY) / (candidateY - fromY);
                otherToY = height - 1;
            } else {
                otherToY = candidateY;
                scaleY = 1.0f;
            }
        }
        return measureEdgeRun(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + measureEdgeRun - 1.0f;
    }
}
