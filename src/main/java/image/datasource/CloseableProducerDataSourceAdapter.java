package image.datasource;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.SettableProducerContext;

import com.facebook.imagepipeline.datasource.AbstractProducerToDataSourceAdapter;
import com.facebook.imagepipeline.listener.RequestListener2;

/**
 * Every reference going in or out passes through a helper: cloneOrNull on the way in and out, and
 * closeSafely when a value is destroyed.
 */
public class CloseableProducerDataSourceAdapter<T> extends AbstractProducerToDataSourceAdapter<CloseableReference<T>> {
    private CloseableProducerDataSourceAdapter(Producer<CloseableReference<T>> producer, SettableProducerContext producerContext, RequestListener2 listener) {
        super(producer, producerContext, listener);
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance. The systrace
     * begin/end pair wraps only the construction.
     */
    public static <T> DataSource<CloseableReference<T>> create(
            Producer<CloseableReference<T>> bitmapProducer,
            SettableProducerContext producerContext,
            RequestListener2 listener) {
        // Each tracing call is guarded separately, so both are skipped when isTracing() returns false.
        if (com.facebook.imagepipeline.systrace.FrescoSystrace.isTracing()) {
            com.facebook.imagepipeline.systrace.FrescoSystrace.beginSection("CloseableProducerToDataSourceAdapter#create");
        }
        CloseableProducerDataSourceAdapter<T> producer =
                new CloseableProducerDataSourceAdapter<>(bitmapProducer, producerContext, listener);
        if (com.facebook.imagepipeline.systrace.FrescoSystrace.isTracing()) {
            com.facebook.imagepipeline.systrace.FrescoSystrace.endSection();
        }
        return producer;
    }


    @Override
    public CloseableReference<T> getResult() {
        // Callers get cloneOrNull applied to the stored value, not the stored value itself.
        return CloseableReference.cloneOrNull(super.getResult());
    }

    @Override
    public void closeResult(CloseableReference<T> t) {
        // Values the superclass discards are handed to closeSafely here.
        CloseableReference.closeSafely(t);
    }

    @Override
    public void onNewResultImpl(CloseableReference<T> t, int status, ProducerContext context) {
        // The incoming value goes through cloneOrNull before the superclass stores it.
        super.onNewResultImpl(CloseableReference.cloneOrNull(t), status, context);
    }
}
