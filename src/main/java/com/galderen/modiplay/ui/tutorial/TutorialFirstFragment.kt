/*
 * Fills the shared tutorial layout for the first pager page: the first tutorial image as the
 * view's background and the second tutorial string as its description.
 */
package com.galderen.modiplay.ui.tutorial

import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseFragment
import com.galderen.modiplay.databinding.FragmentTutorialBinding

class TutorialFirstFragment : BaseFragment<FragmentTutorialBinding>(R.layout.fragment_tutorial) {
    override fun initializeUI() {
        binding.imageviewTutorialImage.background = context?.getDrawable(R.drawable.img_first_tutorial)
        binding.textviewApplicationDescription.text = getString(R.string.text_tutorial_2)
    }
}
