/*
 * Static helpers for splitting and replacing text, parsing numbers and booleans, and parsing and
 * sorting JSON values. Most methods catch their own exceptions and return a fallback instead:
 * null, the input, a decoded literal, or a shared static result. getToken and parseBoolean are the
 * exceptions and throw. sortArray, sortObjects and filterEmpty keep their results in shared static
 * fields that each call replaces. Many short methods at the end are aliases for asString,
 * toTrimmedString, cleanAmount, replaceToken or split.
 */
package app.core;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;

public abstract class StringUtils {
    public static final SharedHelper lock = new SharedHelper(26);

    /**
     * Splits on the whole delimiter string, not on each of its characters. Always yields at least
     * one element: no match gives {text}, and a trailing delimiter gives a trailing empty string.
     * Example: split("a,,b", ",") gives {"a", "", "b"}. A null text throws inside the try, and null
     * is returned.
     */
    public static String[] split(String text, String delimiters){

          String retVal[] = null;
          try{
            Vector resultVector = new Vector();

            int idx = text.indexOf(delimiters);
            while (idx >= 0 ){
                resultVector.addElement(text.substring(0, idx));
                // Cutting off the matched prefix and delimiter on each pass means indexOf searches
                // only the remainder. For example, "a,,b" leaves ",b" and then "b".
                text = text.substring(idx+delimiters.length());
                idx = text.indexOf(delimiters);
            }

            resultVector.addElement(text);

            retVal = new String[resultVector.size()];
             if (resultVector.size() > 0){
                for (int i = 0; i < resultVector.size(); i++){
                   retVal[i] = (String)resultVector.elementAt(i);
                }
             }
         }catch (Exception e){
            return retVal;
         }
         return retVal;
      }

    /**
     * Splits the way split does, then always appends one decoded literal, because the loop ends
     * only once idx is negative; the result therefore has one more element than split gives. An
     * element containing the first marker gets one pair of replacements. Otherwise, an element
     * containing the second marker gets the other pair. When both markers are present, the first
     * marker wins.
     */
    public static String[] splitAndReplace(String text, String delimiters){
        String retVal[] = null;
        try{
            Vector resultVector = new Vector();

            int idx = text.indexOf(delimiters);
            while (idx >= 0 ){
                resultVector.addElement(text.substring(0, idx));
                text = text.substring(idx+delimiters.length());
                idx = text.indexOf(delimiters);
            }
            resultVector.addElement(text);
            if (idx < 0) {
                resultVector.addElement(StringDecoder.decode(-388685735042753L));
            }
            retVal = new String[resultVector.size()];

            StringDecoder.decode(-388690030010049L);
            String[] markers = { StringDecoder.decode(-388694324977345L), StringDecoder.decode(-388707209879233L) };

            if (resultVector.size() > 0){
                for (int i = 0; i < resultVector.size(); i++){
                    String current = (String)resultVector.elementAt(i);
                    if (current.contains(markers[0])) {
                        // replaceAll treats each decoded target as a regular expression, and $ and
                        // backslash in the replacement have their special regex meaning.
                        current = current.replaceAll(StringDecoder.decode(-388720094781121L), StringDecoder.decode(-388732979683009L))
                                .replaceAll(StringDecoder.decode(-388737274650305L), StringDecoder.decode(-388750159552193L));
                    }
                    else if (current.contains(markers[1])){
                        current = current.replaceAll(StringDecoder.decode(-388754454519489L), StringDecoder.decode(-388767339421377L))
                                .replaceAll(StringDecoder.decode(-388771634388673L), StringDecoder.decode(-388784519290561L));
                    }
                    retVal[i] = current;
                }
            }
        }catch (Exception e){
            return retVal;
        }
        return retVal;
    }

    /**
     * sortArray and sortObjects replace resultArray, sortArray and filterEmpty replace
     * sortedItems, and filterEmpty stores cachedStrings. The catch paths return these fields, so a
     * failed call can hand back a partly built result or an earlier call's result.
     */
    public static JsonObject emptyObject;
    public static final JsonParser mapper;
    public static BracketedList resultArray;
    public static JsonObject resultObject;
    public static ArrayList sortedItems;
    public static String[] cachedStrings;
    public static String defaultValue;
    public static String currentValue;

    static {
        StringDecoder.decode(-187943258595009L);
        sortedItems = new ArrayList();
        cachedStrings = null;
        mapper = new JsonParser(5, (byte) 0);
        resultArray = new BracketedList();
        resultObject = new JsonObject();
        emptyObject = new JsonObject();
        // Both fields start as ResourceKeys.fallbackStrings[1], and sortObjects resets them to it
        // on every call.
        defaultValue = currentValue = ResourceKeys.fallbackStrings[1];
    }

    /**
     * Null or unparsable text gives 0.0. Double.parseDouble ignores surrounding whitespace and
     * accepts forms such as "NaN" and "Infinity".
     */
    public static Double toDouble(String text) {
        try {
            return Double.valueOf(Double.parseDouble(text));
        } catch (Exception unused) {
            return Double.valueOf(0.0d);
        }
    }

    /**
     * Math.round rounds halves upward, so "2.5" gives "3" and "-2.5" gives "-2". Null or
     * unparsable text gives the decoded fallback.
     */
    public static String roundToString(String text) {
        String fallback = StringDecoder.decode(-187771459903169L);
        try {
            return String.valueOf(Math.round(Double.parseDouble(text)));
        } catch (Exception unused) {
            return fallback;
        }
    }

    /**
     * The array is sized before the try, so a null list throws out of this method. A non-String
     * element fails the cast, which is caught, and leaves that slot and every later slot null.
     */
    public static String[] toStringArray(ArrayList arrayList) {
        String[] strArr = new String[arrayList.size()];
        try {
            Iterator it = arrayList.iterator();
            int i = 0;
            while (it.hasNext()) {
                strArr[i] = (String) it.next();
                i++;
            }
        } catch (Exception unused) {
        }
        return strArr;
    }

    /**
     * A parse error, or a parse result that is not a BracketedList, gives null.
     */
    public static BracketedList parseObject(String json) {
        JsonParser jsonParser = new JsonParser(5, (byte) 0);
        try {
            BracketedList bracketedList = new BracketedList();
            return (BracketedList) jsonParser.parse(json);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Wraps the single parsed JsonObject in a new BracketedList of exactly one element. A parse
     * error, or a result that is not a JsonObject, gives null.
     */
    public static BracketedList parseArray(String json) {
        JsonObject jsonObject = new JsonObject();
        JsonParser jsonParser = new JsonParser(5, (byte) 0);
        try {
            BracketedList bracketedList = new BracketedList();
            bracketedList.add((JsonObject) jsonParser.parse(json));
            return bracketedList;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Null or empty input is returned unchanged. If an exception occurs, text is returned as it was
     * at that point, which may already be cut down to the pattern match.
     */
    public static String sanitize(String text) {
        try {
            if (!nullToEmpty(text).isEmpty()) {
                // When the phone pattern is found, text is cut down to its first match, and the
                // separator replacement below then works on that match only.
                Matcher matcher = ConfigTables.phonePattern.matcher(text);
                if (matcher.find()) {
                    text = matcher.group(0);
                }
                String[] strArr = ResourceKeys.separators;
                if (text.contains(strArr[9])) {
                    // Whether every occurrence or only the first is replaced is decided by
                    // ResourceKeys.replacementTokens[0].
                    text = replaceToken(text, strArr[9], StringDecoder.decode(-187728510230209L), ResourceKeys.replacementTokens[0]);
                }
            }
            return text;
        } catch (Exception unused) {
            String[] strArr2 = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception unused2) {
            }
            return text;
        }
    }

    /**
     * Parses JSON text into RequestParams. A parse error or a result of another type gives null.
     */
    public static RequestParams parseRecord(String json) {
        JsonObject jsonObject = new JsonObject();
        JsonParser jsonParser = new JsonParser(5, (byte) 0);
        try {
            return (RequestParams) jsonParser.parse(json);
        } catch (Exception unused) {
            return null;
        }
    }

    // Blank input gives false; otherwise the upper-cased input must match one of two decoded literals
    // (the first gives true, the second false), and anything else throws.
    public static boolean parseBoolean(String text) throws Exception {
        if ((text == null || text.trim().length() < 1 ? 1 : 0) == 0) {
            // toUpperCase uses the default locale, so the match against the decoded literals
            // follows that locale's case rules.
            String upper = text.toUpperCase();
            String match = StringDecoder.decode(-184730623057601L);
            if ((upper == null ? StringDecoder.decode(-184919601618625L) : upper).equals(match)) {
                return true;
            }
            String otherMatch = StringDecoder.decode(-184739212992193L);
            if (!(upper == null ? StringDecoder.decode(-184919601618625L) : upper).equals(otherMatch)) {
                throw new Exception(StringDecoder.decode(-184747802926785L) + upper + StringDecoder.decode(-184837997240001L));
            }
        }
        return false;
    }

    /**
     * Null gives a decoded literal; any other text comes back with the same content.
     */
    public static String nullToEmpty(String text) {
        if (text == null) {
            return StringDecoder.decode(-187333373238977L);
        }
        return text.toString();
    }

    /**
     * The English locale fixes the decimal point and grouping symbols whatever the device locale
     * is. Unparsable or null text comes back unchanged.
     */
    public static String formatDecimal(String text) {
        try {
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
            decimalFormat.applyPattern(StringDecoder.decode(-187702740426433L));
            return decimalFormat.format(Double.parseDouble(text));
        } catch (Exception unused) {
            return text;
        }
    }

    /**
     * Collects each element's trimmed text, sorts it with StringKeyComparator(sortKey, 2), and
     * copies the sorted texts into a fresh resultArray. An empty input returns the input list
     * itself. A null input throws after resultArray is reset, so the new empty list is returned.
     */
    public static BracketedList sortArray(BracketedList bracketedList, String sortKey) {
        try {
            sortedItems = new ArrayList();
            resultArray = new BracketedList();
            for (int i = 0; i < bracketedList.size(); i++) {
                sortedItems.add(toTrimmedString(bracketedList.get(i)));
            }
            Collections.sort(sortedItems, new StringKeyComparator(sortKey, 2));
            for (int i = 0; i < bracketedList.size(); i++) {
                resultArray.add(toTrimmedString(sortedItems.get(i)));
            }
            if (resultArray.size() == 0) {
                resultArray = bracketedList;
            }
            return resultArray;
        } catch (Exception unused) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception unused2) {
            }
            return resultArray;
        }
    }

    /**
     * Parses each element's trimmed text as RequestParams, then sorts with comparator mode 3.
     * Elements that fail to parse are added as null. An empty input returns the input itself, and
     * an exception returns resultArray as far as it got.
     */
    public static BracketedList sortObjects(BracketedList bracketedList, String sortKey) {
        defaultValue = currentValue = ResourceKeys.fallbackStrings[1];
        try {
            resultArray = new BracketedList();
            for (int i = 0; i < bracketedList.size(); i++) {
                resultArray.add(parseRecord(toTrimmedString(bracketedList.get(i))));
            }
            resultArray.sort(new StringKeyComparator(sortKey, 3));
            if (resultArray.size() == 0) {
                resultArray = bracketedList;
            }
            return resultArray;
        } catch (Exception unused) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception unused2) {
            }
            return resultArray;
        }
    }

    /**
     * Any character in delimiters separates tokens and empty tokens are skipped, so
     * getToken("a,,b;c", 2, ",;") gives "c". With fewer than index tokens nextToken throws; with
     * exactly index tokens the result is null.
     */
    public static String getToken(String text, int index, String delimiters) {
        if (text == null) {
            throw new IllegalArgumentException(StringDecoder.decode(-185383458086593L));
        }
        if (delimiters == null) {
            throw new IllegalArgumentException(StringDecoder.decode(-185576731614913L));
        }
        if (index < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(-185765710175937L));
        }
        StringTokenizer stringTokenizer = new StringTokenizer(text, delimiters);
        // Skipped tokens are consumed without a hasMoreTokens check, which is why too few tokens
        // makes nextToken throw NoSuchElementException.
        for (int skipped = 0; skipped < index; skipped++) {
            stringTokenizer.nextToken();
        }
        if (stringTokenizer.hasMoreTokens()) {
            return stringTokenizer.nextToken();
        }
        return null;
    }

    /**
     * Null gives one decoded literal. If toString throws, result keeps the other decoded starting
     * literal. The result is always trimmed.
     */
    public static String toTrimmedString(Object value) {
        String result = StringDecoder.decode(-187294718533313L);
        try {
            if (value == null) {
                return StringDecoder.decode(-187299013500609L);
            }
            result = value.toString();
        } catch (Exception unused) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception unused2) {
            }
        }
        return result.trim();
    }

    /**
     * Null arguments, a negative index or too few tokens all give the decoded fallback. With
     * exactly index tokens the result is still null.
     */
    public static String getTokenSafe(String text, int index, String delimiters) {
        try {
            return getToken(text, index, delimiters);
        } catch (Exception unused) {
            return StringDecoder.decode(-185379163119297L);
        }
    }

    /**
     * Keeps the non-empty strings in order, so {"a", "", "b"} gives {"a", "b"}, and stores the
     * result in cachedStrings. A null array or null element throws inside the try, and the
     * previous call's cachedStrings is returned, or null if no call has succeeded yet.
     */
    public static String[] filterEmpty(String[] values) {
        try {
            sortedItems = new ArrayList();
            for (String str : values) {
                if (!str.isEmpty()) {
                    sortedItems.add(str);
                }
            }
            return cachedStrings = toStringArray(sortedItems);
        } catch (Exception unused) {
            String[] strArr2 = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception unused2) {
            }
            return cachedStrings;
        }
    }

    /**
     * replaceToken("a-b-c", "-", "+", true) gives "a+b+c", and with false it gives "a+b-c". Null
     * text returns a decoded literal. A null or identical target and replacement leave text
     * unchanged.
     */
    public static String replaceToken(String text, String target, String replacement, boolean replaceAll) {
        if (text == null) {
            return StringDecoder.decode(-187290423566017L);
        }
        if (target != null && replacement != null && !target.equals(replacement)) {
            int matchIndex = text.indexOf(target);
            if (matchIndex >= 0) {
                String before = text.substring(0, matchIndex);
                String after = text.substring(target.length() + matchIndex);
                if (replaceAll && after != null && after.length() > 0) {
                    // Recursion continues on the text after the match, so inserted text is never
                    // searched again. For example, replaceToken("aa", "a", "aa", true) gives
                    // "aaaa", and a match at the very end stops the recursion.
                    return before + replacement + replaceToken(after, target, replacement, replaceAll);
                }
                return before + replacement + after;
            }
        }
        return text;
    }

    /** Text of any value: null gives nullToEmpty's text, anything else its toString(). */
    public static String asString(Object value) {
        return nullToEmpty(value == null ? null : value.toString());
    }

    /**
     * asText, toText, stringOf, valueOf, nullSafe, orEmpty and toPrimitive all return exactly what
     * asString returns.
     */
    public static String asText(Object value) {
        return asString(value);
    }

    public static String toText(Object value) {
        return asString(value);
    }

    public static String stringOf(Object value) {
        return asString(value);
    }

    public static String valueOf(Object value) {
        return asString(value);
    }

    public static String nullSafe(Object value) {
        return asString(value);
    }

    public static String orEmpty(Object value) {
        return asString(value);
    }

    public static String toPrimitive(Object value) {
        return asString(value);
    }

    /**
     * formatText and process return exactly what toTrimmedString returns.
     */
    public static String formatText(Object value) {
        return toTrimmedString(value);
    }

    public static String process(Object value) {
        return toTrimmedString(value);
    }

    /** An amount as plain digits and point: grouping commas and spaces removed. */
    public static String cleanAmount(Object amount) {
        // Trimming happens first, and only commas and spaces are removed. For example, " 1,234.50
        // " gives "1234.50", while letters stay, so "KES 1,000" gives "KES1000".
        return toTrimmedString(amount).replace(",", "").replace(" ", "");
    }

    /**
     * normalize and normalizeAmount return exactly what cleanAmount returns.
     */
    public static String normalize(Object amount) {
        return cleanAmount(amount);
    }

    public static String normalizeAmount(Object amount) {
        return cleanAmount(amount);
    }

    /** Digits only. */
    public static String normalizeNumber(Object number) {
        // Signs and decimal points are removed too, so "-1.5" gives "15" and "(12) 3-4" gives
        // "1234".
        return toTrimmedString(number).replaceAll("[^0-9]", "");
    }

    /** The value of a stored text: trimmed, "" for null. */
    public static String parseValue(String text) {
        return nullToEmpty(text).trim();
    }

    /**
     * Same result as replaceToken with the same arguments.
     */
    public static String replace(String text, String target, String replacement, boolean all) {
        return replaceToken(text, target, replacement, all);
    }

    /** null for null or blank input, else sanitize's result. */
    public static String sanitizeOrNull(String text) {
        return text == null || text.trim().isEmpty() ? null : sanitize(text);
    }

    /**
     * Returns split's result unchanged; no unescaping is done.
     */
    public static String[] splitAndUnescape(String text, String delimiter) {
        return split(text, delimiter);
    }

    /**
     * The collection is copied into an ArrayList, so a null collection throws here. Non-String
     * elements leave null slots, as in toStringArray.
     */
    public static String[] toArray(java.util.Collection items) {
        return toStringArray(new ArrayList(items));
    }
}
