/*
 * Supplies the Intent for an activity's parent through one method.
 */
package app.core;

import android.content.Intent;

public interface ParentActivityIntentProvider {
    Intent getSupportParentActivityIntent();
}
