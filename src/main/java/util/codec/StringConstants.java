/*
 * Rebuilds several name lists at class load by decoding packed character data. It then tests
 * whether an event name, an origin string and a parameter Bundle pass those lists, and can insert
 * a default parameter into the Bundle. Two decoders feed every list. unpackString permutes a char
 * array with a key and rewrites each char after the first four through a reflectively loaded
 * method. unpackBytesString slices a shared character table and may chain, rotate, reverse and
 * shift the slice. Reflective methods are cached in ReflectionCache.methods by integer id, and the
 * first static block must run before the second because decoding reads key and keyChars.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.gms.measurement.AppMeasurement;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * All members are static and shared process-wide, so every caller sees the same counters and
 * lists.
 */
public final class StringConstants {
    static {
        // Static initializers run in textual order, so this call sets key and keyChars before the
        // later static block decodes with them. Moving it below that block would decode with key 0
        // and a null keyChars.
        initTables();
    }

    // Seeds the decoding key and the character table.
    static void initTables() {
        key = 2025303066245252330L;
        keyChars = new char[]{};
    }

    /**
     * XORed with a fixed constant to seed CharPermuter.permuteChars, and passed unchanged as the
     * third argument of the per-character method in unpackString.
     */
    private static long key;
    /**
     * Source table sliced by unpackBytesString. When non-null it is remapped char by char into a
     * new array on every call, and that new array is what gets sliced.
     */
    private static char[] keyChars;
    /**
     * stateA and stateB are stepped modulo 128 by the public checks. They are plain statics with
     * no synchronization, so concurrent callers interleave their updates.
     */
    private static int stateA;
    private static int stateB;
    /**
     * counterA and counterB are stepped modulo 128 by the two decoders. In unpackBytesString the
     * parity of counterA + 41 picks between two branches for flag-1 characters.
     */
    private static int counterA = 1;
    private static int counterB;
    /**
     * Names for which isUnlisted returns false; addDefaultParam adds nothing for events in this
     * list.
     */
    private static final List<String> protectedNames;
    /**
     * Bundle keys whose mere presence makes isSafeExtra and addDefaultParam return false.
     */
    private static final List<String> restrictedKeys;
    /**
     * Origins that isPermittedEvent rejects by exact match.
     */
    private static final List<String> forbiddenKeys;
    /**
     * Regular expressions passed to String.matches in isPermittedEvent, so a pattern must match
     * the whole origin to reject it.
     */
    private static final List<String> forbiddenPatterns;
    /**
     * Event names for which isSafeExtra returns false whatever the bundle holds.
     */
    private static final List<String> blockedEvents;

    // Decodes a char-encoded string and stores it in _r[0].
    private static void unpackString(char[] _a, int _mode, Object[] _r) {
        try {
            CharPermuter _p = new CharPermuter();
            // _d is the permuted array that the loop below rewrites in place, starting after its
            // first four chars.
            char[] _d = CharPermuter.permuteChars(key ^ 0x47351cb05eac36feL, _a, _mode);
            // Indices 0 to 3 are never rewritten and never returned. They act as a fixed four-char
            // key: index 4 pairs with 0, index 5 with 1, index 8 with 0 again.
            _p.endIndex = 4;
            counterA = (counterB + 79) % 128;
            // Nothing in the loop body assigns _p.endIndex directly, so the loop ends only if the
            // second reflective call moves it forward.
            while (_p.endIndex < _d.length) {
                counterB = (counterA + 13) % 128;
                _p.startIndex = _p.endIndex - 4;
                int _index = _p.endIndex;
                // _shift pairs the current char with one of the four leading chars. _position is
                // its offset past them, e.g. 0 for index 4 and 3 for index 7.
                long _shift = _d[_p.endIndex] ^ _d[_p.endIndex % 4];
                long _position = _p.startIndex;
                char _value;
                try {
                    // Looks the method up by a fixed integer id. On a miss it loads a class
                    // through ReflectionCache.loadClass with three computed arguments, takes its
                    // method by parameter types and caches it, so later calls skip the lookup.
                    Object _m = ReflectionCache.methods.get(457956036);
                    if (_m == null) {
                        _m = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0),
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methods.put(457956036, _m);
                    }
                    // Called with a null receiver, so the target is static; the boxed Character
                    // result is unboxed into the decoded char.
                    _value = (Character) ((Method) _m).invoke(null, _shift, _position, key);
                } catch (Throwable _t) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, while errors with no
                    // cause propagate as they are.
                    Throwable _cause = _t.getCause();
                    if (_cause != null) {
                        throw _cause;
                    }
                    throw _t;
                }
                _d[_index] = _value;
                try {
                    Object _m = ReflectionCache.methods.get(-40014884);
                    if (_m == null) {
                        _m = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
                                (char) (KeyEvent.keyCodeFromString("") + 54145),
                                11 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-40014884, _m);
                    }
                    ((Method) _m).invoke(null, _p, _p);
                } catch (Throwable _t) {
                    Throwable _cause = _t.getCause();
                    if (_cause != null) {
                        throw _cause;
                    }
                    throw _t;
                }
            }
            // Drops the four key chars, so _d needs at least four: exactly four gives an empty
            // string, and fewer makes the String constructor throw.
            _r[0] = new String(_d, 4, _d.length - 4);
        } catch (Throwable _t) {
            // Any failure, checked or not, leaves with its original type through sneakyThrow,
            // though the method declares no throws clause.
            throw sneakyThrow(_t);
        }
    }

    // Decodes a table-based string (offset, length, subtrahend, rotation in _i) and stores it in _r[0].
    private static void unpackBytesString(int[] _i, byte[] _b, boolean _swap, Object[] _r) {
        // Stages run in a fixed order: remap the table, slice, optional per-char chaining, left
        // rotation, reversal, subtraction. Reordering them changes the output.
        try {
            ScanFrame _frame = new ScanFrame();
            int _offset = _i[0];
            int _length = _i[1];
            int _sourceIndex = _i[2];
            int _shift = _i[3];
            char[] _source = StringConstants.keyChars;

            // A null keyChars skips the remap, and the slice below then copies from null and
            // throws NullPointerException.
            if (_source != null) {
                counterA = (counterB + 3) % 128;
                // The remap covers the whole table on every call, so its cost grows with the
                // table, not with _length.
                char[] _out = new char[_source.length];
                for (int i = 0; i < _out.length; i++) {
                    counterB = (counterA + 9) % 128;
                    char _value;
                    try {
                        Object _m = ReflectionCache.methods.get(-61461636);
                        if (_m == null) {
                            _m = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                    KeyEvent.keyCodeFromString("") + 11)).getMethod("", int.class);
                            ReflectionCache.methods.put(-61461636, _m);
                        }
                        _value = (Character) ((Method) _m).invoke(null, (int) _source[i]);
                    } catch (Throwable _t) {
                        Throwable _cause = _t.getCause();
                        if (_cause != null) {
                            throw _cause;
                        }
                        throw _t;
                    }
                    _out[i] = _value;
                }
                _source = _out;
            }
            char[] _result = new char[_length];
            // Copies _length chars from _offset; _offset + _length beyond the table length makes
            // arraycopy throw IndexOutOfBoundsException.
            System.arraycopy(_source, _offset, _result, 0, _length);
            // A null flag array skips chaining. A non-null one is indexed at every position below
            // _length, so it needs at least _length entries.
            if (_b != null) {
                char[] _temp = new char[_length];
                _frame.frameId = 0;
                counterB = (counterA + 75) % 128;
                // _prev starts at 0 and then holds the char just produced, so each output depends
                // on the previous one, and a change at one position alters every later position.
                char _prev = 0;
                while (_frame.frameId < _length) {
                    // Flag 1 sends the char through the method cached under -1142011468, any other
                    // flag value through the one under 1377948466; both take the current char and
                    // _prev.
                    if (_b[_frame.frameId] == 1) {
                        int _step = counterA + 41;
                        counterB = _step % 128;
                        if (_step % 2 != 0) {
                            int _index = _frame.frameId;
                            char _current = _result[_frame.frameId];
                            char _value;
                            try {
                                Object _m = ReflectionCache.methods.get(-1142011468);
                                if (_m == null) {
                                    long _uptime = SystemClock.uptimeMillis();
                                    _m = ((Class) ReflectionCache.loadClass((_uptime < 0L ? -1 : _uptime == 0L ? 0 : 1) - 1,
                                            (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            11 - View.getDefaultSize(0, 0))).getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(-1142011468, _m);
                                }
                                _value = (Character) ((Method) _m).invoke(null, (int) _current, (int) _prev);
                            } catch (Throwable _t) {
                                Throwable _cause = _t.getCause();
                                if (_cause != null) {
                                    throw _cause;
                                }
                                throw _t;
                            }
                            _temp[_index] = _value;
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Uses the same cache id as the branch above, so whichever branch fills
                        // the cache first supplies the method for both.
                        int _index = _frame.frameId;
                        char _current = _result[_frame.frameId];
                        char _value;
                        try {
                            Object _m = ReflectionCache.methods.get(-1142011468);
                            if (_m == null) {
                                int _before = TextUtils.getOffsetBefore("", 0);
                                char _base = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145);
                                long _nanos = SystemClock.elapsedRealtimeNanos();
                                _m = ((Class) ReflectionCache.loadClass(_before, _base,
                                        12 - (_nanos < 0L ? -1 : _nanos == 0L ? 0 : 1)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(-1142011468, _m);
                            }
                            _value = (Character) ((Method) _m).invoke(null, (int) _current, (int) _prev);
                        } catch (Throwable _t) {
                            Throwable _cause = _t.getCause();
                            if (_cause != null) {
                                throw _cause;
                            }
                            throw _t;
                        }
                        _temp[_index] = _value;
                    } else {
                        int _index = _frame.frameId;
                        char _current = _result[_frame.frameId];
                        char _value;
                        try {
                            Object _m = ReflectionCache.methods.get(1377948466);
                            if (_m == null) {
                                int _mask = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                                float _length0 = PointF.length(0.0F, 0.0F);
                                _m = ((Class) ReflectionCache.loadClass(_mask,
                                        (char) (54145 - (_length0 > 0.0F ? 1 : _length0 == 0.0F ? 0 : -1)),
                                        11 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(1377948466, _m);
                            }
                            _value = (Character) ((Method) _m).invoke(null, (int) _current, (int) _prev);
                        } catch (Throwable _t) {
                            Throwable _cause = _t.getCause();
                            if (_cause != null) {
                                throw _cause;
                            }
                            throw _t;
                        }
                        _temp[_index] = _value;
                    }
                    // Read back from _temp so the next position chains on the transformed value
                    // rather than the sliced one.
                    _prev = _temp[_frame.frameId];
                    try {
                        // As in unpackString, the loop relies on this call to advance
                        // _frame.frameId, since nothing else here increments it.
                        Object _m = ReflectionCache.methods.get(2012645555);
                        if (_m == null) {
                            _m = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0),
                                    (char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
                                    TextUtils.indexOf("", '0', 0, 0) + 12))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(2012645555, _m);
                        }
                        ((Method) _m).invoke(null, _frame, _frame);
                    } catch (Throwable _t) {
                        Throwable _cause = _t.getCause();
                        if (_cause != null) {
                            throw _cause;
                        }
                        throw _t;
                    }
                }
                _result = _temp;
            }
            // Rotates left by _shift. With _length 5 and _shift 2, _splitPoint is 3, the first two
            // chars move to positions 3 and 4, and "abcde" becomes "cdeab". A _shift above _length
            // gives a negative _splitPoint and arraycopy throws.
            if (_shift > 0) {
                char[] _rotated = new char[_length];
                System.arraycopy(_result, 0, _rotated, 0, _length);
                int _splitPoint = _length - _shift;
                System.arraycopy(_rotated, 0, _result, _splitPoint, _shift);
                System.arraycopy(_rotated, _shift, _result, 0, _splitPoint);
            }
            // Reverses after rotating, so with _swap set the example above ends as "baedc".
            if (_swap) {
                char[] _reversed = new char[_length];
                _frame.frameId = 0;
                while (_frame.frameId < _length) {
                    counterA = (counterB + 15) % 128;
                    _reversed[_frame.frameId] = _result[_length - _frame.frameId - 1];
                    ++_frame.frameId;
                }
                _result = _reversed;
            }
            // Subtracts _i[2], the same value as _sourceIndex, from every char. The char cast
            // wraps below zero, e.g. 'A' (65) minus 70 gives 65531.
            if (_sourceIndex > 0) {
                _frame.frameId = 0;
                while (_frame.frameId < _length) {
                    counterB = (counterA + 97) % 128;
                    _result[_frame.frameId] = (char) (_result[_frame.frameId] - _i[2]);
                    ++_frame.frameId;
                }
            }
            // The caller receives the result through _r[0] rather than a return value.
            _r[0] = (new String(_result));
        } catch (Throwable _t) {
            throw sneakyThrow(_t);
        }
    }

    /**
     * Membership is tested with equals over the list, so a null _name is looked up like any other
     * value and counts as unlisted.
     */
    public static boolean isUnlisted(String _name) {
        if (!protectedNames.contains(_name)) {
            stateA = (stateB + 19) % 128;
            return true;
        } else {
            int _step = stateA + 105;
            stateB = _step % 128;
            if (_step % 2 == 0) {
                int _fault = 64 / 0;
            }
            return false;
        }
    }

    /**
     * A blocked event is rejected first. With a non-null bundle, any restricted key rejects it
     * whatever its value; a null bundle passes that check.
     */
    public static boolean isSafeExtra(String _name, Bundle _extras) {
        stateB = (stateA + 87) % 128;
        if (blockedEvents.contains(_name)) {
            return false;
        }
        if (_extras != null) {
            Iterator<String> _iter = restrictedKeys.iterator();
            stateB = (stateA + 105) % 128;
            while (_iter.hasNext()) {
                if (_extras.containsKey(_iter.next())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The origin is compared with three decoded values in turn. The first two lead to the
     * event-name check at the end, the third to the same check in the block below, and any other
     * origin is judged only by forbiddenKeys and forbiddenPatterns.
     */
    public static boolean isPermittedEvent(String _event, String _origin) {
        int _step = stateA + 101;
        stateB = _step % 128;
        Object[] _r = new Object[1];
        // Both branches pass the same table and flag arguments and differ only in the reversal
        // flag; the parity of stateA + 101 decides which runs.
        if (_step % 2 == 0) {
            unpackBytesString(new int[]{}, new byte[]{}, false, _r);
        } else {
            unpackBytesString(new int[]{}, new byte[]{}, true, _r);
        }
        // intern() followed by equals still compares contents, and a null _origin never matches
        // here.
        boolean _matched = ((String) _r[0]).intern().equals(_origin);
        if (!_matched) {
            _r = new Object[1];
            unpackString(new char[]{}, TextUtils.indexOf("", ""), _r);
            _matched = ((String) _r[0]).intern().equals(_origin);
        }
        if (!_matched) {
            stateA = (stateB + 23) % 128;
            _r = new Object[1];
            unpackString(new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0), _r);
            // For this origin the event must equal one of two decoded names: true for those, false
            // for every other event.
            if (((String) _r[0]).intern().equals(_origin)) {
                _r = new Object[1];
                unpackBytesString(new int[]{}, new byte[]{1, 1, 1}, false, _r);
                if (!_event.equals(((String) _r[0]).intern())) {
                    stateA = (stateB + 77) % 128;
                    _r = new Object[1];
                    unpackString(new char[]{}, Color.argb(0, 0, 0, 0), _r);
                    if (!_event.equals(((String) _r[0]).intern())) {
                        return false;
                    }
                }
                stateA = (stateB + 13) % 128;
                return true;
            }
            // Exact membership in forbiddenKeys is tested before the regex loop, so listed origins
            // are rejected without pattern matching.
            if (forbiddenKeys.contains(_origin)) {
                return false;
            }
            Iterator<String> _iter1 = forbiddenPatterns.iterator();
            stateB = (stateA + 43) % 128;
            // matches dereferences _origin, so a null origin reaching this loop with a non-empty
            // pattern list throws NullPointerException.
            while (_iter1.hasNext()) {
                if (_origin.matches(_iter1.next())) {
                    return false;
                }
            }
            // An origin that matches none of the three decoded values and none of the forbidden
            // keys or patterns is permitted for any event.
            return true;
        }
        // Same two-name event check as in the block above, here for the first two origins.
        _r = new Object[1];
        unpackBytesString(new int[]{}, new byte[]{1, 1, 1}, false, _r);
        if (!_event.equals(((String) _r[0]).intern())) {
            long _uptime = SystemClock.uptimeMillis();
            _r = new Object[1];
            unpackString(new char[]{}, (_uptime < 0L ? -1 : _uptime == 0L ? 0 : 1) - 1, _r);
            if (!_event.equals(((String) _r[0]).intern())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds one decoded key/value pair to _extras only when _param equals a decoded name, the event
     * is not protected, the bundle is non-null with no restricted key, and the event is one of
     * three decoded names. Each path that writes returns true.
     */
    public static boolean addDefaultParam(String _event, String _param, Bundle _extras) {
        int _step = stateA + 47;
        stateB = _step % 128;
        long _timeout = ViewConfiguration.getZoomControlsTimeout();
        int _mode;
        if (_step % 2 == 0) {
            _mode = 0 / (_timeout < 1L ? -1 : _timeout == 1L ? 0 : 1);
        } else {
            _mode = 1 - (_timeout < 0L ? -1 : _timeout == 0L ? 0 : 1);
        }
        Object[] _r = new Object[1];
        unpackString(new char[]{}, _mode, _r);
        if (!((String) _r[0]).intern().equals(_param)) {
            int _next = stateB + 71;
            stateA = _next % 128;
            return _next % 2 == 0;
        }
        // isUnlisted gives false for protected events, so those never receive a default.
        if (!isUnlisted(_event)) {
            return false;
        }
        if (_extras == null) {
            return false;
        }
        // Any restricted key, regardless of its value, leaves the bundle untouched.
        Iterator<String> _it = restrictedKeys.iterator();
        while (_it.hasNext()) {
            if (_extras.containsKey(_it.next())) {
                stateA = (stateB + 3) % 128;
                return false;
            }
        }

        // Selects which default value applies to the event.
        int _kind = -1;
        // The hashCode switch is only a quick filter; each case still compares with equals. A
        // different string sharing a hash code keeps _kind at -1, which falls to the default and
        // returns false.
        switch (_event.hashCode()) {
            case 101200:
                _r = new Object[1];
                unpackBytesString(new int[]{}, new byte[]{1, 1, 1}, false, _r);
                if (_event.equals(((String) _r[0]).intern())) {
                    int _base = stateA;
                    stateB = (_base + 25) % 128;
                    stateB = (_base + 49) % 128;
                    _kind = 0;
                }
                break;
            case 101230:
                _r = new Object[1];
                unpackBytesString(new int[]{}, new byte[]{0, 0, 0}, false, _r);
                if (_event.equals(((String) _r[0]).intern())) {
                    _kind = 1;
                }
                break;
            case 3142703:
                float _fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                _r = new Object[1];
                unpackString(new char[]{}, _fraction > 0.0F ? 1 : _fraction == 0.0F ? 0 : -1, _r);
                if (_event.equals(((String) _r[0]).intern())) {
                    _kind = 2;
                }
                break;
            default:
                break;
        }

        // Separate holders for the key and the value decoded for each kind.
        Object[] _keyOut = new Object[1];
        Object[] _valueOut = new Object[1];
        switch (_kind) {
            case 0:
                // Each kind decodes its own key and value and writes them with putString,
                // replacing any value already stored under that key.
                unpackBytesString(new int[]{}, new byte[]{}, false, _keyOut);
                String _key0 = ((String) _keyOut[0]).intern();
                unpackBytesString(new int[]{}, new byte[]{}, false, _valueOut);
                _extras.putString(_key0, ((String) _valueOut[0]).intern());
                return true;
            case 1:
                unpackBytesString(new int[]{}, new byte[]{}, false, _keyOut);
                String _key1 = ((String) _keyOut[0]).intern();
                unpackString(new char[]{}, ExpandableListView.getPackedPositionType(0L), _valueOut);
                _extras.putString(_key1, ((String) _valueOut[0]).intern());
                return true;
            case 2:
                unpackBytesString(new int[]{}, new byte[]{}, false, _keyOut);
                String _key2 = ((String) _keyOut[0]).intern();
                unpackString(new char[]{}, Color.rgb(0, 0, 0) + 16777216, _valueOut);
                _extras.putString(_key2, ((String) _valueOut[0]).intern());
                return true;
            default:
                return false;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable _thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the throwable is thrown
        // unchanged. The declared RuntimeException return lets callers write throw
        // sneakyThrow(...) for the compiler, though the method never returns.
        throw (T) _thrown;
    }

    static {
        // stateB starts at 1 here, while stateA keeps its default 0.
        stateB = 1;
        Object[] _r;
        String[] _names = new String[15];

        // Each entry decodes with its own mode, computed from framework calls on fixed arguments,
        // and every decode reads key and keyChars set by initTables in the first static block.
        float _maxVolume = AudioTrack.getMaxVolume();
        _r = new Object[1];
        unpackString(new char[]{}, 1 - (_maxVolume > 0.0F ? 1 : _maxVolume == 0.0F ? 0 : -1), _r);
        _names[0] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackString(new char[]{}, -1 - ExpandableListView.getPackedPositionChild(0L), _r);
        _names[1] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackString(new char[]{}, View.resolveSizeAndState(0, 0, 0), _r);
        _names[2] = ((String) _r[0]).intern();

        long _timeout = ViewConfiguration.getZoomControlsTimeout();
        _r = new Object[1];
        unpackString(new char[]{}, (_timeout < 0L ? -1 : _timeout == 0L ? 0 : 1) - 1, _r);
        _names[3] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackString(new char[]{}, ExpandableListView.getPackedPositionType(0L), _r);
        _names[4] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackString(new char[]{}, -1 - TextUtils.indexOf("", '0'), _r);
        _names[5] = ((String) _r[0]).intern();

        double _degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        _r = new Object[1];
        unpackString(new char[]{}, _degrees > 0.0 ? 1 : _degrees == 0.0 ? 0 : -1, _r);
        _names[6] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackString(new char[]{}, TextUtils.indexOf("", ""), _r);
        _names[7] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackBytesString(new int[]{}, new byte[]{0, 0, 0}, false, _r);
        _names[8] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackString(new char[]{}, ViewConfiguration.getMinimumFlingVelocity() >> 16, _r);
        String _fling = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackBytesString(new int[]{}, new byte[]{}, false, _r);
        String _plain = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackString(new char[]{}, TextUtils.getCapsMode("", 0, 0), _r);
        String _caps = ((String) _r[0]).intern();

        long _packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        _r = new Object[1];
        unpackString(new char[]{}, -1 - (_packedChild < 0L ? -1 : _packedChild == 0L ? 0 : 1), _r);
        String _child = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackString(new char[]{}, ViewConfiguration.getFadingEdgeLength() >> 16, _r);
        String _fading = ((String) _r[0]).intern();

        long _timeout1 = ViewConfiguration.getZoomControlsTimeout();
        _r = new Object[1];
        unpackString(new char[]{}, (_timeout1 < 0L ? -1 : _timeout1 == 0L ? 0 : 1) - 1, _r);
        String _zoom = ((String) _r[0]).intern();

        _names[9] = _fling;
        _names[10] = _plain;
        _names[11] = _caps;
        _names[12] = _child;
        _names[13] = _fading;
        _names[14] = _zoom;
        new HashSet<>(Arrays.asList(_names));

        // Eight event names decoded in order and kept as blockedEvents for isSafeExtra.
        String[] _events = new String[8];
        _r = new Object[1];
        unpackBytesString(new int[]{}, new byte[]{1, 0}, false, _r);
        _events[0] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackBytesString(new int[]{}, new byte[]{0, 1}, false, _r);
        _events[1] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackString(new char[]{}, ExpandableListView.getPackedPositionType(0L), _r);
        _events[2] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackBytesString(new int[]{}, new byte[]{1, 0}, true, _r);
        _events[3] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackString(new char[]{}, -1 - TextUtils.indexOf("", '0'), _r);
        _events[4] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackBytesString(new int[]{}, new byte[]{}, false, _r);
        _events[5] = ((String) _r[0]).intern();

        float _pointLength = PointF.length(0.0F, 0.0F);
        _r = new Object[1];
        unpackString(new char[]{}, _pointLength > 0.0F ? 1 : _pointLength == 0.0F ? 0 : -1, _r);
        _events[6] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackBytesString(new int[]{}, new byte[]{}, false, _r);
        _events[7] = ((String) _r[0]).intern();

        // Arrays.asList gives a fixed-size list backed by _events, so contains runs a linear
        // equals scan.
        blockedEvents = Arrays.asList(_events);

        // Three names that isUnlisted and addDefaultParam treat as protected.
        String[] _protected = new String[3];
        long _nanos = SystemClock.elapsedRealtimeNanos();
        _r = new Object[1];
        unpackString(new char[]{}, (_nanos < 0L ? -1 : _nanos == 0L ? 0 : 1) - 1, _r);
        _protected[0] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackString(new char[]{}, ViewConfiguration.getEdgeSlop() >> 16, _r);
        _protected[1] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackBytesString(new int[]{}, new byte[]{1, 0}, false, _r);
        _protected[2] = ((String) _r[0]).intern();

        protectedNames = Arrays.asList(_protected);

        // Two bundle keys checked by isSafeExtra and addDefaultParam.
        String[] _restricted = new String[2];
        _r = new Object[1];
        unpackBytesString(new int[]{}, new byte[]{0, 1}, true, _r);
        _restricted[0] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackBytesString(new int[]{}, new byte[]{}, false, _r);
        _restricted[1] = ((String) _r[0]).intern();

        restrictedKeys = Arrays.asList(_restricted);
        // ArrayUtils.concat joins two string arrays from AppMeasurement.UserProperty into one list
        // for isPermittedEvent.
        forbiddenKeys = Arrays.asList(ArrayUtils.concat(AppMeasurement.UserProperty.zza, AppMeasurement.UserProperty.zzb));

        // Two regular expressions decoded with the reversal flag set. String.matches compiles them
        // on each use, so a bad pattern would throw PatternSyntaxException there, not here.
        String[] _patterns = new String[2];
        _r = new Object[1];
        unpackBytesString(new int[]{}, new byte[]{}, true, _r);
        _patterns[0] = ((String) _r[0]).intern();

        _r = new Object[1];
        unpackBytesString(new int[]{}, new byte[]{}, true, _r);
        _patterns[1] = ((String) _r[0]).intern();

        forbiddenPatterns = Arrays.asList(_patterns);

        int _j3 = stateA + 27;
        stateB = _j3 % 128;
        if (_j3 % 2 == 0) {
            int _i2 = 78 / 0;
        }
    }
}
