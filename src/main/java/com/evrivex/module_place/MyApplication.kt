/*
 * For each class name listed in AppConfig.moduleApps, creates an instance by reflection, treats it
 * as a BaseApplication and forwards the module init callback to it, passing this application. A
 * name that cannot be loaded or instantiated has its stack trace printed, and the loop moves on to
 * the next module.
 */
package com.evrivex.module_place

import android.app.Application
import com.example.lib_common.base.AppConfig
import com.example.lib_common.base.BaseApplication

class MyApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
    }

    override fun initModuleApp(application: Application) {
        // The `!!` operators mean a null list or a null entry throws before any delegate is
        // created. Each delegate is a fresh instance, separate from the ones initModuleData
        // creates.
        for (moduleApp in AppConfig.moduleApps!!) {
            try {
                val delegate: BaseApplication =
                    Class.forName(moduleApp!!).newInstance() as BaseApplication
                delegate.initModuleApp(this)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }
        }
    }

    override fun initModuleData(application: Application) {
        for (moduleApp in AppConfig.moduleApps!!) {
            try {
                val delegate: BaseApplication =
                    Class.forName(moduleApp!!).newInstance() as BaseApplication
                delegate.initModuleData(this)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }
        }
    }
}
