/*
 * Shows a list of community links fetched through a presenter and opens the tapped one, preferring
 * an installed app over the web page. onCreate binds the views and sets the title. initData then
 * creates the presenter, sends a request keyed by the app locale's language when the network is
 * up, and sets up the list. The presenter answers through showCommunityList, which fills the
 * adapter or shows the error status as a toast, and adapter item taps go to openCommunityLink.
 */
package com.dorbevo.home.application.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dylanc.longan.NetworkKt;
import com.dorbevo.common.utils.configure.LanguageUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.adapter.CommunityAdapter;
import com.dorbevo.home.application.presenter.CommunityPresenterImpl;
import com.dorbevo.home.application.presenter.ICommunityPresenter;
import com.dorbevo.home.application.view.ICommunityView;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.network.base.bean.entity.CommunityBean;

import java.util.List;

public class CommunityActivity extends BaseActivity implements ICommunityView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rcvClub)
    RecyclerView rcvClub;

    private CommunityAdapter adapter;
    private ICommunityPresenter presenter;

    /**
     * Compared case-insensitively with an item's app action; on a match, facebookGroupUrl is
     * launched in its place.
     */
    private String facebookPageUrl = "fb://page/1000000000000000";
    private String facebookGroupUrl = "fb://group/1000000000000000";

    /**
     * Starts this screen from any Context with no extras, so the list depends only on the locale
     * and the network.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CommunityActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showCommunityList(String status, List list) {
        // The result can arrive after the screen is gone; returning here keeps it from touching
        // the views and adapter of a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        // Only the status "SUCCESS", in any letter case, replaces the adapter data. Any other
        // status, such as an error code, goes unchanged to ErrorHandleUtil for a toast, and the
        // current list stays as it is.
        if ("SUCCESS".equalsIgnoreCase(status)) {
            adapter.setData(list);
        } else {
            ErrorHandleUtil.toastRequestError(this, status);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        // Binding must come before initView and initData, since both use the bound tvTitle and
        // rcvClub fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void openCommunityLink(CommunityBean communityBean) {
        // Items with no app data are ignored, so a tap on them opens nothing, not even the web
        // url.
        if (communityBean == null || communityBean.getAndroid() == null) {
            return;
        }
        // getPackageInfo throws when the package is not installed. That, or any other exception in
        // this block, such as one from parsing or starting the intent, leads to the catch, which
        // opens the item's web url instead.
        try {
            // Throws if the app is not installed, falling back to the web url
            getPackageManager().getPackageInfo(communityBean.getAndroid().getPackage_name(), 0);
            // The swap is written into the bean itself, so later taps on this item already find
            // the group action.
            if (communityBean.getAndroid().getAction().equalsIgnoreCase(facebookPageUrl)) {
                communityBean.getAndroid().setAction(facebookGroupUrl);
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(communityBean.getAndroid().getAction())));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(communityBean.getUrl())));
        }
    }

    /**
     * Uses a vertical linear layout and sends each item click to openCommunityLink.
     */
    public void initAdapter() {
        adapter = new CommunityAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvClub.setLayoutManager(linearLayoutManager);
        rcvClub.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommunityAdapter.OnCommunityItemClickListener() {
            @Override
            public void onItemClick(CommunityBean communityBean) {
                openCommunityLink(communityBean);
            }
        });
    }

    public void initData() {
        presenter = new CommunityPresenterImpl(this);
        // With no network, no request is sent and loading is never shown, so the list stays empty.
        if (NetworkKt.isNetworkAvailable()) {
            showLoading();
            // The request uses the language code of the locale that LanguageUtil returns for the
            // application, for example "en".
            presenter.getCommunityList(LanguageUtil.getLocale(DorbevoApplication.getInstance()).getLanguage());
        } else {
            ToastUtil.showToast(this, getString(R.string.no_internet_tip));
        }
        // The adapter is created after the request is sent, and also when offline, so rcvClub
        // always has an adapter.
        initAdapter();
    }

    public void initView() {
        tvTitle.setText(R.string.community);
    }

    @OnClick(R.id.ivLeft)
    public void onViewClick(View view) {
        // Only ivLeft is wired to this handler, and a tap on it closes the screen.
        if (view.getId() == R.id.ivLeft) {
            finish();
        }
    }
}
