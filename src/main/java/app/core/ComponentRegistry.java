/*
 * Contract for listing components from a Firebase ComponentRegistrar, with a shared
 * FeatureDispatcher constant.
 */
package app.core;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistry
{

  public static final FeatureDispatcher DEFAULT_FACTORY = new FeatureDispatcher(1);
  
  List getComponents(ComponentRegistrar componentRegistrar);
}
