/*
 * Shows the about screen by inflating the layout binding and setting the background image and
 * version text. The contact line is a plain details string followed by a label carrying a color,
 * an AboutContactSpan and an underline. LinkMovementMethod on the email view lets clickable spans
 * in that text respond to touches. Toolbar clicks are sent to an actor coroutine in lifecycleScope
 * that calls onBackPressed.
 */
package com.soldemex.tools.hots.ui.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.binding.LayoutAboutBinding
import com.soldemex.tools.hots.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import app.ui.listeners.AboutContactSpan
import app.ui.listeners.RelativeLayoutClickForwarder
import android.util.Log

class AboutActivity : AppCompatActivity() {
    private var binding: LayoutAboutBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("AboutActivity", "log2:onCreate ")
        binding = LayoutAboutBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.bgImg.setImageResource(R.drawable.bg_info)
        binding!!.version.text = getString(R.string.current_version, "2.5.6")
        // All three spans cover the whole label, from 0 to its length, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps them from growing when text is inserted at either edge.
        val spannableString = SpannableString(getString(R.string.info_contact_label))
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.third_color)),
            0,
            spannableString.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AboutContactSpan(this),
            0,
            spannableString.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, SPAN_EXCLUSIVE_EXCLUSIVE)

        // Appending a Spanned keeps its spans, so only the label part is styled while the details
        // text stays plain.
        val spannableStringBuilder = SpannableStringBuilder()
        listOf(
            getString(R.string.contact_details),
            spannableString
        ).forEach { spannableStringBuilder.append(it) }
        binding!!.email.text = spannableStringBuilder
        binding!!.email.movementMethod = LinkMovementMethod.getInstance()
        // Clicks are queued through an actor so that each one is handled at most once per second
        binding!!.toolbarRel.setOnClickListener(RelativeLayoutClickForwarder(lifecycleScope.actor<RelativeLayout>(
            Dispatchers.Main.immediate) {
            // The loop takes one view at a time, so after each onBackPressed it waits 1000 ms
            // before reading the next element; lifecycleScope cancels the actor when the activity
            // is destroyed.
            for (view in channel) {
                onBackPressed()
                delay(1000)
            }
        }))
    }
}
