package app.core;

/** ScreenChangeTask: written from what its callers use. */
public class ScreenChangeTask {
    public ScreenChangeTask(Object a0, Object a1, Object a2, Object a3, Object a4) {}
    protected ScreenChangeTask() {}
}
