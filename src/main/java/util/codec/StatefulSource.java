/*
 * Readable and writable mode and LivenessMode options, plus capacity and limit values.
 */
package util.codec;

public interface StatefulSource extends FaceIdConstants {
    LivenessMode getOptions();

    int getCapacity();

    int getMode();

    int getLimit();

    void setMode(int i);

    void setOptions(LivenessMode livenessMode);
}
