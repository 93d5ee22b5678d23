/*
 * Subtype of RefreshComponent that adds no methods of its own.
 */
package refresh;

public interface RefreshHeader extends RefreshComponent {}
