/*
 * Indexes lifecycle observer methods by event and invokes them by reflection on a target. The
 * constructor takes a map from each method key to its event and builds the reverse grouping, a
 * list of method keys per event. dispatchEvent then calls one such list on a target and picks each
 * method's arguments from its index.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EventBusRegistry {
   /**
    * Maps each event to its method keys; list order follows the iteration order of the input
    * HashMap.
    */
   public final HashMap<Lifecycle.Event, List<MethodKey>> eventsByType;
   public final HashMap<MethodKey, Lifecycle.Event> methodsByEvent;

   public EventBusRegistry(HashMap<MethodKey, Lifecycle.Event> methods) {
      // The given map itself is kept, not a copy.
      this.methodsByEvent = methods;
      HashMap grouped = new HashMap();
      this.eventsByType = grouped;
      Iterator iterator = methods.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Lifecycle.Event event = (Lifecycle.Event)entry.getValue();
         List list = (List)this.eventsByType.get(event);
         if (list == null) {
            list = new ArrayList();
            this.eventsByType.put(event, list);
         }

         list.add((MethodKey)entry.getKey());
      }

   }

   /**
    * Calls handlers from the last list entry to the first. Index 0 passes no arguments, 1 passes
    * source, 2 passes source and event, and any other index skips the method. A null list does
    * nothing.
    */
   public static void dispatchEvent(List<MethodKey> handlers, LifecycleProvider source, Lifecycle.Event event, Result target) {
      if (handlers != null) {
         int position = handlers.size() - 1;

         while(position >= 0) {
            MethodKey key = handlers.get(position);

            try {
               int callType = key.index;
               Method method = key.method;
               if (callType != 0) {
                  if (callType == 1) {
                     method.invoke(target, source);
                  } else if (callType == 2) {
                     method.invoke(target, source, event);
                  }
               } else {
                  method.invoke(target);
               }
            } catch (InvocationTargetException e) {
               // The observer's own exception becomes the cause, so the trace shows it rather than
               // the reflection wrapper.
               throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
               throw new RuntimeException(e);
            }

            --position;
         }
      }

   }
}
