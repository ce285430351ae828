/*
 * Rebuilds one of many record classes from a Parcel, picking the class by the integer code fixed
 * when the creator is constructed. Each branch of createFromParcel runs the same loop: readHeader
 * yields the offset where the object's payload ends, each field header is read and its low 16 bits
 * select a field, unrecognised numbers go to skipUnknownField, and finishHeader receives the same
 * end offset once the loop stops. Fields absent from the parcel keep the defaults assigned before
 * the loop, so a parcel may omit fields or carry extra ones. newArray returns an array whose
 * element class matches the object createFromParcel builds for the same code, and codes without a
 * branch fall back to a Bundle-holding object in both methods.
 */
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
    public TypedParcelCreator(int type)
    {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // The switch reads the final field set at construction, so one creator instance yields
        // only one class. Each case block ends with a return; dropping one would let Java fall
        // through into the next case and read the parcel again from the wrong position.
        switch(type)
        {
        case 0: // '\0'
        {
            // readHeader gives the end offset of this object's payload, and the loop stops there
            // rather than at the parcel's total size, so an object nested inside a larger parcel
            // reads only its own bytes.
            int end = ParcelReader.readHeader(parcel);
            int version = 0;
            ArrayList sessions = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                // Each field begins with a header int read here. The full header, not just the
                // field number, is passed on to ParcelReader, and case 7's readFieldSize call
                // shows it also carries the field's length.
                int header = parcel.readInt();
                // Casting to char keeps only the low 16 bits of the header, which this code treats
                // as the field number; for example a header of 0x00080002 selects field 2.
                switch((char)header)
                {
                case 1: // '\001'
                    // If field 1 appears twice, the later read overwrites version; the same
                    // last-wins rule holds for every field in every branch below.
                    version = ParcelReader.readInt(parcel, header);
                    break;

                case 2: // '\002'
                    // Elements are built by SessionRecord.CREATOR, and the list is stored as
                    // returned.
                    sessions = ParcelReader.readTypedList(parcel, header, SessionRecord.CREATOR);
                    break;

                default:
                    // An unknown field number is skipped rather than rejected, so a parcel with
                    // extra fields still decodes; without the skip, the next readInt would land
                    // inside that field's payload and be taken for a header.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            // finishHeader receives the same end value that bounded the loop, so each readHeader
            // call is paired with exactly one finishHeader call.
            ParcelReader.finishHeader(parcel, end);
            // When fields 1 or 2 are absent, version stays 0 and the list stays null rather than empty.
            return new ListParcelable(version, sessions);
        }

        case 1: // '\001'
        {
            int end = ParcelReader.readHeader(parcel);
            android.app.PendingIntent pendingIntent = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                // Only field 1 is kept and any other number is skipped; this if-else behaves like
                // a one-case switch.
                if((char)header == 1)
                    pendingIntent = ParcelReader.readTypedObject(parcel, header, android.app.PendingIntent.CREATOR);
                else
                    ParcelReader.skipUnknownField(parcel, header);
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            return new PendingIntentHolder(pendingIntent);
        }

        case 2: // '\002'
        {
            int end = ParcelReader.readHeader(parcel);
            android.content.Intent intent = null;
            // resultCode and statusCode default to 0 and intent to null when their fields are
            // missing, so the result cannot tell a missing code from a written 0.
            int resultCode = 0;
            int statusCode = 0;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 1: // '\001'
                    resultCode = ParcelReader.readInt(parcel, header);
                    break;

                case 2: // '\002'
                    statusCode = ParcelReader.readInt(parcel, header);
                    break;

                case 3: // '\003'
                    intent = ParcelReader.readTypedObject(parcel, header, android.content.Intent.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // Arguments follow field numbers 1, 2, 3. Because the switch fills locals by number,
            // fields written in any order still land in the right argument.
            return new StatusResult2(resultCode, statusCode, intent);
        }

        case 4: // '\004'
        {
            int end = ParcelReader.readHeader(parcel);
            ArrayList items = null;
            // flag is false when field 2 is absent, and items stays null rather than empty when
            // field 1 is absent.
            boolean flag = false;
            String firstText = null;
            String secondText = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 1: // '\001'
                    // Field 1 is a typed list whose elements are built by RolloutStatus.CREATOR.
                    items = ParcelReader.readTypedList(parcel, header, RolloutStatus.CREATOR);
                    break;

                case 2: // '\002'
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;

                case 3: // '\003'
                    firstText = ParcelReader.readString(parcel, header);
                    break;

                case 4: // '\004'
                    secondText = ParcelReader.readString(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            return new ListFlagHolder(items, flag, firstText, secondText);
        }

        case 5: // '\005'
        {
            int end = ParcelReader.readHeader(parcel);
            int index = 0;
            boolean flag = false;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 1: // '\001'
                    index = ParcelReader.readInt(parcel, header);
                    break;

                case 2: // '\002'
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // A payload with no recognised fields yields IndexedFlag(0, false).
            return new IndexedFlag(index, flag);
        }

        case 7: // '\007'
        {
            int end = ParcelReader.readHeader(parcel);
            ArrayList<String> items = null;
            String token = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 1: // '\001'
                    // This list is read by hand instead of through a ParcelReader helper:
                    // readFieldSize returns the payload length in bytes, and the position right
                    // after it is where the payload starts.
                    int size = ParcelReader.readFieldSize(parcel, header);
                    int start = parcel.dataPosition();
                    // A zero length means the list was written as absent, so items is set to null
                    // and nothing more is read for this field.
                    if(size == 0)
                    {
                        items = null;
                        break;
                    }
                    // Parcel.createStringArrayList reads an element count followed by that many
                    // strings, and returns null when the count is negative.
                    items = parcel.createStringArrayList();
                    // Seeking to start plus size, instead of trusting where createStringArrayList
                    // stopped, puts the next header read at the field's declared end; for example
                    // start 100 and size 24 place the next readInt at 124.
                    parcel.setDataPosition(start + size);
                    break;

                case 2: // '\002'
                    token = ParcelReader.readString(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // StatusResult takes the token from field 2 before the list from field 1, the reverse
            // of field order.
            return new StatusResult(token, items);
        }

        case 8: // '\b'
        {
            int end = ParcelReader.readHeader(parcel);
            int versionCode = 0;
            AccountRequest request = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 1: // '\001'
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;

                case 2: // '\002'
                    request = ParcelReader.readTypedObject(parcel, header, AccountRequest.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // With neither field present the holder gets versionCode 0 and a null request.
            return new IndexedAccountHolder(versionCode, request);
        }

        case 9: // '\t'
        {
            int end = ParcelReader.readHeader(parcel);
            int versionCode = 0;
            ConnectionResult connectionResult = null;
            AccountInfo accountInfo = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 1: // '\001'
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;

                case 2: // '\002'
                    // Fields 2 and 3 are each nested parcelables built by their own creators;
                    // either is null in the result when its field is absent.
                    connectionResult = ParcelReader.readTypedObject(parcel, header, ConnectionResult.CREATOR);
                    break;

                case 3: // '\003'
                    accountInfo = ParcelReader.readTypedObject(parcel, header, AccountInfo.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            return new SignInRequest(versionCode, connectionResult, accountInfo);
        }

        case 10: // '\n'
        {
            int end = ParcelReader.readHeader(parcel);
            long startTime = 0L;
            long endTime = 0L;
            int userId = 0;
            int kind = 0;
            int count = 0;
            int priority = 0;
            String label = null;
            String s14 = null;
            // flags starts at -1 rather than 0, so a parcel lacking field 9 yields -1, while every
            // other missing field here yields 0 or null.
            int flags = -1;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 1: // '\001'
                    userId = ParcelReader.readInt(parcel, header);
                    break;

                case 2: // '\002'
                    kind = ParcelReader.readInt(parcel, header);
                    break;

                case 3: // '\003'
                    count = ParcelReader.readInt(parcel, header);
                    break;

                case 4: // '\004'
                    // Fields 4 and 5 are longs. Their locals are declared first, but the switch
                    // fills them by field number, not by declaration order.
                    startTime = ParcelReader.readLong(parcel, header);
                    break;

                case 5: // '\005'
                    endTime = ParcelReader.readLong(parcel, header);
                    break;

                case 6: // '\006'
                    label = ParcelReader.readString(parcel, header);
                    break;

                case 7: // '\007'
                    s14 = ParcelReader.readString(parcel, header);
                    break;

                case 8: // '\b'
                    priority = ParcelReader.readInt(parcel, header);
                    break;

                case 9: // '\t'
                    flags = ParcelReader.readInt(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // Arguments run in field-number order 1 to 9, userId through flags, so a new field
            // needs both a case above and a slot in this call.
            return new SessionRecord(userId, kind, count, startTime, endTime, label, s14, priority, flags);
        }

        case 11: // '\013'
        {
            int end = ParcelReader.readHeader(parcel);
            int version = 0;
            android.accounts.Account account = null;
            int flags = 0;
            GoogleSignInAccount googleSignInAccount = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 1: // '\001'
                    version = ParcelReader.readInt(parcel, header);
                    break;

                case 2: // '\002'
                    // Field 2 uses the platform Account creator, and field 4 uses the Play
                    // services GoogleSignInAccount creator.
                    account = ParcelReader.readTypedObject(parcel, header, android.accounts.Account.CREATOR);
                    break;

                case 3: // '\003'
                    flags = ParcelReader.readInt(parcel, header);
                    break;

                case 4: // '\004'
                    googleSignInAccount = ParcelReader.readTypedObject(parcel, header, GoogleSignInAccount.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // Arguments follow field numbers 1 to 4; flags is 0 and both objects are null when
            // their fields are absent.
            return new AccountRequest(version, account, flags, googleSignInAccount);
        }

        case 12: // '\f'
        {
            int end = ParcelReader.readHeader(parcel);
            int versionCode = 0;
            IBinder accessorBinder = null;
            ConnectionResult connectionResult = null;
            boolean firstOption = false;
            boolean secondOption = false;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 1: // '\001'
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;

                case 2: // '\002'
                    // Field 2 is read with readIBinder as a binder reference rather than copied
                    // data, so AccountInfo receives an IBinder object, or null when the field is
                    // absent.
                    accessorBinder = ParcelReader.readIBinder(parcel, header);
                    break;

                case 3: // '\003'
                    connectionResult = ParcelReader.readTypedObject(parcel, header, ConnectionResult.CREATOR);
                    break;

                case 4: // '\004'
                    firstOption = ParcelReader.readBoolean(parcel, header);
                    break;

                case 5: // '\005'
                    secondOption = ParcelReader.readBoolean(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // Both booleans default to false; field 4 feeds firstOption and field 5 feeds
            // secondOption.
            return new AccountInfo(versionCode, accessorBinder, connectionResult, firstOption, secondOption);
        }

        case 14: // '\016'
        {
            int end = ParcelReader.readHeader(parcel);
            String s16 = null;
            GoogleSignInOptions googleSignInOptions = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                // Only field numbers 2 and 5 are recognised here; 1, 3, 4 and any others are
                // skipped.
                case 2: // '\002'
                    s16 = ParcelReader.readString(parcel, header);
                    break;

                case 5: // '\005'
                    googleSignInOptions = ParcelReader.readTypedObject(parcel, header, GoogleSignInOptions.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // SignInConfiguration is the Play services class, built directly through its
            // two-argument constructor; s16 is null when field 2 is absent.
            return new SignInConfiguration(s16, googleSignInOptions);
        }

        case 15: // '\017'
        {
            int end = ParcelReader.readHeader(parcel);
            android.content.Intent intent = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                // Field 1 is the only field kept, and it is read with the platform Intent creator.
                if((char)header == 1)
                    intent = ParcelReader.readTypedObject(parcel, header, android.content.Intent.CREATOR);
                else
                    ParcelReader.skipUnknownField(parcel, header);
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            return new IntentHolder(intent);
        }

        case 17: // '\021'
        {
            int end = ParcelReader.readHeader(parcel);
            int statusCode = 0;
            String displayName = null;
            String email = null;
            String idToken = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                // Numbering starts at 2 in this branch, so a field 1, if present, is skipped like
                // any unknown field.
                case 2: // '\002'
                    statusCode = ParcelReader.readInt(parcel, header);
                    break;

                case 3: // '\003'
                    displayName = ParcelReader.readString(parcel, header);
                    break;

                case 4: // '\004'
                    email = ParcelReader.readString(parcel, header);
                    break;

                case 5: // '\005'
                    idToken = ParcelReader.readString(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // Values are assigned to fields after a no-argument construction, so this branch
            // depends on ResultPayload2 keeping an accessible empty constructor and writable
            // fields.
            ResultPayload2 resultpayload2 = new ResultPayload2();
            resultpayload2.statusCode = statusCode;
            resultpayload2.displayName = displayName;
            resultpayload2.email = email;
            resultpayload2.idToken = idToken;
            return resultpayload2;
        }

        case 18: // '\022'
        {
            int end = ParcelReader.readHeader(parcel);
            double latitude = 0.0D;
            double longitude = 0.0D;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 2: // '\002'
                    // checkDoubleSize is given the expected payload size of 8, the width of a Java
                    // double, before readDouble consumes those 8 bytes directly from the parcel.
                    ParcelReader.checkDoubleSize(parcel, header, 8);
                    latitude = parcel.readDouble();
                    break;

                case 3: // '\003'
                    ParcelReader.checkDoubleSize(parcel, header, 8);
                    longitude = parcel.readDouble();
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // A parcel with neither field yields a CoordinateRecord at 0.0, 0.0, which cannot be
            // told apart from one written with those values.
            CoordinateRecord coordinaterecord = new CoordinateRecord();
            coordinaterecord.latitude = latitude;
            coordinaterecord.longitude = longitude;
            return coordinaterecord;
        }

        case 19: // '\023'
        {
            int end = ParcelReader.readHeader(parcel);
            String street = null;
            String apartment = null;
            String city = null;
            String region = null;
            String postalCode = null;
            String country = null;
            String phone = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                // Seven string fields are numbered 2 to 8 in the same order as the assignments
                // below, and field 1 is skipped.
                case 2: // '\002'
                    street = ParcelReader.readString(parcel, header);
                    break;

                case 3: // '\003'
                    apartment = ParcelReader.readString(parcel, header);
                    break;

                case 4: // '\004'
                    city = ParcelReader.readString(parcel, header);
                    break;

                case 5: // '\005'
                    region = ParcelReader.readString(parcel, header);
                    break;

                case 6: // '\006'
                    postalCode = ParcelReader.readString(parcel, header);
                    break;

                case 7: // '\007'
                    country = ParcelReader.readString(parcel, header);
                    break;

                case 8: // '\b'
                    phone = ParcelReader.readString(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // Fields are set one by one after construction, and any string whose field is missing
            // stays null.
            AddressRecord addressrecord = new AddressRecord();
            addressrecord.street = street;
            addressrecord.apartment = apartment;
            addressrecord.city = city;
            addressrecord.region = region;
            addressrecord.postalCode = postalCode;
            addressrecord.country = country;
            addressrecord.phone = phone;
            return addressrecord;
        }

        case 20: // '\024'
        {
            int end = ParcelReader.readHeader(parcel);
            String name = null;
            int sequence = 0;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                // Field 2 is the sequence and field 3 the name, the reverse of the local
                // declarations above; the switch decides the mapping, not declaration order.
                case 2: // '\002'
                    sequence = ParcelReader.readInt(parcel, header);
                    break;

                case 3: // '\003'
                    name = ParcelReader.readString(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            ResultParcel resultparcel = new ResultParcel();
            resultparcel.sequence = sequence;
            resultparcel.name = name;
            return resultparcel;
        }

        case 21: // '\025'
        {
            int end = ParcelReader.readHeader(parcel);
            String key = null;
            String value = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 2: // '\002'
                    key = ParcelReader.readString(parcel, header);
                    break;

                case 3: // '\003'
                    value = ParcelReader.readString(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // key and value stay null when fields 2 or 3 are absent.
            PairRecord pairrecord = new PairRecord();
            pairrecord.key = key;
            pairrecord.value = value;
            return pairrecord;
        }

        case 22: // '\026'
        {
            int end = ParcelReader.readHeader(parcel);
            String firstValue = null;
            String secondValue = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 2: // '\002'
                    firstValue = ParcelReader.readString(parcel, header);
                    break;

                case 3: // '\003'
                    secondValue = ParcelReader.readString(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            StringPairParcel stringpairparcel = new StringPairParcel();
            stringpairparcel.firstValue = firstValue;
            stringpairparcel.secondValue = secondValue;
            return stringpairparcel;
        }

        case 23: // '\027'
        {
            int end = ParcelReader.readHeader(parcel);
            String title = null;
            String description = null;
            int status = 0;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                // The two strings take fields 2 and 3, and the int status takes field 4, staying 0
                // when absent.
                case 2: // '\002'
                    title = ParcelReader.readString(parcel, header);
                    break;

                case 3: // '\003'
                    description = ParcelReader.readString(parcel, header);
                    break;

                case 4: // '\004'
                    status = ParcelReader.readInt(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            ResultPayload resultpayload = new ResultPayload();
            resultpayload.title = title;
            resultpayload.description = description;
            resultpayload.status = status;
            return resultpayload;
        }

        case 24: // '\030'
        {
            int end = ParcelReader.readHeader(parcel);
            long first = 0L;
            long second = 0L;
            int value = 0;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 1: // '\001'
                    first = ParcelReader.readLong(parcel, header);
                    break;

                case 2: // '\002'
                    value = ParcelReader.readInt(parcel, header);
                    break;

                case 3: // '\003'
                    second = ParcelReader.readLong(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // ObserverToken takes value first, then first and second. For example, fields 1=5L,
            // 2=7 and 3=9L produce ObserverToken(7, 5L, 9L).
            return new ObserverToken(value, first, second);
        }

        case 25: // '\031'
        {
            int end = ParcelReader.readHeader(parcel);
            int mode = 0;
            int maxCount = 0;
            int minCount = 0;
            boolean enabled = false;
            boolean required = false;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 1: // '\001'
                    mode = ParcelReader.readInt(parcel, header);
                    break;

                case 2: // '\002'
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;

                case 3: // '\003'
                    required = ParcelReader.readBoolean(parcel, header);
                    break;

                case 4: // '\004'
                    maxCount = ParcelReader.readInt(parcel, header);
                    break;

                case 5: // '\005'
                    minCount = ParcelReader.readInt(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // The constructor order differs from field order: field 1 mode, field 4 maxCount and
            // field 5 minCount come first, then field 2 enabled and field 3 required.
            return new ParcelableConfig(mode, maxCount, minCount, enabled, required);
        }

        case 26: // '\032'
        {
            int end = ParcelReader.readHeader(parcel);
            int selectedPosition = 0;
            boolean visible = false;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 2: // '\002'
                    selectedPosition = ParcelReader.readInt(parcel, header);
                    break;

                case 3: // '\003'
                    visible = ParcelReader.readBoolean(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // selectedPosition is 0 and visible is false when their fields are absent.
            SavedState2 savedstate2 = new SavedState2();
            savedstate2.selectedPosition = selectedPosition;
            savedstate2.visible = visible;
            return savedstate2;
        }

        case 28: // '\034'
        {
            int end = ParcelReader.readHeader(parcel);
            int id = 0;
            int kind = 0;
            int size = 0;
            int level = 0;
            long timestamp = 0L;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                switch((char)header)
                {
                case 2: // '\002'
                    id = ParcelReader.readInt(parcel, header);
                    break;

                case 3: // '\003'
                    kind = ParcelReader.readInt(parcel, header);
                    break;

                case 4: // '\004'
                    size = ParcelReader.readInt(parcel, header);
                    break;

                case 5: // '\005'
                    timestamp = ParcelReader.readLong(parcel, header);
                    break;

                case 6: // '\006'
                    level = ParcelReader.readInt(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while(true);
            ParcelReader.finishHeader(parcel, end);
            // CounterRecord gets field 5, the timestamp, fourth and field 6, the level, fifth, so
            // argument order and field order differ only for the last two.
            return new CounterRecord(id, kind, size, timestamp, level);
        }
        }

        // Reached only for type codes without a case, because every numbered case returns. The
        // parcel is read as a BundleParcelable holding a single Bundle from field 1.
        int end = ParcelReader.readHeader(parcel);
        // bundle stays null when field 1 is absent, giving a BundleParcelable with a null bundle.
        Bundle bundle = null;
        // This while loop uses the same stop rule as the numbered cases: reading ends at the
        // payload's end offset.
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // Comparing with the character '\001' is the same test as field number 1 in the other
            // branches.
            if ((char) header != '\001')
            {
                ParcelReader.skipUnknownField(parcel, header);
            } else
            {
                // A repeated field 1 replaces the earlier bundle.
                bundle = ParcelReader.readBundle(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new BundleParcelable(bundle);
    }

    /**
     * Each type code must map to the same class createFromParcel builds for it. The case order
     * differs from createFromParcel, but the pairing is identical. The array holds size null slots,
     * and a negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size)
    {
        // If a code's array class differed from the class createFromParcel returns for that code,
        // storing those objects into the array would throw ArrayStoreException.
        switch(type)
        {
        case 9: // '\t'
            return new SignInRequest[size];

        case 2: // '\002'
            return new StatusResult2[size];

        case 0: // '\0'
            return new ListParcelable[size];

        case 1: // '\001'
            return new PendingIntentHolder[size];

        // Code 14's array uses the Play services SignInConfiguration class, matching case 14 of
        // createFromParcel.
        case 14: // '\016'
            return new SignInConfiguration[size];

        case 15: // '\017'
            return new IntentHolder[size];

        case 18: // '\022'
            return new CoordinateRecord[size];

        case 24: // '\030'
            return new ObserverToken[size];

        case 28: // '\034'
            return new CounterRecord[size];

        case 7: // '\007'
            return new StatusResult[size];

        case 4: // '\004'
            return new ListFlagHolder[size];

        case 5: // '\005'
            return new IndexedFlag[size];

        case 10: // '\n'
            return new SessionRecord[size];

        case 11: // '\013'
            return new AccountRequest[size];

        case 12: // '\f'
            return new AccountInfo[size];

        case 19: // '\023'
            return new AddressRecord[size];

        case 22: // '\026'
            return new StringPairParcel[size];

        case 17: // '\021'
            return new ResultPayload2[size];

        case 20: // '\024'
            return new ResultParcel[size];

        case 21: // '\025'
            return new PairRecord[size];

        case 23: // '\027'
            return new ResultPayload[size];

        case 25: // '\031'
            return new ParcelableConfig[size];

        case 26: // '\032'
            return new SavedState2[size];

        case 8: // '\b'
            // Code 8 comes last here but pairs with IndexedAccountHolder, as it does in
            // createFromParcel.
            return new IndexedAccountHolder[size];

        }
        // Any code without a case gets a BundleParcelable array, matching the fallback in
        // createFromParcel.
        return new BundleParcelable[size];
    }
}
