package com.dorbevo.home.application.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.bean.DorbevoFeedbackOption;

/**
 * Feedback screen callbacks: available options, submission outcome, and separate tip and error
 * messages.
 */
public interface IFeedbackView extends IBaseView {
    void showFeedbackTip(String errorMsg);
    void showFeedbackError(String errorMsg);
    void showFeedbackOptions(DorbevoFeedbackOption dorbevoFeedbackOption);
    void showFeedbackSubmitted(String tip, String faqUrl, String cancelTip);
    void showFeedbackResult(String tip, String errorMsg);
}
