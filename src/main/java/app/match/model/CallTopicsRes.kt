/*
 * Shared labels, peer labels and suggested topics for a call, mapped from JSON by Gson.
 */
package app.match.model

import app.labels.UserLabel

import com.google.gson.annotations.SerializedName

data class CallTopicsRes (
    @SerializedName("commonLabels") val commonLabels: List<UserLabel>,
    @SerializedName("peerLabels") val peerLabels: List<UserLabel>,
    @SerializedName("recommendTopics") val topics: List<String>
)
