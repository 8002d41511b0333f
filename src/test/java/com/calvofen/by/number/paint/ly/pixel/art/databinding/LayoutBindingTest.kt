package com.calvofen.by.number.paint.ly.pixel.art.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.calvofen.by.number.paint.ly.pixel.art.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    /** Every binding in the build inflates its layout, and each view it binds is found. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The class-file folder of this package, up to the class root: every binding in the build is found there.
        val root = File(ActivityDebugBinding::class.java.getResource("ActivityDebugBinding.class")!!.toURI()).parentFile
            .let { dir -> ActivityDebugBinding::class.java.`package`.name.split('.').fold(dir) { d, _ -> d.parentFile } }
        val bindings = listOf(ActivityDebugBinding::class.java.`package`.name, "com.tools.color.layout.info.databinding")
            .flatMap { pkg ->
                (root.resolve(pkg.replace('.', '/')).list() ?: emptyArray())
                    .filter { it.endsWith("Binding.class") }
                    .map { Class.forName(pkg + "." + it.removeSuffix(".class")) }
            }
        assertTrue(bindings.size > 40)
        for (type in bindings) {
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertNotNull(type.simpleName, binding.root)
            type.fields.filter { !Modifier.isStatic(it.modifiers) }.forEach {
                assertNotNull(type.simpleName + "." + it.name, it.get(binding))
            }
        }
        // The mediation splash layout is read without a binding.
        val splash = inflater.inflate(R.layout.open_mediation_splash, null)
        listOf(R.id.sp_container, R.id.iv_logo).forEach { assertNotNull(splash.findViewById<View>(it)) }
    }
}
