package model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;

import config.VodConfig;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs a site's requests off the main thread, one at a time, and posts each answer to its LiveData.
public class SiteViewModel extends ViewModel {

    public final MutableLiveData result = new MutableLiveData();
    public final MutableLiveData action = new MutableLiveData();
    public final MutableLiveData search = new MutableLiveData();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(TaskType type, MutableLiveData target, Callable<Result> task) {
        if (executor.isShutdown()) return;
        executor.execute(() -> {
            Result value;
            try {
                value = task.call();
            } catch (Exception e) {
                value = Result.error(type == TaskType.ACTION ? String.valueOf(e.getMessage()) : null);
            }
            Result answer = value;
            // Each site's search answer is set on the main thread, so that none replaces another unseen.
            if (target == search) App.post(() -> search.setValue(answer));
            else target.postValue(value);
        });
    }

    // Asks every searchable site; each site's answer arrives on search by itself.
    public void search(String keyword) {
        for (Site site : VodConfig.instance.getSites()) if (site.isSearchable()) execute(TaskType.RESULT, search, new ActionTask(site.getKey(), keyword, 1));
    }

    @Override
    protected void onCleared() { executor.shutdownNow(); }
}
