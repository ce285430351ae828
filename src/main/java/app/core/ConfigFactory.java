package app.core;

import androidx.camera.core.InitializationException;
import android.content.Context;

import java.util.LinkedHashSet;

public final class ConfigFactory {
    public static ButtonBinding create(Context context, Object object, LinkedHashSet linkedHashSet) throws InitializationException {
        try {
            ButtonBinding buttonBinding = new ButtonBinding(context, object, linkedHashSet);
            return buttonBinding;
        }
        catch (ParseFailure parseFailure) {
            // The ParseFailure is kept as the cause, so callers have only one checked type to
            // handle.
            throw new InitializationException(parseFailure);
        }
    }
}
