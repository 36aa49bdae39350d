/*
 * Opens MessageActivity, starting it from the fragment's activity; requireActivity throws if the
 * fragment is detached.
 */
package app.mine.ui

import android.content.Intent

import cn.org.dalrifen.module_mine.message.MessageActivity

class OpenMessageAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireActivity(), MessageActivity::class.java)
        fragment.requireActivity().startActivity(intent)
    }
}
