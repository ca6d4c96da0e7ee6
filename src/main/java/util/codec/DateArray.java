/*
 * Converts each Date to an 8-byte tick count with NativeBridgeKt.dateToTicks and back with
 * ticksToDate, one long per element at offset index*8; flag goes to both conversions, so reading
 * uses the flag given at construction.
 */
package util.codec;

import java.util.Date;

public final class DateArray extends NativeArray3<Date> {
   private boolean flag;

   public DateArray(Date[] dates, boolean flag) {
      // this(...) has already set flag when the loop runs, so each conversion sees the
      // constructor's flag.
      this(dates != null ? dates.length : 0, flag);
      int index = 0;
      if (dates != null) {
         int length = dates.length;
         long offset = 0L;
         for (; index < length; index++) {
            setLong(offset, NativeBridgeKt.dateToTicks(dates[index], this.flag));
            offset += 8L;
         }
      }
   }

   @Override
   protected final void fillArray(int count, Object[] target) {
      Date[] dates = (Date[]) target;
      for (int index = 0; index < count; index++) {
         dates[index] = NativeBridgeKt.ticksToDate(getLong(index << 3), this.flag);
      }
   }

   public DateArray(int count, boolean flag) {
      super(Date.class, count, 8);
      this.flag = flag;
   }
}
