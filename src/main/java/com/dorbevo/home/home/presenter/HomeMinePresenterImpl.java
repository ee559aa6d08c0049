package com.dorbevo.home.home.presenter;

import com.dorbevo.home.application.model.IMessageModel;
import com.dorbevo.home.application.model.MessageModelImpl;
import com.dorbevo.home.bean.message.AbstractMessage;
import com.dorbevo.home.home.view.IHomeMineView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.network.pack.PackService;

import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeMinePresenterImpl implements IHomeMinePresenter {

    public IHomeMineView view;
    private IMessageModel messageModel;

    public HomeMinePresenterImpl(IHomeMineView view) {
        this.view = view;
        messageModel = new MessageModelImpl();
    }

    @Override
    public void loadUnreadInfo(List devices) {
        messageModel.getUnreadInfo(devices).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AbstractMessage.MsgUnreadInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AbstractMessage.MsgUnreadInfo unreadInfo) {
                if (null != view) {
                    view.notifyUnreadInfo(unreadInfo);
                }
            }
        });
    }

    @Override
    public void getPackAllInfo() {
        PackService.getInstance().getAllPackInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse<List<PackInfoResult>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<List<PackInfoResult>> baseResponse) {
                if (null != baseResponse && baseResponse.getCode() == StateCode.SUCCESS.code) {
                    if (null != view) {
                        view.notifyLoadMessagesSuccess(baseResponse.getData());
                    }
                } else {
                    if (null != view) {
                        view.notifyLoadMessagesFailed(String.valueOf(baseResponse.getCode()));
                    }
                }
            }
        });
    }

}
