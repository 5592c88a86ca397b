// Stand-in for OssLicensesMenuActivity of Google Play services' open-source licences plug-in
// (play-services-oss-licenses), which is not served here: a screen that shows only its title, no
// licence list.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class OssLicensesMenuActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = title })
    }
}
