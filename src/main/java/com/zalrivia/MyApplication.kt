/*
 * Lets each feature module run its own startup code inside this single application. For every
 * class name in AppConfig.moduleApps, each hook loads the class by reflection, creates an instance
 * cast to BaseApplication and forwards initModuleApp or initModuleData with this application. A
 * name that cannot be found or instantiated has its stack trace printed and is skipped, and the
 * loop goes on with the next name.
 */
package com.zalrivia

import android.app.Application

import com.example.lib_common.base.AppConfig
import com.example.lib_common.base.BaseApplication

class MyApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
    }

    override fun initModuleApp(application: Application) {
        for (moduleApp in AppConfig.moduleApps) {
            try {
                val clazz = Class.forName(moduleApp)
                // A fresh instance is made on each pass, so initModuleApp and initModuleData reach
                // separate objects, and newInstance needs an accessible no-argument constructor.
                val `object` = clazz.newInstance() as BaseApplication
                `object`.initModuleApp(this)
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
        for (moduleApp in AppConfig.moduleApps) {
            try {
                val clazz = Class.forName(moduleApp)
                val `object` = clazz.newInstance() as BaseApplication
                `object`.initModuleData(this)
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
