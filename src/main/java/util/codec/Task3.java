package util.codec;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.concurrent.CancellationException;

public interface Task3 extends ExecutionContext.ContextElement {

    TaskKey key = TaskKey.instance;

    void cancel(CancellationException cause);

    ChildJob attachChild(ChildScope scope);

    Disposable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Mapper<? super Throwable, Unit> handler);

    CancellationException getCancellationException();

    Task3 getParent();

    boolean isActive();

    boolean isCompleted();

    final class TaskOps {

        private static int tickA;
        private static int tickB = 1;
        private static char[] salt = {};
        private static long seed = 5508563567510736593L;

        public static Object dispatch(Object[] args, int id, int check, int stamp) {
            return findElement(args);
        }

        // Returns the empty context when the element's key matches, otherwise the element itself
        private static Object findElement(Object[] args) {
            Task3 task = (Task3) args[0];
            ExecutionContext.ContextKey contextKey = (ExecutionContext.ContextKey) args[1];
            int unused = 2 % 2;
            ExecutionContext.ContextElement element = (ExecutionContext.ContextElement) task;
            Object result = element;
            Preconditions2.checkNotNull(contextKey, "");
            if (Preconditions2.keysMatch(element.getKey(), contextKey)) {
                int next = tickA + 115;
                tickB = next % 128;
                int parity = next % 2;
                result = EmptyCoroutineContext.INSTANCE;
                int after = tickB + 69;
                tickA = after % 128;
                int afterParity = after % 2;
            }
            return (ExecutionContext) result;
        }

        public static <R> R fold(Task3 task, R initial, BiMapper<? super R, ? super ExecutionContext.ContextElement, ? extends R> operation) {
            int unused = 2 % 2;
            int next = tickB + 15;
            tickA = next % 128;
            int parity = next % 2;
            ExecutionContext.ContextElement element = (ExecutionContext.ContextElement) task;
            Preconditions2.checkNotNull(operation, "");
            R result = operation.apply(initial, element);
            int after = tickA + 77;
            tickB = after % 128;
            int afterParity = after % 2;
            return result;
        }

        public static <E extends ExecutionContext.ContextElement> E getElement(Task3 task, ExecutionContext.ContextKey<E> contextKey) {
            int unused = 2 % 2;
            int next = tickA + 25;
            tickB = next % 128;
            int parity = next % 2;
            ExecutionContext.ContextElement found = null;
            ExecutionContext.ContextElement element = (ExecutionContext.ContextElement) task;
            Preconditions2.checkNotNull(contextKey, "");
            if (parity == 0) {
                Preconditions2.keysMatch(element.getKey(), contextKey);
                ((Object) null).hashCode();
                throw null;
            }
            if (Preconditions2.keysMatch(element.getKey(), contextKey)) {
                Preconditions2.requireNonNull(element, "");
                found = element;
            }
            int after = tickA + 119;
            tickB = after % 128;
            int afterParity = after % 2;
            return (E) found;
        }

        public static ExecutionContext plus(Task3 task, ExecutionContext context) {
            int unused = 2 % 2;
            int next = tickB + 45;
            tickA = next % 128;
            int parity = next % 2;
            ExecutionContext.ContextElement element = (ExecutionContext.ContextElement) task;
            Preconditions2.checkNotNull(context, "");
            ExecutionContext merged = ExecutionContext.ContextMerger.merge((ExecutionContext) element, context);
            int after = tickA + 5;
            tickB = after % 128;
            int afterParity = after % 2;
            return merged;
        }

        public static void cancel(Task3 task, CancellationException cause, int mask, Object marker) {
            int unused = 2 % 2;
            int next = tickA + 93;
            tickB = next % 128;
            int parity = next % 2;
            task.cancel(null);
            int after = tickB + 75;
            tickA = after % 128;
            int afterParity = after % 2;
        }

        public static Disposable invokeOnCompletionDefault(Task3 task, boolean onCancelling, boolean invokeImmediately, Mapper handler, int mask, Object marker) {
            int unused = 2 % 2;
            if ((mask & 1) != 0) {
                int next = tickA + 21;
                tickB = next % 128;
                int parity = next % 2;
                onCancelling = false;
            }
            if ((mask & 2) != 0) {
                int next = tickA + 123;
                tickB = next % 128;
                int parity = next % 2;
                invokeImmediately = true;
            }
            return task.invokeOnCompletion(onCancelling, invokeImmediately, handler);
        }

        public static ExecutionContext getElementOrNull(Task3 task, ExecutionContext.ContextKey<?> contextKey) {
            return (ExecutionContext) dispatch(new Object[]{task, contextKey}, 1077298258, -1077298258, (int) System.currentTimeMillis());
        }
    }

    final class TaskKey implements ExecutionContext.ContextKey<Task3> {
        static final TaskKey instance = new TaskKey();

        private TaskKey() {
        }
    }
}
