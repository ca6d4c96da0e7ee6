/*
 * Represents an object node in the element tree, backed by an OrderedMap from member name to child
 * element. equals and hashCode both defer to that map, so two nodes with equal maps compare equal
 * and share a hash.
 */
package util.i;

import java.util.Map;
import java.util.Set;

public final class ObjectElement extends TreeElement
{
    private final OrderedMap<String, TreeElement> map;

    public ObjectElement()
    {
        map = new OrderedMap<String, TreeElement>();
    }

    public final void put( String name, TreeElement element )
    {
        // A null child is stored as NullElement.INSTANCE, so the map never receives a null value.
        if( element == null )
        {
            element = NullElement.INSTANCE;
        }
        map.put( name, element );
    }

    public final Set<Map.Entry<String, TreeElement>> entries()
    {
        return map.entrySet();
    }

    @Override
    public final boolean equals( Object o )
    {
        return ( o == this ) || ( o instanceof ObjectElement ) &&
            (( ObjectElement )o).map.equals( map );
    }

    @Override
    public final int hashCode()
    {
        return map.hashCode();
    }

}
