package com.tools.color.layout.info.manager

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.tools.color.layout.info.base.LayoutMatrixInfo
import com.tools.color.layout.info.callback.IManagerListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EventManagerTest {
    private val calls = mutableListOf<String>()

    /** A 100x100 picture in a 200x200 canvas: scale 2, no offset. */
    private val matrixInfo = LayoutMatrixInfo().apply {
        mLayoutSizeWidth = 200
        mLayoutSizeHeight = 200
        matrixInit(100, 100, 0, 0f)
    }

    private val manager = EventManager(RuntimeEnvironment.getApplication(), matrixInfo, managerListener = object : IManagerListener {
        override fun stopMatrix() { calls += "stop" }
        override fun eventDownUp() {}
        override fun matrixRefresh(moved: Boolean) {}
        override fun clickPosition(x: Float, y: Float, scale: Float) { calls += "click $x,$y x$scale" }
        override fun onLongPosition(x: Float, y: Float) { calls += "long $x,$y" }
        override fun animFirstFinish() {}
        override fun animSecondFinish() {}
    })

    private fun touch(action: Int, x: Float, y: Float, time: Long) {
        manager.toucheEvent(MotionEvent.obtain(0, time, action, x, y, 0))
    }

    @Test
    fun tapAndLongPressAreReportedInPictureCoordinates() {
        val now = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, 50f, 60f, now)
        touch(MotionEvent.ACTION_UP, 50f, 60f, now + 50)
        touch(MotionEvent.ACTION_DOWN, 120f, 40f, now + 100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        touch(MotionEvent.ACTION_UP, 120f, 40f, SystemClock.uptimeMillis())
        assertEquals(listOf("click 25.0,30.0 x2.0", "long 60.0,20.0"), calls)
    }

    @Test
    fun dragAtTheInitialScaleSpringsBackOnRelease() {
        val now = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, 100f, 100f, now)
        touch(MotionEvent.ACTION_MOVE, 160f, 100f, now + 20)
        touch(MotionEvent.ACTION_MOVE, 170f, 100f, now + 40)
        assertNotEquals(matrixInfo.matrixInit, matrixInfo.mMatrix)
        touch(MotionEvent.ACTION_UP, 170f, 100f, now + 60)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(matrixInfo.matrixInit, matrixInfo.mMatrix)
        assertEquals(listOf("stop"), calls)
    }
}
