/*
 * Lets the user pick one built-in scene icon from a grid and hand it back to the caller. start()
 * opens the screen for a result under REQUEST_CODE and may pass the current choice as "selItem".
 * initParam reads that choice, and initData then builds the grid, marks the choice and waits for a
 * tap. A tap selects the cell and then, after a short delay, returns the tapped InnerSceneBean
 * under the "item" extra.
 */
package com.evrivex.module_scene.activity

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.InnerSceneBean
import com.example.lib_common.widget.recycler.GridSpacingItemDecoration
import com.evrivex.module_scene.R
import com.evrivex.module_scene.adapter.InnerSceneAdapter
import com.evrivex.module_scene.databinding.ActivityChooseInnerSceneBinding
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ChooseInnerSceneActivity : BaseActivity<ActivityChooseInnerSceneBinding, BaseViewModel>() {
    companion object {
        /**
         * Callers match this code in onActivityResult to pick up the chosen item.
         */
        const val REQUEST_CODE = 900
        fun start(activity: AppCompatActivity, selItem: InnerSceneBean? = null) {
            val intent = Intent(activity, ChooseInnerSceneActivity::class.java)
            intent.putExtra("selItem", selItem)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.scene_create_icons_title)
    }

    private var adapter: InnerSceneAdapter? = null

    private var selItem: InnerSceneBean? = null
    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initParam() {
        super.initParam()
        // Stays null when nothing was passed, so no cell starts out marked.
        selItem = intent?.getSerializableExtra("selItem") as InnerSceneBean?

    }


    override fun initData() {
        super.initData()
        // Four columns, with 10dp and 12dp gaps turned into pixels for this screen's density.
        findViewById<RecyclerView>(R.id.recycler_models).addItemDecoration(
            GridSpacingItemDecoration(
                4,
                QMUIDisplayHelper.dp2px(this, 10),
                QMUIDisplayHelper.dp2px(this, 12),
                true
            )
        )
        adapter = InnerSceneAdapter(this).apply {
            setOnItemClickListener { _, _, position ->
                adapter?.select(position)
                // The bean is read as soon as the cell is tapped, so the delayed result below
                // carries the cell that was tapped.
                val innerSceneBean = adapter?.getItem(position)
                // short delay so the selection is visible before returning
                findViewById<RecyclerView>(R.id.recycler_models).postDelayed({
                    // The result reuses this screen's own intent, so besides "item" it still
                    // carries the incoming "selItem" extra.
                    setResult(RESULT_OK, intent.putExtra("item", innerSceneBean))
                    finish()
                }, 500)
            }
        }
        findViewById<RecyclerView>(R.id.recycler_models).adapter = adapter
        // Runs after the adapter is attached, so the marked cell is the one chosen before.
        selItem?.apply { adapter?.select(this) }
    }

}
