/*
 * Callback that receives a single string through onValue.
 */
package app.core;

public interface TextCallback {
    void onValue(String str);
}
