/*
 * Device-info record that holds two required lists, one of installed application names and one of
 * system applications, and shows them as two AppGroup rows. The constructor checks that both lists
 * are not null, so equals, hashCode and getRows use them without null checks. getRows builds new
 * AppGroup objects on every call and tags the first list with 0 and the second with 1.
 */
package app.core;

import java.util.List;

public final class InstalledAppsRawData extends DeviceInfoBase {
    public final List applicationsNamesList;

    public final List systemApplicationsList;

    public InstalledAppsRawData(List applicationsNamesList, List systemApplicationsList) {
        Preconditions2.checkNotNullParameter(applicationsNamesList, "applicationsNamesList");
        Preconditions2.checkNotNullParameter(systemApplicationsList, "systemApplicationsList");
        this.applicationsNamesList = applicationsNamesList;
        this.systemApplicationsList = systemApplicationsList;
    }

    @Override
    public final List getRows() {
        return ListUtils2.listOf(new InfoRowBase[]{new AppGroup(this, this.applicationsNamesList, 0), new AppGroup(this, this.systemApplicationsList, 1)});
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstalledAppsRawData)) {
            return false;
        }
        InstalledAppsRawData installedAppsRawData = (InstalledAppsRawData) obj;
        return Preconditions2.areEqual(this.applicationsNamesList, installedAppsRawData.applicationsNamesList) && Preconditions2.areEqual(this.systemApplicationsList, installedAppsRawData.systemApplicationsList);
    }

    public final int hashCode() {
        // Works out to 31 times the names-list hash plus the system-list hash; for example, hashes
        // 2 and 5 give 62 + 5 = 67.
        return this.systemApplicationsList.hashCode() + (this.applicationsNamesList.hashCode() * 31);
    }

    public final String toString() {
        return "InstalledAppsRawData(applicationsNamesList=" + this.applicationsNamesList + ", systemApplicationsList=" + this.systemApplicationsList + ')';
    }
}
