/*
 * Implements three pool callbacks, chosen by accept, that share the same shape: accepts returns
 * true only while no result has been recorded, acquire reads the result, and release may record
 * one. Mode 0 stops once the Transform2 predicate accepts a value, mode 1 latches a matching
 * descriptor, and any other mode maps a class member name to a MemberVisibility.
 */
package app.core;

import java.io.Serializable;

/**
 * Visitor callbacks selected by {@link #accept}: each reads its input through {@link #argument}
 * and keeps its result in {@link #payload}.
 */
public final class ClassVisibilityFilter extends ObjectPool {
  public final Object argument;
  public final Serializable payload;
  public final int accept;

  public ClassVisibilityFilter(LatchResult latch, Transform2 descriptorPredicate) {
    this.accept = 1;
    this.payload = latch;
    this.argument = descriptorPredicate;
  }

  public ClassVisibilityFilter(Object argument, Serializable payload, int accept) {
    this.accept = accept;
    this.argument = argument;
    this.payload = payload;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean accepts(Object value) {
    // Mode 0 keeps a sticky flag in the boolean array, so once any value matches, every later call
    // also returns false.
    switch (accept) {
      case 0: {
        boolean accepted = (Boolean) ((Transform2) argument).apply(value);
        boolean[] stop = (boolean[]) payload;
        if (accepted) {
          stop[0] = true;
        }
        return !stop[0];
      }
      case 1: {
        CopyableDescriptor current = (CopyableDescriptor) value;
        Preconditions2.checkNotNull(current, "current");
        // Nothing is set here; the latch is filled only in release, so accepts stays true until
        // release records a match.
        return ((LatchResult) payload).value == null;
      }
      default: {
        ClassDescriptor javaClassDescriptor = (ClassDescriptor) value;
        Preconditions2.checkNotNull(javaClassDescriptor, "javaClassDescriptor");
        // The String argument is passed to ClassMemberNames.getMemberName to build the name that
        // is looked up below.
        String executable = ClassMemberNames.getMemberName(javaClassDescriptor, (String) argument);
        LatchResult result = (LatchResult) payload;
        // An earlier result is kept when the member is in none of the lists.
        if (VisibilityRules.hiddenNames.contains(executable)) {
          result.value = MemberVisibility.HIDDEN;
        } else if (VisibilityRules.visibleNames.contains(executable)) {
          result.value = MemberVisibility.VISIBLE;
        } else if (VisibilityRules.deprecatedNames.contains(executable)) {
          result.value = MemberVisibility.DEPRECATED_LIST_METHODS;
        } else if (VisibilityRules.dropNames.contains(executable)) {
          result.value = MemberVisibility.DROP;
        }
        // A hit in any list ends iteration; a miss keeps it going.
        return result.value == null;
      }
    }
  }

  @Override
  public final Object acquire() {
    switch (accept) {
      case 0: {
        boolean[] stop = (boolean[]) payload;
        return stop[0];
      }
      case 1: {
        return ((LatchResult) payload).value;
      }
      default: {
        MemberVisibility current = (MemberVisibility) ((LatchResult) payload).value;
        // A member that is never classified reports NOT_CONSIDERED rather than null.
        return current == null ? MemberVisibility.NOT_CONSIDERED : current;
      }
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public void release(Object value) {
    switch (accept) {
      case 0: {
        return;
      }
      case 1: {
        CopyableDescriptor current = (CopyableDescriptor) value;
        Preconditions2.checkNotNull(current, "current");
        LatchResult result = (LatchResult) payload;
        // The null check keeps only the first descriptor that passes the predicate, and later
        // matches are ignored.
        if (result.value == null && ((Boolean) ((Transform2) argument).apply(current))) {
          result.value = current;
        }
        return;
      }
      default: {
        return;
      }
    }
  }
}
