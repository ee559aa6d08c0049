/*
 * Shows one numbered tip step with an optional icon, keeping its content in a LiveData of
 * TipStepModel. The child layout is inflated and its three views are looked up once during
 * construction. Changes only reach the screen after setupConfigure has been called: it observes
 * the LiveData and pushes each model into the views through updateUI. Callers then change content
 * with update, which edits the model in place and republishes it.
 */
package com.mivizo.xconfignet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import coil.Coil
import coil.request.ImageRequest

import com.mivizo.xconfignet.R

class TipStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var stepNumber: TextView
    private lateinit var stepContent: TextView
    private lateinit var stepIcon: ImageView

    /**
     * Starts with empty number and content and icon 0, so the first observed value shows blank
     * text and hides the icon.
     */
    private val uiModel = MutableLiveData(TipStepModel("", ""))

    init {
        init(context)
    }

    private fun init(context: Context) {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.cfgnw_layout_tip_step, this, false)
        addView(view)
        initView(view)
    }

    private fun initView(view: View) {
        stepNumber = view.findViewById(R.id.cfgnw_tip_step_number)
        stepContent = view.findViewById(R.id.cfgnw_tip_step_content)
        stepIcon = view.findViewById(R.id.cfgnw_tip_step_icon)
    }

    private fun updateUI(tipStepModel: TipStepModel) {
        stepNumber.text = tipStepModel.number
        stepContent.text = tipStepModel.content

        // An icon above zero is loaded by Coil as a drawable resource id. Zero or a negative value
        // hides the image and sends no request.
        stepIcon.visibility = if (tipStepModel.icon > 0) VISIBLE else GONE
        if (tipStepModel.icon > 0) {
            with(tipStepModel.icon) {
                val loader = Coil.imageLoader(stepIcon.context)
                val request = ImageRequest.Builder(stepIcon.context)
                    .data(this).target(stepIcon)
                    .build()
                loader.enqueue(request)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setupConfigure(lifecycleOwner: LifecycleOwner) {
        // LiveData delivers the current model once the owner is started, so the views fill in
        // right after this call.
        uiModel.observe(lifecycleOwner) {
            it?.let { data ->
                updateUI(data)
            }
        }
    }

    fun update(block: TipStepModel.() -> Unit) {
        uiModel.value?.let {
            block(it)
        }
        // The block mutated the model without changing the LiveData reference, so reassigning the
        // same object is what notifies observers. setValue must run on the main thread.
        uiModel.value = uiModel.value
    }
}
