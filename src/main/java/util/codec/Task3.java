/*
 * Describes a cancellable task that is itself a CoroutineContext element under the single TaskKey
 * instance. The task can be cancelled, attach children, register completion handlers and report
 * its parent and state. TaskOps provides the element's context operations as static functions that
 * take the task explicitly: lookup, removal by key, fold and plus. It also provides adapters that
 * fill in default arguments for cancel and invokeOnCompletion from a bit mask. Lookups compare the
 * task's own key with the requested key through Preconditions2.keysMatch, so a task answers only
 * for its own key.
 */
package util.codec;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.concurrent.CancellationException;

public interface Task3 extends CoroutineContext.Element {

    /**
     * This shared key is the one under which tasks appear in a context.
     */
    TaskKey key = TaskKey.instance;

    void cancel(CancellationException cause);

    ChildHandle attachChild(ChildJob scope);

    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Mapper<? super Throwable, Unit> handler);

    CancellationException getCancellationException();

    Task3 getParent();

    boolean isActive();

    boolean isCompleted();

    /**
     * The static tickA/tickB counters stay in 0..127 through % 128, and each helper steps them
     * before and after its work.
     */
    final class TaskOps {

        private static int tickA;
        private static int tickB = 1;
        private static char[] salt = {};
        private static long seed = 5508563567510736593L;

        /**
         * id, check and stamp are never read, and every call resolves to findElement.
         */
        public static Object dispatch(Object[] args, int id, int check, int stamp) {
            return findElement(args);
        }

        // Returns the empty context when the element's key matches, otherwise the element itself
        private static Object findElement(Object[] args) {
            // args[0] must be the task and args[1] the key; any other types fail the casts with
            // ClassCastException.
            Task3 task = (Task3) args[0];
            CoroutineContext.Key contextKey = (CoroutineContext.Key) args[1];
            int unused = 2 % 2;
            CoroutineContext.Element element = (CoroutineContext.Element) task;
            Object result = element;
            Preconditions2.checkNotNull(contextKey, "");
            // A matching key removes the only element, leaving the empty context. With a key that
            // does not match, the task comes back unchanged.
            if (Preconditions2.keysMatch(element.getKey(), contextKey)) {
                int next = tickA + 115;
                tickB = next % 128;
                int parity = next % 2;
                result = EmptyCoroutineContext.INSTANCE;
                int after = tickB + 69;
                tickA = after % 128;
                int afterParity = after % 2;
            }
            return (CoroutineContext) result;
        }

        /**
         * A single element folds in one step: operation is applied once to initial and the task.
         */
        public static <R> R fold(Task3 task, R initial, BiMapper<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            int unused = 2 % 2;
            int next = tickB + 15;
            tickA = next % 128;
            int parity = next % 2;
            CoroutineContext.Element element = (CoroutineContext.Element) task;
            Preconditions2.checkNotNull(operation, "");
            R result = operation.apply(initial, element);
            int after = tickA + 77;
            tickB = after % 128;
            int afterParity = after % 2;
            return result;
        }

        public static <E extends CoroutineContext.Element> E getElement(Task3 task, CoroutineContext.Key<E> contextKey) {
            int unused = 2 % 2;
            int next = tickA + 25;
            tickB = next % 128;
            int parity = next % 2;
            CoroutineContext.Element found = null;
            CoroutineContext.Element element = (CoroutineContext.Element) task;
            Preconditions2.checkNotNull(contextKey, "");
            if (parity == 0) {
                Preconditions2.keysMatch(element.getKey(), contextKey);
                ((Object) null).hashCode();
                throw null;
            }
            // On a matching key the task is returned, cast to E; otherwise the method returns
            // null.
            if (Preconditions2.keysMatch(element.getKey(), contextKey)) {
                Preconditions2.requireNonNull(element, "");
                found = element;
            }
            int after = tickA + 119;
            tickB = after % 128;
            int afterParity = after % 2;
            return (E) found;
        }

        public static CoroutineContext plus(Task3 task, CoroutineContext context) {
            int unused = 2 % 2;
            int next = tickB + 45;
            tickA = next % 128;
            int parity = next % 2;
            CoroutineContext.Element element = (CoroutineContext.Element) task;
            Preconditions2.checkNotNull(context, "");
            // The task is the left operand, so the library's default merge lets entries of context
            // win for any key they share with the task.
            CoroutineContext merged = CoroutineContext.DefaultImpls.plus((CoroutineContext) element, context);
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
            // cancel receives null whatever cause, mask and marker hold.
            task.cancel(null);
            int after = tickB + 75;
            tickA = after % 128;
            int afterParity = after % 2;
        }

        public static DisposableHandle invokeOnCompletionDefault(Task3 task, boolean onCancelling, boolean invokeImmediately, Mapper handler, int mask, Object marker) {
            int unused = 2 % 2;
            // Bit 1 of mask restores onCancelling to false, and bit 2 restores invokeImmediately
            // to true. For example, mask 3 gives (false, true), while mask 0 keeps the caller's
            // values. marker is ignored.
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

        public static CoroutineContext getElementOrNull(Task3 task, CoroutineContext.Key<?> contextKey) {
            // This goes through dispatch to findElement, so the result is the empty context when
            // the keys match and the task itself otherwise. The timestamp and the two ints are not
            // read.
            return (CoroutineContext) dispatch(new Object[]{task, contextKey}, 1077298258, -1077298258, (int) System.currentTimeMillis());
        }
    }

    final class TaskKey implements CoroutineContext.Key<Task3> {
        /**
         * The private constructor makes this field the only TaskKey instance.
         */
        static final TaskKey instance = new TaskKey();

        private TaskKey() {
        }
    }
}
