package com.norbenor.net.bean;

/**
 * Fixes the item type so Gson reads the items as VideoBean.
 */
public class VideoListBean extends BaseListBean<VideoBean> {
}
