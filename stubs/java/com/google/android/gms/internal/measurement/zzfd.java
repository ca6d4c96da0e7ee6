package com.google.android.gms.internal.measurement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Base of the measurement messages (events, params, bundles, batches, properties, filter
 * results): a value per named field and a list per repeated field. A builder ({@link zza})
 * edits a copy and builds new messages from it. Messages are written and read with Java
 * serialization.
 */
public abstract class zzfd implements zzdl, Serializable {
    HashMap<String, Object> fields = new HashMap<>();

    /** A builder over a copy of this message. */
    public abstract zza zzbm();

    @Override
    public final byte[] zzbi() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ObjectOutputStream stream = new ObjectOutputStream(out)) {
            stream.writeObject(fields);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The size of the message written out. */
    public final int zzbn() {
        return zzbi().length;
    }

    @SuppressWarnings("unchecked")
    static HashMap<String, Object> copy(Map<String, Object> fields) {
        HashMap<String, Object> copy = new HashMap<>(fields);
        for (Map.Entry<String, Object> entry : copy.entrySet()) {
            if (entry.getValue() instanceof List) {
                entry.setValue(new ArrayList<>((List<Object>) entry.getValue()));
            }
        }
        return copy;
    }

    final boolean has(String field) {
        return fields.containsKey(field);
    }

    final String str(String field) {
        Object value = fields.get(field);
        return value != null ? (String) value : "";
    }

    final long num(String field) {
        Object value = fields.get(field);
        return value != null ? ((Number) value).longValue() : 0L;
    }

    final double real(String field) {
        Object value = fields.get(field);
        return value != null ? ((Number) value).doubleValue() : 0.0;
    }

    @SuppressWarnings("unchecked")
    final <T> List<T> list(String field) {
        List<T> values = (List<T>) fields.get(field);
        return values != null ? Collections.unmodifiableList(values) : Collections.<T>emptyList();
    }

    final <T> T at(String field, int index) {
        return this.<T>list(field).get(index);
    }

    /** Edits a copy of a message and builds new messages from it. */
    public abstract static class zza implements zzdn {
        protected zzfd message;

        protected zza(zzfd message) {
            this.message = message;
        }

        protected abstract zzfd newMessage();

        /** Builds a new message holding the values set so far. */
        public final zzfd zzu() {
            zzfd built = newMessage();
            built.fields = copy(message.fields);
            return built;
        }

        @Override
        public Object clone() {
            try {
                zza copy = (zza) super.clone();
                copy.message = zzu();
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /** Replaces the values set so far with those of a written message. */
        public final zza mergeFrom(byte[] bytes) throws IOException {
            try (ObjectInputStream stream = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
                @SuppressWarnings("unchecked")
                HashMap<String, Object> read = (HashMap<String, Object>) stream.readObject();
                message.fields = read;
            } catch (ClassNotFoundException | ClassCastException e) {
                throw new IOException(e);
            }
            return this;
        }

        final void put(String field, Object value) {
            message.fields.put(field, value);
        }

        final void clear(String field) {
            message.fields.remove(field);
        }

        @SuppressWarnings("unchecked")
        final <T> List<T> items(String field) {
            return (List<T>) message.fields.computeIfAbsent(field, k -> new ArrayList<>());
        }

        final void add(String field, Object item) {
            items(field).add(item instanceof zza ? ((zza) item).zzu() : item);
        }

        final void addAll(String field, Iterable<?> values) {
            for (Object value : values) {
                add(field, value);
            }
        }
    }

}
