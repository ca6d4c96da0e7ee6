/*
 * Adds nothing to MapsKt except a public no-argument constructor.
 */
package util.codec;

class MapsCore extends MapsKt {
    public MapsCore() {
    }
}
