/*
 * Carries one decoded scan result as a Parcelable, holding its format, raw and display values, raw
 * bytes, corner points, value type, and one typed payload field for each content kind.
 * writeToParcel writes every field under its own number inside an object header, and CREATOR is
 * the factory that rebuilds instances from that layout.
 */
package app.core;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class ScanResult extends BaseParcelable {

	public static final Parcelable.Creator<ScanResult> CREATOR = new ListCreator(21);
	public final ConnectionInfo contactInfo;
	public final String displayValue;

	public final ProfileRecord calendarEvent;
	public final Point[] cornerPoints;

	public final GeoPointInfo geoPoint;
	public final int format;
	public final EmailInfo email;

	public final int valueType;
	public final byte[] rawBytes;

	public final DriverLicenseInfo driverLicense;
	public final String rawValue;

	public final SmsInfo sms;
	public final KeyValueParcel phone;

	public final KeyValueParcel2 url;

	public final CoordinatePair wifi;

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The returned position marks where this object begins. finishObjectHeader needs it at the
		// end to close the header around everything written in between.
		int start = ParcelWriter2.beginObjectHeader(dest, 20293);
		// Raw ints need a header written by hand before writeInt, while the other helpers take the
		// field number themselves.
		ParcelWriter2.writeHeader(dest, 1, 4);
		dest.writeInt(format);
		ParcelWriter2.writeString(dest, 2, rawValue);
		ParcelWriter2.writeString(dest, 3, displayValue);
		ParcelWriter2.writeByteArray(dest, 4, rawBytes);
		// Field numbers 1 to 15 identify each value. Renumbering or reusing one changes the
		// written layout, which the reading side depends on.
		ParcelWriter2.writeTypedArray(dest, 5, cornerPoints, flags);
		ParcelWriter2.writeHeader(dest, 6, 4);
		dest.writeInt(valueType);
		ParcelWriter2.writeParcelable(dest, 7, contactInfo, flags);
		ParcelWriter2.writeParcelable(dest, 8, email, flags);
		ParcelWriter2.writeParcelable(dest, 9, phone, flags);
		ParcelWriter2.writeParcelable(dest, 10, sms, flags);
		ParcelWriter2.writeParcelable(dest, 11, url, flags);
		ParcelWriter2.writeParcelable(dest, 12, wifi, flags);
		ParcelWriter2.writeParcelable(dest, 13, calendarEvent, flags);
		ParcelWriter2.writeParcelable(dest, 14, driverLicense, flags);
		ParcelWriter2.writeParcelable(dest, 15, geoPoint, flags);
		ParcelWriter2.finishObjectHeader(dest, start);
	}

	public ScanResult(int format, String rawValue, String displayValue, byte[] rawBytes, Point[] cornerPoints, int valueType, ConnectionInfo contactInfo, EmailInfo email, KeyValueParcel phone, SmsInfo sms, KeyValueParcel2 url, CoordinatePair wifi, ProfileRecord calendarEvent, DriverLicenseInfo driverLicense, GeoPointInfo geoPoint) {
		// Arrays are stored as given, so rawBytes and cornerPoints share storage with the caller.
		this.format = format;
		this.rawValue = rawValue;
		this.displayValue = displayValue;
		this.rawBytes = rawBytes;
		this.cornerPoints = cornerPoints;
		this.valueType = valueType;
		this.contactInfo = contactInfo;
		this.email = email;
		this.phone = phone;
		this.sms = sms;
		this.url = url;
		this.wifi = wifi;
		this.calendarEvent = calendarEvent;
		this.driverLicense = driverLicense;
		this.geoPoint = geoPoint;
	}
}
