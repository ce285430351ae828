package app.core;

/**
 * Base of the screens that extend it and, through TimedActivity, of the post-login screens.
 */
public class BaseActivity extends HostActivity {
}
