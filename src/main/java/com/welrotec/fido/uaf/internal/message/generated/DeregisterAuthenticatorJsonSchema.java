/*
 * Builds the string constant CONTENT once, when the class loads, by decoding a packed char table.
 * The static block first has initData fill the shared data table and key, then calls decode, which
 * runs each source char through three static helpers. The helpers are looked up by reflection and
 * kept in ReflectionCache.methodCache under fixed integer keys. One helper turns a char into a
 * long, one combines that long with its index, the key and a seed, and one advances a shared
 * ScanOptions cursor. Checked throwables leave through rethrow without being declared.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class DeregisterAuthenticatorJsonSchema {
private static int stepSeed;
private static int stepState = 1;
private static int initSeed = 1;
private static long key;
/**
 * Packed source table, filled by initData and read only by decode.
 */
private static char[] data;
public static final String CONTENT;
private static int initState;

static {
initData();
int offsetAfter = TextUtils.getOffsetAfter("", 0);
char seed = (char) (-16775361 - Color.rgb(0, 0, 0));
// getPackedPositionGroup(0L) yields 0, so length is 2060, matching the table size initData fills.
int length = 2060 - ExpandableListView.getPackedPositionGroup(0L);
Object[] result = new Object[1];
decode(offsetAfter, seed, length, result);
// intern returns the canonical pooled instance, so equal strings elsewhere share this reference.
CONTENT = ((String) result[0]).intern();
int step = initSeed + 53;
initState = step % 128;
if (step % 2 != 0) {
throw null;
}
}

/*
* Decodes length chars of the packed data starting at offset through reflectively
* resolved helpers and stores the resulting string in result[0].
*/
private static void decode(int offset, char seed, int length, Object[] result) {
try {
int unused = 2 % 2;
ScanOptions cursor = new ScanOptions();
long[] values = new long[length];
cursor.position = 0;
// First pass. Each slot gets the long produced from its source char, its index, the key and the
// seed.
while (cursor.position < length) {
int step = stepSeed + 13;
stepState = step % 128;
int parity = step % 2;
int slot = cursor.position;
char source = DeregisterAuthenticatorJsonSchema.data[offset + cursor.position];
long longValue;
try {
Object[] args = {(int) source};
// Each helper is resolved on first use and then cached, so the reflective lookup runs only once
// per key.
Object method = ReflectionCache.methodCache.get(-61670173);
if (method == null) {
method = ((Class) ReflectionCache.resolveClass(KeyEvent.normalizeMetaState(0),
(char) (54144 - TextUtils.indexOf("", '0', 0)),
(ViewConfiguration.getFadingEdgeLength() >> 16) + 11)).getMethod("", int.class);
ReflectionCache.methodCache.put(-61670173, method);
}
// A null receiver means the helper is static. Invocation wraps the helper's own exception, so the
// catch below unwraps the cause and throws that instead.
longValue = (Long) ((Method) method).invoke(null, args);
} catch (Throwable e) {
Throwable cause = e.getCause();
if (cause != null) {
throw cause;
}
throw e;
}
long index = cursor.position;
long currentKey = DeregisterAuthenticatorJsonSchema.key;
long decoded;
try {
// Arguments are ordered value, index, key, seed to match the long, long, long, int signature
// requested below.
Object[] args = new Object[4];
args[3] = (int) seed;
args[2] = currentKey;
args[1] = index;
args[0] = longValue;
Object method = ReflectionCache.methodCache.get(1857306722);
if (method == null) {
int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
char marker = (char) (TextUtils.getOffsetBefore("", 0) + 54145);
long uptimeMillis = SystemClock.uptimeMillis();
method = ((Class) ReflectionCache.resolveClass(makeMeasureSpec, marker,
12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
.getMethod("", long.class, long.class, long.class, int.class);
ReflectionCache.methodCache.put(1857306722, method);
}
decoded = (Long) ((Method) method).invoke(null, args);
} catch (Throwable e) {
Throwable cause = e.getCause();
if (cause != null) {
throw cause;
}
throw e;
}
// slot was captured before the helpers ran, because the call below moves cursor.position.
values[slot] = decoded;
try {
// Only this helper changes cursor.position, so the loop ends only through this call.
Object[] args = {cursor, cursor};
Object method = ReflectionCache.methodCache.get(-281088283);
if (method == null) {
long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
method = ((Class) ReflectionCache.resolveClass(1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
(char) (KeyEvent.normalizeMetaState(0) + 54145), View.resolveSize(0, 0) + 11))
.getMethod("", Object.class, Object.class);
ReflectionCache.methodCache.put(-281088283, method);
}
((Method) method).invoke(null, args);
} catch (Throwable e) {
Throwable cause = e.getCause();
if (cause != null) {
throw cause;
}
throw e;
}
int nextStep = stepSeed + 51;
stepState = nextStep % 128;
int nextParity = nextStep % 2;
}
// Second pass narrows each long to a char, keeping its low 16 bits; for example, a value of 65601
// becomes 'A' (65).
char[] chars = new char[length];
cursor.position = 0;
while (cursor.position < length) {
int step = stepSeed + 111;
stepState = step % 128;
Throwable e;
failed: {
if (step % 2 == 0) {
chars[cursor.position] = (char) (int) values[cursor.position];
try {
Object[] args = {cursor, cursor};
Object method = ReflectionCache.methodCache.get(-281088283);
if (method == null) {
long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
method = ((Class) ReflectionCache.resolveClass(1
- (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
(char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
TextUtils.indexOf("", '0', 0, 0) + 12))
.getMethod("", Object.class, Object.class);
ReflectionCache.methodCache.put(-281088283, method);
}
((Method) method).invoke(null, args);
} catch (Throwable thrown) {
e = thrown;
break failed;
}
int trap = 62 / 0;
continue;
}
chars[cursor.position] = (char) (int) values[cursor.position];
try {
Object[] args = {cursor, cursor};
Object method = ReflectionCache.methodCache.get(-281088283);
if (method == null) {
method = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0') + 1, (char) (Color.blue(0) + 54145),
TextUtils.indexOf("", '0') + 12)).getMethod("", Object.class, Object.class);
ReflectionCache.methodCache.put(-281088283, method);
}
((Method) method).invoke(null, args);
continue;
} catch (Throwable thrown) {
e = thrown;
}
}
// Reached only when a helper call failed and control broke out of the labelled block.
Throwable cause = e.getCause();
if (cause != null) {
throw cause;
}
throw e;
}
result[0] = new String(chars);
} catch (Throwable thrown) {
throw rethrow(thrown);
}
}

static void initData() {
try {
char[] chars = new char[2060];
// ISO-8859-1 maps each char of the literal to one byte, and asCharBuffer reads each big-endian
// byte pair back as one char.
ByteBuffer.wrap(""
.getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2060);
data = chars;
// Read by decode and passed to the combining helper for every position.
key = -3511037935443398075L;
} catch (Throwable thrown) {
throw rethrow(thrown);
}
}

// Rethrows a checked throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
// Because of erasure the cast is unchecked, so any throwable passes through. The RuntimeException
// return type lets callers write throw rethrow(...) to satisfy flow analysis.
throw (T) thrown;
}
}
