package util.codec;

final class PictureCallback implements NativeCallback {

}
