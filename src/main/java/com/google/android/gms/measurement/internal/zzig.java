/*
 * Static helpers: one deep-copies an object by a serialization round trip, the other maps a key
 * through two parallel arrays.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class zzig {

    /**
     * Writes source into an in-memory buffer and reads it back as a new object; null input returns
     * null. An IOException or ClassNotFoundException closes the open streams and yields null,
     * including NotSerializableException when the graph is not Serializable; other throwables
     * propagate.
     */
    public static Object zza(Object source) {
        if (source == null) {
            return null;
        }

        ObjectOutputStream output = null;
        ObjectInputStream input = null;
        Object copy;

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            output = new ObjectOutputStream(baos);
            output.writeObject(source);
            output.flush();

            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            input = new ObjectInputStream(bais);
            copy = input.readObject();
        } catch (Throwable t) {
            try {
                if (output != null) output.close();
                if (input != null) input.close();
                throw t;
            } catch (IOException | ClassNotFoundException e) {
                return null;
            }
        }

        try {
            output.close();
            input.close();
            return copy;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns toArray[i] for the first i where fromArray[i] equals key, with null matching null,
     * or null if none. Only min(length) entries are searched, so for from {a,b,c} and to {x,y},
     * key c returns null.
     */
    public static String zza(String key, String[] fromArray, String[] toArray) {
        Preconditions.checkNotNull(fromArray);
        Preconditions.checkNotNull(toArray);

        int minLength = Math.min(fromArray.length, toArray.length);
        
        for (int i = 0; i < minLength; i++) {
            String current = fromArray[i];
            if ((key == null && current == null) || 
                (key != null && key.equals(current))) {
                return toArray[i];
            }
        }
        return null;
    }
}
