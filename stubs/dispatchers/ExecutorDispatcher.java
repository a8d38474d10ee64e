package dispatchers;

import java.util.concurrent.Executor;

/** Replacement for a coroutine dispatcher that runs its work on an Executor. */
public final class ExecutorDispatcher {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }
}
