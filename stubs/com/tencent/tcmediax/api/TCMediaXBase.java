// Stand-in for the Tencent media SDK's base (com.tencent.tcmediax; not served by any registry). Its
// licence check asks a licence server that can't be had, so it always refuses.
package com.tencent.tcmediax.api;

import android.content.Context;

public final class TCMediaXBase {
    public static final int LICENSE_REFUSED = -1;
    private static final TCMediaXBase INSTANCE = new TCMediaXBase();
    private boolean logEnable;

    public static TCMediaXBase getInstance() {
        return INSTANCE;
    }

    public void setLogEnable(Context context, boolean enable) {
        logEnable = enable;
    }

    public void setLicense(Context context, String url, String key, ILicenseCallback callback) {
        if (callback != null) {
            callback.onResult(LICENSE_REFUSED, "licence refused");
        }
    }
}
