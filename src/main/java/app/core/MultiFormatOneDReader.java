/*
 * Decodes one-dimensional barcode rows by trying sub-readers chosen from the POSSIBLE_FORMATS
 * hint. The constructor's mode decides both which readers are built and how doDecodeRow uses them.
 * Mode 1 holds EAN/UPC variant readers that share one start-guard search. Mode 0 holds a general
 * list in which the whole EAN/UPC group is a single nested mode-1 instance. A row is answered by
 * the first reader that succeeds.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;

public final class MultiFormatOneDReader extends OneDReader {

    /**
     * These empty arrays are passed to toArray so the result has the right element type.
     */
    public static final OneDReader[] EMPTY_READERS;
    public static final EanUpcReader[] EMPTY_ONE_D_READERS;
    public final int mode;
    public final OneDReader[] readers;

    static {
        EMPTY_READERS = new OneDReader[0];
        EMPTY_ONE_D_READERS = new EanUpcReader[0];
    }

    // Mode 1 builds the EAN/UPC readers only; any other mode builds the full set of 1D readers.
    public MultiFormatOneDReader(Hashtable hints, int i) {
        Collection individualHints;
        this.mode = i;
        switch (i) {
            case 1:
                if (hints == null) {
                    individualHints = null;
                } else {
                    // A null hints table and a missing POSSIBLE_FORMATS entry both leave the
                    // format list null, which leads to the default readers below.
                    individualHints = (Collection) hints.get(HintType.POSSIBLE_FORMATS);
                }
                ArrayList readers = new ArrayList();
                if (individualHints != null) {
                    // EAN-13 and UPC-A share a reader: variant 3 is added for UPC-A only when
                    // EAN-13 is not requested, since doDecodeRow can turn EAN-13 results into
                    // UPC-A.
                    if (individualHints.contains(BarcodeFormat.EAN_13)) {
                        readers.add(new EanUpcVariantReader(0));
                    } else if (individualHints.contains(BarcodeFormat.UPC_A)) {
                        readers.add(new EanUpcVariantReader(3));
                    }
                    if (individualHints.contains(BarcodeFormat.EAN_8)) {
                        readers.add(new EanUpcVariantReader(2));
                    }
                    if (individualHints.contains(BarcodeFormat.UPC_E)) {
                        readers.add(new EanUpcVariantReader(1));
                    }
                }
                // With no usable hint, variants 0, 2 and 1 are used, in that order, and variant 3
                // is not in this default set.
                if (readers.isEmpty()) {
                    readers.add(new EanUpcVariantReader(0));
                    readers.add(new EanUpcVariantReader(2));
                    readers.add(new EanUpcVariantReader(1));
                }
                this.readers = (EanUpcReader[]) readers.toArray(EMPTY_ONE_D_READERS);
                return;
            default:
                Collection individualHints2;
                boolean useCode39CheckDigit;
                if (hints == null) {
                    individualHints2 = null;
                } else {
                    individualHints2 = (Collection) hints.get(HintType.POSSIBLE_FORMATS);
                }
                if (hints == null) {
                    useCode39CheckDigit = false;
                } else if (hints.get(HintType.ASSUME_CODE_39_CHECK_DIGIT) != null) {
                    useCode39CheckDigit = true;
                } else {
                    useCode39CheckDigit = false;
                }
                ArrayList readers2 = new ArrayList();
                if (individualHints2 != null) {
                    // Any one of the four EAN/UPC formats adds a single nested mode-1 reader,
                    // which applies the same hints to choose its own variants.
                    if (individualHints2.contains(BarcodeFormat.EAN_13) || individualHints2.contains(BarcodeFormat.UPC_A) || individualHints2.contains(BarcodeFormat.EAN_8) || individualHints2.contains(BarcodeFormat.UPC_E)) {
                        readers2.add(new MultiFormatOneDReader(hints, 1));
                    }
                    if (individualHints2.contains(BarcodeFormat.CODE_39)) {
                        readers2.add(new Code39Reader(useCode39CheckDigit));
                    }
                    if (individualHints2.contains(BarcodeFormat.CODE_93)) {
                        readers2.add(new Code93Reader());
                    }
                    if (individualHints2.contains(BarcodeFormat.CODE_128)) {
                        readers2.add(new Code128Reader());
                    }
                    if (individualHints2.contains(BarcodeFormat.ITF)) {
                        readers2.add(new ItfReader());
                    }
                    if (individualHints2.contains(BarcodeFormat.CODABAR)) {
                        readers2.add(new CodabarReader());
                    }
                    if (individualHints2.contains(BarcodeFormat.RSS_14)) {
                        readers2.add(new Rss14Reader());
                    }
                    if (individualHints2.contains(BarcodeFormat.RSS_EXPANDED)) {
                        readers2.add(new RssExpandedReader());
                    }
                }
                // Hints that list only formats handled by none of the readers above leave the list
                // empty, so the full default set is used. Code 39 is built here with the check
                // digit off.
                if (readers2.isEmpty()) {
                    readers2.add(new MultiFormatOneDReader(hints, 1));
                    readers2.add(new Code39Reader(false));
                    readers2.add(new CodabarReader());
                    readers2.add(new Code93Reader());
                    readers2.add(new Code128Reader());
                    readers2.add(new ItfReader());
                    readers2.add(new Rss14Reader());
                    readers2.add(new RssExpandedReader());
                }
                this.readers = (OneDReader[]) readers2.toArray(EMPTY_READERS);
                return;
        }
    }

    @Override
    public final Result doDecodeRow(int i, BitArray bitArray, Map map) throws CachedControlFlowException {
        switch (mode) {
            case 0:
                // Readers are tried in list order, and a BaseException from one moves on to the
                // next. The shared control-flow exception is thrown when none succeeds.
                for (OneDReader reader : readers) {
                    try {
                        return reader.doDecodeRow(i, bitArray, map);
                    } catch (BaseException e) {
                    }
                }
                throw CachedControlFlowException.getInstance();
            default:
                // The start guard is found once per row and passed to every variant.
                int[] startGuardRange = EanUpcReader.findStartGuardPattern(bitArray);
                for (EanUpcReader reader : (EanUpcReader[]) readers) {
                    Result result;
                    try {
                        result = reader.decodeEan(i, bitArray, startGuardRange, map);
                    } catch (BaseException e) {
                        continue;
                    }
                    // An EAN-13 code with a leading 0 is reported as UPC-A when that format is allowed.
                    boolean ean13MayBeUpcA = result.format == BarcodeFormat.EAN_13 && result.text.charAt(0) == '0';
                    Collection possibleFormats;
                    if (map == null) {
                        possibleFormats = null;
                    } else {
                        possibleFormats = (Collection) map.get(HintType.POSSIBLE_FORMATS);
                    }
                    // A missing POSSIBLE_FORMATS hint also allows UPC-A. For example, EAN-13 text
                    // 0123456789012 becomes UPC-A 123456789012, keeping the raw bytes, points and
                    // metadata.
                    boolean canReturnUpcA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);
                    if (ean13MayBeUpcA && canReturnUpcA) {
                        Result upcResult = new Result(result.text.substring(1), result.rawBytes, result.resultPoints, BarcodeFormat.UPC_A);
                        upcResult.addMetadata(result.metadata);
                        result = upcResult;
                    }
                    // The first variant that decodes wins, and later variants are not tried.
                    return result;
                }
                throw CachedControlFlowException.getInstance();
        }
    }
}
