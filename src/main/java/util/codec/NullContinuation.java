/*
 * Continuation that never reads the finished task and always returns null.
 */
package util.codec;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

final class NullContinuation implements Continuation {
  @Override
  public final Object then(Task task) {
    return null;
  }
}
