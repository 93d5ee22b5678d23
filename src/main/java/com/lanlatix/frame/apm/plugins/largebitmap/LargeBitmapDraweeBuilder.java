/*
 * Subclass of Fresco's pipeline controller builder whose only change is in build(); the
 * constructor passes every argument straight to the superclass. Instances come from
 * LargeBitmapControllerBuilderSupplier.get().
 */
package com.lanlatix.frame.apm.plugins.largebitmap;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;

import java.util.Set;

import com.facebook.fresco.ui.common.ControllerListener2;

public class LargeBitmapDraweeBuilder extends com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder {
    public LargeBitmapDraweeBuilder(Context context, com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory controllerFactory, ImagePipeline imagePipeline, Set<com.facebook.drawee.controller.ControllerListener> set, Set<ControllerListener2> set2) {
        super(context, controllerFactory, imagePipeline, set, set2);
    }

    // Remembers the controller built for each image URI so the request listener can find its view.
    @Override
    public com.facebook.drawee.controller.AbstractDraweeController build() {
        com.facebook.drawee.controller.AbstractDraweeController controller = super.build();
        // Requests without an image request or a source URI are skipped. The first live controller
        // for a URI is kept, so a later build for the same URI does not replace it while the first
        // is still reachable.
        if (!(getImageRequest() == null || getImageRequest().getSourceUri() == null || LargeBitmapControllerCache.getInstance().hasController(getImageRequest().getSourceUri().toString()))) {
            LargeBitmapControllerCache.getInstance().putController(getImageRequest().getSourceUri().toString(), controller);
        }
        return controller;
    }
}
