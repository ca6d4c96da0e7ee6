package com.welrotec.fido.uaf;

/**
 * Representation of a UAF version
 */
public class FidoUafVersion {
    private short mMajor;
    private short mMinor;

    /**
     * Creates an UAF version.
     * @param major Major number
     * @param minor Minor number
     */
    public FidoUafVersion(short major, short minor) {
        mMajor = major;
        mMinor = minor;
    }

    /**
     * Gets the major number of the UAF version.
     * @return Major number
     */
    public short getMajor() {
        return mMajor;
    }

    /**
     * Gets the minor number of the UAF version.
     * @return Minor number
     */
    public short getMinor() {
        return mMinor;
    }
}
