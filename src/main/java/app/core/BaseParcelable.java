/*
 * Fixes describeContents at zero for all subclasses, flagging no special contents.
 */
package app.core;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {

	@Override
	public final int describeContents() {
		return 0;
	}
}
