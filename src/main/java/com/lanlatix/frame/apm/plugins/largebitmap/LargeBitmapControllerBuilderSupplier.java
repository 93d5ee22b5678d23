package com.lanlatix.frame.apm.plugins.largebitmap;

import android.content.Context;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.core.Ss55_2;
import com.facebook.imagepipeline.core.sSSSs5sS_2;

import java.util.Set;

import app.image.controller.ImageControllerListener;

/**
 * Supplies LargeBitmapDraweeBuilder instances so that controllers built through Fresco's supplier
 * are recorded in the URI cache.
 */
public class LargeBitmapControllerBuilderSupplier extends com.facebook.drawee.backends.pipeline.sSSSSSs_2 {
    public final Context context;
    public final com.facebook.drawee.backends.pipeline.S55ss5ssS_2 draweeBuilder;
    public final Set<com.facebook.drawee.controller.s5SS55s55_2> subControllerListeners;
    public final Ss55_2 imagePipeline;
    public final Set<ImageControllerListener> subRequestListeners;

    public LargeBitmapControllerBuilderSupplier(Context context, sSSSs5sS_2 factory, Set<com.facebook.drawee.controller.s5SS55s55_2> set, Set<ImageControllerListener> set2, @Nullable com.facebook.drawee.backends.pipeline.S5sSss5Ss5_2 config) {
        super(context, factory, set, set2, config);
        this.context = context;
        this.imagePipeline = factory.S55s55s5();
        // Reuses the config's builder when one is present. Otherwise a new one is created. Either
        // way it is initialized below with this pipeline's resources.
        if (config != null && config.SSSsS() != null) {
            this.draweeBuilder = config.SSSsS();
        } else {
            this.draweeBuilder = new com.facebook.drawee.backends.pipeline.S55ss5ssS_2();
        }
        // The config may be null. Its two optional values are then passed as null.
        this.draweeBuilder.sss55SSsS5(context.getResources(), com.facebook.drawee.components.sss55SSsS5_2.S5sSss5Ss5(), factory.S5sSss5Ss5(context), factory.sSSSSSS(), com.facebook.common.executors.SssssSsSss_2.S55ss5ssS(), this.imagePipeline.S55ss5ssS(), config != null ? config.sss55SSsS5() : null, config != null ? config.S5sSss5Ss5() : null);
        // Stored as given. hookFresco passes null for both sets.
        this.subControllerListeners = set;
        this.subRequestListeners = set2;
    }

    @Override
    public com.facebook.drawee.backends.pipeline.Ss55sSsSs_2 get() {
        return new LargeBitmapDraweeBuilder(this.context, this.draweeBuilder, this.imagePipeline, this.subControllerListeners, this.subRequestListeners);
    }
}
