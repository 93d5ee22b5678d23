// Stand-in for the Snap kit's login options (see ../CoreKit.kt).
package com.belrorix.corekit.models

class SnapKitFeatureOptions {
    @JvmField
    var profileLinkEnabled: Boolean = false
}
