package com.lanlatix.frame.mvvm.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

/**
 * 禁止直接使用 observe / observeForever，只能通过 observeInActivity 订阅，以避免数据倒灌。
 */
public class ProtectedLiveData<T> extends ObserverGuardLiveData<T> {

    /**
     * Not supported, always throws. Use observeInActivity instead.
     *
     * @param owner    The {@link LifecycleOwner} which controls the observer
     * @param observer The observer that will receive the events
     */
    @Override
    @Deprecated
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // observeWithId still works because it calls LiveData.observe through super, bypassing
        // this override.
        throw new IllegalArgumentException("请不要在 UnPeekLiveData 中使用 observe 方法。取而代之的是在 Activity 和 Fragment 中分别使用 observeInActivity 和 observeInFragment 来观察。\n" +
                "\n" +
                "Taking into account the normal permission of preventing backflow logic,  do not use observeForever to communicate between pages.Instead, you can use ObserveInActivity and ObserveInFragment methods to observe in Activity and Fragment respectively.");
    }

    /**
     * Not supported, always throws.
     *
     * @param observer The observer that will receive the events
     */
    @Override
    @Deprecated
    public void observeForever(@NonNull Observer<? super T> observer) {
        throw new IllegalArgumentException("出于生命周期安全的考虑，请不要在 UnPeekLiveData 中使用 observeForever 方法。\n" +
                "\n" +
                "Considering avoid lifecycle security issues, do not use observeForever for communication between pages.");
    }

    @Override
    public void postValue(T value) {
        // LiveData later applies a posted value through setValue on the main thread, so the null
        // filter and flag reset in ObserverGuardLiveData apply to it too.
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    /**
     * allowNullValue is copied at build time. Later changes to the builder don't affect instances
     * already built.
     */
    public static class Builder<T> {
        public boolean allowNullValue;

        public ProtectedLiveData<T> build() {
            ProtectedLiveData<T> data = new ProtectedLiveData<>();
            data.allowNullValue = allowNullValue;
            return data;
        }
    }
}
