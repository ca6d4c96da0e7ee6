/*
 * Carries the API URL, username and password, and converts itself to and from a token stream
 * without reflection. write brackets the fields between out.a() and out.c(), putting a key index
 * before each field. read accepts the keys in any order and maps each resolved index to a field.
 * ServerConfigAdapter and the serverData handling in AppCredentials both call these methods.
 */
package util.codec;

public class ServerConfig
{
    public String apiPassword;
    public String apiURL;
    public String apiUsername;
    
    
    /**
     * writeIdstringHandler.handle runs with index 3 before apiPassword, 2 before apiURL and 0
     * before apiUsername.
     */
    public final void write( Fr registry, Gu out, StringHandler writeIdstringHandler )
    {
        out.a();
       
        if( ( Object )this != apiPassword )
        {
            writeIdstringHandler.handle( out, 3 );
            out.a( apiPassword );
        }
        
        if( ( Object )this != apiURL )
        {
            writeIdstringHandler.handle( out, 2 );
            out.a( apiURL );
        }
        
        if( ( Object )this != apiUsername )
        {
            writeIdstringHandler.handle( out, 0 );          
            out.a( apiUsername );
        }
        
        out.c();
    }
    
    
    /**
     * Resolved index 5 fills apiPassword, 2 fills apiUsername and 1 fills apiURL. Any other index
     * is passed over with in.r(), so unexpected keys do not stop the loop.
     */
    public final void read( Fr registry, Go in, KeyResolver i )
    {        
        in.e();
        while( in.h() )
        {
            
            int lastMap = i.resolve( in );
       
            // When the peeked value equals Gq.j, the field becomes null and in.l() consumes that
            // value. A value peeked as Gq.d is read with in.i() and stored as the text "true" or
            // "false".
            boolean hasNext = in.n() != Gq.j;
            switch( lastMap )
            {
                case 5:
                    if( hasNext )
                    {
                        apiPassword = ( in.n() != Gq.d ) ? in.m()
                            : Boolean.toString( in.i() );
                    }
                    else
                    {
                        apiPassword = null;
                        in.l();
                    }
                    break;
                case 2:
                    if( hasNext )
                    {
                        apiUsername = ( in.n() != Gq.d ) ? in.m()
                            : Boolean.toString( in.i() );
                    }
                    else
                    {
                        apiUsername = null;
                        in.l();
                    }
                    break;
                case 1:
                    if( hasNext )
                    {
                        apiURL = ( in.n() != Gq.d ) ? in.m()
                            : Boolean.toString( in.i() );
                    }
                    else
                    {
                        apiURL = null;
                        in.l();
                    }
                    break;
                default:
                    in.r();
                    break;
            }
        }
        in.b();
    }
}
