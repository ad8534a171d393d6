// Stand-in for paging-compose, not served for the desktop; paging-common's presenter pages.
package androidx.paging.compose

import androidx.compose.runtime.*
import androidx.paging.*
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.*

class LazyPagingItems<T : Any> {
    // Unlike paging-compose, this class offers no loadState, refresh, retry or peek, only
    // itemCount and get.
    var itemCount by mutableStateOf(0)
        private set

    internal val presenter = object : PagingDataPresenter<T>(EmptyCoroutineContext) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) { itemCount = size }
    }

    operator fun get(index: Int): T? = presenter[index]
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems<T>() }
    LaunchedEffect(items) { collectLatest { items.presenter.collectFrom(it) } }
    return items
}
