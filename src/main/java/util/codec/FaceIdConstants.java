/*
 * Holds the LivenessMode enum: four modes (DEFAULT, ACTIVE, INACTIVE, ENROLL), without behaviour.
 */
package util.codec;

public interface FaceIdConstants {
    enum LivenessMode {
        DEFAULT,
        ACTIVE,
        INACTIVE,
        ENROLL
    }
}
