/*
 * Treats two labels as equal when id, icon and name all match.
 */
package app.labels

fun UserLabel.isSameLabel(other: UserLabel): Boolean {
    return this.labelId == other.labelId && this.icon == other.icon && this.labelName == other.labelName
}
