/*
 * Copies the country list and the preselected code from the launching intent's extras into a
 * SelectCountryActivity, using the same keys SelectCountryContract writes.
 */
package com.lanlatix.weparty.country

import com.lanlatix.frame.router.TargetBinder

class SelectCountryActivity_IBinder : TargetBinder {
    override fun inject(target: Any) {
        (target as SelectCountryActivity).apply {
            // A missing list extra yields null, but a missing selected extra keeps the current
            // selectedCountry.
            countryList = if (intent == null) countryList else intent.getStringArrayListExtra("extra_country_list")
            selectedCountry =
                intent?.getStringExtra("extra_selected_country") ?: selectedCountry

        }
    }

}
