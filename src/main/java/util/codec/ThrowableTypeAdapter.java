/*
 * Builds a Throwable from the JSON object under JsonReader2's lexer. read walks the object's keys
 * and picks out a class name, a message, a nested cause (read by calling read again) and a
 * stack-trace array. It then creates the instance through the chosen class's public constructors,
 * falling back to Exception, and sets the stack trace by reflection. Key names and error texts
 * come from decodedString, which runs int pairs through BlowfishBlock rounds keyed by the
 * transformed encodedIds table. The methods those rounds call are resolved once and kept in
 * ReflectionCache. Any failure leaves read through rethrow, so neither method declares checked
 * exceptions.
 */
package util.codec;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * ThrowableTypeAdapter reads throwable through reflect.
 */
public final class ThrowableTypeAdapter extends TypeAdapter2 {

    /**
     * The same class is passed as both type arguments of TypeAdapter2.
     */
    public ThrowableTypeAdapter(AdapterContext context, Class<?> type) {
        super(context, type, type);
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public final <T> T read(JsonReader2 jsonReader, Type fieldType, Object fieldName) {
        try {
            // When the current token is 8, the lexer advances past it and the result is null, so
            // no instance is built.
            if (jsonReader.lexer.token == 8) {
                jsonReader.lexer.nextToken();
                return null;
            }

            // A resolveStatus of 2 is cleared to 0 and accepted in place of an opening token 12;
            // otherwise any token other than 12 is rejected before a key is scanned.
            if (jsonReader.resolveStatus == 2) {
                jsonReader.resolveStatus = 0;
            } else if (jsonReader.lexer.token != 12) {
                throw new JsonSyntaxException(decodedString(new int[]{933612154, -1614858943, -828420450, 94840293, -1664459013, -558760743}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12).intern());
            }

            Class<?> exClass = null;

            // A requested Throwable subclass becomes the default class to build; a class key in
            // the object can later replace it.
            if (fieldType != null && (fieldType instanceof Class<?>)
                    && java.lang.Throwable.class.isAssignableFrom((Class) fieldType)) {
                exClass = (Class<?>) fieldType;
            }

            String message = null;
            Throwable cause = null;
            StackTraceElement[] stackTrace = null;

            // Keys that match none of the four decoded names are parsed and stored here so the
            // lexer moves past their values.
            Map<String, Object> otherValues = new HashMap<String, Object>();
            for (; ; ) {
                String key = jsonReader.lexer.scanSymbol(jsonReader.symbolTable);
                // A null key with token 13 ends the object and moves on to the token after it; a
                // null key with token 16 repeats the scan.
                if (key == null) {
                    if (jsonReader.lexer.token == 13) {
                        jsonReader.lexer.nextToken(16);
                        break;
                    } else if (jsonReader.lexer.token == 16) {
                        continue;
                    }
                }

                jsonReader.lexer.accept(':');

                // The value for this key must be a string token (4); the string is resolved
                // through the configured class loader.
                if ((decodedString(new int[]{-1856365667, -276281058, -109889262, -1476281076}, 4 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()).equals(key)) {
                    if (jsonReader.lexer.token != 4) {
                        throw new JsonSyntaxException(decodedString(new int[]{933612154, -1614858943, -828420450, 94840293, -1664459013, -558760743}, 12 + (int) Math.signum(TypedValue.complexToFloat(0))).intern());
                    }
                    String exClassName = jsonReader.lexer.stringVal();
                    Class<?> loadedClass = TypeResolver.loadClass(exClassName, jsonReader.config.classLoader);
                    // A class that loads but is not a Throwable is rejected. A name that loads to
                    // null sets exClass to null, which later selects the plain Exception fallback
                    // even when fieldType named a class.
                    if (loadedClass != null && !java.lang.Throwable.class.isAssignableFrom(loadedClass)) {
                        throw new JsonSyntaxException("type not match: " + exClassName);
                    }
                    exClass = loadedClass;
                    jsonReader.lexer.nextToken(16);
                } else if ((decodedString(new int[]{-1934519112, 1591767698, 955111262, 929671548}, 7 - (int) Math.signum(TypedValue.complexToFloat(0))).intern()).equals(key)) {
                    // Token 4 supplies the message text and token 8 leaves it null; any other
                    // token is rejected.
                    if (jsonReader.lexer.token == 4) {
                        message = jsonReader.lexer.stringVal();
                    } else if (jsonReader.lexer.token == 8) {
                        message = null;
                    } else {
                        throw new JsonSyntaxException(decodedString(new int[]{933612154, -1614858943, -828420450, 94840293, -1664459013, -558760743}, 12 + (int) Math.signum(TypedValue.complexToFraction(0, 0.0F, 0.0F))).intern());
                    }
                    jsonReader.lexer.nextToken();
                } else if ((decodedString(new int[]{379472841, 354495129, -109889262, -1476281076}, Color.green(0) + 5).intern()).equals(key)) {
                    // The nested cause is read with a null fieldType, so its class comes only from
                    // its own class key, or else it becomes an Exception.
                    cause = (Throwable) read(jsonReader, null, decodedString(new int[]{379472841, 354495129, -109889262, -1476281076}, 5 - TextUtils.getCapsMode("", 0, 0)).intern());
                } else if ((decodedString(new int[]{-2130626115, 2050072606, -1801336305, -1537535422, 1858209656, -603118685}, 10 - ExpandableListView.getPackedPositionType(0L)).intern()).equals(key)) {
                    stackTrace = jsonReader.parseObject(StackTraceElement[].class);
                } else {
                    Object value = jsonReader.parse();
                    otherValues.put(key, value);
                }

                // After each value, token 13 closes the object; any other token sends the loop
                // back to scan the next key.
                if (jsonReader.lexer.token != 13) {
                    continue;
                } else {
                    jsonReader.lexer.nextToken(16);
                    break;
                }
            }

            Object ex = null;
            if (exClass != null) {
                Constructor<?> defaultConstructor = null;
                Constructor<?> messageConstructor = null;
                Constructor<?> causeConstructor = null;

                try {
                    Constructor<?>[] constructors;
                    // getConstructors returns only public constructors, so a subclass with only
                    // non-public ones goes to the Exception fallback.
                    constructors = exClass.getConstructors();
                    for (Constructor<?> constructor : constructors) {
                        if (constructor.getParameterTypes().length == 0) {
                            defaultConstructor = constructor;
                            continue;
                        }

                        if (constructor.getParameterTypes().length == 1 && constructor.getParameterTypes()[0] == String.class) {
                            messageConstructor = constructor;
                            continue;
                        }

                        if (constructor.getParameterTypes().length == 2 && constructor.getParameterTypes()[0] == String.class
                                && constructor.getParameterTypes()[1] == java.lang.Throwable.class) {
                            causeConstructor = constructor;
                        }
                    }

                    // Preference runs from (String, Throwable) to (String) to no-argument. Only
                    // the first form receives the cause; the others drop it, and the no-argument
                    // form also drops the message.
                    if (causeConstructor != null) {
                        ex = (Throwable) causeConstructor.newInstance(message, cause);
                    } else if (messageConstructor != null) {
                        ex = (Throwable) messageConstructor.newInstance(message);
                    } else if (defaultConstructor != null) {
                        ex = (Throwable) defaultConstructor.newInstance();
                    }

                    // With no usable constructor, the result is a plain Exception rather than an
                    // instance of exClass.
                    if (ex == null) {
                        try {
                            ex = java.lang.Exception.class.getDeclaredConstructor(String.class, java.lang.Throwable.class) //
                                    .newInstance(message, cause);
                        } catch (Throwable ex2) {
                            // The exception thrown inside the invoked constructor is rethrown in
                            // place of its reflective wrapper when one is present.
                            Throwable throwable = ex2.getCause();
                            if (throwable != null) {
                                throw throwable;
                            }
                            throw ex2;
                        }
                    }
                } catch (Exception e) {
                    // The surrounding catch takes only Exception, so an Error raised while
                    // building the instance passes through unwrapped to the outer handler.
                    throw new JsonSyntaxException(decodedString(new int[]{1656550545, -1211022613, -1418404077, -1371153542, -1355174559, -24856857, -1635218654, -224083985, 872914538, 1271901521, 660442152, -1463083617}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21).intern(), e);
                }
            } else {
                // With no class known, the message and cause always go into a plain Exception.
                try {
                    ex = java.lang.Exception.class.getDeclaredConstructor(String.class, java.lang.Throwable.class) //
                            .newInstance(message, cause);
                } catch (Throwable ex2) {
                    Throwable throwable = ex2.getCause();
                    if (throwable != null) {
                        throw throwable;
                    }
                    throw ex2;
                }
            }

            // Without a stack-trace key the instance keeps the trace captured when it was
            // constructed.
            if (stackTrace == null) {
                return (T) ex;
            }

            try {
                java.lang.Throwable.class.getMethod("setStackTrace", StackTraceElement[].class).invoke(ex, new Object[]{stackTrace});
            } catch (Throwable e) {
                // As with the constructor calls, the exception thrown by setStackTrace itself is
                // rethrown instead of the wrapper.
                Throwable throwable = e.getCause();
                if (throwable != null) {
                    throw throwable;
                }
                throw e;
            }

            return (T) ex;
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves through rethrow, so callers see the original
            // type without read declaring it.
            throw rethrow(throwable);
        }
    }


    /**
     * Eighteen ints, matching the sixteen rounds plus the two final mixes at indices 16 and 17 in
     * decodeString.
     */
    private static int[] encodedIds = {-1209640562, 618088032, 1699991165, -1705704021, 1371380271, 484722458, 185584523, 2115341553, -1676369474, -354093370, -59582178, -1129535781, 1142210024, -1491893593, -1505655387, -433447052, 330053587, 1383418244};

    /**
     * The one-slot array carries the result out of decodeString, whose return type is void.
     */
    private static String decodedString(int[] keys, int size) {
        Object[] output = new Object[1];
        decodeString(keys, size, output);
        return (String) output[0];
    }

    /**
     * Decodes an obfuscated string and stores it in output[0].
     */
    private static void decodeString(int[] keys, int size, Object[] output) {  try {

        // Each int of keys yields two chars, so six keys give twelve chars, which size then trims.
        char[] encodedChars = new char[keys.length * 2];

        BlowfishBlock b = new BlowfishBlock();

        char chars[] = new char[4];


        // Each table entry is passed through the static method z of a class resolved by
        // ReflectionCache, and the method is cached under -61402054.
        int[] ids = encodedIds;
                if (ids != null) {
                   int len = ids.length;
                   int[] instances = new int[len];
                   for (int i = 0; i < len; i++) {
                       Object method = ReflectionCache.cache.get(-61402054);
                       if (method == null) {
                           method = ((Class<?>) ReflectionCache.resolveClass(
                                   KeyEvent.keyCodeFromString(""),
                                   (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                   59 - AndroidCharacter.getMirror('0'))).getMethod("z",
                                   int.class);
                           ReflectionCache.cache.put(-61402054, method);
                       }
                       instances[i] = (Integer) ((Method) method).invoke(null, ids[i]);
                   }
                   ids = instances;
               }
       // This local encodedIds hides the static field; the loop below transforms a copy, and eids
       // receives the transformed values.
       int[] eids = new int[ids.length], encodedIds = ThrowableTypeAdapter.encodedIds;
               if (encodedIds != null) {
                   int len = encodedIds.length;
                   int[] instances = new int[len];
                   for (int i = 0; i < len; i++) {
                       // The key is the same one used in the loop above, so this lookup normally
                       // finds the method already cached there and skips resolving the class
                       // again.
                       Object method = ReflectionCache.cache.get(-61402054);
                       if (method == null) {
                           method = ((Class<?>) ReflectionCache.resolveClass(
                                   ViewConfiguration.getEdgeSlop() >> 16,
                                   (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                   11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                   .getMethod("z", int.class);
                           ReflectionCache.cache.put(-61402054, method);
                       }
                       instances[i] = (Integer) ((Method) method).invoke(null,
                                           encodedIds[i]);
                   }
                   encodedIds = instances;
               }
       System.arraycopy(encodedIds, 0, eids, 0, eids.length);

        // roundCount is advanced by the reflective call at the end of each block
        for (b.roundCount = 0; (b.roundCount < keys.length); ) {
            // Splitting into high and low 16-bit chars and joining them again gives back the same
            // int; for -1 the chars are 0xFFFF and 0xFFFF, and (0xFFFF << 16) + 0xFFFF is -1. keys
            // is read in pairs at roundCount and roundCount + 1.
            chars[0] = (char) (keys[b.roundCount] >> 16);
            chars[1] = (char) (keys[b.roundCount]);
            chars[2] = (char) (keys[b.roundCount + 1] >> 16);
            chars[3] = (char) (keys[b.roundCount + 1]);

            b.blockLeft = ((int) chars[0] << 16) + (int) chars[1];
            b.blockRight = ((int) chars[2] << 16) + (int) chars[3];

            // reverseArray is applied to eids again after the block, so the same pair of calls
            // surrounds every block.
            b.reverseArray(eids);

            for (int round = 0; (round < 16);round += 1) {
                // Each round mixes one table entry into the left half, runs feistelRound on it,
                // and passes the result to the cached method D, whose return becomes the new right
                // half while the old right half moves left.
                b.blockLeft ^= eids[round];
                int g = b.feistelRound(b.blockLeft);
                Object method = ReflectionCache.cache.get(2048236320);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(
                            android.os.Process.myTid() >> 22,
                            (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                            11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                    ReflectionCache.cache.put(2048236320, method);
                }
                int next = (Integer) ((Method) method).invoke(null, b, g, b, b);
                b.blockLeft = b.blockRight;

                b.blockRight = next;

            }

            // After the sixteenth round the halves are swapped once more before the last two table
            // entries are mixed in.
            int g = b.blockLeft;
            b.blockLeft = b.blockRight;
            b.blockRight = g;

            b.blockRight = b.blockRight ^ eids[16];
            b.blockLeft = b.blockLeft ^ eids[17];

            // The unsigned shift keeps each half's high bits out of the sign, so both chars hold
            // exactly 16 bits each.
            chars[0] = (char) (b.blockLeft >>> 16);
            chars[1] = (char) (b.blockLeft);
            chars[2] = (char) (b.blockRight >>> 16);
            chars[3] = (char) (b.blockRight);

            b.reverseArray(eids);

            // A block starting at roundCount writes four chars from index roundCount * 2, so
            // blocks at 0 and 2 fill chars 0–3 and 4–7.
            encodedChars[b.roundCount * 2] = (char) (chars[0]);
            encodedChars[b.roundCount * 2 + 1] = (char) (chars[1]);
            encodedChars[b.roundCount * 2 + 2] = (char) (chars[2]);
            encodedChars[b.roundCount * 2 + 3] = (char) (chars[3]);

            // The method H is resolved once under -1011381575 and called after each block with the
            // block object as both arguments.
            Object method = ReflectionCache.cache.get(-1011381575);
            if (method == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                method = ((Class<?>) ReflectionCache.resolveClass(
                        ViewConfiguration.getEdgeSlop() >> 16,
                        (char) (Color.alpha(0) + 54145),
                        12 - Long.signum(zoomControlsTimeout)))
                        .getMethod("H", Object.class, Object.class);
                ReflectionCache.cache.put(-1011381575, method);
            }
            ((Method) method).invoke(null, b, b);
        }

        // Only the first size chars become the string; any chars left over in the last block are
        // dropped.
        output[0] = (new String(encodedChars, 0, size));
    } catch (Throwable throwable) { Throwable cause = throwable.getCause(); if (cause != null) { throw rethrow(cause); } throw rethrow(throwable); } }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
