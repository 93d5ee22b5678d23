/*
 * Pins down the delivery rules of the frame's live data types. EventLiveData hands a value only to
 * observers registered when it is emitted, and never replays it. ObservableData and
 * BaseViewModel.updateLiveData drop a value equal to the current one unless false is passed as the
 * extra argument. An emit or update from a worker thread shows up once the main looper is idled.
 * Each test builds its own instances and registers with observeForever, so no lifecycle owner is
 * involved.
 */
package com.lanlatix.frame.mvvm

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveDataRulesTest {
    @Test
    fun eventsReachOnlyObserversThatWereThereWhenTheyWereSet() {
        val events = EventLiveData<String>()
        // Emitted while no observer exists; the assertion below shows the observer added later
        // never receives it.
        events.emit("before")
        val seen = mutableListOf<String>()
        val observer = Observer<String> { seen += it }
        events.observeForever(observer)
        events.emit("after")
        assertEquals(listOf("after"), seen)

        // After removal the observer gets nothing more, so seen keeps its single value.
        events.removeObserver(observer)
        events.emit("gone")
        assertEquals(listOf("after"), seen)
    }

    @Test
    fun emitDropsARepeatedStateButNeverARepeatedEvent() {
        val state = ObservableData<Int>()
        val events = EventLiveData<Unit>()
        var stateChanges = 0
        var eventCount = 0
        state.observeForever { stateChanges++ }
        events.observeForever { eventCount++ }
        state.emit(1)
        state.emit(1)
        // Trace: the first emit(1) counts, the repeated emit(1) is dropped, and emit(1, false)
        // delivers again, giving 2 state changes; both Unit events count, also 2.
        state.emit(1, false)
        events.emit(Unit)
        events.emit(Unit)
        assertEquals(2, stateChanges)
        assertEquals(2, eventCount)
    }

    @Test
    fun emitFromAnotherThreadArrivesOnTheMainThread() {
        val data = ObservableData<Int>()
        val thread = Thread { data.emit(5) }
        thread.start()
        thread.join()
        // The emit from the worker thread only queues work on the main looper; idling runs it, so
        // value reads 5 only after this call.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, data.value)
    }

    @Test
    fun updateLiveDataDropsARepeatedValueUnlessToldNotTo() {
        val viewModel = BaseViewModel()
        val data = MutableLiveData<Int>()
        var changes = 0
        data.observeForever { changes++ }
        viewModel.updateLiveData(data, 1)
        viewModel.updateLiveData(data, 1)
        assertEquals(1, changes)
        viewModel.updateLiveData(data, 1, false)
        assertEquals(2, changes)
    }

    @Test
    fun updateLiveDataFromAnotherThreadEndsOnTheLastValue() {
        val viewModel = BaseViewModel()
        val data = MutableLiveData(1)
        val thread = Thread {
            viewModel.updateLiveData(data, 2)
            viewModel.updateLiveData(data, 1)
        }
        thread.start()
        thread.join()
        // While the thread runs, data still holds 1 because the update to 2 waits on the main
        // looper. The expected final 1 means the second call must not be dropped as a repeat of
        // that stale 1.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, data.value)
    }
}
