package app.core;

/**
 * ButtonConfigBuilder under the name the menus, the login and the navigators use: the screens' menu
 * loaders and the preference keys of the login.
 */
public abstract class MenuLoader extends ButtonConfigBuilder {

    // Returns the key of the remembered-login flag (the same key LoginScreen reads).
    public static String loginPrefKey() {
        return getQuaternaryValue();
    }
}
