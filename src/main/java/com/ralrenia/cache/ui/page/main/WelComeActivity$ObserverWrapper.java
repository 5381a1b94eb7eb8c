/*
 * Passes each value LiveData delivers straight to the wrapped one-argument function and drops its
 * return value. Equality and hash code follow the wrapped function. Two wrappers around the same
 * function therefore count as one observer, and so does any Observer that is also a
 * FunctionAdapter with an equal delegate.
 */
package com.ralrenia.cache.ui.page.main;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer
public class WelComeActivity$ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public WelComeActivity$ObserverWrapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
