/*
 * First profile step, where the user picks a gender and a birthday. Both values are stored on the
 * host UyaloFillProfileActivity, not in this fragment, so initFragmentLayout can rebuild the UI
 * from them. Every change runs checkNextStatus, which selects next only when both values are set.
 * A selected next opens a confirm dialog, and its ok button asks the activity to show the user
 * info fragment.
 */
package com.veldelia.app.ui.login

import android.text.TextUtils
import android.view.Gravity
import com.veldelia.app.R
import com.veldelia.app.base.UyaloBindingFragment
import com.veldelia.app.databinding.UyaloLayoutFragmentFillGenderBinding
import com.veldelia.app.ui.profile.dialog.GenderSelectedDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FillGenderFragment : UyaloBindingFragment<UyaloLayoutFragmentFillGenderBinding>() {

  companion object {
    /**
     * The birthday is kept as text in this pattern, for example 2000-03-15. checkNextStatus only
     * tests that this string is non-empty.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    enum class Gender {
      NONE,
      MALE,
      FEMALE
    }
  }

  var genderDialog : GenderSelectedDialog? = null
  /**
   * The cast is unchecked, so a host other than UyaloFillProfileActivity throws ClassCastException
   * here.
   */
  private inline fun  getFillProfileActivity() : UyaloFillProfileActivity {
    return requireActivity() as UyaloFillProfileActivity
  }

  private fun checkNextStatus() {
    // next.isSelected serves as the enabled flag, because the next click handler acts only when it
    // is true.
    binding.next.isSelected     = (getFillProfileActivity().gender != Gender.NONE && !TextUtils.isEmpty(getFillProfileActivity().birthday))
  }

  private fun genderSeleted(gender: Gender) {
    // Passing NONE deselects both groups, which is how an unset gender is shown on first entry.
    binding.maleGroup.isSelected        = (gender == Gender.MALE)
    binding.femaleGroup.isSelected      = (gender == Gender.FEMALE)
    getFillProfileActivity().gender     = gender
    checkNextStatus()
  }

  private fun showDatePicker() {
    val max : Calendar   = Calendar.getInstance()
    val min : Calendar   = Calendar.getInstance()
    val current : Calendar  = Calendar.getInstance()
    max.set((max.get(Calendar.YEAR) - 18), max.get(Calendar.MONTH), max.get(Calendar.DAY_OF_MONTH))
    min.set((min.get(Calendar.YEAR) - 60), min.get(Calendar.MONTH), min.get(Calendar.DAY_OF_MONTH))
    current.set(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH))

    // Preselects the date 18 years back; the selectable range runs from 60 years back to 18 years back
    val pvTime = TimePickerBuilder(context) { date, _ ->
        date?.let {
          StringBuilder().append("FillGenderFragment showDatePicker ").append(it.time)
          // The picked Date is formatted with dateFormat and stored on the activity. It is then
          // shown in the b1 colour in place of the grey hint.
          getFillProfileActivity().birthday   = dateFormat.format(it)
          binding.birthdayText.text           = getFillProfileActivity().birthday
          binding.birthdayText.setTextColor(getColour(R.color.b1))
          checkNextStatus()
        }
    }
    .setTitleText(getString(R.string.uyalo_string_select_date))
        .setDate(max)
        .isCyclic(false)
        .setRangDate(min,max)
        .setOutSideCancelable(true)
        .setSubmitText(getString(R.string.uyalo_string_submit))
        .setSubmitColor(getColour(R.color.uyalo_color_5A5ADA)).setCancelText(getString(R.string.uyalo_string_cancel))
        .setCancelColor(getColour(R.color.b1)).setTitleBgColor(getColour(R.color.white))
        .setLabel("", "", "", null, null, null).setGravity(Gravity.CENTER)
        .isCenterLabel(true)
        .build()
    // The top bar is restyled on the built picker because the builder only sets the title
    // background colour.
    pvTime.findViewById(R.id.rv_topbar).setBackgroundResource(R.drawable.uyalo_dra_panel_bg_white)
    pvTime.show()
  }

  private fun showGenderDialog() {
    // The dialog is created once and then reused. Its ok and cancel listeners are set again on
    // every open.
    if (genderDialog == null) {
      genderDialog = GenderSelectedDialog(activity!!)
    }
    genderDialog?.apply {
        setOkListener {
          // Ok moves on to the user info step. Cancel only closes the dialog and leaves this step
          // unchanged.
          getFillProfileActivity().showUserInfoFragment()
          dismiss()
        }

        setCancelListener {
          dismiss()
        }

        show()
    }
  }

  override fun initFragmentLayout() {
    // Reapplies the gender stored on the activity, which also recomputes the next state for an
    // existing birthday.
    genderSeleted(getFillProfileActivity().gender)

    // The grey colour and hint text match the state before a date is picked, and b1 matches what
    // the date picker sets after a pick.
    if (TextUtils.isEmpty(getFillProfileActivity().birthday)) {
      binding.birthdayText.setTextColor(getColour(R.color.uyalo_color_CCCCCC))
      binding.birthdayText.text = getString(R.string.uyalo_string_gender_birthday_hint)
    } else {
      binding.birthdayText.setTextColor(getColour(R.color.b1))
      binding.birthdayText.text = getFillProfileActivity().birthday
    }

    binding.maleGroup.setOnClickListener {
      genderSeleted(Gender.MALE)
    }

    binding.femaleGroup.setOnClickListener {
      genderSeleted(Gender.FEMALE)
    }
    binding.next.setOnClickListener {
      if (binding.next.isSelected) {
        showGenderDialog()
      }
    }
    binding.back.setOnClickListener {
      if (activity is UyaloFillProfileActivity) {
        (activity as UyaloFillProfileActivity).onBackPressed()
      }
    }
    // The date picker is built anew on every tap of the birthday row.
    binding.birthdayLayout.setOnClickListener {
      showDatePicker()
    }
  }
}
