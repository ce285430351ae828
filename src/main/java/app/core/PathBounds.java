/*
 * Computes the smallest and largest positions reachable from a PathSegment by recursing into
 * linked segments of other owners and jumping across an owner's span. Each hop into a link adds
 * that link's offset to the running position j. Segments owned by a RootSegment end the walk and
 * yield j unchanged.
 */
package app.core;

import java.util.ArrayList;

public final class PathBounds {
    public SegmentOwner segmentOwner;
    public ArrayList items;

    public static long findMinPosition(PathSegment pathSegment, long j) {
        SegmentOwner segmentOwner = pathSegment.owner;
        if ((segmentOwner instanceof RootSegment)) {
            return j;
        }
        ArrayList arrayList = pathSegment.links;
        int size = arrayList.size();
        long j2 = j;
        // Only links to segments with a different owner are followed; with no such links j2 stays
        // j.
        for (int i = 0; i < size; i++) {
            Linkable linkable = (Linkable) arrayList.get(i);
            if ((linkable instanceof PathSegment) && ((PathSegment) linkable).owner != segmentOwner) {
                j2 = Math.min(j2, findMinPosition((PathSegment) linkable, ((PathSegment) linkable).offset + j));
            }
        }
        // Example: j = 10, owner length 4, last.offset 1 gives jLength 6 and candidate 5, compared
        // with the walk from last.
        if (pathSegment == segmentOwner.first) {
            long jLength = j - segmentOwner.length();
            PathSegment pathSegment2 = segmentOwner.last;
            return Math.min(Math.min(j2, findMinPosition(pathSegment2, jLength)), jLength - pathSegment2.offset);
        }
        return j2;
    }

    public static long findMaxPosition(PathSegment pathSegment, long j) {
        SegmentOwner segmentOwner = pathSegment.owner;
        if ((segmentOwner instanceof RootSegment)) {
            return j;
        }
        ArrayList arrayList = pathSegment.links;
        int size = arrayList.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            Linkable linkable = (Linkable) arrayList.get(i);
            if ((linkable instanceof PathSegment) && ((PathSegment) linkable).owner != segmentOwner) {
                j2 = Math.max(j2, findMaxPosition((PathSegment) linkable, ((PathSegment) linkable).offset + j));
            }
        }
        // Example: j = 10, owner length 4, first.offset 1 gives jLength 14 and candidate 13,
        // compared with the walk from first.
        if (pathSegment == segmentOwner.last) {
            long jLength = j + segmentOwner.length();
            PathSegment pathSegment2 = segmentOwner.first;
            return Math.max(Math.max(j2, findMaxPosition(pathSegment2, jLength)), jLength - pathSegment2.offset);
        }
        return j2;
    }
}
