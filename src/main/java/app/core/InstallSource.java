/*
 * Names the two install sources this code distinguishes: UNKNOWN and ANDROID_FIREBASE.
 */
package app.core;

public enum InstallSource
{
    UNKNOWN,
    ANDROID_FIREBASE;
}
