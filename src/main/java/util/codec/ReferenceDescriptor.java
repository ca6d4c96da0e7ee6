package util.codec;

/**
 * A member descriptor that refers to an owner with a descriptor string.
 */
public final class ReferenceDescriptor extends MemberDescriptor {


  /** The owner of the member. */
  private ChainEvent owner;
  /** The descriptor string of the member. */
  private String descriptor;
  
  /**
   * @param context, the owning context of the member.
   * @param name, the name of the member.
   * @param owner, the owner of the member.
   * @param descriptor, the descriptor string of the member.
   */
  private ReferenceDescriptor(Request2 context, String name, ChainEvent owner, String descriptor) {
    super(context, name);
    this.owner = owner;
    this.descriptor = descriptor;
  }

  /**
   * Creates a new reference descriptor.
   * @param context, the owning context of the member.
   * @param name, the name of the member.
   * @param owner, the owner of the member.
   * @param descriptor, the descriptor string of the member.
   * @return the new descriptor.
   */
  public static ReferenceDescriptor of(Request2 context, String name, ChainEvent owner, String descriptor) {
    return new ReferenceDescriptor(context, name, owner, descriptor);
  }
}
