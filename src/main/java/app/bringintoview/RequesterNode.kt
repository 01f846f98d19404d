/*
 * Adds the node to its RequesterRegistry on attach and removes it on detach; removing first
 * prevents a duplicate entry, and nothing registers unless requester is set beforehand.
 */
package app.bringintoview

import androidx.compose.ui.Modifier

class RequesterNode : Modifier.Node() {
    var requester: RequesterRegistry? = null
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onAttach() {
        val requester = requester
        requester?.requesters?.remove(this)
        requester?.requesters?.add(this)
        this.requester = requester
    }

    override fun onDetach() {
        val requester = requester
        requester?.requesters?.remove(this)
    }
}
