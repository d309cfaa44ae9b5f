/*
 * Shows the About screen: a title bar with a back button, links to the user agreement and privacy
 * policy pages bundled in assets, and the app name with its version.
 */
package com.norbenor.ui;

import android.text.TextUtils;

import com.norbenor.R;
import com.norbenor.base.BaseActivity;
import com.norbenor.utils.AppUtils;
import com.norbenor.utils.MmkvManager;
import com.norbenor.utils.YToast;
import com.example.huoying.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    protected void initView() {
        viewBinding.title.tvTitle.setText("关于");
        viewBinding.title.ivStart.setOnClickListener(v -> {
            finish();
        });
        viewBinding.llAgreement.setOnClickListener(view -> {
            JumpUtils.jumpWeb(view.getContext(),"用户协议", "file:///android_asset/protocol.html");
        });
        viewBinding.llPrivate.setOnClickListener(view -> {
            JumpUtils.jumpWeb(view.getContext(),"隐私政策", "file:///android_asset/private.html");
        });

        // A logo tap shows the stored firstTime value as a long toast; nothing is shown when no
        // value is stored.
        viewBinding.ivLogo.setOnClickListener(v -> {
            String firstTime = MmkvManager.get("firstTime", "");
            if (!TextUtils.isEmpty(firstTime)) {
                YToast.longToast(getContext(), firstTime);
            }
        });
    }

    @Override
    public int getStatusBarColor() {
        // The colour comes from the R class of the com.example.huoying package, not
        // com.norbenor.R.
        return com.example.huoying.R.color.baseColor;
    }

    @Override
    protected void initData() {
        viewBinding.tvAppName.setText(getString(R.string.app_name)+" v"+ AppUtils.getVersionName(getContext()));
    }
}
