/*
 * Fetches community links for a language on an IO thread and hands them to the view on the main
 * thread, flattening the server's titled groups into one list. The view is held by a strong
 * reference. It gets one call per answer or error: a status text with the links, or with null when
 * they failed.
 */
package com.dorbevo.home.application.presenter;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.application.view.ICommunityView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.CommunityBean;
import com.dorbevo.network.base.bean.entity.CommunityResult;
import com.dorbevo.network.device.DeviceService;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunityPresenterImpl implements ICommunityPresenter {
    private final ICommunityView view;

    public CommunityPresenterImpl(ICommunityView view) {
        this.view = view;
    }

    /**
     * The server groups the links by title; the view gets them in one list, group after group,
     * with "SUCCESS", or the failed answer's code, or "ERROR" when no answer came.
     */
    @Override
    public void getCommunityList(String language) {
        DeviceService.getInstance().getCommunityList(language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CommunityResult>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error reports "ERROR" with a null list, the same text a null
                        // answer gives.
                        view.showCommunityList("ERROR", null);
                    }

                    @Override
                    public void onNext(BaseResponse<List<CommunityResult>> response) {
                        if (response == null || response.getCode() != StateCode.SUCCESS.code) {
                            // A failure code is passed as its decimal text, so code 5 gives "5",
                            // which the view can tell apart from "ERROR" and "SUCCESS".
                            view.showCommunityList(response == null ? "ERROR" : String.valueOf(response.getCode()), null);
                            return;
                        }
                        List<CommunityBean> links = new ArrayList<>();
                        // Null groups are skipped. The group order is kept, and so is the server's
                        // order within each group.
                        for (CommunityResult group : CollectionUtil.safeFor(response.getData())) {
                            if (group != null) {
                                links.addAll(CollectionUtil.safeFor(group.getCommunity()));
                            }
                        }
                        view.showCommunityList("SUCCESS", links);
                    }
                });
    }
}
