/*
 * Activity-result contract that always launches the Intent given to its constructor and ignores
 * the String input. It returns the Serializable extra under RESULT, cast to T, when the result
 * code is RESULT_OK, and null otherwise.
 */
package com.example.lib_common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class MyActivityContract<T>(var intent: Intent) : ActivityResultContract<String, T?>() {

    companion object {
        const val RESULT = "result"
    }

    override fun createIntent(context: Context, input: String): Intent {
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): T? {
        val result = intent?.getSerializableExtra(RESULT)
        return if (resultCode == Activity.RESULT_OK) result as T? else null
    }

}
