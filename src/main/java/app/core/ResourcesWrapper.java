/*
 * Abstract Resources base whose constructor passes null to the single-argument superclass
 * constructor.
 */
package app.core;

import android.content.res.Resources;

public abstract class ResourcesWrapper extends Resources {
    protected ResourcesWrapper() {
        super(null);
    }
}
