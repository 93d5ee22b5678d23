package image.datasource;

import com.facebook.common.references.sss55SSsS5_2;
import com.facebook.datasource.S5sSss5Ss5_2;
import com.facebook.imagepipeline.producers.SSS555sS_2;
import com.facebook.imagepipeline.producers.Ssss55S5_2;
import com.facebook.imagepipeline.producers.s5SS5s5_2;

import listener.FamilyJoinApplyItem;

/**
 * Every reference going in or out passes through a helper: SS5s5s on the way in and out, and
 * SSSSSS5 when a value is destroyed.
 */
public class CloseableProducerDataSourceAdapter<T> extends ProducerDataSourceAdapter<sss55SSsS5_2<T>> {
    private CloseableProducerDataSourceAdapter(SSS555sS_2<sss55SSsS5_2<T>> producer, s5SS5s5_2 producerContext, FamilyJoinApplyItem listener) {
        super(producer, producerContext, listener);
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance. The systrace
     * begin/end pair wraps only the construction.
     */
    public static <T> S5sSss5Ss5_2<sss55SSsS5_2<T>> create(
            SSS555sS_2<sss55SSsS5_2<T>> bitmapProducer,
            s5SS5s5_2 producerContext,
            FamilyJoinApplyItem listener) {
        // Each tracing call is guarded separately, so both are skipped when SSSsS() returns false.
        if (com.facebook.imagepipeline.systrace.S5sSss5Ss5_2.SSSsS()) {
            com.facebook.imagepipeline.systrace.S5sSss5Ss5_2.sss55SSsS5("CloseableProducerToDataSourceAdapter#create");
        }
        CloseableProducerDataSourceAdapter<T> producer =
                new CloseableProducerDataSourceAdapter<>(bitmapProducer, producerContext, listener);
        if (com.facebook.imagepipeline.systrace.S5sSss5Ss5_2.SSSsS()) {
            com.facebook.imagepipeline.systrace.S5sSss5Ss5_2.S5sSss5Ss5();
        }
        return producer;
    }


    @Override
    public sss55SSsS5_2<T> getResult() {
        // Callers get SS5s5s applied to the stored value, not the stored value itself.
        return sss55SSsS5_2.SS5s5s(super.getResult());
    }

    @Override
    public void onDestroy(sss55SSsS5_2<T> t) {
        // Values the superclass discards are handed to SSSSSS5 here.
        sss55SSsS5_2.SSSSSS5(t);
    }

    @Override
    public void onNewResultImpl(sss55SSsS5_2<T> t, int status, Ssss55S5_2 context) {
        // The incoming value goes through SS5s5s before the superclass stores it.
        super.onNewResultImpl(sss55SSsS5_2.SS5s5s(t), status, context);
    }
}
