/*
 * Launches the country picker through the Router route and turns its reply into a
 * SelectCountryResult. createIntent writes the extras that SelectCountryActivity_IBinder reads
 * back.
 */
package com.lanlatix.weparty.country

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lanlatix.frame.router.Router

class SelectCountryContract : ActivityResultContract<SelectCountryRequest, SelectCountryResult>() {

    override fun createIntent(context: Context, input: SelectCountryRequest): Intent {
        return Router.build(context, "/room/select_room_list_country")
            .withStringArrayList("extra_country_list", input.countryList)
            .withString("extra_selected_country", input.selectedCountry)
            .buildIntent()!!
    }

    /**
     * resultCode is not checked. A missing intent or a missing selected-country extra both give a
     * result whose selectedCountry is null, as after a cancel.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): SelectCountryResult {
        if (intent == null) {
            return SelectCountryResult(null)
        }
        val countryCode = intent.getStringExtra("result_extra_selected_country")
            ?: return SelectCountryResult(null)
        return SelectCountryResult(countryCode)
    }

}
