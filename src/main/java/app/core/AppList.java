package app.core;

/** AppList: written from what its callers use. */
public class AppList {
    public Object applicationsNamesList;
    public Object systemApplicationsList;
}
