package app.core;

/**
 * Adds nothing to NavigationBarView's OnItemSelectedListener and only gives it another name.
 */
public interface ActionProvider2 extends com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener {
}
