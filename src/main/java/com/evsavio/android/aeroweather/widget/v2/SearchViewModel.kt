/*
 * Holds the state of a Compose location search: the typed query, whether the results list is
 * expanded, and a selected code. Changes to the query feed searchResults, which waits for typing
 * to pause and then re-queries the DAO with a substring pattern.
 */
package com.evsavio.android.aeroweather.widget.v2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsavio.android.aeroweather.db.dao.LocalDao
import com.evsavio.android.aeroweather.model.LocationList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class SearchViewModel(
    private val dao: LocalDao,
) : ViewModel() {
    private val TAG: String = "SearchViewModel"

    var query by mutableStateOf("")
        private set

    var expanded by mutableStateOf(false)

    /**
     * Starts as an empty string rather than null, though updateCode may set it to null.
     */
    var code: String? by mutableStateOf<String?>("")
        private set

    fun onExpandedChange(isExpanded: Boolean) {
        expanded = isExpanded
    }
    fun onQueryChange(newQuery: String) {
        query = newQuery
    }
    fun updateCode(newCode: String?) {
        code = newCode // Update the data field
    }

    /**
     * snapshotFlow emits whenever the query state changes, and debounce waits 300 ms for typing to
     * pause. flatMapLatest then drops the previous DAO flow for the new one, so typing "LIR"
     * searches "%LIR%". stateIn emits an empty list until the first result arrives and keeps the
     * upstream alive for 5 s after the last collector leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val searchResults: StateFlow<List<LocationList>> = snapshotFlow { query }
        .debounce(300)
        .flatMapLatest { query ->
            dao.searchLocation("%$query%")
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )
}
