package com.norbenor.ui;

/**
 * Adds nothing to VideoDetailActivity; JumpUtils.jumpPxVideoDetail starts this class.
 */
public class PxVideoDetailActivity extends VideoDetailActivity {
}
