/*
 * Builds `ChatListViewModel` with its two optional interfaces. Any ViewModel class passes the
 * check, so that type is returned whatever class was requested. The NewInstanceFactory fallback is
 * reached only if construction throws.
 */
package com.lanberen.nimlibrary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lanberen.nimlibrary.ui.adapter.ChatListAdapter

class ChatListViewModelFactory(private val impl: ChatListAdapter.HeaderViewInterface?, private val implUI: ChatListAdapter.CustomerUIInterface?):ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (ViewModel::class.java.isAssignableFrom(modelClass)) {
            try {
                return ChatListViewModel(impl, implUI) as T
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
        return super.create(modelClass)
    }
}
