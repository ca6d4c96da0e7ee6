/*
 * Holds the platform, model and operating system sent with an activation request, which Gson
 * serializes under the names given in @SerializedName. The static initializer builds the two
 * platform constants by passing encoded character arrays through decode, which returns its text in
 * a one-element array. decode maps pairs of characters through a substitution table laid out in
 * rows of keyValue columns, and fetches helper methods reflectively through RuntimeLoader, caching
 * each one under an integer key. decode reads cipherTable and cipherKey, so initCipher must run
 * before the first decode.
 */
package util.codec;

import android.graphics.Color;
import com.google.gson.annotations.SerializedName;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class DeviceInformation
{    
    // Control flow counters
    private static int flowCounterA;
    private static int flowCounterB = 1;
    // Substitution table and key of the string cipher
    private static char[] cipherTable;
    private static int flowSeed;
    private static char cipherKey;
    /**
     * Assigned once in the static initializer from decode's output and interned, so equal strings
     * share the pooled instance.
     */
    public static final String PLATFORM_IOS;
    public static final String PLATFORM_ANDROID;
    private static int flowState;

    /**
     * The class never assigns its three instance fields; they keep whatever values callers set
     * before serialization.
     */
    @SerializedName("platform")
    public String platform;

    @SerializedName("model")
    public String model;

    @SerializedName("operatingSystem")
    public String operatingSystem;
    
    /**
     * initCipher runs first because decode reads the table and key it sets. Each constant then
     * comes from an array, a length and an offset computed from platform calls and passed into
     * decode.
     */
    static 
    {
        flowState = 1;
        initCipher();
        
        char[] encodedIos = {};
        int iosLength = 3 - ( ViewConfiguration.getMinimumFlingVelocity() >> 16 );
        byte iosOffset = ( byte )( ExpandableListView.getPackedPositionGroup( 0L ) + 71 );
        Object[] iosResult = new Object[ 1 ];
        // decode returns nothing, so its text comes back in iosResult[0]. The cast to String
        // relies on decode either setting that slot or throwing.
        decode( encodedIos, iosLength, iosOffset, iosResult );
        PLATFORM_IOS = (( String )iosResult[ 0 ]).intern();
        
        char[] encodedAndroid = {};
        int androidLength = 7 - View.MeasureSpec.makeMeasureSpec( 0, 0 );
        float minVolume = AudioTrack.getMinVolume();
        // The nested conditional turns the float into its sign, -1, 0 or 1, before 126 is added
        // and the sum is narrowed to a byte.
        byte androidOffset = ( byte )(( minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1 ) + 126 );
        Object[] androidResult = new Object[ 1 ];
        decode( encodedAndroid, androidLength, androidOffset, androidResult );
        PLATFORM_ANDROID = (( String )androidResult[ 0 ]).intern();
        
        int step = flowSeed + 107;
        flowState = step % 128;
        if( step % 2 == 0 )
        {
            throw null;
        }
    }

    // Decodes an encoded string pairwise through the cipher table and stores it in result[0]
    private static void decode( char[] encoded, int length, byte offset, Object[] result )
    {
        // Every failure, whether recorded from a reflective call or thrown elsewhere, leaves
        // through the outer catch. That catch hands it to rethrow, so checked exceptions pass out
        // without being declared.
        try
        {
            int padding = 2 % 2;
            // state carries the current pair position, the two characters and their row and column
            // values between this loop and the reflective helpers, which receive the same object
            // as arguments.
            ScanRegion state = new ScanRegion();
            char[] table = cipherTable;
            Throwable failure;
            // Breaking out of this labelled block skips the normal return and lands on the failure
            // handling after it.
            decoding:
            {
                // When a table is present, each entry is transformed through the cached reflective
                // method into a new array. The static cipherTable itself is left unchanged, and a
                // null table skips this step.
                if( table != null )
                {
                    int tableLength = table.length;
                    char[] decodedTable = new char[ tableLength ];
                    for( int index = 0; index < tableLength; index++ )
                    {
                        char entry = table[ index ];
                        char decodedEntry;
                        try
                        {
                            Object[] args = { ( int )entry };
                            // Each helper Method is looked up once and stored in
                            // RuntimeLoader.methodCache under an integer key. Later calls reuse
                            // the cached entry instead of loading the class again.
                            Object method = RuntimeLoader.methodCache.get( -61759546 );
                            if( method == null )
                            {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int first = 1 - ( elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1 );
                                char second = ( char )( 54145 - Gravity.getAbsoluteGravity( 0, 0 ) );
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees( 0 );
                                method = (( Class )RuntimeLoader.loadClass( first, second,
                                    ( degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1 ) + 11 )).getMethod( "", int.class );
                                RuntimeLoader.methodCache.put( -61759546, method );
                            }
                            // The call is static because the receiver is null, and its boxed
                            // result is unboxed as a Character. If the result has a different
                            // type, the ClassCastException is caught just below and becomes the
                            // recorded failure.
                            decodedEntry = ( Character )(( Method )method).invoke( null, args );
                        }
                        catch( Throwable error )
                        {
                            failure = error;
                            break decoding;
                        }
                        decodedTable[ index ] = decodedEntry;
                    }
                    table = decodedTable;
                }
                // The key goes through the same cached transformation as the table entries. The
                // resulting keyValue is used below as the row width when a row and column are
                // turned into a table index.
                char key = cipherKey;
                char keyValue;
                try
                {
                    Object[] args = { ( int )key };
                    Object method = RuntimeLoader.methodCache.get( -61759546 );
                    if( method == null )
                    {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees( 0 );
                        float complex = TypedValue.complexToFloat( 0 );
                        method = (( Class )RuntimeLoader.loadClass( degrees > 0.0 ? 1
                            : degrees == 0.0 ? 0 : -1,
                            ( char )( 54145 - ( complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1 ) ),
                            11 - Color.argb( 0, 0, 0, 0 ) )).getMethod( "", int.class );
                        RuntimeLoader.methodCache.put( -61759546, method );
                    }
                    keyValue = ( Character )(( Method )method).invoke( null, args );
                }
                catch( Throwable error )
                {
                    failure = error;
                    break decoding;
                }
                // length, not encoded.length, sizes the output. When length is odd, the last
                // character has no partner, so it is decoded on its own by subtracting offset, and
                // the pair loop stops before it.
                char[] output = new char[ length ];
                int pairLength;
                if( length % 2 != 0 )
                {
                    int step = flowCounterB + 123;
                    flowCounterA = step % 128;
                    if( step % 2 != 0 )
                    {
                        pairLength = length + 83;
                        output[ pairLength ] = ( char )( encoded[ pairLength ] - offset );
                    }
                    else
                    {
                        pairLength = length - 1;
                        output[ pairLength ] = ( char )( encoded[ pairLength ] - offset );
                    }
                }
                else
                {
                    pairLength = length;
                }
                // Characters are taken two at a time starting from position 0; with pairLength 4,
                // the loop handles positions 0 and 2 and then stops.
                if( pairLength > 1 )
                {
                    state.position = 0;
                    while( state.position < pairLength )
                    {
                        state.firstChar = encoded[ state.position ];
                        state.secondChar = encoded[ state.position + 1 ];
                        // Two equal characters are not looked up in the table; each is simply
                        // shifted down by offset.
                        if( state.firstChar == state.secondChar )
                        {
                            output[ state.position ] = ( char )( state.firstChar - offset );
                            output[ state.position + 1 ] = ( char )( state.secondChar - offset );
                        }
                        else
                        {
                            int computedColumn;
                            try
                            {
                                // The array is filled to match the parameter order of the
                                // 13-parameter helper below: state goes in every Object slot and
                                // keyValue in the int slots at indexes 2, 5, 8 and 11.
                                Object[] args = new Object[ 13 ];
                                args[ 12 ] = state;
                                args[ 11 ] = ( int )keyValue;
                                args[ 10 ] = state;
                                args[ 9 ] = state;
                                args[ 8 ] = ( int )keyValue;
                                args[ 7 ] = state;
                                args[ 6 ] = state;
                                args[ 5 ] = ( int )keyValue;
                                args[ 4 ] = state;
                                args[ 3 ] = state;
                                args[ 2 ] = ( int )keyValue;
                                args[ 1 ] = state;
                                args[ 0 ] = state;
                                Object method = RuntimeLoader.methodCache.get( 1683327277 );
                                if( method == null )
                                {
                                    method = (( Class )RuntimeLoader.loadClass( -1 - android.os.Process.getGidForName( "" ),
                                        ( char )( 54144 - TextUtils.indexOf( "", '0', 0 ) ),
                                        TextUtils.indexOf( "", '0' ) + 12 ))
                                        .getMethod( "", Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class );
                                    RuntimeLoader.methodCache.put( 1683327277, method );
                                }
                                computedColumn = ( Integer )(( Method )method).invoke( null, args );
                            }
                            catch( Throwable error )
                            {
                                failure = error;
                                break decoding;
                            }
                            // Three branches decide how the pair is mapped. The first is used when
                            // the helper's result matches secondColumn, the second when both
                            // characters share a row, and the last in every other case.
                            if( computedColumn == state.secondColumn )
                            {
                                int tableIndex;
                                try
                                {
                                    // The same layout rule applies to the 11-parameter helper:
                                    // keyValue fills the int slots at indexes 2, 3, 6, 7 and 9,
                                    // and state fills the rest.
                                    Object[] args = new Object[ 11 ];
                                    args[ 10 ] = state;
                                    args[ 9 ] = ( int )keyValue;
                                    args[ 8 ] = state;
                                    args[ 7 ] = ( int )keyValue;
                                    args[ 6 ] = ( int )keyValue;
                                    args[ 5 ] = state;
                                    args[ 4 ] = state;
                                    args[ 3 ] = ( int )keyValue;
                                    args[ 2 ] = ( int )keyValue;
                                    args[ 1 ] = state;
                                    args[ 0 ] = state;
                                    Object method = RuntimeLoader.methodCache.get( 2135900775 );
                                    if( method == null )
                                    {
                                        int first = AndroidCharacter.getMirror( '0' ) - 48;
                                        long packedPosition = ExpandableListView.getPackedPositionForGroup( 0 );
                                        method = (( Class )RuntimeLoader.loadClass( first,
                                            ( char )( 54145 - ( packedPosition < 0L ? -1
                                            : packedPosition == 0L ? 0 : 1 ) ),
                                            11 - ( ViewConfiguration.getScrollBarSize() >> 8 ) ))
                                            .getMethod( "", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class );
                                        RuntimeLoader.methodCache.put( 2135900775, method );
                                    }
                                    tableIndex = ( Integer )(( Method )method).invoke( null, args );
                                }
                                catch( Throwable error )
                                {
                                    failure = error;
                                    break decoding;
                                }
                                // Indexes are row-major with keyValue columns per row, so row r
                                // and column c give r * keyValue + c. With keyValue 5, row 2
                                // column 3 is index 13.
                                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                                output[ state.position ] = table[ tableIndex ];
                                output[ state.position + 1 ] = table[ secondIndex ];
                            }
                            else if( state.firstRow == state.secondRow )
                            {
                                int step = flowCounterB + 125;
                                flowCounterA = step % 128;
                                int parity = step % 2;
                                // Within a shared row, both columns move one place left and wrap
                                // around. Adding keyValue - 1 before the modulo keeps the value
                                // non-negative, so with keyValue 5, column 0 becomes 4 and column
                                // 3 becomes 2.
                                state.firstColumn = ( state.firstColumn + keyValue - 1 ) % keyValue;
                                state.secondColumn = ( state.secondColumn + keyValue - 1 ) % keyValue;
                                int firstIndex = state.firstRow * keyValue + state.firstColumn;
                                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                                output[ state.position ] = table[ firstIndex ];
                                output[ state.position + 1 ] = table[ secondIndex ];
                                int nextStep = flowCounterB + 95;
                                flowCounterA = nextStep % 128;
                                if( nextStep % 2 != 0 )
                                {
                                    int half = 4 / 2;
                                }
                            }
                            else
                            {
                                // When the rows differ, each character keeps its own row and takes
                                // the other's column. For example, row 1 column 4 paired with row
                                // 3 column 0 reads row 1 column 0 and row 3 column 4.
                                int firstIndex = state.firstRow * keyValue + state.secondColumn;
                                int secondIndex = state.secondRow * keyValue + state.firstColumn;
                                output[ state.position ] = table[ firstIndex ];
                                output[ state.position + 1 ] = table[ secondIndex ];
                            }
                        }
                        // Advancing by two keeps position on the first character of each pair.
                        state.position += 2;
                    }
                }
                // The XOR with a fixed mask is applied to every output character, whichever path
                // produced it, including equal pairs and the lone trailing character.
                for( int index = 0; index < length; index++ )
                {
                    output[ index ] ^= 0x359a;
                }
                // The text is handed back through result[0], and the method returns before the
                // failure handling, which is reached only by breaking out of the decoding block.
                result[ 0 ] = new String( output );
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause, when present, is thrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if( cause != null )
            {
                throw cause;
            }
            throw failure;
        }
        catch( Throwable thrown )
        {
            // rethrow never returns normally; writing throw here satisfies the compiler's need for
            // the catch block to end abruptly.
            throw rethrow( thrown );
        }
    }

    /**
     * Sets the table and key that decode reads; calling it again resets both fields.
     */
    static void initCipher()
    {
        cipherTable = new char[]{};
        cipherKey = '\u67ef';
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
    {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged even though only RuntimeException appears in the signature.
        throw ( T )thrown;
    }
}
