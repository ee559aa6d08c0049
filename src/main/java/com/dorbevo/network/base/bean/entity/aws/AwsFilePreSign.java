package com.dorbevo.network.base.bean.entity.aws;

/**
 * A presigned URL for one upload or download.
 */
public class AwsFilePreSign {
    private String url;

    public String getUrl() {
        return url;
    }
}
