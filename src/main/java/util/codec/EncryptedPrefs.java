/*
 * Stores and reads per-key string values, optional extra strings and boolean flags in a
 * SharedPreferences instance, and keeps lists of known key names in that same storage as one
 * joined string. Each accessor builds its storage key by appending a suffix to the caller's key.
 * That suffix, the list entry names, the list separator and the preferences file name are all
 * computed at run time by decryptChars followed by encodeKey. Two name sets are loaded lazily
 * under the instance lock: getKeyCache serves saveWithFlag and getKeys serves saveEntry, and a
 * save rewrites its list only when the key is new. Helper methods are reached by reflection
 * through ReflectionCache, and any failure is rethrown unchanged via sneakyThrow.
 */
package util.codec;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import util.vrk.AppContextHolder;

/**
 * Kapseloi {@link SharedPreferences}-tallennuksen lukemisen ja tallentamisen
 * sekä avainlistojen hallinnan.
 */
public final class EncryptedPrefs{
	
	/**
	 * Names read by getKeys from the stored list that saveEntry maintains; null until the first
	 * getKeys call, after which saveEntry adds to this same set.
	 */
	private HashSet<String> keys = null;
	/**
	 * Names read by getKeyCache from the list that saveWithFlag maintains; null until first use,
	 * then shared with saveWithFlag, which adds new keys to it directly.
	 */
	private HashSet<String> cache = null;

    /**
     * Source array that encodeKey copies its character slice from; it is assigned in the static
     * block after x and y are set.
     */
    private static char[] charTable;

    static {
        // x and y have no initializers at their declarations, so values assigned here, above those
        // declarations, are not reset later; they must be set before decryptChars (which uses x)
        // or decodeName (which uses y) first runs.
        initXor1();
        initXor2();
        charTable = new char[]{  };
    } // static

    /**
     * XOR mask applied, together with a constant, to every per-character result in decryptChars.
     */
    private static long x;
    /**
     * Key passed to the per-character helper in decodeName, and also mixed with a constant into
     * the DecodeState.prepare call.
     */
    private static long y;

    /**
     * Lazily loads the name list behind saveWithFlag; the lock makes the null check and the
     * filling of the set one step for callers that share this instance.
     */
    public final Set<String> getKeyCache()
	{
        synchronized ( this )
        {
            if ( cache == null )
            {
                cache = new HashSet<>();
                SharedPreferences prefs = getPreferences();
                int[] q = {};
                char[] keyChars = {};
                // getPackedPositionChild(0L) treats 0 as a group position and returns -1, so the
                // seed is 38321. saveWithFlag reaches the same seed with Color.rgb(0,0,0) +
                // 16815537, which is -16777216 + 16815537, so both work with the same list entry.
                int keyNumber = ExpandableListView.getPackedPositionChild( 0L ) + 38322;
                Object[] decryptedChars = new Object[1];
                decryptChars(keyChars, keyNumber, decryptedChars);
                String keyName = (String) decryptedChars[0];
                keyName = keyName.intern();
                int[] r = {};
                keyName = encodeKey(keyName, false, q);
                keyName = keyName.intern();
                // When nothing has been stored, the default "" splits into a single empty piece,
                // which the length check below drops, so the set stays empty.
                String keyNameString = prefs.getString(keyName, "");
                keyChars = new char[] { '\u6913' };
                keyNumber = 3889 - View.MeasureSpec.makeMeasureSpec( 0, 0 );
                decryptedChars = new Object[1];
                decryptChars(keyChars, keyNumber, decryptedChars);
                keyName = (String) decryptedChars[0];
                keyName = keyName.intern();
                q = r;
                keyName = encodeKey(keyName, false, q);
                keyName = keyName.intern();
                // String.split takes a regular expression, so the computed separator is matched as
                // a pattern, not as a literal.
                String[] keyNames = keyNameString.split(keyName);
                for ( int i = 0; i < keyNames.length; i++ )
                {
                    // Trimming drops whitespace around each name, and empty pieces are skipped;
                    // names that repeat in storage collapse into one entry of the HashSet.
                    String key = keyNames[i].trim();
                    if ( key.length() > 0 )
                    {
                        cache.add( key );
                    }
                }
            }

            // Returns the field itself rather than a copy, so whatever the caller adds to it
            // changes the cached set.
            return cache;
        }
    }

    static void initXor1(){
        y = 451486528017866733L;
    }

    static void initXor2(){
        x = -4537848194658582371L;
    }

	/**
	 * Palauttaa uuden arpaluvun "tokenin".
	 */
    public static String newToken()
     {
         // 18425064 + (-18425063) is 1, so joinKeys takes its token branch and returns a random
         // UUID string; the empty args array is never read on that branch.
         return (String) joinKeys(new Object[0], 18425064, -18425063, (int) System.currentTimeMillis());
     }

    /**
     * Palauttaa arvon, joka on luettu tietyn avaimen alta.
     */
    public final String readString( String key )
    {
        // Uses the same lock as the save methods, so a read never sees a save half applied through
        // this instance.
        synchronized ( this )
        {
            SharedPreferences prefs = getPreferences();
            // The storage key is the caller's key plus a computed suffix; it finds a value only
            // when the suffix equals the one saveEntry appends when it stores the main value, and
            // both sides use the non-reversing encodeKey mode.
            StringBuilder sb = new StringBuilder().append( key );
            int[] r = {};
            char[] keyChars = {};
            int keyNumber = 48947 - ( ViewConfiguration.getKeyRepeatTimeout() >> 16 );
            Object[] decryptedChars = new Object[1];
            decryptChars(keyChars, keyNumber, decryptedChars);
            String keyName = (String) decryptedChars[0];
            keyName = keyName.intern();
            keyName = encodeKey(keyName, false, r);
            keyName = keyName.intern();
            sb.append( keyName );
            // Returns "" for a missing entry, so callers cannot tell a missing value from a stored
            // empty string; readNullable returns null instead.
            return prefs.getString( sb.toString(), "" );
        }
    }

    /**
     * Palauttaa arvon, joka on luettu tietyn avaimen alta, tai {@code null}.
     */
    public final String readNullable( String key )
    {
        synchronized ( this )
        {
            SharedPreferences prefs = getPreferences();
            StringBuilder sb = new StringBuilder().append( key );
            int[] r = {};
            char[] keyChars = {};
            // Base 64157 and the reversing encodeKey mode match the suffix saveWithFlag uses for
            // the string value it stores.
            int keyNumber = 64157 - ( ViewConfiguration.getTapTimeout() >> 16 );
            Object[] decryptedChars = new Object[1];
            decryptChars(keyChars, keyNumber, decryptedChars);
            String keyName = (String) decryptedChars[0];
            keyName = keyName.intern();
            keyName = encodeKey(keyName, true, r);
            keyName = keyName.intern();
            sb.append( keyName );
            // The null default lets callers tell a missing entry from a stored one.
            return prefs.getString( sb.toString(), (String) null );
        }
    }

    /**
     * Palauttaa lisätiedon, joka on luettu tietyn avaimen alta, tai {@code null}.
     */
    public final String readOptional( String key )
    {
        synchronized ( this )
        {
            SharedPreferences prefs = getPreferences();
            StringBuilder sb = new StringBuilder().append( key );
            int[] r = {};
            char[] keyChars = {};
            // Base 44059 with the reversing mode matches the suffix under which saveEntry stores
            // its extra string; because saveEntry removes that entry when given a null extra, this
            // read then returns null.
            int keyNumber = 44059 - ( ViewConfiguration.getMaximumDrawingCacheSize() >> 24 );
            Object[] decryptedChars = new Object[1];
            decryptChars(keyChars, keyNumber, decryptedChars);
            String keyName = (String) decryptedChars[0];
            keyName = keyName.intern();
            keyName = encodeKey(keyName, true, r);
            keyName = keyName.intern();
            sb.append( keyName );
            return prefs.getString( sb.toString(), (String) null );
        }
    }

    /**
     * Palauttaa lipun, joka on luettu tietyn avaimen alta.
     */
    public final boolean readBoolean( String key )
    {
        synchronized ( this )
        {
            SharedPreferences prefs = getPreferences();
            StringBuilder sb = new StringBuilder().append( key );
            int[] r = {};
            char[] keyChars = {};
            // Reads the flag that saveWithFlag stores under the key plus its own non-reversed
            // suffix.
            int keyNumber = 5393 - ( ViewConfiguration.getKeyRepeatTimeout() >> 16 );
            Object[] decryptedChars = new Object[1];
            decryptChars(keyChars, keyNumber, decryptedChars);
            String keyName = (String) decryptedChars[0];
            keyName = keyName.intern();
            keyName = encodeKey(keyName, false, r);
            keyName = keyName.intern();
            sb.append( keyName );
            // A key with no stored flag reads as false.
            return prefs.getBoolean( sb.toString(), false );
        }
    }

    /**
     * Palauttaa luetut nimet.
     */
    public final Set<String> getKeys()
    {
        // Works like getKeyCache but for the list that saveEntry maintains; the list entry name is
        // built with the reversing encodeKey mode.
        synchronized ( this )
        {
            if ( keys == null )
            {
                keys = new HashSet<>();
                SharedPreferences prefs = getPreferences();
                int[] r = {};
                char[] keyChars = {};
                // Base 34019 is shared with saveEntry's list write, and both use the reversing
                // mode, so the list written there is the one read here.
                int keyNumber = ( ViewConfiguration.getDoubleTapTimeout() >> 16 ) + 34019;
                Object[] decryptedChars = new Object[1];
                decryptChars(keyChars, keyNumber, decryptedChars);
                String keyName = (String) decryptedChars[0];
                keyName = keyName.intern();
                keyName = encodeKey(keyName, true, r);
                keyName = keyName.intern();
                // Missing list gives "", which leads to an empty set after the split below.
                String keyNameString = prefs.getString( keyName, "" );
                keyChars = new char[] { '\u6913' };
                keyNumber = 3889 - ( ViewConfiguration.getFadingEdgeLength() >> 16 );
                decryptedChars = new Object[1];
                decryptChars(keyChars, keyNumber, decryptedChars);
                keyName = (String) decryptedChars[0];
                keyName = keyName.intern();
                r = new int[] {};
                keyName = encodeKey(keyName, false, r);
                keyName = keyName.intern();
                String[] keyNames = keyNameString.split( keyName );
                for ( int i = 0; i < keyNames.length; i++ )
                {
                    String name = keyNames[i].trim();
                    if ( name.length() > 0 )
                    {
                        keys.add( name );
                    }
                }
            }

            return keys;
        }
    }

    /**
     * Tallentaa arvon ja lipun avaimen alle. Avain lisätään avainlistaan,
     * jos sitä ei siellä vielä ole.
     */
    public final void saveWithFlag( String key, String value, boolean flag )
    {
        synchronized ( this )
        {
            SharedPreferences prefs = getPreferences();
            SharedPreferences.Editor editor = prefs.edit();
            // The set returned is the cached field, so adding the key here is visible to later
            // getKeyCache calls even before commit runs.
            HashSet keys = (HashSet) getKeyCache();
            if ( !keys.contains( key ) )
            {
                keys.add( key );
                int[] r = {};
                char[] keyChars = {};
                // Color.rgb(0,0,0) is 0xFF000000, i.e. -16777216, so the seed is 38321, the same
                // one getKeyCache uses to read this list.
                int keyNumber = Color.rgb( 0, 0, 0 ) + 16815537;
                Object[] decryptedChars = new Object[1];
                decryptChars(keyChars, keyNumber, decryptedChars);
                String keyName = (String) decryptedChars[0];
                keyName = keyName.intern();
                keyName = encodeKey(keyName, false, r);
                keyName = keyName.intern();
                // 183202997 + (-183202997) is 0, so joinKeys takes its join branch and writes the
                // whole set, the new key included.
                String value1 = (String) joinKeys(new Object[]{ keys }, 183202997, -183202997, (int) System.currentTimeMillis());
                editor.putString( keyName, value1 );
            }
            StringBuilder sb = new StringBuilder().append( key );
            int[] r = {};
            char[] keyChars = {};
            int keyNumber = 64157 - TextUtils.indexOf( "", "", 0, 0 );
            Object[] decryptedChars = new Object[1];
            decryptChars(keyChars, keyNumber, decryptedChars);
            String keyName = (String) decryptedChars[0];
            keyName = keyName.intern();
            keyName = encodeKey(keyName, true, r);
            keyName = keyName.intern();
            sb.append( keyName );
            // Stores the string under the suffix that readNullable rebuilds with base 64157 and
            // the reversing mode.
            editor.putString( sb.toString(), value );

            sb = new StringBuilder().append( key );
            r = new int[] {};
            keyChars = new char[] {};
            keyNumber = 5392 - android.os.Process.getGidForName( "" );
            decryptedChars = new Object[1];
            decryptChars(keyChars, keyNumber, decryptedChars);
            keyName = (String) decryptedChars[0];
            keyName = keyName.intern();
            keyName = encodeKey(keyName, false, r);
            keyName = keyName.intern();
            sb.append( keyName );
            // The flag goes under a different suffix from the string, so both values for one key
            // sit side by side.
            editor.putBoolean( sb.toString(), flag );
            // A single commit writes the list, the value and the flag together, synchronously; its
            // boolean result is not checked.
            editor.commit();
        }
    }
	
    /**
     * Tallentaa arvon ja lisätiedon avaimen alle. Avain lisätään avainlistaan,
     * jos sitä ei siellä vielä ole.
     */
    public final void saveEntry(String key, String value, String extra)
    {
		synchronized(this){
            SharedPreferences prefs = getPreferences();
            SharedPreferences.Editor editor = prefs.edit();
            // Uses the getKeys set, not the getKeyCache one, so names saved here and names saved
            // by saveWithFlag are kept in separate lists.
            HashSet keys = (HashSet)getKeys();
			if(!keys.contains(key)){
				// jos ei aikaisemmin lisätty, lisätään nimi avainlistaan
				keys.add(key);
                int[] r = {};
                char[] keyChars = {};
                // getPackedPositionGroup(0L) is 0, so the seed is 34019, the base getKeys reads
                // the list with.
                int keyNumber = 34019 - ExpandableListView.getPackedPositionGroup( 0L );
                Object[] decryptedChars = new Object[1];
                decryptChars(keyChars, keyNumber, decryptedChars);
                String keyName = (String)decryptedChars[0];
                keyName = keyName.intern();
                keyName = encodeKey(keyName, true, r);
                keyName = keyName.intern();
				editor.putString(keyName, (String) joinKeys(new Object[]{ keys }, 183202997, -183202997, (int) System.currentTimeMillis()));
			}
            // Lisätään nimi
            StringBuilder sb = new StringBuilder().append(
                key
            );


            int[] r = {};
            char[] keyChars = {};
            // The suffix for the main value is built with the non-reversing mode, matching
            // readString's lookup.
            int keyNumber = ( android.os.Process.myTid() >> 22 ) + 48947;

            Object[] decryptedChars = new Object[1];
            decryptChars(keyChars, keyNumber, decryptedChars);
                String keyName = (String) decryptedChars[0];
                keyName = keyName.intern();
                keyName = encodeKey(keyName, false, r);
                keyName = keyName.intern();
            editor.putString(
                sb.append( keyName ).toString(),
                value
            );


			// A non-null extra is stored under the suffix readOptional reads; null deletes any
			// earlier extra so the old one does not linger.
			if(extra != null){
                sb = new StringBuilder().append(
                    key
                );

                r = new int[] {};
                keyChars = new char[] {};
                keyNumber = 44059 - ( ViewConfiguration.getScrollDefaultDelay() >> 16 );

                decryptedChars = new Object[1];
                decryptChars(keyChars, keyNumber, decryptedChars);
                keyName = (String) decryptedChars[0];
                keyName = keyName.intern();
                keyName = encodeKey(keyName, true, r);
                keyName = keyName.intern();
                sb.append( keyName );

                editor.putString(sb.toString(),
                        extra
                    );
			}else {
				// jos ei ole ylimääräistä tietoa, poistetaan
                sb = new StringBuilder().append(
                    key
                );

                r = new int[] {};
                keyChars = new char[] {};
                keyNumber = 44059 - ( ViewConfiguration.getKeyRepeatTimeout() >> 16 );

                decryptedChars = new Object[1];
                decryptChars(keyChars, keyNumber, decryptedChars);
                keyName = (String) decryptedChars[0];
                keyName = keyName.intern();
                keyName = encodeKey(keyName, true, r);
                keyName = keyName.intern();
                sb.append( keyName );
                String value1 = sb.toString();

                editor.remove(value1);
			}
			// List update, value and extra write or removal are committed together in one
			// synchronous commit.
			editor.commit();
		}
    }

    /**
     * Purkaa merkkijonon ja palauttaa sen {@code output[0]}:ssa.
     */
    private static void decryptChars(char[] chars, int number, Object[] output)
    {
        // Writes its result into output[0]; any failure inside, checked or not, is rethrown
        // unchanged through sneakyThrow.
        try
        {
            CharCursor cursor = new CharCursor();
            // The seed is stored on the cursor, which is passed to both helper calls, so the
            // helpers can read it while the loop runs.
            cursor.seed = number;
            int length = chars.length;
            long[] intermediates = new long[length];
            cursor.index = 0;
            // Nothing in this loop body changes cursor.index itself, so the loop ends only because
            // the second reflected call moves the cursor on. For an empty array both loops are
            // skipped and output[0] becomes an empty string.
            while ( cursor.index < chars.length )
            {
                int j = cursor.index;
                char c = chars[cursor.index];
                long result;
                try
                {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) c;
                    // The reflected helper is looked up once and kept in ReflectionCache.methods
                    // under a fixed int id, so later characters and later calls skip the class and
                    // method lookup.
                    Object ref = ReflectionCache.methods.get( 1805159722 );
                    if ( ref == null )
                    {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int first = 1 - ( elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1 );
                        char second = (char) ( 54144 - TextUtils.lastIndexOf( "", '0', 0 ) );
                        float complexToFloat = TypedValue.complexToFloat( 0 );
                        ref = ((Class) ReflectionCache.loadClass( first, second,
                                11 - ( complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1 ) ))
                                .getMethod( "", int.class, Object.class, Object.class );
                        ReflectionCache.methods.put( 1805159722, ref );
                    }
                    result = (Long) ((Method) ref).invoke( null, args );
                }
                catch ( Throwable throwable )
                {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause passes the helper's own exception up instead of the
                    // wrapper.
                    Throwable cause = throwable.getCause();
                    if ( cause != null )
                    {
                        throw cause;
                    }
                    throw throwable;
                }
                // The helper's long result for one character is XORed with x and a fixed constant
                // before it is kept.
                intermediates[j] = result ^ ( x ^ 0x827af114ba35298fL );
                try
                {
                    Object[] args = { cursor, cursor };
                    // Same id as in the second loop below, so whichever loop loads the step method
                    // first fills the cache for the other.
                    Object ref = ReflectionCache.methods.get( -463661606 );
                    if ( ref == null )
                    {
                        ref = ((Class) ReflectionCache.loadClass( ViewConfiguration.getScrollDefaultDelay() >> 16,
                                (char) ( 54145 - ( ViewConfiguration.getScrollBarFadeDuration() >> 16 ) ),
                                10 - ImageFormat.getBitsPerPixel( 0 ) ))
                                .getMethod( "", Object.class, Object.class );
                        ReflectionCache.methods.put( -463661606, ref );
                    }
                    ((Method) ref).invoke( null, args );
                }
                catch ( Throwable throwable )
                {
                    Throwable cause = throwable.getCause();
                    if ( cause != null )
                    {
                        throw cause;
                    }
                    throw throwable;
                }
            }

            char[] decoded = new char[length];
            cursor.index = 0;
            while ( cursor.index < chars.length )
            {
                // The second pass keeps only the low 16 bits of each intermediate long as the
                // output char.
                decoded[cursor.index] = (char) intermediates[cursor.index];
                try
                {
                    Object[] args = { cursor, cursor };
                    Object ref = ReflectionCache.methods.get( -463661606 );
                    if ( ref == null )
                    {
                        ref = ((Class) ReflectionCache.loadClass( Color.red( 0 ),
                                (char) ( TextUtils.getTrimmedLength( "" ) + 54145 ),
                                TextUtils.getCapsMode( "", 0, 0 ) + 11 ))
                                .getMethod( "", Object.class, Object.class );
                        ReflectionCache.methods.put( -463661606, ref );
                    }
                    ((Method) ref).invoke( null, args );
                }
                catch ( Throwable throwable )
                {
                    Throwable cause = throwable.getCause();
                    if ( cause != null )
                    {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // The string is built only after both passes finish, so a failure leaves output[0]
            // unset.
            output[0] = new String( decoded );
        }
        catch ( Throwable throwable )
        {
            throw sneakyThrow( throwable );
        }
    }

    /**
     * Purkaa nimen, jonka neljä ensimmäistä merkkiä ovat avainta, ja palauttaa
     * sen {@code output[0]}:ssa.
     */
    private static void decodeName(char[] chars, int number, Object[] output)
    {
        try
        {
            // Characters 0 to 3 of the prepared array act as a repeating key and are not part of
            // the result; the loop requires prepare to return at least four chars, because with
            // fewer, new String(decoded, 4, length - 4) gets a negative count and throws.
            DecodeState cursor = new DecodeState();
            char[] decoded = DecodeState.prepare( y ^ 0x47351cb05eac36feL, chars, number );
            cursor.index = 4;
            while ( cursor.index < decoded.length )
            {
                cursor.offset = cursor.index - 4;
                int position = cursor.index;
                // Each character is XORed with key character index % 4. For example, index 9 uses
                // decoded[1] and gets offset 5.
                long mixed = decoded[cursor.index] ^ decoded[cursor.index % 4];
                long offset = cursor.offset;
                long key = y;
                char value;
                try
                {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    Object ref = ReflectionCache.methods.get( 457956036 );
                    if ( ref == null )
                    {
                        ref = ((Class) ReflectionCache.loadClass( TextUtils.indexOf( "", "", 0 ),
                                (char) ( ( ViewConfiguration.getMinimumFlingVelocity() >> 16 ) + 54145 ),
                                11 - ( ViewConfiguration.getJumpTapTimeout() >> 16 ) ))
                                .getMethod( "", long.class, long.class, long.class );
                        ReflectionCache.methods.put( 457956036, ref );
                    }
                    value = (Character) ((Method) ref).invoke( null, args );
                }
                catch ( Throwable throwable )
                {
                    Throwable cause = throwable.getCause();
                    if ( cause != null )
                    {
                        throw cause;
                    }
                    throw throwable;
                }
                // The decoded char replaces its input in place; key chars 0 to 3 are never
                // overwritten, so index % 4 always reads the original key.
                decoded[position] = value;
                try
                {
                    Object[] args = { cursor, cursor };
                    Object ref = ReflectionCache.methods.get( -40014884 );
                    if ( ref == null )
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild( 0, 0 );
                        int first = ( packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1 ) + 1;
                        char second = (char) ( 54144 - ExpandableListView.getPackedPositionChild( 0L ) );
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        ref = ((Class) ReflectionCache.loadClass( first, second,
                                ( currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1 ) + 10 ))
                                .getMethod( "", Object.class, Object.class );
                        ReflectionCache.methods.put( -40014884, ref );
                    }
                    ((Method) ref).invoke( null, args );
                }
                catch ( Throwable throwable )
                {
                    Throwable cause = throwable.getCause();
                    if ( cause != null )
                    {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // Returns only the part after the four key characters.
            output[0] = new String( decoded, 4, decoded.length - 4 );
        }
        catch ( Throwable throwable )
        {
            throw sneakyThrow( throwable );
        }
    }
	
    /**
     * Koostaa merkkijonon merkkitaulukon osasta. {@code output} sisältää
     * alkukohdan, pituuden, vähennettävän arvon ja kierron määrän.
     */
    private static String encodeKey(String key, boolean challenge, int[] output)
    {
        // Reads four ints from output: start index in charTable, length, shift and rotation. The
        // steps run in a fixed order: mix with the key's bytes, rotate, optionally reverse, then
        // shift.
        try
        {
            char[] charsetChars = {};
            int charsetNumber = TextUtils.indexOf( "", '0', 0, 0 ) + 52148;
            Object[] charsetName = new Object[1];
            decryptChars(charsetChars, charsetNumber, charsetName);
            // The key is turned into bytes with a charset whose name is itself computed by
            // decryptChars; bytes[i] is read for every i below length, so the key must encode to
            // at least length bytes.
            byte[] bytes = key.getBytes( ((String) charsetName[0]).intern() );
            int startIndex = output[0];
            int length = output[1];
            int shift = output[2];
            int rotation = output[3];
            char[] chars = new char[length];
            System.arraycopy( charTable, startIndex, chars, 0, length );
            if ( bytes != null )
            {
                // jokainen merkki kaksinkertaistetaan, lisätään avaimen bitti ja vähennetään edellinen tulos
                char[] mixed = new char[length];
                char previous = '\0';
                for ( int i = 0; i < length; i++ )
                {
                    if ( bytes[i] == 1 )
                    {
                        // Each char is doubled, one is added when the byte is exactly 1, and the
                        // previous mixed char is subtracted. For example, chars 65 and 66 with
                        // bytes 0 and 1 give 130, then 132 + 1 - 130 = 3.
                        mixed[i] = (char) ( ( chars[i] << 1 ) + 1 - previous );
                    }
                    else
                    {
                        mixed[i] = (char) ( ( chars[i] << 1 ) - previous );
                    }
                    previous = mixed[i];
                }
                chars = mixed;
            }
            // Rotates left by rotation places, which must not exceed length. For example, "abcde"
            // with rotation 2 becomes "cdeab".
            if ( rotation > 0 )
            {
                char[] copy = new char[length];
                System.arraycopy( chars, 0, copy, 0, length );
                int rest = length - rotation;
                System.arraycopy( copy, 0, chars, rest, rotation );
                System.arraycopy( copy, rotation, chars, 0, rest );
            }
            // In challenge mode the chars are reversed after the rotation, which is why the
            // reading and writing sides of an entry must pass the same flag.
            if ( challenge )
            {
                char[] reversed = new char[length];
                for ( int i = 0; i < length; i++ )
                {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            if ( shift > 0 )
            {
                for ( int i = 0; i < length; i++ )
                {
                    // Char arithmetic wraps modulo 65536, so a char smaller than the shift wraps
                    // to a high value instead of going negative.
                    chars[i] -= output[2];
                }
            }
            return new String( chars );
        }
        catch ( Throwable throwable )
        {
            throw sneakyThrow( throwable );
        }
    }

    /**
     * Jos {@code selector + complement} on 1, palauttaa uuden tokenin; muuten
     * yhdistää joukon {@code args[0]} nimet erottimella.
     */
    public static Object joinKeys(Object[] args, int selector, int complement, int time){
        // Any pair that does not sum to 1 selects the join branch, which needs args[0] to be a Set
        // of Strings.
        if ( selector + complement != 1 )
        {
            Set set = (Set) args[0];
            StringBuilder builder = new StringBuilder();
            Iterator iterator = set.iterator();
            while ( iterator.hasNext() )
            {
                String name = (String) iterator.next();
                // The separator goes only between names, so a set holding just "a" becomes "a" and
                // an empty set becomes "". HashSet iteration order is not fixed, so the stored
                // order can vary from one save to the next.
                if ( builder.length() > 0 )
                {
                    int[] r = {};
                    char[] keyChars = { '\u6913' };
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // With a positive scroll friction the seed is 3890 - 1 = 3889, the seed the
                    // list readers split with, so split undoes this join.
                    int keyNumber = 3890 - ( scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1 );
                    Object[] decryptedChars = new Object[1];
                    decryptChars(keyChars, keyNumber, decryptedChars);
                    builder.append( encodeKey(((String) decryptedChars[0]).intern(), false, r).intern() );
                }
                builder.append( name );
            }
            return builder.toString();
        }
        return createToken( args );
    }

    /**
     * Ignores args and returns a random UUID string.
     */
    private static Object createToken(Object[] args){
        return UUID.randomUUID().toString();
    }

    public static String randomToken(){
        return UUID.randomUUID().toString();
    }

    private static String joinKeySet(Set set){
        return (String) joinKeys(new Object[]{ set }, 183202997, -183202997, (int) System.currentTimeMillis());
    }

    /**
     * A SharedPreferences handle is fetched anew on every call; all public reads and writes go
     * through here, so they all work on the same store.
     */
    private static SharedPreferences getPreferences() {
        try {
            Context context = AppContextHolder.getContext();
            int[] r = {};
            char[] keyChars = {};
            int keyNumber = ( ViewConfiguration.getPressedStateDuration() >> 16 ) + 13967;
            Object[] decryptedChars = new Object[1];
            decryptChars(keyChars, keyNumber, decryptedChars);
            // The preferences file name is computed at run time like the other names and is the
            // same on every call to this method.
            String appSpecificName = encodeKey(((String) decryptedChars[0]).intern(), true, r).intern();
            SharedPreferences prefs;
            try {
                Object[] args = new Object[2];
                // The second argument passed to the reflected Context method is the mode 0.
                args[1] = 0;
                args[0] = appSpecificName;
                Object[] className = new Object[1];
                // Both the class name and the method name come from decodeName, and the method is
                // looked up with parameter types String and int, then invoked on the application
                // context.
                decodeName(new char[] {}, -TextUtils.indexOf("", '0', 0, 0), className);
                Class<?> contextClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeName(new char[] {}, -(byte) KeyEvent.getModifierMetaStateMask(), methodName);
                prefs = (SharedPreferences) contextClass.getMethod((String) methodName[0], String.class, int.class)
                        .invoke(context, args);
            } catch(Throwable throwable) {
                // Unwraps the reflective wrapper so the caller sees the invoked method's own
                // exception.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            return prefs;
        } catch(Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // heittää tarkistetunkin poikkeuksen sellaisenaan ilman käärimistä
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so checked exceptions leave without
        // being declared or wrapped; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) as a statement the compiler accepts.
        throw (T) thrown;
    }
}
