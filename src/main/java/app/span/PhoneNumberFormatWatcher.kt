/*
 * Reformats digit-only input in a TextView into 3-4-4 groups and keeps the cursor beside the same
 * digit. The constructor attaches the watcher. onTextChanged rebuilds the text in a shared buffer
 * and writes it back, and afterTextChanged passes each result to the callback. Writing the text
 * calls onTextChanged again, and that second pass stops because the formatted text already matches
 * its pattern.
 */
package app.span

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import java.util.regex.Pattern

/**
 * 手机号输入格式化：按 3-4-4 分组插入空格，并修正光标位置
 */
class PhoneNumberFormatWatcher(val textView: TextView, val callback: (Editable) -> Unit) : TextWatcher {


    private val buffer = StringBuilder()

    init {
        textView.addTextChangedListener(this)
    }

    /**
     * Counts the spaces among the first min(position, length) characters; for "138 1234" and
     * position 5 it returns 1.
     */
    private fun countSpacesBefore(text: String, position: Int): Int {
        val string =
            text.substring(0, if (position > text.length) text.length else position)
        val newString = string.replace(" ", "")
        return string.length - newString.length
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) {
            return
        }
        val stringNotNumber = s.toString()
        // Runs only when the text is non-empty and made of digits once spaces are removed; any
        // other text is left unchanged.
        if (stringNotNumber.isNotEmpty() && Pattern.compile("[0-9]*")
                .matcher(stringNotNumber.replace(" ", "")).matches()
        ) {
            val originString = s.toString()
            var index = start + count
            val len = originString.length
            buffer.delete(0, buffer.length)
            // 长度为 4 或 9 且含空格时去掉最后一个字符
            if ((len == 4 || len == 9) && originString.contains(" ")) {
                // Deleting the digit after a space leaves a trailing space, as in "138 ". Dropping
                // that space gives "138", and the cursor is clamped further down.
                val beforePart = originString.substring(0, len - 1)
                buffer.append(beforePart)
            } else if (len > 8 && !originString.matches("\\d{3} \\d{4} \\d{0,4}".toRegex()) || (4 <= len) and (len < 9) && !originString.matches(
                    "\\d{3} \\d{0,4}".toRegex()
                )
            ) {
                // 去空格后光标偏移量
                /*
                    原则：号码按 3-4-4 分组，空格分别在第三位和第七位之后，
                    光标前的空格数 = 有空格情况下光标所在位置 - 无空格情况下光标所在位置
                 */
                // 有空格光标偏移量前面空格的数量
                val originStringTrim = originString.trim()
                // Worked case: typing the fourth digit of "1381" gives index 4 with no spaces
                // before it. The rebuilt "138 1" has one space in its first 4 characters, so index
                // becomes 5.
                val spaceCountBefore = countSpacesBefore(originStringTrim, index)
                var newString = originStringTrim.replace(" ", "")
                val newStringLength = newString.length
                // 拆分为三部分数字，根据索引位置进行拆分
                if (newStringLength > 7) {
                    buffer.append(newString.substring(0, 3))
                    buffer.append(" ")
                    buffer.append(newString.substring(3, 7))
                    buffer.append(" ")
                    buffer.append(newString.substring(7))
                } else if (newStringLength > 3) {
                    buffer.append(newString.substring(0, 3))
                    buffer.append(" ")
                    buffer.append(newString.substring(3))
                } else {
                    buffer.append(newString)
                }

                // 计算出新的光标偏移量 = 旧光标偏移量 + 新光标前空格 - 旧光标前空格
                newString = buffer.toString()
                val spaceCountAfterBefore =
                    countSpacesBefore(newString, index)
                index += spaceCountAfterBefore - spaceCountBefore
            }
            if (buffer.isNotEmpty()) {
                val newString = buffer.toString()
                textView.text = newString
                // 光标不超过新文本长度
                val newLength = textView.text.toString().trim().length
                // Clamping keeps setSelection within the new text; for example, index 4 on "138"
                // becomes 3.
                if (index > newLength) {
                    index = newLength
                }
                if (textView is EditText) {
                    (textView as EditText).setSelection(index)
                }
            }
        }
    }

    /**
     * This also runs for the formatted text the watcher writes itself, so the callback can be
     * called twice for one keystroke.
     */
    override fun afterTextChanged(s: Editable) {
        callback(s)
    }
}
