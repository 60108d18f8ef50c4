package anim

/**
 * The same end-of-animation listener as listener.LottieAnimListener.
 */
typealias LottieListener = listener.LottieAnimListener
