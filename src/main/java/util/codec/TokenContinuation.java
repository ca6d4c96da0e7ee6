/*
 * Continuation that stores an instance id with a scope and subtype. When the previous task
 * completes, it ignores that task and passes the three values, two fixed integers and the instance
 * id's identity hash to FirebaseInstanceId.a, casting the result to Task.
 */
package util.codec;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

public final class TokenContinuation implements Continuation {

  private final FirebaseInstanceId instanceId;
  private final String scope;
  private final String subtype;

  public TokenContinuation(FirebaseInstanceId instanceId, String scope, String subType) {
    this.instanceId = instanceId;
    this.scope = scope;
    this.subtype = subType;
  }

  @Override
  public final Object then(Task task) {
    return (Task) FirebaseInstanceId.a(new Object[]{instanceId, scope, subtype}, -910048186, 910048188, System.identityHashCode(instanceId));
  }
}
