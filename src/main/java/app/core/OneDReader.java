/*
 * Shared row-scanning logic for one-dimensional barcode readers. decodeInternal samples
 * black-and-white rows outward from the image middle, passes each row to the subclass's
 * doDecodeRow forwards and then reversed, and returns the first result. The static helpers support
 * subclasses: recordPattern measures the run lengths of alternating bars, findPatternStart rewinds
 * before recording, and calculateErrorRatio scores the measured runs against an expected pattern.
 * Every failure is signalled by throwing the shared CachedControlFlowException instance.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Hashtable;
import java.util.Map;

public abstract class OneDReader
implements RequestHandler2 {
    // Average deviation of the counts from the scaled pattern, or infinity when a single bar deviates too much.
    public static float calculateErrorRatio(int[] lineBox, int[] asciiBytes, float maxSingleVariance) {
        int length = lineBox.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < length; ++i) {
            total += lineBox[i];
            patternLength += asciiBytes[i];
        }
        // Fewer pixels than pattern units would make a unit bar narrower than one pixel, so the
        // match is rejected outright.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float totalWidth = total;
        // Example: counts {3,4,1} against pattern {1,2,1} give total 8 and a unit of 2, so the
        // scaled pattern is {2,4,2} and the variances are 1, 0 and 1. With maxSingleVariance 0.5
        // the limit is 1, so nothing is rejected and the result is 2/8 = 0.25.
        float unitBarWidth = totalWidth / patternLength;
        float maxVariance = maxSingleVariance * unitBarWidth;
        float totalVariance = 0.0f;
        for (int i = 0; i < length; ++i) {
            int counter = lineBox[i];
            float scaledPattern = asciiBytes[i] * unitBarWidth;
            float counterWidth = counter;
            float variance;
            if (counterWidth > scaledPattern) {
                variance = counterWidth - scaledPattern;
            } else {
                variance = scaledPattern - counterWidth;
            }
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // Dividing by the total pixel width makes the ratio independent of how wide the barcode
        // appears.
        return totalVariance / totalWidth;
    }

    // Walks back from start over as many colour changes as there are counters, then records the pattern from there.
    public static void findPatternStart(int start, BitArray bitArray, int[] nArray) throws CachedControlFlowException {
        // The loop stops only once transitionsLeft drops below zero, which takes one more colour
        // change than there are counters; with 3 counters it passes four changes.
        int transitionsLeft = nArray.length;
        boolean last = bitArray.get(start);
        while (start > 0 && transitionsLeft >= 0) {
            start--;
            if (bitArray.get(start) != last) {
                transitionsLeft--;
                last = !last;
            }
        }
        // Reaching index 0 before enough changes means the pattern cannot fit before start, so the
        // search fails.
        if (transitionsLeft >= 0) {
            throw CachedControlFlowException.getInstance();
        }
        // After the loop, start sits on the pixel where the last change was seen; stepping forward
        // lands on the first pixel of the run that follows it.
        start++;
        OneDReader.recordPattern(start, bitArray, nArray);
    }

    /**
     * Fills counters with the lengths of consecutive same-colour runs beginning at start. For
     * example, row 0011101 read from index 0 with three counters gives {2,3,1}, and the scan stops
     * at index 6.
     */
    public static void recordPattern(int start, BitArray row, int[] counters) throws CachedControlFlowException {
        int numCounters = counters.length;
        int counterPosition = 0;
        Arrays.fill(counters, 0, numCounters, 0);
        int end = row.size;
        if (start >= end) {
            throw CachedControlFlowException.getInstance();
        }
        // isWhite starts as the inverse of the first pixel, so the test below is true while the
        // pixel still matches the current run.
        boolean isWhite = !row.get(start);
        for (; start < end; start++) {
            if (row.get(start) != isWhite) {
                counters[counterPosition]++;
            } else {
                // A colour change after the last counter ends the scan, leaving start on that
                // pixel.
                if (++counterPosition == numCounters) {
                    break;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // The scan succeeds if every counter was closed by a colour change, or if the row ended
        // inside the last counter's run. With 3 counters and the row ending during the third run,
        // counterPosition is 2 and start equals end, so it passes.
        if (counterPosition != numCounters && (counterPosition != numCounters - 1 || start != end)) {
            throw CachedControlFlowException.getInstance();
        }
    }

    /**
     * The hints are cast to Hashtable, so a non-null map of any other type fails with
     * ClassCastException; a decode failure is rethrown unchanged.
     */
    @Override
    public Result handle(ImageSource imageSource, Map<DecodeHintType, ?> hints) throws CancelException, CachedControlFlowException {
        try {
            return this.decodeInternal(imageSource, (Hashtable<DecodeHintType, ?>) hints);
        }
        catch (CachedControlFlowException exception) {
            if (hints != null) {
                ((Hashtable<DecodeHintType, ?>) hints).containsKey(DecodeHintType.TRY_HARDER);
            }
            throw exception;
        }
    }

    public abstract Result doDecodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints) throws CancelException, CachedControlFlowException, CachedException;

    public final Result decodeInternal(ImageSource imageSource, Hashtable<DecodeHintType, ?> hints) throws CachedControlFlowException {
        Map<DecodeHintType, ?> currentHints = hints;
        // The source must wrap a ChannelHolder whose image is an AsciiGrid; only its width and
        // height are read here.
        AsciiGrid image = (AsciiGrid) ((ChannelHolder) imageSource.source).image;
        int width = image.width;
        BitArray bitArray = new BitArray(width);
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        // With TRY_HARDER the step is height/256 and up to height rows are tried; otherwise the
        // step is height/32 and at most 15 rows are tried.
        int shift = tryHarder ? 8 : 5;
        int height = image.height;
        int rowStep = Math.max(1, height >> shift);
        int maxLines = tryHarder ? height : 15;
        int middle = height / 2;
        // Rows are tried outwards from the middle, alternating on both sides.
        for (int x = 0; x < maxLines; x++) {
            int rowStepsAway = (x + 1) / 2;
            if ((x & 1) != 0) {
                rowStepsAway = -rowStepsAway;
            }
            // Example: height 480 without TRY_HARDER gives step 15 and middle 240. The rows tried
            // are 240, 225, 255, 210, 270 and so on, up to 345 at x = 14.
            int rowNumber = rowStepsAway * rowStep + middle;
            // The first row outside the image ends the whole scan, even if the other side still
            // has rows left.
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }
            int attempt;
            try {
                bitArray = imageSource.getBlackRow(bitArray, rowNumber);
                attempt = 0;
            }
            catch (CachedControlFlowException cachedControlFlowException) {
                // A row that cannot be read is skipped rather than ending the scan.
                continue;
            }
            // The second attempt reads the row reversed.
            while (attempt < 2) {
                if (attempt == 1) {
                    bitArray.reverse();
                    // The reversed pass uses a copy of the hints without
                    // NEED_RESULT_POINT_CALLBACK, and the caller's map is left untouched.
                    // currentHints keeps that copy, so the forward passes on later rows also run
                    // without the callback.
                    if (currentHints != null && currentHints.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                        EnumMap<DecodeHintType, Object> newHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
                        newHints.putAll(currentHints);
                        newHints.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                        currentHints = newHints;
                    }
                }
                try {
                    Result result = this.doDecodeRow(rowNumber, bitArray, currentHints);
                    if (attempt == 1) {
                        // Only the first two result points are mirrored back to forward
                        // coordinates; on a 640-wide row, x = 100 becomes 640 - 100 - 1 = 539.
                        result.putMetadata(ResultMetadataType.ORIENTATION, 180);
                        Point2[] points = result.resultPoints;
                        if (points != null) {
                            float rowWidth = width;
                            Point2 first = points[0];
                            points[0] = new Point2(rowWidth - first.x - 1.0f, first.y);
                            Point2 second = points[1];
                            points[1] = new Point2(rowWidth - second.x - 1.0f, second.y);
                        }
                    }
                    return result;
                }
                catch (BaseException baseException) {
                    // Any BaseException from doDecodeRow counts as a miss, and the loop moves on
                    // to the next attempt or the next row.
                    attempt++;
                }
            }
        }
        // Reached when no sampled row decoded in either direction.
        throw CachedControlFlowException.getInstance();
    }
}
