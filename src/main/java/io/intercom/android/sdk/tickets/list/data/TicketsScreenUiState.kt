/*
 * Models the tickets screen as one of five states. Only Content holds the paged rows, and it can
 * carry an error and a loading-more flag alongside them.
 */
package io.intercom.android.sdk.tickets.list.data

import androidx.paging.compose.LazyPagingItems
import io.intercom.android.sdk.m5.components.ErrorState
import io.intercom.android.sdk.tickets.list.ui.TicketRowData

sealed interface TicketsScreenUiState {
    object Initial : TicketsScreenUiState

    object Loading : TicketsScreenUiState

    data class Error(val errorState: ErrorState) : TicketsScreenUiState

    data class Empty(val emptyState: String) : TicketsScreenUiState

    /**
     * With the defaults, errorState null and isLoadingMore false, a Content shows only its rows.
     */
    data class Content(
        val lazyPagingTickets: LazyPagingItems<TicketRowData>,
        val errorState: ErrorState? = null,
        val isLoadingMore: Boolean = false,
    ) : TicketsScreenUiState
}
