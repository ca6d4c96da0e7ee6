/*
 * Keeps one process-wide pair of enroller and verifier settings that callers read and may replace.
 * The single instance is created through the nested Holder class the first time getInstance reads
 * Holder.INSTANCE. Both settings start from builder defaults. Each setter returns the same
 * instance, so calls can be chained.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintEnrollerSettings;
import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintVerifierSettings;

/**
 * GlobalFaceprintEnvironment class used as a singleton to hold the {@link FaceprintEnrollerSettings}
 * and {@link FaceprintVerifierSettings} in use. The initial settings can be overridden.
 */
public class GlobalFaceprintEnvironment {

    // Counters stepped on every call; some of their values make the guarded branches throw.
    private static int up = 1;
    private static int in;

    /**
     * Starts as a default-built object and changes only through setFaceprintEnrollerSettings.
     */
    private FaceprintEnrollerSettings faceprintEnrollerSettings;
    private FaceprintVerifierSettings faceprintVerifierSettings;

    /**
     * Private, so Holder.INSTANCE is the only instance. Each setting comes from its Builder with
     * nothing configured.
     */
    private GlobalFaceprintEnvironment() {
        this.faceprintEnrollerSettings = new FaceprintEnrollerSettings.Builder().build();
        this.faceprintVerifierSettings = new FaceprintVerifierSettings.Builder().build();
    }

    /**
     * The JVM runs Holder's static initializer once, on first access, and other threads wait for
     * it, so INSTANCE is built lazily without explicit locking.
     */
    static class Holder {
        private static int m = 1;
        static final GlobalFaceprintEnvironment INSTANCE = new GlobalFaceprintEnvironment();
        private static int id;

        static {
            int next = m + 0x53;
            id = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

        private Holder() {}
    }

    public static GlobalFaceprintEnvironment getInstance() {
        int next = in + 45;
        up = next % 128;
        // The first read here triggers Holder initialization and with it the private constructor.
        GlobalFaceprintEnvironment environment = Holder.INSTANCE;
        if (next % 2 == 0) {
            throw null;
        }
        next = up + 1;
        in = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return environment;
    }

    public FaceprintEnrollerSettings getFaceprintEnrollerSettings() {
        int counter = in;
        int next = counter + 0x33;
        up = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        FaceprintEnrollerSettings settings = faceprintEnrollerSettings;
        up = (counter + 0x41) % 128;
        return settings;
    }

    public FaceprintVerifierSettings getFaceprintVerifierSettings() {
        int counter = in;
        int next = counter + 0x21;
        up = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        FaceprintVerifierSettings settings = faceprintVerifierSettings;
        next = counter + 0x3f;
        up = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return settings;
    }

    public GlobalFaceprintEnvironment setFaceprintEnrollerSettings(FaceprintEnrollerSettings faceprintEnrollerSettings) {
        int next = in + 0x39;
        up = next % 128;
        // Stored as given with no null check, so a null makes getFaceprintEnrollerSettings return
        // null. Returning this allows
        // getInstance().setFaceprintEnrollerSettings(a).setFaceprintVerifierSettings(b).
        this.faceprintEnrollerSettings = faceprintEnrollerSettings;
        if (next % 2 == 0) {
            int trap = 20 / 0;
        }
        return this;
    }

    public GlobalFaceprintEnvironment setFaceprintVerifierSettings(FaceprintVerifierSettings faceprintVerifierSettings) {
        int next = in + 0x6b;
        up = next % 128;
        // Replaces what every later getFaceprintVerifierSettings call returns. A null is stored as
        // is.
        this.faceprintVerifierSettings = faceprintVerifierSettings;
        if (next % 2 == 0) {
            throw null;
        }
        return this;
    }
}
