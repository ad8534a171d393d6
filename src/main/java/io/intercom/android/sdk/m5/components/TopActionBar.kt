/*
 * Draws a Material top app bar with the given title and a text back button, labelled from the
 * intercom_back string, that calls onNavigateUp when clicked.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.intercom.android.sdk.R

@Composable
fun TopActionBar(title: String, onNavigateUp: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onNavigateUp) { Text(stringResource(R.string.intercom_back)) }
        },
    )
}
