/*
 * Presents an ordered array of member scopes as one scope under a debug name, which toString
 * returns. Classifier lookup prefers the first non-expect match in array order. Name queries union
 * each scope's sets in order of first appearance. Descriptor, variable and function lookups return
 * a shared empty result for no scopes, the single scope's own collection for one scope, and a
 * merged collection otherwise.
 */
package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** A scope which delegates to several others and is described by a debug name. */
public final class ChainedScope implements Annotations3 {

  public final String debugName;
  public final Annotations3[] scopes;

  public ChainedScope(String debugName, Annotations3[] scopes) {
    this.debugName = debugName;
    this.scopes = scopes;
  }

  /**
   * Returns the first classifier found which is not an expect declaration. If all classifiers
   * found are, returns the first of them.
   *
   * @param name the name of the classifier to retrieve
   * @param location the location requesting the classifier
   */
  @Override
  public final TypeKey2 getContributedClassifier(
      Name name, LookupLocation location) {
    Preconditions2.checkNotNullParameter(name, "name");
    Preconditions2.checkNotNullParameter(location, "location");

    // Holds the first expect classifier met, which is returned only when no scope yields a
    // non-expect one.
    TypeKey2 firstSynthetic = null;

    // Scopes are searched in array order, so a non-expect classifier from an earlier scope
    // wins.
    for (var scope : scopes) {
      TypeKey2 contributedClassifier = scope.getContributedClassifier(name, location);
      if (contributedClassifier == null) {
        continue;
      }

      // For example, with scopes A, B, C where A gives an expect X, B gives null and C gives a
      // non-expect Y, the result is Y; had C also given an expect one, the result would be X.
      if (contributedClassifier instanceof ItemsSource
          && ((ItemsSource) contributedClassifier).isExpect()) {
        // save first expect one and continue finding a non-expect one
        if (firstSynthetic == null) {
          firstSynthetic = contributedClassifier;
        }
        continue;
      }

      return contributedClassifier;
    }

    // Null when no scope yields a classifier, including when the array is empty.
    return firstSynthetic;
  }

  @Override
  public final Set<Name> getFunctionNames() {
    // A LinkedHashSet drops names repeated across scopes while keeping the order in which they
    // were first added.
    Set<Name> result = new LinkedHashSet<Name>();

    for (var scope : scopes) {
      CollectionsKt.addAll(result, scope.getFunctionNames());
    }

    return result;
  }

  @Override
  public final Set<Name> getVariableNames() {
    Set<Name> result = new LinkedHashSet<Name>();

    for (var scope : scopes) {
      CollectionsKt.addAll(result, scope.getVariableNames());
    }

    return result;
  }

  @Override
  public final Set<Name> getClassifierNames() {
    Annotations3[] annotations3s = scopes;
    Preconditions2.checkNotNullParameter(annotations3s, "<this>");

    Iterable scopeList;
    // An empty array maps to the shared Annotations2.INSTANCE; otherwise an IterableAdapter
    // starting at index 0 walks the array for SetMerger.unionAll.
    if (annotations3s.length == 0) {
      scopeList = (Iterable) Annotations2.INSTANCE;
    } else {
      scopeList = new IterableAdapter(0, annotations3s);
    }

    Set<Name> result = SetMerger.unionAll(scopeList);
    return result;
  }

  @Override
  public final Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Transform2 nameFilter) {
    Preconditions2.checkNotNullParameter(kindFilter, "kindFilter");

    Annotations3[] scopes = this.scopes;
    int size = scopes.length;
    if (size == 0) {
      return Annotations2.INSTANCE;
    }

    if (size == 1) {
      // With one scope its collection is returned directly, without copying or merging.
      return scopes[0].getContributedDescriptors(kindFilter, nameFilter);
    }

    Collection merged = null;

    for (var scope : scopes) {
      Collection scopeDescriptors =
          scope.getContributedDescriptors(kindFilter, nameFilter);
      // merged starts as null, and mergeCollections is handed the running result and each scope's
      // collection in array order.
      merged = CollectionUtils2.mergeCollections(merged, scopeDescriptors);
    }

    // If merging still leaves null, EmptySet.INSTANCE is returned instead.
    if (merged == null) {
      return EmptySet.INSTANCE;
    } else {
      return merged;
    }
  }

  @Override
  public final Collection getContributedVariables(Name name, LookupLocation location) {
    Preconditions2.checkNotNullParameter(name, "name");

    Annotations3[] scopes = this.scopes;
    int size = scopes.length;
    if (size == 0) {
      return Annotations2.INSTANCE;
    }

    if (size == 1) {
      // Same zero, one and many-scope handling as getContributedDescriptors, with name and
      // location passed to each scope.
      return scopes[0].getContributedVariables(name, location);
    }

    Collection merged = null;

    for (var scope : scopes) {
      Collection scopeDescriptors = scope.getContributedVariables(name, location);
      merged = CollectionUtils2.mergeCollections(merged, scopeDescriptors);
    }

    if (merged == null) {
      return EmptySet.INSTANCE;
    } else {
      return merged;
    }
  }

  @Override
  public final Collection getContributedFunctions(
      Name name, LookupLocation location) {
    Preconditions2.checkNotNullParameter(name, "name");

    Annotations3[] scopes = this.scopes;
    int size = scopes.length;
    if (size == 0) {
      return Annotations2.INSTANCE;
    }

    if (size == 1) {
      // Same shortcuts as the other lookups; the merged result follows array order.
      return scopes[0].getContributedFunctions(name, location);
    }

    Collection merged = null;

    for (var scope : scopes) {
      Collection scopeDescriptors = scope.getContributedFunctions(name, location);
      merged = CollectionUtils2.mergeCollections(merged, scopeDescriptors);
    }

    if (merged == null) {
      return EmptySet.INSTANCE;
    } else {
      return merged;
    }
  }

  @Override
  public final String toString() {
    return debugName;
  }

}
