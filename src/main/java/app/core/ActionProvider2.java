package app.core;

/**
 * Adds nothing to Provider3 and only gives that contract another name.
 */
public interface ActionProvider2 extends com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener {
}
