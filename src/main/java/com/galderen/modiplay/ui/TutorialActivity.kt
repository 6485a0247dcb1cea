/*
 * Three-page swipeable tutorial. Its start button appears, fading in, only on the last page, and
 * it opens the main screen and closes this one.
 */
package com.galderen.modiplay.ui

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils

import androidx.viewpager.widget.ViewPager

import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseActivity
import com.galderen.modiplay.databinding.ActivityTutorialBinding
import com.galderen.modiplay.ui.tutorial.TutorialPagerAdapter

class TutorialActivity  : BaseActivity<ActivityTutorialBinding>(R.layout.activity_tutorial) {


    private val animationFade by lazy { AnimationUtils.loadAnimation(this, R.anim.fade_300) }

    override fun initializeUI() {

        binding.viewpagerSwipeTutorialContents.adapter = TutorialPagerAdapter(supportFragmentManager)

        // A limit of 3 keeps every page of the three-page tutorial alive while swiping.
        binding.viewpagerSwipeTutorialContents.offscreenPageLimit = 3

        // The indicator count is fixed at 3 and has to match the number of pages the adapter
        // supplies.
        binding.pageIndicatorView.count = 3

        binding.buttonStartModiplay.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        binding.viewpagerSwipeTutorialContents.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                Log.v("TutorialActivity", position.toString())

                // Position 2 is the last page, since positions start at 0; leaving it hides the
                // button again and stops its fade.
                if (position == 2) {
                    binding.buttonStartModiplay.visibility = View.VISIBLE
                    binding.buttonStartModiplay.startAnimation(animationFade)
                } else {
                    binding.buttonStartModiplay.visibility = View.GONE
                    binding.buttonStartModiplay.clearAnimation()
                }
                binding.pageIndicatorView.selection = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

}
