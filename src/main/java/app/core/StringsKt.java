/*
 * ASCII-only string helpers for capitalizing, testing and lowercasing letters, plus an equality
 * test that accepts nulls.
 */
package app.core;

public abstract class StringsKt {
    public static final String capitalize(String str) {
        Preconditions2.checkParameterNotNull(str, "<this>");
        if (str.length() == 0) {
            return str;
        }
        char firstChar = str.charAt(0);
        // '{' follows 'z', so only a to z qualify: "abc" becomes "Abc", while "élan" and "1st"
        // come back unchanged.
        if ('a' <= firstChar && firstChar < '{') {
            str = new StringBuilder(str.length())
                    .append(Character.toUpperCase(firstChar))
                    .append((CharSequence) str, 1, str.length())
                    .toString();
            Preconditions2.checkExpressionNotNull(str, "toString(...)");
        }
        return str;
    }

    public static final boolean isUpperCaseAt(String str, int i) {
        char it = str.charAt(i);
        // '[' follows 'Z', so only A to Z count; i must lie within the string or charAt throws.
        return 'A' <= it && it < '[';
    }

    public static final String toLowerCaseAscii(String str) {
        Preconditions2.checkParameterNotNull(str, "<this>");
        StringBuilder out = new StringBuilder(str.length());
        int i = 0;
        int length = str.length();
        while (i < length) {
            char it = str.charAt(i);
            // Only A to Z change; other characters, non-ASCII capitals included, are copied
            // unchanged, so "ÄB" becomes "Äb".
            if ('A' <= it && it < '[') {
                it = Character.toLowerCase(it);
            }
            out.append(it);
            ++i;
        }
        String result = out.toString();
        Preconditions2.checkExpressionNotNull(result, "toString(...)");
        return result;
    }

    public static boolean areEqual(Object a, Object b) {
        // The same reference, including two nulls, is equal; a null a never equals a non-null b.
        return a == b || (a != null && a.equals(b));
    }
}
