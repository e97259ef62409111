// Stand-in for the posthog survey display appearance, with the fields that com.posthog:posthog 6.13.1 lacks (popup delay, intro screen).
package com.posthog.surveys

class PostHogDisplaySurveyAppearance(
    val fontFamily: String? = null,
    val backgroundColor: String? = null,
    val borderColor: String? = null,
    val submitButtonColor: String? = null,
    val submitButtonText: String? = null,
    val submitButtonTextColor: String? = null,
    val textColor: String? = null,
    val descriptionTextColor: String? = null,
    val ratingButtonColor: String? = null,
    val ratingButtonActiveColor: String? = null,
    val inputBackground: String? = null,
    val inputTextColor: String? = null,
    val placeholder: String? = null,
    val surveyPopupDelaySeconds: Int? = null,
    val displayThankYouMessage: Boolean = true,
    val thankYouMessageHeader: String? = null,
    val thankYouMessageDescription: String? = null,
    val thankYouMessageDescriptionContentType: PostHogDisplaySurveyTextContentType? = null,
    val thankYouMessageCloseButtonText: String? = null,
    val displayIntroScreen: Boolean = false,
    val introScreenHeader: String? = null,
    val introScreenDescription: String? = null,
    val introScreenDescriptionContentType: PostHogDisplaySurveyTextContentType? = null,
    val introScreenButtonText: String? = null,
)
