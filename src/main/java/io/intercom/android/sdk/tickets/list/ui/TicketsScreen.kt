/*
 * Renders a tickets screen in Compose. TicketsScreen wraps a Scaffold with a top bar that
 * navigates back, then picks one body from the TicketsScreenUiState it is given: a spinner, an
 * error message, an empty message, or a paged list of ticket rows. A tapped row passes its ticket
 * id up through onTicketClick. Retry buttons call the error state's own CTA callback. Most layouts
 * use the private Centered helper.
 */
package io.intercom.android.sdk.tickets.list.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.components.ErrorState
import io.intercom.android.sdk.m5.components.TopActionBar
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState

@Composable
fun TicketsScreen(
    uiState: TicketsScreenUiState,
    onBackButtonClick: () -> Unit,
    onTicketClick: (String) -> Unit = {},
) {
    Scaffold(
        topBar = {
            TopActionBar(
                title = stringResource(R.string.intercom_tickets_space_title),
                onNavigateUp = onBackButtonClick,
            )
        },
        content = { paddingValues ->
            paddingValues.calculateBottomPadding()
            when (uiState) {
                // Initial and Loading share one branch, so the first frame before any fetch
                // already shows the spinner.
                TicketsScreenUiState.Initial,
                TicketsScreenUiState.Loading,
                -> TicketsLoadingScreen()

                is TicketsScreenUiState.Error -> {
                    TicketsErrorScreen(uiState.errorState)
                }

                is TicketsScreenUiState.Empty -> {
                    TicketsEmptyScreen(uiState.emptyState)
                }

                is TicketsScreenUiState.Content -> {
                    TicketsScreenContent(
                        uiState = uiState,
                        onClick = onTicketClick,
                    )
                }
            }
        },
    )
}

@Composable
fun TicketsScreenContent(
    uiState: TicketsScreenUiState.Content,
    onClick: (String) -> Unit = {},
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        items(uiState.lazyPagingTickets.itemCount) { index ->
            val data: TicketRowData? = uiState.lazyPagingTickets[index]

            // A row whose data is null at this index draws nothing, so that slot takes no space
            // until its data arrives.
            if (data != null) {
                TicketRow(
                    modifier = Modifier.clickable { onClick(data.ticket.id) },
                    ticket = data,
                )
            }
        }

        uiState.errorState?.let { errorState ->
            item {
                // Retry button shown below the loaded tickets when paging fails
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A plain ErrorState without a CTA leaves this item as an empty full-width
                    // column.
                    if (errorState is ErrorState.WithCTA) {
                        TextButton(onClick = errorState.onCtaClick) {
                            Text(text = stringResource(errorState.ctaResId))
                        }
                    }
                }
            }
        }

        // This item is added after the error item, so when both are set the spinner sits below the
        // retry button.
        if (uiState.isLoadingMore) {
            item {
                TicketsScreenLoadingMore()
            }
        }
    }
}

@Composable
fun TicketsLoadingScreen() = Centered { CircularProgressIndicator() }

@Composable
fun TicketsErrorScreen(errorState: ErrorState) = Centered {
    // The message text is fixed; errorState supplies only the button label and its action.
    Text(text = stringResource(R.string.intercom_tickets_error))
    if (errorState is ErrorState.WithCTA) {
        TextButton(onClick = errorState.onCtaClick) {
            Text(text = stringResource(errorState.ctaResId))
        }
    }
}

@Composable
fun TicketsEmptyScreen(emptyState: String) = Centered { Text(text = emptyState) }

@Composable
fun TicketsScreenLoadingMore() = Centered(Modifier.fillMaxWidth()) { CircularProgressIndicator() }

@Composable
private fun Centered(modifier: Modifier = Modifier.fillMaxSize(), content: @Composable () -> Unit) =
    Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) { content() }

data class Ticket(val id: String, val title: String)

data class TicketRowData(val ticket: Ticket)

@Composable
fun TicketRow(modifier: Modifier, ticket: TicketRowData) {
    /**
     * fillMaxWidth is chained onto the caller's modifier, which holds the clickable, so the whole
     * row width responds to taps.
     */
    Text(text = ticket.ticket.title, modifier = modifier.fillMaxWidth())
}
