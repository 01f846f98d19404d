package app.ui2

/**
 * Press-spring preset of a MotionSpringController: the largest offset (extent, in px at scale 1),
 * the share of the drag that the offset follows (retention), and the stretch of the dominant axis
 * (wobble).
 */
internal class SpringSpec(val extent: Float, val retention: Float, val wobble: Float)
