package app.core;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public abstract class ExceptionFactory {
    /**
     * The key is decoded before the lookup, and the value's toString passes through nullToEmpty.
     */
    public static String getStringValue(long encodedKey, JsonObject jsonRecord) {
        return StringUtils.nullToEmpty(jsonRecord.get(StringDecoder.decode(encodedKey)).toString());
    }

    /**
     * The state goes through sessionStateOf. 0 removes the view from its parent and does nothing
     * if it is detached. 1 makes it VISIBLE, 2 GONE and 3 INVISIBLE. Any other value leaves the
     * view unchanged.
     */
    public static final void setViewVisibility(View view, int state) {
        int sessionStateOf = SessionFactory.sessionStateOf(state);
        if (sessionStateOf == 0) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup == null) {
                return;
            }
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                view.toString();
                viewGroup.toString();
            }
            viewGroup.removeView(view);
        } else if (sessionStateOf == 1) {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Objects.toString(view);
            }
            view.setVisibility(View.VISIBLE);
        } else if (sessionStateOf == 2) {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Objects.toString(view);
            }
            view.setVisibility(View.GONE);
        } else if (sessionStateOf == 3) {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Objects.toString(view);
            }
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps VISIBLE to 2, GONE to 3 and INVISIBLE to 4. Any other visibility throws
     * IllegalArgumentException.
     */
    public static int visibilityToState(int visibility) {
        if (visibility == View.VISIBLE) {
            return 2;
        }
        if (visibility == View.INVISIBLE) {
            return 4;
        }
        if (visibility != View.GONE) {
            throw new IllegalArgumentException(concatWithInt("Unknown visibility ", visibility));
        }
        return 3;
    }

    public static int getViewState(View view) {
        // A VISIBLE view with alpha 0 counts as 4, the same as INVISIBLE.
        return (view.getAlpha() == 0.0F && view.getVisibility() == View.VISIBLE) ? 4 : visibilityToState(view.getVisibility());
    }

    /**
     * States 1 to 3 give false and 4 to 5 give true. Any other state throws NullPointerException.
     */
    public static boolean isTerminalState(int state) {
        if (state == 1 || state == 2 || state == 3) {
            return false;
        }
        if (state == 4 || state == 5) {
            return true;
        }
        throw null;
    }

    /**
     * For example, value 5, origin 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }

    /**
     * States 1 and 2 give false and 3 and 4 give true. Anything else throws NullPointerException.
     */
    public static boolean isSettledState(int state) {
        if (state == 1 || state == 2) {
            return false;
        }
        if (state == 3 || state == 4) {
            return true;
        }
        throw null;
    }

    /**
     * Throws with resultMessage when source has no short name. The first check covers
     * qualifiedName only.
     */
    public static Name requireNonNullResult(FqName qualifiedName, String message, FqName source, String resultMessage) {
        Preconditions2.checkNotNull(qualifiedName, message);
        Name shortName = source.shortName();
        Preconditions2.checkNotNull(shortName, resultMessage);
        return shortName;
    }

    public static ClassCastException newClassCastException(Object obj) {
        // A null obj throws NullPointerException here. Otherwise the returned exception carries no
        // message.
        obj.getClass();
        return new ClassCastException();
    }

    public static String concatWithObject(BaseFragment baseFragment, String prefix, String suffix) {
        return new StringBuilder(prefix).append(baseFragment).append(suffix).toString();
    }

    public static String concatWithInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /** The builder's text with value and suffix appended, e.g. (sb, 50, "%") gives "50%". */
    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static StringBuilder buildStringBuilder(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * A flag of 0 means the value was null. The stack trace is trimmed against Preconditions2's
     * class name.
     */
    public static void checkNotNullFlag(int flag) {
        if (flag == 0) {
            NullPointerException nullPointerException = new NullPointerException();
            Preconditions2.trimStackTrace(nullPointerException, Preconditions2.class.getName());
            throw nullPointerException;
        }
    }

    public static void checkNotNullWithMessage(String name, int flag) {
        if (flag == 0) {
            NullPointerException nullPointerException = new NullPointerException(Preconditions2.formatMessage(name));
            Preconditions2.trimStackTrace(nullPointerException, Preconditions2.class.getName());
            throw nullPointerException;
        }
    }

    /**
     * Steps 1 to 6 have names. Any other value returns the four-letter string "null".
     */
    public static String getStepName(int step) {
        switch (step) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    public static void checkNotNullNamed(String name, int flag) {
        if (flag == 0) {
            NullPointerException nullPointerException = new NullPointerException(SessionFactory.concatMessage(name, " must not be null"));
            Preconditions2.trimStackTrace(nullPointerException, Preconditions2.class.getName());
            throw nullPointerException;
        }
    }

    /**
     * Tokens 1 to 10 have names. Anything else returns the string "null".
     */
    public static String getJsonTokenName(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /** The error that the throwing handlers raise for a value they can't take. */
    public static ClassCastException create(Object value) {
        return new ClassCastException(value == null ? null : value.getClass().getName());
    }

    public static ClassCastException forValue(Object value) {
        return create(value);
    }

    public static ClassCastException toException(Object value) {
        return create(value);
    }

    public static ClassCastException unsupported(Object value) {
        return create(value);
    }
}
