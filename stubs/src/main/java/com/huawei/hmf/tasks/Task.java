// Stand-in for the HMF task library: a task that completes once, with a result or an exception.
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * The listener runs on the executor once the task completes, at once if it already has.
     */
    public Task<TResult> addOnCompleteListener(final Executor executor,
            final OnCompleteListener<TResult> listener) {
        Runnable notify = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                pending.add(notify);
                return this;
            }
        }
        notify.run();
        return this;
    }

    void complete(TResult result, Exception exception) {
        List<Runnable> listeners;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
