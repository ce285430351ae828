package app.core;

/** AnimatorListener2: written from what its callers use. */
public class AnimatorListener2 {
    public AnimatorListener2(Object a0, Object a1, Object a2, Object a3, Object a4) {}
    protected AnimatorListener2() {}
}
