/*
 * Lets the user edit a dating nickname, starting from the "name" extra and offering suggestions
 * from the "list" extra in a wrapping RecyclerView. A text watcher keeps nameValid and the save
 * button in step with a 2 to 12 character length rule. Picking a suggestion writes it into the
 * input, so it goes through the same check. Saving sends the name through DatingService, and on
 * success NicknameSaveCallback posts a DatingInfoEvent and closes the screen. Leaving while the
 * name is valid asks whether to save first.
 */
package com.pelmevex.app247567.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import callback.BaseCallback
import com.pelmevex.app247567.MyApplication
import com.pelmevex.app247567.R
import com.pelmevex.app247567.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app247567.databinding.ActivityEditDatingnameBinding
import com.pelmevex.app247567.entity.my.BasicInfoEntity
import com.pelmevex.app247567.wedgit.AutoLineFeedLayoutManager
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.FastClickChecker
import dialog.ConfirmDialog
import event.DatingInfoEvent
import network.RetrofitUtils
import retrofit2.Call
import service.DatingService

class EditDatingNameActivity : BaseActivity() {

    /**
     * First access inflates the layout, runs initExtraViews and then sets the content view, so the
     * first use of binding in init is what builds the screen.
     */
    private val binding by lazy {
        ActivityEditDatingnameBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }
    private lateinit var mAdapter: EditDatingNameAdapter
    /**
     * Set by the text watcher and by the suggestion callback; onBackPressed reads it to decide
     * whether to ask about saving.
     */
    private var nameValid = false

    override fun setAppTheme() {

    }

    //保存按钮是否可点击
    fun canEnabled(canClick: Boolean) {
        // The disabled state keeps the same grey with an alpha prefix, so the button looks faded
        // rather than changing colour.
        if (canClick) {
            binding.saveButton.run {
                isEnabled = true
                setTextColor(Color.parseColor("#666666"))
            }
        } else {
            binding.saveButton.run {
                isEnabled = false
                setTextColor(Color.parseColor("#80666666"))
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // The initial name is set before the watcher is attached, so it is not validated and
        // nameValid stays false until the text changes.
        binding.nameInput.setText(intent?.getStringExtra("name")?:"")
        binding.nameRecyclerView.layoutManager = AutoLineFeedLayoutManager()
        // The flag is set first, but setText then fires afterTextChanged, which recomputes it from
        // the length, so an out-of-range suggestion still ends up invalid.
        mAdapter = EditDatingNameAdapter(this) {
            nameValid = true
            binding.nameInput.setText(it)
        }
        binding.nameRecyclerView.adapter = mAdapter

        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty input disables saving without a toast and restores the hint.
                if (s == null || s.isEmpty()) {
                    nameValid = false
                    binding.nameInput.hint = resources.getString(R.string.set_dating_nickname)
                    canEnabled(false)
                    return
                }

                // Example: "A" (length 1) shows the low-limit toast and disables saving, a
                // 13-character name shows the upper-limit toast, and "Bob" enables saving.
                if (s.length < 2) {
                    nameValid = false
                    Toast.makeText(
                        mContext,
                        resources.getString(R.string.low_limit), Toast.LENGTH_SHORT
                    ).show()
                    canEnabled(false)
                } else if (s.length > 12) {
                    nameValid = false
                    Toast.makeText(
                        mContext,
                        resources.getString(R.string.most_limit), Toast.LENGTH_SHORT
                    ).show()
                    canEnabled(false)
                } else {
                    nameValid = true
                    canEnabled(true)
                }
            }

        })

        //返回
        binding.backButton.setOnClickListener {
            // Goes through the overridden onBackPressed, so the back arrow gets the same save
            // prompt as the system back key.
            onBackPressed()
        }
        //保存
        binding.saveButton.setOnClickListener {
            updateName()
        }
        //复制
        binding.copyButton.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Concatenating with an empty string turns the Editable into a plain String.
            val clip: ClipData = ClipData.newPlainText("username", "" + binding.nameInput.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                mContext,
                resources.getString(R.string.dating_nickname_copy), Toast.LENGTH_SHORT
            ).show()
        }

        // Without the extra, setData is skipped.
        intent?.getStringArrayListExtra("list")?.apply {
            mAdapter.setData(this)
        }
    }

    fun updateName() {
        // Taps that come too quickly in a row are dropped, so a single save is not sent twice.
        if (FastClickChecker.isFastClick()) {
            return
        }
        var name = binding.nameInput.text.toString()
        // If the service returns a null Call, nothing is sent; the activity only closes from the
        // callback on success.
        RetrofitUtils.getInstance().create(DatingService::class.java).updateNickname(name)?.enqueue(
            NicknameSaveCallback(name,this)
        )
    }

    override fun onBackPressed() {
        // Confirming does not finish directly, because the screen closes only when the save
        // succeeds; cancelling discards the edit and finishes.
        if (nameValid) {
            var dialog = ConfirmDialog(this)
            dialog.showInfo(
                resources.getString(R.string.dialog_nearby_hint_hint),
                resources.getString(R.string.dating_nickname_save),
                resources.getString(R.string.save),
                resources.getString(R.string.cancel)
            )
            dialog.getConfirmButton().setOnClickListener {
                dialog.dismiss()
                updateName()
            }

            dialog.getCancelButton().setOnClickListener {
                dialog.dismiss()
                finish()
            }
        } else {
            finish()
        }

    }

    /**
     * Holds the submitted name, so the success event carries exactly what was sent even if the
     * input changes meanwhile.
     */
    class NicknameSaveCallback(
        private val nickname: String,
        private val activity: EditDatingNameActivity
    ) : BaseCallback<BaseEntity<Any?>>() {
        override fun onAfter() {
            // Hides the activity's loading view once the request completes.
            activity.mLoadingView.dismissLoadingView()
        }

        override fun onSuc(result: BaseEntity<Any?>?) {
            // The event is tagged with type 23, and an empty BasicInfoEntity is created when none
            // exists, so only the nickname is filled in before posting on the app bus.
            var message = DatingInfoEvent()
            message.setType(23)
            if (message.getInfo() == null) {
                message.setInfo(BasicInfoEntity())
            }
            message.getInfo().nickname = nickname
            MyApplication.getBus().post(message)
            activity.finish()
        }

        override fun onFail(call: Call<BaseEntity<Any?>>?, t: Throwable?, httpCode: Int) {

        }

        override fun onOtherRet(
            result: BaseEntity<Any?>?,
            ret: Int
        ) {

        }

    }

}
