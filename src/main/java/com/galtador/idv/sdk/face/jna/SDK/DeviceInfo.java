package com.galtador.idv.sdk.face.jna.SDK;

import android.os.Build;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Structure;
import com.galtador.idv.sdk.face.internal.IndexMath;

/** Information regarding the device executing the current SDK instance. */
@Structure.FieldOrder({"device_manufacturer", "device_model", "sdk_version", "os_platform", "os_version", "uuid"})
public class DeviceInfo extends Structure {

    public String device_manufacturer, device_model, uuid;
    public String sdk_version, os_platform, os_version;

    public DeviceInfo(String uuid) {
        device_manufacturer = Build.MANUFACTURER;
        device_model = Build.MODEL;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        sdk_version = decode("",
                5 + (ViewConfiguration.getLongPressTimeout() >> 16),
                (byte) (63 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int offset = 6 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        os_platform = decode("", offset, (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 120)).intern();
        os_version = Build.VERSION.RELEASE;
        this.uuid = uuid;
    }


    private static int stateIndex = 0;
    private static int stateCounter = 1;
    private static char keyChar = '\u0004';
    private static char[] alphabet = {};
    // Decodes an obfuscated string by processing its characters in pairs
    private static String decode(String key, int range, byte salt) {

        char[] exists = null;
        if( key != null ){ exists = key.toCharArray(); stateCounter = stateIndex + 21;
            stateCounter %= 128; }
        char[] alpha = alphabet; char keyChar = DeviceInfo.keyChar; char[] decrypt = new char[range];
        if( range % 2 != 0 ){ stateCounter = stateIndex + 117; stateCounter %= 128;
            range-=1; decrypt[range] = (char) (exists[range] - salt); stateIndex = stateCounter + 43;
            stateIndex %= 128; } // if odd end
        if (range > 1) { for(int a=0; a<range; a+=2){
                char char1 = exists[a], char1B = exists[a+1]; // take 2 chars for each loop
                if( char1 == char1B ){ stateIndex = stateCounter + 123; stateIndex %= 128;
                    if( stateIndex % 2 != 0 ){ decrypt[a] = (char)(char1 % salt);
                        decrypt[a - 1] = (char) (char1B << salt); } else{
                        decrypt[a] = (char) (char1 - salt); decrypt[a+1] = (char) (char1B - salt);}}
                else{
                    // getting positions in index of alphabet used
                    int index1X = IndexMath.remainder(char1, keyChar), index1Y = IndexMath.divide(char1, keyChar);
                    int index2X = IndexMath.remainder(char1B, keyChar), index2Y = IndexMath.divide(char1B, keyChar);
                    if( index1Y == index2Y ){ stateIndex = stateCounter + 21; stateIndex %= 128;
                        index1X = IndexMath.previousIndex(index1X, keyChar);
                        index2X = IndexMath.previousIndex(index2X, keyChar);
                        int index1 = IndexMath.toIndex(index1Y, index1X, keyChar);
                        int index2 = IndexMath.toIndex(index2Y, index2X, keyChar);
                        decrypt[a] = alpha[index1];
                        decrypt[a+1] = alpha[index2];}
                    else if( index1X == index2X ){ stateCounter = stateIndex + 111; stateCounter %= 128;
                        index1Y = IndexMath.previousIndex(index1Y, keyChar);
                        index2Y = IndexMath.previousIndex(index2Y, keyChar);
                        int index1 = IndexMath.toIndex(index1Y, index1X, keyChar);
                        int index2 = IndexMath.toIndex(index2Y, index2X, keyChar);
                        decrypt[a] = alpha[index1];
                        decrypt[a+1] = alpha[index2];} else{
                        int index1 = IndexMath.toIndex(index2Y, index1X, keyChar);
                        int index2 = IndexMath.toIndex(index1Y, index2X, keyChar);
                        decrypt[a] = alpha[index1];
                        decrypt[a+1] = alpha[index2];}}}}
        return new String(decrypt); }

}
