package listener;

/**
 * The state listener that every refresh component (refresh.RefreshComponent) is.
 */
public interface LazyFactory {
}
