package util.codec;

final class ShutterCallback implements NativeCallback {

}
