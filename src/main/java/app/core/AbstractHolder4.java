package app.core;

/**
 * A state of the stored-data holder: each state carries the level (version) of the data it was made at, and a newer
 * state replaces an older one only when its level is higher. A final failure stands at Integer.MAX_VALUE.
 */
public abstract class AbstractHolder4 {
    public final int level;

    public AbstractHolder4(int level) {
        this.level = level;
    }
}
