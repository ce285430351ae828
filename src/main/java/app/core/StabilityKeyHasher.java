/*
 * Derives a device key by hashing a set of hardware rows chosen by the stability level passed to
 * the constructor. Level 1 uses manufacturer, model, RAM, storage, CPU info, sensors and input
 * devices. Levels 2 and 3 add battery capacity and health, GLES version, ABI, core count and
 * cameras. Any other level takes whatever rows the hardware snapshot returns for that category.
 * The snapshot comes from a lazy holder that is built in the constructor from the injected data
 * sources.
 */
package app.core;

import java.util.List;

public final class StabilityKeyHasher extends HashComputer {

    public final ComponentFactory hasher;
    /**
     * Wraps a StateFactory that receives all eight data sources; getStateHolder casts whatever the
     * holder yields to HardwareFingerprintRawData.
     */
    public final SynchronizedLazy lazyState;

    public StabilityKeyHasher(Job2 secureStorage, ValueHolder2 inMemoryStorage, LruStore reader,
                              ActionDispatcher activityManager, ActionRouter window,
                              MultiRoleWrapper telephony, ComponentFactory packageManager,
                              Capability mediaManager, ComponentFactory hasher, int stabilityLevel) {
        // The level is stored by the superclass, and computeKey reads it back as
        // this.stabilityLevel to pick the rows.
        super(stabilityLevel);
        // Only hasher is checked here; the other constructor arguments are passed on unchecked.
        Preconditions2.checkNotNullParameter(hasher, "hasher");
        this.hasher = hasher;
        this.lazyState = Strategies.createDefault(
                        new StateFactory(reader, inMemoryStorage, secureStorage, activityManager,
                                window, telephony, packageManager, mediaManager));
    }

    public final HardwareFingerprintRawData getStateHolder() {
        return (HardwareFingerprintRawData) this.lazyState.getValue();
    }

    @Override
    public final String computeKey() {
        List stabilityDescriptors;
        ViewConversions.checkNotNullWithMessage("stabilityLevel", 1);
        int level = this.stabilityLevel;
        // Example: level 1 builds 7 rows, levels 2 and 3 build the same 7 plus 6 more for 13, and
        // level 4 or 0 falls through to getRowsByCategory(level).
        if (level == 1) {
            FieldRef manufacturer = new FieldRef(this.getStateHolder(), this.getStateHolder().manufacturerName, 6);
            FieldRef modelName = new FieldRef(this.getStateHolder(), this.getStateHolder().modelName, 7);
            FieldRef totalRam = new FieldRef(this.getStateHolder(), this.getStateHolder().totalRam, 11);
            FieldRef totalStorage = new FieldRef(this.getStateHolder(), this.getStateHolder().totalInternalStorageSpace, 10);
            FieldRef cpuInfo = new FieldRef(this.getStateHolder(), this.getStateHolder().procCpuInfo);
            FieldRef sensorData = new FieldRef(this.getStateHolder(), this.getStateHolder().sensors, 9);
            TitledInfoRow inputDevices = this.getStateHolder().inputDevicesRow();
            stabilityDescriptors = ListUtils2.listOf((InfoRowBase[]) (new InfoRowBase[]{manufacturer, modelName, totalRam, totalStorage, cpuInfo, sensorData, inputDevices}));
        } else if (level != 2 && level != 3) {
            stabilityDescriptors = this.getStateHolder().getRowsByCategory(level);
        } else {
            // Levels 2 and 3 produce the same rows, so they yield the same key for the same device
            // readings.
            FieldRef manufacturer = new FieldRef(this.getStateHolder(), this.getStateHolder().manufacturerName, 6);
            FieldRef modelName = new FieldRef(this.getStateHolder(), this.getStateHolder().modelName, 7);
            FieldRef totalRam = new FieldRef(this.getStateHolder(), this.getStateHolder().totalRam, 11);
            FieldRef totalStorage = new FieldRef(this.getStateHolder(), this.getStateHolder().totalInternalStorageSpace, 10);
            FieldRef cpuInfo = new FieldRef(this.getStateHolder(), this.getStateHolder().procCpuInfo);
            FieldRef sensorData = new FieldRef(this.getStateHolder(), this.getStateHolder().sensors, 9);
            TitledInfoRow inputDevices = this.getStateHolder().inputDevicesRow();
            FieldRef batteryCapacity = new FieldRef(this.getStateHolder(), this.getStateHolder().batteryFullCapacity, 1);
            FieldRef batteryHealth = new FieldRef(this.getStateHolder(), this.getStateHolder().batteryHealth, 2);
            FieldRef glesVersion = new FieldRef(this.getStateHolder(), this.getStateHolder().glesVersion, 5);
            FieldRef abiType = new FieldRef(this.getStateHolder(), this.getStateHolder().abiType, 0);
            FieldRef coresCount = new FieldRef(this.getStateHolder(), this.getStateHolder().coresCount);
            FieldRef cameraList = new FieldRef(this.getStateHolder(), this.getStateHolder().cameraList, 3);
            stabilityDescriptors = ListUtils2.listOf((InfoRowBase[]) (new InfoRowBase[]{manufacturer, modelName, totalRam, totalStorage, cpuInfo, sensorData, inputDevices, batteryCapacity, batteryHealth, glesVersion, abiType, coresCount, cameraList}));
        }

        // The selected rows are rendered into one string by HashComputer.compute, and that string
        // is hashed into the returned key. Because of this, the more rows a level includes, the
        // more readings the key depends on.
        String stableInfo = HashComputer.compute(1, stabilityDescriptors);
        return ComponentFactory.hashString(stableInfo);
    }

    /**
     * Returns the same snapshot that computeKey reads, so the displayed rows and the hashed rows
     * come from one source.
     */
    @Override
    public final DeviceInfoBase getInfoRows() {
        return this.getStateHolder();
    }
}
