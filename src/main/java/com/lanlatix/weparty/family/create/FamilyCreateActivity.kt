/*
 * Creates a family from a typed name and declaration, then opens its home page. An empty name
 * stops with a toast. Otherwise createFamily runs in the activity's lifecycle scope with
 * FamilyJoinMode.FREE. On success the screen routes to "/family/home" with the new id and
 * finishes; on failure it shows the server's message.
 */
package com.lanlatix.weparty.family.create

import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.widget.CommonTopBar
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.module.family.data.FamilyJoinMode
import app.level.log.ToastHelper
import kotlinx.coroutines.launch
import platform.ApiResult

/** "/family/create": a new family of a name and a declaration, which opens once made. */
class FamilyCreateActivity : BaseActivity() {

    override fun onPreInit() {
        super.onPreInit()
        setContentView(R.layout.activity_family_create)
        findViewById<CommonTopBar>(R.id.family_create_top_bar).setTitle(R.string.family_create)
        val nameText = findViewById<EditText>(R.id.family_create_name)
        val declarationText = findViewById<EditText>(R.id.family_create_declaration)
        findViewById<android.view.View>(R.id.family_create_button).setOnClickListener {
            val name = nameText.text.toString().trim()
            // The name is trimmed, so a name of spaces alone counts as empty. The declaration may
            // be left empty.
            if (name.isEmpty()) {
                ToastHelper.showToastText(getString(R.string.common_input_empty))
                return@setOnClickListener
            }
            lifecycleScope.launch {
                when (val result = familyManager.createFamily("", name, "", declarationText.text.toString().trim(), FamilyJoinMode.FREE, 0)) {
                    is ApiResult.Success -> {
                        // A null result value opens the home page with id 0.
                        Router.build(this@FamilyCreateActivity, "/family/home").withLong("family_id", result.value?.id ?: 0L).start()
                        // Finishing removes the form, so going back from the new family's page
                        // skips it.
                        finish()
                    }
                    is ApiResult.Failure -> ToastHelper.showToastText(result.error.msg)
                }
            }
        }
    }
}
