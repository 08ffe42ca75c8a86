package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.dispatch.DispatchRunnable;
import app.stream.SwitchConsumer;
import app.ui.vod.VodGridFragment;
import app.ui.vod.VodHostFragment;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Cache;
import com.fongmi.android.tv.bean.Class;
import com.fongmi.android.tv.bean.Result;

import config.VodConfig;

import fragments.Transaction;
import fragments.ViewOwner;

import host.BaseActivity;

import model.CategoryTask;
import model.SiteViewModel;
import model.TaskType;

import screen.Dimens;

import ui.DialogOwner;

// The home site's screen: its categories as a bar, and the selected one's grid below it; a message
// in the home site's answer is shown in a dialog titled with the site's name.
public class VodActivity extends BaseActivity {

    // Folder levels pushed over the current category's first grid.
    public int folders;
    public VodHostFragment host;
    public LinearLayout types;
    public final DialogOwner dialogs = new DialogOwner();
    private final ViewOwner owner = new ViewOwner();
    private final SiteViewModel viewModel = new SiteViewModel();
    private String key;
    private int container;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        types = new LinearLayout(this);
        // The grids look their header views up by this id.
        types.setId(2131428150);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(container = View.generateViewId());
        root.addView(types);
        root.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        viewModel.result.observe(owner, (Observer) value -> setTypes((Result) value));
        owner.setState(2);
        viewModel.execute(TaskType.RESULT, viewModel.result, () -> new CategoryTask(key = VodConfig.instance.load().getHome().getKey(), null, null, null).call());
    }

    private void setTypes(Result result) {
        SwitchConsumer filters = new SwitchConsumer(result, 20), select = new SwitchConsumer(this, 18);
        for (Class type : result.getTypes()) {
            filters.accept(type);
            Cache.put(type);
            TextView tab = new TextView(this);
            tab.setText(type.getTypeName());
            tab.setTag(type);
            tab.setFocusable(true);
            tab.setPadding(Dimens.dp(12), Dimens.dp(8), Dimens.dp(12), Dimens.dp(8));
            tab.setOnClickListener(view -> select.accept(type));
            types.addView(tab);
        }
        if (!result.getTypes().isEmpty()) select.accept(result.getTypes().get(0));
        if (!TextUtils.isEmpty(result.getMsg())) App.post(new DispatchRunnable(dialogs, this, VodConfig.instance.getSite(key).getName(), result.getMsg(), 18));
    }

    public void selectClass(Class type) {
        for (int i = 0; i < types.getChildCount(); i++) types.getChildAt(i).setSelected(types.getChildAt(i).getTag() == type);
        Transaction ft = new Transaction(getManager());
        if (host != null) ft.addOp(new Transaction.Op(3, host));
        ft.add(container, host = VodHostFragment.newInstance(key, type), null, 1);
        ft.commit(false);
        folders = 0;
    }

    // The grid shown: the last one added to the host's container.
    public VodGridFragment grid() { return host == null ? null : (VodGridFragment) host.childFragments().findById(2131427561); }

    // Back leaves a folder, the grid under it taking the focus again; a grid scrolled away from the category bar first goes back to the top.
    @Override
    public void onBackPressed() {
        if (folders > 0 && host.childFragments().popBackStack()) {
            folders--;
            grid().onFocusRequest(false);
        } else if (grid() != null && types.getVisibility() != View.VISIBLE) grid().onFocusRequest(true);
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        owner.setState(0);
        viewModel.clear();
        super.onDestroy();
    }
}
