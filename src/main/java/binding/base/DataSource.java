/*
 * Declares a source reporting whether it has finished and a float progress.
 */
package binding.base;

public interface DataSource {
    boolean isFinished();

    float getProgress();
}
