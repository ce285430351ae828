/*
 * Exception that carries a list of cause throwables and reports them itself instead of through a
 * stack trace. The stack is set empty and fillInStackTrace captures nothing, and every
 * printStackTrace overload writes through appendTo. appendTo writes a header line from
 * appendThrowable, then each cause numbered and passed through an IndentingAppendable, recursing
 * into nested instances. getMessage flattens the cause tree into its leaf throwables and lists
 * them after the message and the optional model class, data source and details.
 */
package app.core;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ChainedException extends Exception {
    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];
    /**
     * Encoded source that getMessage appends: 0 appends nothing, 1 to 5 append a name, and any
     * other value appends "null".
     */
    public int dataSource;
    public Class modelClass;
    public DigestUpdater2 details;
    public final String message;
    public final List causes;

    public ChainedException(String message) {
        this(Collections.EMPTY_LIST, message);
    }

    @Override // java.lang.Throwable
    public final void printStackTrace() {
        appendTo(System.err);
    }

    public ChainedException(List causes, String message) {
        this.message = message;
        setStackTrace(EMPTY_STACK);
        this.causes = causes;
    }

    @Override // java.lang.Throwable
    public final void printStackTrace(PrintStream s) {
        appendTo(s);
    }

    @Override // java.lang.Throwable
    public final void printStackTrace(PrintWriter s) {
        appendTo(s);
    }

    /**
     * Depth-first walk that adds only leaves, so a ChainedException contributes its causes' leaves
     * and never itself. For causes [ChainedException[IOException], RuntimeException] the result is
     * [IOException, RuntimeException]; an instance with no causes adds nothing.
     */
    public static void collectRootCauses(Throwable throwable, ArrayList result) {
        if (throwable instanceof ChainedException) {
            for (Throwable cause : (List<Throwable>) ((ChainedException) throwable).causes) {
                collectRootCauses(cause, result);
            }
            return;
        }
        result.add(throwable);
    }

    public static void appendCauses(List causes, IndentingAppendable out) throws IOException {
        int size = causes.size();
        for (int i = 0; i < size; i++) {
            // Each cause gets its 1-based position and the total, e.g. "Cause (2 of 3): ".
            out.append("Cause (");
            out.append(String.valueOf(i + 1));
            out.append(" of ");
            out.append(String.valueOf(size));
            out.append("): ");
            Throwable cause = (Throwable) causes.get(i);
            if (cause instanceof ChainedException) {
                ((ChainedException) cause).appendTo(out);
            } else {
                appendThrowable(cause, out);
            }
        }
    }

    public static void appendThrowable(Throwable throwable, Appendable appendable) {
        try {
            // Class.toString adds a "class " prefix; for a ChainedException getMessage is the
            // override below, so this header already lists the root causes.
            appendable.append(throwable.getClass().toString()).append(": ").append(throwable.getMessage()).append('\n');
        } catch (IOException e) {
            throw new RuntimeException(throwable);
        }
    }

    public final void appendTo(Appendable appendable) {
        appendThrowable(this, appendable);
        IndentingAppendable out = new IndentingAppendable(appendable);
        try {
            appendCauses(this.causes, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // Returns this without recording frames; because Throwable's constructor calls this
        // method, no stack is captured and the empty stack set in the constructor stands.
        return this;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        StringBuilder sb = new StringBuilder(71);
        sb.append(this.message);
        sb.append(this.modelClass != null ? ", " + this.modelClass : "");
        int i = this.dataSource;
        // Example: dataSource 3 appends ", DATA_DISK_CACHE" and 0 appends nothing.
        String string = i != 0 ? ", ".concat(i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "null" : "MEMORY_CACHE" : "RESOURCE_DISK_CACHE" : "DATA_DISK_CACHE" : "REMOTE" : "LOCAL") : "";
        sb.append(string);
        sb.append(this.details != null ? ", " + this.details : "");
        ArrayList arrayList = new ArrayList();
        collectRootCauses(this, arrayList);
        // With no leaf causes only the message line is returned; otherwise a count line follows
        // and each root cause is listed as Name(message).
        if (arrayList.isEmpty()) {
            return sb.toString();
        }
        if (arrayList.size() == 1) {
            sb.append("\nThere was 1 root cause:");
        } else {
            sb.append("\nThere were ").append(arrayList.size()).append(" root causes:");
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Throwable th = (Throwable) it.next();
            sb.append('\n').append(th.getClass().getName()).append('(').append(th.getMessage()).append(')');
        }
        sb.append("\n call GlideException#logRootCauses(String) for more detail");
        return sb.toString();
    }
}
