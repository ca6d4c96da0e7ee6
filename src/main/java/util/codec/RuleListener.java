/*
 * Callback receiving the Outcome computed for a WorkSpec through onOutcome.
 */
package util.codec;

public interface RuleListener {

    void onOutcome(WorkSpec workSpec, Outcome outcome);

}
