package app.core;

/** A measurement-copy device check (RunnableTaskLibraryRoles, out of the build); the index checks went to Guava. isDeviceEligible is still session 1's canned answer: its library rule is not known. */
public class DeviceCheck {
    public static boolean isDeviceEligible(Object a0) { return false; }
}
