package com.ralnenix.ogkit.download.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs

import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.compose.OGKitScaffold
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.loading.LoadingHandling
import com.ralnenix.ogkit.ui.resilience.ErrorHandling

import es.bonprix.bonprix.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class DownloadFragment : ComposeFragment() {
    private val args: DownloadFragmentArgs by navArgs()

    @Composable
    override fun CatalogScope.Content() {
        val vm: DownloadViewModel by viewModel { parametersOf(args) }

        // Keyed on Unit, so collection starts once and is not restarted on recomposition.
        LaunchedEffect(Unit) {
            handleEffect(vm.effect)
        }

        OGKitScaffold(
            topBar = {
                TopAppBar(
                    title = TopAppBarTitle.fromString("")
                )
            }
        ) {
            LoadingHandling(vm.state.collectAsState().value) {
                ErrorHandling(
                    it,
                    { vm.retry() }) {
                }
            }
        }
    }

    private suspend fun handleEffect(effect: SharedFlow<DownloadFileModel>) {
        effect.collect { file ->
            val intent = file.intent
            val uri = file.uri
            val mime = file.downloadFile.mime
            // Starting activities and showing toasts must happen on the main thread.
            withContext(Dispatchers.Main) {
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No viewer for the file: offer to share it instead
                    try {
                        startActivity(Intent().apply {
                            action = Intent.ACTION_SEND
                            // Lets the receiving app read the file behind the uri.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            putExtra(Intent.EXTRA_STREAM, uri)
                            type = mime
                        })
                    } catch (e: ActivityNotFoundException) {
                        Timber.d(e)
                        Toast.makeText(
                            requireContext(),
                            R.string.download_toastNoAppFound,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } finally {
                    // Runs after every effect, whether a viewer opened, the share sheet opened or
                    // only the toast appeared, so the screen is left once the file has been handed
                    // off.
                    goBack()
                }
            }
        }
    }

    private fun goBack() {
        // popBackStack returns false when there is nothing to pop; the activity's back dispatcher
        // is then used instead, and nothing happens if the fragment is detached.
        if (findNavController().popBackStack()) return
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
