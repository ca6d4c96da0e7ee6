package util.codec;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Starts a coroutine body in a scope, as kotlinx.coroutines' launch: the body is a BiMapper of
 * (scope, continuation). Bit 1 of defaults leaves out context, bit 2 start. A TaskImpl in the
 * scope's context becomes the coroutine's parent job.
 */
final class Launcher {
    private Launcher() {
    }

    static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            final BiMapper block, int defaults) {
        if ((defaults & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        Object task = scope.getCoroutineContext().get(Task3.key);
        if (task instanceof TaskImpl) {
            context = ((TaskImpl) task).job.plus(context);
        }
        return BuildersKt.launch(scope, context, start,
                (running, continuation) -> block.apply(new ContextScope(running.getCoroutineContext()), continuation));
    }
}
