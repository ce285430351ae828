/*
 * Wraps another Appendable and puts two spaces in front of every line written through it. The
 * atLineStart field carries across calls, so a line built from several appends is indented only
 * once.
 */
package app.core;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {

    public final Appendable delegate;
    /**
     * Starts true, so the very first character written gets the indent.
     */
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        if (atLineStart) {
            atLineStart = false;
            delegate.append("  "); // 2 spaces once per line
        }

        // The indent for the next line is deferred until a character actually follows the newline,
        // so a trailing newline leaves no dangling spaces.
        atLineStart = (c == '\n');
        delegate.append(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence csq) throws IOException {
        // A null sequence is treated as empty, so nothing is written.
        if (csq == null) csq = "";
        return append(csq, 0, csq.length());
    }

    @Override
    public final Appendable append(CharSequence csq, int start, int end) throws IOException {
        if (csq == null) csq = "";

        int i = start;
        while (i < end) {
            if (atLineStart) {
                atLineStart = false;
                delegate.append("  "); // 2-space indent once per line
            }

            // The scan takes each line up to and including its newline. For "ab\ncd" over 0..5,
            // the first chunk is "ab\n" and sets atLineStart; the second chunk is indented "cd".
            int lineEnd = i;
            while (lineEnd < end && csq.charAt(lineEnd) != '\n') lineEnd++;
            if (lineEnd < end) lineEnd++;
            atLineStart = (csq.charAt(lineEnd - 1) == '\n');
            delegate.append(csq, i, lineEnd);
            i = lineEnd;
        }
        return this;
    }
}
