/*
 * Describes an error to show, either bare or with a call-to-action label resource and its click
 * handler.
 */
package io.intercom.android.sdk.m5.components

sealed class ErrorState {
    object WithoutCTA : ErrorState()

    data class WithCTA(val ctaResId: Int, val onCtaClick: () -> Unit) : ErrorState()
}
