/*
 * Fresco request listener that, on a successful request whose URI has a live cached controller,
 * records the path, size and context class of the SimpleDraweeView behind it. It then fetches the
 * encoded image for the same request again on one background thread. The view data and image data
 * go to LargeBitmapDetector.detect, and a true result is dispatched to LargeBitmapStatReporter and
 * logged. detectedUrls, guarded by the listener's monitor, marks URIs whose re-fetch is pending.
 */
package com.lanlatix.frame.apm.plugins.largebitmap;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import com.lanlatix.frame.util.AppUtil;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stat.StatDispatcher;
import threading.NamedThreadFactory;

public class LargeBitmapRequestListener extends BaseRequestListener {
    @NonNull
    public LargeBitmapConfig config;
    /**
     * A URI stays here from the start of its re-fetch until the next success callback for it. If
     * the re-fetch fails, the URI remains, and the next real success for it is skipped once.
     */
    @GuardedBy("this")
    public final Set<String> detectedUrls = new HashSet();
    @NonNull
    public ExecutorService loggingExecutor;

    public LargeBitmapRequestListener(@NonNull LargeBitmapConfig largeBitmapConfig) {
        this.config = largeBitmapConfig;
        // Subscriber callbacks run on this single thread, one at a time, never on the thread that
        // called onRequestSuccess.
        this.loggingExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("HookRequestLoggingListener", 5));
    }

    /**
     * Static accessor the anonymous subscriber uses to reach config.
     */
    public static LargeBitmapConfig getConfig(LargeBitmapRequestListener listener) {
        return listener.config;
    }

    @Override
    public synchronized void onRequestFailure(ImageRequest imageRequest, String str, Throwable throwable, boolean z) {
        new StringBuilder().append("Fresco onRequestFailure url = ").append(imageRequest.getSourceUri().toString());
        // hasController also prunes a collected entry, so the removal below runs only for a live
        // controller, and a later success for this URI cannot pick up this view.
        if (LargeBitmapControllerCache.getInstance().hasController(imageRequest.getSourceUri().toString())) {
            LargeBitmapControllerCache.getInstance().removeController(imageRequest.getSourceUri().toString());
        }
    }

    @Override
    public synchronized void onRequestSuccess(ImageRequest imageRequest, String str, boolean z) {
        // A null request, a null URI or an empty URI string ends processing with nothing recorded.
        if (!(imageRequest == null || imageRequest.getSourceUri() == null || TextUtils.isEmpty(imageRequest.getSourceUri().toString()))) {
            String uri = imageRequest.getSourceUri().toString();
            final LargeBitmapStat stat = new LargeBitmapStat();
            com.facebook.drawee.controller.AbstractDraweeController controller;
            Drawable.Callback callback;
            // A live entry is consumed here whether or not its view qualifies. A second success
            // for the same URI therefore finds no controller, and the view fields on stat stay
            // unset.
            if (LargeBitmapControllerCache.getInstance().hasController(uri)) {
                controller = LargeBitmapControllerCache.getInstance().getController(uri);
                if (!(controller == null || controller.getHierarchy() == null)) {
                    // The view is reached through the top-level drawable's callback. Only a
                    // callback that is a SimpleDraweeView is used.
                    callback = controller.getHierarchy().getTopLevelDrawable().getCallback();
                    if (callback != null && (callback instanceof SimpleDraweeView)) {
                        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) callback;
                        // Views with no id (View.NO_ID, -1) set nothing on stat.
                        if (simpleDraweeView.getId() != -1) {
                            stat.viewXPath = buildViewPath(simpleDraweeView);
                            stat.viewHeight = simpleDraweeView.getHeight();
                            stat.viewWidth = simpleDraweeView.getWidth();
                            // This is the class name of the view's context, which names the
                            // activity only when the view was inflated with an activity context.
                            stat.attachActivityName = simpleDraweeView.getContext().getClass().getName();
                        }
                    }
                }
                LargeBitmapControllerCache.getInstance().removeController(uri);
            }
            // The URL was fetched again by this listener; skip its second success callback.
            if (this.detectedUrls.contains(uri)) {
                this.detectedUrls.remove(uri);
                return;
            }
            // Measurement needs the hook enabled and both view sizes positive. A view not yet laid
            // out, with a height or width of 0, is skipped, and its URI is not marked.
            if (LargeBitmapPlugin.isEnabled() && stat.viewHeight > 0 && stat.viewWidth > 0) {
                this.detectedUrls.add(uri);
                final String str2 = uri;
                // Resize options are copied when present; without them, resizeWidth and
                // resizeHeight are left unset.
                ResizeOptions resizeSpec = imageRequest.getResizeOptions();
                if (resizeSpec != null) {
                    stat.resizeWidth = resizeSpec.width;
                    stat.resizeHeight = resizeSpec.height;
                }
                // Copies the original request, so the re-fetch uses the same URI and options.
                final ImageRequest encodedImageRequest = ImageRequestBuilder.fromRequest(imageRequest).build();
                // str is the request id passed to onRequestSuccess. It is used only in the failure
                // log.
                final String str3 = str;
                // The result is a pooled byte buffer reference. EncodedImage wraps it so that width,
                // height and size can be read.
                ImagePipelineFactory.getInstance().getImagePipeline().fetchEncodedImage(encodedImageRequest, null).subscribe(new com.facebook.datasource.BaseDataSubscriber<com.facebook.common.references.CloseableReference<PooledByteBuffer>>() {
                    @Override
                    public void onNewResultImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<PooledByteBuffer>> dataSource) {
                        // A null data source ends the callback without touching stat.
                        if (dataSource == null) {
                            return;
                        }
                        com.facebook.common.references.CloseableReference<PooledByteBuffer> result = dataSource.getResult();
                        // Reads the result only when it is present and isValid() holds.
                        // Otherwise nothing is reported.
                        if (result != null && result.isValid()) {
                            EncodedImage encodedImage = null;
                            try {
                                encodedImage = new EncodedImage(result);
                                stat.bitmapWidth = encodedImage.getWidth();
                                stat.bitmapHeight = encodedImage.getHeight();
                                // bitmapSize comes from getBitmapSize applied to the encoded byte
                                // count, not to a decoded bitmap.
                                stat.bitmapSize = LargeBitmapDetector.getBitmapSize(encodedImage.getSize());
                                // Only a true result sets urlPath and reports. By this point stat
                                // already carries the view, resize and image fields.
                                if (LargeBitmapDetector.detect(encodedImageRequest, encodedImage, LargeBitmapRequestListener.getConfig(LargeBitmapRequestListener.this), stat)) {
                                    stat.urlPath = str2;
                                    StatDispatcher.dispatch(LargeBitmapStatReporter.class, stat);
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("detect large bitmap: ");
                                    stringBuilder.append(stat.toString());
                                    Log.i("HookRequestListener", stringBuilder.toString());
                                }
                                // The reference and the wrapper are both closed after use, and
                                // errors from closing are ignored.
                                try {
                                    result.close();
                                    if (encodedImage != null) {
                                        encodedImage.close();
                                    }
                                } catch (Exception unused) {
                                }
                            } catch (Throwable th) {
                                // On any error the same closing runs first, then the original
                                // error is rethrown.
                                try {
                                    result.close();
                                    if (encodedImage != null) {
                                        encodedImage.close();
                                    }
                                } catch (Exception unused2) {
                                }
                                throw th;
                            }
                        }
                    }

                    @Override
                    public void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<PooledByteBuffer>> dataSource) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("onFailureImpl requestId = ");
                        stringBuilder.append(str3);
                        Log.e("HookRequestListener", stringBuilder.toString());
                    }
                }, this.loggingExecutor);
            }
        }
    }

    // Builds a "->parent >->child" path of resource entry names up to the content view.
    public final String buildViewPath(SimpleDraweeView simpleDraweeView) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // getResourceName returns "package:type/entry", so split[1] is "type/entry": an id
            // named avatar gives "->id/avatar". A view id without a resource name leaves the
            // view's own segment out.
            String[] split = AppUtil.instance.getContext().getResources().getResourceName(simpleDraweeView.getId()).split(":");
            stringBuilder.append(split[1]);
            stringBuilder.insert(0, "->");
        } catch (Resources.NotFoundException unused) {
        }
        View parent = simpleDraweeView.getParent() instanceof View ? (View) simpleDraweeView.getParent() : null;
        // The walk stops at android.R.id.content, so the content container and everything above it
        // are excluded. It also ends when a parent is not a View, as at the view root.
        while (parent != null && parent.getId() != android.R.id.content) {
            if (parent.getId() != -1) {
                try {
                    String[] split2 = AppUtil.instance.getContext().getResources().getResourceName(parent.getId()).split(":");
                    // Each ancestor is prepended as "->name >". For example, a parent id/header
                    // above id/avatar gives "->id/header >->id/avatar".
                    stringBuilder.insert(0, split2[1] + " >").insert(0, "->");
                } catch (Resources.NotFoundException unused2) {
                    // An ancestor whose id has no resource name adds no segment, but the walk
                    // still moves on to its parent.
                    parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
                    continue;
                }
            }
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        return stringBuilder.toString();
    }
}
