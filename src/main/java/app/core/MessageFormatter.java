package app.core;

/** Builds exception messages. */
public abstract class MessageFormatter {
    /** For example prefix "Index:", index 4, middle ", Size:" and size 3 give "Index:4, Size:3". */
    public static String format(int size, int index, byte capacity, String prefix, String middle) {
        return new StringBuilder(capacity).append(prefix).append(index).append(middle).append(size).toString();
    }

    /**
     * Puts each argument in place of the next %s of the template; arguments left over are added at
     * the end in square brackets, and a %s left over stays as it is.
     */
    public static String format(String template, Object... args) {
        if (args == null) {
            args = new Object[] {"(Object[])null"};
        }
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder).append(args[i++]);
            start = placeholder + 2;
        }
        builder.append(template, start, template.length());
        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
