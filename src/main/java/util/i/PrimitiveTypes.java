/*
 * Answers questions about the nine primitive classes, including void. Its maps are filled once in
 * the static initializer through add and then wrapped as unmodifiable.
 */
package util.i;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PrimitiveTypes
{
    private static final Map<Class<?>, Class<?>> primitiveToWrapper;
    private static final Map<Class<?>, Class<?>> wrapperToPrimitive;
    
    /**
     * Only keys of the primitive-to-wrapper map match, so isPrimitive(int.class) is true while
     * isPrimitive(Integer.class) is false.
     */
    public static boolean isPrimitive( Type type )
    {
        return primitiveToWrapper.containsKey( type );
    }
    

    @SuppressWarnings( "unchecked" )
    public static <T> Class<T> wrap( Class<T> type ) 
    {
        // Types outside the map come back unchanged: wrap(int.class) gives Integer.class, and
        // wrap(String.class) gives String.class.
        Class<T> wrapped = ( Class<T> ) primitiveToWrapper.get( type );
        return ( wrapped == null ) ? type : wrapped;
    }

    static 
    {
        // Each map starts with capacity 16, which holds all nine pairs.
        Map<Class<?>, Class<?>> primToWrap = new HashMap<Class<?>, Class<?>>( 16 );
        Map<Class<?>, Class<?>> wrapToPrim = new HashMap<Class<?>, Class<?>>( 16 );
    
        add( primToWrap, wrapToPrim, boolean.class, Boolean.class );
        add( primToWrap, wrapToPrim, byte.class, Byte.class );
        add( primToWrap, wrapToPrim, char.class, Character.class );
        add( primToWrap, wrapToPrim, double.class, Double.class );
        add( primToWrap, wrapToPrim, float.class, Float.class );
        add( primToWrap, wrapToPrim, int.class, Integer.class );
        add( primToWrap, wrapToPrim, long.class, Long.class );
        add( primToWrap, wrapToPrim, short.class, Short.class );
        add( primToWrap, wrapToPrim, void.class, Void.class );
    
        // Once wrapped, any later put on either map throws UnsupportedOperationException.
        primitiveToWrapper = Collections.unmodifiableMap( primToWrap );
        wrapperToPrimitive = Collections.unmodifiableMap( wrapToPrim );
    }

    private static void add( Map<Class<?>, Class<?>> forward, Map<Class<?>, Class<?>> backward,
        Class<?> key, Class<?> value )
    {
        // Each pair is recorded in both directions, so boolean.class maps to Boolean.class and
        // Boolean.class maps back to boolean.class.
        forward.put( key, value );
        backward.put( value, key );
    }
}
