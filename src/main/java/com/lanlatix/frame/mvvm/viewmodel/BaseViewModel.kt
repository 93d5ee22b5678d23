package com.lanlatix.frame.mvvm.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * The base of the app's view models, with the helpers that hand results to their LiveData.
 */
open class BaseViewModel : ViewModel() {
    /** The scope of this view model's work, cancelled when the view model is cleared. */
    val viewModelScope: CoroutineScope get() = lifecycleViewModelScope

    /** [viewModelScope] under the name the game and gift view models call it by. */
    fun scope(): CoroutineScope = lifecycleViewModelScope

    /** [viewModelScope] under the name the gift view model reads it by. */
    val scope: CoroutineScope get() = lifecycleViewModelScope

    /** [viewModelScope] under the name the music view model calls it by. */
    val serviceScope: CoroutineScope get() = lifecycleViewModelScope

    /** Hands [value] to a LiveData of this view model; with [distinct] an equal value is dropped. */
    fun <T> dispatch(liveData: LiveData<T>, value: T, distinct: Boolean = true) =
        updateLiveData(liveData as MutableLiveData<T>, value, distinct)

    /**
     * Sets [value] on [liveData] (posted when not on the main thread). With [distinct] a value set
     * on the main thread equal to the current one is dropped, but not on an [EventLiveData], whose observers get each
     * one; pass false to repost it anyway.
     */
    fun <T> updateLiveData(liveData: MutableLiveData<T>, value: T, distinct: Boolean = true) {
        val onMain = Looper.myLooper() == Looper.getMainLooper()
        if (onMain && distinct && liveData !is EventLiveData && liveData.value == value) return
        if (onMain) liveData.value = value else liveData.postValue(value)
    }

    /** Posts [value] to [liveData]; with [distinct] a value equal to the current one is dropped. */
    fun <T> postLiveData(liveData: LiveData<T>, value: T, distinct: Boolean = true) {
        if (distinct && liveData.value == value) return
        (liveData as MutableLiveData<T>).postValue(value)
    }

    /** [updateLiveData] of every value (null taken) under the name the UNO view model calls it by. */
    @Suppress("UNCHECKED_CAST")
    fun <T> postLiveValue(liveData: LiveData<T>, value: T?) = updateLiveData(liveData as MutableLiveData<T>, value as T, false)

    /** [dispatch] under the name the UNO view model calls it by. */
    fun <T> sendLiveValue(liveData: LiveData<T>, value: T, distinct: Boolean = true) = dispatch(liveData, value, distinct)

    /** [updateLiveData] of every value under the name the ludo flow calls it by. */
    fun <T> MutableLiveData<T>.setValueSafely(value: T) = updateLiveData(this, value, false)

    /** [updateLiveData] of every value under the name the youtube video list calls it by. */
    fun <T> MutableLiveData<T>.postState(value: T) = updateLiveData(this, value, false)

    /** [updateLiveData] that also takes null, which the LiveData then holds. */
    @Suppress("UNCHECKED_CAST")
    fun <T> emitValue(liveData: MutableLiveData<T>, value: T?, distinct: Boolean = true) =
        updateLiveData(liveData, value as T, distinct)

    /** [updateLiveData] under the name the profile view models call it by. */
    fun <T> LiveData<T>.setLiveValue(value: T, distinct: Boolean = true) =
        updateLiveData(this as MutableLiveData<T>, value, distinct)

    /** Hands [value] to a LiveData that this view model made mutable and hands out read-only. */
    fun <T> LiveData<T>.send(value: T) = updateLiveData(this as MutableLiveData<T>, value, false)

    /** [updateLiveData] on a LiveData that this view model made mutable and hands out read-only. */
    fun <T> LiveData<T>.postValueSafely(value: T) = postLiveData(this as MutableLiveData<T>, value, false)

    /** [updateLiveData] on a LiveData that this view model made mutable and hands out read-only. */
    fun <T> LiveData<T>.postMainLiveData(value: T, distinct: Boolean = true) =
        updateLiveData(this as MutableLiveData<T>, value, distinct)

    /** [updateLiveData] under the name the room device view model calls it by. */
    fun <T> LiveData<T>.updateToLatest(value: T) = updateLiveData(this as MutableLiveData<T>, value)

    /** Hands [value] to a LiveData of this view model (posted when not on the main thread). */
    fun <T> emit(liveData: LiveData<T>, value: T) = updateLiveData(liveData as MutableLiveData<T>, value, false)

    /** [emit] that skips a value equal to the one held when [distinct]. */
    @JvmName("emitDistinct")
    fun <T> emit(liveData: LiveData<T>, value: T, distinct: Boolean) =
        updateLiveData(liveData as MutableLiveData<T>, value, distinct)

    /** [emit] and [dispatch] under the names the theme view model calls them by. */
    fun <T> publishResult(liveData: LiveData<T>, value: T) = emit(liveData, value)
    fun <T> publishValue(liveData: LiveData<T>, value: T, distinct: Boolean = true) = dispatch(liveData, value, distinct)

    /** [emit] under the name the gift view model's steps call it by. */
    @JvmName("setLiveDataOf")
    fun <T> setLiveData(liveData: LiveData<T>, value: T) = emit(liveData, value)

    /** [emit] on a LiveData of this view model. */
    fun <T> LiveData<T>.setLiveValue(value: T) = emit(this, value)

    fun <T> LiveData<T>.setValueSafe(value: T) = emit(this, value)
    fun <T> LiveData<T>.setResultValue(value: T) = emit(this, value)
    fun <T> setResult(liveData: LiveData<T>, value: T) = emit(liveData, value)

    /** [emit] that also takes null, for the LiveData whose observers read null as "none". */
    @Suppress("UNCHECKED_CAST")
    fun <T> LiveData<T>.setLiveData(value: T?) = emit(this as LiveData<T?>, value)

    /**
     * [updateLiveData] under the name the room view models call it by; they hand it a failure of
     * another result type, or a success without a value, as the LiveData's result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> LiveData<T>.setLiveDataValue(value: Any?, distinct: Boolean = true) =
        updateLiveData(this as MutableLiveData<Any?>, value, distinct)

    /** Called when the view model is cleared, for the view models that let go of listeners there. */
    open fun onViewCleared() {}

    /** Called when the view model is cleared, for the view models that let go of listeners there. */
    open fun onDestroy() {}

    override fun onCleared() {
        onViewCleared()
        onDestroy()
    }

    /** [viewModelScope] under the name the seat view models call it by. */
    fun getCoroutineScope(): CoroutineScope = lifecycleViewModelScope

    /** [dispatch] under the names the seat view models call it by. */
    @JvmName("setLiveValueOf")
    fun <T> setLiveValue(liveData: LiveData<T>, value: T, distinct: Boolean = true) = dispatch(liveData, value, distinct)
    fun <T> LiveData<T>.emit(value: T, distinct: Boolean = true) = dispatch(this, value, distinct)

    /** Posts a list to a LiveData of this view model. */
    fun <T> LiveData<List<T>>.postList(list: List<T>) = emit(this, list)
}

/** [BaseViewModel.emit] under the name the level loader calls it by. */
fun <T> BaseViewModel.setState(liveData: LiveData<T>, value: T) = emit(liveData, value)
