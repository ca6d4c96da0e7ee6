package util.codec;

/** The reading-side configuration that a {@link TypeBuilder} builds its type handlers under. */
public class FlaggedConfigView {
}
