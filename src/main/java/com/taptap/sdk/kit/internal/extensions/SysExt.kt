/*
 * Helpers that find the TapTap client package for the current region, read whether it is installed
 * and its version code, show toasts on the main thread, check APK archives, format epoch seconds
 * as dates and read files into byte arrays. Package lookups use TapTapKit.context's package
 * manager and TapTapKit.regionType. Lookup failures come back as false or
 * INVALID_PACKAGE_VERSION_CODE instead of being thrown.
 */
package com.taptap.sdk.kit.internal.extensions

import android.content.Context
import android.content.pm.PackageManager
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.utils.TapToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal const val PACKAGE_NAME_CN = "com.taptap"

internal const val PACKAGE_NAME_GLOBAL = "com.taptap.global"

internal const val INVALID_PACKAGE_VERSION_CODE = -1

/**
 * Shared main-thread scope used by showToast for every toast it launches.
 */
private val mainScope = MainScope()

internal fun isTapInstalled(): Boolean {
    return try {
        // getPackageInfo throws when the package is not installed, so the catch turns that into
        // false.
        TapTapKit.context.packageManager.getPackageInfo(getTapPkgName(), 0) != null
    } catch (t: Throwable) {
        false
    }
}

/**
 * 获取 TapTap 程序包名
 */
internal fun getTapPkgName(): String {
    // Only the CN region uses the CN package name; any other region gets the global one.
    return if (TapTapKit.regionType == RegionType.CN) PACKAGE_NAME_CN else PACKAGE_NAME_GLOBAL
}

/**
 * 获取 TapTap 程序版本号
 */
internal fun getTapVersionCode(): Int {
    // Returns early so that an absent client yields -1 without a second lookup attempt.
    if (!isTapInstalled()) {
        return INVALID_PACKAGE_VERSION_CODE
    }
    try {
        return TapTapKit.context.packageManager.getPackageInfo(getTapPkgName(), 0)?.versionCode
            ?: INVALID_PACKAGE_VERSION_CODE
    } catch (t: Throwable) {
        return INVALID_PACKAGE_VERSION_CODE
    }
}

/**
 * 显示Toast 信息
 * @param content 显示的内容
 */
internal fun showToast(content: String?): Job {
    // MainScope runs on the main dispatcher, so the toast is shown on the UI thread from any
    // caller; the returned Job lets the caller join or cancel it.
    return mainScope.launch {
        TapToast.showToast(content)
    }
}

/**
 * 检查 apk 文件是否有效
 * @param file 文件
 * @return 0 文件有效 -1 文件不存在 -2 文件无效
 */
internal fun checkApkFile(context: Context, file: File?): Int {
    // A null or missing file returns -1 before the package manager is queried.
    if (file == null || !file.exists()) return -1
    try {
        val packageManager = context.packageManager
        val packageInfo =
            packageManager.getPackageArchiveInfo(file.path, PackageManager.GET_ACTIVITIES)
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package, which
        // maps to -2.
        if (packageInfo == null) {
            return -2
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return 0
    }
    return 0
}

fun Int.toDateString(pattern: String = "yyyy.MM.dd"): String {
    // The Int holds seconds since the epoch; multiplying by 1000L gives milliseconds as a Long,
    // avoiding Int overflow, e.g. 86400 becomes 86400000.
    val date = Date(this * 1000L)
    val format = SimpleDateFormat(pattern, Locale.getDefault());
    return format.format(date);
}

internal fun File.toByteArray(): ByteArray {
    // Reads the whole file into memory; both use blocks close their streams even if copying fails.
    return inputStream().use {
        ByteArrayOutputStream().use { outputStream ->
            it.copyTo(outputStream)
            outputStream.toByteArray()
        }
    }
}
