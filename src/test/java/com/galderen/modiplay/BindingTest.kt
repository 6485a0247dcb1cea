/*
 * Checks the data-binding layer in two ways. First, every layout that the generated
 * DataBinderMapperImpl knows must inflate to a binding class named after that layout. Second, a
 * LiveData change in ScanListViewModel must reach the views of a bound scan-list row. Both tests
 * inflate through a started MainActivity, so the layouts get a real themed context and lifecycle
 * owner.
 */
package com.galderen.modiplay

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galderen.modiplay.data.model.ScanList
import com.galderen.modiplay.databinding.ItemScanModulesBinding
import com.galderen.modiplay.ui.scan.ScanListViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The screens' layouts and their data-binding classes. */
class BindingTest : AppTest() {

    @Test
    fun everyLayoutInflatesThroughItsOwnBindingClass() {
        val inflater = LayoutInflater.from(startMain())
        // Keeps only the R.layout fields whose "layout/<name>_0" tag the mapper maps to a non-zero
        // id, that is, the layouts that have a binding class.
        val layouts = R.layout::class.java.fields.filter { DataBinderMapperImpl().getLayoutId("layout/${it.name}_0") != 0 }
        // The count is pinned, so adding or removing a binding layout makes this fail until the
        // number is updated.
        assertEquals(20, layouts.size)
        for (layout in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout.getInt(null), null, false)
            // Turns snake case into Pascal case, so item_scan_modules becomes ItemScanModules and
            // the expected class is ItemScanModulesBindingImpl.
            val name = layout.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            assertEquals(name + "BindingImpl", binding.javaClass.simpleName)
        }
    }

    @Test
    fun aLiveDataChangeReachesTheBoundView() {
        val main = startMain()
        val binding = ItemScanModulesBinding.inflate(LayoutInflater.from(main))
        // Without a lifecycle owner the binding does not observe LiveData, and the value changes
        // below would never reach the views.
        binding.lifecycleOwner = main
        val viewModel = ScanListViewModel()
        binding.viewModel = viewModel
        viewModel.setItem(ScanList("Network-A", "C0:FF:EE:00:00:01", false))
        binding.executePendingBindings()
        assertEquals("Network-A", binding.textviewModuleName.text.toString())
        assertEquals(View.INVISIBLE, binding.loadingIndicator.visibility)

        viewModel.liveScanResultName.value = "Network-B"
        viewModel.liveIsActiveLoading.value = true
        // The rebind after a LiveData change is scheduled rather than done at once, so the test
        // polls for the new name before it checks the indicator.
        waitUntil { binding.textviewModuleName.text.toString() == "Network-B" }
        assertEquals(View.VISIBLE, binding.loadingIndicator.visibility)
    }
}
