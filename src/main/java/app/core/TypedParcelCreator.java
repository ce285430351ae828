package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

import java.util.ArrayList;

/**
 * One Parcelable.Creator shared by many parcelable classes. The type code chosen at construction
 * decides which class createFromParcel builds and which array newArray returns. Codes 0 to 28 each
 * have their own branch (3, 6, 13, 16 and 27, which nothing constructs and which reach hidden Play services
 * constructors, are in TypedParcelCreatorLibraryRoles). Any other value produces BundleParcelable in both
 * methods, so the two switches must stay paired code for code.
 */
public final class TypedParcelCreator implements Parcelable.Creator
{

    // Selects which parcelable class this creator builds
    public final int type;

    /**
     * The code is not range-checked here. An unknown value is not rejected; it later yields
     * BundleParcelable objects and arrays.
     */
    public TypedParcelCreator(int i)
    {
        type = i;
    }

    /**
     * Every branch follows one pattern. readHeader returns the position where this object's data
     * ends, and tagged fields are read until the parcel position reaches it. Each field header int
     * carries its id in the low 16 bits, which the cast to char keeps. Ids a branch does not list
     * go to skipUnknownField, so data carrying extra fields still parses. A field that never
     * appears keeps the default set before the loop. If an id appears twice, the later value
     * overwrites the earlier one.
     */
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        switch(type)
        {
        case 0: // '\0'
        {
            int i = ParcelReader.readHeader(parcel);
            int j = 0;
            ArrayList arraylist = null;
            do
            {
                // The test is >= rather than ==, so the loop also ends if a field read moves past
                // the end position instead of landing on it.
                if(parcel.dataPosition() >= i)
                    break;
                int k = parcel.readInt();
                switch((char)k)
                {
                case 1: // '\001'
                    j = ParcelReader.readInt(parcel, k);
                    break;

                case 2: // '\002'
                    arraylist = ParcelReader.readTypedList(parcel, k, SessionRecord.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, k);
                    break;
                }
            } while(true);
            // Every branch closes with finishHeader on the same end position that bounded its
            // loop, before the result object is built.
            ParcelReader.finishHeader(parcel, i);
            // When fields 1 or 2 are absent, j stays 0 and the list stays null rather than empty.
            return new ListParcelable(j, arraylist);
        }

        case 1: // '\001'
        {
            int j = ParcelReader.readHeader(parcel);
            android.app.PendingIntent pendingintent = null;
            do
            {
                if(parcel.dataPosition() >= j)
                    break;
                int k = parcel.readInt();
                // Only field 1 is recognised. Without it the holder is built with a null
                // PendingIntent.
                if((char)k == 1)
                    pendingintent = ParcelReader.readTypedObject(parcel, k, android.app.PendingIntent.CREATOR);
                else
                    ParcelReader.skipUnknownField(parcel, k);
            } while(true);
            ParcelReader.finishHeader(parcel, j);
            return new PendingIntentHolder(pendingintent);
        }

        case 2: // '\002'
        {
            int i = ParcelReader.readHeader(parcel);
            android.content.Intent intent = null;
            int j = 0;
            int k = 0;
            do
            {
                if(parcel.dataPosition() >= i)
                    break;
                int l = parcel.readInt();
                switch((char)l)
                {
                case 1: // '\001'
                    j = ParcelReader.readInt(parcel, l);
                    break;

                case 2: // '\002'
                    k = ParcelReader.readInt(parcel, l);
                    break;

                case 3: // '\003'
                    intent = ParcelReader.readTypedObject(parcel, l, android.content.Intent.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, l);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, i);
            // The constructor takes the two ints from fields 1 and 2 before the Intent from field
            // 3.
            return new StatusResult2(j, k, intent);
        }

        case 4: // '\004'
        {
            int i = ParcelReader.readHeader(parcel);
            ArrayList arraylist1 = null;
            boolean flag = false;
            String s7 = null;
            String s8 = null;
            do
            {
                if(parcel.dataPosition() >= i)
                    break;
                int j1 = parcel.readInt();
                switch((char)j1)
                {
                case 1: // '\001'
                    arraylist1 = ParcelReader.readTypedList(parcel, j1, RolloutStatus.CREATOR);
                    break;

                case 2: // '\002'
                    flag = ParcelReader.readBoolean(parcel, j1);
                    break;

                case 3: // '\003'
                    s7 = ParcelReader.readString(parcel, j1);
                    break;

                case 4: // '\004'
                    s8 = ParcelReader.readString(parcel, j1);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, j1);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, i);
            return new ListFlagHolder(arraylist1, flag, s7, s8);
        }

        case 5: // '\005'
        {
            int j = ParcelReader.readHeader(parcel);
            int k1 = 0;
            boolean flag1 = false;
            do
            {
                if(parcel.dataPosition() >= j)
                    break;
                int l1 = parcel.readInt();
                switch((char)l1)
                {
                case 1: // '\001'
                    k1 = ParcelReader.readInt(parcel, l1);
                    break;

                case 2: // '\002'
                    flag1 = ParcelReader.readBoolean(parcel, l1);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, l1);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, j);
            return new IndexedFlag(k1, flag1);
        }

        case 7: // '\007'
        {
            int l = ParcelReader.readHeader(parcel);
            ArrayList<String> arraylist4 = null;
            String s12 = null;
            do
            {
                if(parcel.dataPosition() >= l)
                    break;
                int k1 = parcel.readInt();
                switch((char)k1)
                {
                case 1: // '\001'
                    // Field 1 is a string list stored behind an explicit size. A size of 0 stands
                    // for a null list, not an empty one, and nothing more is read for it.
                    int i2 = ParcelReader.readFieldSize(parcel, k1);
                    // Remember where the list data begins, so the reader can jump to the field's
                    // end afterwards.
                    int k2 = parcel.dataPosition();
                    if(i2 == 0)
                    {
                        arraylist4 = null;
                        break;
                    }
                    arraylist4 = parcel.createStringArrayList();
                    // Resume at start plus declared size, whatever createStringArrayList actually
                    // consumed. For example, data starting at 100 with size 24 resumes at 124,
                    // where the next field header sits.
                    parcel.setDataPosition(k2 + i2);
                    break;

                case 2: // '\002'
                    s12 = ParcelReader.readString(parcel, k1);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, k1);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, l);
            // The constructor takes the string from field 2 first and the list from field 1
            // second.
            return new StatusResult(s12, arraylist4);
        }

        case 8: // '\b'
        {
            int l = ParcelReader.readHeader(parcel);
            int j2 = 0;
            AccountRequest accountrequest = null;
            do
            {
                if(parcel.dataPosition() >= l)
                    break;
                int i2 = parcel.readInt();
                switch((char)i2)
                {
                case 1: // '\001'
                    j2 = ParcelReader.readInt(parcel, i2);
                    break;

                case 2: // '\002'
                    accountrequest = ParcelReader.readTypedObject(parcel, i2, AccountRequest.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, i2);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, l);
            return new IndexedAccountHolder(j2, accountrequest);
        }

        case 9: // '\t'
        {
            int i = ParcelReader.readHeader(parcel);
            int l2 = 0;
            ConnectionResult connectionresult = null;
            AccountInfo accountinfo = null;
            do
            {
                if(parcel.dataPosition() >= i)
                    break;
                int j2 = parcel.readInt();
                switch((char)j2)
                {
                case 1: // '\001'
                    l2 = ParcelReader.readInt(parcel, j2);
                    break;

                case 2: // '\002'
                    connectionresult = ParcelReader.readTypedObject(parcel, j2, ConnectionResult.CREATOR);
                    break;

                case 3: // '\003'
                    accountinfo = ParcelReader.readTypedObject(parcel, j2, AccountInfo.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, j2);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, i);
            return new SignInRequest(l2, connectionresult, accountinfo);
        }

        case 10: // '\n'
        {
            int j = ParcelReader.readHeader(parcel);
            long l3 = 0L;
            long l4 = 0L;
            int j3 = 0;
            int k3 = 0;
            int i4 = 0;
            int i5 = 0;
            String s13 = null;
            String s14 = null;
            // Field 9 defaults to -1 rather than 0, so a parcel without it passes -1 to the
            // constructor.
            int j4 = -1;
            do
            {
                if(parcel.dataPosition() >= j)
                    break;
                int k4 = parcel.readInt();
                switch((char)k4)
                {
                case 1: // '\001'
                    j3 = ParcelReader.readInt(parcel, k4);
                    break;

                case 2: // '\002'
                    k3 = ParcelReader.readInt(parcel, k4);
                    break;

                case 3: // '\003'
                    i4 = ParcelReader.readInt(parcel, k4);
                    break;

                case 4: // '\004'
                    l3 = ParcelReader.readLong(parcel, k4);
                    break;

                case 5: // '\005'
                    l4 = ParcelReader.readLong(parcel, k4);
                    break;

                case 6: // '\006'
                    s13 = ParcelReader.readString(parcel, k4);
                    break;

                case 7: // '\007'
                    s14 = ParcelReader.readString(parcel, k4);
                    break;

                case 8: // '\b'
                    i5 = ParcelReader.readInt(parcel, k4);
                    break;

                case 9: // '\t'
                    j4 = ParcelReader.readInt(parcel, k4);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, k4);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, j);
            // Constructor order is: ints from fields 1 to 3, longs from fields 4 and 5, strings
            // from fields 6 and 7, then the ints from fields 8 and 9.
            return new SessionRecord(j3, k3, i4, l3, l4, s13, s14, i5, j4);
        }

        case 11: // '\013'
        {
            int l = ParcelReader.readHeader(parcel);
            int j1 = 0;
            android.accounts.Account account1 = null;
            int k5 = 0;
            GoogleSignInAccount googlesigninaccount = null;
            do
            {
                if(parcel.dataPosition() >= l)
                    break;
                int i2 = parcel.readInt();
                switch((char)i2)
                {
                case 1: // '\001'
                    j1 = ParcelReader.readInt(parcel, i2);
                    break;

                case 2: // '\002'
                    account1 = ParcelReader.readTypedObject(parcel, i2, android.accounts.Account.CREATOR);
                    break;

                case 3: // '\003'
                    k5 = ParcelReader.readInt(parcel, i2);
                    break;

                case 4: // '\004'
                    googlesigninaccount = ParcelReader.readTypedObject(parcel, i2, GoogleSignInAccount.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, i2);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, l);
            return new AccountRequest(j1, account1, k5, googlesigninaccount);
        }

        case 12: // '\f'
        {
            int l = ParcelReader.readHeader(parcel);
            int l5 = 0;
            IBinder ibinder = null;
            ConnectionResult connectionresult1 = null;
            boolean flag6 = false;
            boolean flag7 = false;
            do
            {
                if(parcel.dataPosition() >= l)
                    break;
                int i2 = parcel.readInt();
                switch((char)i2)
                {
                case 1: // '\001'
                    l5 = ParcelReader.readInt(parcel, i2);
                    break;

                case 2: // '\002'
                    ibinder = ParcelReader.readIBinder(parcel, i2);
                    break;

                case 3: // '\003'
                    connectionresult1 = ParcelReader.readTypedObject(parcel, i2, ConnectionResult.CREATOR);
                    break;

                case 4: // '\004'
                    flag6 = ParcelReader.readBoolean(parcel, i2);
                    break;

                case 5: // '\005'
                    flag7 = ParcelReader.readBoolean(parcel, i2);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, i2);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, l);
            return new AccountInfo(l5, ibinder, connectionresult1, flag6, flag7);
        }

        case 14: // '\016'
        {
            int i1 = ParcelReader.readHeader(parcel);
            String s16 = null;
            GoogleSignInOptions googlesigninoptions = null;
            do
            {
                if(parcel.dataPosition() >= i1)
                    break;
                int i = parcel.readInt();
                // Only ids 2 and 5 are read. Field 1 and the rest are skipped.
                switch((char)i)
                {
                case 2: // '\002'
                    s16 = ParcelReader.readString(parcel, i);
                    break;

                case 5: // '\005'
                    googlesigninoptions = ParcelReader.readTypedObject(parcel, i, GoogleSignInOptions.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, i);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, i1);
            return new SignInConfiguration(s16, googlesigninoptions);
        }

        case 15: // '\017'
        {
            int k = ParcelReader.readHeader(parcel);
            android.content.Intent intent1 = null;
            do
            {
                if(parcel.dataPosition() >= k)
                    break;
                int j = parcel.readInt();
                if((char)j == 1)
                    intent1 = ParcelReader.readTypedObject(parcel, j, android.content.Intent.CREATOR);
                else
                    ParcelReader.skipUnknownField(parcel, j);
            } while(true);
            ParcelReader.finishHeader(parcel, k);
            return new IntentHolder(intent1);
        }

        case 17: // '\021'
        {
            int k = ParcelReader.readHeader(parcel);
            int i2 = 0;
            String s19 = null;
            String s20 = null;
            String s21 = null;
            do
            {
                if(parcel.dataPosition() >= k)
                    break;
                int l1 = parcel.readInt();
                // Field ids here start at 2, so a field 1 is skipped like any unknown id.
                switch((char)l1)
                {
                case 2: // '\002'
                    i2 = ParcelReader.readInt(parcel, l1);
                    break;

                case 3: // '\003'
                    s19 = ParcelReader.readString(parcel, l1);
                    break;

                case 4: // '\004'
                    s20 = ParcelReader.readString(parcel, l1);
                    break;

                case 5: // '\005'
                    s21 = ParcelReader.readString(parcel, l1);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, l1);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, k);
            // Built with the no-argument constructor and filled field by field only after the
            // whole parcel has been read.
            ResultPayload2 resultpayload2 = new ResultPayload2();
            resultpayload2.statusCode = i2;
            resultpayload2.displayName = s19;
            resultpayload2.email = s20;
            resultpayload2.idToken = s21;
            return resultpayload2;
        }

        case 18: // '\022'
        {
            int l = ParcelReader.readHeader(parcel);
            // Absent coordinates stay 0.0.
            double d = 0.0D;
            double d1 = 0.0D;
            do
            {
                if(parcel.dataPosition() >= l)
                    break;
                int j1 = parcel.readInt();
                switch((char)j1)
                {
                case 2: // '\002'
                    // Each double field is size-checked against 8, the width of a double, before
                    // readDouble is called.
                    ParcelReader.checkDoubleSize(parcel, j1, 8);
                    d = parcel.readDouble();
                    break;

                case 3: // '\003'
                    ParcelReader.checkDoubleSize(parcel, j1, 8);
                    d1 = parcel.readDouble();
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, j1);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, l);
            CoordinateRecord coordinaterecord = new CoordinateRecord();
            coordinaterecord.latitude = d;
            coordinaterecord.longitude = d1;
            return coordinaterecord;
        }

        case 19: // '\023'
        {
            int m = ParcelReader.readHeader(parcel);
            String s22 = null;
            String s23 = null;
            String s24 = null;
            String s25 = null;
            String s26 = null;
            String s27 = null;
            String s28 = null;
            do
            {
                if(parcel.dataPosition() >= m)
                    break;
                int k3 = parcel.readInt();
                // Ids 2 to 8 map, in order, onto street through phone assigned below.
                switch((char)k3)
                {
                case 2: // '\002'
                    s22 = ParcelReader.readString(parcel, k3);
                    break;

                case 3: // '\003'
                    s23 = ParcelReader.readString(parcel, k3);
                    break;

                case 4: // '\004'
                    s24 = ParcelReader.readString(parcel, k3);
                    break;

                case 5: // '\005'
                    s25 = ParcelReader.readString(parcel, k3);
                    break;

                case 6: // '\006'
                    s26 = ParcelReader.readString(parcel, k3);
                    break;

                case 7: // '\007'
                    s27 = ParcelReader.readString(parcel, k3);
                    break;

                case 8: // '\b'
                    s28 = ParcelReader.readString(parcel, k3);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, k3);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, m);
            AddressRecord addressrecord = new AddressRecord();
            addressrecord.street = s22;
            addressrecord.apartment = s23;
            addressrecord.city = s24;
            addressrecord.region = s25;
            addressrecord.postalCode = s26;
            addressrecord.country = s27;
            addressrecord.phone = s28;
            return addressrecord;
        }

        case 20: // '\024'
        {
            int n = ParcelReader.readHeader(parcel);
            String s17 = null;
            int i2 = 0;
            do
            {
                if(parcel.dataPosition() >= n)
                    break;
                int l2 = parcel.readInt();
                switch((char)l2)
                {
                case 2: // '\002'
                    i2 = ParcelReader.readInt(parcel, l2);
                    break;

                case 3: // '\003'
                    s17 = ParcelReader.readString(parcel, l2);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, l2);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, n);
            ResultParcel resultparcel = new ResultParcel();
            resultparcel.sequence = i2;
            resultparcel.name = s17;
            return resultparcel;
        }

        case 21: // '\025'
        {
            int k = ParcelReader.readHeader(parcel);
            String s7 = null;
            String s29 = null;
            do
            {
                if(parcel.dataPosition() >= k)
                    break;
                int l1 = parcel.readInt();
                switch((char)l1)
                {
                case 2: // '\002'
                    s7 = ParcelReader.readString(parcel, l1);
                    break;

                case 3: // '\003'
                    s29 = ParcelReader.readString(parcel, l1);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, l1);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, k);
            PairRecord pairrecord = new PairRecord();
            pairrecord.key = s7;
            pairrecord.value = s29;
            return pairrecord;
        }

        case 22: // '\026'
        {
            int k = ParcelReader.readHeader(parcel);
            String s29 = null;
            String s30 = null;
            do
            {
                if(parcel.dataPosition() >= k)
                    break;
                int l1 = parcel.readInt();
                switch((char)l1)
                {
                case 2: // '\002'
                    s29 = ParcelReader.readString(parcel, l1);
                    break;

                case 3: // '\003'
                    s30 = ParcelReader.readString(parcel, l1);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, l1);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, k);
            StringPairParcel stringpairparcel = new StringPairParcel();
            stringpairparcel.firstValue = s29;
            stringpairparcel.secondValue = s30;
            return stringpairparcel;
        }

        case 23: // '\027'
        {
            int k4 = ParcelReader.readHeader(parcel);
            String s31 = null;
            String s32 = null;
            int i5 = 0;
            do
            {
                if(parcel.dataPosition() >= k4)
                    break;
                int j5 = parcel.readInt();
                switch((char)j5)
                {
                case 2: // '\002'
                    s31 = ParcelReader.readString(parcel, j5);
                    break;

                case 3: // '\003'
                    s32 = ParcelReader.readString(parcel, j5);
                    break;

                case 4: // '\004'
                    i5 = ParcelReader.readInt(parcel, j5);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, j5);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, k4);
            ResultPayload resultpayload = new ResultPayload();
            resultpayload.title = s31;
            resultpayload.description = s32;
            resultpayload.status = i5;
            return resultpayload;
        }

        case 24: // '\030'
        {
            int k = ParcelReader.readHeader(parcel);
            long l6 = 0L;
            long l7 = 0L;
            int j3 = 0;
            do
            {
                if(parcel.dataPosition() >= k)
                    break;
                int k3 = parcel.readInt();
                switch((char)k3)
                {
                case 1: // '\001'
                    l6 = ParcelReader.readLong(parcel, k3);
                    break;

                case 2: // '\002'
                    j3 = ParcelReader.readInt(parcel, k3);
                    break;

                case 3: // '\003'
                    l7 = ParcelReader.readLong(parcel, k3);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, k3);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, k);
            // The constructor takes field 2's int first, then the longs from fields 1 and 3.
            return new ObserverToken(j3, l6, l7);
        }

        case 25: // '\031'
        {
            int k = ParcelReader.readHeader(parcel);
            int k5 = 0;
            int l5 = 0;
            int i6 = 0;
            boolean flag8 = false;
            boolean flag9 = false;
            do
            {
                if(parcel.dataPosition() >= k)
                    break;
                int j6 = parcel.readInt();
                switch((char)j6)
                {
                case 1: // '\001'
                    k5 = ParcelReader.readInt(parcel, j6);
                    break;

                case 2: // '\002'
                    flag8 = ParcelReader.readBoolean(parcel, j6);
                    break;

                case 3: // '\003'
                    flag9 = ParcelReader.readBoolean(parcel, j6);
                    break;

                case 4: // '\004'
                    l5 = ParcelReader.readInt(parcel, j6);
                    break;

                case 5: // '\005'
                    i6 = ParcelReader.readInt(parcel, j6);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, j6);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, k);
            // Constructor order is the ints from fields 1, 4 and 5, then the booleans from fields
            // 2 and 3.
            return new ParcelableConfig(k5, l5, i6, flag8, flag9);
        }

        case 26: // '\032'
        {
            int k = ParcelReader.readHeader(parcel);
            int k5 = 0;
            boolean flag10 = false;
            do
            {
                if(parcel.dataPosition() >= k)
                    break;
                int l5 = parcel.readInt();
                // Only ids 2 and 3 are read. Field 1 is skipped.
                switch((char)l5)
                {
                case 2: // '\002'
                    k5 = ParcelReader.readInt(parcel, l5);
                    break;

                case 3: // '\003'
                    flag10 = ParcelReader.readBoolean(parcel, l5);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, l5);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, k);
            SavedState2 savedstate2 = new SavedState2();
            savedstate2.selectedPosition = k5;
            savedstate2.visible = flag10;
            return savedstate2;
        }

        case 28: // '\034'
        {
            int k = ParcelReader.readHeader(parcel);
            int i7 = 0;
            int j7 = 0;
            int k7 = 0;
            int l11 = 0;
            long l13 = 0L;
            do
            {
                if(parcel.dataPosition() >= k)
                    break;
                int l7 = parcel.readInt();
                switch((char)l7)
                {
                case 2: // '\002'
                    i7 = ParcelReader.readInt(parcel, l7);
                    break;

                case 3: // '\003'
                    j7 = ParcelReader.readInt(parcel, l7);
                    break;

                case 4: // '\004'
                    k7 = ParcelReader.readInt(parcel, l7);
                    break;

                case 5: // '\005'
                    l13 = ParcelReader.readLong(parcel, l7);
                    break;

                case 6: // '\006'
                    l11 = ParcelReader.readInt(parcel, l7);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, l7);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, k);
            // Locals are declared in a different order, but the arguments follow field ids 2, 3,
            // 4, 5, 6. The int from field 6 goes last, after the long from field 5.
            return new CounterRecord(i7, j7, k7, l13, l11);
        }
        }

        // Reached only for type codes without a case, because every numbered case returns. The
        // parcel is read as a BundleParcelable holding a single Bundle from field 1.
        int m = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        // Same scan as the branches above, written as a while loop. A missing field 1 leaves the
        // bundle null.
        while (parcel.dataPosition() < m)
        {
            int n = parcel.readInt();
            if ((char) n != '\001')
            {
                ParcelReader.skipUnknownField(parcel, n);
            } else
            {
                bundle = ParcelReader.readBundle(parcel, n);
            }
        }
        ParcelReader.finishHeader(parcel, m);
        return new BundleParcelable(bundle);
    }

    /**
     * Each type code must map to the same class createFromParcel builds for it. The case order
     * differs from createFromParcel, but the pairing is identical. The array holds i null slots,
     * and a negative i throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i)
    {
        switch(type)
        {
        case 9: // '\t'
            return new SignInRequest[i];

        case 2: // '\002'
            return new StatusResult2[i];

        case 0: // '\0'
            return new ListParcelable[i];

        case 1: // '\001'
            return new PendingIntentHolder[i];

        case 14: // '\016'
            return new SignInConfiguration[i];

        case 15: // '\017'
            return new IntentHolder[i];

        case 18: // '\022'
            return new CoordinateRecord[i];

        case 24: // '\030'
            return new ObserverToken[i];

        case 28: // '\034'
            return new CounterRecord[i];

        case 7: // '\007'
            return new StatusResult[i];

        case 4: // '\004'
            return new ListFlagHolder[i];

        case 5: // '\005'
            return new IndexedFlag[i];

        case 10: // '\n'
            return new SessionRecord[i];

        case 11: // '\013'
            return new AccountRequest[i];

        case 12: // '\f'
            return new AccountInfo[i];

        case 19: // '\023'
            return new AddressRecord[i];

        case 22: // '\026'
            return new StringPairParcel[i];

        case 17: // '\021'
            return new ResultPayload2[i];

        case 20: // '\024'
            return new ResultParcel[i];

        case 21: // '\025'
            return new PairRecord[i];

        case 23: // '\027'
            return new ResultPayload[i];

        case 25: // '\031'
            return new ParcelableConfig[i];

        case 26: // '\032'
            return new SavedState2[i];

        case 8: // '\b'
            return new IndexedAccountHolder[i];

        }
        // Any code without a case gets a BundleParcelable array, matching the fallback in
        // createFromParcel.
        return new BundleParcelable[i];
    }
}
