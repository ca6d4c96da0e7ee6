/*
 * Carries a client id, a client secret and a nested ServerConfig, and converts itself to and from
 * a token stream without reflection. write brackets the fields between out.a() and out.c(),
 * putting a key index before each field. read walks the keys in whatever order they arrive, maps
 * each resolved index to a field and skips the rest. AppCredentialsAdapter drives both methods,
 * passing in the registry and the key helpers it holds.
 */
package util.codec;

public class AppCredentials
{
    public String clientId;    
    public String clientSecret;    
    public ServerConfig serverData;
    
    
    /**
     * writeIdstringHandler.handle runs with index 5 before clientId, 4 before clientSecret and 1
     * before serverData. serverData is written by the c method of whatever TypeResolver.resolve
     * returns for ServerConfig.
     */
    public final void write( Fr registry, Gu out, StringHandler writeIdstringHandler )
    {
        out.a();
        
       
        if( ( Object )this != clientId )
        {
            writeIdstringHandler.handle( out, 5 );
            out.a( clientId );
        }
        
        if( ( Object )this != clientSecret )
        {
            writeIdstringHandler.handle( out, 4 );
            out.a( clientSecret );
        }
        
        if( ( Object )this != serverData )
        {
            writeIdstringHandler.handle( out, 1 );
            TypeResolver.resolve( registry, ServerConfig.class, serverData ).c( out, serverData );
        }

        out.c();
    }
    
    
    /**
     * Fields are filled by resolved index, not by position: 0 is serverData, 3 is clientId and 4
     * is clientSecret. Any other index is passed over with in.r(), so unknown keys do not stop the
     * loop.
     */
    public final void read( Fr registry, Go in, KeyResolver i )
    {        
        in.e();
        while( in.h() )
        {
            
            int lastMap = i.resolve( in );
       
            // hasNext is computed once per key from the peeked value. When that value equals Gq.j,
            // the field is set to null and in.l() consumes the value so the next in.h() check
            // starts at the following key.
            boolean hasNext = in.n() != Gq.j;
            switch( lastMap )
            {
                case 0:      
                    if( hasNext )
                    {
                        serverData = ( ServerConfig )registry.a( ServerConfig.class ).c( in );
                    }
                    else
                    {
                        serverData = null;
                        in.l();
                    }
                    
                break;
                
                case 3:                    
                    if( hasNext )
                    {
                        // A value peeked as Gq.d is read with in.i() and stored as the text "true"
                        // or "false" through Boolean.toString. Every other value is taken from
                        // in.m().
                        clientId = ( in.n() != Gq.d ) ? in.m()
                            : Boolean.toString( in.i() );
                    }
                    else
                    {
                        clientId = null;
                        in.l();
                    }                      
                break;
                
                case 4:
                    if( hasNext )
                    {
                        clientSecret = ( in.n() != Gq.d ) ? in.m()
                            : Boolean.toString( in.i() );
                    }
                    else
                    {
                        clientSecret = null;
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
