/*
 * LiveData whose new observers skip the value already held and receive only values set after they
 * subscribe. observe wraps each observer in a gate, registers the gate, then uses reflection on
 * LiveData internals to set the gate's last seen version to the current one, so later lifecycle
 * changes do not redeliver the old value. If reflection fails, the error is printed and the
 * observer stays registered as usual.
 */
package com.to.common.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class NoStickyLiveData<T> extends MutableLiveData {


    // Aligns the observer's last seen version with the current one so it does not receive the previous value.
    private void skipStickyValue(Observer<? super T> observer) {
        try {
            Field mObserversField = LiveData.class.getDeclaredField("mObservers");
            mObserversField.setAccessible(true);
            Object mObservers = mObserversField.get(this);
            // mObservers is LiveData's map from each observer to its lifecycle wrapper; get
            // returns that wrapper's map entry, or null when the observer is not registered.
            if (mObservers == null) return;
            Class<?> mObserversClass = mObservers.getClass();
            Method get = mObserversClass.getDeclaredMethod("get", Object.class);
            get.setAccessible(true);
            Object entry = get.invoke(mObservers, observer);
            if (!(entry instanceof Map.Entry)) return;

            Object observerWrapper = ((Map.Entry) entry).getValue();
            // The stored wrapper is a lifecycle-bound subclass, and mLastVersion is declared on
            // its parent wrapper class, so the field is looked up there.
            Class<?> observerWrapperClass = observerWrapper.getClass().getSuperclass();
            if (observerWrapperClass == null) return;
            Field mLastVersionField = observerWrapperClass.getDeclaredField("mLastVersion");
            mLastVersionField.setAccessible(true);
            Method getVersion = LiveData.class.getDeclaredMethod("getVersion");
            getVersion.setAccessible(true);
            Object mVersionValue = getVersion.invoke(this);
            // With mLastVersion equal to the current version, LiveData treats the held value as
            // already seen and skips dispatch until the next set raises the version.
            mLastVersionField.set(observerWrapper, mVersionValue);

            mObserversField.setAccessible(false);
            get.setAccessible(false);
            mLastVersionField.setAccessible(false);
            getVersion.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer observer) {
        // An owner that is already started gets the current value inside super.observe, before
        // skipStickyValue can run, so the observer is registered behind a gate that stays shut
        // until then.
        final boolean[] registered = new boolean[1];
        Observer gate = new Observer() {
            @Override
            public void onChanged(Object value) {
                if (registered[0]) {
                    observer.onChanged(value);
                }
            }
        };
        super.observe(owner, gate);
        registered[0] = true;
        // The gate is passed rather than the caller's observer because the gate is the key
        // LiveData stored.
        skipStickyValue(gate);
    }
}
