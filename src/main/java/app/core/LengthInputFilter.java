/*
 * Input filter that limits edits by a character pattern and by a maximum resulting length, both
 * taken from two constructor strings. The first string is normalized, and the second number in its
 * delimited section becomes the limit. The normalized second string becomes the pattern, with a
 * default used when it is empty. Every helper catches its own exceptions and returns a fallback
 * instead of throwing.
 */
package app.core;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class LengthInputFilter implements InputFilter {
    public final int maxLength;
    public final Pattern pattern;

    public LengthInputFilter(String value, String patternText) {
        int length;
        Pattern compiled;
        try {
            value = normalize(value);
            String normalizedPattern = normalize(patternText);
            validateFirstValue(value);
            length = parseSecondValue(value);
            String resolvedPattern = normalizedPattern == null || normalizedPattern.isEmpty() ? yg3.OooO0Oo(-505092233666241L) : normalizedPattern;
            compiled = Pattern.compile(resolvedPattern);

        } catch (Exception ex) {
            String[] table = FontLoader.stringTable;
            try {
                String text = TextHolder.text;
            } catch (Exception ignored) {}

            // If any step fails, the limit becomes Integer.MAX_VALUE, which turns off the length
            // check, and a fallback pattern is compiled.
            length = Integer.MAX_VALUE;
            compiled = Pattern.compile(yg3.OooO0Oo(-505105118568129L));
        }
        this.maxLength = length;
        this.pattern = compiled;
    }

    public static String normalize(String input) {
        try {
            // A null input maps to a fixed fallback string instead of throwing.
            if (input == null) return yg3.OooO0Oo(-505130888371905L);
            return input.trim()
                    .replaceAll(yg3.OooO0Oo(-505135183339201L), yg3.OooO0Oo(-505148068241089L))
                    .replace(yg3.OooO0Oo(-505152363208385L), yg3.OooO0Oo(-505165248110273L));
        } catch (Exception e) {
            String[] table = FontLoader.stringTable;
            try {
                String text = TextHolder.text;
            } catch (Exception ignored) {}
            return yg3.OooO0Oo(-505173838044865L);
        }
    }

    /**
     * Only tries to parse the first part between the delimiters as an integer. The result is
     * discarded and any failure is swallowed, so construction goes on.
     */
    public static void validateFirstValue(String input) {
        try {
            if (input != null && input.contains(yg3.OooO0Oo(-505178133012161L)) && input.contains(yg3.OooO0Oo(-505186722946753L))) {
                int start = input.indexOf(yg3.OooO0Oo(-505195312881345L)) + 1;
                int end = input.indexOf(yg3.OooO0Oo(-505203902815937L));
                String inner = input.substring(start, end);
                String[] parts = inner.split(yg3.OooO0Oo(-505212492750529L));
                Integer.parseInt(parts[0]);
            }
        } catch (Exception e) {
            String[] table = FontLoader.stringTable;
            try {
                String text = TextHolder.text;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Returns the second part of the text between the start and end delimiters as an int. Missing
     * delimiters, a missing second part or a non-numeric value all give Integer.MAX_VALUE.
     */
    public static int parseSecondValue(String input) {
        try {
            if (input != null && input.contains(yg3.OooO0Oo(-505221082685121L)) && input.contains(yg3.OooO0Oo(-505229672619713L))) {
                int start = input.indexOf(yg3.OooO0Oo(-505238262554305L)) + 1;
                int end = input.indexOf(yg3.OooO0Oo(-505246852488897L));
                String inner = input.substring(start, end);
                String[] parts = inner.split(yg3.OooO0Oo(-505255442423489L));
                return Integer.parseInt(parts[1]);
            }
        } catch (Exception e) {
            String[] table = FontLoader.stringTable;
            try {
                String text = TextHolder.text;
            } catch (Exception ignored) {}
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text as it would read after the edit: the kept prefix, the whole source
            // string and the kept suffix.
            String resultingText = dest.subSequence(0, dstart)
                    + source.toString()
                    + dest.subSequence(dend, dest.length());

            // The pattern must match the whole inserted source, not the resulting text. On a
            // mismatch a fixed replacement is returned in place of the input.
            if (!pattern.matcher(source).matches()) {
                return yg3.OooO0Oo(-505118003470017L);
            }

            // With a limit of 10, inserting 2 characters into 9 existing ones gives 11 and the
            // edit is replaced, while replacing 3 of those 9 gives 8 and passes.
            if (resultingText.length() > maxLength) {
                return yg3.OooO0Oo(-505122298437313L);
            }

            // Returning null keeps the edit unchanged, as the InputFilter contract defines.
            return null;
        } catch (Exception e) {
            String[] table = FontLoader.stringTable;
            try {
                String text = TextHolder.text;
            } catch (Exception ignored) {}
            return yg3.OooO0Oo(-505126593404609L);
        }
    }
}
