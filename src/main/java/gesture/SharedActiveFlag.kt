package gesture

import app.ui2.MotionSpringController

/** The press target that currently follows a pointer; only one at a time, null when free. */
internal object SharedActiveFlag {
    var distribute: MotionSpringController? = null
}
