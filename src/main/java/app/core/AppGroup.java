/*
 * Builds a row for either system or installed apps. The constructor picks the parent's numbers and
 * labels from selectedPackage, and toString sorts the matching app list and joins the values.
 */
package app.core;

import java.util.List;

public final class AppGroup extends InfoRowBase {
    public final int selectedPackage;
    public final InstalledAppsRawData rawData;

    public AppGroup(
            InstalledAppsRawData rawData,
            List subApplications,
            int selectedPackage
    ) {
        // A value of 1 gives (2, null, 2, "systemApps", "System Apps"); any other value, such as
        // 0, gives (1, null, 3, "installedApps", "Installed Apps").
        super(selectedPackage == 1 ? 2 : 1,
                null,
                selectedPackage == 1 ? 2 : 3,
                selectedPackage == 1 ? "systemApps" : "installedApps",
                selectedPackage == 1 ? "System Apps" : "Installed Apps",
                subApplications
        );


        this.selectedPackage = selectedPackage;


        this.rawData = rawData;
    }

    @Override
    public final String toString() {
        // Only 0 reads applicationsNamesList; every other value, including 1, reads
        // systemApplicationsList, so a value such as 2 is labelled installed above yet prints
        // system apps.
        switch (this.selectedPackage) {
            case 0: {
                StringBuilder builder = new StringBuilder();
                for (AppDescriptor2 app : (List<AppDescriptor2>) IndexHelper.sortedBy((Iterable) this.rawData.applicationsNamesList, new SortComparator(11))) {
                    builder.append(app.value);
                }

                String text = builder.toString();
                Preconditions2.requireNotNullValue(text, "sb.toString()");
                return text;
            }
            default: {
                StringBuilder builder = new StringBuilder();
                for (AppDescriptor2 app : (List<AppDescriptor2>) IndexHelper.sortedBy((Iterable) this.rawData.systemApplicationsList, new SortComparator(12))) {
                    builder.append(app.value);
                }

                String text = builder.toString();
                Preconditions2.requireNotNullValue(text, "sb.toString()");
                return text;
            }
        }
    }

}
