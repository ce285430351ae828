package app.core;

/** ActivityNavigator (common.IntentStarter's launchers and the others) under the name some screens use. */
public abstract class ScreenNavigator extends ActivityNavigator {
}
