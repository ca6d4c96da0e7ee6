package util.codec;

/** A contextual action mode of an action bar ({@link BaseViewHelper#ifAny}). */
public abstract class ActionModeBar {

    /** Receives the action mode's events. */
    public interface ActionModeCallback {
    }
}
