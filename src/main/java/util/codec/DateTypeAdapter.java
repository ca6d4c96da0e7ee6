/*
 * Gson adapter that converts java.util.Date values to and from JSON strings, and FACTORY hands out
 * a fresh adapter only when the requested raw type is exactly Date. Writing always formats with
 * the first entry of formats. Reading tries every format in list order, then ISO 8601, and throws
 * JsonSyntaxException when none of them parses the text. Both paths lock on the adapter because
 * the DateFormat objects are shared and DateFormat is not synchronized.
 */
package util.codec;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // The comparison is on the raw class, so subclasses of Date get null here and Gson
            // looks elsewhere for them.
            if (type.getRawType() == Date.class) {
                return new DateTypeAdapter();
            }
            return null;
        }
    };
    /**
     * Holds the formats in priority order; the constructor fills it, and index 0 is always the US
     * format.
     */
    private final List<DateFormat> formats = new ArrayList<>();

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Date date = (Date) value;
        synchronized (this) {
            if (date == null) {
                out.nullValue();
            } else {
                out.value(this.formats.get(0).format(date));
            }
        }
    }

    public DateTypeAdapter() {
        // Style 2 is DateFormat.MEDIUM for both date and time. Putting the US locale first keeps
        // written output the same on every device.
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
        // The default-locale format is added only when it differs, so the same format is not tried
        // twice.
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (JavaVersion.isJava9OrLater()) {
            this.formats.add(Decoder.createFormat(2, 2));
        }
    }

    private Date parseDate(String json) {
        synchronized (this) {
            for (DateFormat format : this.formats) {
                try {
                    // The first format that parses wins, and a ParseException just moves on to the
                    // next one.
                    Date date = format.parse(json);
                    return date;
                } catch (ParseException e) {
                }
            }
            try {
                // ISO 8601 is the last resort, and its failure becomes a JsonSyntaxException
                // carrying the input text.
                return ISO8601Utils.parse(json, new ParsePosition(0));
            } catch (ParseException e2) {
                throw new JsonSyntaxException(json, e2);
            }
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A JSON null must be consumed with nextNull before returning, or the reader stays on that
        // token.
        if (in.peek() != JsonToken.NULL) {
            return parseDate(in.nextString());
        }
        in.nextNull();
        return null;
    }
}
