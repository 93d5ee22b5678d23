/*
 * Supplies Fresco controller builders of type LargeBitmapDraweeBuilder, so every controller they
 * build is recorded in LargeBitmapControllerCache. The constructor prepares one
 * PipelineDraweeControllerFactory, which it takes from the DraweeConfig when that config provides
 * one and creates otherwise. get() then gives that shared factory, the image pipeline and both
 * listener sets to every new builder.
 */
package com.lanlatix.frame.apm.plugins.largebitmap;

import android.content.Context;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.util.Set;

import com.facebook.fresco.ui.common.ControllerListener2;

public class LargeBitmapControllerBuilderSupplier extends com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier {
    public final Context context;
    public final com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory draweeBuilder;
    public final Set<com.facebook.drawee.controller.ControllerListener> subControllerListeners;
    public final ImagePipeline imagePipeline;
    public final Set<ControllerListener2> subRequestListeners;

    public LargeBitmapControllerBuilderSupplier(Context context, ImagePipelineFactory factory, Set<com.facebook.drawee.controller.ControllerListener> set, Set<ControllerListener2> set2, @Nullable com.facebook.drawee.backends.pipeline.DraweeConfig config) {
        super(context, factory, set, set2, config);
        this.context = context;
        this.imagePipeline = factory.getImagePipeline();
        // A null config, or one without its own factory, falls back to a fresh factory. When a
        // config is given, its custom drawable factories and debug overlay supplier also feed init
        // below.
        if (config != null && config.getPipelineDraweeControllerFactory() != null) {
            this.draweeBuilder = config.getPipelineDraweeControllerFactory();
        } else {
            this.draweeBuilder = new com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory();
        }
        // init runs whether the factory came from the config or was created here. With a null
        // config, both optional arguments are passed as null.
        this.draweeBuilder.init(context.getResources(), com.facebook.drawee.components.DeferredReleaser.getInstance(), factory.getAnimatedDrawableFactory(context), com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance(), this.imagePipeline.getBitmapMemoryCache(), config != null ? config.getCustomDrawableFactories() : null, config != null ? config.getDebugOverlayEnabledSupplier() : null);
        this.subControllerListeners = set;
        this.subRequestListeners = set2;
    }

    @Override
    public com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder get() {
        // Each call returns a new builder, but every builder shares the single factory and
        // pipeline set up in the constructor.
        return new LargeBitmapDraweeBuilder(this.context, this.draweeBuilder, this.imagePipeline, this.subControllerListeners, this.subRequestListeners);
    }
}
