package app.core;

import java.util.Objects;

/**
 * CameraX's output-configuration implementation below API 28: it holds the wrapped configuration
 * (or the wrapper around it), and two are equal when they wrap equal objects.
 */
public class OutputConfigWrapper3 {
    public final Object wrapped;

    public OutputConfigWrapper3(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigWrapper3)) {
            return false;
        }
        return Objects.equals(this.wrapped, ((OutputConfigWrapper3) obj).wrapped);
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }
}
