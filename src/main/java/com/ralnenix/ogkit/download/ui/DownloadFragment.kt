/*
 * Shows a download screen whose model is built from the navigation arguments, and reacts to
 * one-shot effects from that model. The composable content starts one collector on the model's
 * effect flow, then renders the model's state through loading and error wrappers, where retry
 * calls downloadFile again. An OpenFile effect turns the downloaded file into a content URI and
 * hands it to another app to view. A GoBack effect pops the navigation stack, or falls back to the
 * activity's back dispatcher.
 */
package com.ralnenix.ogkit.download.ui

import android.content.ActivityNotFoundException
import android.content.Intent

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.compose.OGKitScaffold
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.loading.LoadingHandling
import com.ralnenix.ogkit.ui.resilience.ErrorHandling

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DownloadFragment : ComposeFragment() {
    internal val args: DownloadFragmentArgs by navArgs()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(catalogScope: CatalogScope) {
        // The URL, MIME type and explicit-download flag go to the model as its creation
        // parameters.
        val vm: DownloadViewModel by viewModel { parametersOf(args.url, args.mimetype, args.isExplicitDownload) }

        // Keyed on Unit, so collection starts once when the content enters composition and lasts
        // until it leaves.
        LaunchedEffect(Unit) {
            handleEffect(vm.effect)
        }

        catalogScope.OGKitScaffold(
            topBar = {
                catalogScope.TopAppBar(
                    title = TopAppBarTitle.Text(args.title ?: "")
                )
            }
        ) {
            LoadingHandling(vm.state.collectAsState().value) {
                catalogScope.ErrorHandling(
                    it,
                    { vm.downloadFile() }) {
                }
            }
        }
    }

    private suspend fun handleEffect(effect: SharedFlow<DownloadContract.Effect>) {
        effect.collect { effect ->
            when (effect) {
                DownloadContract.Effect.GoBack -> goBack()
                is DownloadContract.Effect.OpenFile -> {
                    val context = requireContext()
                    // The authority must match the declared FileProvider.
                    val authority = "${context.packageName}.ogkit.download.fileprovider"
                    val uriForFile = FileProvider.getUriForFile(context, authority, effect.file)
                    // The resolver's type comes first; the navigation MIME type is used only when
                    // the resolver returns null.
                    val mimeType = context.contentResolver.getType(uriForFile) ?: args.mimetype
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.setDataAndType(uriForFile, mimeType)
                    // Without this grant, the receiving app could not read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    lifecycleScope.launch {
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No installed app can view this type; the file stays downloaded.
                        }
                    }
                }
            }
        }
    }

    internal fun goBack() {
        // popBackStack returns false when nothing could be popped; only then is the activity's
        // back handling invoked.
        if (findNavController().popBackStack()) return
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
