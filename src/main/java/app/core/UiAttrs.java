/*
 * Holds thirteen integer attribute identifiers in one public static array, in ascending numeric
 * order.
 */
package app.core;

public abstract class UiAttrs {
    /**
     * Callers index into this shared array directly, so reordering its entries changes which
     * identifier each index means.
     */
    public static final int[] ATTRIBUTE_IDS = {
            16843071,
            16843072,
            2130968771,
            2130968773,
            2130968774,
            2130968776,
            2130968777,
            2130968778,
            2130969033,
            2130969034,
            2130969036,
            2130969037,
            2130969039
    };
}
