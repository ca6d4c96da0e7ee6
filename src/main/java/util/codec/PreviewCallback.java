package util.codec;

final class PreviewCallback implements NativeCallback {

}
