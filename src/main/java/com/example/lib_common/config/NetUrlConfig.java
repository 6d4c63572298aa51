package com.example.lib_common.config;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import okhttp3.HttpUrl;

/**
 * The chosen servers, kept across starts: the API host, the MQTT broker and the SDK ("hope") host,
 * each with its kind ("1" product, "2" development, "3" local network). With a product API host
 * each service keeps its own address; with any other, every request goes to the chosen host.
 */
public class NetUrlConfig {
    private static final String API = "api_host";
    private static final String MQTT = "mqtt_host";
    private static final String HOPE = "hope_host";
    public static final String TYPE_PRODUCT = "1";

    public static class HostUrls {
        public static final String API_PRODUCT = "https://api.family-cloud.example:60800/";
        /** A server on this machine or its local network. */
        public static final String API_LAN = "http://127.0.0.1:60800/";
        public static final String MQTT_PRODUCT = "tcp://203.0.113.10:1883";
        public static final String HOPE_PRODUCT = "https://www.home-service.example:59209/";
    }

    public static class UrlConfigBean {
        public String configType;
        public String host;

        public UrlConfigBean(String configType, String host) {
            this.configType = configType;
            this.host = host;
        }

        public String getConfigType() {
            return configType;
        }

        public String getHost() {
            return host;
        }
    }

    private static UrlConfigBean read(String key, String defaultHost) {
        String json = SPUtils.getInstance("net_url_config").getString(key);
        UrlConfigBean bean = json.isEmpty() ? null : new Gson().fromJson(json, UrlConfigBean.class);
        return bean != null ? bean : new UrlConfigBean(TYPE_PRODUCT, defaultHost);
    }

    private static void write(String key, UrlConfigBean bean) {
        SPUtils.getInstance("net_url_config").put(key, new Gson().toJson(bean), true);
    }

    public static UrlConfigBean getApiHost() {
        return read(API, HostUrls.API_PRODUCT);
    }

    public static void setApiHost(UrlConfigBean bean) {
        write(API, bean);
    }

    public static UrlConfigBean getMqttHost() {
        return read(MQTT, HostUrls.MQTT_PRODUCT);
    }

    public static void setMqttHost(UrlConfigBean bean) {
        write(MQTT, bean);
    }

    public static UrlConfigBean getHopeHost() {
        return read(HOPE, HostUrls.HOPE_PRODUCT);
    }

    public static void setHopeHost(UrlConfigBean bean) {
        write(HOPE, bean);
    }

    public static String getCurrentApiHost() {
        return getApiHost().host;
    }

    public static String getCurrentHopeHost() {
        return getHopeHost().host;
    }

    /**
     * A web page the app names by its fixed address (about us, privacy, feedback, download), on the
     * chosen SDK ("hope") host, which serves the pages, unless that is the product one.
     */
    public static String webPage(String url) {
        UrlConfigBean hope = getHopeHost();
        HttpUrl page = HttpUrl.parse(url);
        HttpUrl host = HttpUrl.parse(hope.host);
        if (TYPE_PRODUCT.equals(hope.configType) || page == null || host == null) {
            return url;
        }
        return page.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build().toString();
    }
}
