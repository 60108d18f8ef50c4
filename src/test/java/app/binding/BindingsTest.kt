/*
 * Inflates every binding class found in the binding source directory, plus the native ad layout,
 * under the app theme. A binding passes when its root is non-null. The ad layout passes when its
 * root is a NativeAdView and each small_* id resolves to a view of the expected class.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every binding's layout inflates under the app theme with the ids and view classes its bind() looks up. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingAndTheNativeAdSlotInflate() {
        // The AppCompat theme is applied so that AppCompat widgets in the layouts can resolve
        // their theme attributes while inflating.
        val inflater = LayoutInflater.from(ContextThemeWrapper(TestApp.app, R.style.AppTheme))
        // The directory is resolved against the test's working directory, and each file name
        // becomes a class name; for example, "XBinding.kt" gives "XBinding".
        val names = File("src/main/java/app/binding").list()!!.map { it.substringBefore('.') }.sorted()
        // Adding or removing a binding file changes this count, so the expected number must change
        // with it.
        assertEquals(23, names.size)
        for (name in names) {
            val type = Class.forName("app.binding.$name")
            // Calls the static inflate(LayoutInflater) reflectively with a null receiver. A
            // binding without that method fails here with NoSuchMethodException.
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertNotNull(name, binding.root)
        }
        val ad = inflater.inflate(R.layout.nav_view, null)
        assertTrue(ad is NativeAdView)
        val slots = mapOf(
            R.id.small_head_line to TextView::class.java, R.id.small_body to TextView::class.java,
            R.id.small_app_icon to AppCompatImageView::class.java, R.id.small_media_view to MediaView::class.java,
            R.id.small_btn to Button::class.java,
        )
        // isInstance(null) is false, so a missing id fails exactly like a view of the wrong class.
        slots.forEach { (id, type) -> assertTrue(type.isInstance(ad.findViewById<View>(id))) }
    }
}
