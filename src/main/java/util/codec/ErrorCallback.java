package util.codec;

final class ErrorCallback implements NativeCallback {

}
