package app.core;

/**
 * TimedActivity under the name the screens that extend it directly use.
 */
public abstract class BaseActivity2 extends TimedActivity {
}
