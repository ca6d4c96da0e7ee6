/*
 * Builds one string with the private decode routine and assigns that same interned instance to all
 * five public camera fields. The constructor feeds decode a mix of fixed constants and values read
 * from Android framework calls. decode also rewrites two static counters on each call, so its
 * branch choices depend on earlier calls in the same process.
 */
package com.galtador.idv.sdk.face.jna.Camera;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

// Contains camera information
@SuppressWarnings("unused")
public class  CameraInfo {

    /**
     * All five fields start as the same interned string from the constructor, and nothing in this
     * class changes them later.
     */
    public String  focusMode;
    public String  resolution;
    public String  hardwareLevel;
    public String  availableResolutions;
    public String  previewResolution;

    /**
     * Static counters that decode rewrites, always modulo 128, on each call; every instance and
     * every call share them.
     */
    private static int sequenceState = 1;
    private static int frameState = 0;
    /**
     * byteOffset is added to range to give the output length, charOffset is added to info to give
     * the first character, and indexOffset shifts start into a table position.
     */
    private static int byteOffset = 35;
    private static int charOffset = 854656798;
    private static int indexOffset = 1771990429;
    private static byte[] byteTable = {};
    private static short[] shortTable;

    public CameraInfo() {
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Each framework value is folded to a small sign or shifted value before being combined
        // with a constant; intern makes the five fields share one canonical instance.
        String value = decode(-1771990429
                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                (KeyEvent.getMaxKeyCode() >> 16) - 28, (short) TextUtils.getOffsetAfter("", 0),
                -854656681 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        focusMode = value;
        resolution = value;
        hardwareLevel = value;
        availableResolutions = value;
        previewResolution = value;
    }

    // Decodes an obfuscated string from the lookup tables
    private static String decode(int start, byte transformer, int range, short toRemove, int info) {
        // The output length is range plus byteOffset; only a length of exactly -1 makes the length
        // itself be read from a table entry.
        StringBuilder builder = new StringBuilder();
        int offset = byteOffset;
        int length = range + offset;
        int extra = 0;
        boolean oldFormat;
        if( length == -1 ){
            sequenceState = (frameState + 65) % 128;
            oldFormat = true;
        } else {
            oldFormat = false;
        }
        if( oldFormat ){
            byte[] table = byteTable;
            if( table != null ){
                int state = frameState + 93;
                sequenceState = state % 128;
                length = (byte) (state % 2 == 0 ? table[start - indexOffset] % offset
                        : table[indexOffset + start] + offset);
            } else{
                length = (short) (shortTable[indexOffset + start] + offset);
            }
        }
        // A length of zero or less skips the loop, so decode then returns an empty string.
        if (length > 0) {
            int state = sequenceState + 95;
            int nextState = state % 128;
            frameState = nextState;
            int valueHolder;
            // The parity of the updated counter chooses which of two formulas gives the starting
            // table position.
            if( state % 2 != 0 ){
                valueHolder = (start % length - 3) % indexOffset;
            } else{
                valueHolder = start + length - 2 + indexOffset;
            }
            if( oldFormat ){
                nextState += 85;
                sequenceState = nextState % 128;
                // When the length came from a table, the first character read is one slot further
                // along.
                extra = 1;
            }
            int position = valueHolder + extra;
            // Each later character is the previous one plus (table entry + toRemove) XOR
            // transformer, and position steps backwards one slot per character.
            char current = (char) (info + charOffset);
            builder.append( current );
            for( int index = 1; index < length; index++ ){
                byte[] table = byteTable;
                int next;
                if( table != null ){
                    next = position - 1;
                    current += (byte) (table[position] + toRemove) ^ transformer;
                } else
                    {
                    short[] shorts = shortTable;
                    next = position - 1;
                    current += (short) (shorts[position] + toRemove) ^ transformer;
                    frameState = (sequenceState + 41) % 128;
                }
                position = next;
                builder.append( current );
            }
        }
        return builder.toString();
    }



}
