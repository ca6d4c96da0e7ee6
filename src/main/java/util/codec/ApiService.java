package util.codec;

public interface ApiService {

    @Zl(a = "{path}/registration:start")
    YB<Payload> registrationStart(@YX AuthRequest body, @Zn(b = "path", c = true) String path);

    @Zl(a = "{path}/authentication:finish")
    YB<Payload> authenticationFinish(@YX AuthRequest body, @Zn(b = "path", c = true) String path);

    @Zl(a = "{path}/registration:finish")
    YB<Payload> registrationFinish(@YX AuthRequest body, @Zn(b = "path", c = true) String path);

}
