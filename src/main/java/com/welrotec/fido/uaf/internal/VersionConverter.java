package com.welrotec.fido.uaf.internal;

import com.welrotec.fido.uaf.internal.message.fido.Version;

/**
 * Converts arrays in both directions between message Version values and GlobalVersion pairs.
 */
public interface VersionConverter {

    /**
     * Converts versions into global versions.
     * 
     * @param versions the versions
     * @return the global versions
     */
    public abstract GlobalVersion[] toGlobalVersion(final Version[] versions);

    /**
     * Converts global versions into versions.
     * 
     * @param version the global versions
     * @return the versions
     */
    public abstract Version[] toVersion(final GlobalVersion[] version);

}
