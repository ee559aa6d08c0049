package com.dorbevo.home.application.presenter;

import com.dorbevo.home.application.model.IMessageModel;
import com.dorbevo.home.application.model.MessageModelImpl;
import com.dorbevo.home.application.view.IMessageView;
import com.dorbevo.home.bean.message.AbstractMessage;
import com.dorbevo.home.util.Util;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresenterImpl implements IMessagePresenter {
    private IMessageView view;
    private IMessageModel model;

    public MessagePresenterImpl(IMessageView view) {
        this.model = new MessageModelImpl();
        this.view = view;
    }

    @Override
    public void loadUnreadInfo(List deviceMessages) {
        view.showLoadingDialog();
        model.getUnreadInfo(deviceMessages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbstractMessage.MsgUnreadInfo>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoadingDialog();
                        view.showMessageError(Util.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(AbstractMessage.MsgUnreadInfo msgUnreadInfo) {
                        view.hideLoadingDialog();
                        view.showUnreadInfo(msgUnreadInfo);
                    }
                });
    }
}
