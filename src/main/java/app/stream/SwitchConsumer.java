/*
 * A Consumer whose action is fixed by the switching code given with the target object on. The
 * accept method casts both on and its argument to the types that code expects, then performs one
 * action: collecting extracted info items, marking configs as selected, forwarding floats to
 * preferences or number consumers, posting danmaku work, driving activities, or queueing a
 * fragment op. If the code and the object types do not match, the casts throw ClassCastException
 * inside accept. Codes with no case of their own go to the default branch. Code 0 falls through to
 * the collection block after the switch.
 */
package app.stream;

import A0.O_2;

import P3.DanmakuScaleDialog;

import android.os.Environment;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Filter;
import com.fongmi.android.tv.bean.Keep;
import com.fongmi.android.tv.bean.Live;
import com.fongmi.android.tv.bean.Parse;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.bean.Value;
import com.fongmi.android.tv.ui.activity.ActivityCallback;
import com.fongmi.android.tv.ui.activity.FileActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LocalResourceActivity;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.custom.CustomMic;
import com.fongmi.chaquo.Platform;

import config.LiveConfig;
import config.SiteConfig;

import fragment.BackStackRecord;
import fragment.Fragment;
import fragment.FragmentManager;

import setting.DanmakuSetting;

import task.SwitchRunnable;

import util.Prefs;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.InfoItemExtractor;
import org.schabi.newpipe.extractor.InfoItemsCollector;
import org.schabi.newpipe.extractor.exceptions.FoundAdException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.infoItems.MediaCCCStreamInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.ItagItem;
import org.schabi.newpipe.extractor.stream.Stream;
import org.schabi.newpipe.extractor.stream.StreamInfoItemsCollector;

public final class SwitchConsumer implements Consumer {
    /**
     * The target of the action. Its required type depends on switching, and for codes 3 and 4 it
     * is the data while the argument is the receiver.
     */
    public final Object on;
    /**
     * Fixed at construction and read on every accept call to choose the branch.
     */
    public final int switching;

    public SwitchConsumer(Object on, int switching) {
        this.switching = switching;
        this.on = on;
    }

    @Override
    public final void accept(Object object) {
        switch (this.switching) {
            // Any code that has no case below lands here, including negatives and values above 23.
            // It treats on as a stream collector that is fed media.ccc extractors.
            default: {
                StreamInfoItemsCollector collector = (StreamInfoItemsCollector)this.on;
                MediaCCCStreamInfoItemExtractor extractor = (MediaCCCStreamInfoItemExtractor)object;
                try {
                    // A FoundAdException drops this item without a trace. A ParsingException is handed to the
                    // collector rather than thrown, so one failing item does not stop the others.
                    InfoItem item = collector.extract(extractor);
                    collector.itemList.add(item);
                }
                catch (FoundAdException skipped) {}
                catch (ParsingException error) {
                    collector.addError(error);
                }
                return;
            }
            case 23: {
                // The Parse held in on is passed to setSelected of each incoming Parse, so one
                // consumer instance can be applied to many parses.
                Parse parse = (Parse)this.on;
                ((Parse)object).setSelected(parse);
                return;
            }
            case 22: {
                // The current field is read on each call rather than at construction, so a change
                // to it affects the items that follow.
                SiteConfig siteConfig = (SiteConfig)this.on;
                ((Site)object).setSelected(siteConfig.current);
                return;
            }
            case 21: {
                // Like code 22, this reads liveConfig.current afresh for every Live passed in.
                LiveConfig liveConfig = (LiveConfig)this.on;
                ((Live)object).setSelected(liveConfig.current);
                return;
            }
            case 20: {
                Result result = (Result)this.on;
                com.fongmi.android.tv.bean.Class type = (com.fongmi.android.tv.bean.Class)object;
                // Each class receives the filter list that the result keys by that class's type
                // id.
                type.setFilters((List)result.getFilters().get(type.getTypeId()));
                return;
            }
            case 19: {
                D6.DanmakuView owner = (D6.DanmakuView)this.on;
                Danmaku danmaku = (Danmaku)object;
                // The danmaku is not handled inside accept. A SwitchRunnable with code 29 is
                // posted through App.post, so the work runs later.
                App.post(new SwitchRunnable(owner, danmaku, 29));
                return;
            }
            case 18: {
                VodActivity activity = (VodActivity)this.on;
                com.fongmi.android.tv.bean.Class type = (com.fongmi.android.tv.bean.Class)object;
                activity.selectClass(type);
                return;
            }
            case 17: {
                SettingActivity activity = (SettingActivity)this.on;
                DanmakuScaleDialog dialog = new DanmakuScaleDialog();
                // The callback is assigned before the dialog is shown with the activity's fragment manager.
                dialog.callback = new ActivityCallback(activity, 3);
                dialog.show(activity.getFragmentManager());
                return;
            }
            case 16: {
                LocalResourceActivity activity = (LocalResourceActivity)this.on;
                // The argument is ignored, and each call reloads the file list.
                activity.loadFiles();
                return;
            }
            case 15: {
                HomeActivity activity = (HomeActivity)this.on;
                String text = (String)object;
                // The incoming string replaces the home screen title text.
                activity.binding.title.setText(text);
                return;
            }
            case 14: {
                FileActivity activity = (FileActivity)this.on;
                // The argument is ignored, and the listing restarts at the external storage root
                // on each call.
                activity.loadDirectory(Environment.getExternalStorageDirectory());
                return;
            }
            case 13: {
                // Codes 13, 12, 11 and 5 pass on and the argument unchanged to a static helper on
                // the target's class.
                Keep.onConfig((Keep)this.on, (Config)object);
                return;
            }
            case 12: {
                Filter.onValue((Filter)this.on, (Value)object);
                return;
            }
            case 11: {
                Platform.onFile((Platform)this.on, (File)object);
                return;
            }
            // Collects strings into the set held in on. A LinkedHashSet keeps first-insertion
            // order and ignores duplicates.
            case 10: {
                ((LinkedHashSet)this.on).add((String)object);
                return;
            }
            case 9: {
                BackStackRecord transaction = (BackStackRecord)this.on;
                Fragment fragment = (Fragment)object;
                FragmentManager manager = fragment.mFragmentManager;
                // A fragment with no manager is allowed. One bound to a manager other than this
                // transaction's manager is rejected before any op is queued.
                if (manager != null && manager != transaction.mManager) {
                    throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
                }
                // The fragment is queued on this transaction as op code 4.
                transaction.addOp(new BackStackRecord.Op(4, fragment));
                return;
            }
            // intValue truncates toward zero, so 2.9f gives 2 and -2.9f gives -2.
            case 8: {
                ((IntConsumer)this.on).accept(((Float)object).intValue());
                return;
            }
            // longValue truncates in the same way, so 1.5f gives 1.
            case 7: {
                ((LongConsumer)this.on).accept(((Float)object).longValue());
                return;
            }
            case 6: {
                // The option's type picks the preference key under which the float is stored, so
                // type 12 writes danmaku_transparency. Types 7 to 14 each have their own key. Type
                // 6 drops out of the inner switch to the offset-y key, and any other type writes
                // offset-x.
                DanmakuSetting option = (DanmakuSetting)this.on;
                float value = ((Float)object).floatValue();
                switch (option.type) {
                    default: {
                        Prefs.put(value, "danmaku_projection_offset_x");
                        return;
                    }
                    case 14: {
                        Prefs.put(value, "danmaku_stroke_width_multiplier");
                        return;
                    }
                    case 13: {
                        Prefs.put(value, "danmaku_shadow_transparency");
                        return;
                    }
                    case 12: {
                        Prefs.put(value, "danmaku_transparency");
                        return;
                    }
                    case 11: {
                        Prefs.put(value, "danmaku_text_scale");
                        return;
                    }
                    case 10: {
                        Prefs.put(value, "danmaku_line_spacing");
                        return;
                    }
                    case 9: {
                        Prefs.put(value, "danmaku_scroll_gap_ratio");
                        return;
                    }
                    case 8: {
                        Prefs.put(value, "danmaku_scroll_area_ratio");
                        return;
                    }
                    case 7: {
                        Prefs.put(value, "danmaku_projection_transparency");
                        return;
                    }
                    case 6: 
                }
                // This line is reached only by type 6, whose empty case ends the inner switch
                // without returning.
                Prefs.put(value, "danmaku_projection_offset_y");
                return;
            }
            case 5: {
                CustomMic.onState((CustomMic)this.on, (Boolean)object);
                return;
            }
            case 4: {
                String text = (String)this.on;
                L3.k_2 listener = (L3.k_2)object;
                // Here on holds the text and the argument is the listener, the reverse of most
                // cases, so every listener receives the same text through d.
                listener.d(text);
                return;
            }
            case 3: {
                O_2 data = (O_2)this.on;
                L3.k_2 listener = (L3.k_2)object;
                // Uses the same reversed pairing: the data in on is handed to each listener
                // through b.
                listener.b(data);
                return;
            }
            // Sets the audio locale of the ItagItem in on to the incoming Locale, and a later call
            // overwrites it.
            case 2: {
                ((ItagItem)this.on).audioLocale = (Locale)object;
                return;
            }
            case 1: {
                ArrayList streams = (ArrayList)this.on;
                Stream item = (Stream)object;
                // The item is added only when the list holds no similar stream.
                if (Stream.containSimilarStream(item, streams)) return;
                // Because similarity is checked against the list's current contents, the first of
                // two similar streams to arrive is kept.
                streams.add(item);
                return;
            }
            // Code 0 has an empty case, so it leaves the switch and runs the collection code
            // below.
            case 0: 
        }
        // Only code 0 reaches this block. Here on is a general InfoItemsCollector, and the
        // argument can be any InfoItemExtractor.
        InfoItemsCollector collector = (InfoItemsCollector)this.on;
        InfoItemExtractor extractor = (InfoItemExtractor)object;
        try {
            // This mirrors the default branch but extracts as a plain item. Failures are handled the
            // same way: FoundAdException is skipped and ParsingException goes to the collector.
            InfoItem item = collector.extract(extractor);
            collector.itemList.add(item);
        }
        catch (FoundAdException skipped) {}
        catch (ParsingException error) {
            collector.addError(error);
        }
    }
}
