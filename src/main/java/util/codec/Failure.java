package util.codec;

/** Marks the adapters written for the app's own model classes. */
interface Failure {
}
