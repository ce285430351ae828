package app.core;

/** BaseComponent: written from what its callers use. */
public class BaseComponent {
    public BaseComponent(AppServices a0) { this.services = a0; this.owner = a0; this.context = a0 == null ? null : a0.context; }
    protected BaseComponent() {}
    public void release() {}
    public Object services;
    public boolean isEnabled() { return false; }
    public void ensureInitialized() {}
    public Object readFlag(String a0, Object a1) { return null; }
    public Object readSetting(String a0, Object a1) { return null; }
    public Object readParameter(String a0, Object a1) { return null; }
    public Object context;
    public Object noBackupPrefs;
    public Object owner;
}
