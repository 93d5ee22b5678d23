// Stand-in for the Tencent media SDK's licence callback (not served).
package com.tencent.tcmediax.api;

public interface ILicenseCallback {
    void onResult(int errCode, String msg);
}
