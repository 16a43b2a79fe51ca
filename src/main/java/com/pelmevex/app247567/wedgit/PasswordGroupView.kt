/*
 * Builds a row of four single-digit numeric boxes and reports the entered PIN through
 * onInputPasswordSuccess. The digits array and filledCount are shared by every box's watcher and
 * by the delete handler. Typing stores a digit in the next free slot, then every box is repainted
 * from digits, and the delete key empties the last filled slot. Watchers are detached around each
 * programmatic setText so that a repaint is not taken as new input. Once all four slots are
 * filled, the callback receives the joined digits. clear resets the state without calling it.
 */
package com.pelmevex.app247567.wedgit

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import com.pelmevex.app247567.R
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.KeyboardUtil

/**
 * Four-digit PIN entry group.
 */
class PasswordGroupView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    private val passwordLength = 4
    /**
     * Number of filled slots, from 0 to 4; it is also the index that the next digit goes into.
     */
    private var filledCount = 0
    private var digits: Array<String> = Array(passwordLength) { "" }
    private val editTexts = mutableListOf<EditText>()
    private val watchers = mutableListOf<TextWatcher>()
    var onInputPasswordSuccess: (password: String) -> Unit = {}

    init {
        orientation = HORIZONTAL
        for (idx in 0 until passwordLength) {
            val edit = EditText(context)
            edit.setBackgroundResource(R.drawable.bg_corner_4_ededed)
            val lengthPx = DensityUtil.dpToPx(context, 43f)
            val lp = LayoutParams(lengthPx, lengthPx)
            // Only the last box gets no right margin, so the gaps sit only between boxes.
            if (idx < passwordLength - 1) {
                lp.rightMargin = DensityUtil.dpToPx(context, 8f)
            }
            edit.layoutParams = lp
            edit.isCursorVisible = false
            edit.setTextIsSelectable(false)
            edit.isLongClickable = false
            edit.textSize = 17f
            edit.gravity = Gravity.CENTER
            edit.inputType = InputType.TYPE_CLASS_NUMBER
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The first character of the changed box's text lands in slot filledCount,
                    // whichever box was typed in. Once all four slots are full, new input is not
                    // stored, but the repaint below still runs and the callback fires again.
                    if (filledCount < passwordLength) {
                        digits[filledCount] = s!!.toString().substring(0, 1)
                        filledCount++
                    }
                    // Overwrites whatever each box now holds with its single stored digit or empty
                    // text, so the boxes always mirror the slots.
                    editTexts.forEachIndexed { index, v ->
                        v.removeTextChangedListener(watchers[index])
                        v.setText(digits[index])
                        v.addTextChangedListener(watchers[index])
                    }
                    if (filledCount >= passwordLength) {
                        notifyPasswordComplete()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            watchers.add(watcher)
            edit.addTextChangedListener(watcher)
            editTexts.add(edit)
            addView(edit)
        }
        // Deferred by 200 ms, so the first box is handed to KeyboardUtil.showSoftInput after
        // construction rather than inside init.
        postDelayed(Runnable { focusFirstField(this) }, 200)
    }

    private fun focusFirstField(view: PasswordGroupView) {
        KeyboardUtil.showSoftInput(view.editTexts[0])
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // A delete key-down is always consumed, even when there is nothing to delete; other keys
        // go to the default dispatch.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if (filledCount >= 1) {
                // The watcher is removed first so that emptying the box is not recorded as a typed
                // digit.
                editTexts[filledCount - 1].removeTextChangedListener(watchers[filledCount - 1])
                editTexts[filledCount - 1].setText("")
                digits[filledCount - 1] = ""
                editTexts[filledCount - 1].addTextChangedListener(watchers[filledCount - 1])
                filledCount--
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    fun clear() {
        filledCount = 0
        // A fresh empty array replaces the slots, and the boxes are emptied with their watchers
        // detached; no callback is made.
        digits = Array(passwordLength) { "" }
        editTexts.forEachIndexed { index, editText ->
            editText.removeTextChangedListener(watchers[index])
            editText.setText("")
            editText.addTextChangedListener(watchers[index])
        }
    }

    private fun notifyPasswordComplete() {
        var pwd = ""
        // The slots are concatenated in order, so "1", "2", "3" and "4" give "1234".
        digits.forEach { pwd += it }
        onInputPasswordSuccess.invoke(pwd)
    }
}
