/*
 * Parses, formats and compares dates for display with SimpleDateFormat, using patterns from the
 * caller or fixed ones. The ParsePosition overload of parse returns null instead of throwing, and
 * parseDate, convertFormat and timeDifference rely on that. relativeDay uses isSameDay to swap
 * today's or yesterday's date for a fixed label. timeDifference renders the gap between two
 * timestamps as hours, minutes and seconds in the English locale. Every other method here uses the
 * default locale and time zone.
 */
package app.core;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public abstract class DateUtils {
    static {
        StringDecoder.decode(-179044086357697L);
    }

    /**
     * Returns null rather than throwing when the text doesn't match the pattern. Only a null text
     * is rejected up front, with IllegalArgumentException.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            throw new IllegalArgumentException(StringDecoder.decode(-174955277491905L));
        }
        return new SimpleDateFormat(pattern).parse(text, new ParsePosition(0));
    }

    /**
     * Formats the current moment with one fixed pattern.
     */
    public static String today() {
        return formatNow(StringDecoder.decode(-175552277946049L));
    }

    /**
     * Formats the moment of the call in the default time zone. A null pattern throws
     * IllegalArgumentException.
     */
    public static String formatNow(String pattern) {
        Date date = new Date();
        if (pattern != null) {
            return new SimpleDateFormat(pattern).format(date);
        }
        throw new IllegalArgumentException(StringDecoder.decode(-174229428018881L));
    }

    /**
     * Parses dateText with the ninth entry of Constants.DATE_PATTERNS. It returns one fixed label
     * if the date is today, another if it is yesterday, and otherwise the input unchanged. A parse
     * failure also returns the input unchanged.
     */
    public static String relativeDay(String dateText) {
        try {
            Date date = new SimpleDateFormat(Constants.DATE_PATTERNS[8]).parse(dateText);
            Calendar now = Calendar.getInstance();
            Calendar yesterday = (Calendar) now.clone();
            Calendar twoDaysAgo = (Calendar) now.clone();
            // Adding to DAY_OF_YEAR carries into the year, so on January 1 the result is
            // December 31 of the previous year.
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            twoDaysAgo.add(Calendar.DAY_OF_YEAR, -2);
            if (isSameDay(date, now.getTime())) {
                return StringDecoder.decode(-178975366880961L);
            }
            if (isSameDay(date, yesterday.getTime())) {
                return StringDecoder.decode(-179001136684737L);
            }
            return dateText;
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
            return dateText;
        }
    }

    /**
     * Null, empty or unparsable input gives null. The parse stops after the last character that
     * matches, so trailing text after a full match is ignored rather than rejected.
     */
    public static String convertFormat(String dateText, String fromPattern, String toPattern) {
        if (dateText == null) {
            return null;
        }
        int length = dateText.length();
        if (length < 1) {
            return null;
        }
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        Date parsed = new SimpleDateFormat(fromPattern).parse(dateText, new ParsePosition(0));
        if (parsed == null) {
            return null;
        }
        gregorianCalendar.setTime(parsed);
        return new SimpleDateFormat(toPattern).format(gregorianCalendar.getTime());
    }

    /**
     * Both strings are parsed with the same fixed pattern in the English locale. Null, empty or
     * unparsable input returns one fixed fallback string.
     */
    public static String timeDifference(String start, String end) {
        StringDecoder.decode(-178790683287233L);
        if (StringUtils.nullToEmpty(start).length() != 0 && StringUtils.nullToEmpty(end).length() != 0) {
            String pattern = StringDecoder.decode(-178799273221825L);
            SimpleDateFormat startFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            SimpleDateFormat endFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            Date endDate = endFormat.parse(end, new ParsePosition(0));
            Date startDate = startFormat.parse(start, new ParsePosition(0));
            if (endDate == null || startDate == null) {
                return StringDecoder.decode(-178794978254529L);
            }
            // The gap is end minus start in milliseconds. For 3725000 ms: 3725000 / 3600000 gives
            // 1 hour, (3725000 % 3600000) / 60000 gives 2 minutes, and (3725000 % 60000) / 1000
            // gives 5 seconds. If end is before start, every part is negative, because Java
            // integer division truncates toward zero.
            long time = endDate.getTime() - startDate.getTime();
            return String.format(Locale.ENGLISH, StringDecoder.decode(-178893762502337L), new Object[]{Long.valueOf(time / 3600000)}) + StringDecoder.decode(-178915237338817L) + String.format(Locale.ENGLISH, StringDecoder.decode(-178923827273409L), new Object[]{Long.valueOf((time % 3600000) / 60000)}) + StringDecoder.decode(-178945302109889L) + String.format(Locale.ENGLISH, StringDecoder.decode(-178953892044481L), new Object[]{Long.valueOf((time % 60000) / 1000)});
        }
        return StringDecoder.decode(-178794978254529L);
    }

    /**
     * Compares year, month and day only, so the time of day is ignored. A null argument makes
     * setTime fail, and the catch turns that into false.
     */
    public static boolean isSameDay(Date date, Date other) {
        try {
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            Calendar otherInstance = Calendar.getInstance();
            otherInstance.setTime(other);
            // The fields are read in the default time zone.
            return instance.get(Calendar.YEAR) == otherInstance.get(Calendar.YEAR) && instance.get(Calendar.MONTH) == otherInstance.get(Calendar.MONTH) && instance.get(Calendar.DAY_OF_MONTH) == otherInstance.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
            return false;
        }
    }
}
