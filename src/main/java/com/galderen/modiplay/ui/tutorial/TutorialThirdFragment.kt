/*
 * Last tutorial page, which the pager returns for position 2 and any higher index; it puts the
 * third image and the fourth tutorial string on the shared layout.
 */
package com.galderen.modiplay.ui.tutorial

import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseFragment
import com.galderen.modiplay.databinding.FragmentTutorialBinding

class TutorialThirdFragment  : BaseFragment<FragmentTutorialBinding>(R.layout.fragment_tutorial) {
    override fun initializeUI() {
        binding.imageviewTutorialImage.background = context?.getDrawable(R.drawable.img_third_tutorial)
        binding.textviewApplicationDescription.text = getString(R.string.text_tutorial_4)
    }
}
