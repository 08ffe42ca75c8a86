/*
 * Receives VodPresenter's taps and long presses; onLongClick returns whether the press was
 * consumed.
 */
package presenter;

import com.fongmi.android.tv.bean.Vod;

public interface VodClickListener {

    void onItemClick(Vod vod);

    boolean onLongClick(Vod vod);
}
