package util.codec;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * FlowEmitter receives values with suspension through a continuation.
 */
public interface FlowEmitter<T> {
  /**
   * Receives one value.
   *
   * @param value the value to receive
   * @param continuation continuation to resume when the value has been handled
   * @return the result, or the suspension marker if handling is pending
   */
  Object emit(T value, Continuation<? super Unit> continuation);
}
