/*
 * Implemented by objects that can hand out a DrawerToggleDelegate for drawer-toggle wiring.
 */
package app.core;

public interface DrawerToggleProvider {
    DrawerToggleDelegate getDrawerToggleDelegate();
}
