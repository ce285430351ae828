/*
 * Exposes eighteen consecutive integers in one public static array that all callers share.
 */
package app.core;

public abstract class AttrIds3 {
    public static final int[] ATTR_IDS = {2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771,
            2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780,
            2130969781, 2130969782, 2130969783};
}
