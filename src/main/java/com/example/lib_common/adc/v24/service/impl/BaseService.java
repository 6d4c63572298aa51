/*
 * Stores the key given at construction for subclasses to use when finishing messages, plus a
 * BaseLog for logging.
 */
package com.example.lib_common.adc.v24.service.impl;

import com.example.lib_common.adc.BaseLog;
import com.example.lib_common.adc.v24.service.ADCService;

public abstract class BaseService extends BaseLog implements ADCService {

    String key;
    public BaseService(String key){
        this.key = key;
    }

    public BaseLog log = new BaseLog();
}
