/*
 * Delivers each new value at most once per subscriber identity, and keeps a newly registered
 * identity from receiving the value already held. dispatchState maps each identity to whether it
 * has consumed the current value. setValue clears every flag, and the wrapped observer sets its
 * identity's flag on first delivery.
 */
package com.lanlatix.frame.mvvm.livedata;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 继承 LiveData，防止出现 Activity/Fragment 倒灌的问题。
 */
public class ObserverGuardLiveData<T> extends LiveData<T> {
    public boolean allowNullValue;
    public final HashMap<Integer, Boolean> dispatchState = new HashMap<>();

    /**
     * 按 objectIdentity 注册观察者，每个新值对同一 identity 只分发一次。
     */
    public final void observeWithId(final @NonNull Integer objectIdentity, final @NonNull LifecycleOwner owner,
                               final @NonNull Observer<? super T> observer) {
        // Marking a new identity as served makes it skip the current value that LiveData replays
        // on observe. An identity that is already registered keeps its flag.
        if (dispatchState.get(objectIdentity) == null) {
            dispatchState.put(objectIdentity, true);
        }
        super.observe(owner, (t) -> dispatchIfNew(objectIdentity, observer, t));
    }

    @Override
    public void setValue(T value) {
        // A rejected null changes nothing, not even the flags.
        if (value != null || allowNullValue) {
            for (Map.Entry<Integer, Boolean> entry : dispatchState.entrySet()) {
                entry.setValue(false);
            }
            super.setValue(value);
        }
    }

    public final void dispatchIfNew(Integer objectIdentity, Observer observer, Object t) {
        // Observers that share one identity split each value: the first to run sets the flag and
        // the others skip.
        if (!dispatchState.get(objectIdentity)) {
            dispatchState.put(objectIdentity, true);
            if (t != null || allowNullValue) {
                observer.onChanged(t);
            }
        }
    }

    public void observeInActivity(final @NonNull AppCompatActivity activity,
                                  final @NonNull Observer<? super T> observer) {
        // 以 Activity 的 ViewModelStore 身份区分订阅方
        final Integer identity = System.identityHashCode(activity.getViewModelStore());
        // The ViewModelStore survives configuration changes, so a recreated activity keeps its
        // identity and is not sent the old value again.
        this.observeWithId(identity, activity, observer);
    }
}
