// Stand-in for the Snap kit's metric models (see ../CoreKit.kt): the answer to a metrics upload.
package com.snap.corekit.models

class MetricSampleRate
