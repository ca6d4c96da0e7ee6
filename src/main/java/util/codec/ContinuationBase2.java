package util.codec;

/**
 * A guard that a StateGuard's list holds as an entry; StringDecoder4 lists these when it
 * describes itself.
 */
public abstract class ContinuationBase2 extends StateGuardBase {
}
