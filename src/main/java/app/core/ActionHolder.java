/*
 * Wraps one untyped payload whose role is fixed by how the holder is built, and serves several
 * unrelated clients through it: reading values from a push-message Bundle, tracking camera use
 * cases in an insertion-ordered map, reading system settings, correcting received words with a
 * Reed-Solomon decoder, filling class metadata, and routing menu clicks to app screens. Methods
 * that use payload cast it to the one type they need, so the payload must match the method called.
 * The kind field only drives onItemClick, where each case expects a particular menu screen as
 * payload. routeToScreen is the only method that replaces the payload, storing its screen table
 * there before matching. The push-message getters build on getRawString, and getJsonArray feeds
 * the light, vibration and localization readers.
 */
package app.core;

import android.app.BroadcastOptions;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.visacard.VisaCardMenus;
import com.jalretix.postlogin.mb.cards.visacard.info.VisaCardInfoMenus;
import com.jalretix.postlogin.mb.mangeben.PesalinkManageBeneficiaryMenus;
import com.jalretix.postlogin.mb.mangeben.benf.OtherBankManageBeneficiaryTypeMenus;
import com.jalretix.postlogin.mb.myacc.MyAccounts;
import com.jalretix.postlogin.mb.myacc.fullstmt.FullStatementMenus;
import com.jalretix.postlogin.mb.myacc.fullstmt.StatementMenus;
import com.jalretix.postlogin.mb.myacc.mini.MiniStatementMain;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The callbacks flush, visitDeclaration, visitRelation and visitChild do nothing here (visitChild
 * returns null), so only the lookup, value, result-code and click callbacks have effects.
 */
public final class ActionHolder implements Builtins, ResultCodeCallback, ScopeVisitor, ItemClickListener.Handler, ChildViewCallback {
    /**
     * Selects the branch in onItemClick: 6, 8, 17 and 20 have their own cases, and every other
     * value takes the default branch. The String and Bundle constructors fix it to 21 and 5.
     */
    public final int kind;
    /**
     * Its runtime type depends on the method called: a Bundle, ContentResolver, GaloisField,
     * LinkedHashMap of UseCaseAttachRecord, ClassHeader, RecyclerView, ProfileInstallReceiver or a
     * menu screen. It is not final because routeToScreen overwrites it with a string table.
     */
    public Object payload;

    /**
     * The caller chooses both kind and payload, and must pair them so the payload fits the methods
     * that will be called.
     */
    public ActionHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /** Kind 4, the menus' screen router (routeToScreen, built by MenuInvalidator): no payload. */
    public ActionHolder(int kind) {
        this.kind = kind;
    }

    /**
     * The String argument is ignored; the holder starts with an empty insertion-ordered map of
     * use-case records keyed by name, which the use-case methods read and updateEntry modifies.
     */
    public ActionHolder(String s) {
        this.kind = 21;
        this.payload = new LinkedHashMap<>();
    }

    public ActionHolder(Bundle bundle) {
        this.kind = 5;
        // Null data is rejected with a NullPointerException named "data" before anything is
        // stored.
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        // A new Bundle with the same mappings is stored, so later puts or removes on the caller's
        // bundle do not change this holder's key set.
        this.payload = new Bundle(bundle);
    }

    public static boolean isGcmNotificationFlagged(final Bundle bundle) {
        // True only when the value is the string "1" under either the short key gcm.n.e or its
        // long form gcm.notification.e. Other values such as "true" give false, and the bundle
        // must be non-null.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static void stripGcmPrefix(final String s) {
        // Only keys beginning with gcm.n. reach the substring call; 6 is the length of that
        // prefix.
        if (s.startsWith("gcm.n.")) {
            s.substring(6);
        }
    }

    @Override
    public void flush() {
    }

    public String getGlobalSetting(final String s) {
        // Any exception, including a payload that is not a ContentResolver, yields an empty
        // string, while a setting that is simply absent gives the null that Settings returns.
        try {
            return Settings.Global.getString((ContentResolver) this.payload, s);
        }
        catch (Exception ex) {
            return "";
        }
    }

    // Reed-Solomon error correction of the received words, in place, using n error-correction symbols.
    public void decodeReedSolomon(final int[] array, final int n) throws ValidationException2
    {
        // array2 is only used to compute syndromes. Corrections are written back into the caller's
        // array, and positions are counted from its end, so dropping leading zeros does not shift
        // them.
        int[] array2 = array;
        if (array.length == 0) {
            throw new IllegalArgumentException();
        }
        final int length = array.length;
        // Leading zero coefficients are stripped so array2[0] is the highest nonzero term; for
        // example {0,0,5,3} becomes {5,3}, and an all-zero input becomes {0}.
        if (length > 1 && array[0] == 0) {
            int i = 1;
            while (i < length && array[i] == 0) {
                ++i;
            }
            if (i == length) {
                array2 = new int[]{0};
            }
            else {
                final int n2 = length - i;
                array2 = new int[n2];
                System.arraycopy(array, i, array2, 0, n2);
            }
        }
        // Syndrome k is the received polynomial evaluated at alpha^(generatorBase+k), taken from
        // the payload field's expTable. They are stored in reverse, highest k first, to match the
        // highest-degree-first order GfPoly uses.
        final int[] syndromes = new int[n];
        boolean noError = true;
        final GaloisField field = (GaloisField) this.payload;
        for (int k = 0; k < n; k++) {
            final int point = field.expTable[field.generatorBase + k];
            int value;
            if (point == 0) {
                // Evaluating at 0 leaves only the constant term, which is the last coefficient.
                value = array2[array2.length - 1];
            }
            else if (point == 1) {
                // At 1 every power of x is 1, so the value is the XOR sum of all coefficients,
                // since addition in this field is XOR.
                value = 0;
                for (final int coefficient : array2) {
                    final GaloisField defaultField = GaloisField.DEFAULT_FIELD;
                    value ^= coefficient;
                }
            }
            else {
                // Horner's rule: for {a,b,c} evaluated at x the loop computes (a*x ^ b)*x ^ c.
                value = array2[0];
                for (int j = 1; j < array2.length; j++) {
                    value = field.multiply(point, value) ^ array2[j];
                }
            }
            syndromes[n - 1 - k] = value;
            if (value != 0) {
                noError = false;
            }
        }
        // All syndromes zero means the word is already a valid codeword, and the array is left
        // untouched.
        if (noError) {
            return;
        }
        // Runs the extended Euclidean algorithm on x^n and the syndrome polynomial; the swap makes
        // rLast the operand of higher degree at the start.
        GfPoly rLast = new GfPoly(field, syndromes);
        GfPoly r = field.buildMonomial(n, 1);
        if (r.degree() >= rLast.degree()) {
            final GfPoly temp = r;
            r = rLast;
            rLast = temp;
        }
        final GfPoly zero = field.zero;
        GfPoly t = field.one;
        GfPoly tLast = zero;
        // The loop stops once deg r < n/2. For n = 4 it runs until r has degree at most 1, and
        // then t holds the unnormalized error locator and r the error evaluator.
        while (r.degree() * 2 >= n) {
            if (r.isZero()) {
                throw new ValidationException2("r_{i-1} was zero");
            }
            // Multiplying by the inverse of r's leading coefficient lets each inner step cancel
            // rLast's leading term. The inner loop is polynomial long division, collecting the
            // quotient in q and leaving the remainder in rLast.
            final int dltInverse = field.inverse(r.getCoefficient(r.degree()));
            GfPoly q = zero;
            int degreeDiff;
            int scale;
            for (; rLast.degree() >= r.degree() && !rLast.isZero(); rLast = rLast.add(r.multiplyByMonomial(degreeDiff, scale))) {
                degreeDiff = rLast.degree() - r.degree();
                scale = field.multiply(rLast.getCoefficient(rLast.degree()), dltInverse);
                q = q.add(field.buildMonomial(degreeDiff, scale));
            }
            // t follows the same recurrence as the remainders, t_i = q*t_(i-1) + t_(i-2), which
            // keeps t times the syndromes equal to r modulo x^n.
            final GfPoly tNext = q.multiply(t).add(tLast);
            // A remainder whose degree is not below the divisor's means the division did not
            // converge; this is reported as an illegal state rather than a decoding failure.
            if (rLast.degree() >= r.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + rLast + ", rLast: " + r);
            }
            final GfPoly temp = rLast;
            rLast = r;
            r = temp;
            tLast = t;
            t = tNext;
        }
        final int sigmaTildeAtZero = t.getCoefficient(0);
        // Both polynomials are divided by sigmaTilde(0) so that sigma(0) = 1. A zero constant term
        // cannot be inverted, so the input is rejected as undecodable.
        if (sigmaTildeAtZero == 0) {
            throw new ValidationException2("sigmaTilde(0) was zero");
        }
        final GfPoly[] polys = new GfPoly[2];
        final int inverse = field.inverse(sigmaTildeAtZero);
        polys[0] = t.scale(inverse);
        polys[1] = r.scale(inverse);
        final GfPoly sigma = polys[0];
        final GfPoly omega = polys[1];
        // The degree of sigma is the number of errors the decoder assumes.
        final int numErrors = sigma.degree();
        int[] locations;
        // With one error sigma is 1 + X*x, so the location X is read directly from the x
        // coefficient without any search.
        if (numErrors == 1) {
            locations = new int[]{sigma.getCoefficient(1)};
        }
        else {
            locations = new int[numErrors];
            int found = 0;
            // Chien search: each nonzero field element i with sigma(i) = 0 is a root, and its
            // inverse is an error location. Finding fewer roots than the degree means there are
            // more errors than n/2 symbols can correct.
            for (int i = 1; i < field.size && found < numErrors; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    locations[found] = field.inverse(i);
                    found++;
                }
            }
            if (found != numErrors) {
                throw new ValidationException2("Error locator degree does not match number of roots");
            }
        }
        // Forney's formula: each magnitude is omega(Xi^-1) divided by the product, over the other
        // locations, of (1 + Xj*Xi^-1).
        final int count = locations.length;
        final int[] magnitudes = new int[count];
        for (int i = 0; i < count; i++) {
            final int xiInverse = field.inverse(locations[i]);
            int denominator = 1;
            for (int j = 0; j < count; j++) {
                if (i != j) {
                    final int term = field.multiply(locations[j], xiInverse);
                    // Flipping the low bit adds 1 in this characteristic-2 field, so the factor is
                    // 1 + term; for example term 6 gives 7 and term 7 gives 6.
                    denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                }
            }
            final int magnitude = magnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
            // When generatorBase is nonzero, the magnitude gets one further factor of Xi^-1.
            if (field.generatorBase != 0) {
                magnitudes[i] = field.multiply(magnitude, xiInverse);
            }
        }
        for (int i = 0; i < locations.length; i++) {
            final int last = array.length - 1;
            final int location = locations[i];
            // Location 0 has no logarithm, so it cannot be mapped to a position.
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // A location alpha^p marks the coefficient p places from the end. With 10 received
            // words and log 2 the correction goes to index 7, and a log that points before the
            // start of the array is rejected.
            final int position = last - field.logTable[location];
            if (position < 0) {
                throw new ValidationException2("Bad error location");
            }
            // XOR applies the correction because subtraction and addition are the same in this
            // field.
            array[position] ^= magnitudes[i];
        }
    }

    public String getSecureSetting(final String str) {
        // Same contract as getGlobalSetting, but reads the secure settings table.
        try {
            return Settings.Secure.getString((ContentResolver) this.payload, str);
        } catch (Exception unused) {
            return "";
        }
    }

    public String getSystemSetting(final String s) {
        // Same contract as getGlobalSetting, but reads the system settings table.
        try {
            return Settings.System.getString((ContentResolver) this.payload, s);
        }
        catch (Exception ex) {
            return "";
        }
    }

    @Override
    public void visitDeclaration(final Name name, final Token2 token2) {
    }

    /**
     * Collects the session configs of records whose attached flag is set, in map insertion order,
     * and gathers their keys alongside. A new AttachedUseCaseState is built on each call.
     */
    public AttachedUseCaseState getAttachedUseCaseState() {
        final AttachedUseCaseState set = new AttachedUseCaseState();
        final ArrayList<String> ancestors = new ArrayList<>();
        for (Map.Entry<String, UseCaseAttachRecord> entry : ((LinkedHashMap<String, UseCaseAttachRecord>) this.payload).entrySet()) {
            final UseCaseAttachRecord useCaseAttachRecord = entry.getValue();
            if (useCaseAttachRecord.attached) {
                set.add(useCaseAttachRecord.sessionConfig);
                ancestors.add(entry.getKey());
            }
        }
        ancestors.toString();
        LogUtil.isLoggable("UseCaseAttachState", Log.DEBUG);
        return set;
    }

    /**
     * Keeps records by their attached flag, not their active flag, and returns a read-only view of
     * a new list. Callers cannot modify it, and later map changes do not appear in it.
     */
    public Collection getActiveUseCases() {
        final ArrayList<Object> list = new ArrayList<>();
        for (Map.Entry<String, UseCaseAttachRecord> entry : ((LinkedHashMap<String, UseCaseAttachRecord>) this.payload).entrySet()) {
            if (entry.getValue().attached) {
                list.add(entry.getValue().sessionConfig);
            }
        }
        return Collections.unmodifiableCollection(list);
    }

    /**
     * Same filter and ordering as getActiveUseCases, but yields each attached record's
     * UseCaseConfig instead of its SessionConfig.
     */
    public Collection getActiveUseCaseConfigs() {
        final ArrayList<Object> list = new ArrayList<>();
        for (final Map.Entry<String, UseCaseAttachRecord> entry : ((LinkedHashMap<String, UseCaseAttachRecord>) this.payload).entrySet()) {
            if (entry.getValue().attached) {
                list.add(entry.getValue().useCaseConfig);
            }
        }
        return Collections.unmodifiableCollection(list);
    }

    @Override
    public ScopeVisitor visitChild(final ClassId classId, final Name name) {
        return null;
    }

    @Override
    public void onSetResult(final int resultCode, final Serializable serializable) {
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            final Throwable t = (Throwable) serializable;
        }
        ((ProfileInstallReceiver) this.payload).setResultCode(resultCode);
    }

    /**
     * True for "1" or for "true" in any casing. Absent keys and all other strings give false,
     * because parseBoolean returns false for null.
     */
    public boolean getBoolean(final String s) {
        final String rawString = this.getRawString(s);
        return "1".equals(rawString) || Boolean.parseBoolean(rawString);
    }

    /**
     * Returns null for a missing, empty or non-integer value, so callers can tell absence apart
     * from 0; for example "12" gives 12, while "12.5" gives null.
     */
    public Integer getInteger(final String s) {
        final String rawString = this.getRawString(s);
        if (!TextUtils.isEmpty((CharSequence) rawString)) {
            try {
                return Integer.parseInt(rawString);
            } catch (NumberFormatException unused) {
                stripGcmPrefix(s);
            }
        }
        return null;
    }

    @Override
    public LookupResult visitLookup(final Name name) {
        // "data" and "filePartClassNames" share handler mode 0 and "strings" uses mode 1. Any
        // other name returns null, so it is not visited further.
        final String asString = name.asString();
        if (!"data".equals(asString) && !"filePartClassNames".equals(asString)) {
            if ("strings".equals(asString)) {
                return new LookupHandler(this, 1);
            }
        } else {
            return new LookupHandler(this, 0);
        }
        return null;
    }

    /**
     * Returns null for a missing or empty value, or for text the JSONArray constructor cannot
     * parse, including valid JSON that is not an array.
     */
    public JSONArray getJsonArray(final String s) {
        final String rawString = this.getRawString(s);
        if (!TextUtils.isEmpty((CharSequence) rawString)) {
            try {
                return new JSONArray(rawString);
            } catch (JSONException unused) {
                stripGcmPrefix(s);
            }
        }
        return null;
    }

    /**
     * Reads the key with "_loc_args" appended; for example "gcm.n.body" reads
     * "gcm.n.body_loc_args", which getRawString can resolve to the long gcm.notification. form.
     * optString converts each element to a String, and the String array is returned as Object[] so
     * it can be passed directly as format arguments.
     */
    public Object[] getLocArgs(final String s) {
        final JSONArray jsonArray = this.getJsonArray(s.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        final int length = jsonArray.length();
        final String[] array = new String[length];
        for (int i = 0; i < length; ++i) {
            array[i] = jsonArray.optString(i);
        }
        return array;
    }

    /**
     * Exactly three elements are required: a color string followed by two integers. A wrong
     * length, an unparseable color, or a color equal to Color.BLACK yields null.
     * Non-numeric integers become 0.
     */
    public int[] getLightSettings() {
        final JSONArray jsonArray = this.getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        final int[] array = new int[3];
        try {
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // Color.parseColor throws IllegalArgumentException for unknown color strings; the
            // second catch turns that into null, like the other failures.
            final int color = Color.parseColor(jsonArray.optString(0));
            if (color == Color.BLACK) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            array[0] = color;
            array[1] = jsonArray.optInt(1);
            array[2] = jsonArray.optInt(2);
            return array;
        }
        catch (JSONException ex) {
            jsonArray.toString();
        }
        catch (IllegalArgumentException ex2) {
            jsonArray.toString();
            ex2.getMessage();
        }
        return null;
    }

    public String getLocKey(final String s) {
        // Returns the resource name stored under the key with "_loc_key" appended, or null when
        // there is none.
        return this.getRawString(s.concat("_loc_key"));
    }

    /**
     * Resolution order: the literal text under s2 first; otherwise a string resource named by s2's
     * loc key in package s, formatted with the loc args when they exist. Null comes back when
     * there is no loc key, no resource of that name (identifier 0), or when the args do not
     * satisfy the format.
     */
    public String getLocalizedMessage(final Resources resources, final String s, final String s2) {
        String s3;
        if (!TextUtils.isEmpty((CharSequence) (s3 = this.getRawString(s2)))) {
            return s3;
        }
        final String locKey = this.getLocKey(s2);
        if (TextUtils.isEmpty((CharSequence) locKey)) {
            return null;
        }
        final int identifier = resources.getIdentifier(locKey, "string", s);
        if (identifier == 0) {
            stripGcmPrefix(s2.concat("_loc_key"));
            return null;
        }
        final Object[] locArgs = this.getLocArgs(s2);
        if (locArgs == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, locArgs);
        }
        catch (MissingFormatArgumentException ex) {
            stripGcmPrefix(s2);
            Arrays.toString(locArgs);
            return null;
        }
    }

    @Override
    public void visitRelation(final Name name, final ClassId classId, final Name name2) {
    }

    public String getRawString(final String key) {
        final Bundle bundle = (Bundle) this.payload;
        String chosenKey;
        String longKey;
        // Only gcm.n. keys that are missing from the bundle get the fallback. "gcm.n.title" is
        // read as "gcm.notification.title" when only the long key exists; if neither key exists,
        // the short key is read and null comes back. All other keys are read as given.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            chosenKey = key;
            if (!key.startsWith("gcm.n.")) {
                longKey = chosenKey;
            } else {
                longKey = key.replace("gcm.n.", "gcm.notification.");
            }
            chosenKey = key;
            if (bundle.containsKey(longKey)) {
                chosenKey = longKey;
            }
        } else {
            chosenKey = key;
        }
        return bundle.getString(chosenKey);
    }

    public long[] getVibrateTimings() {
        final JSONArray jsonArray = this.getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            // At least two entries are required, so a one-entry or empty array yields null.
            // Non-numeric entries become 0 through optLong.
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            final int length = jsonArray.length();
            final long[] array = new long[length];
            for (int i = 0; i < length; ++i) {
                array[i] = jsonArray.optLong(i);
            }
            return array;
        }
        catch (JSONException | NumberFormatException ex) {
            jsonArray.toString();
            return null;
        }
    }

    @Override
    public void visitValue(final Name name, final Object o) {
        // Fills the ClassHeader payload. "version" is stored only when the value is an int[],
        // "multifileClassName" becomes null when the value is not a String, and other names are
        // ignored.
        final String asString = name.asString();
        if ("version".equals(asString)) {
            if (o instanceof int[]) {
                ((ClassHeader)this.payload).metadataVersion = (int[])o;
            }
        }
        else if ("multifileClassName".equals(asString)) {
            ((ClassHeader)this.payload).multifileClassName = (String)((o instanceof String) ? o : null);
        }
    }

    public boolean isEnabled(final String s) {
        final LinkedHashMap linkedHashMap = (LinkedHashMap) this.payload;
        // False both for names not in the map and for records whose attached flag is clear.
        return linkedHashMap.containsKey(s) && ((UseCaseAttachRecord) linkedHashMap.get(s)).attached;
    }

    public void updateEntry(final String s, final SessionConfig topic, final UseCaseConfig cameraSettings, final StreamSpec defaultValues, List exceptions) {
        final LinkedHashMap linkedHashMap = (LinkedHashMap) this.payload;
        // Only names already in the map are updated; unknown names are ignored so this never adds
        // a record.
        if (!linkedHashMap.containsKey(s)) {
            return;
        }
        final UseCaseAttachRecord useCaseAttachRecord = new UseCaseAttachRecord(topic, cameraSettings, defaultValues, exceptions);
        final UseCaseAttachRecord useCaseAttachRecord2 = (UseCaseAttachRecord) linkedHashMap.get(s);
        // The replacement record inherits the old record's attached and active flags. put on an
        // existing key keeps its position in the insertion order.
        useCaseAttachRecord.attached = useCaseAttachRecord2.attached;
        useCaseAttachRecord.active = useCaseAttachRecord2.active;
        linkedHashMap.put(s, useCaseAttachRecord);
    }

    /**
     * Compares str case-insensitively with entries 0 to 4 of the screen table, which is also
     * stored as the payload. Entry 0 opens MyAccounts with the balEnq string, entry 1 opens the
     * mini statement for value, and entry 3 opens the full statement menus. Entry 2, entry 4 and
     * no match launch nothing, and any exception ends the call without launching.
     */
    public void routeToScreen(final String str, final String value, final HostActivity hostActivity) {
        try {
            final String[] screens = StringConstants.encodedStrings14;
            this.payload = screens;
            if (str.equalsIgnoreCase(screens[0])) {
                final String string = hostActivity.getResources().getString(R.string.balEnq);
                final String secondary = StringDecoder.decode(-4479435579073L);
                // ActivityNavigator.sharedIntent is one Intent reused across launches. setClass
                // and setFlags replace the target and flags, but putExtra only adds or overwrites
                // keys, so extras from earlier launches stay on it.
                final Intent sharedIntent2 = ActivityNavigator.sharedIntent;
                sharedIntent2.setClass(hostActivity, MyAccounts.class);
                sharedIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharedIntent2.putExtra(ResourceKeys.EXTRA_VALUE, string);
                sharedIntent2.putExtra(ResourceKeys.EXTRA_SECONDARY, secondary);
                hostActivity.startActivity(sharedIntent2);
                return;
            }
            if (str.equalsIgnoreCase(((String[]) this.payload)[1])) {
                final Intent sharedIntent3 = ActivityNavigator.sharedIntent;
                sharedIntent3.setClass(hostActivity, MiniStatementMain.class);
                sharedIntent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharedIntent3.putExtra(ResourceKeys.EXTRA_VALUE, value);
                hostActivity.startActivity(sharedIntent3);
                return;
            }
            if (!str.equalsIgnoreCase(((String[]) this.payload)[2])) {
                if (str.equalsIgnoreCase(((String[]) this.payload)[3])) {
                    StringDecoder.decode(-4483730546369L);
                    StringDecoder.decode(-4488025513665L);
                    final Intent sharedIntent = ActivityNavigator.sharedIntent;
                    sharedIntent.setClass(hostActivity, FullStatementMenus.class);
                    sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    hostActivity.startActivity(sharedIntent);
                    return;
                }
                str.equalsIgnoreCase(((String[]) this.payload)[4]);
                return;
            }
        } catch (Exception ex) {
            final String[] errorStrings = DialogUtils.errorStrings;
            try {
                final String message = AppState.lastMessage;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns a copy that keeps only the keys starting with google.c.a. and the key "from". Keys
     * are read from the original bundle while being removed from the copy, so the loop never
     * changes the set it iterates over.
     */
    public Bundle stripNonFcmKeys() {
        final Bundle bundle = new Bundle((Bundle) this.payload);
        for (final String s : ((Bundle) this.payload).keySet()) {
            if (!s.startsWith("google.c.a.") && !s.equals("from")) {
                bundle.remove(s);
            }
        }
        return bundle;
    }

    /**
     * When a child exists at the index, its animation is cleared before the view is removed.
     */
    public void removeChildAt(final int index) {
        final RecyclerView recyclerView = (RecyclerView) this.payload;
        final View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            recyclerView.getChildViewHolder(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    /**
     * n is the clicked position in the screen's item list. Each branch reads that item's title and
     * hint, compares the hint case-insensitively with the screen's menu labels, and acts only when
     * checkAccessPermission returns false. The payload cast sits before each try, so a payload of
     * the wrong type throws ClassCastException to the caller, while any exception inside a try
     * ends the click with no navigation.
     */
    @Override
    public void onItemClick(final int n) {
        switch (this.kind) {
            case 6: {
                // The clicked position is stored in shared static state before the item is read.
                DialogUtils.selectedPosition = n;
                final int n3 = OtherBankManageBeneficiaryTypeMenus.defaultMode;
                final OtherBankManageBeneficiaryTypeMenus otherBankManageBeneficiaryTypeMenus = (OtherBankManageBeneficiaryTypeMenus) this.payload;
                try {
                    otherBankManageBeneficiaryTypeMenus.selectedMenu = ((DeviceInfo3) otherBankManageBeneficiaryTypeMenus.menuItems.get(n)).title;
                    otherBankManageBeneficiaryTypeMenus.transactionType = ((DeviceInfo3) otherBankManageBeneficiaryTypeMenus.menuItems.get(n)).hint;
                    otherBankManageBeneficiaryTypeMenus.menuLabels = StringConstants.encodedStrings58;
                    if (!AccountDataHelper.checkAccessPermission(otherBankManageBeneficiaryTypeMenus, otherBankManageBeneficiaryTypeMenus.transactionType)) {
                        // When beneficiaryNumber equals MENU_NAMES[1], label 0 starts a request
                        // with the hint; otherwise label 0 opens the details screen. Other hints
                        // do nothing.
                        if (otherBankManageBeneficiaryTypeMenus.beneficiaryNumber.equalsIgnoreCase(ResourceKeys.MENU_NAMES[1])) {
                            if (otherBankManageBeneficiaryTypeMenus.transactionType.equalsIgnoreCase(otherBankManageBeneficiaryTypeMenus.menuLabels[0])) {
                                otherBankManageBeneficiaryTypeMenus.startRequest(StringTables.encodedTable093[2], otherBankManageBeneficiaryTypeMenus.transactionType);
                            }
                        } else if (otherBankManageBeneficiaryTypeMenus.transactionType.equalsIgnoreCase(otherBankManageBeneficiaryTypeMenus.menuLabels[0])) {
                            ActivityNavigator.startOtherBankManageBenDetails(otherBankManageBeneficiaryTypeMenus.mBBankLableKey, otherBankManageBeneficiaryTypeMenus.selectedMenu, otherBankManageBeneficiaryTypeMenus.transactionType, otherBankManageBeneficiaryTypeMenus);
                        }
                    }
                } catch (Exception ex) {
                    final String[] errorStrings = DialogUtils.errorStrings;
                    try {
                        final String message = AppState.lastMessage;
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            case 8: {
                final int n2 = PesalinkManageBeneficiaryMenus.defaultCode;
                final PesalinkManageBeneficiaryMenus pesalinkManageBeneficiaryMenus = (PesalinkManageBeneficiaryMenus) this.payload;
                try {
                    pesalinkManageBeneficiaryMenus.lookupKeyTwo = ((DeviceInfo3) pesalinkManageBeneficiaryMenus.menuItems.get(n)).title;
                    pesalinkManageBeneficiaryMenus.lookupKeyOne = ((DeviceInfo3) pesalinkManageBeneficiaryMenus.menuItems.get(n)).hint;
                    final String prefKey = ResourceKeys.PREF_KEY;
                    // Which label table is used depends on the boolean preference stored under
                    // PREF_KEY.
                    pesalinkManageBeneficiaryMenus.menuLabels = DialogUtils.getBooleanPref(pesalinkManageBeneficiaryMenus, prefKey) ? StringConstants.encodedStrings18 : StringConstants.encodedStrings25;
                    DialogUtils.getBooleanPref(pesalinkManageBeneficiaryMenus, prefKey);
                    // Labels 0 and 1 open the same details screen and differ only in the table
                    // entry passed. Labels 2 to 6 and unmatched hints start nothing.
                    if (pesalinkManageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(pesalinkManageBeneficiaryMenus.menuLabels[0])) {
                        ActivityNavigator.startPesalinkManageBenDetails(pesalinkManageBeneficiaryMenus.title, pesalinkManageBeneficiaryMenus.lookupKeyTwo, StringTables2.decodedTable67[0], pesalinkManageBeneficiaryMenus);
                    } else if (pesalinkManageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(pesalinkManageBeneficiaryMenus.menuLabels[1])) {
                        ActivityNavigator.startPesalinkManageBenDetails(pesalinkManageBeneficiaryMenus.title, pesalinkManageBeneficiaryMenus.lookupKeyTwo, StringTables2.decodedTable67[1], pesalinkManageBeneficiaryMenus);
                    } else if (!pesalinkManageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(pesalinkManageBeneficiaryMenus.menuLabels[2]) && !pesalinkManageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(pesalinkManageBeneficiaryMenus.menuLabels[3]) && !pesalinkManageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(pesalinkManageBeneficiaryMenus.menuLabels[4]) && !pesalinkManageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(pesalinkManageBeneficiaryMenus.menuLabels[5])) {
                        pesalinkManageBeneficiaryMenus.lookupKeyOne.equalsIgnoreCase(pesalinkManageBeneficiaryMenus.menuLabels[6]);
                    }
                } catch (Exception ex) {
                    final String[] errorStrings = DialogUtils.errorStrings;
                    try {
                        final String message = AppState.lastMessage;
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            case 17: {
                DialogUtils.selectedPosition = n;
                final StatementMenus statementMenus = (StatementMenus) this.payload;
                // The adapter is refreshed right after the position is stored and before the
                // clicked item is read.
                statementMenus.recyclerList.getAdapter().notifyDataSetChanged();
                try {
                    statementMenus.lookupTag = ((DeviceInfo3) statementMenus.menuItems.get(n)).title;
                    statementMenus.lookupKey = ((DeviceInfo3) statementMenus.menuItems.get(n)).hint;
                    statementMenus.menuLabels = StringConstants.encodedStrings49;
                    if (!AccountDataHelper.checkAccessPermission(statementMenus, statementMenus.lookupKey)) {
                        // Label 0 opens the mini statement for the item's title, label 1 opens the
                        // full statement menus, and other hints do nothing.
                        if (statementMenus.lookupKey.equalsIgnoreCase(statementMenus.menuLabels[0])) {
                            final String lookupTag = statementMenus.lookupTag;
                            final Intent sharedIntent2 = ActivityNavigator.sharedIntent;
                            sharedIntent2.setClass(statementMenus, MiniStatementMain.class);
                            sharedIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sharedIntent2.putExtra(ResourceKeys.EXTRA_VALUE, lookupTag);
                            statementMenus.startActivity(sharedIntent2);
                        } else if (statementMenus.lookupKey.equalsIgnoreCase(statementMenus.menuLabels[1])) {
                            StringDecoder.decode(-237979627593409L);
                            StringDecoder.decode(-237983922560705L);
                            final Intent sharedIntent3 = ActivityNavigator.sharedIntent;
                            sharedIntent3.setClass(statementMenus, FullStatementMenus.class);
                            sharedIntent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            statementMenus.startActivity(sharedIntent3);
                        }
                    }
                } catch (Exception ex) {
                    final String[] errorStrings = DialogUtils.errorStrings;
                    try {
                        final String message = AppState.lastMessage;
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            case 20: {
                final TransactionHistoryFragment fragment = (TransactionHistoryFragment) this.payload;
                fragment.getClass();
                try {
                    fragment.historyItems.get(n).getClass();
                    final String hint = ((DeviceInfo3) fragment.historyItems.get(n)).hint;
                    // The hint is stored as both the session key and the lookup key before the
                    // access check runs.
                    fragment.sessionKey = hint;
                    fragment.lookupKey = hint;
                    if (!AccountDataHelper.checkAccessPermission(fragment.getHostActivity(), hint)) {
                        fragment.startRequest(StringTables.encodedTable030[1]);
                    }
                } catch (Exception ex) {
                    final String[] errorStrings = DialogUtils.errorStrings;
                    try {
                        final String message = AppState.lastMessage;
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            default: {
                // Every kind not matched above lands here, so those holders need the card-menu
                // screen as payload.
                final int defaultIndex = VisaCardMenus.defaultIndex;
                final VisaCardMenus visaCardMenus = (VisaCardMenus) this.payload;
                try {
                    visaCardMenus.cardReference = ((DeviceInfo3) visaCardMenus.menuItems.get(n)).title;
                    visaCardMenus.cardMenuKey = ((DeviceInfo3) visaCardMenus.menuItems.get(n)).hint;
                    visaCardMenus.menuLabels = StringConstants.encodedStrings51;
                    final String cardPrefKey = ResourceKeys.CARD_PREF_KEY;
                    final String cardPref = DialogUtils.getStringPref(visaCardMenus, cardPrefKey);
                    final String[] cardKeys = StringTables2.cardKeys;
                    final String cardKey = cardKeys[10];
                    final String[] fieldNames = ResourceKeys.FIELD_NAMES;
                    // enabled records whether a saved record under CARD_PREF_KEY matches card key
                    // 10; for label 0 it decides between the terms dialog and the request menus.
                    visaCardMenus.enabled = AccountDataHelper.hasMatchingRecord(cardPref, cardKey, fieldNames[0], fieldNames[2]);
                    if (!AccountDataHelper.checkAccessPermission(visaCardMenus, visaCardMenus.cardMenuKey)) {
                        if (visaCardMenus.cardMenuKey.equalsIgnoreCase(visaCardMenus.menuLabels[0])) {
                            if (visaCardMenus.enabled) {
                                TermsDialogs.showTermsDialog(visaCardMenus, visaCardMenus.cardReference, cardKeys[10], StringDecoder.decode(-207725877960385L), AccountDataHelper.findMatchingValue(DialogUtils.getStringPref(visaCardMenus, cardPrefKey), cardKeys[10], fieldNames[0], fieldNames[1]));
                            } else {
                                ActivityNavigator.startVisaCardRequestMenus(visaCardMenus, visaCardMenus.cardReference);
                            }
                        } else if (visaCardMenus.cardMenuKey.equalsIgnoreCase(visaCardMenus.menuLabels[1])) {
                            final String cardRequestMenuId = StringTables2.decodedTable71[17];
                            visaCardMenus.startCardFlow(StringTables.encodedTable067[3], cardRequestMenuId);
                        } else if (visaCardMenus.cardMenuKey.equalsIgnoreCase(visaCardMenus.menuLabels[2])) {
                            final String cardReference = visaCardMenus.cardReference;
                            final Intent sharedIntent = ActivityNavigator.sharedIntent;
                            sharedIntent.setClass(visaCardMenus, VisaCardInfoMenus.class);
                            sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sharedIntent.putExtra(ResourceKeys.EXTRA_VALUE, cardReference);
                            sharedIntent.putExtra(ResourceKeys.EXTRA_TYPE, ResourceKeys.MENU_CODES[2]);
                            visaCardMenus.startActivity(sharedIntent);
                            visaCardMenus.finish();
                            visaCardMenus.finishAffinity();
                        } else if (visaCardMenus.cardMenuKey.equalsIgnoreCase(visaCardMenus.menuLabels[3])) {
                            final TransferResponseHandler responseHandler = new TransferResponseHandler();
                            final String cardReference = visaCardMenus.cardReference;
                            responseHandler.launchAction(ResourceKeys.MENU_CODES[9], visaCardMenus, cardReference);
                        }
                    }
                } catch (Exception ex) {
                    final String[] errorStrings = DialogUtils.errorStrings;
                    try {
                        final String message = AppState.lastMessage;
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
        }
    }
}
