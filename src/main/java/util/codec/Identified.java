/*
 * Contract for exposing a StringDecoder4 namer and a readiness flag.
 */
package util.codec;

public interface Identified {
   StringDecoder4 getNamer();

   boolean isReady();
}
