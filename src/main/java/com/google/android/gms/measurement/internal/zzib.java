/*
 * Performs one HTTP request on whichever thread runs it and reports the outcome to a listener.
 * run() opens the connection through zzf, reads status, header fields and body, disconnects, then
 * passes status, any IOException, body and headers to zzb. zzb wraps the listener call in a lambda
 * handed to zzf.zzq().zza.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

final class zzib implements Runnable {
    private final byte[] zzb;
    private final Map<String, String> zze;
    private final zzic zzc;
    private final String zzd;
    private final zzhz zzf;
    private final URL zza;

    public zzib(zzhz service, String eventName, URL url,
                byte[] body, Map headers, zzic listener) {
        this.zzf = service;
        Preconditions.checkNotEmpty(eventName);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(listener);

        this.zza = url;
        this.zzb = null;
        this.zzc = listener;
        this.zzd = eventName;
        this.zze = null;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        Map<String, List<String>> headerData = null;
        byte[] responseData = null;
        int status = 0;
        // These defaults are what the listener receives when the request fails before a value is
        // read: status 0, null headers and null body.
        IOException error = null;

        zzf.zzc();
        try {
            connection = zzf.zza(zza);

            if (zze != null) {
                for (Map.Entry<String, String> entry : zze.entrySet()) {
                    connection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            status = connection.getResponseCode();
            headerData = connection.getHeaderFields();
            responseData = zzhz.access$2500(zzf, connection);

        } catch (IOException e) {
            error = e;
        } catch (Throwable t) {
            if (connection != null) {
                connection.disconnect();
            }
            zzb(status, null, null, headerData);
            throw t;
        }

        if (connection != null) {
            connection.disconnect();
        }

        zzb(status, error, responseData, headerData);
    }

    /**
     * The parameters are final so the lambda passed to zzf.zzq().zza can capture them.
     */
    private final void zzb(final int status, final Exception error,
                           final byte[] data, final Map<String, List<String>> headers) {
        zzf.zzq().zza(() ->
            zzc.zza(zzd, status, error, data, headers)
        );
    }
}
