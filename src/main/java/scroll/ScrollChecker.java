package scroll;

import android.view.View;

/**
 * Tells a refresh layout whether its content can still be pulled to refresh or to load more.
 */
public interface ScrollChecker {

    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
