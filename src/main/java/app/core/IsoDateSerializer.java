/*
 * Encodes Date values as strings through a Firebase ValueEncoderContext, using one shared
 * SimpleDateFormat that the static block sets to UTC.
 */
package app.core;

import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class IsoDateSerializer implements CameraTagged {

  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("", Locale.US);

  /**
   * Writes the date, formatted in UTC, to the given value writer.
   */
  @Override
  public final void write(Object value, Object writer) throws IOException {
    ValueEncoderContext valueWriter = (ValueEncoderContext) writer;
    Date date = (Date) value;
    String formattedDate = IsoDateSerializer.DATE_FORMAT.format(date);
    valueWriter.add(formattedDate);
  }

  static {
   // Runs when the class loads, before any write can use the formatter, so formatted dates use UTC
   // rather than the device time zone.
   DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

}
