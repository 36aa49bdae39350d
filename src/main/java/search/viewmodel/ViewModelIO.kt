package search.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the block on the IO dispatcher in the view model's scope, so database work stays off the
 * main thread and stops when the view model is cleared.
 */
fun BaseViewModel.runIO(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.IO, block = block)
