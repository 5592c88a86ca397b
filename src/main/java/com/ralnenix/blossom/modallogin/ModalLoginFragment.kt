/*
 * Dialog fragment that reuses the web dialog behaviour and supplies a Koin-provided
 * ModalLoginViewModel as its view model.
 */
package com.ralnenix.blossom.modallogin

import com.ralnenix.blossom.web.dialog.WebDialogFragment
import com.ralnenix.blossom.web.dialog.WebDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalLoginFragment : WebDialogFragment() {

    /**
     * Koin's delegate creates the view model lazily on first access, scoped to this fragment.
     */
    override val webDialogViewModel: WebDialogViewModel by viewModel<ModalLoginViewModel>()
}
