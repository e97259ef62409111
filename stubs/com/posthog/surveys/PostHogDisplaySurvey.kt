// Stand-in for the posthog survey display model, with the fields that com.posthog:posthog 6.13.1 lacks (initialQuestionIndex).
package com.posthog.surveys

import java.util.Date

class PostHogDisplaySurvey(
    val id: String,
    val name: String,
    val questions: List<PostHogDisplaySurveyQuestion>,
    val appearance: PostHogDisplaySurveyAppearance?,
    val startDate: Date?,
    val endDate: Date?,
    val initialQuestionIndex: Int,
)
