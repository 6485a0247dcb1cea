package com.galderen.modiplay.ui.scan

import android.view.View
import com.galderen.MyApplication
import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseFragment
import com.galderen.modiplay.base.BaseRecyclerViewItemClickInterface
import com.galderen.modiplay.data.model.ScanList
import com.galderen.modiplay.databinding.FragmentScanBinding
import com.galderen.modiplay.ui.dialog.NotificationDialog
import com.galderen.modiplay.utils.Singleton
import com.galderen.modisdk.enums.State
import com.polidea.rxandroidble2.scan.ScanResult
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Lists the modules found by the scan and connects to the one the user picks. The view model comes
 * from MainActivity, whose client fills it; a fragment that the system re-creates shares it too.
 */
class ScanFragment(private val callerViewModel: ScanViewModel? = null) : BaseFragment<FragmentScanBinding>(R.layout.fragment_scan),
    BaseRecyclerViewItemClickInterface {
    companion object {
        fun newInstance(viewModel: ScanViewModel) = ScanFragment(viewModel)
    }

    private val viewModel by lazy { callerViewModel ?: getSharedViewModel<ScanViewModel>() }

    private val adapter by lazy { ScanAdapter(this) }

    override fun initializeUI() {
        binding.recyclerviewScanModules.adapter = adapter
        binding.swiperefreshlayoutScanModules.setOnRefreshListener(
            ScanRefreshListener(binding.swiperefreshlayoutScanModules, this)
        )

        viewModel.liveScanModules.observe(viewLifecycleOwner) { modules ->
            // Matched by name, as ScanAdapter does: the connected module's row stays marked.
            val connected = viewModel.liveConnectedState.value == State.CONNECTED
            val scanList = modules.orEmpty().map {
                val state = connected && it.bleDevice.name == viewModel.liveDeviceName.value
                ScanList(it.bleDevice.name ?: "", it.bleDevice.macAddress, state)
            }
            adapter.setScanList(scanList)
            adapter.setList(scanList)
        }

        // The name is set after the CONNECTED state; the state observer clears it otherwise.
        viewModel.liveDeviceName.observe(viewLifecycleOwner) { binding.textviewDeviceName.text = it }
        viewModel.liveConnectedState.observe(viewLifecycleOwner) { state ->
            binding.textviewConnectState.text = getString(
                when (state) {
                    State.SEARCHING -> R.string.text_connect_1
                    State.CONNECTING -> R.string.text_connect_2
                    State.CONNECTED -> R.string.text_connect_3
                    else -> R.string.text_connect_4
                }
            )
            binding.textviewDeviceName.text = if (state == State.CONNECTED) viewModel.liveDeviceName.value else ""
            // The connecting row keeps its indicator while connected; a lost link stops it.
            if (state == State.DISCONNECTED) adapter.resetAnimation()
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter ends its connect subscription, so only a live list follows connects.
        binding.recyclerviewScanModules.adapter = null
        super.onDestroyView()
    }

    /**
     * Called by ScanRefreshListener: forgets the modules found so far and scans again once GPS
     * is on.
     */
    fun refreshModuleList() {
        // The shared list is MainActivity's own list of found modules.
        (Singleton.getInstance().compareScanModule as? MutableList<ScanResult>)?.clear()
        viewModel.setScanModules(emptyList())
        MyApplication.turnGPSOn(requireActivity(), GpsStatusListenerProvider())
        if (MyApplication.isGPS) {
            ModiManagerProvider()?.scan()
        }
    }

    /**
     * Asks before connecting to the tapped module, or before disconnecting the one that is
     * connected.
     */
    override fun onItemSelected(view: View, position: Int) {
        val module = adapter.getItem(position)
        val isConnected = module.state && viewModel.liveConnectedState.value == State.CONNECTED
        NotificationDialog(requireContext(), module.name).apply {
            setListener(object : NotificationDialog.OnClickListener {
                override fun onConfirm() {
                    if (isConnected) {
                        viewModel.disconnectModules()
                    } else {
                        viewModel.connectModules(module.macAddress)
                        Singleton.getInstance().setConnectingUI(position)
                    }
                }

                override fun onCancel() {}
            })
            show()
        }
    }
}
