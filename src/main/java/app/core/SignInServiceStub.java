/*
 * Abstract binder-style stub that decodes incoming transactions by code. Each handled code reads
 * its Parcelable arguments from the request, calls ParcelHelper.finishReading, writes a
 * no-exception marker to the reply and returns true. Only code 8 acts on what it read, posting a
 * MeasurementTask; code 5 and unlisted codes return false without touching either parcel.
 */
package app.core;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInServiceStub extends SheetBase {
    public SignInServiceStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2) {
        StatusResult statusResult;
        Status status;
        // Reads follow the order the arguments were written, e.g. code 7 reads Status before
        // GoogleSignInAccount; swapping them would misparse the parcel.
        switch (code) {
            case 3:
                ConnectionOutcome createFromParcel = (ConnectionOutcome) ParcelHelper.readParcelable(parcel, ConnectionOutcome.CREATOR);
                StatusResult2 statusResult2 = (StatusResult2) ParcelHelper.readParcelable(parcel, StatusResult2.CREATOR);
                ParcelHelper.finishReading(parcel);
                parcel2.writeNoException();
                return true;
            case 4:
                status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.finishReading(parcel);
                parcel2.writeNoException();
                return true;
            case 5:
            default:
                return false;
            case 6:
                status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.finishReading(parcel);
                parcel2.writeNoException();
                return true;
            case 7:
                Status status2 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount createFromParcel2 = (GoogleSignInAccount) ParcelHelper.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                ParcelHelper.finishReading(parcel);
                parcel2.writeNoException();
                return true;
            case 8:
                ParcelableResult parcelableResultParcelable = (ParcelableResult) ParcelHelper.readParcelable(parcel, ParcelableResult.CREATOR);
                ParcelHelper.finishReading(parcel);
                // The cast requires the concrete object to be a SignInCallbackClient; any other
                // subclass gets a ClassCastException when code 8 arrives.
                SignInCallbackClient signInServiceImpl = (SignInCallbackClient) this;
                MeasurementTask handler = new MeasurementTask(signInServiceImpl, parcelableResultParcelable, 14, false);
                // Posting runs the task later on mainHandler's looper instead of inside this
                // transaction call.
                signInServiceImpl.mainHandler.post(handler);
                parcel2.writeNoException();
                return true;
            case 9:
                statusResult = (StatusResult) ParcelHelper.readParcelable(parcel, StatusResult.CREATOR);
                ParcelHelper.finishReading(parcel);
                parcel2.writeNoException();
                return true;
        }
    }
}
