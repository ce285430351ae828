/*
 * Adds a key to a ValueEncoderContext as one of two value types chosen at construction. Type 0
 * casts the key to String. Any other type casts it to Boolean. The identifier argument must be the
 * ValueEncoderContext itself.
 */
package app.core;

import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class TypedValueWriter implements CameraTagged {

    public final int type;

    public TypedValueWriter(int type) {
        this.type = type;
    }

    @Override
    public final void write(Object key, Object identifier) throws IOException {
        switch (type) {
            case 0:
                String name = (String) key;
                ((ValueEncoderContext) identifier).add(name);
                break;
            // Every nonzero type, such as 1 or -5, takes this Boolean branch.
            default:
                Boolean enabled = (Boolean) key;
                ((ValueEncoderContext) identifier).add(enabled);
                break;
        }
    }
}
