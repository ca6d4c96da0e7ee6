package util.codec;

/**
 * Camera settings that AmbientLightManager reads: whether the light sensor is to be watched.
 */
public final class LightConfig {
    public boolean ambientLightEnabled;
}
