package util.codec;

public interface CallContext {
    Address getAddress();

    Response getResponse();
}
