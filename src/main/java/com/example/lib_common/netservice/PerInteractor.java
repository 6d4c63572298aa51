/*
 * Builds request bodies for three server calls, which are gate-line lookup, app log upload and
 * gateway insertion, and sends each one through a single shared service. Each method puts an
 * apiName and its own arguments into a data map. params then wraps that map with a messageId and a
 * payload version, and the result is turned into a request body. The reply is unwrapped by
 * ResponseTransformer.handleResult, and errors are passed to NotApiThrowableConsumer.
 */
package com.example.lib_common.netservice;

import com.blankj.utilcode.util.TimeUtils;
import com.example.lib_common.base.NotApiThrowableConsumer;
import com.example.lib_common.entity.GatewayBean;
import com.example.lib_common.entity.ReplyBean;
import com.example.lib_common.entity.SelectGateLineBean;
import com.example.lib_common.http.NetWorkManager;
import com.example.lib_common.http.response.ResponseTransformer;
import com.lib_common.base.IBaseHttpService;

import io.reactivex.Observable;

import java.util.HashMap;

public class PerInteractor {
    /**
     * Created once when the class loads and shared by every method below; it is obtained from
     * NetWorkManager's singleton.
     */
    private static PerService mService = NetWorkManager.getInstance()
            .getService(PerService.class);

    /***
     * 公共方法：包装请求体
     */
    public static HashMap<String, Object> params(HashMap<String, Object> data) {
        HashMap<String, Object> body = new HashMap<>();
        // The current time in milliseconds serves as the message id, so two requests built in the
        // same millisecond carry the same id.
        body.put("messageId", TimeUtils.getNowMills());
        body.put("payLoadVersion", 1);
        body.put("data", data);
        return body;
    }

    /***
     * 查询网关与指令线路对应通道
     */
    public static Observable<SelectGateLineBean> selectgateline(String barGate) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("apiName", "server_SelectGateLine");
        data.put("barGate", barGate);
        return mService.selectgateline(IBaseHttpService.mapToRequestBody(params(data)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(new NotApiThrowableConsumer());
    }

    /***
     * 用户操作日志存储接口
     */
    public static Observable<ReplyBean> serverAppLog(String data) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("apiName", "server_AppLog");
        map.put("data", data);
        return mService.serverAppLog(IBaseHttpService.mapToRequestBody(params(map)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(new NotApiThrowableConsumer());
    }

    /***
     * 插入一条网关信息对象
     */
    public static Observable<GatewayBean> addGatewayid(String barGate, String homeId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("apiName", "server_InsertGate");
        map.put("barGate", barGate);
        map.put("homeId", homeId);
        // The gateway name is fixed here rather than taken from the caller.
        map.put("gatewayName", "网关");
        return mService.addGatewayid(IBaseHttpService.mapToRequestBody(params(map)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(new NotApiThrowableConsumer());
    }
}
