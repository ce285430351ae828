/*
 * Holds raw hardware readings of a device and turns them into display rows through getRows. The
 * structured CPU info is filtered with the companion's key sets before it is shown, and the input
 * devices appear in two rows built with different arguments.
 */
package app.core

data class HardwareFingerprintRawData(
    val manufacturerName: String,
    val modelName: String,
    val totalRAM: Long,
    val totalInternalStorageSpace: Long,
    val procCpuInfo: Map<String, String?>,
    val procCpuInfoV2: CpuInfoResult,
    val sensors: List<String>,
    val inputDevices: List<String?>,
    val batteryHealth: String?,
    val batteryFullCapacity: String,
    val cameraList: List<CameraInfo>,
    val glesVersion: String,
    val abiType: String,
    val coresCount: Int,
) : DeviceInfoBase() {

    /**
     * Rows come out in list order. The CPU row drops top-level entries named in
     * IGNORED_PROCESSOR_KEYS and, inside each group, fields named in IGNORED_CPUINFO_KEYS. Names
     * are lowercased first, so "BogoMIPS" becomes "bogomips" and is removed.
     */
    override fun getRows() = listOf(
        InfoRow(this, manufacturerName, 6),
        InfoRow(this, modelName, 7),
        InfoRow(this, totalRAM, 11),
        InfoRow(this, totalInternalStorageSpace, 10),
        InfoRow(this, procCpuInfo),
        TitledInfoRow(4, null, 1, "cpuInfo", "CPU Info",
            CpuInfoResult(procCpuInfoV2.entries.filterNot { it.name.lowercase() in IGNORED_PROCESSOR_KEYS },
                procCpuInfoV2.groups.map { it.filterNot { it.name.lowercase() in IGNORED_CPUINFO_KEYS } }), 2),
        InfoRow(this, sensors, 9),
        inputDevicesRow(),
        TitledInfoRow(4, null, 1, "inputDevices", "Input devices", inputDevices, 1),
        InfoRow(this, batteryHealth, 2),
        InfoRow(this, batteryFullCapacity, 1),
        InfoRow(this, cameraList, 3),
        InfoRow(this, glesVersion, 5),
        InfoRow(this, abiType, 0),
        InfoRow(this, coresCount),
    )

    /**
     * getRows calls this as well as adding its own input devices row, so the same list appears
     * twice.
     */
    fun inputDevicesRow() = TitledInfoRow(1, 4, 1, "inputDevices", "Input devices", inputDevices, 0)

    companion object {
        // Entries must be lowercase, because they are compared against lowercased names.
        val IGNORED_PROCESSOR_KEYS = setOf(
            "processor",
        )

        // Also lowercase. "cpu mhz" matches only a name with exactly that single space.
        val IGNORED_CPUINFO_KEYS = setOf(
            "bogomips",
            "cpu mhz",
        )
    }
}
