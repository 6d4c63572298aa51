/*
 * Builds every REST service from one shared Retrofit whose OkHttp client routes each request on
 * the way out. A service method marks its target with a "urlTag" header. The interceptor strips
 * that header, adds the stored token and user id, and swaps the request's scheme, host and port
 * for the ones that tag maps to. Which host that is depends on NetUrlConfig: "hope" always has its
 * own host. In the product configuration the tag is looked up in a fixed table. In other
 * configurations one current API host serves every tag.
 */
package com.example.lib_common.http;

import com.example.lib_common.config.NetUrlConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the REST services. Each request goes to the host its "urlTag" header names and carries the
 * token and user id of the login.
 */
public class NetWorkManager {
    /**
     * The header is removed in route before sending, so it only steers routing and never reaches a
     * server.
     */
    private static final String URL_TAG = "urlTag";
    /**
     * Filled once in the static block and only read afterwards. It is consulted only in the
     * product configuration.
     */
    private static final Map<String, String> TAG_HOSTS = new HashMap<>();
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile NetWorkManager instance;
    private final Retrofit retrofit;

    static {
        TAG_HOSTS.put("user", NetUrl.USER_URL);
        TAG_HOSTS.put("control", NetUrl.CONTROL_URL);
        TAG_HOSTS.put("device_manager", NetUrl.DEVICE_MANAGER_URL);
        TAG_HOSTS.put("home_manager", NetUrl.HOME_MANAGER_URL);
        TAG_HOSTS.put("place_new", NetUrl.PLACE_NEW_URL);
        TAG_HOSTS.put("support", NetUrl.SUPPORT_URL);
        TAG_HOSTS.put("scene", NetUrl.SCENE_URL);
        TAG_HOSTS.put("house", NetUrl.HOUSE_URL);
        TAG_HOSTS.put("linkage", NetUrl.LINKAGE_URL);
        TAG_HOSTS.put("infrared", NetUrl.INFRRED_URL);
    }

    public static NetWorkManager getInstance() {
        if (instance == null) {
            synchronized (NetWorkManager.class) {
                if (instance == null) {
                    instance = new NetWorkManager();
                }
            }
        }
        return instance;
    }

    /**
     * NetUrl.BASE_URL is only the fallback host: the interceptor replaces it whenever route finds
     * a host for the request.
     */
    private NetWorkManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(route(chain.request())))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(NetUrl.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call creates a new proxy, but all of them share this one Retrofit and its client.
     */
    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

    /** Points the request at its service's host and adds the login's token and user id. */
    private static Request route(Request request) {
        String tag = request.header(URL_TAG);
        Request.Builder builder = request.newBuilder().removeHeader(URL_TAG);
        // The token and user id are read per request, so a login change takes effect on the next
        // call. header() replaces any value the service already set.
        if (NetUrl.TOKEN != null) {
            builder.header("token", NetUrl.TOKEN);
        }
        if (NetUrl.USERID != null) {
            builder.header("userId", NetUrl.USERID);
        }
        String host;
        if ("hope".equals(tag)) {
            host = NetUrlConfig.getCurrentHopeHost();
        } else if (NetUrlConfig.TYPE_PRODUCT.equals(NetUrlConfig.getApiHost().configType)) {
            host = tag != null && TAG_HOSTS.containsKey(tag) ? TAG_HOSTS.get(tag) : null;
        } else {
            // Outside the product configuration the tag is ignored and every non-"hope" request
            // goes to the same current API host.
            host = NetUrlConfig.getCurrentApiHost();
        }
        // HttpUrl.parse returns null for a string it cannot read as a URL; then the URL is left
        // unchanged.
        HttpUrl target = host == null ? null : HttpUrl.parse(host);
        if (target != null) {
            // Only scheme, host and port are taken from the target. The request's own path and
            // query stay, so any path inside the host string is dropped.
            builder.url(request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build());
        }
        return builder.build();
    }
}
