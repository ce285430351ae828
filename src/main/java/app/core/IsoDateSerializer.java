package app.core;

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
  public final void serialize(Object value, Object writer) throws IOException {
    ValueWriter valueWriter = (ValueWriter) writer;
    Date date = (Date) value;
    String formattedDate = IsoDateSerializer.DATE_FORMAT.format(date);
    valueWriter.writeValue(formattedDate);
  }

  static {
   DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

}
