/*
 * Adapts ServerConfig to the codec by holding the registry, key resolver and key writer that its
 * write and read methods need.
 */
package util.codec;

public final class ServerConfigAdapter extends FH implements Failure
{
    private Fr registry;
    private KeyResolver selector;
    private StringHandler writer;
    

    public ServerConfigAdapter( Fr registry, KeyResolver selector, StringHandler writer )
    {
        this.registry = registry;
        this.selector = selector;
        this.writer = writer;
    }
    

    @Override
    public final void c( Gu out, Object value )
    {
        if( value == null )
        {
            // A null value goes through out.f() instead of write.
            out.f();
            return;
        }
        (( ServerConfig )value).write( registry, out, writer );
    }
    

    @Override
    public final Object c( Go in )
    {
        // A value equal to Gq.j is skipped and null is returned; otherwise a fresh ServerConfig is
        // filled by read.
        if( in.n() == Gq.j )
        {
            in.r();
            return null;
        }
        ServerConfig servertModel = new ServerConfig();
        servertModel.read( registry, in, selector );
        return servertModel;
    }
}
