package com.torvobex.transportmanager.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import java.io.File

/** Every generated binding inflates its own layout: bind() throws on a view that is missing or of another class. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // The names come from the generated Binding sources, found relative to the working
        // directory, so the test must run from the module root. list() gives null when the folder
        // is not there, and !! then throws.
        val names = File("src/main/java/com/torvobex/transportmanager/databinding").list()!!
            .filter { it.endsWith("Binding.java") }.map { it.removeSuffix(".java") }.sorted()
        val failed = names.filter { name ->
            try {
                // An activity of its own each: layouts with a <fragment> inflate only in one, once.
                val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
                // This is the static inflate(LayoutInflater, ViewGroup, boolean). Passing false
                // leaves the throwaway FrameLayout empty.
                Class.forName("com.torvobex.transportmanager.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, activity.layoutInflater, FrameLayout(activity), false)
                false
            } catch (e: Exception) {
                // Method.invoke wraps the binding's own exception; its cause is the binding's
                // error.
                System.err.println("$name: ${e.cause ?: e}")
                true
            }
        }
        // A fixed count makes a binding dropped from or added to the folder fail here, even if
        // every one inflates.
        assertEquals(134, names.size)
        assertEquals("bindings that fail", emptyList<String>(), failed)
    }
}
