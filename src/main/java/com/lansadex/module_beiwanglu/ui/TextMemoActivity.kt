/*
 * Lets the user write a text memo. The date label starts at today and can be changed through
 * DialogHelper's date picker, and Save passes the entered text to saveTextMemo inside launchIO.
 */
package com.lansadex.module_beiwanglu.ui

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_beiwanglu.DialogHelper
import com.lansadex.module_beiwanglu.databinding.ActivityBeiwangluTextBinding

class TextMemoActivity :
    BaseActivity<BaseViewModel, ActivityBeiwangluTextBinding>(ActivityBeiwangluTextBinding::inflate) {

    override fun initView() {
        initInformationFlowAd(binding.ad)
        binding.tvDate.text = DateTimeUtils.toDateTime(
            System.currentTimeMillis(),
            "yyyy年MM月dd日"
        )
        binding.tvDate.setOnClickListener {
            DialogHelper.showDatePicker(this) { date ->
                binding.tvDate.text = date
            }
        }

        binding.tvSave.setOnClickListener {
            val content = binding.etContent.text.toString()
            // Empty or whitespace-only text gets a toast and returns early, so nothing is
            // launched.
            if (content.isBlank()) {
                showToast("请输入内容")
                return@setOnClickListener
            }
            launchIO {
                saveTextMemo(content, this@TextMemoActivity)
            }
        }
    }
}
