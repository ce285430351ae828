package app.core;

import android.os.IInterface;

/**
 * The remote interface that a binder stub of ScopeConstants' kind stands for. Nothing calls a member of it yet,
 * so it declares none beyond IInterface.
 */
public interface SheetComponent extends IInterface {
}
