package app.core;

/**
 * ActivityNavigator under another name: every member is ActivityNavigator's (and IntentStarter's) own.
 */
public abstract class Navigator extends ActivityNavigator {
}
