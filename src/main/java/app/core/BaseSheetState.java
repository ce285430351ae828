/*
 * Abstract sheet state joining SheetBase and SheetStateContract; default state is zero.
 */
package app.core;

public abstract class BaseSheetState extends SheetBase implements SheetStateContract {
    public static final int DEFAULT_STATE = 0;
}
