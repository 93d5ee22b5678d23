package event

/** A stat event with the app's common parameters: the device's IP, the user and the country. */
open class CommonParamsEvent {
    var ip: String = ""
    var uid: Long = 0L
    var countryCode: String = ""
}
