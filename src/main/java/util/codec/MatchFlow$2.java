/*
 * Supplies a fresh Outcome array sized to the number of flows, with every entry null, each time
 * get is called.
 */
package util.codec;

public final class MatchFlow$2 extends FunctionBase<Outcome[]> implements Supplier<Outcome[]> {
    final Flow[] flows;

    @Override
    public final Outcome[] get() {
        // 创建一个空的 Outcome 数组
        Object[] arr = new Outcome[flows.length];
        return (Outcome[]) arr;
    }

    public MatchFlow$2(Flow[] flows) {
        super(0);
        this.flows = flows;
    }
}
