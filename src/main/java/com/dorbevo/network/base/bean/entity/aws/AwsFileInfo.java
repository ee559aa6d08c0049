package com.dorbevo.network.base.bean.entity.aws;

/**
 * One entry of AwsFileListResult.fileinfo; nothing in the app reads its fields.
 */
public class AwsFileInfo {
}
