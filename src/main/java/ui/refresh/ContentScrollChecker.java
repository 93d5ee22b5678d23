/*
 * Decides whether a content view may refresh or load more. When fallback is set it answers alone;
 * otherwise SmartUtil answers using the touch point and, for loading more, the nestedScroll flag.
 */
package ui.refresh;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import scroll.ScrollChecker;

/**
 * 基于内容的滚动检测器
 */
public class ContentScrollChecker implements ScrollChecker {

    /**
     * Only canLoadMore passes this flag to SmartUtil; canRefresh ignores it.
     */
    public boolean nestedScroll = true;
    public PointF point;
    public ScrollChecker fallback;

    @Override
    public boolean canRefresh(View content) {
        // A non-null fallback takes over completely, so point and nestedScroll are then ignored.
        if (fallback != null) {
            return fallback.canRefresh(content);
        }
        return SmartUtil.canRefresh(content, point);
    }

    @Override
    public boolean canLoadMore(View content) {
        if (fallback != null) {
            return fallback.canLoadMore(content);
        }
        return SmartUtil.canLoadMore(content, point, nestedScroll);
    }
}
