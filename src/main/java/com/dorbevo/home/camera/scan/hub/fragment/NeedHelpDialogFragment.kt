/*
 * Shows a bottom-sheet help form where the user picks an issue type, types a description, confirms
 * a contact email and attaches pictures, then sends it all through an IFeedbackPresenter. The
 * presenter answers through the IFeedbackView callbacks (show*), which hide the spinner and update
 * the form. Pictures go through several steps: a copy result triggers uploadPicture, the upload
 * result adds the thumbnail and records the server path, and submit sends only those recorded
 * server paths. selectedPaths and uploadedPictures are both keyed by local path and kept in step
 * by addPhoto and removePhoto. The binding is usable only between onCreateView and onDestroyView.
 */
package com.dorbevo.home.camera.scan.hub.fragment

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.loadingstateview.LoadingStateView
import com.dylanc.longan.application
import com.dylanc.longan.safeArguments
import com.dylanc.longan.toast
import com.dylanc.longan.withArguments
import com.dorbevo.common.utils.collection.CollectionUtil
import com.dorbevo.common.utils.log.DorbevoLog
import com.dorbevo.home.R
import com.dorbevo.home.application.adapter.FeedbackAdapter
import com.dorbevo.home.application.presenter.FeedbackPresenterImpl
import com.dorbevo.home.application.presenter.IFeedbackPresenter
import com.dorbevo.home.application.view.IFeedbackView
import com.dorbevo.home.bean.DorbevoFeedbackOption
import com.dorbevo.home.camera.scan.hub.view.FeedbackSuccessViewDelegate
import com.dorbevo.home.camera.scan.hub.view.WebViewDelegate
import com.dorbevo.home.databinding.DialogNeedHelpBinding
import com.dorbevo.home.util.DialogUtils
import com.dorbevo.home.util.preference.GlobalPrefs
import com.dorbevo.home.widget.adapter.MediaAddAdapter
import com.dorbevo.network.base.bean.entity.FeedbackType
import java.util.Locale

/**
 * Acts as the presenter's view: FeedbackPresenterImpl is given this instance and reports every
 * result back through the overridden show* methods.
 */
class NeedHelpDialogFragment: DialogFragment(), IFeedbackView {
    companion object {
        /**
         * The device type travels in the arguments bundle so it survives recreation; it is read
         * back lazily through safeArguments and handed to WebViewDelegate.
         */
        fun newInstance(deviceType: String): NeedHelpDialogFragment =
            NeedHelpDialogFragment().withArguments("deviceType" to deviceType)
    }

    /**
     * Nullable so the view can be released in onDestroyView; getBinding throws
     * IllegalStateException if it is read while null.
     */
    private var binding: DialogNeedHelpBinding? = null
    private lateinit var mediaAdapter: MediaAddAdapter
    private lateinit var presenter: IFeedbackPresenter
    private var feedbackTypeName: String? = null
    private lateinit var feedbackAdapter: FeedbackAdapter
    private lateinit var loadingStateView: LoadingStateView
    /**
     * Local paths already shown in the media list; it blocks duplicate thumbnails, and whether it
     * is empty decides if the top add icon is visible.
     */
    private val selectedPaths = arrayListOf<String>()
    // local picture path -> uploaded picture path
    private val uploadedPictures: MutableMap<String, String> = hashMapOf()
    /**
     * Lazy, so it needs an attached context on first read; onViewCreated reads it first, and later
     * reads reuse the cached value.
     */
    private val userAccount by lazy { GlobalPrefs.getInstance(requireContext()).getAccount() }
    private val uid by lazy { GlobalPrefs.getInstance(requireContext()).getUid() }
    /**
     * -1 means no issue type chosen; submitFeedback refuses to send while it stays -1, and only a
     * tap on an issue list item changes it.
     */
    private var feedbackTypeId = -1
    private var productId = 1
    private val deviceType by safeArguments<String>("deviceType")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window is set up before inflation because requestFeature only works before the
        // dialog's content is set, which happens after onCreateView returns.
        applyDialogWindow()
        binding = DialogNeedHelpBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Besides hiding the spinner and clearing the text, it posts an empty "onDismiss" result so a
     * listener on the parent FragmentManager can react.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hideLoadingDialog()
        getBinding().etContent.setText(null)
        setFragmentResult("onDismiss", Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = getBinding()

        // Screen states are swapped inside contentView: the success view gets dismiss as its close
        // action and a lambda that switches the same container to the web view state.
        loadingStateView = LoadingStateView(binding.contentView)
        loadingStateView.register(
            FeedbackSuccessViewDelegate(::dismiss, {
                loadingStateView.showView("WebViewDelegate")
            }),
            WebViewDelegate(deviceType)
        )

        initMediaAdapter()

        binding.containerEmail.setOnClickListener(::onEmailClick)
        binding.ivPhotoAndVideoTopAdd.setOnClickListener(::onAddPhotoClick)
        binding.ivNeedMoreHelpRight.setOnClickListener(::onCloseClick)

        // Prefills the contact with the stored account; with no account the field keeps its layout
        // text, and submit rejects it if that is blank.
        if (!TextUtils.isEmpty(userAccount)) {
            binding.tvEmail.text = userAccount
        }

        // Only afterTextChanged does anything: each edit re-checks whether the send button may be
        // enabled.
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                updateSubmitButtonState()
            }
        })

        binding.containerIssue.setOnClickListener(::onIssueSwitchClick)
        binding.btnSend.setOnClickListener(::onSubmitClick)

        // The order matters: bindFeedbackTypes(null) only resets the switch tag to 0, so
        // toggleIssueExpanded's Int cast works before any options arrive, and the final check
        // disables send while the text is empty.
        presenter = FeedbackPresenterImpl(this)
        presenter.clearDraft()
        bindFeedbackTypes(null)
        updateSubmitButtonState()
    }

    // An already added dialog is removed instead of being shown again
    override fun show(manager: FragmentManager, tag: String?) {
        // Calling show on an instance that is already added removes it, so repeated calls
        // alternate between showing and removing; commit runs asynchronously.
        if (isAdded) {
            manager.beginTransaction().run {
                remove(this@NeedHelpDialogFragment)
                commit()
            }
        } else {
            super.show(manager, tag)
        }
    }

    /**
     * The isRunning guard keeps a repeated call from restarting the animation; a drawable that is
     * not an AnimationDrawable is only made visible.
     */
    override fun showLoadingDialog() {
        getBinding().ivLoading.visibility = View.VISIBLE
        (getBinding().ivLoading.drawable as? AnimationDrawable)?.run {
            if (!isRunning) start()
        }
    }

    override fun hideLoadingDialog() {
        getBinding().ivLoading.visibility = View.GONE
        (getBinding().ivLoading.drawable as? AnimationDrawable)?.run {
            if (isRunning) stop()
        }
    }

    /**
     * A successful result starts the upload of that path. The upload's outcome comes back through
     * showPictureUploadResult.
     */
    override fun showImageCopyResult(result: String, path: String) {
        // Any result other than "SUCCESS" (any case) ends the flow quietly, with no toast.
        hideLoadingDialog()
        if ("SUCCESS".equals(result, true)) {
            uploadPicture(path)
        }
    }

    /**
     * The server path is stored under the local path so that removePhoto can drop it and
     * buildUploadPictureParam can send it.
     */
    override fun showPictureUploadResult(result: String, localPath: String, uploadPath: String) {
        hideLoadingDialog()
        if ("SUCCESS".equals(result, true)) {
            addPhoto(localPath)
            uploadedPictures[localPath] = uploadPath
        } else {
            toast(R.string.feedback_upload_image_fail)
        }
    }

    override fun showFeedbackSubmitResult(result: String) {
        hideLoadingDialog()
        // Unlike the other callbacks this compares case-sensitively; any other string is shown to
        // the user verbatim as a toast.
        if (result == "SUCCESS") {
            loadingStateView.showView("feedbackSuccess")
        } else {
            toast(result)
        }
    }

    override fun showFeedbackOptions(option: DorbevoFeedbackOption?) {
        hideLoadingDialog()
        // A null option leaves the current issue list unchanged.
        option?.let {
            bindFeedbackTypes(it.feedbackTypes)
        }
    }

    override fun showFeedbackTip(msg: String?) {
        hideLoadingDialog()
        if (!TextUtils.isEmpty(msg)) {
            toast(msg)
        }
    }

    /**
     * The extension is checked before anything is sent: "/a/IMG_1.JPG" uploads and shows the
     * spinner, while "/a/clip.mp4" only shows the type-error toast.
     */
    fun uploadPicture(picture: String) {
        DorbevoLog.debugCaller("-->> FeedbackActivity upLoadPicture isPicture=" + isSupportedPicture(picture))
        if (!isSupportedPicture(picture)) {
            toast(R.string.feedback_picture_type_error)
            return
        }

        if (!TextUtils.isEmpty(picture)) {
            showLoadingDialog()
            presenter.uploadPicture(uid, userAccount, picture)
        }
    }

    /**
     * Confirming opens this app's system details page so the user can grant the permission there;
     * cancelling does nothing.
     */
    fun showPermissionDeniedDialog() {
        DialogUtils.createConfirmDialog(
            requireContext(), R.string.request_rationale_ask_again, R.string.cancel_upper_case,
            R.string.settings, false, object :
                DialogUtils.OnClickConfirmButtonListener {
                override fun onOkClick() {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    }
                    startActivity(intent)
                }

                override fun onCancelClick() {
                }

            }
        )
    }

    // The switch icon's tag holds 0 when the issue list is collapsed and 1 when it is expanded
    private fun toggleIssueExpanded() {
        val binding = getBinding()
        // The cast throws if the tag is not an Int, which is why bindFeedbackTypes sets it to 0
        // first; expanding rotates the icon from 0 to 90 degrees.
        if (binding.ivIssueSwitch.tag as Int == 0) {
            binding.ivIssueSwitch.tag = 1
            rotateView(binding.ivIssueSwitch, 0f, 90f)
            binding.rvIssue.visibility = View.VISIBLE
        } else {
            binding.ivIssueSwitch.tag = 0
            rotateView(binding.ivIssueSwitch, 90f, 0f)
            binding.rvIssue.visibility = View.GONE
        }
    }

    private fun clearInputFocus() {
        getBinding().etContent.clearFocus()
    }

    private fun bindFeedbackTypes(feedbackTypes: List<FeedbackType>?) {
        // Each bind resets the icon to its collapsed state, matching the hidden list set below.
        getBinding().ivIssueSwitch.tag = 0

        if (feedbackTypes == null) return

        // Types with empty names are skipped, so list positions may not line up with
        // feedbackTypes; the click handler therefore looks the id up by name.
        val names = arrayListOf<String>()
        CollectionUtil.safeFor(feedbackTypes).forEach {
            if (!TextUtils.isEmpty(it.name)) {
                names.add(it.name)
            }
        }

        // Holds the first name, or "" when none remain; it does not change the title or the id.
        feedbackTypeName = if (CollectionUtil.isNotEmpty(names)) names[0] else ""

        feedbackAdapter = FeedbackAdapter(requireContext())
        // The lookup ignores case and takes the first match; if no name matches, feedbackTypeId
        // keeps its previous value. The list is then collapsed, since it had to be open for the
        // tap.
        feedbackAdapter.setOnItemClickListener { _, s ->
            for (feedbackType in CollectionUtil.safeFor(feedbackTypes)) {
                if (feedbackType != null && s.equals(feedbackType.name, ignoreCase = true)) {
                    feedbackTypeId = feedbackType.id
                    break
                }
            }
            feedbackTypeName = s
            getBinding().tvIssueTitle.text = feedbackTypeName
            updateSubmitButtonState()
            toggleIssueExpanded()
        }

        val linearLayoutManager = LinearLayoutManager(requireContext())

        // The list starts hidden, which matches tag 0.
        getBinding().rvIssue.visibility = View.GONE
        getBinding().rvIssue.layoutManager = linearLayoutManager
        getBinding().rvIssue.adapter = feedbackAdapter

        feedbackAdapter.setData(names)
    }

    /**
     * The trim strips every char up to ' ', so text like "  \n" counts as empty and leaves the
     * button disabled.
     */
    private fun updateSubmitButtonState() {
        getBinding().btnSend.isEnabled =
            getBinding().etContent.text.toString().trim { it <= ' ' }.isNotEmpty()
    }

    private fun initMediaAdapter() {
        mediaAdapter =
            MediaAddAdapter(
                requireContext()
            )
        // The adapter's add slot opens the same picker as the top icon, and its delete only
        // updates this fragment's two collections.
        mediaAdapter.setListener(object :
            MediaAddAdapter.MediaAddListener {
            override fun onMediaAdd() {
                showPhotoPickerDialog()
            }

            override fun onMediaDelete(path: String) {
                removePhoto(path)
            }

        })
        getBinding().rvPhotoAndView.adapter = mediaAdapter
    }

    private fun showPhotoPickerDialog() {
        // OK posts "take_picture" and cancel posts "pick_picture" on the parent FragmentManager;
        // the actual capture or pick is left to whoever listens for those keys.
        DialogUtils.createConfirmWithSubmessageDialogFromResource(
            requireContext(), R.string.feedback_add_photo_title, R.string.feedback_add_photo_content,
            R.string.album, R.string.add_media_by_camera, object : DialogUtils.OnClickConfirmButtonListener {
                override fun onOkClick() {
                    setFragmentResult("take_picture", bundleOf())
                }

                override fun onCancelClick() {
                    setFragmentResult("pick_picture", bundleOf())
                }
            }
        )
    }

    /**
     * The same path is added only once; with the first picture the top add icon is hidden, because
     * the adapter's own add slot takes over.
     */
    private fun addPhoto(path: String) {
        DorbevoLog.debugCaller("-->> FeedbackActivity addPhotoAndVideo isPicture=" + isSupportedPicture(path))
        if (!isSupportedPicture(path)) {
            toast(R.string.feedback_picture_type_error)
            return
        }

        if (!TextUtils.isEmpty(path)) {
            if (!selectedPaths.contains(path)) {
                val info: MediaAddAdapter.MediaInfo = MediaAddAdapter.buildMediaInfo()
                info.path = path
                mediaAdapter.addData(info)
                selectedPaths.add(path)
            }
        }
        if (selectedPaths.size > 0) {
            if (getBinding().ivPhotoAndVideoTopAdd.visibility == View.VISIBLE) {
                getBinding().ivPhotoAndVideoTopAdd.visibility = View.GONE
            }
        }
        clearInputFocus()
    }

    /**
     * Removes the path from both collections; when the last one goes, the top add icon comes back.
     */
    private fun removePhoto(path: String) {
        if (!TextUtils.isEmpty(path) && selectedPaths.contains(path)) {
            selectedPaths.remove(path)
        }
        if (!TextUtils.isEmpty(path) && uploadedPictures.containsKey(path)) {
            uploadedPictures.remove(path)
        }
        if (selectedPaths.size == 0) {
            if (getBinding().ivPhotoAndVideoTopAdd.visibility == View.GONE) {
                getBinding().ivPhotoAndVideoTopAdd.visibility = View.VISIBLE
            }
        }
        getBinding().etContent.clearFocus()
    }

    private fun rotateView(view: View, startDegree: Float, endDegree: Float) {
        ObjectAnimator.ofFloat(view, "rotation", startDegree, endDegree).apply {
            // Duration in milliseconds.
            duration = 300
            start()
        }
    }

    // Joins the uploaded picture paths with commas
    private fun buildUploadPictureParam(uploadPictureMap: Map<String, String>): String {
        // Values follow HashMap order, not the order they were added: two uploads "u1" and "u2"
        // give "u1,u2" or "u2,u1".
        val uploadPictureParamSb = StringBuilder()
        try {
            val entries = uploadPictureMap.entries
            val iterator = entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (!TextUtils.isEmpty(entry.value)) {
                    uploadPictureParamSb.append(entry.value)
                    if (iterator.hasNext()) {
                        uploadPictureParamSb.append(",")
                    }
                }
            }
        } catch (e: Exception) {
            // On any exception the partly built string is still returned.
            e.printStackTrace()
        }
        DorbevoLog.debugCaller("-->> FeedbackActivity getUploadPictureParam uploadPictureParamSb=$uploadPictureParamSb")
        return uploadPictureParamSb.toString()
    }

    /**
     * Looks for each extension anywhere in the path, all lowercase or all uppercase:
     * "/x/photo.JPEG" passes, "/x/a.Jpg" and "/x/a.gif" fail.
     */
    private fun isSupportedPicture(path: String): Boolean {
        val arr = arrayOf("jpg", "jpeg", "png")
        for (i in arr.indices) {
            if (!TextUtils.isEmpty(path) && (path.contains(arr[i]) || path.contains(
                    arr[i].uppercase(
                        Locale.getDefault()
                    )
                ))
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Sending is reached only through the send button, which is enabled only when the text is not
     * blank. Only pictures whose upload succeeded are sent; a thumbnail without a stored server
     * path is left out.
     */
    private fun submitFeedback() {
        val email = getBinding().tvEmail.text.toString().trim { it <= ' ' }
        val content = getBinding().etContent.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(email)) {
            toast(R.string.feedback_input_contact_info)
            return
        }
        // The email is checked before the type, so a blank email hides the type error.
        if (feedbackTypeId == -1 || productId == -1) {
            toast(R.string.feedback_type_and_product_error)
            return
        }

        showLoadingDialog()
        presenter.submitFeedbackWithLog(
            feedbackTypeId,
            productId,
            email,
            content,
            buildUploadPictureParam(uploadedPictures)
        )
    }

    private fun onSubmitClick(v: View) {
        submitFeedback()
    }

    private fun onIssueSwitchClick(v: View) {
        toggleIssueExpanded()
    }

    private fun onEmailClick(v: View) {
        // Posts the current email text under "name" so the parent can offer to edit it.
        setFragmentResult("name", bundleOf("name" to getBinding().tvEmail.text.toString()))
    }

    private fun onAddPhotoClick(v: View) {
        showPhotoPickerDialog()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * Throws IllegalStateException when called outside the view lifecycle.
     */
    private fun getBinding() = checkNotNull(binding)
}

// Shows the dialog as a full-width bottom sheet, 70dp shorter than the screen.
fun DialogFragment.applyDialogWindow(isCancelable: Boolean = true) {
    // Does nothing if the dialog has no window yet. Worked example: 2000 px screen height at
    // density 3 gives a 70 dp margin of 210 px and a window height of 1790 px, aligned to the
    // bottom. The transparent background and zero decor padding let the layout reach the screen
    // edges.
    dialog?.window?.let { window ->
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val padding = 0
        window.decorView.setPadding(padding, padding, padding, padding)
        val lp = window.attributes
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 70f, Resources.getSystem().displayMetrics
        )
        lp.height = (application.resources.displayMetrics.heightPixels - margin).toInt()
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.windowAnimations = R.style.dialogFragmentAnim
        window.attributes = lp
        window.setGravity(Gravity.BOTTOM)
        // Maps the parameter straight onto setCancelable, so the default makes the dialog
        // dismissable by back press and outside touch.
        if (isCancelable) {
            this.setCancelable(true)
        } else {
            this.setCancelable(false)
        }
    }
}
