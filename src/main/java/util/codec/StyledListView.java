/*
 * A ListView that applies the background and divider from its style attributes, then sends both
 * item clicks and item long clicks to one ClickListener with a second argument of 0. The
 * constructor reads the attributes through a reflective call whose class and method names come
 * from decode, which builds each name from the static table, key and flags set by initCipher.
 * decode resolves helper methods by reflection and caches them in ReflectionCache.methods. Every
 * failure, checked or not, is rethrown unchanged through sneakyThrow, with the wrapping cause
 * removed where there is one.
 */
package util.codec;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioTrack;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import java.lang.reflect.Method;

public final class StyledListView
   extends ListView
   implements ClickListener.ClickHandler, ItemLongClickListener, AdapterView.OnItemClickListener
   {

   /**
    * The order matters: the constructor reads index 0 as the background and index 1 as the
    * divider.
    */
   private static final int[] ATTRS;

   /**
    * Set only by initCipher, which the static block runs before anything else, so decode always
    * finds these set.
    */
   private static char[] table;
   private static int key;
   private static boolean charInput;
   private static boolean byteInput;

   static {
      initCipher();
      ATTRS = new int[] {
         android.R.attr.background,
         android.R.attr.divider };
   }

   private ClickListener listener;


   /**
    * Uses android.R.attr.listViewStyle as the default style for the attribute lookup.
    */
   public StyledListView(final Context context, final AttributeSet attrs) {
      this(context, attrs, android.R.attr.listViewStyle);
   }


   public StyledListView(final Context context,
                         final AttributeSet attrs,
                         final int defStyle) {
      // defStyle is not passed to super; it is used only as the third argument of the reflective
      // lookup below.
      super(context, attrs);
      try {
         setOnItemClickListener(this);
         int[] styleAttrs = StyledListView.ATTRS;
         TypedArray array;
         // obtains the styled attributes through reflection
         try {
            // The argument order (attrs, styleAttrs, defStyle, 0) matches the parameter types
            // given to getMethod.
            Object[] args = new Object[4];
            args[3] = 0;
            args[2] = defStyle;
            args[1] = styleAttrs;
            args[0] = attrs;
            byte[] classBytes = {};
            int classOffset = Gravity.getAbsoluteGravity(0, 0) + 127;
            Object[] className = new Object[1];
            decode(classBytes, null, null, classOffset, className);
            Class<?> contextClass = Class.forName((String) className[0]);
            byte[] methodBytes = {};
            int methodOffset = View.MeasureSpec.getMode(0) + 127;
            Object[] methodName = new Object[1];
            decode(methodBytes, null, null, methodOffset, methodName);
            array = (TypedArray) contextClass.getMethod((String) methodName[0],
                                                        AttributeSet.class,
                                                        int[].class,
                                                        int.class,
                                                        int.class)
                                             .invoke(context, args);
         } catch (Throwable e) {
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause is rethrown to surface the original error.
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         DirectTypedArray ta = new DirectTypedArray(context, array);
         if (ta.array.hasValue(0)) {
            setBackgroundDrawable(ta.getDrawable(0));
         }
         if (ta.array.hasValue(1)) {
            setDivider(ta.getDrawable(1));
         }
         // Recycling comes after both drawables are read, because a recycled TypedArray must not
         // be used again.
         ta.array.recycle();
      } catch (Throwable t) {
         // sneakyThrow is declared to return a value only so that the compiler accepts this throw;
         // it never returns.
         throw sneakyThrow(t);
      }
   }


   @Override
   public final void setClickHandler(final ClickListener listener) {
      // Must be called before any click arrives, because both click paths call listener without a
      // null check and would throw NullPointerException.
      this.listener = listener;
   }


   @Override
   protected final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Turns off the children's drawing cache once the view has left the window.
      setChildrenDrawingCacheEnabled(false);
   }


   @Override
   public final boolean onItemLongClick(final ListItem item) {
      // Returns the handler's result, so the handler decides whether the long click counts as
      // consumed.
      return listener.onClick(item, 0);
   }


   @Override
   public final void onItemClick(final AdapterView parent,
                                 final View itemView,
                                 final int position,
                                 final long id) {
      // Every adapter item must be a ListItem, otherwise this cast throws ClassCastException; the
      // handler's return value is ignored here.
      ListItem item = (ListItem) getAdapter().getItem(position);
      listener.onClick(item, 0);
   }


   // Decodes an obfuscated string from one of the index arrays and stores it in out[0].
   private static void decode(final byte[] bytes,
                              final char[] chars,
                              final int[] ints,
                              final int offset,
                              final Object[] out) {
      try {
         Cursor2 state = new Cursor2();
         // If the table is null, the mapping step is skipped and the null table is used as is.
         char[] chars1 = table;
         Throwable error;
         failed: {
            if (chars1 != null) {
               int length = chars1.length;
               char[] mapped = new char[length];
               for (int i = 0; i < length; i++) {
                  char c = chars1[i];
                  char charValue;
                  try {
                     Object[] args = { (int) c };
                     // Each resolved Method is cached under a fixed integer key, so classFor and
                     // getMethod run only on the first call with that key.
                     Object o = ReflectionCache.methods.get(-61640382);
                     if (o == null) {
                        o = ((Class) ReflectionCache.classFor(ViewConfiguration.getTouchSlop() >> 8,
                                                           (char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
                                                           View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                           .getMethod("", int.class);
                        ReflectionCache.methods.put(-61640382, o);
                     }
                     charValue = (Character) ((Method) o).invoke(null, args);
                  } catch (Throwable e) {
                     error = e;
                     break failed;
                  }
                  // mapped keeps the table's length and order; only each char is replaced by what
                  // the reflective method returns for it.
                  mapped[i] = charValue;
               }
               chars1 = mapped;
            }
            // The key is passed once per decode call through a second cached method, and the int
            // it returns is subtracted from every output char.
            int key = StyledListView.key;
            int intValue;
            try {
               Object[] args = { key };
               Object o = ReflectionCache.methods.get(-61610591);
               if (o == null) {
                  float maxVolume = AudioTrack.getMaxVolume();
                  o = ((Class) ReflectionCache.classFor((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                                     (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                                     11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                     .getMethod("", int.class);
                  ReflectionCache.methods.put(-61610591, o);
               }
               intValue = (Integer) ((Method) o).invoke(null, args);
            } catch (Throwable e) {
               error = e;
               break failed;
            }
            // byteInput is tested first, and initCipher sets it to true, so the byte branch is
            // taken while those settings hold and chars and ints are never read.
            if (byteInput) {
               state.length = bytes.length;
               char[] result = new char[state.length];
               state.index = 0;
               while (state.index < state.length) {
                  // Input is read back to front: with a length of 3, result[0] comes from
                  // bytes[2]. The table index is the byte plus offset, so with offset 127 a byte
                  // of -5 selects table slot 122.
                  result[state.index] = (char) (chars1[bytes[state.length - 1 - state.index] + offset] - intValue);
                  try {
                     Object[] args = { state, state };
                     Object o = ReflectionCache.methods.get(-1369455126);
                     if (o == null) {
                        int tapShift = ViewConfiguration.getTapTimeout() >> 16;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        o = ((Class) ReflectionCache.classFor(tapShift,
                                                           (char) (54146
                                                              - (zoomControlsTimeout < 0L ? -1
                                                                 : zoomControlsTimeout == 0L ? 0 : 1)),
                                                           11 - KeyEvent.normalizeMetaState(0)))
                           .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-1369455126, o);
                     }
                     ((Method) o).invoke(null, args);
                  } catch (Throwable e) {
                     error = e;
                     break failed;
                  }
               }
               out[0] = new String(result);
               return;
            }
            if (StyledListView.charInput) {
               state.length = chars.length;
               char[] result = new char[state.length];
               state.index = 0;
               while (state.index < state.length) {
                  // Same as the byte branch, except that offset is subtracted from each char to
                  // get the table index.
                  result[state.index] = (char) (chars1[chars[state.length - 1 - state.index] - offset] - intValue);
                  try {
                     Object[] args = { state, state };
                     Object o = ReflectionCache.methods.get(-1369455126);
                     if (o == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        o = ((Class) ReflectionCache.classFor(packedPositionForGroup < 0L ? -1
                                                              : packedPositionForGroup == 0L ? 0 : 1,
                                                           (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                                           (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                           .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-1369455126, o);
                     }
                     ((Method) o).invoke(null, args);
                  } catch (Throwable e) {
                     error = e;
                     break failed;
                  }
               }
               out[0] = new String(result);
               return;
            }
            state.length = ints.length;
            char[] result = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
               // In this branch the loop advances index itself, and offset is subtracted from each
               // int.
               result[state.index] = (char) (chars1[ints[state.length - 1 - state.index] - offset] - intValue);
               state.index++;
            }
            out[0] = new String(result);
            return;
         }
         // The only way here is a break out of failed, so error is always set; its cause is
         // rethrown first, for the same reason as in the constructor.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }


   static void initCipher() {
      // The char and int flags are both true, so the byte branch in decode takes precedence.
      table = new char[] {};
      key = -1232098248;
      charInput = true;
      byteInput = true;
   }


   /**
    * T is inferred as RuntimeException at each call site, which lets a checked Throwable leave a
    * method that does not declare it.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t)
      throws T {
      throw (T) t;
   }
}
