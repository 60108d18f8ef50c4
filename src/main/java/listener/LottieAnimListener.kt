package listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView

/**
 * Runs block on the animation view once its animation ends.
 */
class LottieAnimListener(
    val view: LottieAnimationView,
    val block: (LottieAnimationView) -> Unit,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        block(view)
    }
}
