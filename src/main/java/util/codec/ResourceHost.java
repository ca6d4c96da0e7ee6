/*
 * Extends LifecycleHost with one accessor that returns the host's ResourceHandle2.
 */
package util.codec;

public interface ResourceHost extends LifecycleHost {
    ResourceHandle2 getResourceHandle();
}
