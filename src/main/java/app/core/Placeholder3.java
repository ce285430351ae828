/*
 * Builds a ListenerNotifier from the given NotifierSource.
 */
package app.core;

public final class Placeholder3 extends ListenerNotifier {
    public Placeholder3(NotifierSource notifierSource) {
        super(notifierSource);
    }
}
