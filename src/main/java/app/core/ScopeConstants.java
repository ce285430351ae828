/*
 * Abstract sheet component base whose only member is a zero flag constant.
 */
package app.core;

public abstract class ScopeConstants extends SheetBase implements SheetComponent {
    public static final int FLAG_NONE = 0;
}
