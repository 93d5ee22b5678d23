// Stand-in for the Tencent effect player's config (not served): the extra parameters it was given.
package com.tencent.tcmediax.tceffectplayer.api;

import java.util.HashMap;
import java.util.Map;

public final class TCEffectConfig {
    public final Map<String, Object> extendMapParams;

    private TCEffectConfig(Map<String, Object> params) {
        extendMapParams = params;
    }

    public static final class Builder {
        private final Map<String, Object> params = new HashMap<>();

        public Builder setExtendMapParams(Map<String, ?> map) {
            params.putAll(map);
            return this;
        }

        public TCEffectConfig build() {
            return new TCEffectConfig(params);
        }
    }
}
