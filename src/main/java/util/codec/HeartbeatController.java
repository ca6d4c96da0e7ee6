package util.codec;

/**
 * Tells which heartbeat, if any, is due for an SDK, to be sent along with a request.
 */
public interface HeartbeatController {
    /** 0 when none is due. */
    int getHeartbeatCode(String sdkName);
}
