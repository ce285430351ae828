/*
 * Static helpers for HTTP caching and debugging. They derive a hex cache key from a URL's text,
 * read a strictly formatted non-negative int line, collect field names from Vary headers, and dump
 * a type with its chain of dispatch receivers. appendLine is the line writer the dump builds on.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public abstract class HttpUtil {
    public static final void appendLine(String line, StringBuilder sb) {
        Intrinsics.checkNotNullParameter(line, "<this>");
        sb.append(line);
        sb.append('\n');
    }

    public static String toCacheKey(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Only reads the shared empty instance; the value itself is not used.
        ByteString2 empty = ByteString2.EMPTY;
        // The key is the URL text encoded as UTF-8, passed through withSalt, and written as hex.
        return TypeDispatcher.fromUtf8(url.text).withSalt("").toHex();
    }

    public static final String dumpType(MemberContainer type) {
        StringBuilder sb = new StringBuilder();
        appendLine("type: " + type, sb);
        appendLine("hashCode: " + type.hashCode(), sb);
        appendLine("javaClass: " + type.getClass().getCanonicalName(), sb);
        DeclarationNode receiver = type.getDispatchReceiver();
        // Follows unwrap until it returns null, writing the fully qualified name and the class of
        // each receiver.
        while (receiver != null) {
            appendLine("fqName: ".concat(TypeRenderer.DEFAULT.renderFqName(receiver)), sb);
            appendLine("javaClass: " + receiver.getClass().getCanonicalName(), sb);
            receiver = receiver.unwrap();
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    public static int readNonNegativeInt(BufferedSource source) {
        try {
            try {
                long result = source.readDecimalLong();
                String line = source.readUtf8LineStrict();
                // Accepts 0 through Integer.MAX_VALUE only if the rest of the line is empty. For
                // example, "42" gives 42, "42 x" fails because " x" remains, and "-1" fails the
                // range check.
                if (result < 0 || result > 2147483647L || line.length() > 0) {
                    throw new IOException("expected an int but was \"" + result + line + '\"');
                }
                return (int) result;
            } catch (NumberFormatException e) {
                // A number format failure becomes an IOException, so callers handle a single
                // failure type.
                throw new IOException(e.getMessage());
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Only headers named Vary count, matched without regard to case, and their comma-separated
     * values are trimmed. For example, "Vary: Accept, cookie" plus "vary: Cookie" gives {Accept,
     * cookie}.
     */
    public static Set varyFields(Headers headers) {
        int size = headers.size();
        Set result = null;
        for (int i = 0; i < size; i++) {
            if ("Vary".equalsIgnoreCase(headers.name(i))) {
                String value = headers.value(i);
                if (result == null) {
                    // The set is created only when the first Vary header appears. Its
                    // case-insensitive order makes names that differ only in case collapse to one
                    // entry.
                    Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                    Intrinsics.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
                    result = new TreeSet(comparator);
                }
                for (String field : (List<String>) StringUtils2.split(value, new char[]{','})) {
                    result.add(StringUtils2.trim(field).toString());
                }
            }
        }
        // With no Vary header, the shared EmptySet is returned instead of a new set.
        return result == null ? EmptySet.INSTANCE : result;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
