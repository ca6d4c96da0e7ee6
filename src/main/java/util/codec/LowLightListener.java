package util.codec;

/**
 * Told by AmbientLightManager, on the main thread, whether the light is low.
 */
public interface LowLightListener {
    void onLowLight(boolean low);
}
