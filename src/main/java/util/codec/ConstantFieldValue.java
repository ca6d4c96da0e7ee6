package util.codec;

/**
 * A member descriptor holding a value together with its name and type.
 */
public final class ConstantFieldValue extends MemberDescriptor {


  /** The value held by this descriptor. */
  private Object value;

  /**
   * @param context, the owning context of the member.
   * @param name, the name of the member.
   * @param param, the value to hold.
   * @param type, the type of the member.
   */
  public ConstantFieldValue(Request2 context, String name, Object param, Class<?> type) {
    super(context, name, type);
    this.value = param;
  }
  
  /**
   * Creates a new descriptor holding the given value.
   * 
   * @param context, the owning context of the member.
   * @param name, the name of the member.
   * @param param, the value to hold.
   * @param type, the type of the member.
   * @return the new descriptor.
   */
  public static ConstantFieldValue of(Request2 context, String name, Object param, Class<?> type) {
    return new ConstantFieldValue(context, name, param, type);
  }
}
