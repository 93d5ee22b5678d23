/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package nameplate.binding;

public final class EmptyNameplateBinding {
}
