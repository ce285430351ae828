/*
 * Makes SupertypeChecker.DEFAULT available to implementers as the constant DEFAULT.
 */
package app.core;

public interface Defaults5 {

    SupertypeChecker DEFAULT = SupertypeChecker.DEFAULT;
}
