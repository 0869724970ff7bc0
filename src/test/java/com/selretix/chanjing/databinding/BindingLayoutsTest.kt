/*
 * Finds the generated binding classes in a fixed list of packages by listing the compiled class
 * files on the test classpath. Each one is inflated under a Material theme, and every public,
 * non-static View field is checked to be non-null. Data-binding classes are tried only when the
 * generated mapper class exists. Failures are gathered as text rather than stopping at the first,
 * so one run reports every broken layout.
 */
package com.selretix.chanjing.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

/** Every binding class in the build inflates its layout, and each view it binds is there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutsTest {

    /**
     * A package with no directory on the classpath adds no classes.
     */
    private val packages = listOf(
        "com.selretix.chanjing.databinding",
        "com.selretix.chanjing.base.databinding",
        "com.selretix.component.dh.databinding",
        "com.selretix.lib_base.databinding",
        "com.selretix.widget.databinding",
    )

    /**
     * Needs each package to be a directory of class files, since File(it.toURI()) cannot open a
     * path inside a jar. Only files ending in "Binding.class" are loaded, by their fully qualified
     * name.
     */
    private fun bindingClasses(): List<Class<*>> = packages.flatMap { pkg ->
        val dir = javaClass.classLoader!!.getResource(pkg.replace('.', '/'))?.let { File(it.toURI()) }
        dir?.listFiles().orEmpty().map { it.name }.filter { it.endsWith("Binding.class") }
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }

    @Test
    fun everyBindingInflatesWithAllItsViews() {
        // Layouts are inflated through a Material DayNight theme, so Material widgets find the
        // theme attributes they read when they are built.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar,
        )
        val inflater = LayoutInflater.from(context)
        // data-binding layouts go through the app's mapper, once it is in the build
        val mapper = runCatching { Class.forName("androidx.databinding.DataBinderMapperImpl") }.isSuccess
        // Keeps the ViewBinding implementations. Those that are also ViewDataBinding are kept only
        // when DataBinderMapperImpl loaded, because they inflate through it.
        val classes = bindingClasses().filter {
            ViewBinding::class.java.isAssignableFrom(it) && (mapper || !ViewDataBinding::class.java.isAssignableFrom(it))
        }
        // Fails at once if the scan found nothing, so an empty classpath cannot pass without
        // testing anything.
        assertTrue(classes.isNotEmpty())
        // Each class maps to null when it passes or to a failure line when it does not. An inflate
        // exception is reported by its cause, since reflection wraps it in
        // InvocationTargetException.
        val failures = classes.mapNotNull { cls ->
            val binding = runCatching {
                // a <merge> layout's binding has only the form that inflates into a parent
                val single = cls.methods.any { it.name == "inflate" && it.parameterCount == 1 }
                (if (single) cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                else cls.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java)
                    .invoke(null, inflater, android.widget.FrameLayout(context))) as ViewBinding
            }.getOrElse { return@mapNotNull "${cls.simpleName}: ${(it.cause ?: it)}" }
            // cls.fields lists only public fields. A non-static View field that is null after
            // inflating means the layout lacks that view. For example, a null tvName gives
            // "XBinding: no [tvName]".
            val missing = cls.fields.filter {
                !Modifier.isStatic(it.modifiers) && View::class.java.isAssignableFrom(it.type) && it.get(binding) == null
            }
            if (missing.isEmpty()) null else "${cls.simpleName}: no ${missing.map { it.name }}"
        }
        // All failures are joined into the assertion message, one line per class.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
