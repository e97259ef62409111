/*
 * Holds the Flutter channel for surveys and the id of the presentation now active, or null when
 * there is none.
 */
package unnamed

import io.flutter.plugin.common.MethodChannel

/** Shows surveys in Flutter over [channel]; only the active presentation is sent. */
class SurveysBridge(val channel: MethodChannel) {
    var activePresentationId: String? = null
}
