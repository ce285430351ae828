package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import java.util.ArrayList;

/**
 * Library roles that stood in TypedParcelCreator in the first commit: the Play services sign-in parcels
 * (GoogleSignInAccount 3, GoogleSignInOptions 6, SignInAccount 13), ConnectionResult (16) and a listener-request
 * message (27). No parcelable in the tree constructs a creator with these codes, and they call constructors the
 * served play-services-auth/basement keep hidden, so they are moved here, unchanged but for the class name, and
 * stay out of the build; the served classes' own CREATORs read these parcels. The shared fallback for other codes
 * stays in TypedParcelCreator; here any other code is refused.
 */
public final class TypedParcelCreatorLibraryRoles implements Parcelable.Creator
{
    public final int type;

    public TypedParcelCreatorLibraryRoles(int i)
    {
        type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        switch(type)
        {
        case 3: // '\003'
        {
            int k = ParcelReader.readHeader(parcel);
            int l = 0;
            String s = null;
            String s1 = null;
            String s2 = null;
            android.net.Uri uri = null;
            String s3 = null;
            String s4 = null;
            ArrayList arraylist = null;
            String s5 = null;
            String s6 = null;
            String s7 = null;
            long l1 = 0L;
            do
            {
                if(parcel.dataPosition() >= k)
                    break;
                int i1 = parcel.readInt();
                switch((char)i1)
                {
                case 1: // '\001'
                    l = ParcelReader.readInt(parcel, i1);
                    break;

                case 2: // '\002'
                    s = ParcelReader.readString(parcel, i1);
                    break;

                case 3: // '\003'
                    s1 = ParcelReader.readString(parcel, i1);
                    break;

                case 4: // '\004'
                    s2 = ParcelReader.readString(parcel, i1);
                    break;

                case 5: // '\005'
                    s3 = ParcelReader.readString(parcel, i1);
                    break;

                case 6: // '\006'
                    uri = (android.net.Uri)ParcelReader.readTypedObject(parcel, i1, android.net.Uri.CREATOR);
                    break;

                case 7: // '\007'
                    s4 = ParcelReader.readString(parcel, i1);
                    break;

                case 8: // '\b'
                    l1 = ParcelReader.readLong(parcel, i1);
                    break;

                case 9: // '\t'
                    s5 = ParcelReader.readString(parcel, i1);
                    break;

                case 10: // '\n'
                    arraylist = ParcelReader.readTypedList(parcel, i1, com.google.android.gms.common.api.Scope.CREATOR);
                    break;

                case 11: // '\013'
                    s6 = ParcelReader.readString(parcel, i1);
                    break;

                case 12: // '\f'
                    s7 = ParcelReader.readString(parcel, i1);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, i1);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, k);
            // Constructor order is not field id order. The string from field 5 comes before the
            // Uri from field 6. The long from field 8 comes after field 7. The scope list from
            // field 10 comes after the string from field 9.
            return new GoogleSignInAccount(l, s, s1, s2, s3, uri, s4, l1, s5, arraylist, s6, s7);
        }

        case 6: // '\006'
        {
            int k = ParcelReader.readHeader(parcel);
            int i1 = 0;
            ArrayList arraylist2 = null;
            android.accounts.Account account = null;
            boolean flag2 = false;
            boolean flag3 = false;
            boolean flag4 = false;
            String s9 = null;
            String s10 = null;
            ArrayList arraylist3 = null;
            String s11 = null;
            do
            {
                if(parcel.dataPosition() >= k)
                    break;
                int j1 = parcel.readInt();
                switch((char)j1)
                {
                case 1: // '\001'
                    i1 = ParcelReader.readInt(parcel, j1);
                    break;

                case 2: // '\002'
                    arraylist2 = ParcelReader.readTypedList(parcel, j1, com.google.android.gms.common.api.Scope.CREATOR);
                    break;

                case 3: // '\003'
                    account = (android.accounts.Account)ParcelReader.readTypedObject(parcel, j1, android.accounts.Account.CREATOR);
                    break;

                case 4: // '\004'
                    flag2 = ParcelReader.readBoolean(parcel, j1);
                    break;

                case 5: // '\005'
                    flag3 = ParcelReader.readBoolean(parcel, j1);
                    break;

                case 6: // '\006'
                    flag4 = ParcelReader.readBoolean(parcel, j1);
                    break;

                case 7: // '\007'
                    s9 = ParcelReader.readString(parcel, j1);
                    break;

                case 8: // '\b'
                    s10 = ParcelReader.readString(parcel, j1);
                    break;

                case 9: // '\t'
                    arraylist3 = ParcelReader.readTypedList(parcel, j1, ExtensionParcel.CREATOR);
                    break;

                case 10: // '\n'
                    s11 = ParcelReader.readString(parcel, j1);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, j1);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, k);
            // The map is derived only after the whole object has been read. It uses the last field
            // 9 list seen, or null when field 9 never appeared. The raw list itself is not passed
            // to the constructor.
            java.util.Map map = com.google.android.gms.auth.api.signin.GoogleSignInOptions.OooO0oO(arraylist3);
            return new GoogleSignInOptions(i1, arraylist2, account, flag2, flag3, flag4, s9, s10, map, s11);
        }

        case 13: // '\r'
        {
            int i = ParcelReader.readHeader(parcel);
            // Fields 4 and 8 default to the empty string, not null. A parcel lacking them
            // therefore hands the constructor empty strings.
            String s15 = "";
            GoogleSignInAccount googlesigninaccount1 = null;
            // Declared as Object but only ever assigned Strings, so the cast when constructing
            // always holds.
            Object obj = "";
            do
            {
                if(parcel.dataPosition() >= i)
                    break;
                int i1 = parcel.readInt();
                // Only ids 4, 7 and 8 are read. Ids 1 to 3, 5 and 6 are skipped like any unknown
                // field.
                switch((char)i1)
                {
                case 4: // '\004'
                    s15 = ParcelReader.readString(parcel, i1);
                    break;

                case 7: // '\007'
                    googlesigninaccount1 = (GoogleSignInAccount)ParcelReader.readTypedObject(parcel, i1, GoogleSignInAccount.CREATOR);
                    break;

                case 8: // '\b'
                    obj = ParcelReader.readString(parcel, i1);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, i1);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, i);
            return new SignInAccount(s15, googlesigninaccount1, ((String) (obj)));
        }

        case 16: // '\020'
        {
            int j = ParcelReader.readHeader(parcel);
            android.app.PendingIntent pendingintent1 = null;
            String s18 = null;
            Integer integer = null;
            int k6 = 0;
            int l6 = 0;
            do
            {
                if(parcel.dataPosition() >= j)
                    break;
                int k2 = parcel.readInt();
                switch((char)k2)
                {
                case 1: // '\001'
                    k6 = ParcelReader.readInt(parcel, k2);
                    break;

                case 2: // '\002'
                    l6 = ParcelReader.readInt(parcel, k2);
                    break;

                case 3: // '\003'
                    pendingintent1 = (android.app.PendingIntent)ParcelReader.readTypedObject(parcel, k2, android.app.PendingIntent.CREATOR);
                    break;

                case 4: // '\004'
                    s18 = ParcelReader.readString(parcel, k2);
                    break;

                case 5: // '\005'
                    // Field 5 is an optional int. A declared size of 0 means null, and an absent
                    // field also leaves null, while a written 0 gives Integer 0.
                    int i = ParcelReader.readFieldSize(parcel, k2);
                    if(i == 0)
                    {
                        integer = null;
                        break;
                    }
                    // The declared size is checked against 4, the width of one int, before the
                    // value is read.
                    ParcelReader.checkIntSize(parcel, i, 4);
                    integer = Integer.valueOf(parcel.readInt());
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, k2);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, j);
            return new ConnectionResult(k6, l6, pendingintent1, s18, integer);
        }

        case 27: // '\033'
        {
            int k = ParcelReader.readHeader(parcel);
            String s33 = null;
            String s34 = null;
            ListenerRequest listenerrequest = null;
            long l8 = 0L;
            boolean flag11 = false;
            String s35 = null;
            PayloadRequest payloadrequest = null;
            long l9 = 0L;
            PayloadRequest payloadrequest1 = null;
            long l10 = 0L;
            PayloadRequest payloadrequest2 = null;
            do
            {
                if(parcel.dataPosition() >= k)
                    break;
                int l6 = parcel.readInt();
                switch((char)l6)
                {
                case 2: // '\002'
                    s33 = ParcelReader.readString(parcel, l6);
                    break;

                case 3: // '\003'
                    s34 = ParcelReader.readString(parcel, l6);
                    break;

                case 4: // '\004'
                    listenerrequest = (ListenerRequest)ParcelReader.readTypedObject(parcel, l6, ListenerRequest.CREATOR);
                    break;

                case 5: // '\005'
                    l8 = ParcelReader.readLong(parcel, l6);
                    break;

                case 6: // '\006'
                    flag11 = ParcelReader.readBoolean(parcel, l6);
                    break;

                case 7: // '\007'
                    s35 = ParcelReader.readString(parcel, l6);
                    break;

                case 8: // '\b'
                    payloadrequest = (PayloadRequest)ParcelReader.readTypedObject(parcel, l6, PayloadRequest.CREATOR);
                    break;

                case 9: // '\t'
                    l9 = ParcelReader.readLong(parcel, l6);
                    break;

                case 10: // '\n'
                    payloadrequest1 = (PayloadRequest)ParcelReader.readTypedObject(parcel, l6, PayloadRequest.CREATOR);
                    break;

                case 11: // '\013'
                    l10 = ParcelReader.readLong(parcel, l6);
                    break;

                case 12: // '\f'
                    payloadrequest2 = (PayloadRequest)ParcelReader.readTypedObject(parcel, l6, PayloadRequest.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, l6);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, k);
            // Arguments follow field ids 2 to 12 in order. Fields 8, 10 and 12 are each a
            // PayloadRequest, and each of the last two follows its own long.
            return new RequestMessage(s33, s34, listenerrequest, l8, flag11, s35, payloadrequest, l9, payloadrequest1, l10, payloadrequest2);
        }

        }
        throw new IllegalArgumentException("type " + type);
    }

    @Override
    public final Object[] newArray(int i)
    {
        switch(type)
        {
        case 27: // '\033'
            return new RequestMessage[i];

        case 3: // '\003'
            return new GoogleSignInAccount[i];

        case 6: // '\006'
            return new GoogleSignInOptions[i];

        case 13: // '\r'
            return new SignInAccount[i];

        case 16: // '\020'
            return new ConnectionResult[i];
        }
        throw new IllegalArgumentException("type " + type);
    }
}
