/*
 * Empty final class that exposes the inherited map helpers under this name.
 */
package util.codec;

public final class MapUtils2 extends MapsExtended {
}
