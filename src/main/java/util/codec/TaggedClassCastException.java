/*
 * ClassCastException that carries an extra detail string, printed ahead of the standard stack
 * trace.
 */
package util.codec;

import java.io.PrintStream;
import java.io.PrintWriter;

final class TaggedClassCastException extends ClassCastException {
   private String detail;

   TaggedClassCastException(String message, String detail, Throwable cause) {
      super(message);
      if (cause != null) {
         this.initCause(cause);
      }

      this.detail = detail;
   }

   @Override
   public final void printStackTrace(PrintStream stream) {
      // The stream version uses print, so the first trace line follows the detail on the same
      // line; the writer version uses println.
      stream.print(this.detail);
      super.printStackTrace(stream);
   }

   @Override
   public final void printStackTrace(PrintWriter writer) {
      writer.println(this.detail);
      super.printStackTrace(writer);
   }
}
