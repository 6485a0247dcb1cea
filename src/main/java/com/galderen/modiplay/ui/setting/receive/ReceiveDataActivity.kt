/*
 * Lists received monitoring entries by observing the receiveViewModel held on SettingFragment.
 * initializeUI attaches the lazily built adapter, subscribes to the LiveData, then shows the
 * header back button wired to onBackPressed. Each emission replaces the adapter's list, scrolls
 * toward the newest entry and redraws every row.
 */
package com.galderen.modiplay.ui.setting.receive

import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.Observer
import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseActivity
import com.galderen.modiplay.databinding.ActivityReceiveDataBinding
import com.galderen.modiplay.ui.scan.ReceiveAdapter
import com.galderen.modiplay.ui.setting.SettingFragment

class ReceiveDataActivity : BaseActivity<ActivityReceiveDataBinding>(R.layout.activity_receive_data) {

    override fun initializeUI() {
        // This must come before the adapter is attached, since setHasStableIds throws once the
        // adapter has observers.
        adapter.setHasStableIds(true)
        binding.recyclerviewReceiveData.adapter = adapter

        registerEvent()

        binding.includeHeaderActionBar.findViewById<ImageButton>(R.id.button_actionbar_back).run {
            visibility = View.VISIBLE
            setOnClickListener {
                onBackPressed()
            }
        }
    }

    private val adapter: ReceiveAdapter by lazy {
        ReceiveAdapter()
    }

    private fun registerEvent() {
        SettingFragment.receiveViewModel.liveReceivedData.observe(this, Observer {
            adapter.setList(it)
            binding.recyclerviewReceiveData.smoothScrollToPosition(it.size - 1)
            adapter.notifyDataSetChanged()
        })
    }
}
