/*
 * Second tutorial page on the same layout as the other pages; when the fragment has no context,
 * getDrawable is skipped and the image background is set to null.
 */
package com.galderen.modiplay.ui.tutorial

import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseFragment
import com.galderen.modiplay.databinding.FragmentTutorialBinding

class TutorialSecondFragment  : BaseFragment<FragmentTutorialBinding>(R.layout.fragment_tutorial) {
    override fun initializeUI() {
        binding.imageviewTutorialImage.background = context?.getDrawable(R.drawable.img_second_tutorial)
        binding.textviewApplicationDescription.text = getString(R.string.text_tutorial_3)
    }
}
