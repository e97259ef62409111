package unnamed

import android.view.View

/** The views to paint over in a capture. */
class MaskingRules(val views: List<View>)
