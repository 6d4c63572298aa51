/*
 * Signs and checks JSON payloads by appending a fixed key to the text and taking an MD5 digest
 * through MD5Utils; the signer serialises an MqContext with Gson, and the checker recomputes the
 * digest over the "data" field and compares it to "sign".
 */
package com.example.lib_common.utils;

import com.example.lib_common.adc.entity.device.MqContext;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SignHelper {
    /**
     * Both methods append this same value; any sender and receiver must share it for signatures to
     * match.
     */
    private static final String key="SIGN_KEY_PLACEHOLDER";

    public static String encryption(MqContext args){
        Gson _gson =new Gson();
        String data = _gson.toJson(args);
        String _data = data+key;
        String sign= MD5Utils.parseStrToMd5U32(_data);
        return sign;
    }

    /**
     * Returns false when the text is not JSON, lacks either field, or the digest differs; parse
     * errors are caught, so the declared JSONException is not thrown.
     */
    public static Boolean decrypt(String value) throws JSONException {
        try {
            JSONObject json = new JSONObject(value);
            if(json.has("sign")&&json.has("data")){
                String sign=json.getString("sign");
                String data=json.getString("data");
                //校验数据
                String _sign=MD5Utils.parseStrToMd5U32(data+key);
                if(sign.equals(_sign)){
                   return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
