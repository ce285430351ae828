package app.core;

/**
 * Activity that helpers and adapters cast any screen to when they need its fragment manager.
 */
public class HostActivity extends FragmentHost {
}
