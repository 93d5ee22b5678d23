package app.metrics.api;

import SSs55.SssSSSS5_2;
import SSs55.sss55SSsS5_2;

import com.belrorix.corekit.metrics.models.ServerEventBatch;
import com.belrorix.corekit.models.MetricSampleRate;

import retrofit2.Call;

public interface SkateMetricsService {
  /**
   * No request is made until the returned Call is executed or enqueued.
   */
  @SssSSSS5_2("/v1/sdk/metrics/skate")
  Call<MetricSampleRate> postMetrics(@sss55SSsS5_2 ServerEventBatch eventBatch);
}
