/*
 * Shows a gender picker panel over an empty layout and returns the choice to the caller as an
 * activity result. start launches it with request code 100 and no transition animation. On the
 * first onResume the panel is built, not cancelable, with male as the starting value. Tapping male
 * or female sets the value to 1 or 2 and highlights that group. Confirm returns that value and
 * cancel returns 0, both through closedPage, which finishes the activity.
 */
package com.veldelia.app.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.veldelia.app.R
import com.veldelia.app.base.BasePanel
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.databinding.UyaloLayoutPanelGenderSelectionBinding
import java.util.HashMap

class GenderSectionActivity : UyaloActivity() {
    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, GenderSectionActivity::class.java)
            // The caller's onActivityResult receives request code 100 for this screen.
            activity.startActivityForResult(intent,100)
            activity.overridePendingTransition(0, 0)
        }

        @JvmStatic
        fun startForResult(activity: Activity) {
            start(activity)
        }
    }

    private lateinit var showPanel: BasePanel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uyalo_layout_activity_empty)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the exit also has no animation.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // The panel is built and shown on the first resume only; later resumes keep the same panel.
        if (!::showPanel.isInitialized) {
            showGenderPickerView()
        }
    }
    /**
     * The result code is always RESULT_OK, even for cancel, so callers tell a cancel apart only by
     * a gender extra of 0.
     */
    fun closedPage(gender:Int){
        val intent = Intent()
        val hashMap = HashMap<String,Int>()
        hashMap.put("gender",gender)
        intent.putExtra("gender",gender)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    private fun showGenderPickerView() {
         val binding = UyaloLayoutPanelGenderSelectionBinding.inflate(layoutInflater)
        showPanel = BasePanel(this)
        val root = binding.root
        // Starts at 1, so confirming without tapping either group returns male.
        var seleted = 1;
        showPanel.setContent(root) { _, _ ->
            binding.cancelBtn.setOnClickListener {
                closedPage(0)
            }
            binding.maleGroup.setOnClickListener {
                seleted=1
                binding.maleGroup.setBackgroundResource(R.color.uyalo_color_F6F6FA)
                binding.femaleGroup.setBackgroundResource(R.color.transparent)
            }
            binding.femaleGroup.setOnClickListener {
                seleted=2
                binding.femaleGroup.setBackgroundResource(R.color.uyalo_color_F6F6FA)
                binding.maleGroup.setBackgroundResource(R.color.transparent)
            }

            binding.confirmBtn.setOnClickListener {
                 closedPage(seleted)
            }
        }
        // The panel is built and shown as not cancelable.
        showPanel.setCancelable(false)
            .show()
    }
}
