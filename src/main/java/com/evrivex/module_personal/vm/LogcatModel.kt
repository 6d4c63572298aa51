/*
 * Reads the names of the files in the log directory that MLog reports, sorts them newest-modified
 * first, and publishes them through a LiveData. Callers call fetchLogcatList and observe
 * getLogcatList.
 */
package com.evrivex.module_personal.vm

import androidx.lifecycle.MutableLiveData

import com.elvishew.xlog.XLog
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.utils.MLog

import java.io.File
import java.util.Collections
import java.util.Comparator

class LogcatModel(private val placeId: Long) :
    BaseViewModel() {
    private val logcatList: MutableLiveData<List<String>> = MutableLiveData()
    fun getLogcatList(): MutableLiveData<List<String>> {
        return logcatList
    }

    /**
     * If the directory is missing or empty, nothing is published and observers keep the previous
     * list.
     */
    fun fetchLogcatList(){
        val logPath = MLog.getLogPath()
        getFilesAllName(logPath)
    }

    private fun getFilesAllName(path: String): List<String>? {
        val file = File(path)
        if (!file.exists()) {
            XLog.e("文件夹不存在")
            return null
        }
        val files = file.listFiles()
        if (files.isEmpty()) {
            XLog.e("空目录")
            return null
        }
        val fileList2 = arrayListOf<File>()
        for (fileName in files) {
            fileList2.add(fileName)
        }
        // Files with timestamps 100 and 200 give compare(file100, file200) = 1, so the file
        // modified at 200 comes first.
        Collections.sort(fileList2, FileComparator())
        val s = arrayListOf<String>()
        for (i in fileList2.indices) {
            val dd = fileList2[i].name// 获取文件i的名字
            s.add(dd)
        }
        XLog.e("file name:${s}")
        // Setting value directly means fetchLogcatList has to run on the main thread.
        logcatList.value=s
        return s
    }

    class FileComparator : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            return if (file1.lastModified() < file2.lastModified()) {
                //最近修改的文件排在前面
                1
            } else if (file1.lastModified() == file2.lastModified()) {
                0
            } else {
                -1
            }
        }
    }
}
