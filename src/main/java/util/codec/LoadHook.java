package util.codec;

/**
 * The mapper from stored work rows to work infos that {@link WorkSpec}'s static initialiser
 * creates. No file maps rows through it, so it holds nothing.
 */
final class LoadHook {
}
