/*
 * Builds the About screen: once the layout is bound, the version line is filled in and each
 * contact line becomes tappable, theme-coloured text. A tap opens a browser, the Tmall app, an
 * email chooser or the in-app web page for terms and privacy. The isChinaRegion flag is set in
 * initData before initView runs, and it decides which text each line shows and which lines are
 * visible at all. Each setup method follows the same sequence: append the text, span it with a
 * click handler and a colour, enable link movement and set the text. A long press on the logo
 * switches on test tools.
 */
package com.dorbevo.home.application.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtafen.yrbridge.YRMiddleRequestManger;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.TestManager;
import com.dorbevo.home.util.Util;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvDorbevoWebsite)
    TextView tvDorbevoWebsite;
    @BindView(R.id.tvTMallWebsite)
    TextView tvTMallWebsite;
    @BindView(R.id.tvBusinessEmail)
    TextView tvBusinessEmail;
    @BindView(R.id.tvSupportEmail)
    TextView tvSupportEmail;
    @BindView(R.id.tvFacebookWebsite)
    TextView tvFacebookWebsite;
    @BindView(R.id.tvCompanyAddress)
    TextView tvCompanyAddress;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    /**
     * Region switch read by initView and every setup method. initData sets it to false, so the
     * Tmall and business-email lines are hidden, the Facebook line and company address are shown,
     * and the non-China website and support-email strings are used.
     */
    private boolean isChinaRegion;

    /**
     * Starts this screen from the given context with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_about);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        // initData runs first because initView and the setup methods branch on isChinaRegion.
        initData();
        initView();
    }

    private void initData() {
        isChinaRegion = false;
    }

    private void initView() {
        // Hidden long press on the logo resets the bridge and turns on the test tools
        ivLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                YRMiddleRequestManger.INSTANCE.reset();
                TestManager.INSTANCE.setOpenDokit(true);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        tvTitle.setText(R.string.dorbevo_about);
        // The about_version format string receives the app's version name as its single argument.
        tvVersion.setText(String.format(getString(R.string.about_version), Util.getAppVersionName()));
        // INVISIBLE, unlike GONE, keeps the address's layout space while it is hidden.
        tvCompanyAddress.setVisibility(isChinaRegion ? View.INVISIBLE : View.VISIBLE);
        setupDorbevoWebsite();
        setupTMallWebsite();
        setupBusinessEmail();
        setupSupportEmail();
        setupFacebookWebsite();
        setupPrivacyText();
    }

    /**
     * The binding routes only ivLeft here, so the switch finishes the screen for the back arrow
     * and ignores any other id.
     */
    @OnClick(R.id.ivLeft)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The shown text depends on the region, but a tap always opens the same fixed https address
     * through an ACTION_VIEW intent.
     */
    private void setupDorbevoWebsite() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String website = (this.isChinaRegion ? this.getResources().getString(R.string.dorbevo_official) : this.getResources().getString(R.string.dorbevo_com));
        builder.append(website);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://www.brand.example");
                intent.setData(content_url);
                startActivity(intent);
            }
        };
        // Both spans run from 0 to the string's length, so a tap anywhere on the line triggers the
        // click.
        builder.setSpan(clickableSpan, 0, website.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDorbevoWebsite.setText(builder);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme));
        builder.setSpan(colorSpan, 0, website.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan; without it
        // the span would only be drawn.
        tvDorbevoWebsite.setMovementMethod(LinkMovementMethod.getInstance());
        tvDorbevoWebsite.setText(builder);
    }

    private void setupTMallWebsite() {
        // This line is visible only in the China region; elsewhere the view is removed from layout
        // and no spans are built.
        tvTMallWebsite.setVisibility(this.isChinaRegion ? View.VISIBLE : View.GONE);
        if (!this.isChinaRegion) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String tMallWebsite = this.getResources().getString(R.string.dorbevo_tmall);
        builder.append(tMallWebsite);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openTmallShop();
            }
        };
        builder.setSpan(clickableSpan, 0, tMallWebsite.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTMallWebsite.setText(builder);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme));
        builder.setSpan(colorSpan, 0, tMallWebsite.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTMallWebsite.setMovementMethod(LinkMovementMethod.getInstance());
        tvTMallWebsite.setText(builder);
    }

    // Opens the shop in the Tmall app if installed, otherwise in the browser
    private void openTmallShop() {
        String newWapUrl = "https://shop.brand.example";
        String tmallUrl = "tmall://page.tm/shop?shopId=000000000";
        try
        {
            // getPackageInfo throws when the Tmall package is not installed, which sends control
            // to the catch and the web fallback.
            getPackageManager().getPackageInfo("com.tmall.wireless", 0);
            // If the app link fails to launch, the same handler catches it, so the browser
            // fallback covers that case too.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tmallUrl)));
        }
        catch (Exception e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newWapUrl)));
        }
    }

    private void setupBusinessEmail() {
        // Shown only in the China region, with the same early return as the Tmall line.
        tvBusinessEmail.setVisibility(this.isChinaRegion ? View.VISIBLE : View.GONE);
        if (!this.isChinaRegion) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String email = this.getResources().getString(R.string.dorbevo_business_email);
        builder.append(email);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse("mailto:business@brand.example,");
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                // The chooser is titled with the displayed email string.
                startActivity(Intent.createChooser(intent, email));
            }
        };
        builder.setSpan(clickableSpan, 0, email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBusinessEmail.setText(builder);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme));
        builder.setSpan(colorSpan, 0, email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBusinessEmail.setMovementMethod(LinkMovementMethod.getInstance());
        tvBusinessEmail.setText(builder);
    }

    private void setupSupportEmail() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The displayed address comes from the region-specific string, while the mailto target
        // below is always read from support_email when the line is tapped.
        String email = (this.isChinaRegion ? this.getResources().getString(R.string.support_email_china) : this.getResources().getString(R.string.support_email));
        builder.append(email);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse("mailto:"+getString(R.string.support_email));
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(Intent.createChooser(intent, email));
            }
        };
        builder.setSpan(clickableSpan, 0, email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSupportEmail.setText(builder);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme));
        builder.setSpan(colorSpan, 0, email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSupportEmail.setMovementMethod(LinkMovementMethod.getInstance());
        tvSupportEmail.setText(builder);
    }

    private void setupFacebookWebsite() {
        // The inverse of the Tmall rule: hidden in the China region and shown elsewhere.
        tvFacebookWebsite.setVisibility(this.isChinaRegion ? View.GONE : View.VISIBLE);
        if (this.isChinaRegion) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String url = this.getResources().getString(R.string.dorbevo_facebook);
        builder.append(url);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://www.facebook.com/brand");
                intent.setData(content_url);
                startActivity(intent);
            }
        };
        builder.setSpan(clickableSpan, 0, url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFacebookWebsite.setText(builder);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme));
        builder.setSpan(colorSpan, 0, url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFacebookWebsite.setMovementMethod(LinkMovementMethod.getInstance());
        tvFacebookWebsite.setText(builder);
    }

    private void setupPrivacyText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String terms_of_service = this.getString(R.string.terms_of_service);
        String privacy_policy = this.getString(R.string.privacy_policy);
        // The template gets the two labels as format arguments, and the labels are then located in
        // the result to place the spans. For example, if the template gave "Read %1$s and %2$s"
        // with labels "Terms" and "Privacy", the text would be "Read Terms and Privacy", with the
        // terms span at 5 to 10 and the privacy span at 15 to 22.
        String termsOfService = String.format(this.getString(R.string.dorbevo_terms_of_service_privacy), terms_of_service, privacy_policy);
        builder.append(termsOfService);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the terms of service in the in-app web view, titled with the same label.
                WebViewActivity.startWithDefaults(AboutActivity.this, CommonUtil.getTermsOfServiceUrl(), getString(R.string.terms_of_service));
            }
        };
        // indexOf returns the first occurrence, so each label must appear in the formatted text
        // and must not occur earlier inside other text. A missing label gives -1, which setSpan
        // rejects as a start.
        builder.setSpan(clickableSpan1, termsOfService.indexOf(terms_of_service), (termsOfService.indexOf(terms_of_service) + terms_of_service.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(builder);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The privacy page URL is chosen from the current country code each time the link
                // is tapped.
                WebViewActivity.startWithDefaults(AboutActivity.this, CommonUtil.getPrivacyPolicyUrlForRegion(CommonUtil.getCountryCode()), getString(R.string.privacy_policy));
            }
        };
        builder.setSpan(clickableSpan2, termsOfService.indexOf(privacy_policy), (termsOfService.indexOf(privacy_policy) + privacy_policy.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(builder);
        // Separate colour span instances are needed for the two ranges, because attaching one span
        // object again moves it rather than adding a second range.
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme));
        builder.setSpan(colorSpan1, termsOfService.indexOf(terms_of_service), (termsOfService.indexOf(terms_of_service) + terms_of_service.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme));
        builder.setSpan(colorSpan2, termsOfService.indexOf(privacy_policy), (termsOfService.indexOf(privacy_policy) + privacy_policy.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(builder);
    }

}
