/*
 * Decodes one scanned row of an EAN/UPC barcode and leaves the digit layout of each variant to
 * subclasses through decodeMiddle and getBarcodeFormat. doDecodeRow finds a black-first 1-1-1
 * start guard with white quiet space before it. decodeEan then has decodeMiddle fill the shared
 * digit buffer, finds the end guard and its trailing quiet zone, checks the length and checksum,
 * and builds a Result with two end points. It then tries an add-on extension past the end guard,
 * enforces any allowed extension lengths from the hints, adds a country guess for EAN-13 and UPC-A
 * from the first three digits, and tags a symbology identifier. Guard and digit matching both rely
 * on findGuardPattern, decodeDigit and the OneDReader error-ratio test.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Arrays;
import java.util.Map;

public abstract class EanUpcReader extends OneDReader {

  /**
   * Guard element widths in modules, bar first (bar, space, bar). Both the start and the end guard
   * use them.
   */
  public static final int[] START_PATTERN = { 1, 1, 1 };

  /**
   * Centre guard: five alternating one-module elements.
   */
  public static final int[] MIDDLE_PATTERN = { 1, 1, 1, 1, 1 };

  /**
   * Element widths of each digit 0-9 in its L encoding, in modules; each row sums to 7, for
   * example digit 0 is 3+2+1+1.
   */
  public static final int[][] L_PATTERNS = {
      { 3, 2, 1, 1 }, // 0
      { 2, 2, 2, 1 }, // 1
      { 2, 1, 2, 2 }, // 2
      { 1, 4, 1, 1 }, // 3
      { 1, 1, 3, 2 }, // 4
      { 1, 2, 3, 1 }, // 5
      { 1, 1, 1, 4 }, // 6
      { 1, 3, 1, 2 }, // 7
      { 1, 2, 1, 3 }, // 8
      { 3, 1, 1, 2 }  // 9
  };

  /**
   * Entries 0-9 are the L patterns and 10-19 the G patterns, each G being its L pattern read
   * backwards, so a match index above 9 means digit index-10 in G form.
   */
  public static final int[][] L_AND_G_PATTERNS;
  static {
    L_AND_G_PATTERNS = new int[20][];
    System.arraycopy(L_PATTERNS, 0, L_AND_G_PATTERNS, 0, 10);
    // Example: i=10 takes the L pattern of digit 0, {3,2,1,1}, and stores {1,1,2,3}.
    for (int i = 10; i < 20; i++) {
      int[] widths = L_PATTERNS[i - 10];
      int[] reversedWidths = new int[widths.length];
      for (int j = 0; j < widths.length; j++) {
        reversedWidths[j] = widths[widths.length - j - 1];
      }
      L_AND_G_PATTERNS[i] = reversedWidths;
    }
  }

  /**
   * Holds the digits that decodeMiddle appends; there is one per instance and it is cleared at the
   * start of each decodeEan.
   */
  public final StringBuilder decodeRowStringBuffer;
  public final BitmapDecodeHelper extensionReader;
  /**
   * Filled on first use in decodeEan; the lookup pairs ranges and countryIdentifiers by index.
   */
  public final CountryCodeTable countryCodeRanges;

  public EanUpcReader() {
    decodeRowStringBuffer = new StringBuilder(20);
    extensionReader = new BitmapDecodeHelper(3);
    countryCodeRanges = new CountryCodeTable(0);
  }

  /**
   * Searches left to right for a 1-1-1 guard with a white run before it at least as wide as the
   * guard itself; each failed candidate resumes the search at its own end. It returns only on
   * success, and running out of row surfaces as the FormatException from findGuardPattern.
   */
  public static int[] findStartGuardPattern(BitArray row) throws FormatException {
    boolean foundStart = false;
    int[] startRange = null;
    int start = 0;
    int[] counter = new int[START_PATTERN.length];

    while (!foundStart) {
      // findGuardPattern writes into counter, so the array must start zeroed for every attempt.
      Arrays.fill(counter, 0, START_PATTERN.length, 0);
      startRange = EanUpcReader.findGuardPattern(row, start, false, START_PATTERN, counter);
      // Example: a guard at [10,13) is 3 wide, so quietStart is 7 and the span from 7 to 10 must
      // be clear; a guard closer to the row start than its own width is skipped.
      int quietStart = startRange[0] - (startRange[1] - startRange[0]);
      if (quietStart >= 0) {
        foundStart = row.isRangeClear(quietStart, startRange[0]);
      }
      start = startRange[1];
    }
    return startRange;
  }

  /**
   * Finds the first run of elements from rowOffset whose widths match pattern and returns {start,
   * end}, where end is the first pixel after the last element. whiteFirst decides whether the
   * first element is white; counters is scratch space of at least pattern.length entries and must
   * come in zeroed.
   */
  public static int[] findGuardPattern(BitArray row,
                                       int rowOffset,
                                       boolean whiteFirst,
                                       int[] pattern,
                                       int[] counters) throws FormatException {
    int[] result = new int[2];
    int width = row.size;
    int rowOffset2;
    if (whiteFirst) {
      rowOffset2 = row.nextClearBit(rowOffset);
    } else {
      rowOffset2 = row.nextSetBit(rowOffset);
    }
    int counterPosition = 0;
    int patternStart = rowOffset2;
    int patternLength = pattern.length;
    boolean isWhite = whiteFirst;
    // Each pixel either extends the current run or, on a colour change, closes it; the pattern is
    // tested only when its last element closes, so a final element that runs to the row end is
    // never tested.
    for (int x = rowOffset2; x < width; x++) {
        if (row.get(x) != isWhite) {
            counters[counterPosition]++;
        } else {
            if (counterPosition == patternLength - 1) {
                // Accept when calculateErrorRatio, called with 0.7, scores below 0.48.
                if (OneDReader.calculateErrorRatio(counters, pattern, 0.7f) < 0.48f) {
                    result[0] = patternStart;
                    result[1] = x;
                    return result;
                }
                // No match: drop the first bar-space pair, move the start past it and shift the
                // other counts left two places. Example with three elements {2,1,5}: start
                // advances by 3, counters become {5,0,0}, position drops to 1, and the new run
                // then makes it {5,1,0}.
                patternStart += counters[0] + counters[1];
                System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                counters[counterPosition - 1] = 0;
                counters[counterPosition] = 0;
                counterPosition--;
            } else {
                counterPosition++;
            }
            counters[counterPosition] = 1;
            isWhite = !isWhite;
        }
    }
    // Reached only when the row ends without a match.
    throw FormatException.getInstance();
  }

  /**
   * Reads the run widths at rowOffset into counters through recordPattern and returns the index of
   * the closest pattern scoring below 0.48, so with L_AND_G_PATTERNS the result is 0-19. On a tie
   * the earlier index wins, because only a strictly lower score replaces the best.
   */
  public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) throws FormatException {
      OneDReader.recordPattern(rowOffset, row, counters);
      int bestMatch = -1;
      float bestScore = 0.48f;
      for (int pI = 0; pI < patterns.length; pI++) {
          int[] pattern = patterns[pI];
          float score = OneDReader.calculateErrorRatio(counters, pattern, 0.7f);
          if (score < bestScore) {
              bestScore = score;
              bestMatch = pI;
          }
      }
      if (bestMatch >= 0) {
          return bestMatch;
      }
      throw FormatException.getInstance();
  }

  /**
   * Subclasses may override this to check the decoded string another way.
   */
  public boolean checkChecksum(String s) throws CancelException {
    return checkStandardUPCEANChecksum(s);
  }

  /**
   * Standard UPC/EAN check: digits before the check digit are weighted 3,1,3,... from the right,
   * and the check digit must equal (1000 - sum) % 10. Example '96385074': 7+5+3+9=24, times 3 is
   * 72, plus 0+8+6 gives 86, and 914 % 10 = 4 matches the last digit. Empty input returns false,
   * and a non-digit before the check digit throws CancelException.
   */
  public static boolean checkStandardUPCEANChecksum(
                                 String s) throws CancelException {
      int length = s.length();
      if (length == 0) {
          return false;
      }
      // Character.digit returns -1 for a non-digit check character instead of throwing.
      int check = Character.digit(s.charAt(length - 1), 10);
      CharSequence subSequence = s.subSequence(0, length - 1);
      int length2 = subSequence.length();
      int sum = 0;
      // First pass: every second digit, starting from the one next to the check digit; these carry
      // weight 3.
      for (int i = length2 - 1; i >= 0; i -= 2) {
          int c = subSequence.charAt(i) - '0';
          if (c < 0 || c > 9) {
              throw CancelException.getInstance();
          }
          sum += c;
      }
      sum *= 3;
      // Second pass: the remaining digits, with weight 1.
      int i = length2 - 2;
      while (i >= 0) {
          int c = subSequence.charAt(i) - '0';
          if (c < 0 || c > 9) {
              throw CancelException.getInstance();
          }
          sum += c;
          i -= 2;
      }
      if ((1000 - sum) % 10 == check) {
          return true;
      }
      return false;
  }

  /**
   * The end guard has the same black-first 1-1-1 shape as the start guard; subclasses with a
   * different end guard override this.
   */
  public int[] findEndGuardPattern(BitArray row, int rowOffset) throws FormatException {
    return findGuardPattern(row, rowOffset, false, START_PATTERN, new int[START_PATTERN.length]);
  }

  @Override
  public Result doDecodeRow(int rowNumber, BitArray row, Map hints)
      throws CancelException, FormatException, CachedException {
    int[] startGuardRange = findStartGuardPattern(row);
    return decodeEan(rowNumber, row, startGuardRange, hints);
  }

  /**
   * The caller supplies the start guard range; decodeMiddle returns the offset where the end guard
   * search begins.
   */
  public Result decodeEan(int rowNumber, BitArray row, int[] startGuardRange, Map hints)
      throws CancelException, FormatException, CachedException {
    if (hints != null && hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK) != null) {
      throw new ClassCastException();
    }

    // Clearing the reused buffer keeps digits from an earlier row out of this result.
    StringBuilder result = decodeRowStringBuffer;
    result.setLength(0);
    int endStart = decodeMiddle(row, startGuardRange, result);
    int[] endRange = findEndGuardPattern(row, endStart);

    // The quiet zone after the end guard must be as wide as the guard, lie inside the row and be
    // white. Example: end guard [95,98) needs the span from 98 to 101 clear and 101 below
    // row.size.
    int end = endRange[1] + (endRange[1] - endRange[0]);
    if (end >= row.size || !row.isRangeClear(endRange[1], end)) {
      throw FormatException.getInstance();
    }

    String resultString = result.toString();
    // Fewer than eight digits is rejected before the checksum runs.
    if (resultString.length() < 8) {
      throw CancelException.getInstance();
    }
    if (!checkChecksum(resultString)) {
      throw CachedException.getInstance();
    }

    // Result points sit at the middle of each guard on this row; a start guard of [10,13) gives x
    // = 11.5.
    float left = (float) (startGuardRange[1] + startGuardRange[0]) / 2.0f;
    float right = (float) (endRange[1] + endRange[0]) / 2.0f;
    BarcodeFormat format = getBarcodeFormat();
    Result decodeResult = new Result(resultString,
        null,
        new Point2[]{
            new Point2(left, (float) rowNumber),
            new Point2(right, (float) rowNumber)
        },
        format);

    // Stays 0 when no extension decodes, because any BaseException from the extension reader is
    // swallowed and the main result is kept.
    int extensionLength = 0;
    try {
      Result extensionResult = extensionReader.decodeExtension(rowNumber, endRange[1], row);
      decodeResult.putMetadata(ResultMetadataType.UPC_EAN_EXTENSION, extensionResult.text);
      decodeResult.putAllMetadata(extensionResult.metadata);
      Point2[] extensionPoints = extensionResult.resultPoints;
      // Extension points go after the two guard points; if the result has no points, the
      // extension's array is used as it is.
      Point2[] points = decodeResult.resultPoints;
      if (points == null) {
          decodeResult.resultPoints = extensionPoints;
      } else if (extensionPoints != null && extensionPoints.length > 0) {
          Point2[] merged = new Point2[points.length + extensionPoints.length];
          System.arraycopy(points, 0, merged, 0, points.length);
          System.arraycopy(extensionPoints, 0, merged, points.length, extensionPoints.length);
          decodeResult.resultPoints = merged;
      }
      extensionLength = extensionResult.text.length();
    } catch (BaseException ignored) {
    }

    // ALLOWED_EAN_EXTENSIONS must map to an int[] that contains the extension length. Example:
    // {2,5} rejects a code with no extension because length 0 is not listed, while {0,5} accepts
    // it.
    int[] allowedExtensions = hints == null ? null : (int[]) hints.get(DecodeHintType.ALLOWED_EAN_EXTENSIONS);
    if (allowedExtensions != null) {
      boolean valid = false;
      for (int length : allowedExtensions) {
        if (extensionLength == length) {
          valid = true;
          break;
        }
      }
      if (!valid) {
        throw FormatException.getInstance();
      }
    }

    // The country lookup applies only to EAN-13 and UPC-A.
    if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.UPC_A) {
      CountryCodeTable table = countryCodeRanges;
      // Fill the prefix-to-country table on first use.
      synchronized (table) {
        // The lock and the isEmpty check inside it mean that concurrent first decodes fill the
        // table once and later calls skip the fill.
        if (table.ranges.isEmpty()) {
          // Ranges are added in ascending order of start, which the lookup's early break depends
          // on; a one-element array is a single prefix.
          table.add(new int[]{0, 19}, "US/CA");
          table.add(new int[]{30, 39}, "US");
          table.add(new int[]{60, 139}, "US/CA");
          table.add(new int[]{300, 379}, "FR");
          table.add(new int[]{380}, "BG");
          table.add(new int[]{383}, "SI");
          table.add(new int[]{385}, "HR");
          table.add(new int[]{387}, "BA");
          table.add(new int[]{400, 440}, "DE");
          table.add(new int[]{450, 459}, "JP");
          table.add(new int[]{460, 469}, "RU");
          table.add(new int[]{471}, "TW");
          table.add(new int[]{474}, "EE");
          table.add(new int[]{475}, "LV");
          table.add(new int[]{476}, "AZ");
          table.add(new int[]{477}, "LT");
          table.add(new int[]{478}, "UZ");
          table.add(new int[]{479}, "LK");
          table.add(new int[]{480}, "PH");
          table.add(new int[]{481}, "BY");
          table.add(new int[]{482}, "UA");
          table.add(new int[]{484}, "MD");
          table.add(new int[]{485}, "AM");
          table.add(new int[]{486}, "GE");
          table.add(new int[]{487}, "KZ");
          table.add(new int[]{489}, "HK");
          table.add(new int[]{490, 499}, "JP");
          table.add(new int[]{500, 509}, "GB");
          table.add(new int[]{520}, "GR");
          table.add(new int[]{528}, "LB");
          table.add(new int[]{529}, "CY");
          table.add(new int[]{531}, "MK");
          table.add(new int[]{535}, "MT");
          table.add(new int[]{539}, "IE");
          table.add(new int[]{540, 549}, "BE/LU");
          table.add(new int[]{560}, "PT");
          table.add(new int[]{569}, "IS");
          table.add(new int[]{570, 579}, "DK");
          table.add(new int[]{590}, "PL");
          table.add(new int[]{594}, "RO");
          table.add(new int[]{599}, "HU");
          table.add(new int[]{600, 601}, "ZA");
          table.add(new int[]{603}, "GH");
          table.add(new int[]{608}, "BH");
          table.add(new int[]{609}, "MU");
          table.add(new int[]{611}, "MA");
          table.add(new int[]{613}, "DZ");
          table.add(new int[]{616}, "KE");
          table.add(new int[]{618}, "CI");
          table.add(new int[]{619}, "TN");
          table.add(new int[]{621}, "SY");
          table.add(new int[]{622}, "EG");
          table.add(new int[]{624}, "LY");
          table.add(new int[]{625}, "JO");
          table.add(new int[]{626}, "IR");
          table.add(new int[]{627}, "KW");
          table.add(new int[]{628}, "SA");
          table.add(new int[]{629}, "AE");
          table.add(new int[]{640, 649}, "FI");
          table.add(new int[]{690, 695}, "CN");
          table.add(new int[]{700, 709}, "NO");
          table.add(new int[]{729}, "IL");
          table.add(new int[]{730, 739}, "SE");
          table.add(new int[]{740}, "GT");
          table.add(new int[]{741}, "SV");
          table.add(new int[]{742}, "HN");
          table.add(new int[]{743}, "NI");
          table.add(new int[]{744}, "CR");
          table.add(new int[]{745}, "PA");
          table.add(new int[]{746}, "DO");
          table.add(new int[]{750}, "MX");
          table.add(new int[]{754, 755}, "CA");
          table.add(new int[]{759}, "VE");
          table.add(new int[]{760, 769}, "CH");
          table.add(new int[]{770}, "CO");
          table.add(new int[]{773}, "UY");
          table.add(new int[]{775}, "PE");
          table.add(new int[]{777}, "BO");
          table.add(new int[]{779}, "AR");
          table.add(new int[]{780}, "CL");
          table.add(new int[]{784}, "PY");
          table.add(new int[]{785}, "PE");
          table.add(new int[]{786}, "EC");
          table.add(new int[]{789, 790}, "BR");
          table.add(new int[]{800, 839}, "IT");
          table.add(new int[]{840, 849}, "ES");
          table.add(new int[]{850}, "CU");
          table.add(new int[]{858}, "SK");
          table.add(new int[]{859}, "CZ");
          table.add(new int[]{860}, "YU");
          table.add(new int[]{865}, "MN");
          table.add(new int[]{867}, "KP");
          table.add(new int[]{868, 869}, "TR");
          table.add(new int[]{870, 879}, "NL");
          table.add(new int[]{880}, "KR");
          table.add(new int[]{885}, "TH");
          table.add(new int[]{888}, "SG");
          table.add(new int[]{890}, "IN");
          table.add(new int[]{893}, "VN");
          table.add(new int[]{896}, "PK");
          table.add(new int[]{899}, "ID");
          table.add(new int[]{900, 919}, "AT");
          table.add(new int[]{930, 939}, "AU");
          table.add(new int[]{940, 949}, "NZ");
          table.add(new int[]{955}, "MY");
          table.add(new int[]{958}, "MO");
        }
      }
      // The first three digits form the prefix; for example '5012345678900' gives 501.
      int prefix = Integer.parseInt(resultString.substring(0, 3));
      String countryID = null;
      int size = table.ranges.size();
      // The scan stops at the first range whose start exceeds the prefix, since later ranges start
      // higher still; 501 passes the earlier ranges, matches 500-509 and yields GB. A prefix that
      // falls in a gap adds no metadata.
      for (int i = 0; i < size; i++) {
        int[] range = (int[]) table.ranges.get(i);
        int rangeStart = range[0];
        if (prefix < rangeStart) {
          break;
        }
        int rangeEnd = range.length == 1 ? rangeStart : range[1];
        if (prefix <= rangeEnd) {
          countryID = (String) table.countryIdentifiers.get(i);
          break;
        }
      }
      if (countryID != null) {
        decodeResult.putMetadata(ResultMetadataType.POSSIBLE_COUNTRY, countryID);
      }
    }
    // EAN-8 gets ]E4; every other format, UPC-A included, gets ]E0.
    if (format == BarcodeFormat.EAN_8) {
      decodeResult.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]E4");
    } else {
      decodeResult.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]E0");
    }

    return decodeResult;
  }

  /**
   * Decodes the digits between the guards, appends them to resultString and returns the row offset
   * where the end guard search begins.
   */
  public abstract int decodeMiddle(BitArray row,
                                   int[] startRange,
                                   StringBuilder resultString) throws FormatException;

  /**
   * Sets the format stored in the result and whether country and symbology choices apply.
   */
  public abstract BarcodeFormat getBarcodeFormat();

}
