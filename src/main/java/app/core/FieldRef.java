package app.core;

import java.util.Map;

/**
 * A hardware fingerprint signal row: one value of the hardware raw data, named by its kind (0 ABI type, 1 battery
 * capacity, 2 battery health, 3 cameras, 5 GLES version, 6 manufacturer, 7 model, 9 sensors, 10 storage, 11 RAM;
 * without a kind, the CPU info map or the cores count). Every hardware row is stable (level 1); the seven rows of
 * the first version were added in version 1, the rest in version 2.
 */
public class FieldRef extends InfoRowBase {
    public final DeviceInfoBase rawData;

    public FieldRef(DeviceInfoBase rawData, Object value, int kind) {
        super(addedIn(kind), null, 1, name(kind, value), displayName(kind, value), value);
        this.rawData = rawData;
    }

    public FieldRef(DeviceInfoBase rawData, Object value) {
        this(rawData, value, -1);
    }

    private static int addedIn(int kind) {
        return kind == -1 || kind == 6 || kind == 7 || kind == 9 || kind == 10 || kind == 11 ? 1 : 2;
    }

    private static String name(int kind, Object value) {
        switch (kind) {
            case 0: return "abiType";
            case 1: return "batteryFullCapacity";
            case 2: return "batteryHealth";
            case 3: return "cameraList";
            case 5: return "glesVersion";
            case 6: return "manufacturerName";
            case 7: return "modelName";
            case 9: return "sensors";
            case 10: return "totalInternalStorageSpace";
            case 11: return "totalRAM";
            default: return value instanceof Map ? "procCpuInfo" : "coresCount";
        }
    }

    private static String displayName(int kind, Object value) {
        switch (kind) {
            case 0: return "ABI type";
            case 1: return "Battery full capacity";
            case 2: return "Battery health";
            case 3: return "Camera list";
            case 5: return "GLES version";
            case 6: return "Manufacturer name";
            case 7: return "Model name";
            case 9: return "Sensors";
            case 10: return "Total internal storage space";
            case 11: return "Total RAM";
            default: return value instanceof Map ? "CPU Info" : "Cores count";
        }
    }

    /** The value as hashed text: list elements and map entries (key then value) joined with no separator. */
    @Override
    public String toString() {
        if (value == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (value instanceof Iterable) {
            for (Object element : (Iterable) value) {
                text.append(element);
            }
        } else if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                text.append(((Map.Entry) entry).getKey()).append(((Map.Entry) entry).getValue());
            }
        } else {
            text.append(value);
        }
        return text.toString();
    }
}
