package app.core;

/** A Java class as the classifier of a reflected type. */
public final class ScalarFormat implements ChartTab {
    public final Class klass;

    public ScalarFormat(Class klass) {
        Preconditions2.checkNotNullParameter(klass, "klass");
        this.klass = klass;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof ScalarFormat) && klass.equals(((ScalarFormat) other).klass);
    }

    @Override
    public int hashCode() {
        return klass.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getName() + ": " + klass;
    }
}
