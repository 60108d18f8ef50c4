package device

/** The id every report is sent under: the device's android id. */
object Report {
    val event: String get() = DeviceInfo.androidId
}
