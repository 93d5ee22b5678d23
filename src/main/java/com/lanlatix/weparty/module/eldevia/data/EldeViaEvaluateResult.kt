/*
 * Maps the evaluation codes 0, 1 and 2 to enum values. getResultBy scans values() and returns null
 * for any other code.
 */
package com.lanlatix.weparty.module.eldevia.data

enum class EldeViaEvaluateResult(val result: Int) {
    FAIL(0),
    SUCCESS(1),
    OUT(2);

    companion object {
        @JvmStatic
        fun getResultBy(i: Int): EldeViaEvaluateResult? {
            for(item in EldeViaEvaluateResult.values()) {
                if(item.result == i) {
                    return item
                }
            }
            return null
        }
    }
}
