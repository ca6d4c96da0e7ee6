/*
 * Adds nothing to MapsCore except a public no-argument constructor.
 */
package util.codec;

class MapsExtended extends MapsCore {
    public MapsExtended() {
    }
}
