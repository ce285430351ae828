/*
 * Declares queries and operations over several kinds of handles: markers, flexible types,
 * intersection types, groups, lock handles and type parameters. Most methods are boolean
 * predicates on one handle. Others map one handle to a related one, fetch an entry by int index,
 * or build, share and merge groups. The interface holds no state of its own, so any ordering
 * between calls is set by implementations.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public interface ElementTable {

    boolean isRemoved(FlexibleType linkId);

    boolean isLocked(Marker21 id);

    SlotResult findSlot(TypeMarker marker);

    TypeMarker3 getKindOf(TypeMarker marker);

    TypeWithArguments getTag(TypeMarker3 kind);

    TypeWithArguments getTarget(FlexibleType key);

    LockWrapper getMeta(FlexibleType key);

    boolean isEnabled(Marker21 id);

    boolean isValid(TypeMarker current);

    boolean isCollapsed(Marker21 id);

    /**
     * One of several group producers, along with buildGroup, shareGroup, getGroupOf and
     * mergeGroups, which all return KotlinTypeBase.
     */
    KotlinTypeBase getGroupForOwner(AnyIntersectionType owner);

    TypeWithArguments getSecondary(FlexibleTypeBase member);

    boolean isLinked(FlexibleType linkId);

    BindingRef getBinding(LockHandle linkId);

    TypeWithArguments getPrimary(FlexibleTypeBase member);

    BindingRef getLink(TypeParameterDescriptor linkId);

    /**
     * Returns a raw Set, so the element type is not fixed here and callers must cast. The same
     * holds for getAllOf's Collection and buildGroup's ArrayList.
     */
    Set getKeys(TypeMarker marker);

    /**
     * One of four void methods, with assign, clearOwner and detach. These change state, while
     * every other method returns a value.
     */
    void invalidateFor(TypeMarker current);

    boolean isNew(TypeMarker current);

    boolean isGroupEmpty(KotlinTypeBase setId);

    /**
     * Index-based lookups are getSlotAt, getItemAt, getIndexed and getChildAt. Their valid index
     * ranges would come from countOf, sizeOf or indexOf.
     */
    LockHandle getSlotAt(TypeMarker marker, int id);

    KotlinTypeBase buildGroup(ArrayList linkId);

    LockHandle getItemAt(TypeCapabilities currentId, int destinationId);

    LockHandle findItem(TypeWithConstructor idValue);

    TypeParameterDescriptor getChildAt(Marker21 id, int childIndex);

    /**
     * Takes two handles of the same type, as do isSameAs and mergeGroups.
     */
    boolean areSame(TypeMarker id, TypeMarker id1);

    boolean isVisible(Marker21 id);

    void assign(TypeMarker item, Marker21 tag);

    boolean isHidden(Marker21 id);

    TypeWithArguments getSlotFor(TypeMarker marker);

    FlexibleTypeBase getSource(FlexibleType key);

    IntersectionPart find(AnyIntersectionType id);

    AnyIntersectionType getOwner(TypeMarker id);

    TypeCapabilities getTeam(TypeMarker currentId);

    FlexibleDetail getDetail(FlexibleType id);

    void clearOwner(TypeMarker current);

    boolean isOwnerValid(AnyIntersectionType owner);

    TypeWithArguments getRecord(FlexibleType id);

    LockHandle getIndexed(FlexibleType id, int index);

    boolean canRemove(Marker21 id);

    KotlinTypeBase shareGroup(LockHandle linkId);

    void detach(FlexibleType linkId);

    int countOf(TypeCapabilities source);

    /**
     * The only method taking a boolean option, which decides whether the next entry is coupled
     * when the record is created.
     */
    TypeWithArguments getOrCreate(TypeMarker key, boolean coupleNext);

    boolean isBound(LockHandle link);

    TypeWithArguments getParentRef(FlexibleType id);

    boolean isDefaultTeam(TypeMarker current);

    TypeMarker getParentOf(TypeMarker id);

    int indexOf(Marker21 id);

    boolean hasChildren(TypeMarker current);

    int sizeOf(FlexibleType id);

    KotlinTypeBase getGroupOf(FlexibleType id);

    boolean isAttached(FlexibleType linkId);

    boolean isAvailable(TypeMarker id);

    boolean isOwnerEmpty(AnyIntersectionType owner);

    IntersectionEntry getChildFor(AnyIntersectionType id);

    Collection getAllOf(Marker21 id);

    boolean accepts(TypeParameterDescriptor binding, Marker21 id);

    FlexibleType getBase(FlexibleType key);

    boolean isPending(Marker21 id);

    LockWrapper getMetaOf(TypeMarker marker);

    boolean isEmptySlot(TypeMarker id);

    KotlinTypeBase mergeGroups(TypeMarker id, TypeMarker id1);

    boolean isSameAs(Marker21 id, Marker21 id1);
}
