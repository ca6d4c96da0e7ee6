package util.codec;

/**
 * A named member descriptor with an optional type.
 */
public class MemberDescriptor extends BaseMember {


  /** The type of the member, if known. */
  private Class<?> type;

  
  /**
   * @param context, the owning context of the member.
   * @param name, the name of the member.
   */
  protected MemberDescriptor(Request2 context, String name) {
    this(context, name, (ChainEvent) null);
  }
  
  /**
   * @param context, the owning context of the member.
   * @param name, the name of the member.
   * @param tag, passed on to the base member.
   */
  protected MemberDescriptor(Request2 context, String name, TypedValue2 tag) {
    super(context, name, tag);
  }
  
  /**
   * @param context, the owning context of the member.
   * @param name, the name of the member.
   * @param type, the type of the member.
   */
  protected MemberDescriptor(Request2 context, String name, Class<?> type) {
    super(context, name);
    this.type = type;
  }
  private MemberDescriptor(Request2 context, 
       String name, 
       ChainEvent value) {
    super(context, name);
   
    type = Dispatcher.resolveType(value);
  }
  /**
   * Creates a descriptor whose type is resolved from the given reference.
   * @return the new descriptor.
   */
  public static MemberDescriptor ofReference(Request2 context, ChainEvent reference, String name) {
    return new MemberDescriptor(context, name, reference);
  }
  
  /**
   * Creates a descriptor of the given type.
   * @param context
   * @param resources, the type of the member.
   * @param name
   * @return the new descriptor.
   */
  public static MemberDescriptor ofClass(Request2 context, Class<?> resources, String name) {
    return new MemberDescriptor(context, name, resources);
  }
  
  /**
   * Changes the type of the member.
   * @param component, supplies the new type.
   * @return this descriptor.
   */
  public final MemberDescriptor setType(ChainEvent component) {
    
    type = component.getClassValue();
    return this;
  }
}
