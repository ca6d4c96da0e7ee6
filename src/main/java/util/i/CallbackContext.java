package util.i;

/** The converter that asks a {@link CallbackFactory} for the callback of a type. */
interface CallbackContext {
}
