package com.welrotec.fido.uaf.internal.message.tlv;

/**
 * Interface for classes that can be marshalled/unmarshalled into a TLV index.
 */
public interface Tlvable {

    /**
     * Gets the tags for the object
     *
     * @return array of tags contained in the Tlvable
     */
    short[] tags();

    /**
     * Sets the value of the tag
     *
     * @param tag the tag
     * @param value the value of the tag
     */
    void setValueForTag( final short tag, final byte[] value);

    /**
     * Gets the value for a tag
     *
     * @param tag the tag to retrieve the value from
     * @return the value of the tag
     */
    byte[] valueForTag(final short tag);
}
