package com.lanlatix.frame.apm.plugins.largebitmap;

import android.content.Context;

import com.facebook.imagepipeline.core.Ss55_2;

import java.util.Set;

import app.image.controller.ImageControllerListener;

public class LargeBitmapDraweeBuilder extends com.facebook.drawee.backends.pipeline.Ss55sSsSs_2 {
    public LargeBitmapDraweeBuilder(Context context, com.facebook.drawee.backends.pipeline.S55ss5ssS_2 controllerFactory, Ss55_2 imagePipeline, Set<com.facebook.drawee.controller.s5SS55s55_2> set, Set<ImageControllerListener> set2) {
        super(context, controllerFactory, imagePipeline, set, set2);
    }

    // Remembers the controller built for each image URI so the request listener can find its view.
    @Override
    public com.facebook.drawee.controller.sss55SSsS5_2 sss55SSsS5() {
        com.facebook.drawee.controller.sss55SSsS5_2 controller = super.sss55SSsS5();
        // Only the first live controller for a URI is stored. A cleared weak entry is pruned by
        // hasController, so it can be replaced.
        if (!(s5sS55SSS() == null || s5sS55SSS().SS5S() == null || LargeBitmapControllerCache.getInstance().hasController(s5sS55SSS().SS5S().toString()))) {
            LargeBitmapControllerCache.getInstance().putController(s5sS55SSS().SS5S().toString(), controller);
        }
        return controller;
    }
}
