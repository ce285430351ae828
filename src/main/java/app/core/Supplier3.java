/*
 * One-method interface whose getLoader hands back a DataSource.
 */
package app.core;

public interface Supplier3 {

    DataSource getLoader();
}
