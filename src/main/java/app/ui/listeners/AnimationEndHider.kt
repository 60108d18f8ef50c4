/*
 * Animation listener that hides the activity's image view when an animation ends; start and repeat
 * events do nothing.
 */
package app.ui.listeners

import android.view.View
import android.view.animation.Animation
import com.soldemex.tools.hots.ui.activity.GoDisConnActivity

class AnimationEndHider(val activity: GoDisConnActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        // No implementation needed
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Does nothing when binding or iImg is null.
        activity.binding?.iImg?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // No implementation needed
    }
}
