/*
 * Checks the contents of entry-screen fields and reports the first problem it finds by showing a
 * localized resource message through DialogUtils. validateFields is the entry point. It walks
 * parallel arrays of fields, lengths and flags and sends each trimmed value, by its key, to a
 * selection, terms, amount, date, age, pattern or length check. Keys are entries of
 * ConfigTables.stringTable compared ignoring case, and the same keys later pick the message text
 * in showFieldError or showZeroValueError. Each check hands its verdict back as a boolean, and the
 * first false verdict ends the walk with that check's dialog already on screen.
 */
package app.core;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Static-only validator for input screens. Each check stores its outcome in one of the static
 * flags below and also returns it, and most checks show a dialog through DialogUtils on failure.
 * Every method writes these shared statics, so two validations running at once would overwrite
 * each other's results. Many checks that throw return whatever their flag held from an earlier call.
 */
public abstract class InputValidator {
    /**
     * Whether the last checked entry was valid; the form that checks sets it and then reads it.
     */
    public static boolean amountValid;


    /**
     * Result of the last placeholder-selection check. validateNotSelected and showSelectionError
     * write it, and validateFields copies it into fieldOk for the duration key.
     */
    public static boolean selectionOk;

    /**
     * Set by hasEmptyRequiredField. It becomes true as soon as one field's trimmed text is empty
     * and false after each field that has text, so a full pass over filled fields ends false.
     */
    public static boolean hasEmptyField;

    /**
     * Shared by the three date checks. Each of them assigns it on every path, catch included,
     * before returning it, so after any date check it holds that check's own verdict.
     */
    public static boolean dateRangeValid;

    /**
     * Result of validateAge; it is false both for a birth date that is too recent and for a value
     * whose tokens cannot be read as numbers.
     */
    public static boolean ageValid;

    public static boolean checkOk;

    /**
     * Written by validateAmount and validateAmountRange. validateAmountRange forces it to false
     * when it throws, while validateAmount leaves it as the previous call set it.
     */
    public static boolean amountOk;

    /**
     * Written by validateField from the length checks and also inside validateMobileLength itself,
     * so after validateField returns it holds the value validateField just assigned from that
     * check.
     */
    public static boolean lengthOk;

    /**
     * Result of validateFields and validateField. validateField writes it while validateFields is
     * running, and validateFields then assigns the returned value again before deciding whether to
     * stop the loop.
     */
    public static boolean fieldOk;

    /**
     * Result of validatePattern; an empty value on an optional field makes it false without any
     * dialog.
     */
    public static boolean patternOk;

    /**
     * Result of validateMobileNumber. That method shows a dialog only for a value matching
     * ConfigTables.separator, so every other failure must be reported by whoever called it.
     */
    public static boolean mobileOk;

    /**
     * Result of validateRegexPattern, which combines the separator test, the name-pattern test
     * and, for the mobile key, the length test.
     */
    public static boolean regexOk;

    /**
     * Result of validateOptionalField; it is true for an empty value without running any check at
     * all.
     */
    public static boolean optionalOk;

    /**
     * Outcome of the terms check inside validateFields. It is false only when the value equals
     * ResourceKeys.tcValues[1], ignoring case.
     */
    public static boolean tcOk;

    /**
     * Result of validateLengthRange. For the mobile key it is the verdict of validateMobileNumber,
     * otherwise the plain inclusive length test.
     */
    public static boolean lengthRangeOk;

    /**
     * Set by validateRegexPattern only for the mobile key and the index-85 key; any other key
     * leaves it as an earlier call left it. validateFields calls that method only for those two
     * keys.
     */
    public static boolean patternMatched;

    /**
     * Last Matcher built from ConfigTables.namePattern in validateRegexPattern; its find() and
     * group() state belongs to the value that call examined.
     */
    public static Matcher matcher;

    /**
     * Field being examined by hasEmptyRequiredField or validateFields. Both loops break on the
     * first failure, so afterwards it refers to the failing field, or to the last field when all
     * passed. validateFields sets it to null before its loop.
     */
    public static TextInputEditText currentInput;

    /**
     * Today formatted with the caller's pattern. Parsing it back into parsedDate drops whatever
     * the pattern does not hold, so with a day-level pattern today becomes midnight and compares
     * equal to a date typed for today.
     */
    public static String todayText;

    /**
     * Day of month from the current Calendar, read at the start of each date check and written
     * straight back into a fresh Calendar.
     */
    public static int currentDay;

    /**
     * Calendar.getInstance() from the latest date check, in the default time zone, so "today"
     * follows the device clock and zone.
     */
    public static Calendar calendar;

    /**
     * Zero-based month from Calendar.MONTH, so January is 0. It goes back into Calendar.set
     * unchanged, which expects the same zero-based value.
     */
    public static int currentMonth;

    /**
     * Current year read at the start of each date check.
     */
    public static int currentYear;

    /**
     * Today as parsed from todayText. It is the reference point for the "not after today" tests in
     * validateDateRange and the "not today" test in validateDateOrder.
     */
    public static Date parsedDate;

    /**
     * Formatter for todayText, rebuilt from the caller's pattern on each date check.
     * Locale.ENGLISH keeps month and day names in English whatever the device locale is, so typed
     * text and today's text use the same names.
     */
    public static SimpleDateFormat dateFormatter;

    /**
     * Start date parsed from element 0 of the range passed to the latest date check.
     */
    public static Date fromDate;

    /**
     * End date parsed from element 1 of the range in the latest date check that read one.
     */
    public static Date toDate;

    /**
     * Text last built by showFieldError, showZeroValueError or hasEmptyRequiredField. The two show
     * methods assign it only when the key matches a branch but show it in every case, so an
     * unmatched key shows whatever text an earlier call left here.
     */
    public static String errorMessage = StringDecoder.decode(-513660693421761L);

    /**
     * Trimmed text of the field currently being checked in validateFields or
     * hasEmptyRequiredField.
     */
    public static String currentValue;

    /**
     * Trimmed key of the field being checked. It selects the route in validateFields and, further
     * down, the message in the show methods.
     */
    public static String currentKey;

    /**
     * Maximum length for the current field, taken from maxLen; -1 until validateFields loads its
     * first field.
     */
    public static int maxLength;

    /**
     * Minimum length for the current field, taken from minLen; -1 until a field is loaded. For the
     * birth-date key both lengths only feed the error text.
     */
    public static int minLength;

    /**
     * Copied from _isSelection for the current field and passed on as isSelection, which makes
     * validateField choose between the range check and the mobile-length check.
     */
    public static boolean currentRequired;

    /**
     * Copied from isOptional for the current field. When true, validateFields skips every
     * key-specific route and calls validateField directly.
     */
    public static boolean currentOptional;

    /**
     * Elements from splitting a two-part amount value on AppConstants.tagC. Elements 0 and 1 are
     * read, so the split must give at least two.
     */
    public static String[] currentValues;

    /**
     * Two keys passed as bounds to validateAmountRange. validateFields picks them by field key,
     * and they decide which empty-value or zero-value message appears.
     */
    public static String[] currentPair;

    static {
        // Starting values for the per-field statics. validateFields writes the same lengths, flags
        // and null arrays again at the start of each run.
        StringDecoder.decode(-513664988389057L);
        currentValue = StringDecoder.decode(-513669283356353L);
        StringDecoder.decode(-513673578323649L);
        currentKey = StringDecoder.decode(-513677873290945L);
        // -1 marks that no field's lengths have been loaded yet.
        maxLength = -1;
        minLength = -1;
        currentRequired = false;
        currentOptional = false;
        currentValues = null;
        currentPair = null;
    }

    /**
     * Checks a from and to pair against today and against a maximum span, showing one message for
     * the first rule broken. dateRange needs two elements; fewer throws and lands in the catch.
     * Both typed dates and today are parsed with the same pattern, so all three are compared at
     * the same precision.
     */
    public static boolean validateDateRange(String[] dateRange, String pattern, BaseActivity ctx) {
        try {
            // Today's calendar fields are read one by one, put into a fresh Calendar, then
            // formatted and parsed back, which yields today at the precision of pattern.
            calendar = Calendar.getInstance();
            currentYear = calendar.get(Calendar.YEAR);
            currentMonth = calendar.get(Calendar.MONTH);
            currentDay = calendar.get(Calendar.DATE);
            dateFormatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
            // A separate parser handles the three dates, while dateFormatter is only used to
            // format today.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            Calendar calendar1 = Calendar.getInstance();
            // set(year, month, day) keeps the hour, minute and second that the instance was
            // created with, so the time of day survives until the format and parse round trip
            // drops the fields the pattern lacks.
            calendar1.set(currentYear, currentMonth, currentDay);
            todayText = dateFormatter.format(calendar1.getTime());
            // SimpleDateFormat is lenient by default, so an out-of-range field such as day 32
            // rolls into the next month instead of failing. parse throws ParseException only when
            // the start of the text cannot be parsed, and trailing text is ignored.
            fromDate = simpleDateFormat.parse(ParseUtils.nullToEmpty(dateRange[0]));
            toDate = simpleDateFormat.parse(ParseUtils.nullToEmpty(dateRange[1]));
            // Parsing the formatted text, rather than using calendar1 directly, gives today the
            // same precision as the typed dates.
            parsedDate = simpleDateFormat.parse(todayText);
            long diff = toDate.getTime() - fromDate.getTime();
            // Milliseconds divided by 86,400,000 with integer division, truncated toward zero.
            // From 1 January to 30 June of a non-leap year is 180 days and passes; to 1 July is
            // 181 days and fails.
            int numOfDays = (int) (diff / (1000 * 60 * 60 * 24));
            // The checks run in this order and stop at the first hit: a reversed range, a start
            // after today, an end after today, then the span. A reversed range with both dates in
            // the future therefore shows only the reversed-range message.
            if (fromDate.compareTo(toDate) > 0) {
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.invalidFromToDateErr));
                dateRangeValid = false;
            } else if (fromDate.compareTo(parsedDate) > 0) {
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.invalidFromDateErr));
                dateRangeValid = false;
            } else if (toDate.compareTo(parsedDate) > 0) {
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.invalidToDateErr));
                dateRangeValid = false;
            } else if (numOfDays > 180) {
                // Strictly greater, so a span of exactly 180 whole days is accepted.
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.invalidByDateErr));
                dateRangeValid = false;
            } else {
                dateRangeValid = true;
            }
        } catch (Exception ex) {
            // Any failure, such as an unparsable date or a missing array element, shows the same
            // message as the span rule.
            ex.getStackTrace();
            DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.invalidByDateErr));
            dateRangeValid = false;
        }
        return dateRangeValid;
    }

    /**
     * Looks up the resource message for a field key, fills in the length text and shows it. maxLen
     * is inserted as given: callers pass either one maximum or the minimum and maximum joined by a
     * separator. Every key is read from ConfigTables.stringTable before the first comparison, so a
     * table with fewer than 93 entries throws at once and the empty catch returns without showing
     * anything.
     */
    public static void showFieldError(String key, String maxLen, BaseActivity ctx) {
        try {
            String KEY_CIF = ConfigTables.stringTable[0];
            String KEY_UNAME = ConfigTables.stringTable[1];
            String KEY_USERID = ConfigTables.stringTable[2];
            String KEY_CUSID = ConfigTables.stringTable[3];
            String KEY_AGENT = ConfigTables.stringTable[4];
            String KEY_MERCHID = ConfigTables.stringTable[5];
            String KEY_MBNO = ConfigTables.stringTable[6];
            String KEY_CUS_MBNO = ConfigTables.stringTable[7];
            String KEY_AGENT_MBNO = ConfigTables.stringTable[8];
            String KEY_MERCHANT_MBNO = ConfigTables.stringTable[9];
            String KEY_MPIN = ConfigTables.stringTable[10];
            String KEY_CUMPIN = ConfigTables.stringTable[11];
            String KEY_NEWMPIN = ConfigTables.stringTable[12];
            String KEY_NEWCONMPIN = ConfigTables.stringTable[13];
            String KEY_TPIN = ConfigTables.stringTable[14];
            String KEY_CUTPIN = ConfigTables.stringTable[15];
            String KEY_NEWTPIN = ConfigTables.stringTable[16];
            String KEY_NEWCONTPIN = ConfigTables.stringTable[17];
            String KEY_OTP = ConfigTables.stringTable[18];
            String KEY_ANS = ConfigTables.stringTable[19];
            String KEY_ACCNO = ConfigTables.stringTable[20];
            String KEY_BENACCNO = ConfigTables.stringTable[21];
            String KEY_SBACCNO = ConfigTables.stringTable[22];
            String KEY_SBBENACCNO = ConfigTables.stringTable[23];
            String KEY_OTHBACCNO = ConfigTables.stringTable[24];
            String KEY_OTHBBENACCNO = ConfigTables.stringTable[25];
            String KEY_INTERNATACCNO = ConfigTables.stringTable[26];
            String KEY_INTERNATBENACCNO = ConfigTables.stringTable[27];
            String KEY_WALLACCNO = ConfigTables.stringTable[28];
            String KEY_WALLBENACCNO = ConfigTables.stringTable[29];
            String KEY_VISAACCNO = ConfigTables.stringTable[30];
            String KEY_VISABENACCNO = ConfigTables.stringTable[31];
            String KEY_AGENT_ACCNO = ConfigTables.stringTable[32];
            String KEY_MERCHANT_ACCNO = ConfigTables.stringTable[33];
            String KEY_VISA_CRDNO = ConfigTables.stringTable[34];
            String KEY_CUS_ACCNO = ConfigTables.stringTable[35];
            String KEY_BILL_ACCNO = ConfigTables.stringTable[36];
            String KEY_BILLNO = ConfigTables.stringTable[37];
            String KEY_DEST_ACCNO = ConfigTables.stringTable[38];
            String KEY_LOAN_ACCNO = ConfigTables.stringTable[39];
            String KEY_CRDNO = ConfigTables.stringTable[40];
            String KEY_SMART_CRDNO = ConfigTables.stringTable[41];
            String KEY_BEN_MBNO_NO = ConfigTables.stringTable[42];
            String KEY_BEN_EMAIL = ConfigTables.stringTable[43];
            String KEY_ALIAS_NAME = ConfigTables.stringTable[44];
            String KEY_BEN_NAME = ConfigTables.stringTable[45];
            String KEY_SWIFT_CD = ConfigTables.stringTable[46];
            String KEY_IBANNO = ConfigTables.stringTable[47];
            String KEY_BENBRANCH_NAME = ConfigTables.stringTable[48];
            String KEY_BENBRANCH_CD = ConfigTables.stringTable[49];
            String KEY_BENBANK_NAME = ConfigTables.stringTable[50];
            String KEY_BENBANK_CD = ConfigTables.stringTable[51];
            String KEY_CHEQUENO = ConfigTables.stringTable[52];
            String KEY_TO_CHEQUENO = ConfigTables.stringTable[53];
            String KEY_IDNO = ConfigTables.stringTable[69];
            String KEY_EMAIL = ConfigTables.stringTable[70];
            String KEY_SORTCODE_OR_IBAN = ConfigTables.stringTable[77];
            String KEY_SORTCODE = ConfigTables.stringTable[78];
            String KEY_DOB = ConfigTables.stringTable[79];
            String KEY_ACCNAME = ConfigTables.stringTable[80];
            String KEY_MERCODE = ConfigTables.stringTable[81];
            String KEY_METER_NO = ConfigTables.stringTable[83];
            String KEY_INV_REF_NO = ConfigTables.stringTable[84];
            String KEY_CARD_HOLDERNAME = ConfigTables.stringTable[89];
            String KEY_PAN_CRDNO = ConfigTables.stringTable[90];
            String KEY_ORDER_NAME = ConfigTables.stringTable[91];
            String KEY_SWEEP_NAME = ConfigTables.stringTable[92];
            // Keys are compared ignoring case and the first equal branch wins. A key matching none
            // of them leaves errorMessage unchanged.
            if (key.equalsIgnoreCase(KEY_CIF)) {
                errorMessage = ctx.getResources().getString(R.string.cifErr);
            } else if (key.equalsIgnoreCase(KEY_UNAME)) {
                errorMessage = ctx.getResources().getString(R.string.uNameErr);
            } else if (key.equalsIgnoreCase(KEY_USERID)) {
                errorMessage = ctx.getResources().getString(R.string.uIdErr);
            } else if (key.equalsIgnoreCase(KEY_CUSID)) {
                errorMessage = ctx.getResources().getString(R.string.cusIdErr);
            } else if (key.equalsIgnoreCase(KEY_AGENT)) {
                errorMessage = ctx.getResources().getString(R.string.agentIdErr);
            } else if (key.equalsIgnoreCase(KEY_MERCHID)) {
                errorMessage = ctx.getResources().getString(R.string.merIdErr);
            } else if (key.equalsIgnoreCase(KEY_MBNO)) {
                errorMessage = ctx.getResources().getString(R.string.mbNoErr);
            } else if (key.equalsIgnoreCase(KEY_CUS_MBNO)) {
                errorMessage = ctx.getResources().getString(R.string.cusMbNoErr);
            } else if (key.equalsIgnoreCase(KEY_AGENT_MBNO)) {
                errorMessage = ctx.getResources().getString(R.string.ageMbNoErr);
            } else if (key.equalsIgnoreCase(KEY_MERCHANT_MBNO)) {
                errorMessage = ctx.getResources().getString(R.string.merMbNoErr);
            } else if (key.equalsIgnoreCase(KEY_MPIN)) {
                errorMessage = ctx.getResources().getString(R.string.mPinErr);
            } else if (key.equalsIgnoreCase(KEY_CUMPIN)) {
                errorMessage = ctx.getResources().getString(R.string.cuMPinErr);
            } else if (key.equalsIgnoreCase(KEY_NEWMPIN)) {
                errorMessage = ctx.getResources().getString(R.string.newMPinErr);
            } else if (key.equalsIgnoreCase(KEY_NEWCONMPIN)) {
                errorMessage = ctx.getResources().getString(R.string.newConMPinErr);
            } else if (key.equalsIgnoreCase(KEY_TPIN)) {
                errorMessage = ctx.getResources().getString(R.string.tPinErr);
            } else if (key.equalsIgnoreCase(KEY_CUTPIN)) {
                errorMessage = ctx.getResources().getString(R.string.cuTPinErr);
            } else if (key.equalsIgnoreCase(KEY_NEWTPIN)) {
                errorMessage = ctx.getResources().getString(R.string.newTPinErr);
            } else if (key.equalsIgnoreCase(KEY_NEWCONTPIN)) {
                errorMessage = ctx.getResources().getString(R.string.newConTPinErr);
            } else if (key.equalsIgnoreCase(KEY_OTP)) {
                errorMessage = ctx.getResources().getString(R.string.otpErr);
            } else if (key.equalsIgnoreCase(KEY_ANS)) {
                errorMessage = ctx.getResources().getString(R.string.ansErr);
            } else if (key.equalsIgnoreCase(KEY_ACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.accNoErr);
            } else if (key.equalsIgnoreCase(KEY_BENACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.benAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_SBACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.sameBankAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_SBBENACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.sameBankBenAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_OTHBACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.othBankAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_OTHBBENACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.othBankBenAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_INTERNATACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.interNatBankAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_INTERNATBENACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.interNatBankBenAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_WALLACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.wallAccErr);
            } else if (key.equalsIgnoreCase(KEY_WALLBENACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.wallBenAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_VISAACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.visaAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_VISABENACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.visaBenAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_AGENT_ACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.agentAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_MERCHANT_ACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.merAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_VISA_CRDNO)) {
                errorMessage = ctx.getResources().getString(R.string.visaCrdNoErr);
            } else if (key.equalsIgnoreCase(KEY_CUS_ACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.cusAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_BILL_ACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.billAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_BILLNO)) {
                errorMessage = ctx.getResources().getString(R.string.billNoErr);
            } else if (key.equalsIgnoreCase(KEY_DEST_ACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.desAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_LOAN_ACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.loanAccNoErr);
            } else if (key.equalsIgnoreCase(KEY_CRDNO)) {
                errorMessage = ctx.getResources().getString(R.string.crdNoErr);
            } else if (key.equalsIgnoreCase(KEY_SMART_CRDNO)) {
                errorMessage = ctx.getResources().getString(R.string.smartCrdNoErr);
            } else if (key.equalsIgnoreCase(KEY_BEN_MBNO_NO)) {
                errorMessage = ctx.getResources().getString(R.string.benMbNoNoErr);
            } else if (key.equalsIgnoreCase(KEY_BEN_EMAIL)) {
                errorMessage = ctx.getResources().getString(R.string.benEmailErr);
            } else if (key.equalsIgnoreCase(KEY_ALIAS_NAME)) {
                errorMessage = ctx.getResources().getString(R.string.aliasNameErr);
            } else if (key.equalsIgnoreCase(KEY_BEN_NAME)) {
                errorMessage = ctx.getResources().getString(R.string.benNameErr);
            } else if (key.equalsIgnoreCase(KEY_SWIFT_CD)) {
                errorMessage = ctx.getResources().getString(R.string.swiftCdErr);
            } else if (key.equalsIgnoreCase(KEY_IBANNO)) {
                errorMessage = ctx.getResources().getString(R.string.ibanErr);
            } else if (key.equalsIgnoreCase(KEY_BENBRANCH_NAME)) {
                errorMessage = ctx.getResources().getString(R.string.brNameErr);
            } else if (key.equalsIgnoreCase(KEY_BENBRANCH_CD)) {
                errorMessage = ctx.getResources().getString(R.string.brCdErr);
            } else if (key.equalsIgnoreCase(KEY_BENBANK_NAME)) {
                errorMessage = ctx.getResources().getString(R.string.bankNameErr);
            } else if (key.equalsIgnoreCase(KEY_BENBANK_CD)) {
                errorMessage = ctx.getResources().getString(R.string.bankCdErr);
            } else if (key.equalsIgnoreCase(KEY_CHEQUENO)) {
                errorMessage = ctx.getResources().getString(R.string.chequeNoErr);
            } else if (key.equalsIgnoreCase(KEY_TO_CHEQUENO)) {
                errorMessage = ctx.getResources().getString(R.string.chequeNoOneErr);
            } else if (key.equalsIgnoreCase(KEY_IDNO)) {
                errorMessage = ctx.getResources().getString(R.string.nationalIdNoErr);
            } else if (key.equalsIgnoreCase(KEY_EMAIL)) {
                errorMessage = ctx.getResources().getString(R.string.emailErr);
            } else if (key.equalsIgnoreCase(KEY_SORTCODE_OR_IBAN)) {
                errorMessage = ctx.getResources().getString(R.string.sortCdOrIbanErr);
            } else if (key.equalsIgnoreCase(KEY_SORTCODE)) {
                errorMessage = ctx.getResources().getString(R.string.sortCdErr);
            } else if (key.equalsIgnoreCase(KEY_DOB)) {
                errorMessage = ctx.getResources().getString(R.string.dobErr);
            } else if (key.equalsIgnoreCase(KEY_ACCNAME)) {
                errorMessage = ctx.getResources().getString(R.string.favNameErr);
            } else if (key.equalsIgnoreCase(KEY_MERCODE)) {
                errorMessage = ctx.getResources().getString(R.string.merCodeErr);
            } else if (key.equalsIgnoreCase(KEY_METER_NO)) {
                errorMessage = ctx.getResources().getString(R.string.meterNoErr);
            } else if (key.equalsIgnoreCase(KEY_INV_REF_NO)) {
                errorMessage = ctx.getResources().getString(R.string.refNoErr);
            } else if (key.equalsIgnoreCase(KEY_CARD_HOLDERNAME)) {
                errorMessage = ctx.getResources().getString(R.string.cNameNameErr);
            } else if (key.equalsIgnoreCase(KEY_PAN_CRDNO)) {
                errorMessage = ctx.getResources().getString(R.string.panCrdNoErr);
            } else if (key.equalsIgnoreCase(KEY_ORDER_NAME)) {
                errorMessage = ctx.getResources().getString(R.string.ordNameErr);
            } else if (key.equalsIgnoreCase(KEY_SWEEP_NAME)) {
                errorMessage = ctx.getResources().getString(R.string.sweepNameErr);
            }
            // Only a message containing the decoded placeholder token goes through
            // ParseUtils.replaceToken, with maxLen as the replacement; any other message is shown
            // as it stands.
            if (errorMessage.contains(StringDecoder.decode(-513214016822977L))) {
                errorMessage = ParseUtils.nullToEmpty(ParseUtils.replaceToken(errorMessage, StringDecoder.decode(-513252671528641L), maxLen, false));
            }
            // The dialog call sits inside the try, so an exception from a resource lookup or from
            // replaceToken means no dialog appears at all.
            DialogUtils.showTypefaceText(ctx, errorMessage);
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the message for a value rejected by the zero or separator tests in the other checks.
     * It knows more keys than showFieldError, including the amount, address, remarks and index-85
     * keys, so it reads ConfigTables.stringTable up to index 90, and a shorter table makes the
     * call show nothing. No length text is substituted into these messages.
     */
    public static void showZeroValueError(String key, BaseActivity ctx) {
        try {
            String KEY_CIF = ConfigTables.stringTable[0];
            String KEY_UNAME = ConfigTables.stringTable[1];
            String KEY_USERID = ConfigTables.stringTable[2];
            String KEY_CUSID = ConfigTables.stringTable[3];
            String KEY_AGENT = ConfigTables.stringTable[4];
            String KEY_MERCHID = ConfigTables.stringTable[5];
            String KEY_MBNO = ConfigTables.stringTable[6];
            String KEY_CUS_MBNO = ConfigTables.stringTable[7];
            String KEY_AGENT_MBNO = ConfigTables.stringTable[8];
            String KEY_MERCHANT_MBNO = ConfigTables.stringTable[9];
            String KEY_MPIN = ConfigTables.stringTable[10];
            String KEY_CUMPIN = ConfigTables.stringTable[11];
            String KEY_NEWMPIN = ConfigTables.stringTable[12];
            String KEY_NEWCONMPIN = ConfigTables.stringTable[13];
            String KEY_TPIN = ConfigTables.stringTable[14];
            String KEY_CUTPIN = ConfigTables.stringTable[15];
            String KEY_NEWTPIN = ConfigTables.stringTable[16];
            String KEY_NEWCONTPIN = ConfigTables.stringTable[17];
            String KEY_OTP = ConfigTables.stringTable[18];
            String KEY_ANS = ConfigTables.stringTable[19];
            String KEY_ACCNO = ConfigTables.stringTable[20];
            String KEY_BENACCNO = ConfigTables.stringTable[21];
            String KEY_SBACCNO = ConfigTables.stringTable[22];
            String KEY_SBBENACCNO = ConfigTables.stringTable[23];
            String KEY_OTHBACCNO = ConfigTables.stringTable[24];
            String KEY_OTHBBENACCNO = ConfigTables.stringTable[25];
            String KEY_INTERNATACCNO = ConfigTables.stringTable[26];
            String KEY_INTERNATBENACCNO = ConfigTables.stringTable[27];
            String KEY_WALLACCNO = ConfigTables.stringTable[28];
            String KEY_WALLBENACCNO = ConfigTables.stringTable[29];
            String KEY_VISAACCNO = ConfigTables.stringTable[30];
            String KEY_VISABENACCNO = ConfigTables.stringTable[31];
            String KEY_AGENT_ACCNO = ConfigTables.stringTable[32];
            String KEY_MERCHANT_ACCNO = ConfigTables.stringTable[33];
            String KEY_VISA_CRDNO = ConfigTables.stringTable[34];
            String KEY_CUS_ACCNO = ConfigTables.stringTable[35];
            String KEY_BILL_ACCNO = ConfigTables.stringTable[36];
            String KEY_BILLNO = ConfigTables.stringTable[37];
            String KEY_DEST_ACCNO = ConfigTables.stringTable[38];
            String KEY_LOAN_ACCNO = ConfigTables.stringTable[39];
            String KEY_CRDNO = ConfigTables.stringTable[40];
            String KEY_SMART_CRDNO = ConfigTables.stringTable[41];
            String KEY_BEN_MBNO_NO = ConfigTables.stringTable[42];
            String KEY_BEN_EMAIL = ConfigTables.stringTable[43];
            String KEY_ALIAS_NAME = ConfigTables.stringTable[44];
            String KEY_BEN_NAME = ConfigTables.stringTable[45];
            String KEY_SWIFT_CD = ConfigTables.stringTable[46];
            String KEY_IBANNO = ConfigTables.stringTable[47];
            String KEY_BENBRANCH_NAME = ConfigTables.stringTable[48];
            String KEY_BENBRANCH_CD = ConfigTables.stringTable[49];
            String KEY_BENBANK_NAME = ConfigTables.stringTable[50];
            String KEY_BENBANK_CD = ConfigTables.stringTable[51];
            String KEY_CHEQUENO = ConfigTables.stringTable[52];
            String KEY_TO_CHEQUENO = ConfigTables.stringTable[53];
            String KEY_AMT = ConfigTables.stringTable[54];
            String KEY_GOAL_AMT = ConfigTables.stringTable[55];
            String KEY_TRG_AMT = ConfigTables.stringTable[56];
            String KEY_DAILYTRX_LIMIT_AMT = ConfigTables.stringTable[58];
            String KEY_TRX_LIMIT_AMT = ConfigTables.stringTable[59];
            String KEY_IDNO = ConfigTables.stringTable[69];
            String KEY_EMAIL = ConfigTables.stringTable[70];
            String KEY_ADDR = ConfigTables.stringTable[71];
            String KEY_PHSICAL_ADDR = ConfigTables.stringTable[72];
            String KEY_PERMAN_ADDR = ConfigTables.stringTable[73];
            String KEY_TRGAMT_STARTDATE = ConfigTables.stringTable[74];
            String KEY_AMT_STARTDATE = ConfigTables.stringTable[75];
            String KEY_REMARKS = ConfigTables.stringTable[76];
            String KEY_SORTCODE_OR_IBAN = ConfigTables.stringTable[77];
            String KEY_SORTCODE = ConfigTables.stringTable[78];
            String KEY_MERCODE = ConfigTables.stringTable[81];
            String KEY_METER_NO = ConfigTables.stringTable[83];
            String KEY_INV_REF_NO = ConfigTables.stringTable[84];
            String KEY_STANDINGORD_PAY_DURATION = ConfigTables.stringTable[85];
            String KEY_CARD_HOLDERNAME = ConfigTables.stringTable[89];
            String KEY_PAN_CRDNO = ConfigTables.stringTable[90];
            // Compared ignoring case, first equal branch wins, as in showFieldError.
            if (key.equalsIgnoreCase(KEY_CIF)) {
                errorMessage = ctx.getResources().getString(R.string.cifZeroErr);
            } else if (key.equalsIgnoreCase(KEY_UNAME)) {
                errorMessage = ctx.getResources().getString(R.string.uNameZeroErr);
            } else if (key.equalsIgnoreCase(KEY_USERID)) {
                errorMessage = ctx.getResources().getString(R.string.uIdZeroErr);
            } else if (key.equalsIgnoreCase(KEY_CUSID)) {
                errorMessage = ctx.getResources().getString(R.string.cusIdZeroErr);
            } else if (key.equalsIgnoreCase(KEY_AGENT)) {
                errorMessage = ctx.getResources().getString(R.string.agentIdZeroErr);
            } else if (key.equalsIgnoreCase(KEY_MERCHID)) {
                errorMessage = ctx.getResources().getString(R.string.merIdZeroErr);
            } else if (key.equalsIgnoreCase(KEY_MBNO)) {
                errorMessage = ctx.getResources().getString(R.string.mbNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_CUS_MBNO)) {
                errorMessage = ctx.getResources().getString(R.string.cusMbNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_AGENT_MBNO)) {
                errorMessage = ctx.getResources().getString(R.string.ageMbNoErr);
            } else if (key.equalsIgnoreCase(KEY_MERCHANT_MBNO)) {
                errorMessage = ctx.getResources().getString(R.string.merMbNoErr);
            } else if (key.equalsIgnoreCase(KEY_MPIN)) {
                errorMessage = ctx.getResources().getString(R.string.mPinZeroErr);
            } else if (key.equalsIgnoreCase(KEY_CUMPIN)) {
                errorMessage = ctx.getResources().getString(R.string.cuMPinZeroErr);
            } else if (key.equalsIgnoreCase(KEY_NEWMPIN)) {
                errorMessage = ctx.getResources().getString(R.string.newMPinZeroErr);
            } else if (key.equalsIgnoreCase(KEY_NEWCONMPIN)) {
                errorMessage = ctx.getResources().getString(R.string.newConMPinZeroErr);
            } else if (key.equalsIgnoreCase(KEY_TPIN)) {
                errorMessage = ctx.getResources().getString(R.string.tPinZeroErr);
            } else if (key.equalsIgnoreCase(KEY_CUTPIN)) {
                errorMessage = ctx.getResources().getString(R.string.cuTPinZeroErr);
            } else if (key.equalsIgnoreCase(KEY_NEWTPIN)) {
                errorMessage = ctx.getResources().getString(R.string.newTPinZeroErr);
            } else if (key.equalsIgnoreCase(KEY_NEWCONTPIN)) {
                errorMessage = ctx.getResources().getString(R.string.newConTPinZeroErr);
            } else if (key.equalsIgnoreCase(KEY_OTP)) {
                errorMessage = ctx.getResources().getString(R.string.otpZeroErr);
            } else if (key.equalsIgnoreCase(KEY_ANS)) {
                errorMessage = ctx.getResources().getString(R.string.ansZeroErr);
            } else if (key.equalsIgnoreCase(KEY_ACCNO) || key.equalsIgnoreCase(KEY_SBACCNO) || key.equalsIgnoreCase(KEY_OTHBACCNO) || key.equalsIgnoreCase(KEY_INTERNATACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.accNoZeroErr);
                InputFields.clearAndFocus(DialogUtils.mbNumberInput);
            } else if (key.equalsIgnoreCase(KEY_BENACCNO) || key.equalsIgnoreCase(KEY_SBBENACCNO) || key.equalsIgnoreCase(KEY_OTHBBENACCNO) || key.equalsIgnoreCase(KEY_INTERNATBENACCNO) || key.equalsIgnoreCase(KEY_WALLBENACCNO) || key.equalsIgnoreCase(KEY_VISABENACCNO)) {
                // Six beneficiary account keys share this message.
                errorMessage = ctx.getResources().getString(R.string.benAccNoZeroErr);
                InputFields.clearAndFocus(DialogUtils.mbNumberInput);
            } else if (key.equalsIgnoreCase(KEY_WALLACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.wallAccZeroErr);
                InputFields.clearAndFocus(DialogUtils.mbNumberInput);
            } else if (key.equalsIgnoreCase(KEY_VISAACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.visaAccNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_AGENT_ACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.agentAccNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_MERCHANT_ACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.merAccNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_VISA_CRDNO)) {
                errorMessage = ctx.getResources().getString(R.string.visaCrdNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_CUS_ACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.cusAccNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_BILL_ACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.billAccNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_BILLNO)) {
                errorMessage = ctx.getResources().getString(R.string.billNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_DEST_ACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.desAccNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_LOAN_ACCNO)) {
                errorMessage = ctx.getResources().getString(R.string.loanAccNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_CRDNO)) {
                errorMessage = ctx.getResources().getString(R.string.crdNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_SMART_CRDNO)) {
                errorMessage = ctx.getResources().getString(R.string.smartCrdZeroErr);
            } else if (key.equalsIgnoreCase(KEY_BEN_MBNO_NO)) {
                errorMessage = ctx.getResources().getString(R.string.benMbNoNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_BEN_EMAIL)) {
                errorMessage = ctx.getResources().getString(R.string.benEmailZeroErr);
            } else if (key.equalsIgnoreCase(KEY_ALIAS_NAME)) {
                errorMessage = ctx.getResources().getString(R.string.aliasNameZeroErr);
            } else if (key.equalsIgnoreCase(KEY_BEN_NAME)) {
                errorMessage = ctx.getResources().getString(R.string.benNameZeroErr);
            } else if (key.equalsIgnoreCase(KEY_SWIFT_CD)) {
                errorMessage = ctx.getResources().getString(R.string.swiftCdZeroErr);
            } else if (key.equalsIgnoreCase(KEY_IBANNO)) {
                errorMessage = ctx.getResources().getString(R.string.ibanZeroErr);
            } else if (key.equalsIgnoreCase(KEY_BENBRANCH_NAME)) {
                errorMessage = ctx.getResources().getString(R.string.brNameZeroErr);
            } else if (key.equalsIgnoreCase(KEY_BENBRANCH_CD)) {
                errorMessage = ctx.getResources().getString(R.string.brCdZeroErr);
            } else if (key.equalsIgnoreCase(KEY_BENBANK_NAME)) {
                errorMessage = ctx.getResources().getString(R.string.bankNameZeroErr);
            } else if (key.equalsIgnoreCase(KEY_BENBANK_CD)) {
                errorMessage = ctx.getResources().getString(R.string.bankCdZeroErr);
            } else if (key.equalsIgnoreCase(KEY_CHEQUENO)) {
                errorMessage = ctx.getResources().getString(R.string.chequeNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_TO_CHEQUENO)) {
                errorMessage = ctx.getResources().getString(R.string.chequeNoOneZeroErr);
            } else if (key.equalsIgnoreCase(KEY_AMT)) {
                errorMessage = ctx.getResources().getString(R.string.loanAmtZeroErr);
            } else if (key.equalsIgnoreCase(KEY_GOAL_AMT)) {
                errorMessage = ctx.getResources().getString(R.string.crGoalAmtZeroErr);
            } else if (key.equalsIgnoreCase(KEY_TRG_AMT)) {
                errorMessage = ctx.getResources().getString(R.string.trgAmtStartsZeroErr);
            } else if (key.equalsIgnoreCase(KEY_DAILYTRX_LIMIT_AMT)) {
                errorMessage = ctx.getResources().getString(R.string.perDailyTrxLimitZeroErr);
            } else if (key.equalsIgnoreCase(KEY_TRX_LIMIT_AMT)) {
                errorMessage = ctx.getResources().getString(R.string.perTrxLimitZeroErr);
            } else if (key.equalsIgnoreCase(KEY_IDNO)) {
                errorMessage = ctx.getResources().getString(R.string.nationalIdNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_EMAIL)) {
                errorMessage = ctx.getResources().getString(R.string.emailZeroErr);
            } else if (key.equalsIgnoreCase(KEY_ADDR)) {
                errorMessage = ctx.getResources().getString(R.string.addrZeroErr);
            } else if (key.equalsIgnoreCase(KEY_PHSICAL_ADDR)) {
                errorMessage = ctx.getResources().getString(R.string.phyAddrZeroErr);
            } else if (key.equalsIgnoreCase(KEY_PERMAN_ADDR)) {
                errorMessage = ctx.getResources().getString(R.string.perAddrZeroErr);
            } else if (key.equalsIgnoreCase(KEY_TRGAMT_STARTDATE)) {
                // This key and the next one both map to amtStartsZeroErr.
                errorMessage = ctx.getResources().getString(R.string.amtStartsZeroErr);
            } else if (key.equalsIgnoreCase(KEY_AMT_STARTDATE)) {
                errorMessage = ctx.getResources().getString(R.string.amtStartsZeroErr);
            } else if (key.equalsIgnoreCase(KEY_REMARKS)) {
                errorMessage = ctx.getResources().getString(R.string.remarksZeroErr);
            } else if (key.equalsIgnoreCase(KEY_SORTCODE_OR_IBAN)) {
                errorMessage = ctx.getResources().getString(R.string.sortCdOrIbanZeroErr);
            } else if (key.equalsIgnoreCase(KEY_SORTCODE)) {
                errorMessage = ctx.getResources().getString(R.string.sortCdZeroErr);
            } else if (key.equalsIgnoreCase(KEY_MERCODE)) {
                errorMessage = ctx.getResources().getString(R.string.merCodeZeroErr);
            } else if (key.equalsIgnoreCase(KEY_METER_NO)) {
                errorMessage = ctx.getResources().getString(R.string.meterNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_INV_REF_NO)) {
                errorMessage = ctx.getResources().getString(R.string.refNoZeroErr);
            } else if (key.equalsIgnoreCase(KEY_STANDINGORD_PAY_DURATION)) {
                errorMessage = ctx.getResources().getString(R.string.dStvPayDurZeroErr);
            } else if (key.equalsIgnoreCase(KEY_CARD_HOLDERNAME)) {
                errorMessage = ctx.getResources().getString(R.string.cNameZeroErr);
            } else if (key.equalsIgnoreCase(KEY_PAN_CRDNO)) {
                errorMessage = ctx.getResources().getString(R.string.panCrdNoZeroErr);
            }
            // A resource or table failure before this point skips the dialog, since the catch does
            // nothing.
            DialogUtils.showTypefaceText(ctx, errorMessage);
        } catch (Exception ex) {
        }
    }

    /**
     * Reports whether any field in fieldArr has no text after trimming. It stops at the first
     * empty field and leaves currentInput on it. It stores the pleaseEnter text in errorMessage
     * but shows no dialog, leaving the reporting to the caller. With an empty array the loop never
     * runs and the earlier hasEmptyField comes back.
     */
    public static boolean hasEmptyRequiredField(final TextInputEditText[] fieldArr, BaseActivity ctx) {
        try {
            // Stored for the caller; nothing in this method shows it.
            errorMessage = ctx.getResources().getString(R.string.pleaseEnter);
            for (int i = 0; i < fieldArr.length; i++) {
                currentInput = fieldArr[i];
                // The hint is dereferenced here, so every field must have a hint; a field without
                // one throws and the catch returns the previous hasEmptyField.
                ParseUtils.nullToEmpty(currentInput.getHint().toString().trim());
                // Trimming first means a value made only of spaces counts as empty.
                currentValue = ParseUtils.nullToEmpty(currentInput.getText().toString().trim());
                if (ParseUtils.nullToEmpty(currentValue).length() == 0 || ParseUtils.nullToEmpty(currentValue) == null) {
                    hasEmptyField = true;
                    break;
                } else {
                    // Reset on each filled field so that a true left by an earlier call does not
                    // survive a pass where every field has text.
                    hasEmptyField = false;
                }
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }
        return hasEmptyField;
    }

    /**
     * Screens a single amount before use. Tests run in order: a rejected leading prefix, a value
     * that vanishes under replaceFirst, then four fixed rejected strings or empty text. The first
     * two report through showZeroValueError and the third shows a per-key message. The amount is
     * never parsed as a number here, so any other text passes.
     */
    public static boolean validateAmount(String _inputValue, String _key, BaseActivity ctx) {
        try {
            // validateFields passes trimmed text, so spaces typed before the amount do not affect
            // this prefix test.
            if (_inputValue.startsWith(StringDecoder.decode(-513291326234305L))) {
                amountOk = false;
                showZeroValueError(_key, ctx);
            } else if (_inputValue.replaceFirst(StringDecoder.decode(-513299916168897L), StringDecoder.decode(-513317096038081L)).length() == 0) {
                // replaceFirst treats its first argument as a regular expression and replaces only
                // the first match. A value left with no characters afterwards gets the same
                // zero-value handling as the prefix case.
                amountOk = false;
                showZeroValueError(_key, ctx);
            } else if (_inputValue.equals(StringDecoder.decode(-513321391005377L)) ||
                    _inputValue.equals(StringDecoder.decode(-513329980939969L)) ||
                    _inputValue.equals(StringDecoder.decode(-513338570874561L)) ||
                    _inputValue.equals(StringDecoder.decode(-513351455776449L)) ||
                    _inputValue.length() == 0) {
                amountOk = false;
                // Only the keys at table indices 75, 56, 58 and 59 get a dialog here; any other
                // key fails with no message.
                String KEY_AMT_STARTDATE = ConfigTables.stringTable[75];
                String KEY_TRGAMT_ENDDATE = ConfigTables.stringTable[56];
                String KEY_DAILYTRX_LIMIT_AMT = ConfigTables.stringTable[58];
                String KEY_TRX_LIMIT_AMT = ConfigTables.stringTable[59];
                if (_key.equalsIgnoreCase(KEY_AMT_STARTDATE)) {
                    DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.amtErr));
                } else if (_key.equalsIgnoreCase(KEY_TRGAMT_ENDDATE)) {
                    DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.trgAmtErr));
                } else if (_key.equalsIgnoreCase(KEY_DAILYTRX_LIMIT_AMT)) {
                    DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.perDailyTrxLimitErr));
                } else if (_key.equalsIgnoreCase(KEY_TRX_LIMIT_AMT)) {
                    DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.perTrxLimitErr));
                }
            } else {
                amountOk = true;
            }
            return amountOk;
        } catch (Exception ex) {
            ex.getStackTrace();
            return amountOk;
        }
    }

    /**
     * Accepts a range only when the start is strictly before the end. Unlike validateDateRange it
     * sets no limit relative to today and none on the span, although today is still formatted and
     * parsed into todayText and parsedDate. A missing element or an unparsable date fails without
     * any dialog.
     */
    public static boolean validateDateNotEqualAndOrdered(String[] dateRange, String pattern, BaseActivity ctx) {
        try {
            calendar = Calendar.getInstance();
            currentYear = calendar.get(Calendar.YEAR);
            currentMonth = calendar.get(Calendar.MONTH);
            currentDay = calendar.get(Calendar.DATE);
            dateFormatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(currentYear, currentMonth, currentDay);
            todayText = dateFormatter.format(calendar1.getTime());
            fromDate = simpleDateFormat.parse(ParseUtils.nullToEmpty(dateRange[0]));
            toDate = simpleDateFormat.parse(ParseUtils.nullToEmpty(dateRange[1]));
            parsedDate = simpleDateFormat.parse(todayText);
            toDate.getTime();
            fromDate.getTime();
            // Equality is tested first so that equal dates get their own message instead of the
            // reversed-range one. compareTo compares milliseconds, so with a day-level pattern two
            // entries for the same day both parse to midnight and compare equal.
            if (fromDate.compareTo(toDate) == 0) {
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.startEndDateNotSameErr));
                dateRangeValid = false;
            } else if (fromDate.compareTo(toDate) > 0) {
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.invalidFromToDateErr));
                dateRangeValid = false;
            } else {
                dateRangeValid = true;
            }
        } catch (Exception ex) {
            // Unlike validateDateRange, this catch shows no dialog.
            ex.getStackTrace();
            dateRangeValid = false;
        }
        return dateRangeValid;
    }

    /**
     * Checks that the first of two amounts does not exceed the second. Tests run in order: first
     * empty, second empty, first in a rejected form, second in a rejected form, then a numeric
     * comparison. _key and the two keys in bounds choose the message, and combinations with no
     * matching branch fail silently. Unlike most checks here, an exception makes it return false
     * rather than the earlier flag.
     */
    public static boolean validateAmountRange(String _inputFirstVal, String _inputSecondVal, String _key, String[] bounds, BaseActivity ctx) {
        try {
            String KEY_LIMITS = ConfigTables.stringTable[57];
            String KEY_MAXAMT = ConfigTables.stringTable[82];
            String KEY_LOANAMT = ConfigTables.stringTable[54];
            String KEY_DAILYTRX_LIMIT_AMT = ConfigTables.stringTable[58];
            String KEY_TRX_LIMIT_AMT = ConfigTables.stringTable[59];
            String KEY_AMTLOANLIMIT = ConfigTables.stringTable[86];
            String KEY_AMT_STARTDATE = ConfigTables.stringTable[75];
            String KEY_COUTAMTSAVBAMT = ConfigTables.stringTable[87];
            String KEY_LOANPAYTAMT = ConfigTables.stringTable[88];
            if (ParseUtils.nullToEmpty(_inputFirstVal).length() == 0 || ParseUtils.nullToEmpty(_inputFirstVal) == null) {
                amountOk = false;
                if (_key.equalsIgnoreCase(KEY_LIMITS)) {
                    if (bounds[0].equalsIgnoreCase(KEY_DAILYTRX_LIMIT_AMT)) {
                        DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.perTrxLimitErr));
                    }
                } else if (bounds[0].equalsIgnoreCase(KEY_AMT_STARTDATE)) {
                    // From validateFields, bounds[0] is the index-58, index-75 or index-86 key, so
                    // the index-54 branch is not reached from there. With bounds holding the
                    // index-86 and index-75 keys, neither branch matches when those table entries
                    // differ, so an empty first amount then fails with no message.
                    DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.amtErr));
                } else if (bounds[0].equalsIgnoreCase(KEY_LOANAMT)) {
                    DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.loanAmtErr));
                }
            } else if (ParseUtils.nullToEmpty(_inputSecondVal).length() == 0 || ParseUtils.nullToEmpty(_inputSecondVal) == null) {
                // Only the limits key with the index-59 key in bounds[1] gets a message for an
                // empty second amount.
                amountOk = false;
                if (_key.equalsIgnoreCase(KEY_LIMITS) && bounds[1].equalsIgnoreCase(KEY_TRX_LIMIT_AMT)) {
                    DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.perDailyTrxLimitErr));
                }
            } else if (_inputFirstVal.equals(StringDecoder.decode(-513368635645633L)) ||
                    _inputFirstVal.startsWith(StringDecoder.decode(-513377225580225L)) ||
                    _inputFirstVal.equals(StringDecoder.decode(-513385815514817L)) ||
                    _inputFirstVal.equals(StringDecoder.decode(-513394405449409L)) ||
                    _inputFirstVal.equals(StringDecoder.decode(-513407290351297L))) {
                // Traced from validateFields for the index-86 key: bounds hold the index-86 and
                // index-75 keys, so bounds[1] matches and showZeroValueError shows the index-75
                // message. For keys whose bounds[0] is the index-75 key, the same method runs on
                // bounds[0].
                amountOk = false;
                if (_key.equalsIgnoreCase(KEY_LIMITS)) {
                    if (bounds[0].equalsIgnoreCase(KEY_DAILYTRX_LIMIT_AMT)) {
                        DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.perTrxLimitZeroErr));
                    }
                } else if (_key.equalsIgnoreCase(KEY_AMTLOANLIMIT)) {
                    if (bounds[1].equalsIgnoreCase(KEY_AMT_STARTDATE)) {
                        showZeroValueError(bounds[1], ctx);
                    }
                } else {
                    if (bounds[0].equalsIgnoreCase(KEY_AMT_STARTDATE)) {
                        showZeroValueError(bounds[0], ctx);
                    } else if (bounds[0].equalsIgnoreCase(KEY_LOANAMT)) {
                        showZeroValueError(bounds[0], ctx);
                    }
                }
            } else if (_inputSecondVal.equals(StringDecoder.decode(-513424470220481L)) ||
                    _inputSecondVal.startsWith(StringDecoder.decode(-513433060155073L)) ||
                    _inputSecondVal.equals(StringDecoder.decode(-513441650089665L)) ||
                    _inputSecondVal.equals(StringDecoder.decode(-513450240024257L)) ||
                    _inputSecondVal.equals(StringDecoder.decode(-513463124926145L))) {
                // Only the limits key gets a message when the second amount is in a rejected form.
                amountOk = false;
                if (_key.equalsIgnoreCase(KEY_LIMITS) && bounds[1].equalsIgnoreCase(KEY_TRX_LIMIT_AMT)) {
                    DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.perDailyTrxLimitZeroErr));
                }
            } else {
                // A value without the StringDecoder marker gets the StringDecoder suffix appended
                // before Double.parseDouble. If it still doesn't parse, the method throws, is
                // caught, and returns false.
                if (!_inputFirstVal.contains(StringDecoder.decode(-513480304795329L))) {
                    _inputFirstVal = _inputFirstVal + StringDecoder.decode(-513488894729921L);
                }
                if (!_inputSecondVal.contains(StringDecoder.decode(-513506074599105L))) {
                    _inputSecondVal = _inputSecondVal + StringDecoder.decode(-513514664533697L);
                }
                // parseDouble also accepts forms such as exponents and surrounding whitespace, so
                // text that passed the string tests above is compared by its numeric value.
                Double val1 = Double.parseDouble(_inputFirstVal);
                Double val2 = Double.parseDouble(_inputSecondVal);
                // Only strictly greater fails, so equal amounts pass: 500.0 against 500.0 is
                // accepted, while 600.0 against 500.0 is rejected.
                if (val1 > val2) {
                    amountOk = false;
                    // Here the message is chosen by _key alone; a key outside these six fails with
                    // no dialog.
                    if (_key.equalsIgnoreCase(KEY_LIMITS)) {
                        DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.perTrxOrDailyLimitsErr));
                    } else if (_key.equalsIgnoreCase(KEY_MAXAMT)) {
                        DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.dueAmtErr));
                    } else if (_key.equalsIgnoreCase(KEY_LOANAMT)) {
                        DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.LoanAmtLimitAmtErr));
                    } else if (_key.equalsIgnoreCase(KEY_AMTLOANLIMIT)) {
                        DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.amtLoanLimitAmtErr));
                    } else if (_key.equalsIgnoreCase(KEY_COUTAMTSAVBAMT)) {
                        DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.cOutAmtSavBalAmtErr));
                    } else if (_key.equalsIgnoreCase(KEY_LOANPAYTAMT)) {
                        DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.loanPayAmtErr));
                    }
                } else {
                    amountOk = true;
                }
            }
            return amountOk;
        } catch (Exception ex) {
            // Reached on a parse failure, on null or too-short bounds, and on a table lookup
            // beyond its length.
            ex.getStackTrace();
            amountOk = false;
            return amountOk;
        }
    }

    /**
     * Passes when the birth date is on or before the date 18 years before now. _minLen and _maxLen
     * are used only to build the error text. A value that doesn't split into three numeric tokens
     * throws, is caught, and returns false without a dialog.
     */
    public static boolean validateAge(int _minLen, int _maxLen, BaseActivity ctx, String _inputValue, String _key) {
        // Integer.valueOf throws NumberFormatException for a token that is not a plain integer,
        // which is the usual way into the catch.
        try {
            // Tokens are split on ResourceKeys.dateSeparators[0]. Token 2 is passed as the year,
            // token 1, less one, as the 0-based month field and token 0 as the day.
            GregorianCalendar ageCalendar = new GregorianCalendar(Integer.valueOf(ParseUtils.getTokenSafe(_inputValue, 2, ResourceKeys.dateSeparators[0])).intValue(),
                    Integer.valueOf(ParseUtils.getTokenSafe(_inputValue, 1, ResourceKeys.dateSeparators[0])).intValue() - 1,
                    Integer.valueOf(ParseUtils.getTokenSafe(_inputValue, 0, ResourceKeys.dateSeparators[0])).intValue());
            // new GregorianCalendar() is the current moment including time of day, while
            // ageCalendar is midnight of the birth date. On the day someone turns 18, minCalendar
            // is later that same day and so not before ageCalendar, and the check passes; a birth
            // date one day later is after minCalendar and fails.
            Calendar minCalendar = new GregorianCalendar();
            // add(YEAR, -18) starting from 29 February lands on 28 February when the target year
            // has no such day.
            minCalendar.add(Calendar.YEAR, -18);
            // GregorianCalendar is lenient by default, so a day or month token out of range, such
            // as month 13, rolls over into the next year instead of failing.
            if (minCalendar.before(ageCalendar)) {
                ageValid = false;
            } else {
                ageValid = true;
            }
            if (!ageValid) {
                // The error text joins _minLen and _maxLen with a decoded separator, and
                // showFieldError substitutes it into the key's message.
                showFieldError(_key, String.valueOf(_minLen) + StringDecoder.decode(-513557614206657L) + String.valueOf(_maxLen), ctx);
            }
            return ageValid;
        } catch (Exception ex) {
            ex.getStackTrace();
            ageValid = false;
            return ageValid;
        }
    }

    /**
     * Validates parallel arrays of fields in order and stops at the first failing field, whose
     * validator has already shown its dialog. inpLayout, fieldKeys, minLen, maxLen, _isSelection
     * and isOptional must each hold at least inpField.length entries. A shorter array, or a field
     * with null text, throws, is caught, and returns false. With an empty inpField
     * nothing is checked and the previous fieldOk is returned. Otherwise the result is the outcome
     * of the last field checked.
     */
    public static boolean validateFields(TextInputLayout[] inpLayout, TextInputEditText[] inpField, String[] fieldKeys, int[] minLen, int[] maxLen,
                                         boolean[] _isSelection, boolean[] isOptional, BaseActivity ctx) {
        try {
            // These lookups need at least 89 table entries; a shorter table throws before any
            // field is read, and the method returns false without a dialog.
            String KEY_MBNO = ConfigTables.stringTable[6];
            String KEY_DURATION = ConfigTables.stringTable[60];
            String KEY_BIRTHDATE = ConfigTables.stringTable[79];
            String KEY_PERIODIC = ConfigTables.stringTable[61];
            String KEY_DAILY = ConfigTables.stringTable[63];
            String KEY_MONTHLY = ConfigTables.stringTable[65];
            String KEY_RANGE = ConfigTables.stringTable[62];
            String KEY_FUTURE_DATE = ConfigTables.stringTable[64];
            String KEY_LOANAVLBCRIN = ConfigTables.stringTable[57];
            String KEY_MAXAMT = ConfigTables.stringTable[82];
            String KEY_LOANAMT = ConfigTables.stringTable[54];
            String KEY_DAILYTRX_LIMIT_AMT = ConfigTables.stringTable[58];
            String KEY_TRX_LIMIT_AMT = ConfigTables.stringTable[59];
            String KEY_AMTLOANLIMIT = ConfigTables.stringTable[86];
            String KEY_COUTAMTSAVBAMT = ConfigTables.stringTable[87];
            String KEY_LOANPAYTAMT = ConfigTables.stringTable[88];
            String KEY_AMT_STARTDATE = ConfigTables.stringTable[75];
            String KEY_TRGAMT_ENDDATE = ConfigTables.stringTable[56];
            String KEY_TERMSANDCONDITIONS = ConfigTables.stringTable[74];
            String KEY_ETOPUP_PAYMENT_DURATION = ConfigTables.stringTable[85];
            // Resets the per-field statics before the loop; with an empty inpField they keep these
            // values after the call.
            currentInput = null;
            StringDecoder.decode(-513201131921089L);
            currentValue = StringDecoder.decode(-513205426888385L);
            currentKey = StringDecoder.decode(-513209721855681L);
            maxLength = -1;
            minLength = -1;
            currentRequired = false;
            currentOptional = false;
            currentValues = null;
            currentPair = null;
            for (int i = 0; i < inpField.length; i++) {
                TextInputLayout currentLayout = inpLayout[i];
                currentInput = inpField[i];
                ParseUtils.nullToEmpty(currentInput.getText().toString().trim());
                currentValue = ParseUtils.nullToEmpty(currentInput.getText().toString().trim());
                // A null key throws here and ends the whole run with false and no dialog.
                currentKey = ParseUtils.nullToEmpty(fieldKeys[i].trim());
                maxLength = maxLen[i];
                minLength = minLen[i];
                currentRequired = _isSelection[i];
                currentOptional = isOptional[i];
                // Optional fields bypass every key route below, so an optional date, amount or
                // selection field only gets validateField's length, pattern and separator checks.
                if (currentOptional) {
                    fieldOk = validateField(currentValue, currentKey, minLength, maxLength, currentRequired, currentOptional, ctx);
                    if (!fieldOk) {
                        break;
                    }
                } else {
                    // Both checks must pass. validateRegexPattern tests the separator match, the
                    // name pattern and, for the mobile key, the length; validateField then repeats
                    // the general checks. The first failure ends the loop with its dialog already
                    // shown.
                    if (currentKey.equalsIgnoreCase(KEY_MBNO) || currentKey.equalsIgnoreCase(KEY_ETOPUP_PAYMENT_DURATION)) {
                        fieldOk = validateRegexPattern(currentValue, currentKey, maxLength, ctx);
                        if (!fieldOk) {
                            break;
                        }
                        fieldOk = validateField(currentValue, currentKey, minLength, maxLength, currentRequired, currentOptional, ctx);
                        if (!fieldOk) {
                            break;
                        }
                    } else if (currentKey.equalsIgnoreCase(KEY_DURATION)) {
                        // placeholder selection: detailed or generic error depending on the app setting
                        try {
                            // The setting changes more than the wording: showSelectionError
                            // rejects five prompts that validateNotSelected lets through, among
                            // them selLeafs, selCrdType and selTrxType.
                            if (AppConstants.showDetailedSelectionErr) {
                                selectionOk = showSelectionError(currentValue, ctx);
                            } else {
                                selectionOk = validateNotSelected(currentValue, ctx);
                            }
                            fieldOk = selectionOk;
                        } catch (Exception e) {
                            e.getStackTrace();
                            fieldOk = selectionOk;
                        }
                        if (!fieldOk) {
                            break;
                        }
                    } else if (currentKey.equalsIgnoreCase(KEY_TERMSANDCONDITIONS)) {
                        try {
                            // Only a value equal to ResourceKeys.tcValues[1], ignoring case,
                            // fails; any other text passes the terms check.
                            if (currentValue.equalsIgnoreCase(ResourceKeys.tcValues[1])) {
                                tcOk = false;
                                if (currentKey.equalsIgnoreCase(KEY_TERMSANDCONDITIONS)) {
                                    DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.tcErr));
                                }
                            } else {
                                tcOk = true;
                            }
                            fieldOk = tcOk;
                        } catch (Exception e) {
                            e.getStackTrace();
                            fieldOk = tcOk;
                        }
                        if (!fieldOk) {
                            break;
                        }
                    } else if (currentKey.equalsIgnoreCase(KEY_AMT_STARTDATE) || currentKey.equalsIgnoreCase(KEY_TRGAMT_ENDDATE)) {
                        // The keys at indices 75 and 56 go through the single-amount screen, which
                        // does not compare the value with any limit.
                        fieldOk = validateAmount(currentValue, currentKey, ctx);
                        if (!fieldOk) {
                            break;
                        }
                    } else if (currentKey.equalsIgnoreCase(KEY_PERIODIC) || currentKey.equalsIgnoreCase(KEY_DAILY) || currentKey.equalsIgnoreCase(KEY_MONTHLY)) {
                        // The three period keys carry both dates in one value, split on
                        // AppConstants.tagC and parsed with ResourceKeys.dateFormats[0]. The range
                        // must end no later than today and span at most 180 days.
                        fieldOk = validateDateRange(StringUtils.split(currentValue, AppConstants.tagC), ResourceKeys.dateFormats[0], ctx);
                        if (!fieldOk) {
                            break;
                        }
                    } else if (currentKey.equalsIgnoreCase(KEY_RANGE)) {
                        // isSame comes from ResourceKeys.booleanFlags[0], so whether the end date
                        // is checked at all depends on that entry.
                        fieldOk = validateDateOrder(StringUtils.split(currentValue, AppConstants.tagC),
                                ResourceKeys.booleanFlags[0], ResourceKeys.dateFormats[0], ctx);
                        if (!fieldOk) {
                            break;
                        }
                    } else if (currentKey.equalsIgnoreCase(KEY_FUTURE_DATE)) {
                        // A future-date range only needs its start strictly before its end; today
                        // plays no part.
                        fieldOk = validateDateNotEqualAndOrdered(StringUtils.split(currentValue, AppConstants.tagC), ResourceKeys.dateFormats[0], ctx);
                        if (!fieldOk) {
                            break;
                        }
                    } else if (currentKey.equalsIgnoreCase(KEY_LOANAVLBCRIN) || currentKey.equalsIgnoreCase(KEY_MAXAMT)
                            || currentKey.equalsIgnoreCase(KEY_LOANAMT) || currentKey.equalsIgnoreCase(KEY_AMTLOANLIMIT)
                            || currentKey.equalsIgnoreCase(KEY_COUTAMTSAVBAMT) || currentKey.equalsIgnoreCase(KEY_LOANPAYTAMT)) {
                        // The split must give at least two elements, or reading currentValues[1]
                        // below throws and the run ends false with no dialog.
                        currentValues = StringUtils.split(currentValue, AppConstants.tagC);
                        // Bounds by key: the index-57 key gets the keys at 58 and 59, the index-86
                        // key gets 86 and 75, the keys at 87 and 88 get 75 and themselves, and the
                        // keys at 82 and 54 get 75 and 82.
                        if (currentKey.equalsIgnoreCase(KEY_LOANAVLBCRIN)) {
                            currentPair = new String[]{KEY_DAILYTRX_LIMIT_AMT, KEY_TRX_LIMIT_AMT};
                        } else if (currentKey.equalsIgnoreCase(KEY_AMTLOANLIMIT)) {
                            currentPair = new String[]{KEY_AMTLOANLIMIT, KEY_AMT_STARTDATE};
                        } else if (currentKey.equalsIgnoreCase(KEY_COUTAMTSAVBAMT) || currentKey.equalsIgnoreCase(KEY_LOANPAYTAMT)) {
                            currentPair = new String[]{KEY_AMT_STARTDATE, currentKey};
                        } else {
                            currentPair = new String[]{KEY_AMT_STARTDATE, KEY_MAXAMT};
                        }
                        fieldOk = validateAmountRange(currentValues[0], currentValues[1], currentKey, currentPair, ctx);
                        if (!fieldOk) {
                            break;
                        }
                    } else if (currentKey.equalsIgnoreCase(KEY_BIRTHDATE)) {
                        fieldOk = validateAge(minLength, maxLength, ctx, currentValue, currentKey);
                        if (!fieldOk) {
                            break;
                        }
                    } else {
                        // Every other mandatory key goes to the general length and separator
                        // checks.
                        fieldOk = validateField(currentValue, currentKey, minLength, maxLength, currentRequired, currentOptional, ctx);
                        if (!fieldOk) {
                            break;
                        }
                    }
                }
            }
            // Reached after a break on the first failure or after all fields passed. currentInput,
            // currentKey and currentValue still describe the field where the loop stopped.
            return fieldOk;
        } catch (Exception ex) {
            // Unlike the nested checks, an exception here shows no dialog.
            fieldOk = false;
            return fieldOk;
        }
    }

    /**
     * Runs the general checks for one value. isOptional and isSelection are compared with
     * ResourceKeys.booleanFlags[0], not with a literal, so which branch counts as optional follows
     * that entry. After a length check passes, a value matching ConfigTables.separator as a whole
     * is still rejected with the zero-value message; the email branch skips that test.
     */
    public static boolean validateField(String _valuesOutput, String fieldKey, int minLen, int maxLen, boolean isSelection, boolean isOptional, BaseActivity ctx) {
        try {
            String KEY_EMAIL = ConfigTables.stringTable[70];
            // The optional branch checks length or pattern only for non-empty text, then applies
            // the separator test.
            if (isOptional == ResourceKeys.booleanFlags[0]) {
                fieldOk = validateOptionalField(_valuesOutput, fieldKey, minLen, maxLen, isSelection, isOptional, ctx);
                if (fieldOk) {
                    // matches() needs the whole value to fit the separator regex, so a value that
                    // merely contains such a match somewhere inside does not fail here.
                    if (_valuesOutput.matches(ConfigTables.separator)) {
                        fieldOk = false;
                        showZeroValueError(fieldKey, ctx);
                    } else {
                        fieldOk = true;
                    }
                } else {
                    fieldOk = false;
                }
            } else if (fieldKey.equalsIgnoreCase(KEY_EMAIL)) {
                // Email values are checked only against the token pattern, with no length range.
                fieldOk = validatePattern(_valuesOutput, fieldKey, maxLen, isOptional, ctx);
            } else {
                if (isSelection == ResourceKeys.booleanFlags[0]) {
                    //validate length range.
                    lengthOk = validateLengthRange(minLen, maxLen, ctx, _valuesOutput, fieldKey);
                } else {
                    //validate only mobileno length.
                    lengthOk = validateMobileLength(_valuesOutput, fieldKey, maxLen, ctx);
                }
                // The separator test runs only after the length check, so a value failing both
                // shows just the length message.
                if (lengthOk) {
                    if (_valuesOutput.matches(ConfigTables.separator)) {
                        fieldOk = false;
                        showZeroValueError(fieldKey, ctx);
                    } else {
                        fieldOk = true;
                    }
                } else {
                    fieldOk = false;
                }
            }
            return fieldOk;
        } catch (Exception ex) {
            return fieldOk;
        }
    }

    /**
     * Tests a value against ConfigTables.tokenPattern after a replaceAll rewrite with a decoded
     * regex and replacement. An empty optional value fails without a dialog, and a mismatch shows
     * the key's message with _maxLen filled in.
     */
    public static boolean validatePattern(String _inputValue, String _key, int _maxLen, boolean isOptional, BaseActivity ctx) {
        try {
            if (_inputValue.length() == 0 && isOptional) {
                patternOk = false;
            } else {
                // Only the rewritten copy is matched; _inputValue stays as the caller passed it.
                String pattern = _inputValue.replaceAll(
                        StringDecoder.decode(-513531844402881L),
                        StringDecoder.decode(-513536139370177L));
                Matcher matchedPattern = ConfigTables.tokenPattern.matcher(pattern);
                // matches() demands that the whole rewritten string fits the pattern, not just
                // some part of it.
                if (!matchedPattern.matches()) {
                    patternOk = false;
                    showFieldError(_key, String.valueOf(_maxLen), ctx);
                } else {
                    patternOk = true;
                }
            }
            return patternOk;
        } catch (Exception ex) {
            ex.getStackTrace();
            return patternOk;
        }
    }

    /**
     * Checks a length against _maxLen alone, with a prefix rule for the mobile key. Worked with
     * _maxLen 10: for the mobile key, 9 characters fail, 10 pass only when starting with
     * mbNoPrefix, and 11 fail; for any other key, 9 fail while 10 or more pass. Each failure shows
     * the key's message with _maxLen.
     */
    public static boolean validateMobileLength(String _inputValue, String _key, int _maxLen, BaseActivity ctx) {
        try {
            String KEY_MBNO = ConfigTables.stringTable[6];
            // Shorter than _maxLen fails for every key, mobile or not.
            if (_inputValue.length() < _maxLen) {
                lengthOk = false;
            } else if (_inputValue.length() >= _maxLen && _inputValue.length() <= _maxLen
                    && (_inputValue.length() != _maxLen || _inputValue.startsWith(ctx.getResources().getString(R.string.mbNoPrefix)))
                    || !_key.equalsIgnoreCase(KEY_MBNO)) {
                // The && terms bind before ||. The first two force the length to equal _maxLen,
                // which reduces the inner or to the prefix test, and the final term lets every
                // non-mobile key through at any length of at least _maxLen.
                lengthOk = true;
            } else {
                lengthOk = false;
            }
            boolean result = lengthOk;
            if (!result) {
                showFieldError(_key, String.valueOf(_maxLen), ctx);
                result = lengthOk;
            }
            return result;
        } catch (Exception ex) {
            ex.getStackTrace();
            return lengthOk;
        }
    }

    /**
     * Accepts a mobile number of exactly minLen characters with no prefix test, or of exactly
     * maxLen characters that start with both mbNoPrefix and mbNoPrefixOne and with neither error
     * prefix. Worked with minLen 9 and maxLen 10: 8 characters fail, 9 pass, 10 pass only under
     * the prefix rules, and 11 fail.
     */
    public static boolean validateMobileNumber(int minLen, int maxLen, BaseActivity ctx, String _inputValue, String _key) {
        try {
            // The separator test comes first, so such a value gets the zero-value message whatever
            // its length.
            if (_inputValue.matches(ConfigTables.separator)) {
                mobileOk = false;
                showZeroValueError(_key, ctx);
            } else if (_inputValue.length() < minLen) {
                mobileOk = false;
            } else if (_inputValue.length() > minLen && _inputValue.length() < maxLen || _inputValue.length() > maxLen
                    || _inputValue.length() == maxLen && !_inputValue.startsWith(ctx.getResources().getString(R.string.mbNoPrefix))
                    || _inputValue.length() > maxLen && !_inputValue.startsWith(ctx.getResources().getString(R.string.mbNoPrefix))
                    || _inputValue.length() == maxLen && !_inputValue.startsWith(ctx.getResources().getString(R.string.mbNoPrefixOne))
                    || _inputValue.length() > maxLen && !_inputValue.startsWith(ctx.getResources().getString(R.string.mbNoPrefixOne))
                    || _inputValue.length() == maxLen && _inputValue.startsWith(ctx.getResources().getString(R.string.mbNoStartErrPrefix))
                    || _inputValue.length() > maxLen && _inputValue.startsWith(ctx.getResources().getString(R.string.mbNoStartErrPrefix))
                    || _inputValue.length() == maxLen && _inputValue.startsWith(ctx.getResources().getString(R.string.mbNoStartErrPrefixOne))
                    || _inputValue.length() > maxLen && _inputValue.startsWith(ctx.getResources().getString(R.string.mbNoStartErrPrefixOne))) {
                // Reached for a length strictly between the bounds, above maxLen, or exactly
                // maxLen with a failed prefix rule. The prefix terms for lengths above maxLen
                // repeat what the plain length test already rejects.
                mobileOk = false;
            } else {
                mobileOk = true;
            }
            return mobileOk;
        } catch (Exception ex) {
            return mobileOk;
        }
    }

    /**
     * Inclusive range check. Worked with _minLen 4 and _maxLen 6: 3 characters fail, 4 to 6 pass,
     * and 7 fail. For the mobile key the decision is handed to validateMobileNumber. Any failure
     * shows the key's message with the minimum and maximum joined by a decoded separator.
     */
    public static boolean validateLengthRange(int _minLen, int _maxLen, BaseActivity ctx, String _inputValue, String _key) {
        try {
            String KEY_MBNO = ConfigTables.stringTable[6];
            if (_key.equalsIgnoreCase(KEY_MBNO)) {
                lengthRangeOk = validateMobileNumber(_minLen, _maxLen, ctx, _inputValue, _key);
            } else {
                if (_inputValue.length() < _minLen) {
                    lengthRangeOk = false;
                } else if (_inputValue.length() >= _minLen && _inputValue.length() <= _maxLen) {
                    lengthRangeOk = true;
                } else {
                    lengthRangeOk = false;
                }
            }
            if (!lengthRangeOk) {
                showFieldError(_key, String.valueOf(_minLen) + StringDecoder.decode(-513549024272065L) + String.valueOf(_maxLen), ctx);
            }
            return lengthRangeOk;
        } catch (Exception ex) {
            ex.getStackTrace();
            return lengthRangeOk;
        }
    }

    /**
     * For the mobile key and the index-85 key, the value must equal the first match of
     * ConfigTables.namePattern. Then a separator match gets the zero-value message, a pattern
     * failure gets the key's message with _maxLen, and the mobile key must also pass
     * validateMobileLength, which shows its own message.
     */
    public static boolean validateRegexPattern(String _inputValue, String _key, int _maxLen, BaseActivity ctx) {
        try {
            String KEY_MBNO = ConfigTables.stringTable[6];
            String KEY_STANDINGORD_PAY_DURATION = ConfigTables.stringTable[85];
            if (_key.equalsIgnoreCase(KEY_MBNO) || _key.equalsIgnoreCase(KEY_STANDINGORD_PAY_DURATION)) {
                matcher = ConfigTables.namePattern.matcher(_inputValue);
                // find() followed by a comparison of group() with the whole value is a full-match
                // test on the first occurrence, so any extra character before or after that match
                // fails.
                if (matcher.find() && matcher.group().equals(_inputValue)) {
                    patternMatched = true;
                } else {
                    patternMatched = false;
                }
            }
            // Checked before the pattern verdict, so a value that also fails the pattern still
            // gets the zero-value message.
            if (_inputValue.matches(ConfigTables.separator)) {
                regexOk = false;
                showZeroValueError(_key, ctx);
            } else if (!patternMatched) {
                regexOk = false;
                showFieldError(_key, String.valueOf(_maxLen), ctx);
            } else if (_key.equalsIgnoreCase(KEY_MBNO)) {
                // validateFields then runs validateField on the same value, so a mobile number
                // passes through both length rules.
                regexOk = validateMobileLength(_inputValue, _key, _maxLen, ctx);
            } else {
                regexOk = true;
            }
            return regexOk;
        } catch (Exception ex) {
            ex.getStackTrace();
            return regexOk;
        }
    }

    /**
     * Runs checks only for non-empty text. Email goes to validatePattern, the mobile key to
     * validateMobileNumber, and every other key to validateLengthRange, which shows its own
     * message on failure. With _isSelection true, a failing mobile number returns false with no
     * dialog unless it matched the separator pattern.
     */
    public static boolean validateOptionalField(String _inputValue, String _key, int _minLen, int _maxLen, boolean _isSelection, boolean isOptional, BaseActivity ctx) {
        try {
            if (_inputValue.length() != 0) {
                String KEY_MBNO = ConfigTables.stringTable[6];
                String KEY_EMAIL = ConfigTables.stringTable[70];
                if (_key.equalsIgnoreCase(KEY_EMAIL)) {
                    optionalOk = validatePattern(_inputValue, _key, _maxLen, isOptional, ctx);
                } else {
                    if (_key.equalsIgnoreCase(KEY_MBNO)) {
                        optionalOk = validateMobileNumber(_minLen, _maxLen, ctx, _inputValue, _key);
                    } else {
                        optionalOk = validateLengthRange(_minLen, _maxLen, ctx, _inputValue, _key);
                    }
                    // When _isSelection is false and a mobile number fails, the field error with
                    // the min-max text is shown after the length check.
                    if (!_isSelection && !optionalOk && _key.equalsIgnoreCase(KEY_MBNO)) {
                        showFieldError(_key, String.valueOf(_minLen) + StringDecoder.decode(-513540434337473L) + String.valueOf(_maxLen), ctx);
                    }
                }
            } else {
                // An empty optional field passes with no dialog.
                optionalOk = true;
            }
            return optionalOk;
        } catch (Exception ex) {
            ex.getStackTrace();
            return optionalOk;
        }
    }

    /**
     * Passes when the value equals none of the placeholder prompts, ignoring case, and shows the
     * single generic fieldsEmpErr message on any match. Each call reads every prompt from
     * resources again. The prompt list differs from showSelectionError's, so some values pass here
     * and fail there.
     */
    public static boolean validateNotSelected(String _inputValue, BaseActivity ctx) {
        try {
            if (!_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selFrmAcc))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selSrcAcc))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selToAcc))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selBenAcc))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selBen))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selIdType))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selGender))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selSecQuesOne))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selSecQuesTwo))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selDuration))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selLang))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selType))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selOffer))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selAcc))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selServ))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selPackage))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selPeriod))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selBrCode))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selProvince))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selCommune))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selGender))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selBank))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selBranch))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selCurr))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selGoalType))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selGoal))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selFreqType))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selFreq))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selStndOrder))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selSubServ))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selLoanAcc))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selRegion))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selProvType))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selAmt))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selWithdrawal))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selFrmCurr))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selToCurr))
                    && !_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selChannelType))) {
                selectionOk = true;
            } else {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.fieldsEmpErr));
            }
            return selectionOk;
        } catch (Exception ex) {
            return selectionOk;
        }
    }

    /**
     * Returns a verdict just like validateNotSelected but shows a message tied to the placeholder
     * that matched. Branches run in order and the first equal prompt decides; a value matching no
     * prompt passes.
     */
    public static boolean showSelectionError(String _inputValue, BaseActivity ctx) {
        try {
            if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selFrmAcc))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selFrmAccErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selSrcAcc))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selSrcAccErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selAcc))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selAccErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selToAcc))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selToAccErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selBenAcc))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selBenAccErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selBen))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selBenErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selIdType))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selIdTypeErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selGender))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selGenderErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selSecQuesOne))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selSecQuesOneErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selSecQuesTwo))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selSecQuesTwoErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selDuration))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selDurationErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selLang))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selLangErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selType))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selTypeErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selOffer))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selOfferErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selServ))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selServErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selPackage))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selPackageErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selPeriod))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selPeriodErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selBrCode))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selBrCodeErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selProvince))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selProvinceErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selCommune))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selCommuneErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selGender))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selGenderErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selBank))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selBankErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selBranch))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selBranchErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selCurr))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selCurrErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selLeafs))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selLeafsErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selPickupBr))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selPickupBrErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selCrdType))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selCrdTypeErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selGoalType))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selGoalTypeErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selGoal))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selGoalErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selFreqType))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selFreqTypeErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selFreq))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selFreqErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selSecQues))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selectQusErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selSecQuesOne))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selSecQuesOneErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selSecQuesTwo))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selSecQuesTwoErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selTrxType))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selTrxTypeErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selStndOrder))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selStndOrdErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selSubServ))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selSubServErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selLoanAcc))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selSubServErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selRegion))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selRegionErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selProvType))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selProvTypeErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selAmt))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selAmtErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selWithdrawal))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selWithdrawalErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selFrmCurr))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selFrmCurrErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selToCurr))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selToCurrErr));
            } else if (_inputValue.equalsIgnoreCase(ctx.getResources().getString(R.string.selChannelType))) {
                selectionOk = false;
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.selChannelTypeErr));
            } else {
                selectionOk = true;
            }
            return selectionOk;
        } catch (Exception ex) {
            ex.getStackTrace();
            return selectionOk;
        }
    }

    /**
     * Fails when the start date equals today, and a start date before today is not rejected. When
     * isSame is false, the end date must also be strictly after the start. When isSame is true,
     * dateRange[1] is not read, toDate keeps what an earlier call left, and only the start-date
     * check decides.
     */
    public static boolean validateDateOrder(String[] dateRange, boolean isSame, String pattern, BaseActivity ctx) {
        try {
            calendar = Calendar.getInstance();
            currentYear = calendar.get(Calendar.YEAR);
            currentMonth = calendar.get(Calendar.MONTH);
            currentDay = calendar.get(Calendar.DATE);
            dateFormatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            Calendar calendar1 = Calendar.getInstance();
            // As in validateDateRange, the time of day survives until the format and parse round
            // trip drops it.
            calendar1.set(currentYear, currentMonth, currentDay);
            todayText = dateFormatter.format(calendar1.getTime());
            // Only dateRange[0] has to exist when isSame is true.
            fromDate = simpleDateFormat.parse(ParseUtils.nullToEmpty(dateRange[0]));
            if (!isSame) {
                toDate = simpleDateFormat.parse(ParseUtils.nullToEmpty(dateRange[1]));
            }
            // parsedDate is today at the pattern's precision, so with a day-level pattern a start
            // typed for today compares equal below.
            parsedDate = simpleDateFormat.parse(todayText);
            if (!isSame) {
                toDate.getTime();
            }
            fromDate.getTime();
            // The test against today runs first and applies in both modes; only with isSame false
            // is the end date then checked against the start.
            if (parsedDate.compareTo(fromDate) == 0) {
                DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.startCurrDateNotSameErr));
                dateRangeValid = false;
            } else if (!isSame) {
                // Equal dates are caught before the ordering test so they get their own message.
                if (fromDate.compareTo(toDate) == 0) {
                    DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.startEndDateNotSameErr));
                    dateRangeValid = false;
                } else if (fromDate.compareTo(toDate) > 0) {
                    DialogUtils.showTypefaceText(ctx, ctx.getResources().getString(R.string.invalidFromToDateErr));
                    dateRangeValid = false;
                } else {
                    dateRangeValid = true;
                }
            } else {
                dateRangeValid = true;
            }
        } catch (Exception ex) {
            // A parse failure or missing element fails here without a dialog.
            ex.getStackTrace();
            dateRangeValid = false;
        }
        return dateRangeValid;
    }
}
