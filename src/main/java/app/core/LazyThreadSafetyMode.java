/*
 * The three thread-safety modes a lazy value can be created with.
 */
package app.core;

public enum LazyThreadSafetyMode {

    SYNCHRONIZED,

    PUBLICATION,

    NONE;


    LazyThreadSafetyMode(){
    };
}
