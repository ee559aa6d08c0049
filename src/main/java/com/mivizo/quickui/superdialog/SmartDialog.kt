/*
 * A GenjiDialog fragment with an optional title, text and up to two buttons, set through chained
 * setters before show. onCreateView puts the layout id into dialogOptions and lets a subclass
 * adjust the options for night mode before the base class builds the view. convertView then calls
 * initView, which appends the views. show needs manager set; SmartDialog.build sets it and ties
 * the dialog to a LifecycleOwner. Through ownerObserver, that owner's ON_DESTROY dismisses a
 * dialog that is still added, and onDestroy detaches the observer.
 */
package com.mivizo.quickui.superdialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dorbevo.home.R
import com.ly.genjidialog.GenjiDialog
import com.ly.genjidialog.other.DialogOptions
import com.ly.genjidialog.other.ViewHolder

/**
 * A dialog with a title, a text and up to two buttons (a button shows only when it has a name),
 * shown through the fragment manager it was built with. A button's action receives the dialog, so
 * that each action decides whether it closes.
 */
open class BaseActionSuperDialog : GenjiDialog() {
    /**
     * show returns without doing anything while this is null.
     */
    var manager: FragmentManager? = null
    private var title: String? = null
    private var contentText: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    /**
     * A button's action gets the dialog and does not close it by itself; it must call dismiss when
     * the dialog should close.
     */
    private var onPositive: ((BaseActionSuperDialog) -> Unit)? = null
    private var onNegative: ((BaseActionSuperDialog) -> Unit)? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Dismisses allowing state loss because the destroyed owner's state may already be saved; the
     * isAdded check skips a dialog that was never shown or is already gone.
     */
    private val ownerObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY && isAdded) dismissAllowingStateLoss()
    }

    fun setTitle(title: String?) = apply { this.title = title }

    fun setContentText(content: String?) = apply { contentText = content }

    fun setPositiveTextName(name: String?) = apply { positiveText = name }

    fun setNegativeTextName(name: String?) = apply { negativeText = name }

    fun setPositiveTextName_2(name: String?) = setPositiveTextName(name)

    fun setNegativeTextName_2(name: String?) = setNegativeTextName(name)

    fun setOnPositive(action: (BaseActionSuperDialog) -> Unit) = apply { onPositive = action }

    fun setOnNegative(action: (BaseActionSuperDialog) -> Unit) = apply { onNegative = action }

    /**
     * Read by onCreateView each time the view is created; a subclass returns another layout id
     * here.
     */
    open fun inflateLayout(): Int = R.layout.layout_dialog_dorbevo_style

    /**
     * A hook with no effect by default; onCreateView calls it before the base class uses
     * dialogOptions, so changes made here apply to this view.
     */
    open fun isDarkMode(isDarkMode: Boolean, dialogOptions: DialogOptions) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogOptions.layoutId = inflateLayout()
        // The mask keeps only the night bits of uiMode, so only UI_MODE_NIGHT_YES passes true to
        // isDarkMode.
        val night = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        isDarkMode(night == Configuration.UI_MODE_NIGHT_YES, dialogOptions)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun convertView(holder: ViewHolder) {
        super.convertView(holder)
        initView(holder)
    }

    /**
     * Fills the layout's root with the title, the text and the buttons that have names.
     */
    open fun initView(viewHolder: ViewHolder) {
        // When the layout root is not a ViewGroup, nothing is added and the layout shows as
        // inflated.
        val root = viewHolder.rootView as? ViewGroup ?: return
        val context = root.context
        // Views are appended after whatever the layout already holds, in the order title, text,
        // buttons; a null title or text adds no view.
        title?.let { root.addView(TextView(context).apply { text = it }) }
        contentText?.let { root.addView(TextView(context).apply { text = it }) }
        val buttons = LinearLayout(context)
        // The negative button is added first, so it sits left of the positive one in the default
        // horizontal row.
        negativeText?.let { name -> buttons.addView(Button(context).apply { text = name; setOnClickListener { onNegative?.invoke(this@BaseActionSuperDialog) } }) }
        positiveText?.let { name -> buttons.addView(Button(context).apply { text = name; setOnClickListener { onPositive?.invoke(this@BaseActionSuperDialog) } }) }
        root.addView(buttons)
    }

    /**
     * Closes the dialog when [owner] is destroyed.
     */
    fun addLifeCycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
        // Added here so that a dialog that is built but not yet shown is also closed with its
        // owner.
        owner.lifecycle.addObserver(ownerObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the observer so that a later ON_DESTROY of the owner does not reach this
        // dismissed dialog.
        lifecycleOwner?.lifecycle?.removeObserver(ownerObserver)
    }

    /**
     * Shows the dialog unless it is already added or the manager has saved its state.
     */
    fun show() {
        val fm = manager ?: return
        // Once the manager has saved its state, show would commit a transaction after saving,
        // which throws, so the call is skipped instead.
        if (!isAdded && !fm.isStateSaved) {
            // Adds the observer again because onDestroy removed it when an earlier showing of this
            // same dialog ended.
            lifecycleOwner?.lifecycle?.addObserver(ownerObserver)
            show(fm, javaClass.name)
        }
    }
}

class SmartDialog : BaseActionSuperDialog() {
    companion object {
        /**
         * Sets the manager and ties the dialog to the owner, so the result is ready for the
         * setters and show.
         */
        fun build(manager: FragmentManager, owner: LifecycleOwner): SmartDialog =
            SmartDialog().also {
                it.manager = manager
                it.addLifeCycleOwner(owner)
            }
    }
}
