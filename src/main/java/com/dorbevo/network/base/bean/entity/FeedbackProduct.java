package com.dorbevo.network.base.bean.entity;

/**
 * Listed in DorbevoFeedbackOption; nothing in the app reads its fields.
 */
public class FeedbackProduct {
}
