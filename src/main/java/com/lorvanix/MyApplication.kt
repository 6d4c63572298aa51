/*
 * Forwards module setup and module data setup to every class named in AppConfig.moduleApps,
 * loading each by reflection as a BaseApplication and passing this application to it.
 */
package com.lorvanix

import android.app.Application
import com.example.lib_common.base.AppConfig
import com.example.lib_common.base.BaseApplication

class MyApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
    }

    override fun initModuleApp(application: Application) {
        val moduleApps: Array<String> = AppConfig.moduleApps
    for(moduleApp : String in moduleApps){
        // A class that cannot be found, accessed or instantiated is printed and skipped, so the
        // remaining modules still initialize.
        try {
            val baseApplication = Class.forName(moduleApp).newInstance() as BaseApplication
            baseApplication.initModuleApp(this)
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
        val moduleApps: Array<String> = AppConfig.moduleApps
        for(moduleApp : String in moduleApps){
            try {
                // A new instance is created here, separate from the one that received
                // initModuleApp, so module state kept in fields does not carry over between the
                // two calls.
                val baseApplication = Class.forName(moduleApp).newInstance() as BaseApplication
                baseApplication.initModuleData(this)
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
