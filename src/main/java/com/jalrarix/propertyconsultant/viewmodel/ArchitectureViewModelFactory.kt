/*
 * Lets ViewModelProvider build an ArchitectureViewModel that holds the given activity binding,
 * which the default no-argument factory cannot pass in.
 */
package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalrarix.propertyconsultant.databinding.ActivityArchitectureBinding

class ArchitectureViewModelFactory(private val dataBinding:ActivityArchitectureBinding):ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        // True for every ViewModel subclass, so any requested type gets an ArchitectureViewModel.
        if (ViewModel::class.java.isAssignableFrom(modelClass))
        {
            try {
                return ArchitectureViewModel(dataBinding) as T
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.create(modelClass)
    }
}
