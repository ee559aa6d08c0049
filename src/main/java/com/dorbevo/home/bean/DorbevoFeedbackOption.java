/*
 * Carries the option lists for a feedback form, one of products and one of feedback types, which
 * callers fill through the setters and read back unchanged; the lists are stored by reference, not
 * copied.
 */
package com.dorbevo.home.bean;

import com.dorbevo.network.base.bean.entity.FeedbackProduct;
import com.dorbevo.network.base.bean.entity.FeedbackType;

import java.util.List;

public class DorbevoFeedbackOption {

    private List<FeedbackProduct> feedbackProducts;
    private List<FeedbackType> feedbackTypes;

    public List<FeedbackProduct> getFeedbackProducts() {
        return feedbackProducts;
    }

    public List<FeedbackType> getFeedbackTypes() {
        return feedbackTypes;
    }

    public void setFeedbackProducts(List<FeedbackProduct> feedbackProducts) {
        this.feedbackProducts = feedbackProducts;
    }

    public void setFeedbackTypes(List<FeedbackType> feedbackTypes) {
        this.feedbackTypes = feedbackTypes;
    }
}
