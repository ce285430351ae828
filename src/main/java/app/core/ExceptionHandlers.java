package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ServiceLoader;

/** The exception handlers that the class path registers as services of ExceptionHandler. */
public final class ExceptionHandlers {
    public static final Collection handlers = load();

    private ExceptionHandlers() {
    }

    private static Collection load() {
        ArrayList<ExceptionHandler> list = new ArrayList<>();
        for (ExceptionHandler handler : ServiceLoader.load(ExceptionHandler.class, ExceptionHandler.class.getClassLoader())) {
            list.add(handler);
        }
        return list;
    }
}
