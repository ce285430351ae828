/*
 * Tag with a count of zero, shared through INSTANCE.
 */
package app.core;

public final class NoneTag extends BaseTag {

    public static final NoneTag INSTANCE = new NoneTag();

    @Override
    public final int count() {
        return 0;
    }
}
