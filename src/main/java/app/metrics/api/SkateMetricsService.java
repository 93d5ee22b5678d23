/*
 * Declares a Retrofit endpoint that POSTs a ServerEventBatch as the request body and yields a
 * MetricSampleRate response.
 */
package app.metrics.api;

import retrofit2.http.POST;
import retrofit2.http.Body;

import com.snap.corekit.metrics.models.ServerEventBatch;
import com.snap.corekit.models.MetricSampleRate;

import retrofit2.Call;

public interface SkateMetricsService {
  @POST("/v1/sdk/metrics/skate")
  Call<MetricSampleRate> postMetrics(@Body ServerEventBatch eventBatch);
}
