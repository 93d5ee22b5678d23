/*
 * Edits the user's sensitive-word list: it loads the words from CensorWordApi once, keeps them in
 * words, and lets the user add or remove entries there. The adapter shows a copy of that list made
 * by showWords, so every change to words needs a call to showWords before it appears. Save sends
 * every current word plus a flag taken from the words' isImImpacted, and only a toast reports the
 * outcome; nothing reaches the server before Save.
 */
package com.lanlatix.weparty.setting.sensitive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import app.network.response.BaseResponse
import app.sensitive.word.UpdateSensitiveWordDataReq
import app.setting.api.CensorWordApi
import app.setting.binding.ActivitySensitiveWordBinding
import app.setting.binding.SensitiveWordItemBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.setting.data.SensitiveWordData
import com.lanlatix.weparty.setting.R
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * "/sensitiveWord": the words the user does not want to see. Added and removed words are kept
 * here until Save sends the whole list.
 */
class SensitiveWordActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySensitiveWordBinding.inflate(layoutInflater) }

    private val censorWordApi by lazy { App.instance.networkService.getService(CensorWordApi::class.java) }

    /**
     * Loading, adding, removing and saving all read or change this one list.
     */
    private val words = mutableListOf<SensitiveWordData>()

    private val adapter = MultiTypeAdapter()

    override fun onPreInit() {
        super.onPreInit()
        setContentView(binding.root)
        binding.topBar.setTitle(ResourceUtils.getString(R.string.setting_sensitive_word))
        adapter.register(SensitiveWordData::class.java, WordBinder())
        binding.rvSensitiveWord.layoutManager = LinearLayoutManager(this)
        binding.rvSensitiveWord.adapter = adapter
        binding.btnAddWord.setOnClickListener { addWord() }
        binding.btnSave.setOnClickListener { save() }
        // Runs in lifecycleScope, so leaving the screen cancels the load; a success replaces the
        // list's contents rather than merging into them.
        lifecycleScope.launch {
            val result = censorWordApi.getCensorWords()
            if (result is ApiResult.Success) {
                words.clear()
                words.addAll(result.value.data.orEmpty())
                showWords()
            } else if (result is ApiResult.Failure) {
                ToastHelper.showFailureResult(result)
            }
        }
    }

    private fun showWords() {
        // The adapter gets a copy, so later edits to words do not change its items until the next
        // call.
        adapter.items = words.toList()
        adapter.notifyDataSetChanged()
    }

    /** A blank word or one already in the list is not added. */
    private fun addWord() {
        val word = binding.editText.text?.toString()?.trim().orEmpty()
        // Compared exactly after trimming, so "  spam " becomes "spam" and is refused if "spam" is
        // already listed, while "Spam" is still added.
        if (word.isEmpty() || words.any { it.word == word }) return
        words.add(SensitiveWordData.tempSensitiveWordData(word))
        // The field is cleared only when the word was added; a refused word stays in it for
        // editing.
        binding.editText.setText("")
        showWords()
    }

    private fun save() {
        showLoading()
        lifecycleScope.launch {
            val result: ApiResult<BaseResponse<Boolean>> = censorWordApi.updateCensorWords(
                UpdateSensitiveWordDataReq(words.map { it.word }, words.any { it.isImImpacted() })
            )
            // Loading is dismissed before the result is handled, whichever it is.
            dismissLoading()
            when (result) {
                is ApiResult.Success -> ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_success)
                is ApiResult.Failure -> ToastHelper.showFailureResult(result)
            }
        }
    }

    private inner class WordBinder : MultiTypeBinder<SensitiveWordData, BaseViewHolder<SensitiveWordItemBinding>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            BaseViewHolder(SensitiveWordItemBinding.inflate(inflater, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder<SensitiveWordItemBinding>, item: SensitiveWordData) {
            holder.binding.wordText.text = item.word
            holder.binding.removeText.setOnClickListener {
                // Removes the bound item from the local list only; the server keeps the word until
                // Save is tapped.
                words.remove(item)
                showWords()
                ToastHelper.showToastRes(R.string.setting_toast_remove_success)
            }
        }
    }
}
