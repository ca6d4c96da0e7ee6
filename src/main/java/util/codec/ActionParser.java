package util.codec;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;

/**
 * Reads the request that the server holds for the device: a FIDO UAF registration request
 * (a JSON array of operations whose header names the operation "Reg"), or the link of an
 * identity proofing transaction (its last path segment is the transaction id, its "action"
 * query parameters the steps to take).
 */
public final class ActionParser {

    public enum ActionKind {
        REGISTRATION,
        TRANSACTION,
        UNKNOWN
    }

    private ActionParser() {
    }

    public static ActionKind parse(String request) {
        if (request == null) {
            return ActionKind.UNKNOWN;
        }
        String text = request.trim();
        if (text.startsWith("[")) {
            return "Reg".equals(ApiClient.operationOf(text)) ? ActionKind.REGISTRATION : ActionKind.UNKNOWN;
        }
        Uri uri = Uri.parse(text);
        return uri.getScheme() != null && uri.getLastPathSegment() != null ? ActionKind.TRANSACTION
                : ActionKind.UNKNOWN;
    }

    /** The transaction id (null when the link has none) and the steps of a transaction link. */
    public static Pair<String, ArrayList<String>> parseTransaction(String link) {
        Uri uri = Uri.parse(link);
        ArrayList<String> actions = new ArrayList<>(uri.isHierarchical() ? uri.getQueryParameters("action")
                : new ArrayList<>());
        return new Pair<>(uri.getLastPathSegment(), actions);
    }
}
