/*
 * Gathers a feedback report and hands its parts to IFeedbackPresenter, which answers through the
 * IFeedbackView callbacks below. showFeedbackOptions fills the issue and product lists, and
 * picking from them sets feedbackTypeId and productId. A picked picture goes to uploadImage;
 * showImageCopyResult then calls uploadPicture, and showPictureUploadResult records the local and
 * uploaded paths. Send is enabled only when the text is not blank and both ids are chosen. send
 * joins the uploaded paths with commas.
 */
package com.dorbevo.home.application.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.adapter.FeedbackAdapter;
import com.dorbevo.home.application.presenter.FeedbackPresenterImpl;
import com.dorbevo.home.application.presenter.IFeedbackPresenter;
import com.dorbevo.home.application.view.IFeedbackView;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.DorbevoFeedbackOption;
import com.dorbevo.home.util.GlideEngine;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.adapter.MediaAddAdapter;
import com.dorbevo.home.widget.spinner.NiceSpinner;
import com.dorbevo.network.base.bean.entity.FeedbackProduct;
import com.dorbevo.network.base.bean.entity.FeedbackType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The feedback form: an issue type and a product picked from the server's lists, the text, a
 * reply address and pictures uploaded one by one; sending opens FeedBackSuccessActivity.
 */
public class FeedbackActivity extends BaseActivity implements IFeedbackView {
    /**
     * Denominator of the character counter, so 42 characters show "42/500".
     */
    private static final int MAX_CONTENT_LENGTH = 500;

    ImageView ivLeft;
    TextView tvTitle;
    ImageView ivRight;
    AutoCompleteTextView etContent;
    TextView tvNum;
    ImageView ivClearContent;
    NiceSpinner spinnerIssue;
    NiceSpinner spinnerModel;
    TextView tvIssueTitle;
    ImageView ivIssueSwitch;
    RecyclerView rvIssue;
    TextView tvModelTitle;
    ImageView ivModelSwitch;
    RecyclerView rvModel;
    RecyclerView rvPhotoAndView;
    ImageView ivPhotoAndVideoTopAdd;
    TextView tvEmail;
    FButton btnSend;

    private IFeedbackPresenter presenter;
    private MediaAddAdapter mediaAdapter;
    /**
     * -1 means nothing is chosen yet; updateSendState and send both test for it.
     */
    private int feedbackTypeId = -1;
    private int productId = -1;
    // local picture path -> uploaded picture path, in the order added
    private final Map<String, String> uploadedPictures = new LinkedHashMap<>();

    public static void toFeedbackActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
        presenter = new FeedbackPresenterImpl(this);
        // The loading indicator stays until a presenter callback calls hideLoading.
        showLoading();
        presenter.clearDraft();
    }

    private void initView() {
        tvTitle.setText(R.string.dorbevo_feedback);
        // Prefills the reply address with the stored account; if there is none the field stays
        // empty, and send then asks for it.
        String account = GlobalPrefs.getInstance(this).getAccount();
        if (!TextUtils.isEmpty(account)) {
            tvEmail.setText(account);
        }
        // Both option lists start collapsed; tapping their containers toggles them.
        rvIssue.setVisibility(View.GONE);
        rvModel.setVisibility(View.GONE);
        mediaAdapter = new MediaAddAdapter(this);
        mediaAdapter.setListener(new MediaAddAdapter.MediaAddListener() {
            @Override
            public void onMediaAdd() {
                pickPicture();
            }

            @Override
            public void onMediaDelete(String path) {
                // Removing the mapping keeps the deleted picture's uploaded path out of send. The
                // top add button comes back once no pictures remain.
                uploadedPictures.remove(path);
                if (uploadedPictures.isEmpty()) {
                    ivPhotoAndVideoTopAdd.setVisibility(View.VISIBLE);
                }
            }
        });
        // The picture grid has four columns.
        rvPhotoAndView.setLayoutManager(MediaAddAdapter.createGridLayoutManager(this, 4));
        rvPhotoAndView.setAdapter(mediaAdapter);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-runs the counter and the enable check after every edit.
                updateSendState();
            }
        });
        // Called once at start, this shows "0/500" and disables sending because both ids are still
        // -1.
        updateSendState();
    }

    private void updateSendState() {
        String content = etContent.getText().toString();
        // The counter counts whitespace, but the enable check trims it. Three spaces show "3/500"
        // and still leave the button disabled.
        tvNum.setText(content.length() + "/" + MAX_CONTENT_LENGTH);
        btnSend.setEnabled(content.trim().length() > 0 && feedbackTypeId != -1 && productId != -1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivClearContent:
                // Clearing the text fires the watcher, which resets the counter and disables
                // sending.
                etContent.setText(null);
                break;
            case R.id.issueContainer:
                rvIssue.setVisibility(rvIssue.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.modelContainer:
                rvModel.setVisibility(rvModel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.emailContainer:
                editEmail();
                break;
            case R.id.ivPhotoAndVideoTopAdd:
                pickPicture();
                break;
            case R.id.btnSend:
                send();
                break;
            default:
                break;
        }
    }

    /**
     * Confirm trims the typed address. Confirming an empty field leaves the address blank, and
     * send then refuses it.
     */
    private void editEmail() {
        final EditText input = new EditText(this);
        input.setText(tvEmail.getText());
        new AlertDialog.Builder(this)
                .setTitle(R.string.feedback_contact_info)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> tvEmail.setText(input.getText().toString().trim()))
                .show();
    }

    private void pickPicture() {
        // Each pick takes at most one image, so pictures are added one per pick.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.getInstance())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result or a picture with no usable path does nothing.
                        if (CollectionUtil.isEmpty(result) || TextUtils.isEmpty(result.get(0).getAvailablePath())) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        String path = media.getAvailablePath();
                        // An absolute file path becomes a file Uri; any other string is parsed as
                        // an existing Uri, such as a content address.
                        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
                        // a content address has no file extension: the picture's MIME type names it
                        String mimeType = media.getMimeType();
                        // For example, "image/png" gives "png". With no image MIME type, the text
                        // after the last dot is used, so "/x/a.JPG" gives "JPG". A path with no
                        // dot yields the whole path, because lastIndexOf returns -1 and the
                        // substring starts at 0. That value then fails the support check.
                        String extension = mimeType != null && mimeType.startsWith("image/")
                                ? mimeType.substring("image/".length()) : path.substring(path.lastIndexOf('.') + 1);
                        // Only jpg, jpeg and png pass; "image/webp" gives "webp", which is
                        // rejected with a toast.
                        if (!isSupportedPicture(extension)) {
                            ToastUtil.showToast(FeedbackActivity.this, R.string.feedback_picture_type_error);
                            return;
                        }
                        showLoading();
                        // Lower-cased here so the presenter receives "jpg" rather than "JPG".
                        presenter.uploadImage(uri, extension.toLowerCase(Locale.ROOT));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Compares case-insensitively, so "PNG" passes.
     */
    private static boolean isSupportedPicture(String extension) {
        String ext = extension.toLowerCase(Locale.ROOT);
        return "jpg".equals(ext) || "jpeg".equals(ext) || "png".equals(ext);
    }

    private void send() {
        String email = tvEmail.getText().toString().trim();
        // The address is checked first, then both ids; the send button's enable rule does not
        // cover the address.
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast(this, R.string.feedback_input_contact_info);
            return;
        }
        if (feedbackTypeId == -1 || productId == -1) {
            ToastUtil.showToast(this, R.string.feedback_type_and_product_error);
            return;
        }
        showLoading();
        // The text is trimmed. Pictures are joined in the order they were added, as "a,b", and no
        // pictures give an empty string.
        presenter.submitFeedbackWithLog(feedbackTypeId, productId, email, etContent.getText().toString().trim(),
                TextUtils.join(",", uploadedPictures.values()));
    }

    @Override
    public void showFeedbackOptions(DorbevoFeedbackOption option) {
        hideLoading();
        if (isDestroyed() || option == null) {
            return;
        }
        final List<FeedbackType> types = option.getFeedbackTypes();
        List<String> typeNames = new ArrayList<>();
        // Names are built in the same order as the types, which lets the click handler map a row
        // position straight back to its type.
        for (FeedbackType type : CollectionUtil.safeFor(types)) {
            typeNames.add(type.getName());
        }
        rvIssue.setAdapter(createOptionAdapter(typeNames, (position, name) -> {
            // The row position indexes the same element in types that produced the name.
            feedbackTypeId = types.get(position).getId();
            tvIssueTitle.setText(name);
            // A pick collapses the list and re-runs the send check now that one more id is set.
            rvIssue.setVisibility(View.GONE);
            updateSendState();
        }));
        final List<FeedbackProduct> products = option.getFeedbackProducts();
        List<String> productNames = new ArrayList<>();
        for (FeedbackProduct product : CollectionUtil.safeFor(products)) {
            productNames.add(product.getName());
        }
        rvModel.setAdapter(createOptionAdapter(productNames, (position, name) -> {
            productId = products.get(position).getId();
            tvModelTitle.setText(name);
            rvModel.setVisibility(View.GONE);
            updateSendState();
        }));
    }

    /**
     * Whichever call runs first also gives both option lists a vertical layout manager; later
     * calls leave them as they are.
     */
    private FeedbackAdapter createOptionAdapter(List<String> names, FeedbackAdapter.OnFeedbackItemClickListener listener) {
        FeedbackAdapter adapter = new FeedbackAdapter(this);
        adapter.setOnItemClickListener(listener);
        adapter.setData(names);
        if (rvIssue.getLayoutManager() == null) {
            rvIssue.setLayoutManager(new LinearLayoutManager(this));
        }
        if (rvModel.getLayoutManager() == null) {
            rvModel.setLayoutManager(new LinearLayoutManager(this));
        }
        return adapter;
    }

    /**
     * The picked picture was copied into the app: upload it.
     */
    @Override
    public void showImageCopyResult(String result, String path) {
        // Loading stays on after a successful copy, until the upload result arrives.
        if (isDestroyed()) {
            return;
        }
        // Compares case-insensitively, unlike the exact match in showFeedbackSubmitResult.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            // Uploads the path reported by the copy, together with the stored uid and account.
            presenter.uploadPicture(GlobalPrefs.getInstance(this).getUid(), GlobalPrefs.getInstance(this).getAccount(), path);
        } else {
            hideLoading();
            ToastUtil.showToast(this, R.string.feedback_upload_image_fail);
        }
    }

    @Override
    public void showPictureUploadResult(String result, String localPath, String uploadPath) {
        // Loading is hidden before the destroyed check, so the spinner ends either way.
        hideLoading();
        if (isDestroyed()) {
            return;
        }
        if ("SUCCESS".equalsIgnoreCase(result)) {
            // Uploading the same local path again adds no second grid cell; the map value is just
            // replaced with the newer uploaded path.
            if (!uploadedPictures.containsKey(localPath)) {
                MediaAddAdapter.MediaInfo info = MediaAddAdapter.buildMediaInfo();
                info.setPath(localPath);
                mediaAdapter.addData(info);
            }
            uploadedPictures.put(localPath, uploadPath);
            // Once any picture is present, only the grid's own add cell remains.
            ivPhotoAndVideoTopAdd.setVisibility(View.GONE);
        } else {
            ToastUtil.showToast(this, R.string.feedback_upload_image_fail);
        }
    }

    @Override
    public void showFeedbackSubmitResult(String result) {
        hideLoading();
        if (isDestroyed()) {
            return;
        }
        // Only an exact "SUCCESS" opens the success screen; any other text is shown as the toast
        // itself.
        if ("SUCCESS".equals(result)) {
            FeedBackSuccessActivity.start();
            finish();
        } else {
            ToastUtil.showToast(this, result);
        }
    }

    @Override
    public void showFeedbackTip(String msg) {
        hideLoading();
        // An empty message shows nothing.
        if (!isDestroyed() && !TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(this, msg);
        }
    }
}
