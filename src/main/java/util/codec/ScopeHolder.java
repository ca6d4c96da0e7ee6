/*
 * Holds one Identified reference in a public final field, set once.
 */
package util.codec;

final class ScopeHolder {
   public final Identified scope;

   public ScopeHolder(Identified scope) {
      super();
      this.scope = scope;
   }
}
