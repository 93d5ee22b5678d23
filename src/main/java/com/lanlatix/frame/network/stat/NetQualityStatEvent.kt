/*
 * Collects round-trip times into one net_quality event. Every batch of six samples is reported as
 * its min, max, average and failure count, and then the counters are cleared. Every read or write
 * of the counters runs inside a coroutine started with launch.
 */
package com.lanlatix.frame.network.stat

import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction
import kotlinx.coroutines.launch

class NetQualityStatEvent(override val action: StatisticsAction) : BaseStatEvent(NAME) {

    private var sampleCount = 0
    private var totalTime = 0L
    private var maxTime = 0L
    /**
     * Starts at Long.MAX_VALUE so that the first sample always replaces it.
     */
    private var minTime = Long.MAX_VALUE
    private var failCount = 0

    val minTimeStat = Extra("min_time")
    val maxTimeStat = Extra("max_time")
    val avgTimeStat = Extra("avg_time")
    /**
     * Carries failCount, not the number of samples.
     */
    val countStat = Extra("count")

    private fun scheduleReset() {
        // The reset runs in its own coroutine, so it happens after the report coroutine that
        // scheduled it.
        launch {
            sampleCount = 0
            totalTime = 0L
            maxTime = 0L
            minTime = Long.MAX_VALUE
            failCount = 0
        }
    }

    fun countFailure() {
        launch {
            failCount++
        }
    }

    override fun reportNow() {
        launch {
            // With no samples nothing is sent, and any failures counted so far stay until a later
            // report.
            if (sampleCount <= 0) {
                return@launch
            }
            minTimeStat.putReturningEvent(minTime)
            maxTimeStat.putReturningEvent(maxTime)
            // Integer division: samples 10, 20, 30, 40, 50 and 61 total 211, so the average is 35.
            avgTimeStat.putReturningEvent(totalTime / sampleCount)
            countStat.putReturningEvent(failCount)
            super.reportNow()

            // Clears the counters after the values have been put and reported, so each report
            // covers a fresh batch.
            scheduleReset()
        }
    }

    fun recordRtt(rtt: Long) {
        launch {
            sampleCount++
            totalTime += rtt
            if (rtt > maxTime) {
                maxTime = rtt
            }
            if (rtt < minTime) {
                minTime = rtt
            }
            // The sixth sample triggers a report, which reads the counters in a coroutine of its
            // own.
            if (sampleCount >= REPORT_SIZE) {
                reportNow()
            }
        }
    }

    enum class Action(override val value: String, val desc: String) : StatisticsAction {
        RTT("rtt", "rtt")
    }

    companion object {

        private const val NAME = "net_quality"

        private const val REPORT_SIZE = 6
    }
}
