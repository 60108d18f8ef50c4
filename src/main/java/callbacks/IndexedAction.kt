package callbacks

import androidx.constraintlayout.motion.widget.MotionLayout
import com.soldemex.tools.hots.ui.activity.OpenTransitionListener
import com.soldemex.tools.hots.ui.activity.SplashOpenActivity

/**
 * The splash's listener for the privacy transition (index 3, the only one the app uses). That
 * transition ends where the open transition ends, so once the privacy panel has gone the progress
 * starts, as after the open transition, and then leads on to MainActivity.
 */
class IndexedAction(
    val index: Int,
    activity: SplashOpenActivity,
    val motionLayout: MotionLayout,
) : OpenTransitionListener(activity)
