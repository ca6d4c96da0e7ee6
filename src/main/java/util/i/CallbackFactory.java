package util.i;

import util.codec.TypeToken;

/** Hands out the callback for the types it handles; null for the others. */
interface CallbackFactory {
    <T> CreateUserCallback<T> valueOf(CallbackContext context, TypeToken<T> type);
}
