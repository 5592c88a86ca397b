package com.ralnenix.appkit.l10n.config

/**
 * Where the SDK's texts come from: the asset file that [com.ralnenix.appkit.l10n.data.LocalAssetsTranslationDataResolver] reads.
 */
class OGL10nConfigProvider(val localTranslationsAsset: String = "l10n/translations.json")
