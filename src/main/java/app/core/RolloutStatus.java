/*
 * An immutable, parcelable record of a named rollout with a version and a fully-rolled-out flag.
 * getVersion prefers versionNumber and falls back to versionCode when versionNumber is -1. equals,
 * hashCode, toString and writeToParcel all use that derived version. So instances with different
 * raw fields can still be equal.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class RolloutStatus
        extends BaseParcelable
{
    public static final Parcelable.Creator<RolloutStatus> CREATOR = new ListCreator(1);
    public final boolean fullyRolledOut;
    public final String name;
    public final int versionCode;
    public final long versionNumber;

    public RolloutStatus(String rolloutId, long versionCode)
    {
        // The second argument is stored as versionNumber, and versionCode is set to -1. For
        // example, ("a", 5) gives versionCode -1 and versionNumber 5, so getVersion returns 5.
        this(rolloutId, -1, versionCode, false);
    }

    public RolloutStatus(String rolloutId, int versionCode, long versionNumber, boolean fullyRolledOut)
    {

        this.name = rolloutId;
        this.versionCode = versionCode;
        this.versionNumber = versionNumber;
        this.fullyRolledOut = fullyRolledOut;
    }

    public final long getVersion()
    {
        long j;
        j = versionNumber;
        // For example, versionCode 3 with versionNumber -1 returns 3, while versionNumber 7
        // returns 7 whatever versionCode is.
        if (j == -1L)
        {
            return versionCode;
        }
        return j;
    }

    @Override
    public final boolean equals(Object other)
    {
        if ((other instanceof RolloutStatus))
        {
            other = ((RolloutStatus)other);
            if ((ObjectEquality.equal(name, ((RolloutStatus)other).name)) && (getVersion() == ((RolloutStatus)other).getVersion()) && (fullyRolledOut == ((RolloutStatus)other).fullyRolledOut))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same three values that equals compares, derived version included, so equal
        // objects hash alike.
        return Arrays.hashCode(new Object[] { name, Long.valueOf(getVersion()), Boolean.valueOf(fullyRolledOut) });
    }

    @Override
    public final String toString()
    {
        com.google.android.gms.common.internal.Objects.ToStringHelper toStringHelper = com.google.android.gms.common.internal.Objects.toStringHelper(this);
        toStringHelper.add("name", name);
        toStringHelper.add("version", Long.valueOf(getVersion()));
        toStringHelper.add("is_fully_rolled_out", Boolean.valueOf(fullyRolledOut));
        return toStringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n)
    {
        // n is reused to hold the header position that finishObjectHeader needs. Fields 1 to 4
        // follow with sizes of 4 and 8 bytes. Field 2 holds the raw versionCode and field 3 the
        // derived version, so a reader must use the same ids and sizes.
        n = ParcelWriter2.beginObjectHeader(parcel, 20293);
        ParcelWriter2.writeString(parcel, 1, name);
        ParcelWriter2.writeHeader(parcel, 2, 4);
        parcel.writeInt(versionCode);
        long version = getVersion();
        ParcelWriter2.writeHeader(parcel, 3, 8);
        parcel.writeLong(version);
        ParcelWriter2.writeHeader(parcel, 4, 4);
        parcel.writeInt(fullyRolledOut ? 1 : 0);
        ParcelWriter2.finishObjectHeader(parcel, n);
    }
}
