/*
 * Carries a GraphQL query string and an optional variable map. The @SerializedName annotations
 * make Gson write the fields under the JSON keys "query" and "variables". The variable map may be
 * null.
 */
package com.snap.loginkit.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class GraphQlRequest implements Serializable {
    @SerializedName("query")
    private final String queryText;

    @SerializedName("variables")
    private final Map<String, Object> variableValues;

    public GraphQlRequest(@NonNull String queryText, @Nullable Map<String, Object> variableValues) {
        this.queryText = queryText;
        this.variableValues = variableValues;
    }
}
