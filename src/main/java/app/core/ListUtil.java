package app.core;

/**
 * AccountDataHelper under another name: every member is AccountDataHelper's own.
 */
public abstract class ListUtil extends AccountDataHelper {
}
