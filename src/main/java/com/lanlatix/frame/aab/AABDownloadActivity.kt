/*
 * Shows a loading screen while one registered feature module installs, then finishes with the
 * outcome. The feature name and module label come from intent extras. onCreate looks up the module
 * and finishes at once if it is already installed or not registered. Otherwise it asks the module
 * to install with this activity as the progress listener, and releases that listener in onDestroy.
 */
package com.lanlatix.frame.aab

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import databinding.ActivityAabDownloadBinding
import kotlin.LazyThreadSafetyMode
import transfer.progress.ProgressListener

class AABDownloadActivity : AppCompatActivity(R.layout.activity_aab_download), ProgressListener {

    private var currentModule: BaseDynamicModule<*>? = null
    private var featureName: String = ""
    @StringRes
    private var moduleNameResId: Int = 0

    /**
     * Binds to the inflated layout root, which is the first child of the content view. NONE means
     * no locking, so it assumes single-threaded access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAabDownloadBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    companion object {
        const val KEY_FEATURE_NAME = "feature_name"
        const val KEY_MODULE_NAME_RES_ID = "module_name_res_id"
        const val KEY_RESULT = "result"
        const val KEY_ERROR_CODE = "error_code"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        val module = ModuleRegistry.findModule(featureName)
        currentModule = module
        if (module != null && module.isInstalled()) {
            finishWithResult(true)
            return
        }
        // A module that is not registered can't be installed: the screen fails at once.
        if (module == null) {
            onFailure(AABModuleNotInitError().serverCode)
            return
        }
        currentModule?.requestInstall(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        currentModule?.release(this)
    }

    /**
     * The result code is always RESULT_OK. Callers read success from KEY_RESULT and the failure
     * reason from KEY_ERROR_CODE, which is 0 on success.
     */
    private fun finishWithResult(success: Boolean, errorCode: Int = 0) {
        val result = Intent().apply {
            putExtra(KEY_RESULT, success)
            putExtra(KEY_ERROR_CODE, errorCode)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    @SuppressLint("ResourceType")
    override fun onProgress(progressBytes: Long, totalBytes: Long) {
        // A missing label extra defaults to 0, so no text is shown. The byte counts are never
        // displayed; only the module label is.
        if (moduleNameResId <= 0) return
        binding.progressText.text = getString(R.string.aab_loading, getString(moduleNameResId))
    }

    override fun onInstalled() {
        finishWithResult(true)
    }

    override fun onFailure(errorCode: Int) {
        finishWithResult(false, errorCode)
    }

    private fun readIntentExtras() {
        // A missing feature name becomes an empty string, which onCreate then looks up like any
        // other name.
        featureName = intent.getStringExtra(KEY_FEATURE_NAME) ?: ""
        moduleNameResId = intent.getIntExtra(KEY_MODULE_NAME_RES_ID, 0)
    }
}
