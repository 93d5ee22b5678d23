/*
 * Holds a fixed string and a mutable string value per instance.
 */
package app.constants2

class AppConstants {
    val fixedValue = "O8Yd"
    var currentValue = "jj9NDVzBDegKj2DtaHzrG3"
}
