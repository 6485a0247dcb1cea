/*
 * Adapter for scanned modules that binds each row through a new ScanListViewModel and passes row
 * taps to the click interface. It keeps its own copy of the module list, filled by setScanList,
 * and the connect stream from Singleton uses that copy to mark which module is active. The
 * stream's index is read against this copy, so setScanList must first receive the list the index
 * refers to. At most one connect subscription is kept: it is replaced on every bind and cancelled
 * when the adapter leaves the RecyclerView. resetAnimation clears every active flag.
 */
package com.galderen.modiplay.ui.scan

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galderen.modiplay.base.BaseAdapter
import com.galderen.modiplay.base.BaseRecyclerViewItemClickInterface
import com.galderen.modiplay.base.BaseViewHolder
import com.galderen.modiplay.data.model.ScanList
import com.galderen.modiplay.databinding.ItemScanModulesBinding
import com.galderen.modiplay.utils.Singleton
import rx.Subscription
import rx.functions.Action1

class ScanAdapter(private val onClickListener: BaseRecyclerViewItemClickInterface) : BaseAdapter<ScanList>() {
    private lateinit var binding : ItemScanModulesBinding
    private lateinit var viewModel: ScanListViewModel
    private val scanList: MutableList<ScanList> = ArrayList()
    private var connectSubscription: Subscription? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanViewHolder {
        return ScanViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ScanList, *>, position: Int) {
        binding = (holder as ScanViewHolder).getScanBinding()
        val item: ScanList = getItem(position)

        viewModel = ScanListViewModel()
        binding.viewModel = viewModel
        viewModel.setItem(item)

        binding.root.setOnClickListener {
            onClickListener.onItemSelected(it, position)
        }

        // Marks only the module at the connected index as active; one subscription per adapter
        connectSubscription?.unsubscribe()
        connectSubscription = Singleton.getInstance().connect.subscribe(object : Action1<Int> {
            override fun call(index: Int?) {
                for (scan in scanList) {
                    // Entries are matched by name, so every entry that shares the name of the
                    // module at index is marked active; for example, index 1 in [A, B, C] leaves
                    // only B true.
                    if (scan.name == scanList[index!!].name) {
                        scan.state = true
                        continue;
                    }
                    scan.state = false
                }

                setList(scanList)
                notifyDataSetChanged()
            }

        })
    }

    fun setScanList(list: List<ScanList>) {
        scanList.clear()
        scanList.addAll(list)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        connectSubscription?.unsubscribe()
    }

    fun resetAnimation(){
        for (scan in scanList) {
            scan.state = false
        }
        setList(scanList)
        notifyDataSetChanged()
    }
}
