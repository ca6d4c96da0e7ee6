/*
 * Continuation that reads the finished task's Bundle result, rethrowing an IOException failure,
 * and passes that Bundle to Registrar2.access$2500, whose return value becomes this continuation's
 * result.
 */
package util.codec;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

final class BundleContinuation implements Continuation {

  private final Registrar2 owner;

  BundleContinuation(Registrar2 registrar) {
    this.owner = registrar;
  }

  @Override
  public final Object then(Task task) throws IOException {
    return Registrar2.access$2500((Bundle) ((Task<?>) task).getResult(IOException.class));
  }
}
