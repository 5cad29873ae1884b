/*
 * Draws one location from the list as a full-width, clickable Material 3 list row. The selection
 * state passed in is shared: it decides the highlight here and is handed to the click action
 * together with the view model.
 */
package com.evsavio.android.aeroweather.widget.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.evsavio.android.aeroweather.model.LocationList

// One row of the search result list; the currently selected location is highlighted.
class SearchScreenItem(
    private val items: List<LocationList>,
    private val viewModel: SearchViewModel,
    private val selectedLocation: MutableState<LocationList?>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be within the bounds of items, or this throws.
        val item = items[index]
        // Matches on icaoCode alone, so any entries sharing a code highlight together.
        val isSelected =
            searchScreenSelectedLocation(selectedLocation)?.icaoCode == item.icaoCode
        // Keyed on item and viewModel only, so a new selectedLocation state object alone keeps the
        // earlier action.
        val onClick =
            remember(item, viewModel) {
                SearchScreenClickAction(item, viewModel, selectedLocation)
            }
        ListItem(
            modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .background(
                    if (isSelected) {
                        MaterialTheme.colorScheme.primaryContainer
                    } else {
                        // Transparent lets the row's default background show when it is not
                        // selected.
                        Color.Transparent
                    },
                ),
            headlineContent = {
                SearchScreenHeadline(item)
            },
            supportingContent = {
                SearchScreenSupporting(item)
            },
        )
    }
}
