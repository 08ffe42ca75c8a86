package observers;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Result;

// Kind 26 (the only kind, so it is not kept): shows the message of an action's answer.
public final class SwitchObserver implements Observer {

    public SwitchObserver(int kind) {
    }

    @Override
    public void onChanged(Object value) {
        String msg = ((Result) value).getMsg();
        if (!TextUtils.isEmpty(msg)) Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show();
    }
}
