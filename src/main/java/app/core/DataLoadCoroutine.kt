package app.core

import kotlinx.coroutines.CoroutineScope

// Reads the first value of the owner's source, falling back to EmptyResult when there is none
fun loadData(owner: FetchOwner): suspend CoroutineScope.() -> Any? = {
    val fetchResult = firstValue(owner.source.data) as Result?
    fetchResult?.contents() ?: EmptyResult
}
