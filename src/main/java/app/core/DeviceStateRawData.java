/*
 * Holds a snapshot of device and system settings, nearly all as strings, plus one boolean PIN flag
 * and one list of locales, and gives it value equality, hashing, a text form and a list of display
 * rows. The constructor stores each argument in a final field. equals, hashCode, toString and
 * getRows all walk the fields in the constructor's parameter order, so a new field has to be added
 * to each of them in the same place.
 */
package app.core;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceStateRawData extends DeviceInfoBase {

    /**
     * Fields are declared in a different order from the constructor parameters; equals, hashCode,
     * toString and getRows follow the parameter order, not this one.
     */
    public final String alarmAlertPath;

    public final String adbEnabled;

    public final String developmentSettingsEnabled;

    public final String windowAnimationScale;

    /**
     * The constructor does not null-check this list, yet hashCode calls its hashCode directly, so
     * it must be non-null for the object to be hashed.
     */
    public final List<String> availableLocales;

    public final String httpProxy;

    public final String screenOffTimeout;

    /**
     * One of the two strings the constructor leaves unchecked; equals still handles a null here
     * because Intrinsics.areEqual treats two nulls as equal and a single null as unequal.
     */
    public final String fingerprintSensorStatus;

    /**
     * The only primitive field: equals compares it with != and hashCode folds it in as 1 or 0.
     */
    public final boolean isPinSecurityEnabled;

    public final String rttCallingMode;

    public final String textAutoPunctuate;

    public final String transitionAnimationScale;

    public final String accessibilityEnabled;

    public final String ringtoneSource;

    public final String regionCountry;

    public final String timezone;

    public final String textAutoReplaceEnable;

    /**
     * Like fingerprintSensorStatus, this string is not null-checked, and it reaches equals,
     * hashCode and toString the same way as the checked ones.
     */
    public final String defaultLanguage;

    public final String fontScale;

    public final String defaultInputMethod;

    public final String dataRoamingEnabled;

    public final String touchExplorationEnabled;

    public final String dateFormat;

    public final String endButtonBehaviour;

    /**
     * Last field in the single nested mixHash chain of hashCode; the fields after it are mixed in
     * smaller steps around the boolean and the list.
     */
    public final String time12Or24;

    /**
     * Every string argument except fingerprintSensorStatus and defaultLanguage is passed to
     * Intrinsics.checkNotNullParameter with its own parameter name. Those two and availableLocales are not passed to
     * it.
     */
    public DeviceStateRawData(String adbEnabled, String developmentSettingsEnabled, String httpProxy, String transitionAnimationScale, String windowAnimationScale, String dataRoamingEnabled, String accessibilityEnabled, String defaultInputMethod, String rttCallingMode, String touchExplorationEnabled, String alarmAlertPath, String dateFormat, String endButtonBehaviour, String fontScale, String screenOffTimeout, String textAutoReplaceEnable, String textAutoPunctuate, String time12Or24, boolean isPinSecurityEnabled, String fingerprintSensorStatus, String ringtoneSource, List<String> availableLocales, String regionCountry, String defaultLanguage, String timezone) {
        // All the checks run before any field is assigned, so a null among the checked arguments
        // makes Intrinsics throw while no field has been set.
        Intrinsics.checkNotNullParameter(adbEnabled, "adbEnabled");
        Intrinsics.checkNotNullParameter(developmentSettingsEnabled, "developmentSettingsEnabled");
        Intrinsics.checkNotNullParameter(httpProxy, "httpProxy");
        Intrinsics.checkNotNullParameter(transitionAnimationScale, "transitionAnimationScale");
        Intrinsics.checkNotNullParameter(windowAnimationScale, "windowAnimationScale");
        Intrinsics.checkNotNullParameter(dataRoamingEnabled, "dataRoamingEnabled");
        Intrinsics.checkNotNullParameter(accessibilityEnabled, "accessibilityEnabled");
        Intrinsics.checkNotNullParameter(defaultInputMethod, "defaultInputMethod");
        Intrinsics.checkNotNullParameter(rttCallingMode, "rttCallingMode");
        Intrinsics.checkNotNullParameter(touchExplorationEnabled, "touchExplorationEnabled");
        Intrinsics.checkNotNullParameter(alarmAlertPath, "alarmAlertPath");
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        Intrinsics.checkNotNullParameter(endButtonBehaviour, "endButtonBehaviour");
        Intrinsics.checkNotNullParameter(fontScale, "fontScale");
        Intrinsics.checkNotNullParameter(screenOffTimeout, "screenOffTimeout");
        Intrinsics.checkNotNullParameter(textAutoReplaceEnable, "textAutoReplaceEnable");
        Intrinsics.checkNotNullParameter(textAutoPunctuate, "textAutoPunctuate");
        Intrinsics.checkNotNullParameter(time12Or24, "time12Or24");
        Intrinsics.checkNotNullParameter(ringtoneSource, "ringtoneSource");
        Intrinsics.checkNotNullParameter(regionCountry, "regionCountry");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        this.adbEnabled = adbEnabled;
        this.developmentSettingsEnabled = developmentSettingsEnabled;
        this.httpProxy = httpProxy;
        this.transitionAnimationScale = transitionAnimationScale;
        this.windowAnimationScale = windowAnimationScale;
        this.dataRoamingEnabled = dataRoamingEnabled;
        this.accessibilityEnabled = accessibilityEnabled;
        this.defaultInputMethod = defaultInputMethod;
        this.rttCallingMode = rttCallingMode;
        this.touchExplorationEnabled = touchExplorationEnabled;
        this.alarmAlertPath = alarmAlertPath;
        this.dateFormat = dateFormat;
        this.endButtonBehaviour = endButtonBehaviour;
        this.fontScale = fontScale;
        this.screenOffTimeout = screenOffTimeout;
        this.textAutoReplaceEnable = textAutoReplaceEnable;
        this.textAutoPunctuate = textAutoPunctuate;
        this.time12Or24 = time12Or24;
        this.isPinSecurityEnabled = isPinSecurityEnabled;
        this.fingerprintSensorStatus = fingerprintSensorStatus;
        this.ringtoneSource = ringtoneSource;
        this.availableLocales = availableLocales;
        this.regionCountry = regionCountry;
        this.defaultLanguage = defaultLanguage;
        this.timezone = timezone;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity skips the field-by-field walk.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and because the class is final only another
        // DeviceStateRawData can pass.
        if (!(obj instanceof DeviceStateRawData)) {
            return false;
        }
        DeviceStateRawData other = (DeviceStateRawData) obj;
        // Fields are compared in constructor order and the first mismatch returns false, so two
        // objects differing only in timezone pass every earlier check.
        String str = this.adbEnabled;
        String str2 = other.adbEnabled;
        if (!Intrinsics.areEqual(str, str2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.developmentSettingsEnabled, other.developmentSettingsEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.httpProxy, other.httpProxy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transitionAnimationScale, other.transitionAnimationScale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.windowAnimationScale, other.windowAnimationScale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataRoamingEnabled, other.dataRoamingEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessibilityEnabled, other.accessibilityEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultInputMethod, other.defaultInputMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rttCallingMode, other.rttCallingMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.touchExplorationEnabled, other.touchExplorationEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alarmAlertPath, other.alarmAlertPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateFormat, other.dateFormat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endButtonBehaviour, other.endButtonBehaviour)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontScale, other.fontScale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenOffTimeout, other.screenOffTimeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textAutoReplaceEnable, other.textAutoReplaceEnable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textAutoPunctuate, other.textAutoPunctuate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time12Or24, other.time12Or24)) {
            return false;
        }
        // This field is primitive, so it is compared directly instead of through Intrinsics.areEqual.
        if (this.isPinSecurityEnabled != other.isPinSecurityEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fingerprintSensorStatus, other.fingerprintSensorStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ringtoneSource, other.ringtoneSource)) {
            return false;
        }
        // The list is compared as a whole through Intrinsics.areEqual, the same way as the strings.
        if (!Intrinsics.areEqual(this.availableLocales, other.availableLocales)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regionCountry, other.regionCountry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultLanguage, other.defaultLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, other.timezone)) {
            return false;
        }
        // Reaching here means all 25 fields matched.
        return true;
    }

    @Override
    public final int hashCode() {
        // The running value starts as adbEnabled.hashCode() * 31, and each BillerRegistry.mixHash
        // call takes the running value, the multiplier 31 and the next string in constructor
        // order, ending with time12Or24.
        int hash = BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(BillerRegistry.mixHash(this.adbEnabled.hashCode()
                * 31, 31, this.developmentSettingsEnabled), 31, this.httpProxy), 31, this.transitionAnimationScale), 31, this.windowAnimationScale), 31, this.dataRoamingEnabled), 31, this.accessibilityEnabled), 31, this.defaultInputMethod), 31,
                this.rttCallingMode), 31, this.touchExplorationEnabled), 31, this.alarmAlertPath), 31, this.dateFormat), 31, this.endButtonBehaviour), 31, this.fontScale), 31, this.screenOffTimeout), 31, this.textAutoReplaceEnable),
                31, this.textAutoPunctuate), 31, this.time12Or24);
        // The flag contributes 1 or 0: with a running value of 10 and the flag true, the next step
        // starts from (10 + 1) * 31 = 341.
        int i = this.isPinSecurityEnabled ? 1 : 0;
        int withRingtone = BillerRegistry.mixHash(BillerRegistry.mixHash((hash + i) * 31, 31, this.fingerprintSensorStatus), 31, this.ringtoneSource);
        // The list's own hashCode is added to the running value and the sum multiplied by 31
        // before regionCountry and defaultLanguage are mixed in.
        int withLanguage = BillerRegistry.mixHash(BillerRegistry.mixHash((this.availableLocales.hashCode() + withRingtone) * 31, 31, this.regionCountry), 31, this.defaultLanguage);
        // timezone is added last with no multiply after it; the constructor's null check is what
        // keeps this hashCode call from failing.
        return this.timezone.hashCode() + withLanguage;
    }

    @Override
    public final String toString() {
        // Builds DeviceStateRawData(name=value, ...) with fields in constructor order;
        // StringBuilder.append writes a null string as the text null, so the two unchecked strings
        // never break it.
        StringBuilder sb = new StringBuilder("DeviceStateRawData(adbEnabled=");
        sb.append(this.adbEnabled);
        sb.append(", developmentSettingsEnabled=");
        sb.append(this.developmentSettingsEnabled);
        sb.append(", httpProxy=");
        sb.append(this.httpProxy);
        sb.append(", transitionAnimationScale=");
        sb.append(this.transitionAnimationScale);
        sb.append(", windowAnimationScale=");
        sb.append(this.windowAnimationScale);
        sb.append(", dataRoamingEnabled=");
        sb.append(this.dataRoamingEnabled);
        sb.append(", accessibilityEnabled=");
        sb.append(this.accessibilityEnabled);
        sb.append(", defaultInputMethod=");
        sb.append(this.defaultInputMethod);
        sb.append(", rttCallingMode=");
        sb.append(this.rttCallingMode);
        sb.append(", touchExplorationEnabled=");
        sb.append(this.touchExplorationEnabled);
        sb.append(", alarmAlertPath=");
        sb.append(this.alarmAlertPath);
        sb.append(", dateFormat=");
        sb.append(this.dateFormat);
        sb.append(", endButtonBehaviour=");
        sb.append(this.endButtonBehaviour);
        sb.append(", fontScale=");
        sb.append(this.fontScale);
        sb.append(", screenOffTimeout=");
        sb.append(this.screenOffTimeout);
        sb.append(", textAutoReplaceEnable=");
        sb.append(this.textAutoReplaceEnable);
        sb.append(", textAutoPunctuate=");
        sb.append(this.textAutoPunctuate);
        sb.append(", time12Or24=");
        sb.append(this.time12Or24);
        sb.append(", isPinSecurityEnabled=");
        sb.append(this.isPinSecurityEnabled);
        sb.append(", fingerprintSensorStatus=");
        sb.append(this.fingerprintSensorStatus);
        sb.append(", ringtoneSource=");
        sb.append(this.ringtoneSource);
        sb.append(", availableLocales=");
        // The list goes through append(Object), so its own toString supplies the bracketed element
        // text.
        sb.append(this.availableLocales);
        sb.append(", regionCountry=");
        sb.append(this.regionCountry);
        sb.append(", defaultLanguage=");
        sb.append(this.defaultLanguage);
        sb.append(", timezone=");
        // The last value and the closing ')' are handed to BillerRegistry.finishToString, whose
        // result is returned as the whole string.
        return BillerRegistry.finishToString(sb, this.timezone, ')');
    }

    @Override
    public final List<InfoRowBase> getRows() {
        // Returns one SettingKey per field, 25 in all, in constructor order, each built with this
        // object and the field value. Every string row also carries an integer code, distinct
        // across rows and between 0 and 24, while the boolean and list rows use constructors
        // without a code. Codes do not follow field order: accessibilityEnabled gets 0 and
        // adbEnabled gets 1, so a new string field needs a code chosen against this whole list.
        return CollectionUtils.asList(new InfoRowBase[]{new SettingKey(this, this.adbEnabled, 1), new SettingKey(this, this.developmentSettingsEnabled, 8), new SettingKey(this, this.httpProxy, 12), new SettingKey(this, this.transitionAnimationScale, 23), new SettingKey(this, this.windowAnimationScale, 24), new SettingKey(this, this.dataRoamingEnabled, 4), new SettingKey(this, this.accessibilityEnabled, 0), new SettingKey(this, this.defaultInputMethod, 6), new SettingKey(this, this.rttCallingMode, 16), new SettingKey(this, this.touchExplorationEnabled, 22), new SettingKey(this, this.alarmAlertPath, 2), new SettingKey(this, this.dateFormat, 5), new SettingKey(this, this.endButtonBehaviour, 9), new SettingKey(this, this.fontScale, 11), new SettingKey(this, this.screenOffTimeout, 17), new SettingKey(this, this.textAutoReplaceEnable, 19), new SettingKey(this, this.textAutoPunctuate, 18), new SettingKey(this, this.time12Or24, 20), new SettingKey(this, this.isPinSecurityEnabled), new SettingKey(this, this.fingerprintSensorStatus, 10), new SettingKey(this, this.ringtoneSource, 15), new SettingKey(this, this.availableLocales), new SettingKey(this, this.regionCountry, 14), new SettingKey(this, this.defaultLanguage, 7), new SettingKey(this, this.timezone, 21)});
    }
}
