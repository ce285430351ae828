package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers in the form Kotlin-compiled callers use them. Where a call passes a default mask,
 * the parameters it covers take their default values.
 */
public abstract class StringUtils2 {
    /** Splits at any of the delimiters, the earliest (then longest) match first, keeping empty parts. */
    public static List<String> split(int defaultMask, CharSequence text, String[] delimiters) {
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        while (i <= s.length()) {
            String match = null;
            for (String delimiter : delimiters) {
                if (!delimiter.isEmpty() && s.startsWith(delimiter, i) && (match == null || delimiter.length() > match.length())) {
                    match = delimiter;
                }
            }
            if (match != null) {
                parts.add(s.substring(start, i));
                i += match.length();
                start = i;
            } else {
                i++;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        String[] strings = new String[delimiters.length];
        for (int i = 0; i < delimiters.length; i++) {
            strings[i] = String.valueOf(delimiters[i]);
        }
        return split(0, text, strings);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static boolean isBlank(CharSequence text) {
        return trim(text).length() == 0;
    }

    public static int lastIndex(CharSequence text) {
        return text.length() - 1;
    }

    public static void requireEndsWith(String text, char suffix) {
        if (text.isEmpty() || text.charAt(text.length() - 1) != suffix) {
            throw new IllegalArgumentException("Expected " + text + " to end with " + suffix);
        }
    }

    /** The last index of the given text; with the default mask the search starts from the end. */
    public static int lastIndexOf(int startIndex, int defaultMask, String text, String other) {
        return (defaultMask & 2) != 0 ? text.lastIndexOf(other) : text.lastIndexOf(other, startIndex);
    }
}
