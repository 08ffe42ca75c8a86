/*
 * Builds every view for one Style, because width and poster shape are fixed in onCreateViewHolder.
 * Items needing another style need another presenter. Binding only sets the text and the click and
 * long-click hooks, which pass the vod to the VodClickListener.
 */
package presenter;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Vod;

import screen.Dimens;

// A vod as its name and remarks; a list style takes the whole width, grid styles show a plain poster-sized shape above the name.
public class VodPresenter extends Presenter {

    private final VodClickListener listener;
    private final Style style;

    public VodPresenter(VodClickListener listener, Style style) {
        this.listener = listener;
        this.style = style;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        view.setPadding(Dimens.dp(8), Dimens.dp(8), Dimens.dp(8), Dimens.dp(8));
        // List style fills the parent. Oval is 110 dp and the others 140 dp, each 16 dp wider than
        // its poster to allow for the 8 dp padding on both sides.
        view.setLayoutParams(new ViewGroup.LayoutParams(style.isList() ? ViewGroup.LayoutParams.MATCH_PARENT : Dimens.dp(style.isOval() ? 110 : 140), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!style.isList()) {
            // A solid blue-grey shape, a circle for oval style, is drawn above the text.
            ShapeDrawable poster = new ShapeDrawable(style.isOval() ? new OvalShape() : new RectShape());
            poster.getPaint().setColor(0xFF455A64);
            // The bounds are needed because setCompoundDrawables draws with the drawable's own
            // bounds: 94x94 dp for oval, 124x96 dp otherwise.
            poster.setBounds(0, 0, Dimens.dp(style.isOval() ? 94 : 124), Dimens.dp(style.isOval() ? 94 : 96));
            view.setCompoundDrawables(null, poster, null, null);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        Vod vod = (Vod) item;
        ((TextView) holder.view).setText(vod.getRemarks() == null ? vod.getName() : vod.getName() + " (" + vod.getRemarks() + ")");
        holder.view.setOnClickListener(view -> listener.onItemClick(vod));
        // onLongClick's result becomes the view's consumed flag.
        holder.view.setOnLongClickListener(view -> listener.onLongClick(vod));
    }
}
