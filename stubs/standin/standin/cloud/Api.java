// Stand-in for the vendor cloud (a server that commands other machines), not the real one: one area of its paths.
// Each area (UserApi, HomeApi, SceneApi, PlaceApi...) is a class of its own that registers its paths
// with CloudServer.on(path, handler); CloudServer.areas() lists them.
package standin.cloud;

public interface Api {
    /** Answers one request: the returned value becomes the reply's data ({} for null); throw Call.fail(...) to refuse. */
    interface Handler {
        Object handle(Call call) throws Exception;
    }

    void register(CloudServer server);
}
