/*
 * Drives TicketsScreen through Loading, Error, Empty and Content by writing one Compose state
 * holder. Each step checks visible text, clickable nodes or layout order, and every callback
 * appends to a list whose order is checked at the end.
 */
package io.intercom.android.sdk.tickets.list.ui

import androidx.compose.runtime.*
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.paging.PagingData
import androidx.paging.compose.*
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.components.ErrorState
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState.*
import kotlinx.coroutines.flow.flowOf
import org.junit.*

class TicketsScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun showsEachState() {
        val calls = mutableListOf<String>()
        // The Login row wraps ticket id "2", which the row callback is expected to pass when that
        // row is clicked.
        val rows = listOf(Ticket("1", "Printer"), Ticket("2", "Login")).map(::TicketRowData)
        lateinit var items: LazyPagingItems<TicketRowData>
        // Writing this later recomposes the content, so a single setContent serves every state.
        var state by mutableStateOf<TicketsScreenUiState>(Loading)
        rule.setContent {
            items = flowOf(PagingData.from(rows)).collectAsLazyPagingItems()
            TicketsScreen(state, { calls += "back" }, calls::add)
        }
        // This finder is kept so the Content step can check where the loading-more spinner sits.
        val spinner = rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate))
        rule.onNodeWithText("Tickets").assertExists()
        spinner.assertExists()
        rule.onNodeWithText("Back").performClick()

        state = Error(ErrorState.WithoutCTA)
        // The same text finder is reused under Content, where clicking it must run the CTA
        // handler.
        val error = rule.onNodeWithText("Tickets could not load").assertExists()
        // Without a CTA, the back button is the only clickable node.
        rule.onAllNodes(hasClickAction()).assertCountEquals(1)

        state = Empty("None")
        rule.onNodeWithText("None").assertExists()

        state = Content(items, ErrorState.WithCTA(R.string.intercom_tickets_error) { calls += "retry" }, true)
        rule.onNodeWithText("Printer").assertExists()
        val retry = error.getBoundsInRoot()
        // Expected vertical order is the rows, then the error, then the spinner.
        assert(retry.top >= rule.onNodeWithText("Login").performClick().getBoundsInRoot().bottom)
        assert(spinner.getBoundsInRoot().top >= retry.bottom)
        error.performClick()
        // "back" comes from the first click, "2" from the Login row and "retry" from the error
        // CTA.
        Assert.assertEquals(listOf("back", "2", "retry"), calls)
    }
}
