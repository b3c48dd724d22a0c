/*
 * A mutable holder for one keyframe's frame range, end values and progress fractions.
 */
package keyframes

class FrameInfo {
    var startFrame = 0f
    var endFrame = 0f
    var startValue: Any? = null
    var endValue: Any? = null
    var linearProgress = 0f
    var interpolatedProgress = 0f
    var overallProgress = 0f
}
