package com.obtetro.coloringbynumber.spf

import android.content.Context
import com.base.module.tools.model_base.BaseApp
import com.base.module.tools.model_base.sharepf.SPFBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SPFAppInfoTest {

    /** Settings read their declared default until written, then the stored value, from the preferences file. */
    @Test
    fun settingsStartAtTheirDefaultsAndKeepWhatIsWritten() {
        assertEquals(3, SPFAppInfo.mPaintColorHintCount)
        assertEquals("b", SPFAppInfo.newUserPicAbTest)
        assertNull(SPFAppInfo.newUserTemplateDate)
        assertEquals(0L, SPFAppInfo.userCreativeTime)
        assertFalse(SPFAppInfo.isSubscribed())

        SPFAppInfo.mPaintColorHintCount = 7
        SPFAppInfo.newUserTemplateDate = "2024-03-15"
        SPFAppInfo.userCreativeTime = 1_700_000_000_000L
        SPFAppInfo.iaaTotalLtv = 0.25f
        SPFAppInfo.subStatus = SPFAppInfo.SUBSCRIBED

        assertEquals(7, SPFAppInfo.mPaintColorHintCount)
        assertEquals("2024-03-15", SPFAppInfo.newUserTemplateDate)
        assertEquals(1_700_000_000_000L, SPFAppInfo.userCreativeTime)
        assertEquals(0.25f, SPFAppInfo.iaaTotalLtv)
        assertTrue(SPFAppInfo.isSubscribed())
        val file = BaseApp.mBaseApp.getSharedPreferences("spf_appInfo", Context.MODE_PRIVATE)
        assertEquals(7, file.getInt("mPaintColorHintCount", 0))

        SPFAppInfo.newUserTemplateDate = null
        assertNull(SPFAppInfo.newUserTemplateDate)
    }

    /** The base module's stores (SharePFDelegate) keep their values in their own file. */
    @Test
    fun baseModuleSettingsRoundTrip() {
        assertTrue(SPFBase.paintAnimControl)
        assertNull(SPFBase.abTestBlackLine)

        SPFBase.paintAnimControl = false
        SPFBase.abTestBlackLine = "a"

        assertFalse(SPFBase.paintAnimControl)
        assertEquals("a", SPFBase.abTestBlackLine)
        val file = BaseApp.mBaseApp.getSharedPreferences("spf_paint_base", Context.MODE_PRIVATE)
        assertFalse(file.getBoolean("paintAnimControl", true))
    }
}
