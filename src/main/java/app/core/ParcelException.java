package app.core;

import android.os.Parcel;

/**
 * An exception whose message records the position and size of the parcel involved.
 *
 */
public final class ParcelException extends RuntimeException {

    /**
     * Creates a parcel exception whose message holds the parcel's position
     * and size at the time of creation.
     *
     * @param source     the <var>source</var> to extract information about
     * @param descriptor describe what you were doing with the parcel when
     *                   it
     *                   failed
     */
    public ParcelException(String descriptor, Parcel source) {
      super(buildMessage(descriptor, source));
    }

    private static String buildMessage(String descriptor, Parcel source) {
      // These are read when the exception is created, so they show the parcel's state at the
      // failure.
      int pos = source.dataPosition();
      int size = source.dataSize();
      // A null descriptor becomes "null". "read" with pos 8 and size 32 gives "read Parcel: pos=8
      // size=32".
      StringBuilder msg = new StringBuilder(String.valueOf(descriptor));
      msg.append(" Parcel: pos=");
      msg.append(pos);
      msg.append(" size=");
      msg.append(size);
      return msg.toString();
    }
  }
