/*
 * Keeps two tables of BindingBase objects, one keyed by native handle pointer and one by Java
 * return type, and guards their compound updates with one shared lock. The public bind methods
 * wrap a relay in a binding subtype and send it through dispatch to registerBinding.
 * registerBinding stores the binding and then runs the static registration of each listed class,
 * once per class, through bindCallback. wrapPointer and findWrapperForClass read the tables after
 * running a class's registration, and lookupWrapper falls back to the native a calls for pointers
 * not yet in the table. The get and find methods check the reflective signatures that bound
 * classes must expose, and the static initializer sets keys and tables before JNA binds the native
 * methods.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.TypeVariable;
import java.util.EnumSet;
import java.util.EventListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;

import util.codec.NativeLoader.NativeCallback;
import util.codec.NormeRix2.NativeFactory;

/**
 * Keeps the bindings between native pointers, Java classes and their wrappers, and looks up
 * the reflective entry points that the bound classes have to provide.
 */
public final class NativeBridge2
{
    /**
     * Wraps the relay and key type in a ScalarMapping and passes it with the types to dispatch,
     * whose two keys add up to 1 and so select registerBinding: a handle pointer that is already
     * mapped raises IllegalStateException, and each listed type's static registration runs
     * afterwards.
     */
    public static <E extends Enum<E> & Countable> void bindEnumSet( NativeCallback relay,
            Class<E> keyType,
            Class<?>... types )
    {
        dispatch( new Object [] {new ScalarMapping( relay, keyType ), types }, 92745251, -92745250,
                (int) System.currentTimeMillis() );
        int next = step + 99;
        phase = next % 128;
        if( next % 2 != 0 )
        {
            throw null;
        }
    }

    /**
     * Returns the public constructor taking a single {@code byte}.
     * @throws IllegalArgumentException if there is no such public constructor
     */
    public static <E extends ByteSource2> Constructor<E> getByteConstructor(Class<E> type)
    {
        int next = phase + 19;
        step = next % 128;

        Constructor<E> m;

        try
        {
            // getConstructor finds only public constructors and throws NoSuchMethodException
            // otherwise, which the catch below turns into an IllegalArgumentException.
            m = type.getConstructor( Byte.TYPE );

            if( !Modifier.isPublic( m.getModifiers() ) )
            {
                Object[] out = new Object[1];
                // decodeString writes the exception text into out[0], which is then read back and
                // interned.
                decodeString( new char[] {}, 1 - Color.red( 0 ), out );
                throw new IllegalArgumentException( ((String) out[0]).intern() );
            }
        }
        catch( NoSuchMethodException exc )
        {
            Object[] out = new Object[1];
            decodeString( new char[] {}, -ExpandableListView.getPackedPositionChild( 0L ), out );
            throw new IllegalArgumentException( ((String) out[0]).intern() );
        }

        next = phase + 115;
        step = next % 128;
        if( next % 2 == 0 )
        {
            int trap = 97 / 0;
        }

        return m;
    }

    /**
     * Looks up the binding for a native pointer, first running the static registration of the
     * provided class if one is given.
     *
     * @param pointer native pointer to look up
     * @param type optional class to initialize first, or {@code null}
     * @return binding for the pointer, or {@code null} if there is none
     */
    public static BindingBase wrapPointer(Pointer pointer, Class<?> type)
    {
        // touching the cache makes sure NormeRix2 is initialized
        final HashMap<Pointer, WeakReference<NormeRix2>> refMap = NormeRix2.instanceCache;

        // Running the class's registration first lets a class that binds itself there have its
        // entry in the tables before the lookup below.
        if( type != null )
        {
            touchClass( type );
        }

        BindingBase wrapper;

        // The Java monitor is reentrant, so when lookupWrapper calls back into wrapPointer on the
        // same thread, that call does not block on this lock.
        synchronized( lock )
        {
            wrapper = lookupWrapper( pointer );
        }

        return wrapper;
    }

    /**
     * Searches the wrapper map for a wrapper that handles instances of the provided type or a
     * supertype of it.
     * @param type instance class to find wrapper for
     * @return wrapper instance, or {@code null} if no compatible wrapper was identified
     */
    public static BindingBase findWrapperForClass( Class<?> type )
    {
        final HashMap<Pointer, WeakReference<NormeRix2>> refMap = NormeRix2.instanceCache;
        
        // The registration runs before the search, so a class that binds itself in its
        // registration method can be found on the first call.
        touchClass( type );
        
        BindingBase wrapper = null;
        
        synchronized( lock )
        {   // search for a handler associated with this class or any of its superclasses
        // The loop walks up the superclass chain, e.g. for B extends A it checks B, then A, then
        // Object, and ends when getSuperclass of Object returns null; interfaces are never
        // checked.
        do
        {
            wrapper = classMap.get( type );

            if( wrapper != null )
            {
                // Returning from inside the synchronized block still releases the lock.
                return wrapper;
            }

            // An enum class stops the walk at itself, so it never falls through to a binding
            // registered for Enum or Object.
            type = ( type.isEnum() ? null : type.getSuperclass() );
        }
        while( type != null );
        }
        
        return null;
    }
    
    /**
     * Binds a relay to the given key type and runs the static registration of the given types.
     * @param relay relay to bind
     * @param keyType class handled by the binding
     * @param types classes whose static registration is run afterwards
     * @throws IllegalStateException if the binding's handle has been bound previously
     */
    public static void bind(NativeCallback relay,
            Class<?> keyType,
            Class<?>... types )
    {
        // bindWrapper sends the binding to registerBinding, which stores it by handle pointer and
        // by return type and then runs the registrations of the listed types.
        bindWrapper( new BindingBase( relay, keyType ), types );
        int next = step + 49;
        phase = next % 128;
        if( next % 2 != 0 )
        {
            throw null;
        }
    }

    /**
     * Registers a constructor mapping for the relay and runs the static registration of the
     * given classes.
     * @param relay relay to bind
     * @param receivers classes whose static registration is run afterwards
     */
    public static void bindClass(NativeCallback relay, Class...receivers)
    {
        // The keys add up to 1, so dispatch runs registerBinding with a ConstructorMapping and the
        // receiver classes.
        dispatch(new Object[]{new ConstructorMapping(relay), receivers}, 92745251, -92745250,
                (int) System.currentTimeMillis());
        int next = phase + 21;
        step = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
    }

    /**
     * Returns the public static void method of the type that takes a single {@link Pointer}.
     * @return the method, or {@code null} if the type has no such method
     * @throws IllegalArgumentException if the method is not public, not static or not void
     */
    public static <E extends NativeBuffer<?>> Method findVoidPointerMethod(Class<E> type)
    {
        int next = phase + 1;
        step = next % 128;

        Method m;
        String message;
        
        try
        {
            Object[] out = new Object[1];
            if( next % 2 == 0 )
            {
                decodeString( new char[] {}, 1 >> View.MeasureSpec.makeMeasureSpec( 1, 1 ), out );
            }
            else
            {
                decodeString( new char[] {}, 1 - View.MeasureSpec.makeMeasureSpec( 0, 0 ), out );
            }
            // getMethod finds only public methods, inherited ones included, with the decoded name
            // and a single Pointer parameter.
            m = type.getMethod( ((String) out[0]).intern(), Pointer.class );

            // All three checks must hold; a method that fails any of them makes the code build a
            // message and throw after the try block.
            if( Modifier.isStatic( m.getModifiers() ) && Modifier.isPublic( m.getModifiers() )
                    && m.getReturnType().equals( Void.TYPE ) )
            {
                int done = phase + 97;
                step = done % 128;
                return m;
            }

            Object[] messageOut = new Object[1];
            permuteChars( new char[] {}, new char[] {}, -1682262208 - (android.os.Process.myTid() >> 22),
                    new char[] {}, (char) (ViewConfiguration.getWindowTouchSlop() >> 8), messageOut );
            message = ((String) messageOut[0]).intern();
        }
        catch( NoSuchMethodException exc )
        {
            // A missing method yields null here, unlike the constructor lookups, which throw.
            return null;
        }

        int current = step;
        phase = (current + 117) % 128;
        phase = (current + 113) % 128;

        throw new IllegalArgumentException( message );
    }
    
    /**
     * Returns the public constructor taking a single {@code int}.
     * @throws IllegalArgumentException if there is no such public constructor
     */
    public static <E extends Sized> Constructor<E> getIntConstructor(Class<E> type)
    {
        Constructor<E> m;
        
        try
        {
            // As with the byte variant, a missing public int constructor ends in
            // IllegalArgumentException from the catch block.
            m = type.getConstructor( Integer.TYPE );

            if( !Modifier.isPublic( m.getModifiers() ) )
            {
                float minVolume = AudioTrack.getMinVolume();
                Object[] out = new Object[1];
                decodeString( new char[] {}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1, out );
                String message = ((String) out[0]).intern();
                int next = phase + 113;
                step = next % 128;
                throw new IllegalArgumentException( message );
            }
        }
        catch( NoSuchMethodException exc )
        {
            Object[] out = new Object[1];
            decodeString( new char[] {}, 1 - View.resolveSizeAndState( 0, 0, 0 ), out );
            throw new IllegalArgumentException( ((String) out[0]).intern() );
        }

        int next = step + 87;
        phase = next % 128;
        if( next % 2 != 0 )
        {
            throw null;
        }

        return m;
    }

    /**
     * Returns the public constructor taking a single {@code long}.
     * @throws IllegalArgumentException if there is no such public constructor
     */
    public static <E extends KvRef> Constructor<E> getFactoryConstructor(final Class<E> type)
    {
        // The keys add up to 2, so dispatch runs resolveConstructor, which looks up the public
        // single-long constructor; its IllegalArgumentException reaches the caller unchanged, and
        // the raw cast restores the generic type.
        return (Constructor) NativeBridge2.dispatch(new Object[]{type}, 724420818, -724420816,
                (int) System.currentTimeMillis());
    }
    
    /**
     * Returns the public static method of the type that takes an {@code int} and returns an
     * {@link EnumSet}.
     * @return the method, or {@code null} if the type has no such method
     * @throws IllegalArgumentException if the method is not public, not static or returns another type
     */
    public static <S extends Enum<S>&Countable> Method findEnumFactory(Class<S> type)
    {
        Method m;
        
        try
        {
            Object[] out = new Object[1];
            decodeString( new char[] {}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1, out );
            // The method name comes from decodeString, and the lookup asks for a single int
            // parameter.
            m = type.getMethod( ((String) out[0]).intern(), Integer.TYPE );
        }
        catch( NoSuchMethodException exc )
        {
            return null;
        }

        // The method must be static, public and return exactly EnumSet; any failed check falls
        // through to the exception built at the end.
        if( Modifier.isStatic( m.getModifiers() ) )
        {
            int next = step + 87;
            phase = next % 128;
            if( Modifier.isPublic( m.getModifiers() ) )
            {
                next = phase + 7;
                step = next % 128;
                // The comparison is by identity with EnumSet.class, so a method declared to return
                // Set or any other type does not pass.
                if( m.getReturnType() == EnumSet.class )
                {
                    next = phase + 59;
                    step = next % 128;
                    if( next % 2 == 0 )
                    {
                        throw null;
                    }
                    return m;
                }
            }
        }

        long uptime = SystemClock.uptimeMillis();
        Object[] out = new Object[1];
        permuteChars( new char[] {}, new char[] {}, (android.os.Process.myPid() >> 22) - 1144027783, new char[] {},
                (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)), out );
        String message = ((String) out[0]).intern();
        int next = step + 43;
        phase = next % 128;

        throw new IllegalArgumentException( message );
    }
    
    /**
     * Returns the public static method of the type that takes an {@code int} and returns the
     * type itself.
     * @throws IllegalArgumentException if there is no such public static method
     */
    public static <S extends Enum<S>&Countable> Method findStaticMethod(Class<S> type)
    {
        Method m;
        
        try
        {
            Object[] out = new Object[1];
            permuteChars( new char[] {}, new char[] {}, KeyEvent.getDeadChar( 0, 0 ) - 111348012, new char[] {},
                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18690), out );
            // The method name comes from permuteChars; only public methods, inherited ones
            // included, are found.
            m = type.getMethod( ((String) out[0]).intern(), 
                    Integer.TYPE );
        }
        catch( final NoSuchMethodException exc )
        {
            // A missing method throws here, whereas findEnumFactory returns null for the same
            // case.
            Object[] out = new Object[1];
            decodeString( new char[] {}, 1 - (ViewConfiguration.getFadingEdgeLength() >> 16), out );
            throw new IllegalArgumentException( ((String) out[0]).intern() );
        }

        if( Modifier.isStatic( m.getModifiers() ) )
        {
            int next = phase + 11;
            step = next % 128;
            if( next % 2 == 0 )
            {
                throw null;
            }
            // The declared return type must be exactly the class that was passed in, not a
            // supertype or subtype.
            if( Modifier.isPublic( m.getModifiers() ) && m.getReturnType() == type )
            {
                next = phase + 95;
                step = next % 128;
                return m;
            }
        }

        Object[] out = new Object[1];
        permuteChars( new char[] {}, new char[] {}, TextUtils.indexOf( "", '0', 0, 0 ) + 1, new char[] {},
                (char) (TextUtils.getCapsMode( "", 0, 0 ) + 15262), out );
        throw new IllegalArgumentException( ((String) out[0]).intern() );
    }

    /**
     * Returns the public constructor taking a single {@code short}.
     * @throws IllegalArgumentException if there is no such public constructor
     */
    public static <E extends NativeMarker> Constructor<E> getShortConstructor(Class<E> type)
    {
        int next = step + 97;
        phase = next % 128;

        Constructor<E> m;
        String message;
        
        try
        {
            if( next % 2 != 0 )
            {
                Class[] parameterTypes = new Class[1];
                parameterTypes[1] = Short.TYPE;
                m = type.getConstructor( parameterTypes );
            }
            else
            {
                m = type.getConstructor( Short.TYPE );
            }

            // A public constructor is returned at once; any other outcome leads to one of the two
            // IllegalArgumentException throws.
            if( Modifier.isPublic( m.getModifiers() ) )
            {
                return m;
            }

            float maxVolume = AudioTrack.getMaxVolume();
            Object[] out = new Object[1];
            decodeString( new char[] {}, maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, out );
            message = ((String) out[0]).intern();
        }
        catch( final NoSuchMethodException exc )
        {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees( 0 );
            Object[] out = new Object[1];
            decodeString( new char[] {}, 1 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), out );
            throw new IllegalArgumentException( ((String) out[0]).intern() );
        }

        next = step + 69;
        phase = next % 128;

        throw new IllegalArgumentException( message );
    }

    /**
     * Wraps the relay, key type and NativeFactory handler in a TypeBinding and registers it
     * through dispatch; the keys add up to 1, so registerBinding stores it, throws
     * IllegalStateException for an already mapped handle pointer, and then runs the registrations
     * of the types.
     */
    public static void bindWithHandler(
            NativeCallback relay,
            Class<?> keyType,
            NativeFactory handler,
            Class<?>... types )
    {
        dispatch( new Object [] {new TypeBinding( relay, keyType, handler), types}, 92745251, -92745250,
                (int) System.currentTimeMillis() );
        int next = phase + 61;
        step = next % 128;
    }

    /**
     * The listener is of type util.codec.NativeCallback, which is not the
     * NativeLoader.NativeCallback type of relay; the TypedBinding goes through dispatch to
     * registerBinding, because the keys add up to 1.
     */
    public static void bindWithListener(
            NativeCallback relay,
            Class<?> handle,
            util.codec.NativeCallback listener,
            Class<?>... types )
    {
        dispatch( new Object [] {new TypedBinding( relay, handle, listener), types }, 92745251, -92745250,
                (int) System.currentTimeMillis() );
        int next = step + 49;
        phase = next % 128;
    }

    /**
     * The keys add up to 3, so dispatch runs registerIntConstructorMapping, which builds the
     * IntConstructorMapping and dispatches again with keys that add up to 1 to register it.
     */
    public static <E extends Sized> void bindIntConstructor( NativeCallback relay,
            Class<E> keyType,
            Class<?>... types )
    {
        dispatch( new Object [] {relay, keyType, types }, -413991767, 413991770, (int) System.currentTimeMillis() );
    }

    /**
     * Returns the wrapper instance associated with the given pointer.
     * @param pointer pointer to find wrapper for
     * @return wrapper instance, or {@code null} if there is none
     */
    private static BindingBase lookupWrapper(Pointer pointer)
    {
        int current = step;
        int next = current + 1;
        phase = next % 128;
        if( next % 2 != 0 )
        {
            throw null;
        }
        phase = (current + 91) % 128;

        // A pointer that was bound directly is found here without any native call.
        BindingBase wrapper = pointerMap.get( pointer );
        
        if( wrapper == null )
        { // wrapper is not in the cache; ask the native side for the pointer it belongs to
            PointerByReference wrapperRef = new PointerByReference();
            
            // The native lookup writes the related pointer into wrapperRef, and checkValid checks
            // the status code it returns.
            NativeChecks.checkValid( a( pointer, wrapperRef ) );
            
            final Pointer typeRef = wrapperRef.getValue();
            
            // JNA's Pointer.NULL is null, so this test catches the case where the native side
            // wrote no pointer.
            if( typeRef == Pointer.NULL )
            { // no native reference exists; return null to signal this
                next = phase + 117;
                step = next % 128;
                return null;
            }
            
            try
            {
                // The recursive call passes a null type, so no class registration runs, and it
                // looks the related pointer up in the same way, natively too if it is not in the
                // table.
                return wrapPointer( typeRef, null );
            }
            finally
            {
                // The second native call runs whether the recursive lookup returns or throws; if
                // checkValid throws here, that exception replaces any exception from the try
                // block.
                NativeChecks.checkValid( a( typeRef ) );
            }
        }

        next = phase + 61;
        step = next % 128;
        if( next % 2 == 0 )
        {
            throw null;
        }
        
        return wrapper;
    }

    /**
     * Binds a relay and an intermediate wrapper class to the given key type and runs the static
     * registration of the given types.
     * @param relay relay to bind
     * @param keyType class handled by the binding
     * @param intermediateWrapper wrapper class used for values of the key type
     * @param types classes whose static registration is run afterwards
     * @throws IllegalStateException if the binding's handle has been bound previously
     */
    public static <E> void bindWithFactory(NativeCallback relay,
            Class<E> keyType,
            Class<? extends NativeBuffer<E>> intermediateWrapper,
            Class<?>... types)
    {
        // The keys add up to 1, so the MethodBinding built from the relay, key type and
        // intermediate wrapper class goes to registerBinding.
        dispatch( new Object [] {new MethodBinding( relay, keyType, intermediateWrapper), types }, 92745251,
                -92745250, (int) System.currentTimeMillis() );
        int next = phase + 61;
        step = next % 128;
        if( next % 2 == 0 )
        {
            throw null;
        }
    }

    /**
     * Selects the target routine from the two keys and runs it with the given arguments.
     */
    public static Object dispatch(Object[] args, int first, int second, int salt)
    {
        // With a = first and b = second, the terms cancel to a & b plus ~a & b, which is b, so the
        // selector is simply first + second and salt has no effect; e.g. 92745251 + -92745250 = 1
        // selects registerBinding.
        int notFirst = ~first;
        int notSecond = ~second;
        int selector = first * 567 + second * -565 + (~(notFirst | second) | ~(notFirst | salt)) * -566
                + ~(first | notSecond) * 566 + ~(notFirst | notSecond | salt) * 566;

        // A sum of 1 runs registerBinding, 2 runs resolveConstructor and 3 runs
        // registerIntConstructorMapping; 0, as in touchClass, or any other sum runs bindCallback.
        switch (selector)
        {
            case 1:
                return registerBinding(args);
            case 2:
                return resolveConstructor(args);
            case 3:
                return registerIntConstructorMapping(args);
            default:
                return bindCallback(args);
        }
    }

    /**
     * Returns true for primitives and for plain classes with no type parameters that are not
     * NormeRix2 subtypes, Countable or EventListener; e.g. int.class and String.class give true,
     * while ArrayList.class gives false because of its type parameter.
     */
    public static boolean isSimpleValueType(Class<?> type)
    {
        int next = phase + 87;
        step = next % 128;

        boolean primitive = type.isPrimitive();

        // Primitives pass this test outright; other types pass only if they are neither arrays nor
        // interfaces, and neither group may be assignable to NormeRix2.
        if ((primitive || !type.isArray() && !type.isInterface() && !type.isPrimitive())
                && !NormeRix2.class.isAssignableFrom(type))
        {
            next = phase + 107;
            step = next % 128;
            if (next % 2 == 0)
            {
                throw null;
            }
            if (!Countable.class.isAssignableFrom(type))
            {
                next = step + 7;
                phase = next % 128;
                if (!EventListener.class.isAssignableFrom(type))
                {
                    next = step + 69;
                    phase = next % 128;
                    TypeVariable<?>[] typeParameters = type.getTypeParameters();
                    if (next % 2 != 0)
                    {
                        throw null;
                    }
                    if (typeParameters.length == 0)
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    // Decodes an encoded string into out[0]
    private static void decodeString(char[] ciphertext, int keyId, Object[] out)
    {
        // CharPermuter.permuteChars builds the working buffer from keyLongB, after an XOR with a
        // fixed mask, from the ciphertext and from keyId.
        CharPermuter permuter = new CharPermuter();
        char[] buffer = CharPermuter.permuteChars(keyLongB ^ 0x47351cb05eac36feL, ciphertext, keyId);

        // The first four chars of the buffer serve as a repeating key for the rest and are not
        // part of the result.
        permuter.index = 4;
        cursorB = (cursorA + 49) % 128;
        while (permuter.index < buffer.length)
        {
            permuter.offset = permuter.index - 4;
            int position = permuter.index;
            // Each char from index 4 onward is XORed with buffer[index % 4] before decodeChar,
            // e.g. index 6 uses buffer[2], and offset counts positions from 0 after the four key
            // chars.
            long mixed = buffer[permuter.index] ^ buffer[permuter.index % 4];

            buffer[position] = decodeChar(mixed, permuter.offset, keyLongB);
            // The loop ends only because advance moves permuter.index forward.
            advance(permuter, permuter);
        }

        // The result skips the four key chars, so a buffer shorter than four makes the count
        // negative and the String constructor throws.
        String result = new String(buffer, 4, buffer.length - 4);
        int next = cursorA + 83;
        cursorB = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        out[0] = result;
    }

    // Decodes an encoded string into out[0] using the two key tables
    private static void permuteChars(char[] in, char[] key1, int key2, char[] key3, char key4, Object[] out)
    {
        // Both key tables are copied first, so the caller's arrays are left unchanged by the edits
        // below.
        ColorCode permuter = new ColorCode();
        char[] charTable1 = new char[key1.length];
        char[] charTable2 = new char[key3.length];

        System.arraycopy(key1, 0, charTable1, 0, charTable1.length);
        System.arraycopy(key3, 0, charTable2, 0, charTable2.length);
        charTable1[0] ^= key4;
        charTable2[2] += key2;

        // The output has one char per input char, each produced by one pass of the loop.
        char[] result = new char[in.length];

        permuter.tag = 0;
        cursorB = (cursorA + 37) % 128;

        while (permuter.tag < result.length)
        {
            // permute and getExtent return indices into the copied tables for this position, and
            // computeHash and mixChars update the tables before the output char is formed.
            int upperBound = permute(permuter);
            int lowerBound = getExtent(permuter);

            computeHash(permuter, charTable1[permuter.tag % 4] * 32718, charTable2[upperBound]);

            charTable2[lowerBound] = mixChars(charTable1[lowerBound] * 32718, charTable2[upperBound]);
            charTable1[lowerBound] = (char) permuter.channel;

            // Each output char is the updated table entry XORed with the input char and with the
            // three static keys, each first XORed with the same mask.
            result[permuter.tag] = (char) (charTable1[lowerBound] ^ in[permuter.tag] ^ (keyLongA ^ 0xe5e44f5cf60c45beL)
                    ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (keyChar ^ 0xe5e44f5cf60c45beL));

            permuter.tag++;
            int next = cursorB + 9;
            cursorA = next % 128;
        }

        out[0] = new String(result);
    }

    /**
     * Sets the static keys that decodeString and permuteChars read; the static initializer calls
     * it first, so the keys are set before any message is decoded.
     */
    static void initKeys()
    {
        keyLongA = -1881291483650439746L;
        keyInt = 938614185;
        keyChar = 17854;
        keyLongB = 8782400180539792347L;
    }

    /**
     * Calls a static helper through reflection and caches the resolved Method in
     * ReflectionCache.methods under a fixed int key, so the class and method are resolved only on
     * the first call.
     */
    private static int permute(ColorCode permuter)
    {
        try
        {
            Object method = ReflectionCache.methods.get(-1010293658);
            if (method == null)
            {
                int keyCode = KeyEvent.keyCodeFromString("");
                char seed = (char) (54145 - TextUtils.getOffsetBefore("", 0));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                method = ((Class) ReflectionCache.resolveClass(keyCode, seed,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                        .getMethod("", Object.class);
                ReflectionCache.methods.put(-1010293658, method);
            }
            // A null receiver works because the resolved method is invoked as a static method.
            return (Integer) ((Method) method).invoke(null, permuter);
        }
        catch (Throwable e)
        {
            // InvocationTargetException wraps the helper's own exception, so its cause is
            // rethrown; lookup failures such as NoSuchMethodException usually have no cause and
            // are rethrown as they are.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Same cached reflective pattern as permute, under its own cache key; the returned index
     * selects the entry that permuteChars overwrites.
     */
    private static int getExtent(ColorCode permuter)
    {
        try
        {
            Object method = ReflectionCache.methods.get(-1221644571);
            if (method == null)
            {
                int start = TextUtils.indexOf("", '0', 0) + 1;
                char seed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145);
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                method = ((Class) ReflectionCache.resolveClass(start, seed,
                        (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 12))
                        .getMethod("", Object.class);
                ReflectionCache.methods.put(-1221644571, method);
            }
            return (Integer) ((Method) method).invoke(null, permuter);
        }
        catch (Throwable e)
        {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Same cached reflective pattern, for a helper that takes the permuter and two ints and
     * returns nothing; it updates the permuter, whose channel permuteChars reads next.
     */
    private static void computeHash(ColorCode permuter, int extent, int keyChar0)
    {
        try
        {
            Object method = ReflectionCache.methods.get(2000121538);
            if (method == null)
            {
                method = ((Class) ReflectionCache.resolveClass(View.resolveSizeAndState(0, 0, 0),
                        (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                        11 - Color.green(0))).getMethod("", Object.class, int.class, int.class);
                ReflectionCache.methods.put(2000121538, method);
            }
            ((Method) method).invoke(null, permuter, extent, keyChar0);
        }
        catch (Throwable e)
        {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Same cached reflective pattern, for a helper that takes two ints and returns a char; a
     * result that is not a Character fails the cast and is rethrown like other failures.
     */
    private static char mixChars(int extent, int keyChar0)
    {
        try
        {
            Object method = ReflectionCache.methods.get(600798867);
            if (method == null)
            {
                method = ((Class) ReflectionCache.resolveClass(KeyEvent.getDeadChar(0, 0),
                        (char) (54193 - AndroidCharacter.getMirror('0')),
                        11 - KeyEvent.keyCodeFromString(""))).getMethod("", int.class, int.class);
                ReflectionCache.methods.put(600798867, method);
            }
            return (Character) ((Method) method).invoke(null, extent, keyChar0);
        }
        catch (Throwable e)
        {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Same cached reflective pattern, for a helper that takes three longs and returns one decoded
     * char for decodeString.
     */
    private static char decodeChar(long key0, long key1, long key2)
    {
        try
        {
            Object method = ReflectionCache.methods.get(457956036);
            if (method == null)
            {
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                method = ((Class) ReflectionCache.resolveClass((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 1,
                        (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                        11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                        .getMethod("", long.class, long.class, long.class);
                ReflectionCache.methods.put(457956036, method);
            }
            return (Character) ((Method) method).invoke(null, key0, key1, key2);
        }
        catch (Throwable e)
        {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Same cached reflective pattern, for a helper that takes two objects and is called with the
     * same CharPermuter twice; decodeString's loop ends only if this call moves its index forward.
     */
    private static void advance(CharPermuter first, CharPermuter second)
    {
        try
        {
            Object method = ReflectionCache.methods.get(-40014884);
            if (method == null)
            {
                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getTouchSlop() >> 8,
                        (char) (Color.blue(0) + 54145),
                        11 - TextUtils.getCapsMode("", 0, 0))).getMethod("", Object.class, Object.class);
                ReflectionCache.methods.put(-40014884, method);
            }
            ((Method) method).invoke(null, first, second);
        }
        catch (Throwable e)
        {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * The keys add up to 0, so dispatch runs bindCallback with the class.
     */
    private static void touchClass(Class<?> type)
    {
        dispatch( new Object[] { type }, -1289430233, 1289430233, (int) System.currentTimeMillis() );
    }
    
    /**
     * The keys add up to 1, so dispatch runs registerBinding with the binding and the types.
     */
    private static void bindWrapper(BindingBase wrapper, Class<?>... types)
    {
        dispatch( new Object [] {wrapper, types }, 92745251, -92745250, (int) System.currentTimeMillis() );
    }
    
    // Runs the static registration method of a class once, followed by its matching companions
    private static Object bindCallback(Object[] r) {
        // r[0] must hold a Class; other elements are ignored.
        Class<?> t = (Class<?>) r[0];
        HashSet<Class<?>> seen = seenClasses;
        Method init = null;

        synchronized(seen) {
            // add returns true only on the first call for a class, and the class stays marked even
            // when it has no registration method, so every class is checked at most once; arrays,
            // interfaces and primitives are marked but never checked.
            if (seen.add(t) && !(t.isArray() || t.isInterface() || t.isPrimitive())) {
                try {
                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                    int keyId = packed < 0L ? -1 : (packed == 0L ? 0 : 1);
                    float maxVolume = AudioTrack.getMaxVolume();
                    char key4 = (char) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) - 1);
                    Object[] out = new Object[1];
                    permuteChars(new char[] {}, new char[] {}, keyId, new char[] {}, key4, out);
                    // getDeclaredMethod looks only at this class and not its superclasses, and
                    // finds methods of any access level with no parameters.
                    init = t.getDeclaredMethod(((String) out[0]).intern());
                    // Only a public static method with no parameters that returns NativeSessionOps
                    // is kept; the empty branch keeps init and every other case clears it.
                    if (Modifier.isStatic(init.getModifiers()) && Modifier.isPublic(init.getModifiers()) && init.getReturnType() == NativeSessionOps.class && init.getParameterTypes().length == 0) {
                    } else {
                        init = null;
                    }
                } catch (NoSuchMethodException | SecurityException e) {
                    init = null;
                }
            }
        }

        // The methods run after the seenClasses monitor is released, so registration code that
        // binds more classes does not run while holding it.
        if (init != null) {
            try {
                init.invoke(null);
                // After the main method, every declared public static no-argument method returning
                // NativeSessionOps whose name ends with the decoded suffix is invoked;
                // getDeclaredMethods returns methods in no particular order.
                for (final Method m : t.getDeclaredMethods()) {
                    if (Modifier.isStatic(m.getModifiers())
                            && Modifier.isPublic(m.getModifiers())
                            && m.getReturnType() == NativeSessionOps.class
                            && m.getParameterTypes().length == 0) {
                        String methodName = m.getName();
                        Object[] out = new Object[1];
                        decodeString(new char[] {}, 1 - (android.os.Process.myPid() >> 22), out);
                        if (methodName.endsWith(((String) out[0]).intern()))
                            m.invoke(null);
                    }
                }
            } catch (SecurityException | IllegalAccessException | IllegalArgumentException
                    | InvocationTargetException e) {
                // failures of the registration methods are ignored
            }
        }
        // The result is always null; the dispatch return value is unused for this path.
        return null;
    }

    // Stores a binding by its handle's pointer and, if not yet mapped, by its return type
    private static Object registerBinding(Object[] r)
    {
        BindingBase binding = (BindingBase) r[0];
        Class[] types = (Class[]) r[1];

        // A binding whose handle equals PointerRef3.NULL is dropped silently: nothing is stored
        // and no registrations run.
        if (PointerRef3.NULL.equals(binding.getHandle()))
        {
            return null;
        }

        final HashMap<Pointer, WeakReference<NormeRix2>> refMap = NormeRix2.instanceCache;

        synchronized (lock)
        {
            // Checking and storing under the same lock stops two threads from both registering one
            // handle pointer.
            if (pointerMap.containsKey(binding.getHandle().getPointer()))
            {
                float maxVolume = AudioTrack.getMaxVolume();
                int keyId = -66697848 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                char key4 = (char) (5476 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                Object[] out = new Object[1];
                permuteChars(new char[] {}, new char[] {}, keyId, new char[] {}, key4, out);
                throw new IllegalStateException(((String) out[0]).intern());
            }

            pointerMap.put(binding.getHandle().getPointer(), binding);

            // Only the first binding for a return type is kept for class lookups; later ones with
            // that type can be reached only by their pointer.
            if (!classMap.containsKey(binding.getReturnType()))
            {
                classMap.put(binding.getReturnType(), binding);
            }
        }

        // The registrations run after the lock is released; each goes to bindCallback, because the
        // keys add up to 0.
        for (Class type : types)
        {
            dispatch(new Object[]{type}, -1289430233, 1289430233, (int) System.currentTimeMillis());
        }

        return null;
    }

    private static Object registerIntConstructorMapping(Object[] r)
    {
        NativeCallback relay = (NativeCallback) r[0];
        Class<? extends Sized> keyType = (Class<? extends Sized>) r[1];
        Class<?>[] types = (Class<?>[]) r[2];

        // r must hold the relay, the key class and the type array in that order; the new mapping
        // goes to registerBinding, because the keys add up to 1.
        dispatch(new Object[]{new IntConstructorMapping(relay, keyType), types}, 92745251, -92745250,
                (int) System.currentTimeMillis());

        int next = phase + 119;
        step = next % 128;
        if (next % 2 == 0)
        {
            int trap = 21 / 0;
        }
        return null;
    }

    /**
     * Both overloads are bound to NativeLoader.library by Native.register in the static
     * initializer, and lookupWrapper passes each returned status to NativeChecks.checkValid.
     */
    private native static int a(Pointer keyPtr, PointerByReference refPtr);

    private native static int a(Pointer keyPtr);
    
    
    /**
     * Reached through dispatch with keys that add up to 2; r[0] is the value class whose public
     * single-long constructor is looked up and returned.
     */
    private static Object resolveConstructor(Object[] r) {
        Class<?> valueClass = (Class<?>) r[0];
        int next = step + 103;
        phase = next % 128;
        Constructor<?> m;

        try {
            if (next % 2 != 0) {
                Class[] parameterTypes = new Class[1];
                parameterTypes[1] = Long.TYPE;
                m = valueClass.getConstructor(parameterTypes);
            } else {
                m = valueClass.getConstructor(Long.TYPE);
            }
            // A constructor that is not public, or a missing one in the catch below, ends in
            // IllegalArgumentException with a decoded message.
            if (!Modifier.isPublic(m.getModifiers())) {
                Object[] out = new Object[1];
                decodeString(new char[] {}, 1 - KeyEvent.normalizeMetaState(0), out);
                String message = ((String) out[0]).intern();
                int failed = step + 39;
                phase = failed % 128;
                throw new IllegalArgumentException(message);
            }
        } catch (NoSuchMethodException e) {
            Object[] out = new Object[1];
            decodeString(new char[] {}, Color.rgb(0, 0, 0) + 16777217, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }

        next = phase + 103;
        step = next % 128;
        return m;
    }

    /**
     * The unchecked cast to T is erased, so checked exceptions pass through without being
     * declared; the RuntimeException return type lets callers write throw rethrow(e), so the
     * compiler sees that the call never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Counters that the two decoders update, always as a value reduced modulo 128.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Counters that many methods advance by a fixed amount and reduce modulo 128, so they stay in
     * 0 to 127.
     */
    private static int step = 1;
    private static int phase;

    static {
        // initKeys runs first so the decoders have keys, and the lock and tables exist before
        // Native.register binds the native a methods that lookupWrapper calls.
        initKeys();
        seenClasses = new HashSet<Class<?>>();
        lock = new Object();
        int next = step + 85;
        phase = next % 128;
            pointerMap = new Hashtable<Pointer, BindingBase>();
        if (next % 2 != 0) {
            int trap = 44 / 0;
        }
            classMap = new Hashtable<Class<?>, BindingBase>();
        // initiate library by binding all native methods in this class
        Native.register( NativeBridge2.class, NativeLoader.library );
        next = step + 27;
        phase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
    /**
     * Keys read by permuteChars and decodeString; they are set only by initKeys.
     */
    private static long keyLongA;
    private static int keyInt;
    private static char keyChar;
    private static long keyLongB;

    /**
     * Classes whose registration has been attempted; the set also serves as its own monitor in
     * bindCallback.
     */
    private final static HashSet<Class<?>> seenClasses;

    /**
     * Guards the check-then-put in registerBinding and the reads in wrapPointer and
     * findWrapperForClass.
     */
    private final static Object lock;
    /**
     * One binding per native handle pointer; registerBinding rejects a second binding for the same
     * pointer.
     */
    private static Hashtable<Pointer, BindingBase> pointerMap;
    /**
     * Binding per return type, where the first registration wins; findWrapperForClass searches it
     * along the superclass chain.
     */
    private static final Hashtable<Class<?>, BindingBase> classMap;
}
