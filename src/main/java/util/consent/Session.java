package util.consent;

/** The session a forwarded creation call runs in. */
public interface Session {
}
