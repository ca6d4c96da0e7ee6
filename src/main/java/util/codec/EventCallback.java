package util.codec;

public interface EventCallback {
    void onEvent(String s, Event event);
}
