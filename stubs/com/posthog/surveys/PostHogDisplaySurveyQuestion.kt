// Stand-in for the posthog rating and choice survey display questions, with the field that com.posthog:posthog 6.13.1 lacks
// (skipSubmitButton); their base PostHogDisplaySurveyQuestion and PostHogDisplayLinkQuestion come from the served jar.
package com.posthog.surveys

class PostHogDisplayRatingQuestion(
    id: String,
    question: String,
    questionDescription: String?,
    questionDescriptionContentType: PostHogDisplaySurveyTextContentType,
    isOptional: Boolean,
    buttonText: String?,
    val ratingType: PostHogDisplaySurveyRatingType,
    val scaleLowerBound: Int,
    val scaleUpperBound: Int,
    val lowerBoundLabel: String,
    val upperBoundLabel: String,
    val skipSubmitButton: Boolean,
) : PostHogDisplaySurveyQuestion(id, question, questionDescription, questionDescriptionContentType, isOptional, buttonText)

class PostHogDisplayChoiceQuestion(
    id: String,
    question: String,
    questionDescription: String?,
    questionDescriptionContentType: PostHogDisplaySurveyTextContentType,
    isOptional: Boolean,
    buttonText: String?,
    val choices: List<String>,
    val hasOpenChoice: Boolean,
    val shuffleOptions: Boolean,
    val isMultipleChoice: Boolean,
    val skipSubmitButton: Boolean,
) : PostHogDisplaySurveyQuestion(id, question, questionDescription, questionDescriptionContentType, isOptional, buttonText)
