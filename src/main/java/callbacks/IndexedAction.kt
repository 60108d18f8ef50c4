package callbacks

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.lifecycleScope
import com.soldemex.tools.hots.ui.activity.SplashOpenActivity
import kotlinx.coroutines.launch

/**
 * The splash's listener for the privacy transition (index 3, the only one the app uses). That
 * transition ends where the open transition ends, so once the privacy panel has gone the progress
 * starts, as after the open transition, and then leads on to MainActivity.
 */
class IndexedAction(
    val index: Int,
    val activity: SplashOpenActivity,
    val motionLayout: MotionLayout,
) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        activity.lifecycleScope.launch {
            activity.progressAction()
        }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }
}
