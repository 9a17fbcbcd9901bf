/*
 * Robolectric tests for the system helpers: store-app lookup by region, toasts on the main looper,
 * APK file checks, click debouncing and formatting of epoch seconds. The helpers read TapTapKit's
 * shared fields, so setUp points them at the Robolectric application and the GLOBAL region before
 * each test. One test switches the region to CN partway through.
 */
package com.taptap.sdk.kit.internal.extensions

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.kit.internal.TapTapKit
import java.io.File
import java.util.TimeZone
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SysExtTest {
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        TapTapKit.context = context
        TapTapKit.regionType = RegionType.GLOBAL
    }

    @Test
    fun findsStoreAppAndItsVersionForTheRegion() {
        assertEquals(PACKAGE_NAME_GLOBAL, getTapPkgName())
        assertFalse(isTapInstalled())
        assertEquals(INVALID_PACKAGE_VERSION_CODE, getTapVersionCode())
        // A fake package in the shadow package manager makes the GLOBAL store app visible, with
        // version code 7.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE_NAME_GLOBAL
            versionCode = 7
        })
        assertTrue(isTapInstalled())
        assertEquals(7, getTapVersionCode())
        // Switching the region changes which package is looked up, and the CN package is not
        // installed.
        TapTapKit.regionType = RegionType.CN
        assertEquals(PACKAGE_NAME_CN, getTapPkgName())
        assertFalse(isTapInstalled())
    }

    @Test
    fun showsToastFromMainLooper() {
        val job = showToast("hello")
        // The returned job completes only after the queued main-looper work runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(job.isCompleted)
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun checksApkFile() {
        // Return codes: -1 for a null or missing file, -2 for a file that exists but does not
        // parse as a package, and 0 for a real archive.
        assertEquals(-1, checkApkFile(context, null))
        assertEquals(-1, checkApkFile(context, File("missing.apk")))
        val text = File.createTempFile("not", ".apk").apply { writeText("no package") }
        assertEquals(-2, checkApkFile(context, text))
        // The android-all jar on the Robolectric class path serves as a real package archive for
        // the success case.
        val androidAll = System.getProperty("java.class.path").split(File.pathSeparator).first { "android-all" in it }
        assertEquals(0, checkApkFile(context, File(androidAll)))
        // The check must leave the file's bytes unchanged.
        assertArrayEquals("no package".toByteArray(), text.toByteArray())
    }

    @Test
    fun debounceDropsClickWithinInterval() {
        var clicks = 0
        // With a 10,000 ms interval, the second click right after the first is dropped.
        val view = View(context).apply { setOnClickListener(DebounceOnClickListener(10_000) { clicks++ }) }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun formatsEpochSeconds() {
        // Fixing the zone to UTC keeps the expected strings the same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        assertEquals("2033.05.18", 2_000_000_000.toDateString())
        // 86,400 seconds is exactly one day after the epoch, so midnight of the second day.
        assertEquals("1970-01-02 00:00", 86_400.toDateString("yyyy-MM-dd HH:mm"))
    }
}
