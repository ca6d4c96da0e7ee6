package util.codec;

/** Failure while binding read values to a member; names the request it was read from. */
public class BaseMember extends AbstractValue {
    private final transient Request2 context;

    protected BaseMember(Request2 context, String message) {
        super(message, context == null ? null : context.getRange());
        this.context = context;
    }

    protected BaseMember(Request2 context, String message, TypedValue2 location) {
        super(message, location);
        this.context = context;
    }

    @Override
    public Object getSource() {
        return context;
    }
}
