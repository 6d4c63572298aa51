package com.example.lib_common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.example.lib_common.utils.GsonUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The JSON service ARouter's injectors ask for (navigation(SerializationService.class)), found by its
 * type through ARouter$$Providers$$lib_common; it turns objects passed with withObject to and from JSON.
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    private Gson gson;

    @Override
    public void init(Context context) {
        gson = GsonUtils.INSTANCE.gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }
}
