// Stand-in for the posthog survey display questions, with the fields that com.posthog:posthog 6.13.1 lacks (skipSubmitButton).
package com.posthog.surveys

open class PostHogDisplaySurveyQuestion(
    val id: String,
    val question: String,
    val questionDescription: String?,
    val questionDescriptionContentType: PostHogDisplaySurveyTextContentType,
    val isOptional: Boolean,
    val buttonText: String?,
)

class PostHogDisplayLinkQuestion(
    id: String,
    question: String,
    questionDescription: String?,
    questionDescriptionContentType: PostHogDisplaySurveyTextContentType,
    isOptional: Boolean,
    buttonText: String?,
    val link: String?,
) : PostHogDisplaySurveyQuestion(id, question, questionDescription, questionDescriptionContentType, isOptional, buttonText)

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
