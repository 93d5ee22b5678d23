// Stand-in for the Snap kit's login options (see ../CoreKit.kt).
package com.snap.corekit.models

class SnapKitFeatureOptions {
    @JvmField
    var profileLinkEnabled: Boolean = false
}
